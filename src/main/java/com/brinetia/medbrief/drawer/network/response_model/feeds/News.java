/*
 * Describes one news item as Gson parses it and as Parcel carries it. All thirteen fields are
 * strings. The Parcel constructor reads them in the same order writeToParcel writes them, so a new
 * or moved field must be changed in both places together. isPublished, updatedAt, specialityIds,
 * viewCount, status and like have setters but no getters here, so other classes can fill them but
 * not read them through this class. specialityName has a getter but no setter.
 */
package com.brinetia.medbrief.drawer.network.response_model.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news item, from a feeds page or from a push message. Parcelable so a notification can carry
 * it to MainActivity under the "data" extra.
 */
public class News implements Parcelable {

    /**
     * Numeric id held as text, e.g. "403".
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * HTML text.
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * A file name relative to AppConfigure.imageBaseUrl, e.g. "402.jpg".
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /**
     * Text with no fixed format. Nothing here parses or checks it.
     */
    @SerializedName("more_info")
    @Expose
    private String moreInfo;

    @SerializedName("is_published")
    @Expose
    private String isPublished;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Comma-separated, e.g. "2,6".
     */
    @SerializedName("speciality_ids")
    @Expose
    private String specialityIds;

    @SerializedName("speciality_name")
    @Expose
    private String specialityName;

    /**
     * Count kept as text like every other field. Nothing in this class converts it to a number.
     */
    @SerializedName("view_count")
    @Expose
    private String viewCount;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("like")
    @Expose
    private String like;

    /**
     * Starts an empty item with every field null, which Gson or the code that builds an item from
     * a push message then fills.
     */
    public News() {
    }

    /**
     * Reads the thirteen strings in the order writeToParcel wrote them. A null that was written
     * comes back as null.
     */
    protected News(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        moreInfo = in.readString();
        isPublished = in.readString();
        updatedAt = in.readString();
        createdAt = in.readString();
        specialityIds = in.readString();
        specialityName = in.readString();
        viewCount = in.readString();
        status = in.readString();
        like = in.readString();
    }

    /**
     * Parcel finds this by name, so it must stay public, static and named CREATOR.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public void setIsPublished(String isPublished) {
        this.isPublished = isPublished;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setSpecialityIds(String specialityIds) {
        this.specialityIds = specialityIds;
    }

    /**
     * With no setter, specialityName is filled only by Gson or by the Parcel constructor.
     */
    public String getSpecialityName() {
        return specialityName;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLike(String like) {
        this.like = like;
    }

    /**
     * No file descriptors inside, so 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings only, in the fixed order the Parcel constructor reads. flags does not change
     * the output.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(moreInfo);
        dest.writeString(isPublished);
        dest.writeString(updatedAt);
        dest.writeString(createdAt);
        dest.writeString(specialityIds);
        dest.writeString(specialityName);
        dest.writeString(viewCount);
        dest.writeString(status);
        dest.writeString(like);
    }
}

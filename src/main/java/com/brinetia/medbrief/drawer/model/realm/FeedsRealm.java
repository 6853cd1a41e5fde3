/*
 * Persists one feed item as a Realm object keyed by an integer id. It holds display text, an image
 * link, the speciality name, the creation time as text, and integer flags for saved, liked, unread
 * and full-text access. The fields are read and written only through the accessors, and
 * getId/setId map to the feedsId key column.
 */
package com.brinetia.medbrief.drawer.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FeedsRealm extends RealmObject{

    /**
     * Realm allows only one stored object per feedsId. Migration fills this column from the older
     * string id column before it makes this column the key.
     */
    @PrimaryKey
    int feedsId;

    String title;

    String desc;

    String imageUrl;

    int saved;

    int liked;

    int unread;

    String specialityName;

    String createdAt;

    String moreInfo;

    int fullTextAccessSent;

    /**
     * Sets every flag to 0, so a newly built item has none of them set until the caller changes
     * them.
     */
    public FeedsRealm() {
        setSaved(0);
        setLiked(0);
        setUnread(0);
        setFullTextAccessSent(0);
    }

    public int getFullTextAccessSent() {
        return fullTextAccessSent;
    }

    public void setFullTextAccessSent(int fullTextAccessSent) {
        this.fullTextAccessSent = fullTextAccessSent;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getSaved() {
        return saved;
    }

    public void setSaved(int saved) {
        this.saved = saved;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getId() {
        return feedsId;
    }

    public void setId(int feedsId) {
        this.feedsId = feedsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public void setSpecialityName(String specialityName) {
        this.specialityName = specialityName;
    }
}

/*
 * Holds one feed page's data as plain fields with getters and setters. No method checks or
 * converts the values it is given.
 */
package com.brinetia.medbrief.drawer.ui.pojo;

/**
 * One page of the feed pager: a news item, or the sponsor card when type is SPONSOR. The like,
 * saved, read and fullTextAccessSent flags are 1 when set, 0 otherwise.
 */
public class Feeds {

    public enum Type {
        FEEDS,
        SPONSOR
    }

    /**
     * The id is a String here, while SyncObject keeps the feed id as an int, so code that moves
     * ids between the two has to convert them.
     */
    String id;
    String title;
    String desc;
    /**
     * createAt has a getter but no setter, so it can only be assigned through the field itself
     * from within this package.
     */
    String createAt;
    String speciality;
    String imageUrl;
    String moreInfo;

    /**
     * These are ints rather than booleans, and the setters store any value as given, including
     * ones other than 0 or 1.
     */
    int like;
    int saved;
    int read;
    int fullTextAccessSent;

    /**
     * A plain news item unless set otherwise.
     */
    Type type = Type.FEEDS;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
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

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getSaved() {
        return saved;
    }

    public void setSaved(int saved) {
        this.saved = saved;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getFullTextAccessSent() {
        return fullTextAccessSent;
    }

    public void setFullTextAccessSent(int fullTextAccessSent) {
        this.fullTextAccessSent = fullTextAccessSent;
    }

    public Type getType() {
        return type;
    }

    /**
     * A null argument is accepted and replaces the FEEDS default.
     */
    public void setType(Type type) {
        this.type = type;
    }
}

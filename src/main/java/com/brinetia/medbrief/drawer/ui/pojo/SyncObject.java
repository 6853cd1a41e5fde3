package com.brinetia.medbrief.drawer.ui.pojo;

import java.io.Serializable;

/**
 * One pending sync item: a feed id and its SyncProvider.SyncType. Serializable because
 * PostSyncData, which holds a list of these, is a persistent job.
 */
public class SyncObject implements Serializable {

    private static final long serialVersionUID = 1L;

    int type;
    int feedsId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFeedsId() {
        return feedsId;
    }

    public void setFeedsId(int feedsId) {
        this.feedsId = feedsId;
    }
}

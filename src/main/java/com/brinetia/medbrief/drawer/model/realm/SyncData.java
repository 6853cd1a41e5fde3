/*
 * Records one sync action for a feed item: an integer type, the feed id (exposed through
 * getId/setId) and a status. There is no primary key.
 */
package com.brinetia.medbrief.drawer.model.realm;

import com.brinetia.medbrief.drawer.model.provider.SyncProvider;

import io.realm.RealmObject;

public class SyncData extends RealmObject {

    int type;
    int feedsId;
    int status;


    /**
     * New records start as NOT_SYNCED until the caller changes the status.
     */
    public SyncData() {
        setStatus(SyncProvider.SyncStatus.NOT_SYNCED);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return feedsId;
    }

    public void setId(int id) {
        this.feedsId = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

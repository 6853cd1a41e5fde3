/*
 * Collects the items waiting to be synced from SyncProvider and queues them as one PostSyncData
 * background job, tagged with the current user's subscription id. One shared instance is created
 * when the class loads and is returned by getManager.
 */
package com.brinetia.medbrief.drawer.sync;

import com.brinetia.medbrief.drawer.model.provider.SyncProvider;
import com.brinetia.medbrief.drawer.model.realm.SyncData;
import com.brinetia.medbrief.drawer.sync.jobs.JobManagerFactory;
import com.brinetia.medbrief.drawer.sync.jobs.PostSyncData;
import com.brinetia.medbrief.drawer.ui.pojo.SyncObject;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;

import io.realm.RealmResults;

import java.util.List;

public class DataSyncManager {
    private static final DataSyncManager manager = new DataSyncManager();
    RealmResults<SyncData> realmResults = null;

    public static DataSyncManager getManager() {
        return manager;
    }

    public void init() {
        SyncProvider provider = new SyncProvider();
        List<SyncObject> list = provider.getDataToBeSynced();
        PostSyncData syncData = new PostSyncData(list);
        syncData.setSubscriptionId(UserDetail.getInstance().getSubscriptionId());
        // The job is built every time but only queued when there is at least one item, so an empty
        // list sends no request.
        if (list.size() > 0)
            JobManagerFactory.getJobManager().addJobInBackground(syncData);

    }
}

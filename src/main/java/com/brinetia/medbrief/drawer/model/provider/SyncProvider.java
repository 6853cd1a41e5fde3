/*
 * Keeps a queue of user actions to report to the server as SyncData rows, one per feed id and
 * action type, each carrying a status. FeedsProvider adds entries through syncData,
 * getDataToBeSynced returns the entries still NOT_SYNCED, and the two update methods set a new
 * status such as SYNCING or SYNC_COMPLETE on listed entries. Each method that reads or writes
 * opens its own Realm and closes it in a finally block.
 */
package com.brinetia.medbrief.drawer.model.provider;

import com.brinetia.medbrief.drawer.model.realm.SyncData;
import com.brinetia.medbrief.drawer.ui.pojo.SyncObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SyncProvider {

    /**
     * Action codes stored in the type field; a like and an unlike of the same feed are separate
     * entries, because type is part of the match.
     */
    public static class SyncType {
        public static final int LIKE = 1;
        public static final int SHARE = 2;
        public static final int READ = 3;
        public static final int UNLIKE = 4;
    }

    /**
     * Status values; only NOT_SYNCED entries are picked up by getDataToBeSynced.
     */
    public static class SyncStatus {
        public static int SYNCING = 1;
        public static int NOT_SYNCED = 0;
        public static int SYNC_COMPLETE = 2;
    }

    /**
     * Inserts the entry unless one with the same feed id and type exists, in which case that entry
     * is reset to NOT_SYNCED so it is sent again; for example liking feed 7 twice leaves a single
     * LIKE row for 7.
     */
    public void syncData(SyncData data)
    {
        Realm realm = DataProvider.getProvider().getRealm();
        final SyncData d = data;

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<SyncData> syncData = realm.where(SyncData.class).equalTo("feedsId", d.getId())
                            .equalTo("type", d.getType())
                            .findAll();
                    if (syncData.size() == 0) {
                        realm.insert(d);
                    } else {
                        syncData.first().setStatus(SyncStatus.NOT_SYNCED);
                    }
                }
            });
        }

        finally {
            if(realm!=null)
                realm.close();
        }

    }

    public void syncData(int type, int id)
    {
        SyncData syncData = new SyncData();
        syncData.setId(id);
        syncData.setType(type);

        syncData(syncData);
    }

    /**
     * Sets the given status on the stored entry for each listed feed id and type, one transaction
     * per item; every pair must already be stored, since findFirst returns null for a missing one
     * and the setter call then throws.
     */
    public void updateSyncingStatus(List<SyncObject> list, final int status)
    {
        Realm realm = DataProvider.getProvider().getRealm();
        try {

            for (int i = 0; i < list.size(); i++) {
                final SyncObject syncObject = list.get(i);
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                         SyncData syncData = realm.where(SyncData.class).equalTo("feedsId", syncObject.getFeedsId())
                                .equalTo("type", syncObject.getType())
                                .findFirst();
                         syncData.setStatus(status);
                    }
                });
            }
        }
        finally {
            if(realm != null)
                realm.close();
        }
    }

    /**
     * Runs the same steps as updateSyncingStatus, with the same requirement that every listed pair
     * is stored.
     */
    public void udpateSyncedStatus(List<SyncObject> list, final int status)
    {
        Realm realm = DataProvider.getProvider().getRealm();

        try {

            for (int i = 0; i < list.size(); i++) {
                final SyncObject syncObject = list.get(i);
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        SyncData syncData = realm.where(SyncData.class).equalTo("feedsId", syncObject.getFeedsId())
                                .equalTo("type", syncObject.getType())
                                .findFirst();
                        syncData.setStatus(status);
                    }
                });
            }
        }
        finally {
            if(realm != null)
                realm.close();
        }
    }

    /**
     * Collects NOT_SYNCED entries as plain SyncObject copies, so the list stays usable after the
     * Realm closes; returns an empty list when nothing is pending.
     */
    public List<SyncObject> getDataToBeSynced()
    {
        Realm realm = DataProvider.getProvider().getRealm();
        final List<SyncObject> list = new ArrayList<SyncObject>();
        try {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<SyncData> syncRealm = realm.where(SyncData.class)
                            .equalTo("status", SyncStatus.NOT_SYNCED)
                            .findAll();

                    for(int i = 0; i<syncRealm.size(); i++)
                    {
                        SyncObject syncObject = new SyncObject();
                        syncObject.setType(syncRealm.get(i).getType());
                        syncObject.setFeedsId(syncRealm.get(i).getId());
                        list.add(syncObject);
                    }
                }
            });
        }

        finally{
            if(realm !=  null)
                realm.close();
        }

        return list;
    }

}

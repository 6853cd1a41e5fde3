package com.brinetia.medbrief.drawer.sync.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.application.common.util.PrintUtil;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.brinetia.medbrief.drawer.model.provider.SyncProvider;
import com.brinetia.medbrief.drawer.network.RemoteException;
import com.brinetia.medbrief.drawer.network.SyncDataInteractor;
import com.brinetia.medbrief.drawer.ui.pojo.SyncObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent job that needs a network. It posts pending items grouped by type and moves their
 * status from SYNCING to SYNC_COMPLETE, or to NOT_SYNCED on cancel.
 */
public class PostSyncData extends Job {
    public static final int PRIORITY = 1;

    List<SyncObject> syncObjects = new ArrayList<>();
    String subscriptionId = null;

    public PostSyncData(List<SyncObject> syncObjects) {
        // This job requires network connectivity,
        // and should be persisted in case the application exits before job is completed.
        super(new Params(PRIORITY).requireNetwork().persist());
        // Copies the caller's items into this job's own list, so later changes to that list do not
        // change what is sent.
        this.syncObjects.addAll(syncObjects);
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void onAdded() {
        SyncProvider provider = new SyncProvider();
        provider.updateSyncingStatus(syncObjects, SyncProvider.SyncStatus.SYNCING);
    }

    @Override
    public void onRun() throws Throwable {
        PrintUtil.systemPrint(" job completed ");
        syncData();
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // Job has exceeded retry attempts or shouldReRunOnThrowable() has returned CANCEL.
        SyncProvider provider = new SyncProvider();
        provider.updateSyncingStatus(syncObjects, SyncProvider.SyncStatus.NOT_SYNCED);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount,
                                                     int maxRunCount) {
        // HTTP 400–499 is final. Cancelling calls onCancel, which resets every item not yet sent to
        // NOT_SYNCED.
        // Any other failure is retried until the queue's run limit.
        if (throwable instanceof RemoteException) {
            RemoteException exception = (RemoteException) throwable;
            int code = exception.getResponse().code();
            if (code >= 400 && code < 500) {
                return RetryConstraint.CANCEL;
            }
        }
        return RetryConstraint.RETRY;
    }

    public void syncData() throws RemoteException {
        String feedsIdsForLikes = "";
        String feedsIdsForDisLikes = "";
        String feedsIdsForShares = "";
        String feedsIdsForReads = "";

        List<SyncObject> likeFeeds = new ArrayList<>();
        List<SyncObject> dislikeFeeds = new ArrayList<>();
        List<SyncObject> shareFeeds = new ArrayList<>();
        List<SyncObject> readFeeds = new ArrayList<>();

        for (int i = 0; i < syncObjects.size(); i++) {
            SyncObject object = syncObjects.get(i);
            switch (object.getType()) {
                case SyncProvider.SyncType.LIKE:
                    // Each id is followed by a comma. For example, ids 12 and 15 give "12,15,".
                    feedsIdsForLikes = feedsIdsForLikes + object.getFeedsId() + ",";
                    likeFeeds.add(object);
                    break;
                case SyncProvider.SyncType.SHARE:
                    feedsIdsForShares = feedsIdsForShares + object.getFeedsId() + ",";
                    shareFeeds.add(object);
                    break;
                case SyncProvider.SyncType.READ:
                    feedsIdsForReads = feedsIdsForReads + object.getFeedsId() + ",";
                    readFeeds.add(object);
                    break;
                case SyncProvider.SyncType.UNLIKE:
                    feedsIdsForDisLikes = feedsIdsForDisLikes + object.getFeedsId() + ",";
                    dislikeFeeds.add(object);
                    break;
            }
        }

        // Groups are sent in the order likes, shares, dislikes, reads. If one throws, the later
        // groups are not sent, but earlier groups are already SYNC_COMPLETE and dropped from the job.
        // A retry resends only the items not yet sent.
        if (feedsIdsForLikes.length() > 0) {
            // Strips the trailing comma: "12,15," becomes "12,15".
            feedsIdsForLikes = feedsIdsForLikes.substring(0, feedsIdsForLikes.lastIndexOf(","));
            sync(feedsIdsForLikes, SyncProvider.SyncType.LIKE, likeFeeds);
        }

        if (feedsIdsForShares.length() > 0) {
            feedsIdsForShares = feedsIdsForShares.substring(0, feedsIdsForShares.lastIndexOf(","));
            sync(feedsIdsForShares, SyncProvider.SyncType.SHARE, shareFeeds);
        }

        if (feedsIdsForDisLikes.length() > 0) {
            feedsIdsForDisLikes = feedsIdsForDisLikes.substring(0, feedsIdsForDisLikes.lastIndexOf(","));
            // Dislikes go through syncDislikesFeeds instead of syncData.
            syncDislikes(feedsIdsForDisLikes, SyncProvider.SyncType.UNLIKE, dislikeFeeds);
        }

        if (feedsIdsForReads.length() > 0) {
            feedsIdsForReads = feedsIdsForReads.substring(0, feedsIdsForReads.lastIndexOf(","));
            sync(feedsIdsForReads, SyncProvider.SyncType.READ, readFeeds);
        }

    }

    /**
     * Items are marked SYNC_COMPLETE, and dropped from the job, only if the request returns without
     * throwing. A thrown RemoteException leaves them SYNCING for the retry logic.
     */
    public void sync(String feedsIds, int type, List<SyncObject> list) throws RemoteException {
        SyncDataInteractor interactor = new SyncDataInteractor();
        interactor.setIds(feedsIds);
        interactor.setType(type);
        interactor.setSubscriptionId(subscriptionId);
        interactor.syncData();
        SyncProvider provider = new SyncProvider();
        provider.udpateSyncedStatus(list, SyncProvider.SyncStatus.SYNC_COMPLETE);
        syncObjects.removeAll(list);
    }

    public void syncDislikes(String feedsIds, int type, List<SyncObject> list) throws RemoteException {
        SyncDataInteractor interactor = new SyncDataInteractor();
        interactor.setIds(feedsIds);
        interactor.setType(type);
        interactor.setSubscriptionId(subscriptionId);
        interactor.syncDislikesFeeds();
        SyncProvider provider = new SyncProvider();
        provider.udpateSyncedStatus(list, SyncProvider.SyncStatus.SYNC_COMPLETE);
        syncObjects.removeAll(list);
    }

}

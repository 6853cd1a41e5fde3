/*
 * Stores news feeds in Realm and reads them back as plain Feeds objects, tracking per-feed saved,
 * liked, read and full-text-request flags. Writes upsert by feedsId, and reads copy each
 * FeedsRealm row through createFeedsObject so the results outlive the Realm. Like, read and share
 * actions also queue an entry through SyncProvider for later upload. getFeeds adds the sponsor
 * card from SubscriberProvider at fixed positions.
 */
package com.brinetia.medbrief.drawer.model.provider;

import com.application.common.util.AppConfigure;
import com.application.common.util.PrintUtil;
import com.application.common.util.StringUtils;
import com.brinetia.medbrief.drawer.model.realm.FeedsRealm;
import com.brinetia.medbrief.drawer.network.response_model.feeds.News;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class FeedsProvider {

    /**
     * Carries the sync code chosen inside the like transaction, because the anonymous Transaction
     * cannot assign a local variable; executeTransaction runs synchronously, so the value is set
     * before sync reads it.
     */
    int syncType = SyncProvider.SyncType.LIKE;

    /**
     * Upserts one feed: finds the row by feedsId, creates it with the feed id as primary key when
     * absent, then overwrites title, description, date, speciality and image. A non-numeric id
     * makes Integer.valueOf throw NumberFormatException.
     */
    public void saveFeeds(Feeds feeds)
    {
        Realm realm = DataProvider.getProvider().getRealm();
        realm.beginTransaction();

        FeedsRealm feedsRealm = realm.where(FeedsRealm.class).equalTo("feedsId", Integer.valueOf(feeds.getId())).findFirst();
        if (feedsRealm == null)
            feedsRealm = realm.createObject(FeedsRealm.class, feeds.getId());
        feedsRealm.setTitle(feeds.getTitle());
        feedsRealm.setDesc(feeds.getDesc());
        feedsRealm.setCreatedAt(feeds.getCreateAt());
        feedsRealm.setSpecialityName(feeds.getSpeciality());
        feedsRealm.setImageUrl(feeds.getImageUrl());

        realm.copyToRealmOrUpdate(feedsRealm);
        realm.commitTransaction();
        realm.close();

    }

    /**
     * Upserts a feed from the network response; unlike the other overload it also stores moreInfo
     * and prefixes the image path with AppConfigure.imageBaseUrl.
     */
    public void saveFeeds(News feeds, String baseUrl)
    {
        try {
            Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        FeedsRealm feedsRealm = realm.where(FeedsRealm.class).equalTo("feedsId", Integer.valueOf(feeds.getId())).findFirst();
                        if (feedsRealm == null)
                            feedsRealm = realm.createObject(FeedsRealm.class, feeds.getId());
                        feedsRealm.setTitle(feeds.getTitle());
                        feedsRealm.setDesc(feeds.getDescription());
                        feedsRealm.setCreatedAt(feeds.getCreatedAt());
                        feedsRealm.setSpecialityName(feeds.getSpecialityName());

                        // An empty or null image path leaves the stored imageUrl untouched, so an
                        // existing row keeps its previous image.
                        if (!StringUtils.isNullOrEmpty(feeds.getImageUrl())) {
                            String url = AppConfigure.imageBaseUrl + feeds.getImageUrl();
                            feedsRealm.setImageUrl(url);
                        }
                        feedsRealm.setMoreInfo(feeds.getMoreInfo());

                        realm.insertOrUpdate(feedsRealm);
                    } catch (Exception e) {
                        // Catching inside execute lets the transaction finish normally, so fields
                        // already set before the failure are still committed.
                        PrintUtil.printStackTrace(e);
                    }
                }
            });
            realm.close();
        }
        catch(Exception e){
            // Exceptions from opening the Realm or running the transaction are logged here instead
            // of reaching the caller.
            PrintUtil.printStackTrace(e);
        }
    }

    public void clearFeeds()
    {
        try {
            Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    try {
                        RealmResults<FeedsRealm> result =
                                realm.where(FeedsRealm.class)
                                        .findAll();

                        result.deleteAllFromRealm();
                    } catch (Exception e) {
                        PrintUtil.printStackTrace(e);
                    }
                }
            });
        }

        catch(Exception e){
            PrintUtil.printStackTrace(e);
        }
    }

    /**
     * Returns every stored feed with the highest feedsId first, as plain Feeds, with the sponsor
     * card inserted when one is stored and the list is not empty.
     */
    public List<Feeds> getFeeds()
    {
        List<Feeds> list = new ArrayList<Feeds>();
        SubscriberProvider provider = new SubscriberProvider();
        // Read before this method opens its own Realm; null when no subscription is stored.
        Feeds sponsorFeeds = provider.getSubscriptionDetail();
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
        realm.beginTransaction();
        RealmResults<FeedsRealm> feedsRealm =
                realm.where(FeedsRealm.class)
                        .findAllSorted("feedsId",Sort.DESCENDING);

        Feeds feeds;

        for(int i = 0; i<feedsRealm.size(); i++)
        {
            FeedsRealm f = feedsRealm.get(i);
            // Copying to plain objects keeps the list usable after realm.close below, since
            // managed rows can no longer be read once their Realm is closed.
            feeds = createFeedsObject(f);
            list.add(feeds);
        }
        realm.commitTransaction();
        realm.close();

        /*Setting AD Position*/
        int[] ad_position = {0,4};

        // Positions apply in order to the growing list, so the first insert shifts the rest: with
        // 5 feeds the sponsor goes in at 0, making 6 items, then at 4, giving sponsors at 0 and 4.
        // With 2 feeds only the first insert happens, since 4 exceeds the new size of 3; with 3
        // feeds the second lands at the end.
        if(sponsorFeeds!=null && list.size()>0) {
            for(int i=0;i<ad_position.length;i++) {
                if (ad_position[i] <= list.size()) {
                    list.add(ad_position[i], sponsorFeeds);
                }
            }
        }

        return list;
    }

    /**
     * Copies a stored row into a new Feeds, turning the int key into a String id; the stored
     * unread value is passed to setRead, so the 1 written by markFeedsAsRead shows as read.
     */
    public Feeds createFeedsObject(FeedsRealm f)
    {

        Feeds feeds = new Feeds();
        feeds.setId(String.valueOf(f.getId()));
        feeds.setTitle(f.getTitle());
        feeds.setDesc(f.getDesc());
        feeds.setImageUrl(f.getImageUrl());
        feeds.setSpeciality(f.getSpecialityName());
        feeds.setMoreInfo(f.getMoreInfo());
        feeds.setLike(f.getLiked());
        feeds.setSaved(f.getSaved());
        feeds.setRead(f.getUnread());
        feeds.setFullTextAccessSent(f.getFullTextAccessSent());

        return feeds;
    }

    /**
     * Toggles saved between 0 and 1 on the stored row and mirrors the new value into the caller's
     * Feeds.
     */
    public void markFeedsAsSaved(final Feeds feeds)
    {

        final int id = Integer.valueOf(feeds.getId());
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
        final RealmResults<FeedsRealm> f = realm.where(FeedsRealm.class).equalTo("feedsId",id).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // With no row for this id, a standalone FeedsRealm seeded from the caller's value
                // is toggled instead; it is not part of the Realm, so only the caller's Feeds
                // records the change.
                FeedsRealm feedsRealm = f.size() > 0 ? f.first() : new FeedsRealm();
                if (f.size() == 0)
                    feedsRealm.setSaved(feeds.getSaved());
                if(feedsRealm.getSaved() == 0) {
                    feedsRealm.setSaved(1);
                    feeds.setSaved(1);
                } else {
                    feedsRealm.setSaved(0);
                    feeds.setSaved(0);
                }
            }
        });

    }

    /**
     * Toggles liked the same way as markFeedsAsSaved, then, after closing the Realm, queues LIKE
     * or UNLIKE for the id.
     */
    public void markFeedsAsLike(final Feeds feeds) {
        final int id = Integer.valueOf(feeds.getId());
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
        final RealmResults<FeedsRealm> f = realm.where(FeedsRealm.class).equalTo("feedsId", id).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                FeedsRealm feedsRealm = f.size() > 0 ? f.first() : new FeedsRealm();
                if (f.size() == 0)
                    feedsRealm.setLiked(feeds.getLike());
                if (feedsRealm.getLiked() == 0) {
                    feedsRealm.setLiked(1);
                    feeds.setLike(1);
                    syncType = SyncProvider.SyncType.LIKE;
                } else {
                    feedsRealm.setLiked(0);
                    feeds.setLike(0);
                    syncType = SyncProvider.SyncType.UNLIKE;
                }
            }

        });
        realm.close();

        // For example a feed stored with liked 1 becomes 0 in the transaction above, so UNLIKE is
        // queued here.
        sync(syncType, id);
    }

    /**
     * Flips fullTextAccessSent between 0 and 1 on the stored row; the caller's Feeds is not
     * updated, and isRequestSent reads the stored value back.
     */
    public void markFeedsAsRequestSent(final Feeds feeds) {
        final int id = Integer.valueOf(feeds.getId());
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
        final RealmResults<FeedsRealm> f = realm.where(FeedsRealm.class).equalTo("feedsId", id).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                FeedsRealm feedsRealm = f.size() > 0 ? f.first() : new FeedsRealm();
                if (feedsRealm.getFullTextAccessSent() == 0) {
                    feedsRealm.setFullTextAccessSent(1);
                } else {
                    feedsRealm.setFullTextAccessSent(0);
                }
            }
        });
    }

    /**
     * Returns 1 and writes it into feeds when the stored row for this feed has fullTextAccessSent
     * 1; otherwise returns whatever value feeds already carried.
     */
    public int isRequestSent(final Feeds feeds){
        final int id = Integer.valueOf(feeds.getId());
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
        final RealmResults<FeedsRealm> f = realm.where(FeedsRealm.class).equalTo("feedsId", id)
                .equalTo("fullTextAccessSent", 1).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(f.size() > 0){
                    FeedsRealm feedsRealm = f.first();
                    feeds.setFullTextAccessSent(feedsRealm.getFullTextAccessSent());
                }
            }
        });

        return feeds.getFullTextAccessSent();

    }

    /**
     * Hands the action to SyncProvider, which keeps one queue entry per feed id and type.
     */
    public void sync(int type, int id)
    {
        /*Save the values to be synced*/
        SyncProvider provider = new SyncProvider();
        provider.syncData(type, id);
    }

    /**
     * Sets the unread field to 0 and queues nothing; a row with this id must exist, because
     * first() throws on an empty result.
     */
    public void markFeedsAsUnread(String sid)
    {

        final int id = Integer.valueOf(sid);
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
        final RealmResults<FeedsRealm> f = realm.where(FeedsRealm.class).equalTo("feedsId",id).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                FeedsRealm feedsRealm = f.first();
                feedsRealm.setUnread(0);
            }
        });
    }

    /**
     * A null id is ignored; otherwise the unread field is set to 1 when the row exists, and READ
     * is queued whether or not it does.
     */
    public void markFeedsAsRead(String sid) {

        if(sid!=null) {
            final int id = Integer.valueOf(sid);
            Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());

            final RealmResults<FeedsRealm> f = realm.where(FeedsRealm.class).equalTo("feedsId", id).findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if(f.size()>0) {
                        FeedsRealm feedsRealm = f.first();
                        feedsRealm.setUnread(1);
                    }
                }
            });

            sync(SyncProvider.SyncType.READ, id);
        }
    }

    /**
     * Returns plain copies of the feeds whose saved flag is 1.
     */
    public List<Feeds> loadSavedFeeds()
    {
        List<Feeds> list = new ArrayList<Feeds>();
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
        realm.beginTransaction();
        RealmResults<FeedsRealm> feedsRealm =
                realm.where(FeedsRealm.class).equalTo("saved", 1)
                .findAll();

        Feeds feeds;

        for(int i = 0; i<feedsRealm.size(); i++)
        {
            FeedsRealm f = feedsRealm.get(i);
            feeds = createFeedsObject(f);
            list.add(feeds);
        }
        realm.commitTransaction();

        return list;
    }

    /**
     * Returns plain copies of every stored feed, unsorted and without the sponsor card that
     * getFeeds adds.
     */
    public List<Feeds> loadAllFeeds()
    {
        List<Feeds> list = new ArrayList<Feeds>();
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());

        realm.beginTransaction();

        RealmResults<FeedsRealm> feedsRealm =
                realm.where(FeedsRealm.class).findAll();

        Feeds feeds;

        for(int i = 0; i<feedsRealm.size(); i++)
        {
            FeedsRealm f = feedsRealm.get(i);
            feeds = createFeedsObject(f);
            list.add(feeds);
        }
        realm.commitTransaction();

        return list;
    }

    public List<Feeds> loadLikedFeeds() {
        List<Feeds> list = new ArrayList<Feeds>();
        Realm realm = Realm.getInstance(DataProvider.getProvider().getConfig());
        realm.beginTransaction();
        RealmResults<FeedsRealm> feedsRealm =
                realm.where(FeedsRealm.class).equalTo("liked", 1)
                        .findAll();

        Feeds feeds;

        for(int i = 0; i<feedsRealm.size(); i++)
        {
            FeedsRealm f = feedsRealm.get(i);
            feeds = createFeedsObject(f);
            list.add(feeds);
        }
        realm.commitTransaction();

        return list;
    }

    /**
     * Queues a SHARE entry; the id must parse as an int or Integer.valueOf throws.
     */
    public  void feedsShared(String id)
    {
        /*Save the values to be synced*/
        SyncProvider provider = new SyncProvider();
        provider.syncData(SyncProvider.SyncType.SHARE, Integer.valueOf(id));
    }

}

/*
 * Stores the user's subscription details (company, logo, speciality, remaining days) as
 * SubscriptionDetailRealm rows and reads the first one back, either as a sponsor card for the feed
 * list or for its remaining days.
 */
package com.brinetia.medbrief.drawer.model.provider;

import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.model.realm.SubscriptionDetailRealm;
import com.brinetia.medbrief.drawer.network.response_model.Subscription;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;

import io.realm.Realm;
import io.realm.RealmResults;

public class SubscriberProvider {

    /**
     * Builds a standalone object and writes it with insertOrUpdate; the speciality id must parse
     * as an int, otherwise the transaction is cancelled and the exception reaches the caller.
     */
    public void saveSubscriptionDetail(final Subscription subscription, final String name)
    {
        Realm realm = DataProvider.getProvider().getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                SubscriptionDetailRealm subscriptionDetail = new SubscriptionDetailRealm();
                subscriptionDetail.setSpecialityId(Integer.valueOf(subscription.getSpecialityId()));
                subscriptionDetail.setUserName(name);
                subscriptionDetail.setCompanyLogo(subscription.getAdvertisementImage());
                subscriptionDetail.setCompanyName(subscription.getCompanyName());
                subscriptionDetail.setRemainingDays(subscription.getRemainingDays());

                realm.insertOrUpdate(subscriptionDetail);
                PrintUtil.systemPrint(" subscription detail has been saved for name "+subscription.getCompanyName());

            }
        });

    }

    /**
     * Deletes every stored subscription row.
     */
    public void clearData()
    {
        Realm realm = DataProvider.getProvider().getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<SubscriptionDetailRealm> result =
                        realm.where(SubscriptionDetailRealm.class)
                .findAll();

                result.deleteAllFromRealm();

            }
        });
    }

    /**
     * Maps the first stored row onto a Feeds of type SPONSOR: the logo becomes the image, the
     * company name goes into moreInfo and the user name into the title. Returns null when nothing
     * is stored, and FeedsProvider.getFeeds then adds no sponsor card.
     */
    public Feeds getSubscriptionDetail()
    {
        Feeds feeds = null;
        Realm realm = DataProvider.getProvider().getRealm();

        RealmResults<SubscriptionDetailRealm> result =
                realm.where(SubscriptionDetailRealm.class).findAll();

        if(result.size()>0)
        {
            SubscriptionDetailRealm s = result.first();
            feeds = new Feeds();
            feeds.setImageUrl(s.getCompanyLogo());
            feeds.setMoreInfo(s.getCompanyName());
            feeds.setTitle(s.getUserName());
            feeds.setType(Feeds.Type.SPONSOR);
        }


        return feeds;
    }

    /**
     * Returns the first row's remaining days as stored, or null when no subscription is saved.
     */
    public String getRemainingDays(){
        String ret = null;
        Realm realm = DataProvider.getProvider().getRealm();

        SubscriptionDetailRealm result =
                realm.where(SubscriptionDetailRealm.class).findFirst();

        if(result != null){
            ret = result.getRemainingDays();
        }

        return ret;
    }
}

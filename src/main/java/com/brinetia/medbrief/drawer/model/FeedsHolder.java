/*
 * Keeps the app-wide in-memory feed list in one shared instance and tells two groups of listeners
 * when it changes. Feeds come from the cache, from a server result, from a notification (inserted
 * at the front), or replace the list outright. Every path except loadCachedFeeds and clearFeeds
 * then posts to the UI thread, calling feedsChanged(null) on each FeedsRefreshListener and then
 * onFeedsAdded on each NewFeedsListener. Readers fetch feeds by position through getFeed.
 */
package com.brinetia.medbrief.drawer.model;

import com.application.common.executor.ExecutorModule;
import com.application.common.util.AppConfigure;
import com.application.common.util.PrintUtil;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.model.realm.FeedsRealm;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.brinetia.medbrief.drawer.ui.utils.Test;

import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This Holder holds the feeds used in the application.
 * This class also forwards the data change event to the registered listeners.
 */

public class FeedsHolder{

    private String TAG = "FeedsHolder";

    private static final FeedsHolder holder = new FeedsHolder();

    /**
     * Listeners for onFeedsAdded; the constructor wraps this list in a synchronized list.
     */
    List<NewFeedsListener> listenersList = new ArrayList<>();


    private FeedsHolder(){
        listenersList = Collections.synchronizedList(listenersList);
    }

    public static FeedsHolder getHolder(){
        return holder;
    }

    public interface FeedsRefreshListener{
        void feedsChanged(Object object);
    }

    /**
     * Adapter listeners that receive feedsChanged(null); this list is not wrapped in a
     * synchronized list.
     */
    List<FeedsRefreshListener> listeners = new ArrayList<>();

    private ArrayList<Feeds> feeds = new ArrayList<>();

    public int getFeedsSize(){
        return feeds.size();
    }

    /**
     * Reads from list, which is Test.list, not from the held feeds.
     */
    public String getContent(int position) throws IndexOutOfBoundsException{
        if(position > list.size()){
            throw new IndexOutOfBoundsException(" The feeds list is smaller then the requested position.");
        }
        return list.get(position);
    }

    /**
     * Returns null when the list is empty or the position is past its last index. In builds that
     * are not live, a position equal to the size returns the last feed, so with 5 feeds position 5
     * gives index 4.
     */
    public Feeds getFeed(int position){
        Feeds feed = null;
        if(position > feeds.size()){
            PrintUtil.logDebug(TAG, "Holder doesn't contain the requested feeds");
        } else {
            if(feeds.size() == 0){
                PrintUtil.logDebug(TAG, "FeedsRealm not yet loaded");
            } else{
                if(!AppConfigure.IS_LIVE && position > (feeds.size() - 1)){
                    int indexToReturn = (feeds.size() - 1);
                    feed = feeds.get(indexToReturn);
                } else if(position < feeds.size()){
                    feed = feeds.get(position);
                }
            }
        }
        return feed;
    }

    public List<Feeds> loadCachedFeeds(){
        FeedsProvider feedsProvider = new FeedsProvider();
        List<Feeds> list = feedsProvider.getFeeds();
        // Appends to the held feeds instead of replacing them and notifies no listener; the
        // returned list is the holder's own list.
        feeds.addAll(list);
        return feeds;
    }

    /**
     * Appends the given feeds after the held ones, then notifies both listener groups.
     */
    public void feedsChanged(List<Feeds> feedsFromReset){
        feeds.addAll(feedsFromReset);
        refreshFeeds();
    }

    public void feedsFronNotification(List<Feeds> liveFeeds){
        // Notification feeds go ahead of the held ones and keep their own order: with 3 held and 2
        // new, the new ones take indexes 0 and 1 and the old ones move to 2 through 4.
        if(feeds.size() > 0) {
            feeds.addAll(0, liveFeeds);
        } else{
            feeds.addAll(liveFeeds);
        }
        refreshFeeds();
    }

    /**
     * Notification is posted to the UI thread; adapters are told first, then the NewFeedsListener
     * instances.
     */
    public void refreshFeeds(){
        ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyFeedsRefresh();
                notifyListener();
            }
        });
    }

    public void clearFeeds() {
        // Clearing notifies no listener.
        if (feeds.size() > 0) {
            feeds.clear();
        }
    }

    /**
     * Replaces the whole list; the listeners run later on the UI thread, after the list has
     * already changed.
     */
    public void newFeeds(List<Feeds> feedsList) {
        if (feeds.size() > 0) {
            feeds.clear();
        }

        feeds.addAll(feedsList);

        ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyFeedsRefresh();
                notifyListener();
            }
        });
    }

    RealmChangeListener feedsChangeListener = new RealmChangeListener<FeedsRealm>() {
        @Override
        public void onChange(FeedsRealm feed) {
            PrintUtil.systemPrint("change listener was called for id "+feed.getId());
        }
    };


    List<String> list = Test.list;


    public void addFeedsChangeListener(NewFeedsListener listener){
        listenersList.add(listener);
    }

    public void removeFeedsChangeListener(NewFeedsListener listener){
        listenersList.remove(listener);
    }

    public void addAdapter(FeedsRefreshListener listener){
        listeners.add(listener);
    }

    public void removeAdapter(FeedsRefreshListener listener){
        listeners.remove(listener);
    }


    /**
     * Runs on the UI thread when called from refreshFeeds or newFeeds.
     */
    public void notifyListener(){
        for(int i=0;i<listenersList.size();i++){
            listenersList.get(i).onFeedsAdded();
        }
    }

    public void notifyFeedsRefresh(){
        for(int i=0;i<listeners.size();i++){
            listeners.get(i).feedsChanged(null);
        }
    }

}

/*
 * Runs on the IntentService worker thread and indexes the user's liked feeds in one batch.
 * getAllFeeds loads them through FeedsProvider. Each non-null feed becomes an Indexable named by
 * its title and addressed by AppConfigure.DEEPLINK plus its id, and one update call sends the
 * whole array. When no feed can be indexed, no update call is made.
 */
package com.brinetia.medbrief.drawer.firebase_.app_indexing;

import android.app.IntentService;
import android.content.Intent;

import com.application.common.util.AppConfigure;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;

import java.util.ArrayList;
import java.util.List;

public class AppIndexingService extends IntentService {


    public AppIndexingService(String name) {
        super(name);
    }

    /**
     * The system creates the service through this no-argument constructor; the name is used for
     * the worker thread.
     */
    public AppIndexingService(){
        this("App Indexing Service");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        ArrayList<Indexable> indexableNotes = new ArrayList<Indexable>();
        for(Feeds feeds : getAllFeeds()) {
            if(feeds != null) {
                Indexable noteToIndex = new Indexable.Builder()
                        .setName(feeds.getTitle())
                        .setUrl(AppConfigure.DEEPLINK + feeds.getId())
                        .build();

                indexableNotes.add(noteToIndex);
            }
        }
        // Skipping the update when nothing was collected avoids sending an empty array.
        if(indexableNotes.size() > 0) {
            Indexable[] indexablesArr = new Indexable[indexableNotes.size()];
            indexablesArr = indexableNotes.toArray(indexablesArr);
            FirebaseAppIndex.getInstance().update(indexablesArr);
        }
    }

    public List<Feeds> getAllFeeds(){
        FeedsProvider provider = new FeedsProvider();
        List<Feeds> list = provider.loadLikedFeeds();
        return list;
    }
}

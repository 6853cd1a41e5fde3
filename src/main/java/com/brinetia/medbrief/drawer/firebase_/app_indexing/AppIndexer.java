/*
 * Adds feeds to the on-device Firebase app index and records view actions on them, through one
 * shared instance. Each feed is addressed by AppConfigure.DEEPLINK followed by its id, and the
 * same URL is used for the index entry and for the view action. startViewAction and endViewAction
 * each build a new action from the feed, so the same feed should be passed to both.
 */
package com.brinetia.medbrief.drawer.firebase_.app_indexing;

import com.application.common.util.AppConfigure;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;

public class AppIndexer {

    private static final AppIndexer indexer = new AppIndexer();

    public static AppIndexer getIndexer(){
        return indexer;
    }


    public void indexFeed(Feeds feeds){
        Indexable noteToIndex = new Indexable.Builder()
                .setName(feeds.getTitle())
                .setUrl(AppConfigure.DEEPLINK+feeds.getId())
                .build();

        FirebaseAppIndex.getInstance().update(noteToIndex);
    }

    public void startViewAction(Feeds feeds){
        FirebaseUserActions.getInstance().start(getViewAction(feeds));
    }

    public void endViewAction(Feeds feeds){
        FirebaseUserActions.getInstance().end(getViewAction(feeds));
    }

    public Action getViewAction(Feeds feeds){
        // Upload is turned off in the metadata, so the view action is recorded without being
        // uploaded.
        Action viewAction = new Action.Builder(Action.Builder.VIEW_ACTION)
                .setObject(feeds.getTitle(), AppConfigure.DEEPLINK + feeds.getId())
                .setMetadata(new Action.Metadata.Builder().setUpload(false))
                .build();

        return viewAction;
    }
}

/*
 * Checks the app-indexing flow against FirebaseAppIndex and FirebaseUserActions instances whose
 * getIndexed, getStarted and getEnded report what was handed to them. The indexing service must
 * index only liked feeds under the deep-link URL. The indexer must pass a feed, and its start and
 * end view actions, through to Firebase.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.application.common.util.AppConfigure;
import com.brinetia.medbrief.drawer.firebase_.app_indexing.AppIndexer;
import com.brinetia.medbrief.drawer.firebase_.app_indexing.AppIndexingService;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.network.response_model.feeds.News;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppIndexingTest extends BackendTestBase {

    /**
     * The index and action instances come from getInstance and live on between tests, so they are
     * emptied first; otherwise entries from an earlier test would be counted.
     */
    @Before
    public void forgetIndex() {
        FirebaseAppIndex.getInstance().clear();
        FirebaseUserActions.getInstance().clear();
    }

    private static void runService() {
        // Builds AppIndexingService with the UPDATE_INDEX action and calls handleIntent directly
        // on the test thread, so the index is complete when this returns.
        Robolectric.buildIntentService(AppIndexingService.class,
                new Intent("com.google.firebase.appindexing.UPDATE_INDEX")).create().handleIntent();
    }

    @Test
    public void serviceIndexesEveryLikedFeedAndNothingElse() {
        FeedsProvider provider = new FeedsProvider();
        for (String id : new String[]{"51", "52", "53"}) {
            News news = new News();
            news.setId(id);
            news.setTitle("Trial " + id);
            provider.saveFeeds(news, null);
        }
        runService();
        // Three feeds are stored and none is liked yet, so nothing is indexed.
        assertEquals(0, FirebaseAppIndex.getInstance().getIndexed().size());

        for (Feeds feeds : provider.loadAllFeeds()) {
            // Likes 51 and 53 and leaves 52 alone, so the second run must index exactly two feeds.
            if (!feeds.getId().equals("52")) provider.markFeedsAsLike(feeds);
        }
        runService();
        Set<String> indexed = new HashSet<>();
        // Name and URL pairs are compared as a set, so the order in which the service indexes them
        // doesn't matter.
        for (Indexable i : FirebaseAppIndex.getInstance().getIndexed()) indexed.add(i.getName() + " @ " + i.getUrl());
        assertEquals(new HashSet<>(List.of("Trial 51 @ " + AppConfigure.DEEPLINK + "51",
                "Trial 53 @ " + AppConfigure.DEEPLINK + "53")), indexed);
    }

    @Test
    public void indexerHandsFeedAndViewActionsToFirebase() {
        Feeds feeds = new Feeds();
        feeds.setId("61");
        feeds.setTitle("Beta blockers after MI");
        AppIndexer.getIndexer().indexFeed(feeds);
        AppIndexer.getIndexer().startViewAction(feeds);
        AppIndexer.getIndexer().endViewAction(feeds);

        Indexable indexed = FirebaseAppIndex.getInstance().getIndexed().get(0);
        assertEquals("Beta blockers after MI", indexed.getName());
        assertEquals(AppConfigure.DEEPLINK + "61", indexed.getUrl());
        // Both the started list and the ended list must hold one view action that names the same
        // feed and URL as the index entry.
        for (List<Action> actions : List.of(FirebaseUserActions.getInstance().getStarted(),
                FirebaseUserActions.getInstance().getEnded())) {
            assertEquals(1, actions.size());
            assertEquals(Action.Builder.VIEW_ACTION, actions.get(0).getActionType());
            assertEquals("Beta blockers after MI", actions.get(0).getObjectName());
            assertEquals(indexed.getUrl(), actions.get(0).getObjectUrl());
        }
    }
}

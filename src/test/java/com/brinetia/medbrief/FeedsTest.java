/*
 * Checks how MainActivity's vertical pager fetches, shows and extends feeds from the test back
 * end, for guests and for subscribers. launch goes through SplashActivity, builds MainActivity
 * from the intent the splash started, and waits for feeds between create and start. page selects a
 * position and idles the main looper so the view tagged "view" plus its position can be found. The
 * tests cover next-page fetching, the loading placeholder, unreachable servers, speciality
 * filtering, sponsor placement, READ sync rows and flags kept across a refetch.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.common.executor.ExecutorModule;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.DataProvider;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.model.provider.SyncProvider;
import com.brinetia.medbrief.drawer.model.realm.FeedsRealm;
import com.brinetia.medbrief.drawer.model.realm.SyncData;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.presenter.interactor.FeedsInteractor;
import com.brinetia.medbrief.drawer.presenter.interactor.SubscriberDetailInteractor;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.MainActivity;
import com.brinetia.medbrief.drawer.ui.activity.SplashActivity;
import com.brinetia.medbrief.drawer.ui.custom_view.FeedView;
import com.brinetia.medbrief.drawer.ui.custom_view.SponsorView;
import com.google.gson.Gson;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import alviza.VerticalViewPager;
import io.realm.RealmResults;

public class FeedsTest extends BackendTestBase {
    private MainActivity main;
    private VerticalViewPager pager;

    /** From the launcher; the feeds are awaited before the first layout. */
    private void launch() {
        // The splash screen's next started intent is the one that opens MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).create();
        awaitFeeds();
        main = c.start().postCreate(null).resume().visible().get();
        pager = main.findViewById(R.id.double_viewpager);
        settle();
    }

    /**
     * Pages are found by tag rather than child index. Idling the main looper lets the pager create
     * the page before the lookup.
     */
    private View page(int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return pager.findViewWithTag("view" + position);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString().trim();
    }

    /**
     * Only the login row is stored, from a JSON response with error 0 and the back end's id; no
     * login request is made.
     */
    private void signIn(String specialityIds) {
        String id = backend.addSubscriber("reader@example.org", "secret1", specialityIds);
        new LoginProvider().saveData(new Gson().fromJson("{\"error\":0,\"id\":\"" + id
                + "\",\"email\":\"reader@example.org\"}", LoginResponse.class));
    }

    /** Waits for the stand-in to have served call n times, then for the answer to be handled. */
    private void awaitCall(String call, int n) {
        // Polls up to 60 settles until the call count reaches n. The assertion then requires
        // exactly n, so a repeated request fails and the message lists every call. A last settle
        // lets the answer be handled.
        for (int i = 0; i < 60 && Collections.frequency(backend.calls(), call) < n; i++) settle();
        assertEquals(backend.calls().toString(), n, Collections.frequency(backend.calls(), call));
        settle();
    }

    @Test
    public void launcherOpensMainActivityWithItsPager() {
        launch();
        // The first page holds 10 feeds, newest first.
        assertEquals(10, pager.getAdapter().getCount());
        String[] newest = {"Survivorship care plans", "Memory clinics and waiting times",
                "Salt intake and heart failure", "Vaccination reminders by text message", "Fatigue during treatment"};
        for (int i = 0; i < newest.length; i++) assertEquals(newest[i], text(page(i), R.id.tvTitle));
        View first = page(0);
        assertEquals("Written care plans helped patients know whom to contact.", text(first, R.id.tvContent));
        assertEquals("Qualitative interview study.", text(first, R.id.tvMoreInfo));
        ImageView image = first.findViewById(R.id.imvImage);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image view shows the drawable built from R.drawable.blur, and the feed's image was
        // still requested from the back end.
        assertEquals(R.drawable.blur, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(backend.calls().contains("GET /portal/api/images/news_111.jpg"));
    }

    @Test
    public void selectingThePageFiveFromTheEndFetchesTheNextPage() {
        launch();
        // With 10 feeds, page 6 fetches nothing, while page 5, which is 10 − 5, requests page 2.
        // The count then grows to 20, and position 10 holds the new page's first title.
        page(6);
        settle();
        assertFalse(backend.calls().contains("GET /portal/api/news/all/p/2/format/json"));
        page(5);
        awaitCall("GET /portal/api/news/all/p/2/format/json", 1);
        assertEquals(20, pager.getAdapter().getCount());
        assertEquals("Blood pressure targets revisited", text(page(10), R.id.tvTitle));
        assertEquals("Sleep and migraine frequency", text(page(9), R.id.tvTitle));
    }

    @Test
    public void pageBeyondTheHeldFeedsShowsLoading() {
        launch();
        // A FeedView whose position equals the feed count, one past the last held feed, shows its
        // progress frame. After a refresh and an idle, its title is still empty.
        FeedView beyond = new FeedView(main, FeedsHolder.getHolder().getFeedsSize());
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(beyond);
        assertEquals(View.VISIBLE, beyond.findViewById(R.id.frameProgress).getVisibility());
        FeedsHolder.getHolder().refreshFeeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(beyond, R.id.tvTitle));
    }

    @Test
    public void unreachableBackEndIsReported() {
        // Port 1 on the loopback address refuses connections, so MainActivity's first fetch fails
        // and the network_error toast appears.
        System.setProperty("medbrief.baseUrl", "http://127.0.0.1:1/portal/api/");
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(App.getStringFromResource(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Running the interactor without a callback must not throw.
        new FeedsInteractor().run(); // no callback: the failure ends quietly
    }

    @Test
    public void subscriberSeesOnlyTheirSpecialitiesNews() {
        signIn("2,3");
        // The details are fetched on the calling thread, so the stored specialities are in place
        // before launch.
        ExecutorModule.provideExecutor().submitTaskOnCallingThread(new SubscriberDetailInteractor());
        launch();
        List<String> titles = new ArrayList<>();
        // Only FeedView pages add titles, so the sponsor pages are skipped.
        for (int i = 0; i < 13; i++) { // the first page: 10 feeds and 3 sponsor pages
            View v = page(i);
            if (v instanceof FeedView) titles.add(text(v, R.id.tvTitle));
        }
        // The paged request carries the subscriber id, here 1, and the unfiltered guest URL is
        // never requested.
        awaitCall("GET /portal/api/news/all/id/1/p/2/format/json", 1);
        assertEquals(Arrays.asList("Survivorship care plans", "Memory clinics and waiting times",
                "Fatigue during treatment", "Early signs of stroke campaign",
                "Screening uptake after reminder letters", "Sleep and migraine frequency",
                "Headache diaries on mobile phones", "Skin checks by family doctors", "Epilepsy and driving advice",
                "Exercise during chemotherapy"), titles);
        assertFalse(backend.calls().contains("GET /portal/api/news/all/p/1/format/json"));
    }

    @Test
    public void storedSubscriptionPutsTheSponsorPageFirst() {
        signIn("1,2,3");
        ExecutorModule.provideExecutor().submitTaskOnCallingThread(new SubscriberDetailInteractor());
        launch();
        // With specialities 1, 2 and 3 the first page has 13 positions. Sponsor pages at 0 and 4
        // hide fab_menu, and the feed at 5 shows it again.
        assertEquals(13, pager.getAdapter().getCount());
        assertTrue(page(0) instanceof SponsorView);
        assertEquals("Survivorship care plans", text(page(1), R.id.tvTitle));
        assertTrue(page(4) instanceof SponsorView);
        assertEquals(View.GONE, main.findViewById(R.id.fab_menu).getVisibility());
        assertEquals("Fatigue during treatment", text(page(5), R.id.tvTitle));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_menu).getVisibility());
    }

    @Test
    public void selectingAPageStoresOneReadRowPerFeed() {
        launch();
        // Page 2 (feed 109) and then page 1 (feed 110) each store one row. Revisiting page 2 adds
        // none, and page 0, shown at launch, adds none.
        page(2);
        page(1);
        page(2);
        RealmResults<SyncData> rows = DataProvider.getProvider().getRealm().where(SyncData.class).findAll();
        assertEquals(2, rows.size());
        assertEquals(109, rows.get(0).getId());
        assertEquals(110, rows.get(1).getId());
        for (SyncData row : rows) {
            assertEquals(SyncProvider.SyncType.READ, row.getType());
            assertEquals(SyncProvider.SyncStatus.NOT_SYNCED, row.getStatus());
        }
    }

    @Test
    public void refetchedFeedKeepsItsLikedAndSavedFlags() {
        launch();
        FeedsProvider provider = new FeedsProvider();
        // Feed 0 (id 111) is liked and feed 1 (id 110) is saved. Drawer item 2 then refetches page
        // 1, which must be its second request, and the stored rows must keep both flags.
        provider.markFeedsAsLike(FeedsHolder.getHolder().getFeed(0));
        provider.markFeedsAsSaved(FeedsHolder.getHolder().getFeed(1));
        main.processDrawerClick(new PrimaryDrawerItem().withIdentifier(2));
        awaitCall("GET /portal/api/news/all/p/1/format/json", 2);
        assertEquals(10, pager.getAdapter().getCount());
        FeedsRealm liked = DataProvider.getProvider().getRealm().where(FeedsRealm.class).equalTo("feedsId", 111).findFirst();
        FeedsRealm saved = DataProvider.getProvider().getRealm().where(FeedsRealm.class).equalTo("feedsId", 110).findFirst();
        assertEquals(1, liked.getLiked());
        assertEquals(1, saved.getSaved());
        assertEquals(1, provider.loadLikedFeeds().size());
    }
}

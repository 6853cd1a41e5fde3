/*
 * Tests how RouteActivity picks the next screen from the sign-in state and from the link in its
 * intent, and that MainActivity then opens the linked feed first. route() builds RouteActivity
 * with an intent and checks that it started exactly one activity, of the expected class, and is
 * finishing. The tests then launch MainActivity with the intent it returned. store() saves feeds
 * on the device so MainActivity has feeds to reorder, and onScreen() reads the title of the page
 * the pager is showing.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.application.common.util.AppConfigure;
import com.brinetia.medbrief.drawer.firebase_.dynamic_links.DynamicLinker;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.network.response_model.feeds.News;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.IntroActivity;
import com.brinetia.medbrief.drawer.ui.activity.LoginActivity;
import com.brinetia.medbrief.drawer.ui.activity.MainActivity;
import com.brinetia.medbrief.drawer.ui.activity.RouteActivity;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import alviza.VerticalViewPager;

public class RouteTest extends BackendTestBase {

    /** Opens RouteActivity with the intent; it must start only the given activity. */
    private static Intent route(Intent intent, Class<?> to) {
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        settle();
        Intent next = shadowOf(route).getNextStartedActivity();
        // A second read coming back null proves that RouteActivity started only one activity.
        assertNull("started more than one activity", shadowOf(route).getNextStartedActivity());
        assertTrue(route.isFinishing());
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    private static void store(String... ids) {
        for (String id : ids) {
            News news = new News();
            news.setId(id);
            news.setTitle("Stored " + id);
            news.setDescription("<p>Summary " + id + "</p>");
            new FeedsProvider().saveFeeds(news, null);
        }
    }

    /** The title of the page the pager shows. */
    private static String onScreen(MainActivity main) {
        VerticalViewPager pager = FeedActionsTest.pager(main);
        // Each page is tagged "view" followed by its position, so the tag of the current item
        // finds the page being shown.
        return DrawerTest.title(pager.findViewWithTag("view" + pager.getCurrentItem()), R.id.tvTitle);
    }

    @Test
    public void feedLinkOpensMainActivityWithThatFeedFirst() {
        store("31", "32", "33");
        // In explore mode, and without a login, the route still goes to MainActivity. In
        // routeBranchesAndLinkParsing, with neither set, it goes to IntroActivity.
        UtilFunction.saveIfExplore();
        Intent main = route(view("https://med-brief.example/32"), MainActivity.class);
        // The last path segment of the link becomes the "feeds_id" extra.
        assertEquals("32", main.getStringExtra("feeds_id"));

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main).setup();
        settle();
        // The linked feed is moved to index 0 while the count stays at 3, so it is reordered and
        // not added a second time.
        assertEquals("32", FeedsHolder.getHolder().getFeed(0).getId());
        assertEquals("Stored 32", onScreen(screen.get()));
        assertEquals(3, FeedsHolder.getHolder().getFeedsSize());
        assertNull(ShadowToast.getLatestToast());
        // The first screen is destroyed before the second launch so the two don't overlap.
        screen.pause().stop().destroy();

        Robolectric.buildActivity(MainActivity.class, route(view("https://med-brief.example/99"), MainActivity.class)).setup();
        settle();
        // An id with no stored feed gives this toast instead of reordering.
        assertEquals("The requested feed could not be found.", ShadowToast.getTextOfLatestToast());
        assertEquals("33", FeedsHolder.getHolder().getFeed(0).getId());
    }

    @Test
    public void sharedAndIndexedLinksOpenTheirFeed() {
        store("41", "42", "43");
        UtilFunction.saveIfExplore();
        // The link MainActivity's share builds, then the URL AppIndexingService indexes.
        for (String[] link : new String[][]{{DynamicLinker.getLink(AppConfigure.DEEPLINK + "42"), "42"},
                {AppConfigure.DEEPLINK + "43", "43"}}) {
            Intent intent = view(link[0]);
            // The manifest's filters send both link forms to RouteActivity, so a link opened from
            // outside the app reaches it.
            assertEquals(RouteActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, route(intent, MainActivity.class)).setup();
            settle();
            assertEquals("Stored " + link[1], onScreen(screen.get()));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void routeBranchesAndLinkParsing() {
        // never registered nor exploring
        route(view("https://med-brief.example/5"), IntroActivity.class);

        // registered
        new LoginProvider().saveData(new Gson().fromJson("{\"id\":\"7\"}", LoginResponse.class));
        // A registered login also routes to MainActivity, and the id is read from a "/feeds/12"
        // path as well as from a bare "/32".
        Intent main = route(view("https://med-brief.example/feeds/12"), MainActivity.class);
        assertEquals("12", main.getStringExtra("feeds_id"));
        assertTrue(App.LOGGED_IN);

        // a link not ours: its deep link, read through DynamicLinker
        main = route(view("https://share.example/?link=https://news-portal.example/feeds/44"), MainActivity.class);
        // The id comes from the link carried in the query, not from the outer address.
        assertEquals("44", main.getStringExtra("feeds_id"));

        // no link at all
        assertFalse(route(new Intent(), MainActivity.class).hasExtra("feeds_id"));

        // logged out, even with a feed link
        UtilFunction.setLoggedOut();
        // Once logged out, the route goes to LoginActivity even though a login is stored and the
        // link points to a feed.
        route(view("https://med-brief.example/5"), LoginActivity.class);
    }
}

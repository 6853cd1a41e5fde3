/*
 * Drives MainActivity's navigation drawer against the backend. It covers the liked and saved
 * lists, guest and signed-in items, reloading the feed, opening settings, logging out, and how a
 * relaunch reflects the stored sign-in. Helpers imported from FeedActionsTest sign in, launch,
 * click and read the pager.
 */
package com.brinetia.medbrief;

import static com.brinetia.medbrief.FeedActionsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.*;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;
import com.mikepenz.materialdrawer.Drawer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DrawerTest extends BackendTestBase {

    /** Opens the drawer with the toolbar's menu button and clicks the named item. */
    static void pick(MainActivity main, int name) {
        click(main, R.id.imvMenu);
        RecyclerView list = main.findViewById(R.id.material_drawer_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (str(name).equals(title(list.getChildAt(i), R.id.material_drawer_name))) {
                list.getChildAt(i).performClick();
                // After Feed is picked, this waits for the worker to fill the holder before the
                // pager lays out, since a page built during that fill can land where a sponsor
                // page belongs.
                if (name == R.string.feed) awaitFeeds();
                settle();
                return;
            }
        }
        // Reached only when no visible drawer row carries the name; the test then fails with that
        // name as its message.
        fail(str(name));
    }

    static String title(android.view.View v, int id) {
        TextView text = v.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    static Drawer drawer(MainActivity main) throws ReflectiveOperationException {
        java.lang.reflect.Field f = MainActivity.class.getDeclaredField("drawer");
        f.setAccessible(true);
        return (Drawer) f.get(main);
    }

    /** Starts the app from the launcher, as the same process. */
    static MainActivity relaunch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follows the intent that Splash started, so MainActivity receives what the launcher path
        // passes it.
        return launch(shadowOf(splash).getNextStartedActivity(), 1);
    }

    /** The toolbar's title and the first page's. */
    static String shown(MainActivity main) {
        return title(main.findViewById(R.id.llToolbar), R.id.tvToolbarTitle) + title(pager(main).findViewWithTag("view0"), R.id.tvTitle);
    }

    @Test
    public void likesAndSavedShowStoredFeedsOrNotFound() throws Exception {
        signIn(backend, false);
        MainActivity main = launch(1);
        pick(main, R.string.my_likes);
        // No feed is liked yet, so only a toast appears.
        assertEquals(str(R.string.liked_feeds_not_found), ShadowToast.getTextOfLatestToast());
        pick(main, R.string.saved);
        assertEquals(str(R.string.saved_feeds_not_found), ShadowToast.getTextOfLatestToast());
        // The two empty lists leave the pager at the 13 pages it already had.
        assertEquals(13, pager(main).getAdapter().getCount());

        Feeds liked = FeedsHolder.getHolder().getFeed(2), saved = FeedsHolder.getHolder().getFeed(5);
        new FeedsProvider().markFeedsAsLike(liked);
        new FeedsProvider().markFeedsAsSaved(saved);
        pick(main, R.string.my_likes);
        // With the holder's feed at index 2 liked, the list has one page. shown() joins the
        // toolbar title with that page's title.
        assertEquals(1, pager(main).getAdapter().getCount());
        assertEquals(str(R.string.liked) + liked.getTitle(), shown(main));
        pick(main, R.string.saved);
        assertEquals(str(R.string.saved) + saved.getTitle(), shown(main));
    }

    @Test
    public void guestUnreadGoesToTopAndLogInOpensLogin() throws Exception {
        MainActivity main = launch(6);
        pick(main, R.string.unread);
        // Picking Unread as a guest leaves the pager on its first page and the toolbar on the
        // feeds title.
        assertEquals(0, pager(main).getCurrentItem());
        assertEquals(str(R.string.feeds), title(main.findViewById(R.id.llToolbar), R.id.tvToolbarTitle));
        pick(main, R.string.login);
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void signedInFeedReloadsFirstPageSettingsOpensAndLogOutGoesToLogin() throws Exception {
        signIn(backend, false);
        MainActivity main = launch(1);
        pick(main, R.string.feed);
        // Page 1 is requested twice: once at launch and once from picking Feed.
        assertEquals(2, backend.calls().stream().filter(c -> c.contains("/news/all/id/1/p/1/")).count());
        assertEquals(13, pager(main).getAdapter().getCount());
        pick(main, R.string.settings);
        assertEquals(SettingsActivity.class.getName(), started(main));
        pick(main, R.string.log_out);
        assertEquals(LoginActivity.class.getName(), started(main));
        // Logging out clears the stored registration and marks the user as logged out.
        assertFalse(new LoginProvider().isRegistered());
        assertTrue(UtilFunction.isLoggedOut());
    }

    @Test
    public void relaunchShowsTheStoredSignInState() throws Exception {
        signIn(backend, false);
        // Clearing the static flags makes the relaunch read the sign-in state from storage, as it
        // would after a restart.
        App.LOGGED_IN = App.LOGIN_STATUS = false; // a new process
        MainActivity main = relaunch();
        // When signed in, the drawer has items 5 and 6 but not 7; after logging out, the relaunch
        // shows item 7 and not item 5.
        assertNotNull(drawer(main).getDrawerItem(5));
        assertNotNull(drawer(main).getDrawerItem(6));
        assertNull(drawer(main).getDrawerItem(7));

        pick(main, R.string.log_out);
        main = relaunch();
        assertNull(drawer(main).getDrawerItem(5));
        assertNotNull(drawer(main).getDrawerItem(7));
    }
}

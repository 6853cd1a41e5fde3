/*
 * Drives the floating action menu on MainActivity's feed pager against the test back end that
 * BackendTestBase supplies through its backend field, settle and awaitFeeds. The static helpers
 * sign a subscriber in as the login screen would, launch MainActivity on a chosen page, click
 * views and settle, and read back a feed's queued sync rows. LoginTest also calls launch. The
 * tests cover guest login prompts, like and save toggles, sharing, one-time full-text requests,
 * the latest-news jump and sponsor pages.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.*;
import com.application.common.callback.Callback;
import com.application.common.util.AppConfigure;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.*;
import com.brinetia.medbrief.drawer.model.provider.SyncProvider.SyncType;
import com.brinetia.medbrief.drawer.model.realm.SyncData;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.presenter.interactor.*;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.*;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import alviza.VerticalViewPager;

public class FeedActionsTest extends BackendTestBase {

    /** Leaves the app as LoginPresenter.signIn does on success; returns the subscriber id. */
    static String signIn(backend.BackendServer backend, boolean fullText) {
        // With fullText the back end gives the subscriber admin id "7", which the login response
        // carries to saveIfFullText; the request-access test needs this for fab_requestAccess to
        // be visible.
        String id = backend.addSubscriber("doc@example.org", "secret1", "1,2,3,4");
        if (fullText) backend.setAdminId(id, "7");
        LoginInteractor login = new LoginInteractor("doc@example.org", "secret1");
        login.setCallback(new Callback() {
            public void onSuccess(Object r) {
                UtilFunction.saveIfFullText(((LoginResponse) r).getAdminId());
                App.LOGGED_IN = App.LOGIN_STATUS = true;
                UtilFunction.setNotExplore();
                UtilFunction.setLoggedIn();
                new LoginProvider().saveData((LoginResponse) r);
            }

            // Failing here makes a refused login stop the test instead of leaving the app half
            // signed in.
            public void onError() {
                fail();
            }
        });
        login.run();
        new SubscriberDetailInteractor().run();
        return id;
    }

    /** Launches MainActivity on a page, awaiting feeds before the first layout to keep clear of a race. */
    static MainActivity launch(int page) throws InterruptedException {
        return launch(null, page);
    }

    /**
     * Only create() runs before awaitFeeds, so FeedsHolder is filled before start, resume and the
     * first layout. The pager then jumps without smooth scrolling: launch(1) lands on the second
     * page. A null intent uses the default launch intent.
     */
    static MainActivity launch(Intent intent, int page) throws InterruptedException {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).create();
        awaitFeeds();
        MainActivity main = c.start().postCreate(null).resume().visible().get();
        settle();
        pager(main).setCurrentItem(page, false);
        settle();
        return main;
    }

    static VerticalViewPager pager(MainActivity main) { return main.findViewById(R.id.double_viewpager); }

    static String str(int res) { return App.getStringFromResource(res); }

    /**
     * Robolectric removes the intent it returns, so each call reads the next started activity in
     * turn.
     */
    static String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        settle();
    }

    /** A feed's queued sync rows, reads left out. */
    static List<Integer> syncTypes(String feedId) {
        // feedsId is compared as an Integer. READ rows are dropped because selecting a page queues
        // one, which would crowd every expected list.
        return DataProvider.getProvider().getRealm().where(SyncData.class).equalTo("feedsId", Integer.valueOf(feedId))
                .findAll().stream().map(SyncData::getType).filter(t -> t != SyncType.READ).toList();
    }

    static String menu(MainActivity main) {
        // The titles are read after the menu is expanded and joined with a space, giving "Like
        // Save" or "Unlike Unsave".
        click(main, R.id.fab_expand_menu_button);
        return ((FloatingActionButton) main.findViewById(R.id.fab_like)).getTitle() + " "
                + ((FloatingActionButton) main.findViewById(R.id.fab_save)).getTitle();
    }

    @Test
    public void guestAnyActionAsksToLogInAndDialogOpensLogin() throws Exception {
        // No signIn call precedes this, so the screen runs as a guest and the request-access
        // button is hidden.
        MainActivity main = launch(1);
        assertEquals(View.GONE, main.findViewById(R.id.fab_requestAccess).getVisibility());
        MaterialDialog dialog = null;
        for (int id : new int[]{R.id.fab_like, R.id.fab_save, R.id.fab_share, R.id.fab_fulltext, R.id.fab_requestAccess}) {
            // The previous dialog is dismissed before each click so that getLatestDialog returns
            // the one this click opened, including for the hidden request-access button.
            if (dialog != null) dialog.dismiss();
            click(main, id);
            dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(str(R.string.login_access), dialog.getContentView().getText().toString());
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Signing in there starts the subscriber's feed from page 1.
        String id = backend.addSubscriber("guest@example.org", "secret12", "1");
        // The login screen is built from the intent the dialog started, and MainActivity from the
        // intent that login started. The first news request must carry the new subscriber's id and
        // page 1.
        LoginActivity screen = LoginTest.signIn(Robolectric.buildActivity(LoginActivity.class, login).setup().get(),
                "guest@example.org", "secret12");
        launch(shadowOf(screen).getNextStartedActivity(), 1);
        assertEquals("GET /portal/api/news/all/id/" + id + "/p/1/format/json",
                backend.calls().stream().filter(c -> c.contains("/news/all/id/")).findFirst().get());
    }

    @Test
    public void likeSaveToggleAndShareStartsChooserWithPageImageAndLink() throws Exception {
        signIn(backend, false);
        MainActivity main = launch(1);
        // Feed 1 is the feed shown on page 1, where launch left the pager.
        String id = FeedsHolder.getHolder().getFeed(1).getId();
        FeedsProvider feeds = new FeedsProvider();
        click(main, R.id.fab_like);
        click(main, R.id.fab_save);
        // Concatenating the ids checks in one assertion that the liked list and the saved list
        // each start with this page's feed.
        assertEquals(id + id, feeds.loadLikedFeeds().get(0).getId() + feeds.loadSavedFeeds().get(0).getId());
        assertEquals("Unlike Unsave", menu(main));
        click(main, R.id.fab_like);
        click(main, R.id.fab_save);
        assertTrue(feeds.loadLikedFeeds().isEmpty() && feeds.loadSavedFeeds().isEmpty());
        assertEquals("Like Save", menu(main));

        click(main, R.id.fab_share);
        // Sharing starts a chooser, and the share intent itself sits in its EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The image URI must open through the content resolver and yield at least one byte.
        assertTrue(main.getContentResolver().openInputStream(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM)).read() != -1);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(AppConfigure.DEEPLINK + id + "&"));
        // The second like queues UNLIKE, and the expected list has no save entries: only like,
        // unlike and share reach the sync queue.
        assertEquals(List.of(SyncType.LIKE, SyncType.UNLIKE, SyncType.SHARE), syncTypes(id));
    }

    @Test
    public void requestAccessIsSentOnceThenSaysAlreadySent() throws Exception {
        String subscriber = signIn(backend, true);
        MainActivity main = launch(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_requestAccess).getVisibility());
        click(main, R.id.fab_requestAccess);
        // Settles up to 20 times until the back end has recorded the request, then once more so
        // the answer's toast is shown.
        for (int i = 0; i < 20 && backend.fullTextRequests().isEmpty(); i++) settle();
        settle();
        assertEquals("Your request has been sent to the admin", ShadowToast.getTextOfLatestToast());
        // The second click is answered with request_access_sent, and the back end still holds
        // exactly one request.
        click(main, R.id.fab_requestAccess);
        assertEquals(str(R.string.request_access_sent), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.fullTextRequests().size());
        // The request pairs the subscriber id with the id of the feed on page 1.
        assertArrayEquals(new String[]{subscriber, FeedsHolder.getHolder().getFeed(1).getId()},
                backend.fullTextRequests().get(0));
    }

    @Test
    public void latestNewsMovesToTopAndSponsorPageAnswersWithSponsorMessages() throws Exception {
        signIn(backend, false);
        MainActivity main = launch(6);
        // From page 6 the full-text button returns the pager to page 0.
        click(main, R.id.fab_fulltext);
        assertEquals(0, pager(main).getCurrentItem());

        pager(main).setCurrentItem(0, false);
        settle();
        assertEquals(Feeds.Type.SPONSOR, FeedsHolder.getHolder().getFeed(0).getType());
        assertEquals(View.GONE, main.findViewById(R.id.fab_menu).getVisibility());
        // Each pair is a button and the toast it must raise on a sponsor page. The final check
        // shows none of them started an activity.
        for (int[] a : new int[][]{{R.id.fab_like, R.string.sponsor_feeds_like},
                {R.id.fab_save, R.string.sponsor_feeds_unsaved}, {R.id.fab_share, R.string.sponsor_feeds_share}}) {
            click(main, a[0]);
            assertEquals(str(a[1]), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

/*
 * Tests SettingsView, the menu with four tabs and a speciality checklist, placed on a running
 * MainActivity that is signed in. One long test goes through the tab highlighting, the refusals of
 * Saved and Likes when nothing is stored, a speciality load that fails and then succeeds on Retry,
 * reuse of stored specialities without a new request, and subscribing to one speciality. Loading
 * runs asynchronously and rows only exist after layout, so await() and layout() sit between the
 * steps. assertTabs compares each tab's background colour with ACTIVE or IDLE, in the order My
 * Feed, Saved, Likes, Unread.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.DataProvider;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.model.realm.SpecialityRealm;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.activity.MainActivity;
import com.brinetia.medbrief.drawer.ui.custom_view.SettingsView;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsViewTest extends BackendTestBase {

    /**
     * The background colours expected on the highlighted tab and on the others.
     */
    private static final int ACTIVE = 0xFF0D47A1, IDLE = 0xFFFFFFFF;

    @Test
    public void tabsHighlightAndSpecialitiesLoadRetryAndSubscribe() {
        // No specialities to start with, so after one subscription the back end holds only that
        // one.
        String id = backend.addSubscriber("menu@example.com", "secret1", null);
        // Signed in as LoginPresenter leaves it on success.
        App.LOGGED_IN = App.LOGIN_STATUS = true;
        UtilFunction.setNotExplore();
        UtilFunction.setLoggedIn();
        new LoginProvider().saveData(new Gson().fromJson(
                "{\"error\":0,\"id\":\"" + id + "\",\"email\":\"menu@example.com\"}", LoginResponse.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        SettingsView menu = new SettingsView(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(menu);
        assertTabs(menu, ACTIVE, IDLE, IDLE, IDLE);

        // Saved and Likes refuse when nothing is stored, and keep the highlight.
        menu.findViewById(R.id.btnSaved).performClick();
        assertEquals(main.getString(R.string.saved_feeds_not_found), ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.btnLikes).performClick();
        assertEquals(main.getString(R.string.liked_feeds_not_found), ShadowToast.getTextOfLatestToast());
        assertTabs(menu, ACTIVE, IDLE, IDLE, IDLE);

        Feeds saved = new Feeds();
        saved.setId("101");
        saved.setDesc("<p>Kept for later</p>");
        FeedsProvider feeds = new FeedsProvider();
        feeds.saveFeeds(saved);
        // The feed has to be both stored and marked saved before the Saved tab will switch and
        // show it.
        feeds.markFeedsAsSaved(saved);
        menu.findViewById(R.id.btnSaved).performClick();
        settle();
        assertTabs(menu, IDLE, ACTIVE, IDLE, IDLE);
        assertEquals("Saved", ((TextView) main.findViewById(R.id.tvToolbarTitle)).getText().toString());
        // The holder now has only the one saved feed.
        assertEquals(1, FeedsHolder.getHolder().getFeedsSize());

        feeds.markFeedsAsLike(saved);
        menu.findViewById(R.id.btnLikes).performClick();
        settle();
        assertTabs(menu, IDLE, IDLE, ACTIVE, IDLE);

        menu.findViewById(R.id.btnUnread).performClick();
        // Unread and My Feed switch at once, without the stored check that Saved and Likes make.
        assertTabs(menu, IDLE, IDLE, IDLE, ACTIVE);
        menu.findViewById(R.id.btnMyFeed).performClick();
        assertTabs(menu, ACTIVE, IDLE, IDLE, IDLE);

        // Nothing stored and the back end unreachable: the loader offers Retry.
        String url = backend.baseUrl();
        System.setProperty("medbrief.baseUrl", "http://127.0.0.1:1/portal/api/");
        // Nothing is stored and nothing listens on port 1, so this load fails.
        menu.initRecyclerView();
        View retry = menu.findViewById(R.id.btnRetry);
        RecyclerView list = menu.findViewById(R.id.list_checklist);
        await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, retry.getVisibility());

        System.setProperty("medbrief.baseUrl", url);
        retry.performClick();
        await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, menu.findViewById(R.id.ffLoaderWrapper).getVisibility());
        // Four specialities are shown in the list, and the same four are written to Realm.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, DataProvider.getProvider().getRealm().where(SpecialityRealm.class).findAll().size());

        // Stored specialities are shown without asking the back end again.
        int calls = backend.calls().size();
        SettingsView again = new SettingsView(main);
        again.initRecyclerView();
        assertEquals(4, ((RecyclerView) again.findViewById(R.id.list_checklist)).getAdapter().getItemCount());
        assertEquals(calls, backend.calls().size());

        // Checking Neurology subscribes, marks it selected, and reloads the list and the feeds from page 1.
        layout(menu);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Neurology", ((TextView) row.findViewById(R.id.tv_checklist)).getText().toString());
        int before = backend.calls().size();
        row.findViewById(R.id.cb_checklist).performClick();
        // Waits until a feed-list request appears among the calls made after the click.
        await(() -> backend.calls().subList(before, backend.calls().size()).toString().contains("news/all/id/"));
        assertEquals("2", backend.subscriber(id).get("speciality_ids"));
        // The stored row for id "2" now has selected set to 1.
        assertEquals(1, DataProvider.getProvider().getRealm().where(SpecialityRealm.class)
                .equalTo("id", "2").findFirst().getSelected());
        layout(menu);
        assertTrue(((android.widget.CheckBox) list.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.cb_checklist)).isChecked());
        String after = backend.calls().subList(before, backend.calls().size()).toString();
        // The pattern requires the subscribe call to come before the request for page 1 of this
        // subscriber's news.
        assertTrue(after, after.matches(".*subscribe.*news/all/id/" + id + "/p/1/.*"));
    }

    private static void await(java.util.function.BooleanSupplier done) {
        // At most 10 settle() rounds. It asserts nothing itself, so callers check the condition
        // afterwards.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) settle();
    }

    private static void layout(View v) {
        // A fixed 1080×1920 size with EXACTLY specs, so the result doesn't depend on the view's
        // own layout parameters.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static void assertTabs(SettingsView menu, int... colours) {
        int[] ids = {R.id.view_feed, R.id.view_save, R.id.view_my_likes, R.id.view_unread};
        for (int i = 0; i < ids.length; i++) {
            // The cast assumes each tab's background is a plain ColorDrawable.
            assertEquals("tab " + i, colours[i],
                    ((ColorDrawable) menu.findViewById(ids[i]).getBackground()).getColor());
        }
    }
}

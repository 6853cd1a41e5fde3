/*
 * Tests the sync of feed history: likes, unlikes, shares and reads are written on the device as
 * SyncData rows, and launching SplashActivity runs a job that sends them to the back end. rows()
 * turns each row into "type:id:status", and await() polls, with real sleeps, until a condition
 * holds, because the job runs off the main thread. In the tests' assertions rows start at status 0
 * and reach 2 once sent. A client error leaves every row at 0, and no later group is sent.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brinetia.medbrief.drawer.model.provider.DataProvider;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.model.realm.SyncData;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.network.response_model.feeds.News;
import com.brinetia.medbrief.drawer.ui.activity.SplashActivity;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class SyncTest extends BackendTestBase {

    /** Signed in as LoginPresenter leaves it: LoginRealm stored, UserDetail registered. */
    private String signIn() {
        String id = backend.addSubscriber("sync@medbrief.example", "secret12", "1,2");
        // Only the id is filled in, which is enough for the sync to send history under this
        // subscriber.
        new LoginProvider().saveData(new Gson().fromJson("{\"error\":0,\"id\":\"" + id + "\"}", LoginResponse.class));
        return id;
    }

    /** Toggles the like of a stored feed, as the FAB's like does. */
    private static void like(String id) {
        FeedsProvider provider = new FeedsProvider();
        // The feed is stored only when missing, so a second call toggles the same stored feed
        // instead of saving it again.
        if (provider.loadAllFeeds().stream().noneMatch(f -> f.getId().equals(id))) {
            News news = new News();
            news.setId(id);
            provider.saveFeeds(news, "");
        }
        Feeds feeds = new Feeds();
        feeds.setId(id);
        provider.markFeedsAsLike(feeds);
    }

    /** Each SyncData row as "type:feedsId:status". */
    private static List<String> rows() {
        List<String> l = new ArrayList<>();
        for (SyncData d : DataProvider.getProvider().getRealm().where(SyncData.class).findAll()) {
            l.add(d.getType() + ":" + d.getId() + ":" + d.getStatus());
        }
        return l;
    }

    private static boolean allRows(int status) {
        return rows().stream().allMatch(r -> r.endsWith(":" + status));
    }

    /** Bounded poll: the JobManager runs the job on its own threads. */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Each round runs the main looper's pending tasks and then sleeps 50 ms, so the wait
            // is at most about 10 s. The final assertion prints the rows if time runs out.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(rows().toString(), done.getAsBoolean());
    }

    private long calls(String path) {
        // Matches on the end of each recorded call, so the caller passes the trailing part of the
        // path.
        return backend.calls().stream().filter(c -> c.endsWith(path)).count();
    }

    @Test
    public void rowsOfEachTypeGoInOneCallAndEveryRowOfAFeedCompletes() {
        String id = signIn();
        like("101");
        like("101"); // unlike: a second row for the same feed
        like("103");
        FeedsProvider provider = new FeedsProvider();
        provider.feedsShared("104");
        provider.feedsShared("105");
        provider.markFeedsAsRead("101");
        provider.markFeedsAsRead("106");
        UserDetail.clearDetail(); // the next launch is a new process

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Seven rows: like, unlike and like for 101 and 103, two shares and two reads. Every one
        // must reach status 2.
        await(() -> rows().size() == 7 && allRows(2));

        assertEquals(Arrays.asList("101", "103"), backend.history(1).get(id));
        assertEquals(Arrays.asList("104", "105"), backend.history(2).get(id));
        assertEquals(Arrays.asList("101", "106"), backend.history(3).get(id));
        assertEquals(Arrays.asList("101"), backend.dislikes().get(id));
        // Three history calls, one each for likes, shares and reads, plus a single dislike call
        // for the unlike.
        assertEquals(3, calls("subscribers/adduserhistory/format/json"));
        assertEquals(1, calls("subscribers/dislike/format/json"));

        // Completed rows are not sent again at the launch after.
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        // The count is unchanged after a second launch, so rows at status 2 are skipped.
        assertEquals(3, calls("subscribers/adduserhistory/format/json"));

        // Liked again after its like was sent: the like is sent again.
        like("103");
        like("103");
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> rows().size() == 8 && allRows(2));
        // 103 reaches the back end once more as a like and once as an unlike.
        assertEquals(Arrays.asList("101", "103", "103"), backend.history(1).get(id));
        assertEquals(Arrays.asList("101", "103"), backend.dislikes().get(id));
    }

    @Test
    public void aStoredFeedSavedAgainIsUpdatedAndAnUnstoredFeedCanBeLiked() {
        FeedsProvider provider = new FeedsProvider();
        Feeds feeds = new Feeds();
        feeds.setId("107");
        feeds.setTitle("old");
        provider.saveFeeds(feeds);
        feeds.setTitle("new");
        provider.saveFeeds(feeds);
        // Saving an id that is already stored replaces its title and doesn't add a second feed.
        assertEquals("new", provider.loadAllFeeds().get(0).getTitle());

        Feeds unstored = new Feeds();
        unstored.setId("108");
        provider.markFeedsAsLike(unstored);
        provider.markFeedsAsLike(unstored);
        // A feed that was never stored can still be liked and unliked. Its two rows stay at 0
        // because no sync has run.
        assertEquals(Arrays.asList("1:108:0", "4:108:0"), rows());
    }

    @Test
    public void clientErrorCancelsTheJobAndSetsRowsBackToNotSynced() {
        signIn();
        like("101");
        new FeedsProvider().markFeedsAsRead("102");
        // "gone/" added to the base path makes the back end answer the first request with a 404.
        System.setProperty("medbrief.baseUrl", backend.baseUrl() + "gone/");

        Robolectric.buildActivity(SplashActivity.class).setup();
        String path = "gone/subscribers/adduserhistory/format/json";
        await(() -> calls(path) == 1 && allRows(0));
        settle();

        assertEquals(1, calls(path)); // the 404 cancelled the job: no retry, no later group
        // Both rows are back at 0. The read row was never sent, because the job stopped after the
        // first group failed.
        assertEquals(Arrays.asList("1:101:0", "3:102:0"), rows());
    }
}

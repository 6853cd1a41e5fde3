package com.brinetia.medbrief;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.application.common.executor.ExecutorModule;
import com.application.common.executor.ThreadExecutor;
import com.application.common.util.AppConfigure;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.presenter.interactor.FeedsInteractor;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Starts the back-end stand-in for each test and points the app at it. The app's static state
 * lives on from one test to the next (Robolectric keeps the classes loaded), so it is reset here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        System.setProperty("medbrief.baseUrl", backend.baseUrl());
        AppConfigure.imageBaseUrl = backend.baseUrl() + "images/";
        FeedsInteractor.pageNo = 0;
        UserDetail.clearDetail();
        App.LOGGED_IN = App.LOGIN_STATUS = App.EXPLORING = false;
        App.setNotificationId(null);
        try {
            // ButterKnife ignores clicks until its last click's posted runnable runs, and a test
            // may have ended before that.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (String list : new String[]{"feeds", "listeners", "listenersList"}) {
            try {
                java.lang.reflect.Field field = FeedsHolder.class.getDeclaredField(list);
                field.setAccessible(true);
                ((java.util.List<?>) field.get(FeedsHolder.getHolder())).clear();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper for at least 1.5 s, and on until the interactors' worker threads are
     * done and their answers have been posted and handled (15 s at most).
     */
    protected static void settle() {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (i >= 30 && workersIdle() && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Waits, without running the main looper, until the worker thread has put feeds in the holder:
     * a pager laid out while they are being added may build a feed page where a sponsor page
     * then stands.
     */
    protected static void awaitFeeds() {
        for (int i = 0; i < 200 && FeedsHolder.getHolder().getFeedsSize() == 0; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static boolean workersIdle() {
        try {
            ExecutorModule module = ExecutorModule.provideExecutor();
            java.lang.reflect.Field single = ExecutorModule.class.getDeclaredField("singleService");
            java.lang.reflect.Field executor = ExecutorModule.class.getDeclaredField("executor");
            java.lang.reflect.Field pool = ThreadExecutor.class.getDeclaredField("mThreadPoolExecutor");
            single.setAccessible(true);
            executor.setAccessible(true);
            pool.setAccessible(true);
            // Work queued earlier on the single thread is done once this marker has run.
            ((ExecutorService) single.get(module)).submit(() -> { }).get(10, TimeUnit.SECONDS);
            ThreadPoolExecutor threads = (ThreadPoolExecutor) pool.get(executor.get(module));
            return threads.getActiveCount() == 0 && threads.getQueue().isEmpty();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }
}

package com.application.common.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * This class makes sure that the runnable we provide will be run on the main UI thread.
 */
public class MainThreadImpl implements MainThread {

    private Handler mHandler;

    public MainThreadImpl() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Runs the runnable on the main thread after time milliseconds.
     */
    public void delayWork(Runnable runnable, long time) {
        mHandler.postDelayed(runnable, time);
    }
}

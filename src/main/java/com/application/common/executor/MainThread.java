package com.application.common.executor;

/**
 * This class simply represents the main UI thread. The main UI thread may be represented differently
 * depending on the platform used. In an Android environment, when this MainThread interface is implemented, the implementing class will represent the Android main thread.
 *
 */
public interface MainThread {

    /**
     * Make the passed runnable execute on the main android thread as soon as possible.
     *
     * @param runnable Runnable to run.
     */
    void post(Runnable runnable);
}

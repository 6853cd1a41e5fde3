package com.application.common.executor;

/**
 * This is an executor interface that will execute any interactor implementation.
 */
public interface Executor {

    /**
     * This method should call the interactor's run method, thus starting the interactor
     * execution. The implementation of this method is responsible for running the interactor's
     * execution on a background thread.
     *
     * @param interactorToRun An interactor to run.
     */
    void run(final Interactor interactorToRun);
}

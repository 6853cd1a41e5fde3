package com.application.common.executor;

/**
 * This is a base interactor class to abstract all use cases. All use cases should
 * implement this interface.
 *
 */
public interface Interactor {

    void run();
}

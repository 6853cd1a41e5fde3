/*
 * Reports an operation's outcome as an untyped result or an untyped error object.
 */
package com.application.common.callback;

public interface ResponseHandler {

    void onSuccess(Object result);

    void onError(Object error);
}

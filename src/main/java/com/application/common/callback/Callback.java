/*
 * Delivers a typed result on success, or an error signal without detail.
 */
package com.application.common.callback;

public interface Callback<T> {

    void onSuccess(T object);

    void onError();
}

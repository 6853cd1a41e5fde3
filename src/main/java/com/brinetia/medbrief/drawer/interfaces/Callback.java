/*
 * Declares success and failure callbacks that carry no result value.
 */
package com.brinetia.medbrief.drawer.interfaces;

public interface Callback {

    public void onSuccess();
    public void onFailure();
}

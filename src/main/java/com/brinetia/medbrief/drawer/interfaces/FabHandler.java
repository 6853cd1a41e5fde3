/*
 * Declares one no-argument callback method for implementers to run.
 */
package com.brinetia.medbrief.drawer.interfaces;

public interface FabHandler {

    public void callback();
}

/*
 * Declares callbacks for feeds being added and for feeds being removed.
 */
package com.brinetia.medbrief.drawer.model;

public interface NewFeedsListener {

    public void onFeedsAdded();
    public void onFeedsRemoved();
    
}

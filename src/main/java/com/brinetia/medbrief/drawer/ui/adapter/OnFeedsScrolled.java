/*
 * Callback fired with the index of the feed page that just became visible.
 */
package com.brinetia.medbrief.drawer.ui.adapter;

public interface OnFeedsScrolled {

    void onFeedVisible(int position);

}

/*
 * Reacts to a feed page becoming visible by marking an unread feed as read, both in memory and
 * through FeedsProvider. When the visible feed is the fifth from the last one held, it runs a
 * FeedsInteractor on the single-thread executor to load more. The interactor reports to the
 * callback given through setCallback.
 */
package com.brinetia.medbrief.drawer.ui.adapter;

import com.application.common.callback.Callback;
import com.application.common.executor.ExecutorModule;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.network.response_model.feeds.FeedsGson;
import com.brinetia.medbrief.drawer.presenter.interactor.FeedsInteractor;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;

public class FeedsScrollHandler implements OnFeedsScrolled {

    Callback<FeedsGson> callback;

    public void setCallback(Callback<FeedsGson> callback) {
        this.callback = callback;
    }

    @Override
    public void onFeedVisible(int position) {
        Feeds feeds = FeedsHolder.getHolder().getFeed(position);
        if (feeds != null) {
            FeedsProvider provider = new FeedsProvider();
            // The in-memory flag flips first, so coming back to the page doesn't call
            // markFeedsAsRead again.
            if(feeds.getRead() == 0) {
                feeds.setRead(1);
                provider.markFeedsAsRead(feeds.getId());
            }

            // An exact match rather than >=: with 20 feeds only position 15 starts a load, and
            // each new size moves that trigger point.
            if(position == FeedsHolder.getHolder().getFeedsSize() - 5) {
                FeedsInteractor interactor = new FeedsInteractor();
                interactor.setCallback(callback);
                ExecutorModule.provideExecutor().submitTaskOnSingleThread(interactor);
            }
        }
    }

}

/*
 * Shows one feed at a fixed position from the shared FeedsHolder and updates the view when the
 * holder reports new feeds. onAttach registers this presenter as a listener and shows either the
 * stored feed or a loading state. onFeedsAdded fills the view once data arrives. onDetach must be
 * called to unregister the listener.
 */
package com.brinetia.medbrief.drawer.presenter;

import com.application.common.presenter.Presenter;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.NewFeedsListener;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;

/**
 * This presenter will provide list of Feeds.
 */

public class FeedsPresenter extends Presenter implements Presenter.ViewLifecycle, NewFeedsListener {
    FeedsHolder holder = FeedsHolder.getHolder();
    TalkToView view;
    int position;

    public FeedsPresenter(int position, TalkToView view) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * The parameter shadows the position field. A null entry and an index past the end both show
     * loading and return null, so callers must handle null.
     */
    public Feeds getFeeds(int position) {
        Feeds feeds;
        try {
            feeds = holder.getFeed(position);
            if (feeds == null) {
                view.showLoading();
            }
        } catch (IndexOutOfBoundsException e) {
            feeds = null;
            view.showLoading();
        }
        return feeds;
    }

    @Override
    public void onAttach() {
        FeedsHolder.getHolder().addFeedsChangeListener(this);
        Feeds feeds = holder.getFeed(position);
        if (feeds != null) {
            view.loadFeeds(feeds);
        } else {
            view.showLoading();
        }
    }

    @Override
    public void onDetach() {
        FeedsHolder.getHolder().removeFeedsChangeListener(this);
    }

    /**
     * Called after the holder gains feeds; the feed at this presenter's position is fetched again
     * and passed to the view, whatever the holder returns.
     */
    @Override
    public void onFeedsAdded() {
        view.hideLoading();
        Feeds feeds = holder.getFeed(position);
        view.loadFeeds(feeds);
    }

    @Override
    public void onFeedsRemoved() {
    }

    /**
     * Its a View interface which we need to implement in FeedsPresenter view
     */
    public interface TalkToView {
        void loadFeeds(Feeds feeds);

        void showLoading();

        void hideLoading();

        void showError(String error);

        void addFeeds(String feedsId);
    }
}

/*
 * Handles drawer menu choices that swap the list shown in the feed pager. The saved and liked
 * choices load local lists from FeedsProvider into the shared FeedsHolder. The "my feeds" and
 * refresh choices clear the holder and reset FeedsInteractor's static pageNo to 0 before
 * reloading. Screen changes go through SettingsCallback, which must be set before any click method
 * runs.
 */
package com.brinetia.medbrief.drawer.presenter;

import com.application.common.presenter.Presenter;
import com.application.common.ui.ToastUtil;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.presenter.interactor.FeedsInteractor;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;

import java.util.List;

public class SettingsPresenter  extends Presenter implements Presenter.ViewLifecycle {
    SettingsCallback callback;

    public void setCallback(SettingsCallback callback) {
        this.callback = callback;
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

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    /**
     * With no saved feeds only a toast is shown; the holder and the toolbar are left untouched and
     * false is returned, so the caller can stay on the current screen.
     */
    public boolean saveFeedsClicked(){
        boolean isFeedsSaved = false;
        FeedsProvider provider = new FeedsProvider();
        List<Feeds> savedFeedsList = provider.loadSavedFeeds();
        if (savedFeedsList.size() > 0) {
            isFeedsSaved=true;
            FeedsHolder.getHolder().newFeeds(savedFeedsList);
            callback.changeToolbar(App.getStringFromResource(R.string.saved));
            callback.moveToFeedsView();
        } else {
            ToastUtil.showShortToast(App.getContext(), R.string.saved_feeds_not_found);
        }
        return isFeedsSaved;
    }

    /**
     * The holder is cleared and pageNo set to 0 before refreshFeeds is asked of the holder. Unlike
     * refreshFeeds below, this shows the empty loading view and switches to the feeds screen
     * instead of calling loadFeeds.
     */
    public void myFeedsClicked(){
        FeedsHolder.getHolder().clearFeeds();
        FeedsInteractor.pageNo = 0;
        FeedsHolder.getHolder().refreshFeeds();
        callback.addLoadingView();
        callback.moveToFeedsView();
    }

    /**
     * Mirrors saveFeedsClicked with the liked list, the "liked" toolbar title and its own
     * not-found toast.
     */
    public boolean likebtnClicked(){
        boolean isLikeFeedsFound = false;
        FeedsProvider provider = new FeedsProvider();
        List<Feeds> likedfeedsList = provider.loadLikedFeeds();
        if (likedfeedsList.size() > 0) {
            isLikeFeedsFound  = true;
            FeedsHolder.getHolder().newFeeds(likedfeedsList);
            callback.changeToolbar(App.getStringFromResource(R.string.liked));
            callback.moveToFeedsView();
        } else {
            ToastUtil.showShortToast(App.getContext(), R.string.liked_feeds_not_found);
        }
        return isLikeFeedsFound;
    }

    /**
     * Only retitles the toolbar and scrolls to the top; no feeds are loaded or cleared.
     */
    public void unreadClicked(){
        callback.changeToolbar(App.getStringFromResource(R.string.feeds));
        callback.moveToTop();
    }

    public void refreshFeeds(){
        FeedsHolder.getHolder().clearFeeds();
        FeedsInteractor.pageNo = 0;
        callback.loadFeeds();
    }

    public interface View {

    }

    /**
     * moveToCurrentFeeds and closeActivity are part of the contract but are never called by this
     * presenter.
     */
    public interface SettingsCallback {
        void loadFeeds();

        void moveToFeedsView();

        void addLoadingView();

        void moveToTop();

        void changeToolbar(String title);

        void moveToCurrentFeeds();

        void closeActivity();

    }
}

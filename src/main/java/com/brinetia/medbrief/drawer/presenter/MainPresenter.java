/*
 * Drives the feed pager screen. Feeds come either from the network, through FeedsInteractor
 * submitted with submitTaskOnSingleThread, or from the FeedsHolder cache, and the attached View is
 * told how many pages to show. A listener registered in initialize resets the view to zero items
 * whenever FeedsHolder reports a change. FAB clicks act on the feed at the view's current page:
 * they first check registration through LoginProvider, then like, save, share, request full-text
 * access by email, or scroll. Interactor callbacks post their view updates back to the UI thread,
 * and setView must be called before any loading or click method because most paths use view
 * without a null check.
 */
package com.brinetia.medbrief.drawer.presenter;

import android.text.Html;

import com.application.common.callback.Callback;
import com.application.common.executor.ExecutorModule;
import com.application.common.presenter.Presenter;
import com.application.common.ui.ToastUtil;
import com.application.common.util.StringUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.model.provider.FeedsProvider;
import com.brinetia.medbrief.drawer.model.provider.LoginProvider;
import com.brinetia.medbrief.drawer.network.response_model.LoginResponse;
import com.brinetia.medbrief.drawer.network.response_model.feeds.FeedsGson;
import com.brinetia.medbrief.drawer.network.response_model.feeds.News;
import com.brinetia.medbrief.drawer.presenter.interactor.FeedsInteractor;
import com.brinetia.medbrief.drawer.presenter.interactor.SendEmailInteractor;
import com.brinetia.medbrief.drawer.presenter.interactor.SubscriberDetailInteractor;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.notification.NotificationCreator;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.brinetia.medbrief.drawer.ui.pojo.UserDetail;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends Presenter implements android.view.View.OnClickListener {

    /**
     * The single attached screen, set by setView. Only the login branch of onClick and the
     * sendEmailRequest paths guard it against null; every other path dereferences it directly.
     */
    View view;


    public void setView(View view) {
        this.view = view;
    }

    /**
     * The progress view is shown first so the screen gives feedback while requestFeeds waits on
     * its interactor.
     */
    public void loadFeeds() {
        view.loadProgressView();
        requestFeeds();
    }

    /**
     * A null or empty id means no particular feed was asked for, so a fresh network load runs; any
     * other id reorders the cached list around that feed instead.
     */
    public void loadFeeds(String feedsId) {
        if (StringUtils.isNullOrEmpty(feedsId)) {
            loadFeeds();
        } else {
            loadCachedFeeds(feedsId);
        }
    }

    /**
     * No callback is attached, so nothing comes back to this presenter or the view from this
     * request.
     */
    public void fetchSubscriptionDetail() {
        ExecutorModule.provideExecutor().submitTask(new SubscriberDetailInteractor());
    }

    /**
     * The view gets the cached size even when it is zero; the return value tells the caller
     * whether anything was cached.
     */
    public boolean loadCachedFeeds() {
        List<Feeds> list = FeedsHolder.getHolder().loadCachedFeeds();
        view.loadView(list.size());
        return list.size() > 0;
    }

    /**
     * The notification's News is wrapped as a one-element feed list, and its id is recorded in App
     * before the list is handed to FeedsHolder.
     */
    public void loadFromNotification(final News news) {
        List<Feeds> feeds = new ArrayList<>();
        feeds.add(UtilFunction.createFeedsObject(news));
        App.setNotificationId(news.getId());
        FeedsHolder.getHolder().feedsFronNotification(feeds);
    }

    /**
     * Moves the feed whose id equals feedsId to index 0 so the pager opens on it. With ids [a, b,
     * c] and feedsId "c", the list becomes [c, a, b] and true goes to the view. With no match, the
     * order stays as it was and false is passed. Only the first match is moved.
     */
    public boolean loadCachedFeeds(String feedsId) {
        List<Feeds> list = FeedsHolder.getHolder().loadCachedFeeds();
        boolean feedsPositionFound = false;
        if (StringUtils.isNullOrEmpty(feedsId)) {
            view.loadView(list.size());
        } else {
            // Move the requested feed to the front of the list
            for (int i = 0; i < list.size(); i++) {
                Feeds feeds = list.get(i);
                if ((feeds.getId() != null) && feeds.getId().equals(feedsId)) {
                    // The feed is removed by object and reinserted at the front, and the break
                    // right after stops the loop from walking indices that have just shifted.
                    list.remove(feeds);
                    list.add(0, feeds);
                    feedsPositionFound = true;
                    break;
                }
            }
            view.loadView(list.size(), feedsPositionFound);
        }
        // The result depends only on whether the list has entries, not on whether the id was
        // found.
        return list.size() > 0;
    }

    /**
     * On success the view receives the number of News items in the response; on failure a
     * network-error toast is shown. Both branches are posted to the UI thread because they touch
     * views.
     */
    public void requestFeeds() {
        FeedsInteractor interactor = new FeedsInteractor();
        interactor.setCallback(new Callback<FeedsGson>() {
            @Override
            public void onSuccess(final FeedsGson feeds) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.loadView(feeds.getNews().size());
                    }
                });

            }

            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast(App.getContext(), R.string.network_error);
                    }
                });
            }
        });
        ExecutorModule.provideExecutor().submitTaskOnSingleThread(interactor);
    }

    public boolean isFeedsCached() {
        return true;
    }

    /**
     * Any feed change that FeedsHolder reports to this listener resets the pager through
     * addLoadingView.
     */
    @Override
    public void initialize() {
        fetchSubscriptionDetail();
        FeedsHolder.getHolder().addAdapter(new FeedsHolder.FeedsRefreshListener() {
            @Override
            public void feedsChanged(Object feedsModel) {
                addLoadingView();
            }
        });
    }

    /**
     * Passing zero to loadView leaves the pager with no feed pages.
     */
    public void addLoadingView() {
        view.loadView(0);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Clears the shared FeedsHolder singleton, so its feeds are gone for any other user of the
     * holder as well.
     */
    public void onDestroy() {
        FeedsHolder.getHolder().clearFeeds();
    }

    /**
     * Builds a News item from fixed literal fields and, only when
     * UtilFunction.wantToShowNotification allows it, posts it as a local notification. The HTML
     * description is flattened to plain text with Html.fromHtml for the notification body, while
     * the News object keeps the HTML.
     */
    public void createDummyNotification() {
        News news = new News();
        news.setCreatedAt("2017-12-16 03:48:38");
        news.setIsPublished("1");
        news.setId("403");
        news.setImageUrl("402.jpg");
        news.setMoreInfo("Lancet Diabetes Endocrinol. 2017 Dec 5");
        news.setUpdatedAt("2017-12-16 03:18:38");
        news.setSpecialityIds("2,6");
        news.setViewCount("0");
        news.setStatus("1");
        news.setTitle("GLP-1 agonists improve CV health in type 2 diabetes");
        news.setDescription("<div style=\"font-family: Arial, 'Helvetica', sans-serif; font-size: 13px; color: #666666;\">\r\n" +
                "<div style=\"font-family: Arial, 'Helvetica', sans-serif; font-size: 13px; color: #666666;\">\r\n" +
                "<p><strong> DIABETES: </strong> The diabetes drug class, glucagon-like peptide-1 (GLP-1) receptor agonists have positive CV health outcomes without major safety concerns, according to a recent meta-analysis published in the Lancet. The analysis suggests that drugs in this class can reduce three-point major adverse CV events, CV mortality, and all-cause mortality risk. The favourable risk-benefit balance overall, allows for individualisation of therapy as per patient needs.</p>\r\n" +
                "</div>\r\n" +
                "</div>");
        news.setLike("0");

        if (UtilFunction.wantToShowNotification()) {
            NotificationCreator creator = new NotificationCreator(App.getContext());
            creator.buildNotification(news.getTitle(), Html.fromHtml(news.getDescription()).toString(), news);
        }
    }

    /**
     * Routes UI work in requestFeeds through the shared executor's UI-thread runner.
     */
    public void runOnUiThread(Runnable runnable) {
        ExecutorModule.provideExecutor().runOnUiThread(runnable);
    }

    /**
     * The current page's feed is read before the login check. An unregistered user is asked to log
     * in whichever button was pressed, and a null feed makes the click do nothing, including no
     * menu collapse.
     */
    @Override
    public void onClick(android.view.View v) {
        Feeds feeds = FeedsHolder.getHolder().getFeed(view.getCurrentPagePos());
        if (!checkIfLoggedIn()) {
            if (view != null) {
                view.requestUserToLogin();
            }
        } else {
            if (feeds != null) {
                FeedsProvider provider = new FeedsProvider();
                switch (v.getId()) {
                    case R.id.fab_like:
                        // Sponsored feeds cannot be liked or saved; the early return also skips
                        // fabMenuCollapse, so the menu stays open.
                        if (feeds.getType() == Feeds.Type.SPONSOR) {
                            ToastUtil.showShortToast(App.getContext(), R.string.sponsor_feeds_like);
                            return;
                        }
                        provider.markFeedsAsLike(feeds);
                        break;
                    case R.id.fab_save:
                        if (feeds.getType() == Feeds.Type.SPONSOR) {
                            ToastUtil.showShortToast(App.getContext(), R.string.sponsor_feeds_unsaved);
                            return;
                        }
                        provider.markFeedsAsSaved(feeds);
                        break;
                    case R.id.fab_share:
                        // Sponsored feeds can still be shared, but the share is not recorded with
                        // the provider.
                        if (feeds.getType() != Feeds.Type.SPONSOR)
                            provider.feedsShared(feeds.getId());
                        view.share();
                        break;
                    case R.id.fab_requestAccess:
                        // A value of 0 is taken as "not yet sent". The feed is marked and
                        // persisted before the email goes out, so a later tap finds a non-zero
                        // value and gets the already-sent toast instead.
                        int isRequestSent = provider.isRequestSent(feeds);
                        if (isRequestSent == 0) {
                            feeds.setFullTextAccessSent(1);
                            provider.markFeedsAsRequestSent(feeds);
                            sendEmailRequest(feeds.getId(), UserDetail.getInstance().getSubscriptionId());
                        } else {
                            ToastUtil.showShortToast(App.getContext(), R.string.request_access_sent);
                        }
                        break;
                    case R.id.fab_fulltext:
                        view.moveToTop();
                        break;
                }
                // Reached by every case that breaks, and also by a click whose id matches no case.
                view.fabMenuCollapse();
            }
        }

    }

    /**
     * A new LoginProvider is created on each call, so the registration state is read fresh on
     * every click.
     */
    public boolean checkIfLoggedIn() {
        LoginProvider provider = new LoginProvider();
        return provider.isRegistered();
    }

    /**
     * Loading is shown before submission, and both callbacks hide it and report to the view on the
     * UI thread, each guarded against a null view. Success passes the server message; failure
     * passes the network_error string.
     */
    public void sendEmailRequest(String id, String subscriptionId) {
        if (view != null) {
            view.showLoading();
        }
        SendEmailInteractor interactor = new SendEmailInteractor();
        interactor.setId(id);
        interactor.setSubscriberId(subscriptionId);
        interactor.setCallback(new Callback<LoginResponse>() {
            @Override
            public void onSuccess(final LoginResponse callback) {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.hideLoading();
                            view.sendEmailSuccess(callback.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onError() {
                ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.hideLoading();
                            view.sendEmailError(App.getStringFromResource(R.string.network_error));
                        }
                    }
                });
            }
        });
        ExecutorModule.provideExecutor().submitTask(interactor);
    }


    /**
     * Screen contract; the two loadView overloads differ in whether the caller reports finding a
     * requested feed.
     */
    public interface View {
        void loadView(int size);

        void loadProgressView();

        void loadView(int size, boolean feedsPositionFound);

        void moveToTop();

        void requestUserToLogin();

        void fabMenuCollapse();

        void share();

        int getCurrentPagePos();

        void sendEmailSuccess(String message);

        void sendEmailError(String message);

        void showLoading();

        void hideLoading();
    }
}

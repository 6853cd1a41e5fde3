/*
 * Shows a full-screen sponsor image for one pager position. The constructor inflates the ad
 * layout, binds imvLogo and creates a FeedsPresenter for its position. On attach the presenter is
 * attached and the feed for that position, if any, is drawn; on detach the presenter is detached.
 * loadFeeds hides the logo for an empty image URL and otherwise loads an adjusted URL.
 */
package com.brinetia.medbrief.drawer.ui.custom_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.application.common.util.PrintUtil;
import com.application.common.util.StringUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.presenter.FeedsPresenter;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.brinetia.medbrief.drawer.ui.utils.ImageLoader;

public class SponsorView extends LinearLayout implements FeedsPresenter.TalkToView {

    @BindView(R.id.imvLogo)
    ImageView imvLogo;

    FeedsCallback callback;
    int position = -1;
    String TAG = "FeedView";

    public interface FeedsCallback {
        void viewClicked();

        void openMenu();

        void moveToTop();

        void toggleToolbar();
    }

    View view;
    FeedsPresenter presenter;
    Context context;

    public SponsorView(Context context, int position) {
        super(context);
        this.context = context;
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.full_screen_ad_layout, this, true);
        ButterKnife.bind(view);
        this.position = position;
        presenter = new FeedsPresenter(position, this);
    }

    /**
     * Attaching first lets the presenter start before the feed is looked up; a null feed leaves
     * the view as inflated.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        PrintUtil.logError(TAG, " view position " + position + " attached to window.");
        presenter.onAttach();
        Feeds feeds = presenter.getFeeds(position);
        if (feeds != null) {
            loadFeeds(feeds);
        }
    }

    /**
     * Paired with onAttach so the presenter is released whenever the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        presenter.onDetach();
        PrintUtil.logError(TAG, " view position " + position + " detached to window.");
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        PrintUtil.logError(TAG, " view position " + position + " finalized.");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadFeeds(Feeds object) {
        if (object != null) {
            // Null or empty URL hides the logo instead of loading anything.
            if (StringUtils.isNullOrEmpty(object.getImageUrl())) {
                imvLogo.setVisibility(GONE);
            } else {

                // The URL needs a slash. Example: a/b/c.png splits into folder a/b and fileName
                // /c.png, keeping the slash, and becomes a/b plus the image_type string plus
                // /c.png.
                String url = object.getImageUrl();
                String folder = url.substring(0,url.lastIndexOf("/"));
                String fileName = url.substring(url.lastIndexOf("/"));
                url = folder+App.getStringFromResource(R.string.image_type)+fileName;
                ImageLoader.getLoader().loadSponsor(url, imvLogo);
            }
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void addFeeds(String id) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        PrintUtil.logDebug(TAG, " onFinishInflate ");
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        PrintUtil.logDebug(TAG, " onViewAdded ");
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        PrintUtil.logDebug(TAG, " onViewRemoved ");
    }
}

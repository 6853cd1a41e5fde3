/*
 * Renders one feed page by inflating fragment_content into itself, binding its views with
 * ButterKnife and creating a FeedsPresenter for its position. When the page is attached to a
 * window, it starts the presenter and fills the title, HTML body, image and more-info text from
 * the presenter's feed; when the page is detached, it stops the presenter. Links in the body open
 * WebActivity with the URL under the "url" extra. Lifting a finger on the page asks the context's
 * FeedsCallback to toggle the toolbar.
 */
package com.brinetia.medbrief.drawer.ui.custom_view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.application.common.util.PrintUtil;
import com.application.common.util.StringUtils;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.presenter.FeedsPresenter;
import com.brinetia.medbrief.drawer.ui.activity.WebActivity;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;
import com.brinetia.medbrief.drawer.ui.utils.ImageLoader;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class FeedView extends LinearLayout implements FeedsPresenter.TalkToView {

    @BindView(R.id.frameProgress)
    FrameLayout frameProgress;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvMoreInfo)
    TextView tvMoreInfo;

    @BindView(R.id.imvImage)
    public ImageView imvImage;

    /**
     * Stays -1 until the constructor stores the page index, which is then used for presenter
     * lookups and logging.
     */
    int position = -1;

    View view;

    FeedsCallback callback;

    String TAG = "FeedView";

    public FeedView(Context c, int position) {
        super(c);
        this.context = c;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.fragment_content, this, true);
        // With attachToRoot true, inflate returns this view itself, so ButterKnife binds the
        // @BindView fields from this view's own children.
        ButterKnife.bind(view);
        this.position = position;

        // The presenter gets this view as its TalkToView, so it can call showLoading, loadFeeds
        // and the other view methods back on it.
        presenter = new FeedsPresenter(position, this);

        // The callback is set only when the context implements FeedsCallback.
        if(c instanceof FeedsCallback) {
            callback = (FeedsCallback) c;
        }

        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every action except ACTION_UP is consumed, so the view keeps getting the rest of
                // the gesture; on lift it toggles the toolbar and reports the event as not
                // consumed.
                boolean consumed = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP :
                    consumed = false;
                    callback.toggleToolbar();
                    break;
            }

            return consumed;
            }
        });
    }

    Context context;
    FeedsPresenter presenter;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets touches reach the children, so links in tvContent get their taps.
        // Touches no child takes go to this view's own listener and onTouchEvent.
        return false;
    }

    /**
     * Follows the same rule: ACTION_UP returns false at once and skips LinearLayout's handling,
     * while every other action goes to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PrintUtil.systemPrint(" onTouchEvent touch event received is " + event.getAction() + " and the position is " + position);
        boolean b = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                b = false;
                break;
        }

        if(b)
        return super.onTouchEvent(event);
        else
            return b;
    }

    /**
     * Implemented by the hosting context; of its methods, this class calls only toggleToolbar.
     */
    public interface FeedsCallback {
        void openMenu();
        void toggleToolbar();
        void moveToTop();
        void viewClicked();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PrintUtil.logError(TAG, " view position " + position + " attached to window.");
        // Attach and load run on every re-attach, so a page that comes back into the window is
        // refilled from the presenter.
        presenter.onAttach();
        Feeds feeds = presenter.getFeeds(position);
        if (feeds != null) {
            loadFeeds(feeds);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the onAttach call in onAttachedToWindow.
        presenter.onDetach();
        PrintUtil.logError(TAG, " view position " + position + " detached to window.");
    }

    @Override
    protected void finalize() throws Throwable {
        // Only adds a log line after the superclass finalizer runs, when the collector finalizes
        // this page.
        super.finalize();
        PrintUtil.logError(TAG, " view position " + position + " finalized.");
    }

    /**
     * The presenter shows and hides the progress frame through these two methods.
     */
    @Override
    public void showLoading() {
        frameProgress.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        frameProgress.setVisibility(GONE);
    }

    @Override
    public void loadFeeds(Feeds object) {
        if (object != null) {
            // Html.fromHtml turns the description's markup into styled text, and linkifyHtml then
            // makes its links clickable through BetterLinkMovementMethod.
            tvContent.setText(Html.fromHtml(object.getDesc()));
            BetterLinkMovementMethod.linkifyHtml(tvContent).setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
                @Override
                public boolean onClick(TextView textView, String url) {
                    // Each link opens WebActivity with the link in the "url" extra, instead of the
                    // default link handling.
                    Intent i = new Intent(textView.getContext(), WebActivity.class);
                    i.putExtra("url", url);
                    textView.getContext().startActivity(i);
                    // Return true to indicate that this event has been handled, false otherwise.
                    return true;
                }
            });
            // A missing image URL hides the image; an image URL shows it again.
            if (StringUtils.isNullOrEmpty(object.getImageUrl())) {
                imvImage.setVisibility(View.GONE);
            } else {
                imvImage.setVisibility(View.VISIBLE);
                // ImageLoader fills imvImage from the feed's URL.
                ImageLoader.getLoader().load(object.getImageUrl(), imvImage);
            }
            tvTitle.setText(object.getTitle());
            tvMoreInfo.setText(object.getMoreInfo());
        }

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void addFeeds(String content) {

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

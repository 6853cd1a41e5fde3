/*
 * Supplies pages to a VerticalViewPager, one per feed in FeedsHolder, building a SponsorView for
 * sponsor feeds and a FeedView for the rest. When a page is selected, it records the current page
 * and passes the position to a FeedsScrollHandler, which may load more feeds in the background.
 * That handler reports back to this adapter's onSuccess, which moves to the UI thread and sets the
 * page count to the holder's new size. The pager arrives through setViewPager and must be set
 * before getViewAt is used.
 */
package com.brinetia.medbrief.drawer.ui.adapter;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.common.callback.Callback;
import com.application.common.executor.ExecutorModule;
import com.brinetia.medbrief.drawer.model.FeedsHolder;
import com.brinetia.medbrief.drawer.network.response_model.feeds.FeedsGson;
import com.brinetia.medbrief.drawer.ui.custom_view.FeedView;
import com.brinetia.medbrief.drawer.ui.custom_view.SponsorView;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;

import alviza.AlviZaAdapter;
import alviza.VerticalViewPager;

public class VerticalPagerAdapter extends PagerAdapter implements VerticalViewPager.OnPageChangeListener, AlviZaAdapter.Callback, Callback<FeedsGson> {

    /**
     * The page count returned by getCount; the constructor sets it, and only setChilds and
     * addChild change it.
     */
    private int mChilds;
    private Context context;
    FeedsScrollHandler feedsScrolled;
    int currentPage = 0;

    LayoutInflater inflater;


    FloatingActionButton fab;
    VerticalViewPager viewPager;

    public VerticalPagerAdapter(Context c, int childs) {
        this.context = c;
        this.mChilds = childs;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        feedsScrolled = new FeedsScrollHandler();
        feedsScrolled.setCallback(this);

    }


    public void setChilds(int childs) {
        // A count of zero is ignored, so this method never sets the pager to zero pages.
        if(childs == 0)
            return;

        this.mChilds = childs;
        notifyDataSetChanged();
    }

    public int getChild() {
        return this.mChilds;
    }

    public void addChild(int child) {
        if(child == 0)
            return;
        // A count of 1 is replaced rather than added to: 1 page plus a child of 10 gives 10, not
        // 11, while 5 plus 10 gives 15.
        if(mChilds == 1)
        {
            this.mChilds = child;
        }
        else
        {
            this.mChilds += child;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // new counts and feed types reach pages already shown.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mChilds;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = null;

        Feeds feeds = FeedsHolder.getHolder().getFeed(position);

        // A null feed falls through to a FeedView.
        if(feeds != null && feeds.getType() == Feeds.Type.SPONSOR) {

            view = new SponsorView(context, position);
            // The tag "view"+position lets getViewAt find this page later with findViewWithTag.
            view.setTag("view" + position);
            container.addView(view);
        }
        else {
            view = new FeedView(context, position);
            view.setTag("view"+position);
            container.addView(view);
        }

        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Each selection goes to the scroll handler, which may mark the feed read and start
        // loading more.
        feedsScrolled.onFeedVisible(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void moveToTop()
    {
        if(viewPager != null)
            viewPager.setCurrentItem(0, true);
    }

    @Override
    public void setViewPager(VerticalViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onSuccess(FeedsGson callback) {

        // onSuccess may arrive on the executor's worker thread, so the count update and
        // notifyDataSetChanged are posted to the UI thread.
        ExecutorModule.provideExecutor().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int size = FeedsHolder.getHolder().getFeedsSize();
                setChilds(size);
            }
        });
    }

    @Override
    public void onError() {

    }

    public View getViewAt(int position) {
        // Throws NullPointerException if setViewPager has not been called, and returns null when
        // no attached page carries that tag.
        return viewPager.findViewWithTag("view"+position);
    }

}

/*
 * Vertical pager that also serves as its own wrapper, since viewPager is simply this.
 */
package com.brinetia.medbrief.drawer.ui.custom_view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import alviza.AlviZaAdapter;
import alviza.VerticalViewPager;

public class VerticalPagerView extends  VerticalViewPager {
    VerticalViewPager viewPager;
    View view;
    public VerticalPagerView(Context context) {
        super(context);
        viewPager = this;

    }

    public void setPagerAdapter(PagerAdapter adapter){
        viewPager.setAdapter(adapter);
        // An adapter that is also a page-change listener gets registered for page events.
        if(adapter instanceof OnPageChangeListener){

            viewPager.setOnPageChangeListener((OnPageChangeListener)adapter);
            // Only an adapter that is both a listener and an AlviZaAdapter.Callback receives this
            // pager through setViewPager.
            if(adapter instanceof AlviZaAdapter.Callback){
                ((AlviZaAdapter.Callback) adapter).setViewPager(viewPager);
            }
        }

    }

    public VerticalViewPager getViewPager() {
        return viewPager;
    }
}

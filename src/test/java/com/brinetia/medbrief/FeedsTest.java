package com.brinetia.medbrief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brinetia.medbrief.drawer.ui.activity.MainActivity;
import com.brinetia.medbrief.drawer.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import alviza.VerticalViewPager;

public class FeedsTest extends BackendTestBase {

    @Test
    public void launcherOpensMainActivityWithItsPager() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = follow(splash, MainActivity.class).get();
        settle();
        VerticalViewPager pager = main.findViewById(R.id.double_viewpager);
        assertNotNull(pager.getAdapter());
        System.out.println("pages: " + pager.getAdapter().getCount());
    }
}

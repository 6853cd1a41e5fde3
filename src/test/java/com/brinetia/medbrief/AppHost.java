package com.brinetia.medbrief;

import android.widget.TextView;

import com.brinetia.medbrief.drawer.ui.activity.MainActivity;
import com.brinetia.medbrief.drawer.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import alviza.VerticalViewPager;

/**
 * Plays the host for the README's start command (not a test: surefire runs *Test classes only).
 * Starts the back-end stand-in, launches the launcher activity under Robolectric and prints the
 * feeds that the main screen's pager shows.
 */
public class AppHost extends BackendTestBase {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = follow(splash, MainActivity.class).get();
        settle();
        VerticalViewPager pager = main.findViewById(R.id.double_viewpager);
        System.out.println("MainActivity shows these feeds (the pager fetches more near the end):");
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            settle();
            TextView title = pager.findViewWithTag("view" + i).findViewById(R.id.tvTitle);
            System.out.println("  " + (i + 1) + ". " + title.getText());
        }
    }
}

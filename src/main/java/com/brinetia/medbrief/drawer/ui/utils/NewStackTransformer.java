/*
 * Stacks ViewPager pages in place instead of sliding them sideways: each page within range gets a
 * horizontal translation that cancels its scroll offset. Pages at or left of centre move up by
 * position times height. Pages up to two positions to the right stay in place but fade and shrink.
 */
package com.brinetia.medbrief.drawer.ui.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class NewStackTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        if (position <= 0f) {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position < 0 ? page.getHeight() * position : 0f);
            page.setAlpha(1 - position);
        } else if (position <= 2f) {

            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position < 0 ? page.getHeight() * position : 0f);
            page.setAlpha(1 - position);

            // Shrink the page as it moves away from the center, down to 85% at one page off
            float scale = 0.85f + (1 - Math.abs(position)) * 0.15f;

            page.setScaleX(scale);
            page.setScaleY(scale);
        }

        System.out.println(" position "+position);

    }
}

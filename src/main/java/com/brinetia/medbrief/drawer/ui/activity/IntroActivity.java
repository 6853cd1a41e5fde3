/*
 * Intro carousel with four pages that share one layout but show different text, plus a page
 * indicator tied to the pager. Three buttons lead to login, sign-up, or browsing feeds without an
 * account; the first two finish this screen once the next one starts.
 */
package com.brinetia.medbrief.drawer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.brinetia.medbrief.R;
import com.brinetia.medbrief.drawer.ui.App;
import com.brinetia.medbrief.drawer.ui.utils.ActivitySwitcher;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;

public class IntroActivity extends BaseActivity {
    private int[] layouts;
    private MyViewPagerAdapter myViewPagerAdapter;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_introduction);
        // The viewPager field is used right after this call, so binding must happen here, before
        // the adapter is set.
        bind();
        // getCount returns this array's length, so the number of entries sets the page count.
        layouts = new int[]{
                R.layout.layout_intro_screen,
                R.layout.layout_intro_screen,
                R.layout.layout_intro_screen,
                R.layout.layout_intro_screen};

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setViewPager(viewPager);
    }

    @OnClick(R.id.login)
    public void goToLogin() {
        Intent i = new Intent(this, LoginActivity.class);
        // finish() below removes the intro screen, so Back from login does not return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @OnClick(R.id.signup)
    public void goToSignUp() {
        Intent i = new Intent(IntroActivity.this, RegistrationDetailsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @OnClick(R.id.explore)
    public void goToFeeds() {
        UtilFunction.saveIfExplore();
        // Copies the current value of EXPLORING into LOGIN_STATUS.
        App.LOGIN_STATUS = App.EXPLORING;
        ActivitySwitcher.switchToMainActivity(this);
    }

    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        /**
         * Indexed by page position in step with layouts; for example, position 2 inflates the
         * third layout with intro_text_3. It must have at least as many entries as layouts.
         */
        int[] strings = new int[]{R.string.intro_text_1, R.string.intro_text_2, R.string.intro_text_3, R.string.intro_text_4};

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without attaching and then added by hand; the returned view is the key the
            // pager passes back to isViewFromObject and destroyItem.
            View view = layoutInflater.inflate(layouts[position], container, false);
            TextView tvText = view.findViewById(R.id.tvText);
            tvText.setText(getResources().getString(strings[position]));
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Each page's key is its own view, so an identity check is enough.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes a page's view when the pager drops it.
            container.removeView(view);
        }
    }
}

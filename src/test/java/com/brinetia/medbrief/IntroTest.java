/*
 * Checks IntroActivity with a fresh instance set up before each test. Its pager must have four
 * pages, each with its text, and the page indicator must follow the selection. Its explore, login
 * and sign-up buttons must each start their screen.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brinetia.medbrief.drawer.ui.activity.*;
import com.brinetia.medbrief.drawer.ui.utils.UtilFunction;
import com.rd.PageIndicatorView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class IntroTest extends BackendTestBase {
    private IntroActivity intro;

    @Before
    public void start() {
        intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
    }

    @Test
    public void showsFourPagesWithTextsAndIndicator() {
        ViewPager pager = intro.findViewById(R.id.viewpager);
        PageIndicatorView indicator = intro.findViewById(R.id.pageIndicatorView);
        int[] texts = {R.string.intro_text_1, R.string.intro_text_2, R.string.intro_text_3, R.string.intro_text_4};
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, indicator.getCount());
        for (int i = 0; i < texts.length; i++) {
            pager.setCurrentItem(i, false);
            settle();
            assertEquals(i, indicator.getSelection());
            // The shown page is the child whose left edge equals the pager's scroll offset,
            // because the pager also keeps neighbouring pages as children.
            View shown = null; // the page scrolled into view
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) shown = pager.getChildAt(c);
            }
            assertEquals(intro.getString(texts[i]), ((TextView) shown.findViewById(R.id.tvText)).getText().toString());
        }
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // The three buttons are clicked on the same activity, and open reads the next started
        // intent after each click. Explore sets the explore flag, and login finishes the intro.
        assertEquals(MainActivity.class.getName(), open(R.id.explore));
        assertTrue(UtilFunction.isExplore());
        assertEquals(LoginActivity.class.getName(), open(R.id.login));
        assertTrue(intro.isFinishing());
        assertEquals(RegistrationDetailsActivity.class.getName(), open(R.id.signup));
    }

    private String open(int button) {
        intro.findViewById(button).performClick();
        settle();
        return shadowOf(intro).getNextStartedActivity().getComponent().getClassName();
    }
}

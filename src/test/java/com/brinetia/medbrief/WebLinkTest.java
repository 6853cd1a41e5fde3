/*
 * Builds a FeedView inside a running MainActivity and gives it a description that holds one link.
 * It then taps the middle of that link's text and checks that the tap starts WebActivity with the
 * link's full URL as the "url" extra. Finally it checks that WebActivity's toolbar is titled with
 * only the URL's host.
 */
package com.brinetia.medbrief;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brinetia.medbrief.drawer.ui.activity.MainActivity;
import com.brinetia.medbrief.drawer.ui.activity.WebActivity;
import com.brinetia.medbrief.drawer.ui.custom_view.FeedView;
import com.brinetia.medbrief.drawer.ui.pojo.Feeds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Native graphics: the legacy mode measures no text, so a tap can't be placed on a link. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebLinkTest extends BackendTestBase {

    @Test
    public void tappingALinkInAFeedOpensWebActivityTitledWithItsHost() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        FeedView feedView = new FeedView(main, 0);
        Feeds feeds = new Feeds();
        // The description holds a single anchor, so the span taken at index 0 below is this link.
        feeds.setDesc("<p>See <a href=\"https://journal.example/trial/7?x=1\">the trial</a> for details.</p>");
        feedView.loadFeeds(feeds);
        // An exact measure and layout give the TextView a Layout; before layout getLayout returns
        // null and no link position can be computed.
        feedView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feedView.layout(0, 0, 1080, 1920);

        // The middle of the link's text, in the feed view's coordinates.
        TextView content = feedView.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        URLSpan span = text.getSpans(0, text.length(), URLSpan.class)[0];
        // The offset halfway through the span, e.g. a span from 4 to 13 gives (4 + 13) / 2 = 8 in
        // integer division.
        int offset = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2;
        Layout layout = content.getLayout();
        int line = layout.getLineForOffset(offset);
        Rect at = new Rect();
        // An empty Rect maps the content view's own origin, so at.left and at.top become that
        // origin in the feed view's coordinates.
        feedView.offsetDescendantRectToMyCoords(content, at);
        float x = at.left + content.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = at.top + content.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        // A down then an up at the same point, 60 ms apart, make a tap rather than a drag.
        feedView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        feedView.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x, y, 0));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://journal.example/trial/7?x=1", next.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // The path "/trial/7" and the query "?x=1" are expected to be dropped from the title.
        assertEquals("journal.example", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
    }
}

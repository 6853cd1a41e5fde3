package alviza;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages vertically. Touch events reach ViewPager with x and y swapped, so a
 * vertical swipe drives its horizontal paging, and StackTransformer turns the horizontal slide
 * into a vertical one.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Reverse drawing order draws earlier pages above later ones, so the current page slides
        // up off the stack and uncovers the next one.
        setPageTransformer(true, new StackTransformer());
    }

    /**
     * Swaps the event's x and y, each scaled to the other axis. For example on a 1000 x 2000 view,
     * (100, 500) becomes (250, 200). A view not yet laid out leaves the event unchanged.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        if (width == 0 || height == 0) {
            return ev;
        }

        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swap back, so children that receive the event see their own coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}

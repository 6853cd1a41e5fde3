package alviza;

import android.view.View;

public class StackTransformer implements VerticalViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    public void transformPage(View view, float position) {

        // Pages at or left of the current one. For example, position -0.5 on a 1000px-tall page
        // gives translationY -500, sliding it up by half a page.
        if (position <= 0) {
            // Cancel the horizontal scroll and slide the page vertically instead
            view.setTranslationX(view.getWidth() * -position);
            float yPosition = position < 0 ? view.getHeight() * position : 0f;
            view.setTranslationY(yPosition);
        } else if (position <= 2) {
            // Keep the page in place underneath while it fades and shrinks
            view.setTranslationX(view.getWidth() * -(position));
            float yPosition = position < 0 ? view.getHeight() * position : 0f;
            view.setTranslationY(yPosition);
            view.setAlpha(1 - position);
            // Scale is 1.0 at position 0, 0.925 at 0.5 and 0.85 at 1. Pages beyond 2 are not
            // touched here.
            float scaleFactor = 0.85f + 0.15f * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}

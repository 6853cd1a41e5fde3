// Stand-in for PageIndicatorView by Roman Danylyk (com.rd), which no Maven repository here serves.
// A small View that draws one dot per page of a ViewPager's adapter, the current page's dot in
// another colour. setViewPager listens to the pager's page and adapter changes.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one filled dot per page of the followed ViewPager's adapter and gives the current page's
 * dot the selected colour. Unlike the library, it has no dot animations: setSelection just
 * repaints at once.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radiusPx;
    private int paddingPx;
    private int unselectedColor = Color.parseColor("#33ffffff");
    private int selectedColor = Color.WHITE;
    private int count;
    private int selection;

    private ViewPager viewPager;
    private PagerAdapter observedAdapter;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            observeAdapter(newAdapter);
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateFromPager();
        }
    };

    /**
     * This is the only constructor, while the library also offers one that takes only a Context.
     * The attrs go only to View, so piv_ layout attributes such as radius, padding or colours have
     * no effect here; the 6dp radius, 8dp gap and both colours stay fixed.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radiusPx = Math.round(6 * density);
        paddingPx = Math.round(8 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Follows the pager: one dot per page of its adapter, the current item selected. */
    public void setViewPager(@Nullable ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        viewPager = pager;
        if (pager == null) {
            observeAdapter(null);
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        pager.addOnAdapterChangeListener(adapterListener);
        observeAdapter(pager.getAdapter());
    }

    private void observeAdapter(PagerAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        updateFromPager();
    }

    private void updateFromPager() {
        int newCount = observedAdapter == null ? 0 : observedAdapter.getCount();
        int newSelection = viewPager == null ? 0 : viewPager.getCurrentItem();
        if (newCount != count) {
            count = newCount;
            requestLayout();
        }
        setSelection(newSelection);
    }

    public int getCount() { return count; }

    public int getSelection() { return selection; }

    public void setSelection(int selection) {
        if (count > 0) {
            selection = Math.max(0, Math.min(selection, count - 1));
        } else {
            selection = 0;
        }
        this.selection = selection;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = radiusPx * 2;
        int width = count == 0 ? 0 : count * diameter + (count - 1) * paddingPx;
        width += getPaddingLeft() + getPaddingRight();
        int height = diameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        int diameter = radiusPx * 2;
        int content = count * diameter + (count - 1) * paddingPx;
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + Math.max(0, (availableWidth - content) / 2f);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            float cx = left + radiusPx + i * (diameter + paddingPx);
            canvas.drawCircle(cx, cy, radiusPx, paint);
        }
    }
}

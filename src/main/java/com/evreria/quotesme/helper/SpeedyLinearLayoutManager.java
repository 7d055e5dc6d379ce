/*
 * LinearLayoutManager whose smoothScrollToPosition uses its own LinearSmoothScroller. That
 * scroller moves at a fixed time per physical inch, converted to time per pixel using the screen's
 * density.
 */
package com.evreria.quotesme.helper;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {
    /**
     * At 500 ms per inch, a 160 dpi screen gives 500 / 160 = 3.125 ms per pixel, so a 1000 px
     * scroll takes about 3.1 s.
     */
    private static final float MILLISECONDS_PER_INCH = 500f;

    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            //This controls the direction in which smoothScroll looks
            //for your view
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // A higher densityDpi gives fewer milliseconds per pixel, so one physical inch
                // takes the same time on any screen.
                return MILLISECONDS_PER_INCH/displayMetrics.densityDpi;
            }
        };

        // The target must be set before startSmoothScroll hands the scroller to the RecyclerView;
        // the state argument is not used.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}

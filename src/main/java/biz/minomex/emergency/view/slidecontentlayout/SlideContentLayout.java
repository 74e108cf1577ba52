/*
 * Moves the last child by translationY so it slides over the others. onInterceptTouchEvent watches
 * gestures headed for children and takes one over once it starts on the panel and passes the touch
 * slop. onTouchEvent then drags the panel within 0..maxOffset and, on release, animates it to the
 * nearer end. downY and downTranslation are set on each press and anchor the drag.
 */
package biz.minomex.emergency.view.slidecontentlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * FrameLayout whose last child is a panel that a vertical drag slides down (leaving a 60dp strip)
 * and back up; on release it settles at the nearer end. Children that must keep their own drags
 * (the map) call requestDisallowInterceptTouchEvent.
 */
public class SlideContentLayout extends FrameLayout {

    private final int touchSlop;
    private float downY;
    private float downTranslation;
    private boolean dragging;

    public SlideContentLayout(Context context) {
        this(context, null);
    }

    public SlideContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View panel() {
        // The panel is whichever child was added last; with no children the layout handles no
        // touches.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private float maxOffset(View panel) {
        // Leaves a 60dp strip visible when fully down; a panel no taller than that never moves.
        return Math.max(0, panel.getHeight() - 60 * getResources().getDisplayMetrics().density);
    }

    private boolean onPanel(View panel, float y) {
        // Compares against the panel's drawn top, including its current translation.
        return y >= panel.getTop() + panel.getTranslationY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downTranslation = panel.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only vertical movement counts, and only when the press started on the panel.
                if (!dragging && onPanel(panel, downY) && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = panel();
        if (panel == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downTranslation = panel.getTranslationY();
                // A press off the panel returns false, so the rest of that gesture is not
                // delivered here.
                return onPanel(panel, downY);
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float max = maxOffset(panel);
                panel.setTranslationY(Math.max(0, Math.min(max, downTranslation + ev.getY() - downY)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float end = maxOffset(panel);
                // Snaps to the nearer end. A 400px panel at density 2 has an end of 280, so a
                // release at 150 goes down to 280.
                panel.animate().translationY(panel.getTranslationY() > end / 2 ? end : 0).setDuration(200).start();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}

/*
 * Keeps its single child pushed down by movedMaxDis, the child's height minus visibilityHeight, so
 * only a strip at the child's top shows, and reveals the rest by scrolling the whole group up. The
 * three touch handlers share downY, the running drag distance movedDis and the arriveTop flag.
 * show and hide start a Scroller animation that computeScroll advances frame by frame. On release,
 * the drag distance measured against hideWeight picks between toggling, a listener callback and
 * hiding.
 */
package com.dalnebex.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class SlideBottomLayout extends LinearLayout {

    /**
     * Set to true by show and to false by hide as soon as the animation starts, not when it ends.
     */
    private boolean arriveTop = false;

    private int downY;
    private int moveY;
    /**
     * Accumulated upward drag, kept between 0 and movedMaxDis; it is not reset on a new touch
     * down.
     */
    private int movedDis;
    private int movedMaxDis;

    private Scroller mScroller;

    private float visibilityHeight;
    private View childView;
    /**
     * Fraction of movedMaxDis that a release must exceed to toggle; with 800 px of travel and
     * 0.25, the drag must exceed 200 px.
     */
    private float hideWeight = 0.25f;

    public void setShortSlideListener(ShortSlideListener shortSlideListener) {
        this.shortSlideListener = shortSlideListener;
    }

    private ShortSlideListener shortSlideListener;

    /**
     * Skips initAttrs, so visibilityHeight stays 0 and the Scroller is created later in
     * computeScroll.
     */
    public SlideBottomLayout(@NonNull Context context) {
        super(context);
    }

    public SlideBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public SlideBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public void setHideWeight(float hideWeight) {
        if (hideWeight <= 0f || hideWeight > 1f) {
            throw new IllegalArgumentException("hideWeight should belong (0f,1f]");
        }
        this.hideWeight = hideWeight;
    }

    /**
     * Only stores the value; it takes effect when the next measure pass recomputes movedMaxDis.
     */
    public void setVisibilityHeight(float visibilityHeight) {
        this.visibilityHeight = visibilityHeight;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.SlideBottomLayout);

        visibilityHeight = t.getDimension(R.styleable.SlideBottomLayout_handler_height, 0);

        t.recycle();
        initConfig(context);
    }

    private void initConfig(Context context) {
        if (mScroller == null) {
            mScroller = new Scroller(context);
        }
        setBackgroundColor(0x00000000);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Exactly one child is required, since layout and the scroll range use only the first
        // child.
        if (getChildCount() == 0 || getChildAt(0) == null) {
            throw new RuntimeException("there have no child-View in the SlideBottomLayout\uff01");
        }

        if (getChildCount() > 1) {
            throw new RuntimeException("there just alow one child-View in the SlideBottomLayout!");
        }
        childView = getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Fallback for when onFinishInflate did not run, as when the view is built in code.
        if (childView == null) childView = getChildAt(0);

        // A 1000 px child with visibilityHeight 200 gives movedMaxDis 800, the scroll distance
        // between hidden and shown.
        movedMaxDis = (int) (childView.getMeasuredHeight() - visibilityHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Placing the child's top at movedMaxDis hides all but its top strip while scrollY is 0;
        // scrolling up by movedMaxDis brings it fully into view.
        childView.layout(0, movedMaxDis,
                childView.getMeasuredWidth(), childView.getMeasuredHeight() + movedMaxDis);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchActionDown(y)) return true;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchActionMove(y)) return true;
                break;

            case MotionEvent.ACTION_UP:
                if (touchActionUp(y)) return true;
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Covers the single-argument constructor, where initConfig never ran.
        if (mScroller == null) mScroller = new Scroller(getContext());
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    public boolean touchActionUp(float y) {
        // With a threshold of 200, a tap on a shown panel leaves movedDis at 800 and toggles it to
        // hidden, while dragging it down to movedDis 100 goes to the listener or hide.
        if (movedDis > movedMaxDis * hideWeight) {
            switchVisible();
        } else {
            if (shortSlideListener != null) {
                shortSlideListener.onShortSlide(y);
            } else {
                hide();
            }
        }
        return true;
    }

    public boolean touchActionMove(float y) {
        moveY = (int) y;
        // Positive dy means the finger moved up; moving downY to the current y makes each event
        // scroll only by its own step.
        int dy = downY - moveY;

        if (dy > 0) {
            movedDis += dy;
            if (movedDis > movedMaxDis) {
                movedDis = movedMaxDis;
            }
            // Once movedDis reaches the cap, the step is not scrolled, and false is returned with
            // downY unchanged.
            if (movedDis < movedMaxDis) {
                scrollBy(0, dy);
                downY = moveY;
                return true;
            }
        } else {
            movedDis += dy;
            if (movedDis < 0) {
                movedDis = 0;
            }
            // At 0 the step is not scrolled, but the event is still consumed.
            if (movedDis > 0) {
                scrollBy(0, dy);
            }
            downY = moveY;
            return true;
        }
        return false;
    }

    public boolean touchActionDown(float y) {
        downY = (int) y;
        // Claims the gesture when shown, or when the touch lands at or below movedMaxDis, where
        // the strip sits while hidden.
        if (arriveTop || downY >= movedMaxDis) return true;

        return false;
    }

    public void show() {
        scroll2TopImmediate();
    }

    public void hide() {
        scroll2BottomImmediate();
    }

    /**
     * Switch the visibility of the view group
     *
     * @return returns the switch status to true on the top, and vice versa
     */
    public boolean switchVisible() {
        if (arriveTop()) {
            hide();
        } else {
            show();
        }
        return arriveTop();
    }


    public boolean arriveTop() {
        return arriveTop;
    }

    public void scroll2TopImmediate() {
        // Animates scrollY from its current value to movedMaxDis; the state fields change before
        // any frame runs.
        mScroller.startScroll(0, getScrollY(), 0, movedMaxDis - getScrollY());
        invalidate();
        movedDis = movedMaxDis;
        arriveTop = true;
    }

    public void scroll2BottomImmediate() {
        // Animates scrollY back to 0, the hidden position.
        mScroller.startScroll(0, getScrollY(), 0, -getScrollY());
        postInvalidate();
        movedDis = 0;
        arriveTop = false;
    }
}

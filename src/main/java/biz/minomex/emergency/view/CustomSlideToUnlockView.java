/*
 * Draws a rounded track with a round knob and works as a two-state switch driven by drags. offset
 * is the knob's distance from the left, kept within 0..travel(). Touch moves the knob, release
 * snaps it to an end, and the callback fires only when unlocked changes. onSizeChanged places the
 * knob again so a resize keeps the current state.
 */
package biz.minomex.emergency.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide switch: dragging the knob to the right end reports onSlideUnlocked(true), dragging it back
 * to the left end reports onSlideUnlocked(false). A release short of an end snaps back.
 */
public class CustomSlideToUnlockView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private CallBack mCallBack;
    private boolean unlocked;
    private float offset;
    private float downX;
    private float downOffset;

    public interface CallBack {
        void onSlideUnlocked(boolean startThread);
    }

    public CustomSlideToUnlockView(Context context) {
        this(context, null);
    }

    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        knobPaint.setColor(Color.parseColor("#F46C39"));
    }

    public void setmCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 44dp unless the parent's spec forces another; width follows the spec.
        int height = resolveSize((int) (44 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float travel() {
        // The knob's diameter equals the view height, so it can move by width minus height; 300 by
        // 44 gives 256.
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        offset = unlocked ? travel() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        canvas.drawCircle(offset + radius, radius, radius * 0.85f, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downOffset = offset;
                // Stops the parent from taking over the drag partway through the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The knob follows the finger relative to where the press began, so grabbing it
                // off-centre does not make it jump.
                offset = Math.max(0, Math.min(travel(), downOffset + event.getX() - downX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Switching on needs 80% of travel, and switching off needs the knob pulled back
                // below 20%. With travel 256, a locked switch turns on at 204.8 or more, and an
                // unlocked one turns off at 51.2 or less.
                boolean toEnd = unlocked ? offset > travel() * 0.2f : offset >= travel() * 0.8f;
                offset = toEnd ? travel() : 0;
                invalidate();
                if (toEnd != unlocked) {
                    unlocked = toEnd;
                    if (mCallBack != null) {
                        mCallBack.onSlideUnlocked(unlocked);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

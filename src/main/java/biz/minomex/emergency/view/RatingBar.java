/*
 * Draws five stars in equal cells and fills those whose index is below starCount. A touch picks
 * the star under the finger and stores it through setStar. The listener is called only when the
 * count changes, and setStar alone never calls it. When the view is not clickable, touches pass
 * through to the parent.
 */
package biz.minomex.emergency.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; while clickable a touch sets the count (1..5) and tells the listener.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * A float, so setStar can take fractions; 3.5 fills four stars, since index 3 is below it.
     */
    private float starCount = STAR_COUNT;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#F46C39"));
        emptyPaint.setColor(Color.parseColor("#D8D8D8"));
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public void setStar(float count) {
        starCount = Math.max(0, Math.min(STAR_COUNT, count));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for a 28dp square; the measure spec can override the total.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starCell();
        // The radius comes from the smaller of cell width and inner height, so a star fits its
        // cell both ways.
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) * 0.42f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            star.reset();
            // Ten points alternate between the outer radius and 0.45 times it. They are 36 degrees
            // apart, starting straight up at -90 degrees.
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float r = k % 2 == 0 ? radius : radius * 0.45f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (k == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            canvas.drawPath(star, i < starCount ? fillPaint : emptyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            // Returning false lets the parent receive the gesture.
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Gives the cell under the finger, counted from 1. At 28px per cell, x 60 gives 60 /
            // 28 = 2, so 3 stars. Clamping keeps touches in the padding within 1..5.
            int count = (int) ((event.getX() - getPaddingLeft()) / starCell()) + 1;
            count = Math.max(1, Math.min(STAR_COUNT, count));
            if (count != starCount) {
                setStar(count);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(count);
                }
            }
        }
        // Returning true keeps move and up events coming after the down.
        return true;
    }

    private float starCell() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }
}

/*
 * Draws three expanding, fading circles whose state comes from the clock rather than stored
 * fields. It schedules the next frame while the view is visible.
 */
package biz.minomex.emergency.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings spreading from the centre and fading out, repeated while the view is visible.
 */
public class RippleView extends View {

    private static final int RINGS = 3;
    private static final long PERIOD = 2400;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F46C39"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < RINGS; i++) {
            // Rings sit a third of the 2400ms period apart. At phase 0.5 a ring is at half the
            // radius with alpha 80.
            float phase = ((now + PERIOD * i / RINGS) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (160 * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, paint);
        }
        if (getVisibility() == VISIBLE) {
            // Once the view is not visible the redraw loop stops, and only a later draw starts it
            // again.
            postInvalidateOnAnimation();
        }
    }
}

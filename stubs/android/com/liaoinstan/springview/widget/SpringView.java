// Stand-in for the pull-to-refresh library's container: a pull down calls onRefresh, a pull up onLoadmore.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.utils.DensityUtil;

public class SpringView extends FrameLayout {

    private boolean enable = true;
    private View header;
    private View footer;
    private OnFreshListener listener;
    private final int touchSlop;
    private float downY;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHeader(View header) {
        this.header = replace(this.header, header, Gravity.TOP);
    }

    public void setFooter(View footer) {
        this.footer = replace(this.footer, footer, Gravity.BOTTOM);
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Same as a pull down. */
    public void callRefresh() {
        if (listener == null) return;
        if (header != null) header.setVisibility(VISIBLE);
        listener.onRefresh();
    }

    /** Same as a pull up. */
    public void callLoadmore() {
        if (listener == null) return;
        if (footer != null) footer.setVisibility(VISIBLE);
        listener.onLoadmore();
    }

    public void onFinishFreshAndLoad() {
        if (header != null) header.setVisibility(GONE);
        if (footer != null) footer.setVisibility(GONE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View content = content();
            if (dy > touchSlop) return content == null || !content.canScrollVertically(-1);
            if (dy < -touchSlop) return content == null || !content.canScrollVertically(1);
        }
        return false;
    }

    /**
     * Only the release point counts here: a pull of more than 50dp down refreshes and one up loads
     * more, and nothing moves while the finger drags, unlike the library's SpringView, which drags
     * the content with the header or footer and springs back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                int distance = DensityUtil.dp2px(50);
                if (dy > distance) callRefresh();
                else if (dy < -distance) callLoadmore();
                return true;
            default:
                return true;
        }
    }

    public interface OnFreshListener {

        void onRefresh();

        void onLoadmore();
    }
}

/*
 * Stand-in for the CircleRefreshLayout pull-to-refresh library
 * (com.tuesda.walker.circlerefresh), not the real library, which is not served by a registry.
 * A small working replacement: a FrameLayout holding one child (the list). A downward drag while
 * the child cannot scroll up pulls the child down and shows a circle in the gap; released far
 * enough, it starts refreshing and calls the listener's refreshing(). finishRefreshing() puts the
 * child back and calls completeRefresh().
 */
package com.tuesda.walker.circlerefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class CircleRefreshLayout extends FrameLayout {

    public interface OnCircleRefreshListener {
        /** The refresh has ended (after finishRefreshing()). */
        void completeRefresh();

        /** A pull has started a refresh. */
        void refreshing();
    }

    private final int touchSlop;
    private final float triggerDistance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCircleRefreshListener listener;
    private float downY;
    private boolean pulling;
    private boolean refreshing;
    private float offset;

    public CircleRefreshLayout(Context context) {
        this(context, null);
    }

    public CircleRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 48 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnCircleRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        setOffset(0);
        if (listener != null) {
            listener.completeRefresh();
        }
    }

    private boolean canChildScrollUp() {
        View child = getChildAt(0);
        return child != null && child.canScrollVertically(-1);
    }

    private boolean isPull(MotionEvent ev) {
        return ev.getY() - downY > touchSlop && !canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && isPull(ev)) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && isPull(ev)) {
                    pulling = true;
                }
                if (pulling) {
                    setOffset(Math.max(0, Math.min((ev.getY() - downY) / 2, triggerDistance * 1.5f)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling && offset >= triggerDistance) {
                    startRefreshing();
                } else {
                    setOffset(0);
                }
                pulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                setOffset(0);
                break;
        }
        return true;
    }

    private void startRefreshing() {
        refreshing = true;
        setOffset(triggerDistance);
        if (listener != null) {
            listener.refreshing();
        }
    }

    private void setOffset(float value) {
        offset = value;
        View child = getChildAt(0);
        if (child != null) {
            child.setTranslationY(value);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset > 0) {
            paint.setColor(refreshing ? 0xFF2E7DD7 : 0xFF9CC3EE);
            canvas.drawCircle(getWidth() / 2f, offset / 2f, Math.min(offset, triggerDistance) / 4, paint);
        }
    }
}

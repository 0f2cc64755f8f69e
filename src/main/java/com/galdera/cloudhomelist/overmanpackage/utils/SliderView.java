/*
 * A horizontal row that scrolls its content left to reveal the holder view on its right.
 * SilderListView passes it every touch event through onRequireTouchEvent. The row decides whether
 * a gesture is a sideways drag and follows the finger while it is. On release it snaps fully open
 * or closed with a Scroller animation, which computeScroll drives frame by frame.
 */
package com.galdera.cloudhomelist.overmanpackage.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.galdera.cloudhomelist.R;

/**
 * 可左滑的列表行: 内容(setContentView)右边藏着"删除"区域(id holder),
 * 在 SilderListView 里左滑露出, 右滑或 shrink() 收回。
 */
public class SliderView extends LinearLayout {
    /**
     * Length of the snap animation in milliseconds, as passed to Scroller.startScroll.
     */
    private static final int DURATION = 200;

    private final FrameLayout mContent;
    private final View mHolder;
    private final Scroller mScroller;
    /**
     * Platform touch slop in pixels; a move must pass it horizontally before a drag starts.
     */
    private final int mTouchSlop;
    /**
     * The down point decides whether a drag starts; mLastX is the previous event's x, used to
     * scroll by the difference between events.
     */
    private int mDownX, mDownY, mLastX;
    private boolean mDragging;

    public SliderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // The layout is inflated into this view and must contain slider_content and holder, which
        // are looked up below.
        inflate(context, R.layout.overman_slider_view, this);
        mContent = (FrameLayout) findViewById(R.id.slider_content);
        mHolder = findViewById(R.id.holder);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 设置行的内容 */
    public void setContentView(View view) {
        mContent.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 收回删除区域 */
    public void shrink() {
        // No animation is started when the row is already closed.
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    /**
     * Handles one touch event that SilderListView routes to this row; returns true while the row
     * is being dragged sideways (from the move that starts the drag through the up that ends it).
     */
    boolean onRequireTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Holds the drag state from before this event, so the up or cancel that ends a drag still
        // returns true and stays with the row.
        boolean dragging = mDragging;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running snap where it is, so the finger takes over from that
                // position.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mDownX = x;
                mDownY = y;
                mDragging = false;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only when the horizontal distance passes both the slop and the
                // vertical distance: with slop 8, dx 20 and dy 5 starts one, while dx 20 and dy 30
                // leaves the list to scroll.
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop
                        && Math.abs(x - mDownX) > Math.abs(y - mDownY)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving left raises scrollX, clamped to 0..holder width: with holder 150 and
                    // scrollX 140, a 30-pixel move left gives 170, clamped to 150.
                    int scrollX = Math.max(0, Math.min(mHolder.getWidth(), getScrollX() - (x - mLastX)));
                    scrollTo(scrollX, 0);
                }
                dragging = mDragging;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Opens when more than half the holder shows: with holder width 150, scrollX
                    // 80 snaps to 150 and 75 snaps to 0.
                    smoothScrollTo(getScrollX() > mHolder.getWidth() / 2 ? mHolder.getWidth() : 0);
                }
                mDragging = false;
                break;
        }
        // Updated on every event, the down included, so the first move scrolls by its distance
        // from the down point.
        mLastX = x;
        return dragging;
    }

    private void smoothScrollTo(int destX) {
        int scrollX = getScrollX();
        // Starts from the current position; the distance is negative when closing.
        mScroller.startScroll(scrollX, 0, destX - scrollX, 0, DURATION);
        invalidate();
    }

    /**
     * Called by the framework while drawing; each step applies the Scroller's current position and
     * asks for another frame until the animation ends.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
}

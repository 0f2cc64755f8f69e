/*
 * Routes touches so that one SliderView row at a time can be dragged sideways inside this list. On
 * each down event it finds the row under the finger, collapses the previously focused row if it
 * differs, and remembers the new one. Once that row reports a sideways drag, the list stops its
 * parent from intercepting, cancels its own handling once, and keeps the rest of the gesture from
 * the list.
 */
package com.galdera.cloudhomelist.overmanpackage.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;

/**
 * 行为 SliderView 的列表: 把触摸交给按下的那一行左右滑动, 按下另一行时收回上一行。
 * 高度展开到显示全部条目(放在列表项里)。
 */
public class SilderListView extends ListViewForScrollView {
    /**
     * Row under the last down event, or null when the down hit no SliderView.
     */
    private SliderView mFocusedItem;
    /**
     * Set once the cancel has been sent for the current gesture, so it is sent only once.
     */
    private boolean mItemDragging;

    public SilderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            // pointToPosition returns an adapter position; subtracting the first visible position
            // gives the index among the child views on screen.
            View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            SliderView touched = child instanceof SliderView ? (SliderView) child : null;
            if (mFocusedItem != null && mFocusedItem != touched) {
                mFocusedItem.shrink();
            }
            mFocusedItem = touched;
            mItemDragging = false;
        }
        if (mFocusedItem != null && mFocusedItem.onRequireTouchEvent(ev)) {
            if (!mItemDragging) {
                // The row takes over: the list and its rows stop handling this gesture.
                mItemDragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
            // While the row drags, the list's own scrolling and clicks get none of this gesture's
            // events.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * An expandable list that can hold back touches while its ShoppingCarAdapter sets mLockOnTouch.
 * While locked, a down or move event closes the adapter's open horizontal scroll view to the left
 * and is consumed. An up event clears the lock. setAdapter must run before the first touch because
 * dispatchTouchEvent reads mAdapter.
 */
package com.galdera.cloudhomelist.userpackage.overwrite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.galdera.cloudhomelist.userpackage.usermypg.adaper.ShoppingCarAdapter;

public class HorizontalSlideDeleteListView extends ExpandableListView {
    private ShoppingCarAdapter mAdapter;

    public HorizontalSlideDeleteListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = true;
        if (mAdapter.mLockOnTouch) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (mAdapter.mScrollView != null) {
                    mAdapter.scrollView(mAdapter.mScrollView, View.FOCUS_LEFT);
                    // Clearing the reference means later move events in the same gesture do not
                    // scroll that row again.
                    mAdapter.mScrollView = null;
                }
                // Returning true without calling super keeps the gesture away from the list and
                // its children.
                return result;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                // The lift still passes to super below, and the next gesture is handled normally.
                mAdapter.mLockOnTouch = false;
            }
        }
        result = super.dispatchTouchEvent(ev);
        return result;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws for any adapter that is not a ShoppingCarAdapter.
        mAdapter = (ShoppingCarAdapter) adapter;
    }

}

/*
 * A ScrollView that reports each scroll-position change to one optional listener and, after the
 * finger lifts, polls its own vertical offset until it stops moving. onScrollChanged forwards the
 * new and old offsets to the listener given through setScrollViewListener. onTouchEvent starts the
 * polling by posting a message to the handler, which re-posts itself while getScrollY keeps
 * changing; lastScrollY carries the previous reading between runs.
 */
package com.galdera.cloudhomelist.fitmentpackage.overwrite;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ChongXieScrollView extends ScrollView {
	
	public ChongXieScrollView(Context context) {
        super(context);
    }
    public ChongXieScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ChongXieScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    private ChongXieScrollView scrollView;
    /**
     * Null until set; only one listener is held, so a later call replaces the earlier one.
     */
    private ScrollViewListener scrollViewListener = null;
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
 
    //监听滚动状态的接口
    public static interface ScrollViewListener
    {
    	void onScrollChanged(ChongXieScrollView scrollView, int x, int y, int oldx, int oldy);
    }
 
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy)
    {
    	super.onScrollChanged(x, y, oldx, oldy);
    	if (scrollViewListener != null)
    	{
    		scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
    	}
    }
 
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
    	switch (ev.getAction())
    	{
    	case MotionEvent.ACTION_UP:
    		// Only the final finger lift starts polling, and the first check runs 20 ms later;
    		// every action, this one included, still reaches ScrollView below.
    		handler.sendMessageDelayed(handler.obtainMessage(), 20);
    		break;
    	}
    	return super.onTouchEvent(ev);
    }
 
    /**
     * Starts at 0. For example, reads of 300, then 340, then 340 after a lift: the first two
     * differ from the stored value and re-post after 5 ms, and the third matches, so polling ends.
     */
    private int lastScrollY;
    /**
     * Created without a Looper, so its messages run on the thread that constructs this view.
     */
    private Handler handler = new Handler()
    {
    	@Override
    	public void handleMessage(Message msg)
    	{
    		super.handleMessage(msg);
    		int scrollY = ChongXieScrollView.this.getScrollY();
    		/* 
    		 * 与上次记录的位置比较，位置仍在变化则继续轮询，直到滚动停止。
    		 * */
    		if (lastScrollY != scrollY)
    		{
    			lastScrollY = scrollY;
    			handler.sendMessageDelayed(handler.obtainMessage(), 5);
    		}
    	}
    };
}

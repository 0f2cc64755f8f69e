/*
 * A ScrollView that reports its vertical offset to one registered listener. Each touch event reads
 * getScrollY and passes it on. When the finger lifts, a Handler polls every 20 ms and reschedules
 * itself while the offset keeps changing. This lets the listener follow the fling after release
 * and receive one last report once it stops.
 */
package com.galdera.cloudhomelist.userpackage.overwrite;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ChongXieScrollView extends ScrollView{

	private ScrollViewListener scrollViewListener = null;
    /**
     * The offset from the previous report. The handler stops polling when a tick reads this same
     * value.
     */
    private int lastScrollY;
    private ChongXieScrollView scrollView;

	public ChongXieScrollView(Context context) {
		super(context);
	}


	public ChongXieScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ChongXieScrollView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The offset is recorded only when a listener is set, but the release poll below starts
        // either way.
        if (scrollViewListener != null) {
            lastScrollY=getScrollY();
            scrollViewListener.onScrollChanged(lastScrollY);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Starts the first poll 20 ms after release. Each later poll is posted only from
                // handleMessage.
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
                break;
        }
        return super.onTouchEvent(ev);
    }

    // Keeps polling the scroll position after the finger lifts until the fling settles
    private Handler handler = new  Handler() {  
        @Override  
        public void handleMessage(Message msg) {  
            super.handleMessage(msg);  
            int scrollY = getScrollY();
            // Example: a tick reads 340 after 310, so it stores 340 and posts again. The next tick
            // reads 340 again, posts nothing, and still reports 340 once more.
            if(lastScrollY!=scrollY){
                lastScrollY=scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
            }
            if(scrollViewListener != null){
                scrollViewListener.onScrollChanged(scrollY);
            }
            
        }  
          
    };  
      
      
	
         /**
          * Callback that receives the current getScrollY value in pixels, on touch and on each
          * poll tick.
          */
         public interface ScrollViewListener {  
              
        void onScrollChanged(int scrollY);  
              
    }  


}

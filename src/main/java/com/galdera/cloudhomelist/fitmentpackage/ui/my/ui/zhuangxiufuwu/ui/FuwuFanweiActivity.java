/*
 * Offers two fixed choices on buttons and returns the tapped button's label to the caller.
 * FindViewDate labels both buttons from the "Flag" extra, and "0" and "1" each give a different
 * pair. Either button returns its label under "fanwei" with result code 1, and back returns 33
 * with no extra.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.galdera.cloudhomelist.R;

public class FuwuFanweiActivity extends Activity{
	Context mContext;
	Button mButton1,mButton2;
	Intent mIntent;
	
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_ac_choose_fuwu_fanwei);
        mContext = this;
        init();
        
    }
    
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}
	
	private void FindViewById() {
		mButton1 = (Button) findViewById(R.id.btn_ying_zhuang_design);
		mButton2 = (Button) findViewById(R.id.btn_ruan_zhuang_design);
	}
	
	private void FindViewDate() {
		// A Flag other than "0" or "1" leaves the labels from the layout. The click handlers read
		// getText() when tapped, so whatever label is showing is what gets returned.
		if (getIntent().getStringExtra("Flag").equals("0")) {
			mButton1.setText("硬装设计");
			mButton2.setText("软装设计");
		} else if (getIntent().getStringExtra("Flag").equals("1")) {
			mButton1.setText("平层");
			mButton2.setText("多层");
		}
	}
	
	private void FindViewEvent() {
		mButton1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        Intent intent = new Intent();
		        // The same result code 1 is used for both buttons, so the caller tells them apart
		        // only by the "fanwei" text.
		        intent.putExtra("fanwei", mButton1.getText().toString());
		        ((Activity) mContext).setResult(1, intent);
		        FuwuFanweiActivity.this.finish();
			}
		});
		
		mButton2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("fanwei", mButton2.getText().toString());
				((Activity) mContext).setResult(1, intent);
				FuwuFanweiActivity.this.finish();
			}
		});
		
	}
	
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back event and consumes it, so the caller receives code 33 rather
        // than the default cancel result.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            ((Activity) mContext).setResult(33, intent);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
      }
	
}

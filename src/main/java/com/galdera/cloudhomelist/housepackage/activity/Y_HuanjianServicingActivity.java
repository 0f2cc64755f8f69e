/*
 * Shows the servicing layout and closes the screen when its back image is tapped.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;

public class Y_HuanjianServicingActivity extends Activity{
	ImageView back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_huanjian_myproject_servicing);
		init();
	}
	private void init() {
		back=(ImageView)findViewById(R.id.servicing_back);
		// The back image only finishes this activity, returning to whichever screen started it.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();	
			}
		});
	}
}

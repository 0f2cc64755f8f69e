/*
 * Base activity that removes the title bar in onCreate. Subclasses must call setContentView only
 * after super.onCreate, because window features have to be requested before content is set.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏 标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}

/*
 * Activity whose onCreate only calls the superclass and sets no layout.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Activity;
import android.os.Bundle;

public class Test extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}

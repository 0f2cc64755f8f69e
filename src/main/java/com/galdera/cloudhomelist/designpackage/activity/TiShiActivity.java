/*
 * Shows the lljtishi layout in onCreate and adds no behaviour of its own.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.os.Bundle;

import com.galdera.cloudhomelist.R;

public class TiShiActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lljtishi);
	}
}

/*
 * An empty screen: onCreate calls only the superclass and sets no layout.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.os.Bundle;

public class MUBanInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}

/*
 * Overrides only the title and the submit URL of MyShuiDianActivity; every other step of the
 * screen is inherited.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import com.galdera.cloudhomelist.supervisorpackager.Model.Path;

/**
 * 油漆巡视上传：同水电巡视，提交到youQiShiGong。
 */
public class MyYouQiActivity extends MyShuiDianActivity {

	@Override
	protected String title() {
		return "油漆巡视";
	}

	@Override
	protected String url() {
		return Path.youqiUrl();
	}
}

/*
 * Same form as MyShuiDianActivity with its own title and url; order id, text and required images
 * are sent as there.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import com.galdera.cloudhomelist.supervisorpackager.Model.Path;

/**
 * 泥木巡视上传：同水电巡视，提交到niMuShiGong。
 */
public class MyNiMuActivity extends MyShuiDianActivity {

	@Override
	protected String title() {
		return "泥木巡视";
	}

	@Override
	protected String url() {
		return Path.nimuUrl();
	}
}

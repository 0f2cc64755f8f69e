/*
 * Reuses the inspection form with its own title and endpoint. It sends the user id and the text as
 * log, with no order id. needImages() returns false, so a log can be submitted without any image.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.http.RequestParams;

/**
 * 写日志：日志内容和可选的图片，提交到加入日志接口insertMyLog。同巡视上传的表单。
 */
public class AddRiZhiActivity extends MyShuiDianActivity {

	@Override
	protected String title() {
		return "写日志";
	}

	@Override
	protected String url() {
		return Path.rizhiUrl();
	}

	@Override
	protected void addParams(RequestParams params) {
		// The user id comes from shared storage under "userid"; unlike the base form, no
		// "jianliid" extra is read.
		params.addQueryStringParameter("userId", SharedUtil.getString(getApplicationContext(), "userid"));
		params.addBodyParameter("log", shuoming.getText().toString());
		params.addBodyParameter("images", images.getImageIds());
	}

	@Override
	protected boolean needImages() {
		return false;
	}
}

/*
 * Same form as MyShuiDianActivity, with only the title and upload url changed; parameters and the
 * image requirement stay as there.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import com.galdera.cloudhomelist.supervisorpackager.Model.Path;

/**
 * 监理成果上传：同水电巡视，提交到成果管理上传接口jianliJieGuo。
 */
public class MyFinishActivity extends MyShuiDianActivity {

	@Override
	protected String title() {
		return "监理成果";
	}

	@Override
	protected String url() {
		return Path.shangchuanUrl();
	}
}

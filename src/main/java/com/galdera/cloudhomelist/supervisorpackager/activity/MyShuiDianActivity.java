/*
 * A form that checks a text and an image grid, then posts them to a server. Subclasses change only
 * title(), url(), addParams() and needImages(). onCreate binds the views and creates the
 * UploadImageGrid, and onActivityResult forwards every result to that grid. Pressing commit
 * validates the form, then submit builds the request through addParams and posts it. A "Y" reply
 * shows a toast and closes the screen; any other reply shows the server message or a failure
 * toast.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.utils.UploadImageGrid;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 水电巡视上传：巡视说明和现场图片，提交到shuiDianShiGong。订单id由extra "jianliid"传入。
 * The 泥木, 油漆 and 成果 reports and the work log are this form with their own title, url and
 * parameters.
 */
public class MyShuiDianActivity extends Activity {

	private ImageView back;
	private TextView title;
	/**
	 * Protected so subclass addParams overrides can read the entered text.
	 */
	protected EditText shuoming;
	private Button commit;
	/**
	 * Holds the picked images and supplies their ids to addParams; protected for the same reason.
	 */
	protected UploadImageGrid images;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_myshuidian);
		back = (ImageView) findViewById(R.id.myshuidian_back);
		title = (TextView) findViewById(R.id.myshuidian_title);
		shuoming = (EditText) findViewById(R.id.myshuidian_shuoming);
		commit = (Button) findViewById(R.id.myshuidian_commit);
		images = new UploadImageGrid(this, (GridView) findViewById(R.id.myshuidian_gridview), Path.houtaiUrl());
		// title() is a hook, so subclasses set the heading without touching this setup code.
		title.setText(title());
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whitespace-only text counts as empty, and text is checked before images, so a
				// missing text is reported first.
				if (TextUtils.isEmpty(shuoming.getText().toString().trim())) {
					Toast.makeText(getApplicationContext(), "请输入说明", Toast.LENGTH_SHORT).show();
				} else if (needImages() && !images.hasImages()) {
					Toast.makeText(getApplicationContext(), "请上传图片", Toast.LENGTH_SHORT).show();
				} else {
					submit();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is passed on to the image grid after the base handling.
		images.onActivityResult(requestCode, resultCode, data);
	}

	private void submit() {
		// url() and addParams are hooks, so each subclass posts to its own endpoint with its own
		// fields.
		RequestParams params = new RequestParams(url());
		addParams(params);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject object = new JSONObject(result);
					if ("Y".equals(object.optString("status"))) {
						Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
						// The screen closes only on success; after a refused reply the form stays
						// filled for another try.
						finish();
					} else {
						Toast.makeText(getApplicationContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A reply that is not JSON gets the same toast as a network failure.
					Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	protected String title() {
		return "水电巡视";
	}

	protected String url() {
		return Path.shuidianUrl();
	}

	/** 巡视报告: 订单id, 说明, 图片id(";"连接) */
	protected void addParams(RequestParams params) {
		// getStringExtra returns null when "jianliid" was not passed; nothing here checks for
		// that.
		params.addQueryStringParameter("jianliId", getIntent().getStringExtra("jianliid"));
		params.addBodyParameter("miaoShu", shuoming.getText().toString());
		params.addBodyParameter("images", images.getImageIds());
	}

	/** 是否至少要一张图片 */
	protected boolean needImages() {
		return true;
	}
}

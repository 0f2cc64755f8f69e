/*
 * Lets the user write a diary entry, attach pictures and publish it. The add button opens
 * PhotoPicker, and onActivityResult turns the chosen picture into a bitmap and uploads it. Each
 * returned image id is appended to mImages and pushed into the grid adapter. Submit requires
 * non-blank text, then GetMessage posts the user id, the text and the ids joined with ";". The
 * screen closes only when the reply's status is "Y".
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.adpater.MyDiaryitemAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 写日记: 填写内容, 可选图片 (每选一张就上传), 发布。
 */
public class MyWriteDiaryActivity extends BaseActivity implements View.OnClickListener {

	Context mContext;
	TextView back, add, submit;
	EditText content;
	GridView gridView;
	MyDiaryitemAdapter adapter;
	/**
	 * Image ids in the order their upload callbacks arrive; the same list is both shown in the
	 * grid and sent on publish.
	 */
	List<String> mImages = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lljwritediary);
		mContext = this;
		init();
	}

	private void init() {
		back = (TextView) findViewById(R.id.writediary_back);
		content = (EditText) findViewById(R.id.writediary_content);
		gridView = (GridView) findViewById(R.id.writediary_gridview);
		add = (TextView) findViewById(R.id.writediary_add);
		submit = (TextView) findViewById(R.id.writediary_submit);
		adapter = new MyDiaryitemAdapter(mContext);
		gridView.setAdapter(adapter);
		back.setOnClickListener(this);
		add.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.writediary_back:
				finish();
				break;
			case R.id.writediary_add:
				PhotoPicker.show(this);
				break;
			case R.id.writediary_submit:
				// The blank check uses the trimmed text, so whitespace-only content is refused,
				// while GetMessage sends the untrimmed text.
				if (TextUtils.isEmpty(content.getText().toString().trim())) {
					Toast.makeText(mContext, "请填写日记内容", Toast.LENGTH_SHORT).show();
				} else {
					GetMessage();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a non-null bitmap triggers an upload, so any result this call does not turn into a
		// picture is ignored here.
		Bitmap bitmap = PhotoPicker.getBitmap(mContext, requestCode, resultCode, data);
		if (bitmap != null) {
			PhotoPicker.upload(mContext, HttpUrl.UPLODIMG, bitmap, new PhotoPicker.OnUploaded() {
				@Override
				public void onUploaded(String imageid) {
					mImages.add(imageid);
					adapter.setList(mImages);
				}
			});
		}
	}

	// 发布日记
	private void GetMessage() {
		RequestParams params = new RequestParams(HttpUrl.Woderizhi);
		params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
		params.addQueryStringParameter("log", content.getText().toString());
		// With no pictures the join gives an empty string and the parameter is still sent; two ids
		// a and b become "a;b".
		params.addQueryStringParameter("images", TextUtils.join(";", mImages));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					if (json.getStatus().equals("Y")) {
						Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A network failure is only logged; nothing is shown and the screen stays open.
				Log.e("666", "失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
}

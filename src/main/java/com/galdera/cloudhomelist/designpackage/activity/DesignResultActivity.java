/*
 * Uploads design results for one order. Each picture chosen through PhotoPicker is uploaded at
 * once, and its returned imageid is added to mList and shown in the grid. Submit joins those ids
 * with semicolons and posts them, with shejiid and the description, to the endpoint Flag selects.
 * After a "Y" reply it opens ProjectShejixiaoguotuActivity with the same Flag, the uploaded list
 * and the description, then closes.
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
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.adpater.XiaoguoGridViewAdapter;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 上传设计成果 (订单为 extra "shejiid"): Flag "0" 设计效果图, "1" 设计施工图, "2" 订单完成的完工图。
 * 选图片 (每选一张就上传) 并填写描述后提交, 成功后显示刚上传的成果。
 */
public class DesignResultActivity extends BaseActivity implements View.OnClickListener {

	Context mContext;
	TextView back, title, add, submit;
	EditText miaoshu;
	GridViewForScrollView gridView;
	XiaoguoGridViewAdapter adapter;
	List<ShejiMyProjectMessage> mList = new ArrayList<ShejiMyProjectMessage>();
	String shejiid = "";
	/**
	 * Sets both the title and the endpoint; a null or unknown Flag keeps the layout's title and
	 * posts to the same endpoint as "0".
	 */
	String Flag = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llj_design_result);
		mContext = this;
		init();
	}

	private void init() {
		back = (TextView) findViewById(R.id.designresult_back);
		title = (TextView) findViewById(R.id.designresult_title);
		miaoshu = (EditText) findViewById(R.id.designresult_miaoshu);
		gridView = (GridViewForScrollView) findViewById(R.id.designresult_gridview);
		add = (TextView) findViewById(R.id.designresult_add);
		submit = (TextView) findViewById(R.id.designresult_submit);
		shejiid = getIntent().getStringExtra("shejiid");
		Flag = getIntent().getStringExtra("Flag");
		if ("0".equals(Flag)) {
			title.setText("设计效果图");
		} else if ("1".equals(Flag)) {
			title.setText("设计施工图");
		} else if ("2".equals(Flag)) {
			title.setText("订单完成");
		}
		adapter = new XiaoguoGridViewAdapter(mContext);
		gridView.setAdapter(adapter);
		back.setOnClickListener(this);
		add.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.designresult_back:
				finish();
				break;
			case R.id.designresult_add:
				PhotoPicker.show(this);
				break;
			case R.id.designresult_submit:
				// mList holds only finished uploads, so a picture whose upload has not returned
				// does not count here.
				if (mList.isEmpty()) {
					Toast.makeText(mContext, "请上传图片", Toast.LENGTH_SHORT).show();
				} else {
					GetMessage();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = PhotoPicker.getBitmap(mContext, requestCode, resultCode, data);
		if (bitmap != null) {
			// An image is added only after its upload returns an id, so mList and the grid never
			// hold a picture without one.
			PhotoPicker.upload(mContext, HttpUrl.UPLODIMG, bitmap, new PhotoPicker.OnUploaded() {
				@Override
				public void onUploaded(String imageid) {
					ShejiMyProjectMessage image = new ShejiMyProjectMessage();
					image.setImageid(imageid);
					mList.add(image);
					adapter.setDatas(mList);
				}
			});
		}
	}

	// 按 Flag 提交效果图、施工图或完工图
	private void GetMessage() {
		// "1" and "2" choose their own endpoints; "0" and every other value fall through to
		// Shangchuantuzhi.
		String url = "1".equals(Flag) ? HttpUrl.Shangchuanshigongtu
				: "2".equals(Flag) ? HttpUrl.Shangchuanwanchengxiaoguotu : HttpUrl.Shangchuantuzhi;
		List<String> ids = new ArrayList<String>();
		for (ShejiMyProjectMessage image : mList) {
			ids.add(image.getImageid());
		}
		RequestParams params = new RequestParams(url);
		params.addQueryStringParameter("shejiid", shejiid);
		params.addQueryStringParameter("miaoshu", miaoshu.getText().toString());
		// For example, ids a, b and c are sent as "a;b;c", in the order their uploads returned.
		params.addQueryStringParameter("image", TextUtils.join(";", ids));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					// Any status other than "Y" toasts the server message and keeps the screen, so
					// the user can submit again.
					if (json.getStatus().equals("Y")) {
						Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
						// 显示刚上传的成果
						Intent intent = new Intent(mContext, ProjectShejixiaoguotuActivity.class);
						// The next screen gets mark "0", the same Flag, the uploaded list as
						// imgidlist and the description just sent.
						intent.putExtra("mark", "0");
						intent.putExtra("Flag", Flag);
						intent.putExtra("imgidlist", (Serializable) mList);
						intent.putExtra("Content", miaoshu.getText().toString());
						startActivity(intent);
						finish();
					} else {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				// Uploaded pictures stay in mList after a failure, so a retry resends the same
				// ids.
				Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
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

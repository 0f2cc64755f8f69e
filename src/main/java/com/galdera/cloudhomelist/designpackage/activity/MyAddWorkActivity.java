/*
 * Adds a design work. init fills four spinners from four list endpoints. Pictures are uploaded one
 * at a time through PhotoPicker, and each returned id is appended to mImages. Submit posts the
 * name, the four selected options, the description and the joined image ids under the stored user
 * id. mSpinners and the urls array in init are parallel by index, and GetMessage reads the
 * spinners back by those same indices. Submitting needs a name and at least one finished upload,
 * and a "Y" reply closes the screen.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.adpater.MyDiaryitemAdapter;
import com.galdera.cloudhomelist.designpackage.adpater.SpinnerAdapter;
import com.galdera.cloudhomelist.designpackage.model.SpinnerBean;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 添加作品: 名称, 空间 / 面积 / 户型 / 风格 (服务器的列表, 第一项"不限"不用), 描述和图片 (每选一张就上传)。
 * 第一张图片是作品列表的封面。
 */
public class MyAddWorkActivity extends BaseActivity implements View.OnClickListener {

	Context mContext;
	TextView back, add, submit;
	EditText name, miaoshu;
	/** 空间, 面积, 户型, 风格 */
	Spinner[] mSpinners = new Spinner[4];
	GridViewForScrollView gridView;
	MyDiaryitemAdapter adapter;
	List<String> mImages = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llj_add_work);
		mContext = this;
		init();
	}

	private void init() {
		back = (TextView) findViewById(R.id.addwork_back);
		name = (EditText) findViewById(R.id.addwork_name);
		mSpinners[0] = (Spinner) findViewById(R.id.addwork_kongjian);
		mSpinners[1] = (Spinner) findViewById(R.id.addwork_mianji);
		mSpinners[2] = (Spinner) findViewById(R.id.addwork_huxing);
		mSpinners[3] = (Spinner) findViewById(R.id.addwork_fengge);
		miaoshu = (EditText) findViewById(R.id.addwork_miaoshu);
		gridView = (GridViewForScrollView) findViewById(R.id.addwork_gridview);
		add = (TextView) findViewById(R.id.addwork_add);
		submit = (TextView) findViewById(R.id.addwork_submit);
		adapter = new MyDiaryitemAdapter(mContext);
		gridView.setAdapter(adapter);
		back.setOnClickListener(this);
		add.setOnClickListener(this);
		submit.setOnClickListener(this);
		// Sends four independent requests, one per spinner; each spinner is filled whenever its
		// reply arrives, in no fixed order.
		String[] urls = {HttpUrl.KONGJIN, HttpUrl.MINJI, HttpUrl.HUXING, HttpUrl.FENGGE};
		for (int i = 0; i < 4; i++) {
			GetList(urls[i], mSpinners[i]);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.addwork_back:
				finish();
				break;
			case R.id.addwork_add:
				PhotoPicker.show(this);
				break;
			case R.id.addwork_submit:
				// mImages holds only ids whose upload has finished, so a picture still uploading
				// does not satisfy this check.
				if (TextUtils.isEmpty(name.getText()) || mImages.isEmpty()) {
					Toast.makeText(mContext, "请填写作品名称并上传图片", Toast.LENGTH_SHORT).show();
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
			PhotoPicker.upload(mContext, HttpUrl.UPLODIMG, bitmap, new PhotoPicker.OnUploaded() {
				@Override
				public void onUploaded(String imageid) {
					// Ids are appended in the order uploads return, so which picture is first
					// follows completion order, not the order pictures were picked.
					mImages.add(imageid);
					adapter.setList(mImages);
				}
			});
		}
	}

	// 选项列表, 第一项"不限"不用
	private void GetList(String url, final Spinner spinner) {
		RequestParams params = new RequestParams(url);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
					if (json.getStatus().equals("Y") && json.getData() != null) {
						List<SpinnerBean> list = new ArrayList<SpinnerBean>();
						// Starting at index 1 drops the server's first item. For example, a reply
						// of [不限, A, B] gives a spinner with A and B, and a one-item reply gives
						// an empty spinner.
						for (int i = 1; i < json.getData().size(); i++) {
							list.add(new SpinnerBean(json.getData().get(i).getName()));
						}
						SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mContext);
						spinnerAdapter.addDatas(list);
						spinner.setAdapter(spinnerAdapter);
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A failed list request only logs; its spinner stays without options, and Choice
				// then sends an empty string for it.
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

	private String Choice(Spinner spinner) {
		SpinnerBean bean = (SpinnerBean) spinner.getSelectedItem();
		// With no selection, for example when the list never loaded, an empty string is sent
		// instead.
		return bean == null ? "" : bean.getContent();
	}

	// 提交作品
	private void GetMessage() {
		RequestParams params = new RequestParams(HttpUrl.TIJIAODESIGN);
		params.addQueryStringParameter("sjsId", SharedUtil.getString(mContext, "userid"));
		params.addQueryStringParameter("zpName", name.getText().toString());
		params.addQueryStringParameter("kongjian", Choice(mSpinners[0]));
		// 作品详情在面积后面加 ㎡, 这里只发数字或区间
		params.addQueryStringParameter("mianji", Choice(mSpinners[1]).replaceAll("[㎡以上下]", ""));
		params.addQueryStringParameter("huxing", Choice(mSpinners[2]));
		params.addQueryStringParameter("fengge", Choice(mSpinners[3]));
		params.addQueryStringParameter("miaoshu", miaoshu.getText().toString());
		// For example, ids a and b are sent as "a;b"; the first id in mImages comes first.
		params.addQueryStringParameter("images", TextUtils.join(";", mImages));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					// Any status other than "Y" toasts the server message and keeps the form, so
					// the user can correct it and submit again.
					if (json.getStatus().equals("Y")) {
						Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				// The uploaded ids stay in mImages after a failure, so a retry resends them
				// without uploading again.
				Toast.makeText(mContext, "添加失败", Toast.LENGTH_SHORT).show();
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

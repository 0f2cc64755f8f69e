/*
 * Collects a reason, contact name, phone, detail text and up to three images for one order, then
 * posts them to one of two endpoints chosen by Flag. The reason comes back from a chooser activity
 * started with request code 0. Each of the three image views sets imgflag to its slot before
 * opening the picker. The uploaded id is stored at that slot in imageIds. Commit gathers the
 * filled slots in order, joins them with ';' and sends them with the form fields. A Y status
 * closes the screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.Choose_YiXiang_styleActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.HttpUrl_y;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 订单申诉 (Flag "0" 外包设计, "1" 外包工长) 或申请维保 (Flag "2" 已完成的工长订单):
 * 选择原因, 填写联系人、电话和详情, 最多三张图片, 提交。订单是 dingDanId。
 */
public class OrderShensuActivity extends Activity implements View.OnClickListener {

	Context mContext;
	Intent mIntent;
	LinearLayout mLinearLayoutLeft, mLinearLayoutYuanyin;
	TextView mTextViewTitle, mTextViewYuanyin, mTextViewLiucheng, mTextViewCommit;
	EditText mEditTextName, mEditTextPhone, mEditTextDetail;
	/**
	 * Slot i here pairs with imageIds[i]. A view shows its picture only after that picture's
	 * upload has succeeded.
	 */
	ImageView[] mImageViews = new ImageView[3];
	/** 每个图片位上传后的 imageid, 没有图片时为 null */
	String[] imageIds = new String[3];
	/** 等待选图结果的图片位 */
	int imgflag = 0;
	/**
	 * From the intent. "2" selects the maintenance title and endpoint. Commit sends type "2" only
	 * for "0", and "3" for any other value, including null.
	 */
	String Flag = "";
	/**
	 * Sent to the server as ddId.
	 */
	String dingDanId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_order_shensu);
		mContext = this;
		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.OrderShensu_Layout_Left);
		mTextViewTitle = (TextView) findViewById(R.id.OrderShensu_TextView_Title);
		mLinearLayoutYuanyin = (LinearLayout) findViewById(R.id.OrderShensu_Layout_Yuanyin);
		mTextViewYuanyin = (TextView) findViewById(R.id.OrderShensu_TextView_Yuanyin);
		mEditTextName = (EditText) findViewById(R.id.OrderShensu_EditText_Name);
		mEditTextPhone = (EditText) findViewById(R.id.OrderShensu_EditText_Phone);
		mEditTextDetail = (EditText) findViewById(R.id.OrderShensu_EditText_Detail);
		mImageViews[0] = (ImageView) findViewById(R.id.OrderShensu_Img_1);
		mImageViews[1] = (ImageView) findViewById(R.id.OrderShensu_Img_2);
		mImageViews[2] = (ImageView) findViewById(R.id.OrderShensu_Img_3);
		mTextViewLiucheng = (TextView) findViewById(R.id.OrderShensu_TextView_Liucheng);
		mTextViewCommit = (TextView) findViewById(R.id.OrderShensu_TextView_Commit);
	}

	private void FindViewDate() {
		mIntent = getIntent();
		Flag = mIntent.getStringExtra("Flag");
		dingDanId = mIntent.getStringExtra("dingDanId");
		// Only "2" switches the labels. Every other Flag, including null, gets the appeal texts.
		if ("2".equals(Flag)) {
			mTextViewTitle.setText("申请维保");
			mTextViewLiucheng.setText("维保流程");
		} else {
			mTextViewTitle.setText("订单申诉");
			mTextViewLiucheng.setText("申诉流程");
		}
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(this);
		mLinearLayoutYuanyin.setOnClickListener(this);
		mTextViewLiucheng.setOnClickListener(this);
		mTextViewCommit.setOnClickListener(this);
		for (int i = 0; i < 3; i++) {
			mImageViews[i].setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.OrderShensu_Layout_Left:
				finish();
				break;
			case R.id.OrderShensu_Layout_Yuanyin:// 申诉原因
				mIntent = new Intent(mContext, Choose_YiXiang_styleActivity.class);
				// This "2" is the chooser's own mode, not this screen's Flag. Request code 0 is
				// what onActivityResult matches to read the reason.
				mIntent.putExtra("Flag", "2");
				startActivityForResult(mIntent, 0);
				break;
			case R.id.OrderShensu_TextView_Liucheng:
				mIntent = new Intent(mContext, OrderShensuLiuchengActivity.class);
				// The process screen receives this screen's Flag unchanged.
				mIntent.putExtra("Flag", Flag);
				startActivity(mIntent);
				break;
			case R.id.OrderShensu_Img_1:
				// Remembers the slot for onActivityResult, which cannot tell from the picker
				// result which view was tapped.
				imgflag = 0;
				PhotoPicker.show(this);
				break;
			case R.id.OrderShensu_Img_2:
				imgflag = 1;
				PhotoPicker.show(this);
				break;
			case R.id.OrderShensu_Img_3:
				imgflag = 2;
				PhotoPicker.show(this);
				break;
			case R.id.OrderShensu_TextView_Commit:
				// Only the reason, name and phone are required. Detail text and images may be
				// empty.
				if (TextUtils.isEmpty(mTextViewYuanyin.getText())) {
					Toast.makeText(mContext, "请选择原因", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(mEditTextName.getText()) || TextUtils.isEmpty(mEditTextPhone.getText())) {
					Toast.makeText(mContext, "请填写联系人和电话", Toast.LENGTH_SHORT).show();
				} else {
					Commit();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 原因选择页选中时返回 0 和 "fengge", 按返回键时返回 33
		if (requestCode == 0 && resultCode == 0 && data != null) {
			mTextViewYuanyin.setText(data.getStringExtra("fengge"));
			// The chooser result is handled alone and stops here. Its resultCode 0 equals
			// RESULT_CANCELED, so getBitmap would return null for it anyway.
			return;
		}
		final Bitmap bitmap = PhotoPicker.getBitmap(mContext, requestCode, resultCode, data);
		if (bitmap != null) {
			// Copied now because the upload completes later, and another slot may be chosen in the
			// meantime.
			final int slot = imgflag;
			PhotoPicker.upload(mContext, HttpUrl_y.URL.GetImgID, bitmap, new PhotoPicker.OnUploaded() {
				@Override
				public void onUploaded(String imageid) {
					// The picture and id are set together, and only on upload success. A failed
					// upload leaves the slot's earlier picture and id untouched.
					mImageViews[slot].setImageBitmap(bitmap);
					imageIds[slot] = imageid;
				}
			});
		}
	}

	// 提交申诉 (user.kl shenSu) 或维保 (user.kl weiBao)
	private void Commit() {
		// Empty slots are skipped, so ids keep slot order without gaps. For example, ids only in
		// slots 0 and 2 are sent as "id0;id2".
		List<String> ids = new ArrayList<String>();
		for (String imageId : imageIds) {
			if (imageId != null) {
				ids.add(imageId);
			}
		}
		RequestParams params = new RequestParams("2".equals(Flag) ? HttpUrl_y.URL.Weibao : HttpUrl_y.URL.Shensu);
		// The user id is read from SharedUtil under "userid", not from the intent.
		params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
		params.addQueryStringParameter("ddId", dingDanId);
		// Flag "0" maps to type "2". Flag "1", "2" or anything else maps to "3".
		params.addQueryStringParameter("type", "0".equals(Flag) ? "2" : "3");// 2 设计订单, 3 工长订单
		// The chosen reason text is sent as miaoShu. The free text goes separately as detail.
		params.addQueryStringParameter("miaoShu", mTextViewYuanyin.getText().toString());
		params.addQueryStringParameter("detail", mEditTextDetail.getText().toString());
		params.addQueryStringParameter("tel", mEditTextPhone.getText().toString());
		params.addQueryStringParameter("name", mEditTextName.getText().toString());
		params.addQueryStringParameter("imageIds", TextUtils.join(";", ids));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					if (json.getStatus().equals("Y")) {
						Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
						// Closing happens only on a Y status. A refusal keeps the form filled for
						// another attempt.
						finish();
					} else {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				Toast.makeText(mContext, "提交失败，请重试", Toast.LENGTH_SHORT).show();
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

/*
 * Creates a package or, when the "taocanxiugai" extra is "1", edits the package whose id comes in
 * the "id" extra. In edit mode GetMessage fills the form from the server, including the cover
 * image id and the four option boxes, so an unchanged form can be saved straight back. The cover
 * is uploaded as soon as it is picked, and only its id is kept. Commit builds qita from the
 * checked boxes and posts to the create or edit endpoint. A successful create opens
 * Fitment_AddTaocan_TaocanDetailsActivity for the new package id, while a successful edit just
 * closes.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProject;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.Choose_YiXiang_styleActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.HttpUrl_y;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 添加套餐 (taocanxiugai "0") 或修改套餐信息 (taocanxiugai "1", 套餐 id 为 extra "id"):
 * 名称、风格、每平米价格、封面图片、设/施/辅/保、积分。添加成功后接着设置套餐详情图片。
 */
public class Fitment_AddTaocanActivity extends Activity implements View.OnClickListener {

	Context mContext;
	Intent mIntent;
	LinearLayout mLinearLayoutLeft, mLinearLayoutFengge;
	TextView mTextViewTitle, mTextViewFengge, mTextViewNext;
	EditText mEditTextName, mEditTextJiage, mEditTextJifen;
	ImageView mImageViewCover;
	/** 设 施 辅 保, 按这个顺序组成 qita */
	CheckBox[] mCheckBoxes = new CheckBox[4];
	/**
	 * Index i of QITA labels mCheckBoxes[i]; Commit and GetMessage both rely on the two arrays
	 * sharing this order.
	 */
	static final String[] QITA = {"设", "施", "辅", "保"};
	/**
	 * "1" means edit; any other value, including null, means create.
	 */
	String taocanxiugai = "";
	String tcid = "";
	/**
	 * Set only after an upload or a load succeeds; while it is empty, the check in onClick blocks
	 * Commit.
	 */
	String imageid = "";// 封面图片

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_fitment_addtaocan);
		mContext = this;
		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fitment_AddTaocan_Layout_Left);
		mTextViewTitle = (TextView) findViewById(R.id.Fitment_AddTaocan_TextView_Title);
		mEditTextName = (EditText) findViewById(R.id.Fitment_AddTaocan_EditText_Name);
		mLinearLayoutFengge = (LinearLayout) findViewById(R.id.Fitment_AddTaocan_Layout_Fengge);
		mTextViewFengge = (TextView) findViewById(R.id.Fitment_AddTaocan_TextView_Fengge);
		mEditTextJiage = (EditText) findViewById(R.id.Fitment_AddTaocan_EditText_Jiage);
		mImageViewCover = (ImageView) findViewById(R.id.Fitment_AddTaocan_Img_Cover);
		mCheckBoxes[0] = (CheckBox) findViewById(R.id.Fitment_AddTaocan_CheckBox_She);
		mCheckBoxes[1] = (CheckBox) findViewById(R.id.Fitment_AddTaocan_CheckBox_Shi);
		mCheckBoxes[2] = (CheckBox) findViewById(R.id.Fitment_AddTaocan_CheckBox_Fu);
		mCheckBoxes[3] = (CheckBox) findViewById(R.id.Fitment_AddTaocan_CheckBox_Bao);
		mEditTextJifen = (EditText) findViewById(R.id.Fitment_AddTaocan_EditText_Jifen);
		mTextViewNext = (TextView) findViewById(R.id.Fitment_AddTaocan_TextView_Next);
	}

	private void FindViewDate() {
		mIntent = getIntent();
		taocanxiugai = mIntent.getStringExtra("taocanxiugai");
		// In edit mode tcid must be set before GetMessage, which sends it.
		if ("1".equals(taocanxiugai)) {
			tcid = mIntent.getStringExtra("id");
			mTextViewTitle.setText("修改套餐信息");
			mTextViewNext.setText("保存");
			GetMessage();
		} else {
			mTextViewTitle.setText("添加套餐");
			mTextViewNext.setText("下一步");
		}
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(this);
		mLinearLayoutFengge.setOnClickListener(this);
		mImageViewCover.setOnClickListener(this);
		mTextViewNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.Fitment_AddTaocan_Layout_Left:
				finish();
				break;
			case R.id.Fitment_AddTaocan_Layout_Fengge:// 风格
				mIntent = new Intent(mContext, Choose_YiXiang_styleActivity.class);
				mIntent.putExtra("Flag", "0");
				startActivityForResult(mIntent, 0);
				break;
			case R.id.Fitment_AddTaocan_Img_Cover:// 封面
				PhotoPicker.show(this);
				break;
			case R.id.Fitment_AddTaocan_TextView_Next:
				// Name, style, price and a cover id are required; points (jifen) may be empty.
				if (TextUtils.isEmpty(mEditTextName.getText()) || TextUtils.isEmpty(mTextViewFengge.getText())
						|| TextUtils.isEmpty(mEditTextJiage.getText()) || TextUtils.isEmpty(imageid)) {
					Toast.makeText(mContext, "请填写名称、风格、价格并上传封面图片", Toast.LENGTH_SHORT).show();
				} else {
					Commit();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 风格选择页选中时返回 0 和 "fengge", 按返回键时返回 33
		if (requestCode == 0 && resultCode == 0 && data != null) {
			mTextViewFengge.setText(data.getStringExtra("fengge"));
			// Returning here keeps a style result from reaching PhotoPicker.
			return;
		}
		// Other results, including a chooser closed with code 33, go to PhotoPicker; null means
		// there is no picked image.
		final Bitmap bitmap = PhotoPicker.getBitmap(mContext, requestCode, resultCode, data);
		if (bitmap != null) {
			PhotoPicker.upload(mContext, HttpUrl_y.URL.GetImgID, bitmap, new PhotoPicker.OnUploaded() {
				@Override
				public void onUploaded(String id) {
					// The preview and imageid change together only after the upload, so a picked
					// image whose upload fails leaves the previous cover and id in place.
					mImageViewCover.setImageBitmap(bitmap);
					imageid = id;
				}
			});
		}
	}

	// 修改时先查出套餐信息
	private void GetMessage() {
		RequestParams params = new RequestParams(HttpUrl_y.URL.Chaxuntaoxinxinxi);
		params.addQueryStringParameter("tcid", tcid);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					if (json.getStatus().equals("Y") && json.getData() != null) {
						MyProject taocan = json.getData();
						mEditTextName.setText(taocan.getName());
						mTextViewFengge.setText(taocan.getFengge());
						mEditTextJiage.setText(taocan.getJiage());
						mEditTextJifen.setText(taocan.getJifen());
						// Keeping the stored id lets a save without a new cover pass the check in
						// onClick.
						imageid = taocan.getImageid();
						GetImg.GetImg(imageid, mImageViewCover);
						// A null qita checks no box. Each box is set by whether its character
						// appears, so "设保" checks boxes 0 and 3.
						String qita = taocan.getQita() == null ? "" : taocan.getQita();
						for (int i = 0; i < 4; i++) {
							mCheckBoxes[i].setChecked(qita.contains(QITA[i]));
						}
					} else {
						// After an error status the form stays empty in edit mode, and Commit
						// stays blocked until the required fields are filled.
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				Toast.makeText(mContext, "原有套餐信息加载失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	// 添加 insertTaocan 或修改 xiugaiTcXinxi
	private void Commit() {
		String qita = "";
		// Characters are appended in box order, so checking 保 and then 设 gives "设保"; with no box
		// checked an empty string is sent.
		for (int i = 0; i < 4; i++) {
			if (mCheckBoxes[i].isChecked()) {
				qita += QITA[i];
			}
		}
		final boolean xiugai = "1".equals(taocanxiugai);
		RequestParams params = new RequestParams(xiugai ? HttpUrl_y.URL.Xiugaitaocanxinxi : HttpUrl_y.URL.ChuangJianTaoCan);
		// Only edit mode sends tcid; a create gets its id back in the response.
		if (xiugai) {
			params.addQueryStringParameter("tcid", tcid);
		}
		params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
		params.addQueryStringParameter("name", mEditTextName.getText().toString());
		params.addQueryStringParameter("fengge", mTextViewFengge.getText().toString());
		params.addQueryStringParameter("jiage", mEditTextJiage.getText().toString());
		params.addQueryStringParameter("imageid", imageid);
		params.addQueryStringParameter("qita", qita);
		params.addQueryStringParameter("jifen", mEditTextJifen.getText().toString());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					if (json.getStatus().equals("Y")) {
						if (xiugai) {
							Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
						} else {
							// 接着设置新套餐的详情图片
							mIntent = new Intent(mContext, Fitment_AddTaocan_TaocanDetailsActivity.class);
							mIntent.putExtra("taocanxiugai", "0");
							// The new package id comes from the response data, and the next screen
							// is told it is creating with taocanxiugai "0".
							mIntent.putExtra("id", json.getData().getTcid());
							startActivity(mIntent);
						}
						// Finishing after starting the details screen removes this form from the
						// back stack in both modes.
						finish();
					} else {
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				// The form stays filled after a network error, so the same data can be sent again.
				Toast.makeText(mContext, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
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

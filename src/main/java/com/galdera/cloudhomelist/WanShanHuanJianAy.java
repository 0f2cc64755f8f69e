/*
 * Collects a type 5 partner profile and submits it in one POST, made of the text fields plus the
 * imageids of six ID photos. Tapping a photo view stores its index in slot and opens PhotoPicker.
 * onActivityResult shows the picked bitmap in that view and uploads it, and the upload callback
 * stores the returned imageid in photoIds at the same index. PHOTO_VIEWS, PHOTO_KEYS and photoIds
 * are parallel by index, so wanShan sends each photo id under its own key. After a "Y" reply the
 * screen closes and the login screen opens.
 */
package com.galdera.cloudhomelist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 完善环检师信息页面 (合伙人类型5)
 */
@ContentView(R.layout.lc_ac_wanshan_huanjian)
public class WanShanHuanJianAy extends BaseActivity {

	@ViewInject(R.id.et_name)
	private EditText et_name;
	@ViewInject(R.id.et_phone)
	private EditText et_phone;
	@ViewInject(R.id.et_weixin_num)
	private EditText et_weixin_num;
	@ViewInject(R.id.et_qq_num)
	private EditText et_qq_num;
	@ViewInject(R.id.et_work_year)
	private EditText et_work_year;
	@ViewInject(R.id.et_service_quyu)
	private EditText et_service_quyu;
	@ViewInject(R.id.et_suoshu_gongsi)
	private EditText et_suoshu_gongsi;
	@ViewInject(R.id.et_zisu)
	private EditText et_zisu; // 自述

	/** 证件照的控件id, 与PHOTO_KEYS一一对应 */
	private static final int[] PHOTO_VIEWS = { R.id.iv_shangchuan_zheng, R.id.iv_shangchuan_fan, R.id.iv_shouchi_zheng,
			R.id.iv_shouchi_fan, R.id.iv_zige_zheng, R.id.iv_zige_fan };
	/** 提交时证件照的参数名 */
	private static final String[] PHOTO_KEYS = { "shenfenzhengzm", "shenfenzhengfm", "shouchishenfenzhengzm",
			"shouchishenfenzhengfm", "zigezhengzm", "zigezhengfm" };
	/** 上传图片接口返回的imageid */
	private final String[] photoIds = { "", "", "", "", "", "" };
	/** 正在选择的证件照序号 */
	private int slot;

	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	@Event(value = { R.id.ib_return, R.id.btn_submit, R.id.iv_shangchuan_zheng, R.id.iv_shangchuan_fan,
			R.id.iv_shouchi_zheng, R.id.iv_shouchi_fan, R.id.iv_zige_zheng, R.id.iv_zige_fan }, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_return:// 返回
			finish();
			break;
		case R.id.btn_submit: // 提交
			// Only name, phone, work years and service area are required; WeChat, QQ, company,
			// self-description and photos may be left empty.
			if (!TextUtils.isEmpty(et_name.getText()) && !TextUtils.isEmpty(et_phone.getText())
					&& !TextUtils.isEmpty(et_work_year.getText()) && !TextUtils.isEmpty(et_service_quyu.getText())) {
				wanShan();
			} else {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("带*号的必填哦!")
						.setPositiveButton("确定", null).show();
			}
			break;
		default: // 证件照
			// Maps the tapped view id to its index in PHOTO_VIEWS. Every id that reaches default
			// is in that array, because the other listed ids have their own cases. For example,
			// tapping iv_shouchi_zheng sets slot to 2, so that photo is later sent as
			// shouchishenfenzhengzm.
			for (int i = 0; i < PHOTO_VIEWS.length; i++) {
				if (PHOTO_VIEWS[i] == v.getId()) {
					slot = i;
				}
			}
			PhotoPicker.show(this);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = PhotoPicker.getBitmap(mContext, requestCode, resultCode, data);
		if (bitmap != null) {
			// slot is copied first, so if another photo is tapped before this upload returns, the
			// imageid still lands at this photo's index.
			final int s = slot;
			((ImageView) findViewById(PHOTO_VIEWS[s])).setImageBitmap(bitmap);
			// Clearing the old id first means a replaced photo is sent as an empty string, not as
			// the previous picture, until its new upload returns.
			photoIds[s] = "";
			PhotoPicker.upload(mContext, HttpUrl.URL.SUBMITPIC, bitmap, new PhotoPicker.OnUploaded() {
				@Override
				public void onUploaded(String imageid) {
					photoIds[s] = imageid;
				}
			});
		}
	}

	/**
	 * 完善环检师信息
	 */
	private void wanShan() {
		RequestParams params = new RequestParams(HttpUrl.URL.WANSHANZILIAOHUANJIAN);
		params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
		params.addQueryStringParameter("type", "5");
		// photoid is always sent empty; the photos go under the six PHOTO_KEYS below.
		params.addQueryStringParameter("photoid", "");
		params.addQueryStringParameter("name", et_name.getText().toString()); // 用户姓名
		params.addQueryStringParameter("mobile", et_phone.getText().toString()); // 用户手机号
		params.addQueryStringParameter("weixin", et_weixin_num.getText().toString()); // 微信号码
		params.addQueryStringParameter("qq", et_qq_num.getText().toString()); // qq号码
		params.addQueryStringParameter("gongzuonianxian", et_work_year.getText().toString()); // 工作年限
		params.addQueryStringParameter("quyu", et_service_quyu.getText().toString()); // 服务区域
		params.addQueryStringParameter("gongsi", et_suoshu_gongsi.getText().toString()); // 隶属公司
		params.addQueryStringParameter("zishu", et_zisu.getText().toString()); // 自述
		// Each key is paired with the id at the same index, so a photo never picked, or still
		// uploading, is sent as an empty string.
		for (int i = 0; i < PHOTO_KEYS.length; i++) {
			params.addQueryStringParameter(PHOTO_KEYS[i], photoIds[i]);
		}
		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject object = new JSONObject(result);
					// If status is missing, getString throws and the catch only prints the trace.
					// message uses optString, so a missing message toasts empty text.
					if ("Y".equals(object.getString("status"))) {
						Toast.makeText(mContext, "恭喜你成功成为合伙人!", Toast.LENGTH_SHORT).show();
						// After success this screen closes and the login screen starts, so the
						// user signs in again as a partner.
						finish();
						startActivity(new Intent(mContext, LoginActivity.class));
					} else {
						Toast.makeText(mContext, object.optString("message"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A network failure keeps all entered fields and uploaded ids, so tapping submit
				// again resends them.
				Toast.makeText(mContext, "提交失败,请检查网络", Toast.LENGTH_SHORT).show();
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

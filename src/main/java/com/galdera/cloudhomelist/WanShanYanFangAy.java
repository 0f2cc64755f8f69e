/*
 * Shows a form of contact and work fields plus six image slots, uploads each chosen image as soon
 * as it is picked, then posts the form with the image ids the server returned. Tapping a slot
 * records two codes in fields, a camera request code and a crop request code, and then offers
 * camera or gallery. onActivityResult sends a camera thumbnail straight to choiceImageInfo, while
 * a gallery pick first goes through a crop activity whose result comes back under the crop code.
 * choiceImageInfo saves the bitmap as a cached JPEG and hands a decoded copy to updateHead, which
 * sends it Base64-encoded and stores the returned id in that slot's field. The submit button
 * checks four required fields and posts everything, including ids that are still empty for slots
 * never uploaded.
 */
package com.galdera.cloudhomelist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.PicLiuModel;
import com.galdera.cloudhomelist.userpackage.utils.ActionSheetDialog;
import com.galdera.cloudhomelist.userpackage.utils.ActionSheetDialog.OnSheetItemClickListener;
import com.galdera.cloudhomelist.userpackage.utils.ActionSheetDialog.SheetItemColor;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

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
 * 完善验房态度信息页面
 *
 */
@ContentView(R.layout.lc_ac_wanshan_yanfang)
public class WanShanYanFangAy extends BaseActivity {

	/**
	 * Request code for a camera capture, 7 to 12 depending on the tapped slot; onActivityResult's
	 * first switch maps it back to the matching ImageView.
	 */
	private int pickerCode;
	public static final int PHOTOZOOM7 = 770;
	public static final String IMAGE_UNSPECIFIED = "image/*";
	/**
	 * Request code for the crop step and key for the upload slot, from 7770 (PHOTOZOOM7 + 7000) to
	 * 7775; it is set on each slot tap and read later by startPhotoZoom and updateHead, so it
	 * refers to the most recently tapped slot.
	 */
	public int PHOTORESOULT7;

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
	private EditText et_zisu; // 自诉


	@ViewInject(R.id.iv_shangchuan_zheng)
	private ImageView iv_shangchuan_zheng;
	@ViewInject(R.id.iv_shangchuan_fan)
	private ImageView iv_shangchuan_fan;
	@ViewInject(R.id.iv_shouchi_zheng)
	private ImageView iv_shouchi_zheng;
	@ViewInject(R.id.iv_shouchi_fan)
	private ImageView iv_shouchi_fan;
	@ViewInject(R.id.iv_zige_zheng)
	private ImageView iv_zige_zheng;
	@ViewInject(R.id.iv_zige_fan)
	private ImageView iv_zige_fan;

	private Context mContext;
	private Bitmap photo;
	private String picturePath;

	/**
	 * Image ids returned by the upload endpoint, one per slot; each stays an empty string until an
	 * upload for that slot succeeds, and wanShan sends them as they are.
	 */
	private String shenfenzhengzmId = ""; // 身份证照正面的id(上传图片接口返回的imageid)
	private String shenfenzhengfmId = "";
	private String shouchishenfenzhengzmId = "";
	private String shouchishenfenzhengfmId = "";
	private String zigezhengzmId = "";
	private String zigezhengfmId = "";

	private boolean flag = false;

	private int number = 0;

	/**
	 * Latest camera thumbnail taken from the result intent's "data" extra.
	 */
	private Bitmap cameraBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	/**
	 * Handles the clicks bound by the xUtils annotation. For image slots both codes are set before
	 * the picker is shown, because the picker callbacks and the later results read them from the
	 * fields.
	 */
	@Event(value = { R.id.ib_return, R.id.btn_submit, R.id.iv_shangchuan_zheng, R.id.iv_shangchuan_fan,
			R.id.iv_shouchi_zheng, R.id.iv_shouchi_fan, R.id.iv_zige_zheng, R.id.iv_zige_fan }, type = View.OnClickListener.class)
	private void onClick(View v) {

		switch (v.getId()) {
		case R.id.ib_return:// 返回
			finish();
			break;
		case R.id.btn_submit: // 提交
			// Only name, phone, work years and service area are required; WeChat, QQ, company,
			// self-description and every image id may be empty when the form is posted.
			if (!TextUtils.isEmpty(et_name.getText()) && !TextUtils.isEmpty(et_phone.getText())
					&& !TextUtils.isEmpty(et_work_year.getText()) && !TextUtils.isEmpty(et_service_quyu.getText())) {
				wanShan();
			} else {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage("带*号的必填哦!")
						.setPositiveButton("确定", null).show();
			}
			break;
		case R.id.iv_shangchuan_zheng: // 上传正面
			pickerCode = 7;
			// The crop code here is 770 + 7000 = 7770, and the following slots step by one up to
			// 7775, which keeps crop codes apart from the camera codes 7 to 12 and the gallery
			// code 770.
			PHOTORESOULT7 = PHOTOZOOM7 + 7000;
			pictureSelect1();
			break;
		case R.id.iv_shangchuan_fan: // 上传反面
			pickerCode = 8;
			PHOTORESOULT7 = PHOTOZOOM7 + 7001;
			pictureSelect1();
			break;
		case R.id.iv_shouchi_zheng: // 手持正面
			pickerCode = 9;
			PHOTORESOULT7 = PHOTOZOOM7 + 7002;
			pictureSelect1();
			break;
		case R.id.iv_shouchi_fan: // 手持反面
			pickerCode = 10;
			PHOTORESOULT7 = PHOTOZOOM7 + 7003;
			pictureSelect1();
			break;
		case R.id.iv_zige_zheng: // 资格证正面
			pickerCode = 11;
			PHOTORESOULT7 = PHOTOZOOM7 + 7004;
			pictureSelect1();
			break;
		case R.id.iv_zige_fan: // 资格证反面
			pickerCode = 12;
			PHOTORESOULT7 = PHOTOZOOM7 + 7005;
			pictureSelect1();
			break;
		default:
			break;
		}
	}

	/**
	 * 完善验房态度信息
	 */
	private void wanShan() {
		// All fields go as query-string parameters on a POST; type is fixed at "2" and photoid is
		// sent empty, while the user id is the value SharedUtil holds under "userId".
		RequestParams params = new RequestParams("http://203.0.113.10/app-server//user.kl?method=wanshan");
		params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
		params.addQueryStringParameter("type", "2");
		params.addQueryStringParameter("photoid", "");
		params.addQueryStringParameter("name", et_name.getText().toString()); // 用户姓名
		params.addQueryStringParameter("mobile", et_phone.getText().toString()); // 用户手机号
		params.addQueryStringParameter("weixin", et_weixin_num.getText().toString()); // 微信号码
		params.addQueryStringParameter("qq", et_qq_num.getText().toString()); // qq号码
		params.addQueryStringParameter("gongzuonianxian", et_work_year.getText().toString()); // 工作年限
		params.addQueryStringParameter("quyu", et_service_quyu.getText().toString()); // 服务区域
		params.addQueryStringParameter("gongsi", et_suoshu_gongsi.getText().toString()); // 隶属公司
		params.addQueryStringParameter("shenfenzhengzm", shenfenzhengzmId); // 身份证照正面id(上传图片接口返回的imageid)
		params.addQueryStringParameter("shenfenzhengfm", shenfenzhengfmId);
		params.addQueryStringParameter("shouchishenfenzhengzm", shouchishenfenzhengzmId); // 手持身份证照正面id(上传图片接口返回的imageid)
		params.addQueryStringParameter("shouchishenfenzhengfm", shouchishenfenzhengfmId);
		params.addQueryStringParameter("zigezhengzm", zigezhengzmId); // 资格证照正面id(上传图片接口返回的imageid)
		params.addQueryStringParameter("zigezhengfm", zigezhengfmId);
		params.addQueryStringParameter("zishu", et_zisu.getText().toString()); // 自述

		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// A null body does nothing; otherwise only status "Y" counts as success, any
					// other status shows the failure toast, and a body without a "status" key ends
					// in the JSONException handler with no message to the user.
					if (result != null) {
						String state = new JSONObject(result).getString("status");
						if ("Y".equals(state)) {
							Toast.makeText(mContext, "恭喜你成功成为合伙人!", Toast.LENGTH_SHORT).show();
							finish();
							startActivity(new Intent(mContext, LoginActivity.class));
						} else {
							Toast.makeText(mContext, "提交失败,请稍后重试!", Toast.LENGTH_SHORT).show();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(mContext, "提交失败,请稍后重试!", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	/**
	 * Bottom sheet with two choices. The camera choice uses pickerCode as its request code, so the
	 * result names the slot directly; the gallery choice uses the shared code 770, and the slot is
	 * recovered from PHOTORESOULT7 when the crop is started.
	 */
	public void pictureSelect1() {
		// 底部弹出框(选择图片)
		new ActionSheetDialog(mContext).builder().setTitle("选择图片").setCancelable(true).setCanceledOnTouchOutside(true)
				.addSheetItem("拍照", SheetItemColor.Red, new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						// 调用相机拍照
						Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(intent1, pickerCode);
					}
				}).addSheetItem("从手机相册选择", SheetItemColor.Red, new OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						Intent intent2 = new Intent(Intent.ACTION_PICK, null);
						intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
						startActivityForResult(intent2, PHOTOZOOM7);
					}
				}).show();
	}

	/**
	 * Handles three kinds of result in turn: camera thumbnails (7 to 12), gallery picks (770) that
	 * are forwarded to the cropper, and crop results (7770 to 7775). The code ranges don't
	 * overlap, so at most one branch acts on a given result; cancelled results return at once.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 取消拍照或裁剪时没有返回数据
		if (resultCode != RESULT_OK)
			return;
		if (resultCode == RESULT_OK && flag == false) {
			switch (requestCode) {
			case 7:
				// With no output URI the camera returns only a small thumbnail in the "data"
				// extra, and that thumbnail is both shown and uploaded; tag 0 is what makes
				// choiceImageInfo upload it.
				cameraBitmap = (Bitmap) data.getParcelableExtra("data");
				iv_shangchuan_zheng.setImageBitmap(cameraBitmap);
				choiceImageInfo(cameraBitmap, 0);
				break;
			case 8:
				cameraBitmap = (Bitmap) data.getParcelableExtra("data");
				iv_shangchuan_fan.setImageBitmap(cameraBitmap);
				choiceImageInfo(cameraBitmap, 0);
				break;
			case 9:
				cameraBitmap = (Bitmap) data.getParcelableExtra("data");
				iv_shouchi_zheng.setImageBitmap(cameraBitmap);
				choiceImageInfo(cameraBitmap, 0);
				break;
			case 10:
				cameraBitmap = (Bitmap) data.getParcelableExtra("data");
				iv_shouchi_fan.setImageBitmap(cameraBitmap);
				choiceImageInfo(cameraBitmap, 0);
				break;
			case 11:
				cameraBitmap = (Bitmap) data.getParcelableExtra("data");
				iv_zige_zheng.setImageBitmap(cameraBitmap);
				choiceImageInfo(cameraBitmap, 0);
				break;
			case 12:
				cameraBitmap = (Bitmap) data.getParcelableExtra("data");
				iv_zige_fan.setImageBitmap(cameraBitmap);
				choiceImageInfo(cameraBitmap, 0);
				break;
			}

		}

		if (resultCode == RESULT_OK && flag == false) {
			if (resultCode != RESULT_OK || data == null) {
				return;
			}

			// A gallery result carries only a URI, so the image is shown and uploaded only after
			// the crop returns.
			if (requestCode == PHOTOZOOM7) {
				Uri uri = data.getData();
				startPhotoZoom(uri);
			}
		}

		// Crop results carry the cropped bitmap in the "data" extra because startPhotoZoom asks
		// for return-data.
		switch (requestCode) {
		case PHOTOZOOM7 + 7000: // 用户身份证照正面
			Bitmap bitmap66 = (Bitmap) data.getExtras().getParcelable("data");
			iv_shangchuan_zheng.setImageBitmap(bitmap66);
			choiceImageInfo(bitmap66, 0);
			break;

		case PHOTOZOOM7 + 7001: // 用户身份证照反面
			Bitmap bitmap77 = (Bitmap) data.getExtras().getParcelable("data");
			iv_shangchuan_fan.setImageBitmap(bitmap77);
			choiceImageInfo(bitmap77, 0);
			break;

		case PHOTOZOOM7 + 7002: // 用户手持身份证照正面
			Bitmap bitmap88 = (Bitmap) data.getExtras().getParcelable("data");
			iv_shouchi_zheng.setImageBitmap(bitmap88);
			choiceImageInfo(bitmap88, 0);
			break;

		case PHOTOZOOM7 + 7003: // 用户手持身份证照反面
			Bitmap bitmap99 = (Bitmap) data.getExtras().getParcelable("data");
			iv_shouchi_fan.setImageBitmap(bitmap99);
			choiceImageInfo(bitmap99, 0);
			break;

		case PHOTOZOOM7 + 7004: // 用户资格证正面
			Bitmap bitmapaa = (Bitmap) data.getExtras().getParcelable("data");
			iv_zige_zheng.setImageBitmap(bitmapaa);
			choiceImageInfo(bitmapaa, 0);
			break;

		case PHOTOZOOM7 + 7005: // 用户资格证反面
			Bitmap bitmapbb = (Bitmap) data.getExtras().getParcelable("data");
			iv_zige_fan.setImageBitmap(bitmapbb);
			choiceImageInfo(bitmapbb, 0);
			break;

		}

	}

	/**
	 * Starts the system crop activity on the picked image with a 4:3 frame and a 200 by 150
	 * output, and requests its result under PHOTORESOULT7, so it lands in the slot-specific cases
	 * of onActivityResult.
	 */
	private void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 4);
		intent.putExtra("aspectY", 3);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 150);
		// return-data makes the cropper put the bitmap itself into the result intent rather than a
		// file, which is what the crop cases read.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTORESOULT7);
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG into an "AppCacheFolder" directory under the cache
	 * dir, then reads that file back, decodes it and passes it to updateHead. The upload happens
	 * only when compression succeeds and tag is 0; number counts the calls.
	 */
	private void choiceImageInfo(Bitmap bitmap, int tag) {
		number++;
		File temp = new File(mContext.getCacheDir(), "AppCacheFolder");
		if (!temp.exists())
			temp.mkdir();
		// Files are named by the current time in milliseconds, so saves made at different moments
		// get separate files.
		File tempFile = new File(temp.getAbsolutePath() + "/" + Calendar.getInstance().getTimeInMillis() + ".jpg");
		try {
			FileOutputStream outputStream = new FileOutputStream(tempFile);
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream) && tag == 0) {
				picturePath = tempFile.getAbsolutePath();
				FileInputStream fis = new FileInputStream(new File(picturePath));
				photo = BitmapFactory.decodeStream(fis);
				fis.close();
				updateHead(photo);
			}
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传图片
	 * 
	 * @param photo
	 */
	private void updateHead(Bitmap photo) {
		// Re-encodes the bitmap as JPEG into memory and sends it Base64-encoded as the "input"
		// parameter; with Base64.DEFAULT the encoded text contains line breaks.
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			baos.close();
			byte[] buffer = baos.toByteArray();
			String headImgliu = Base64.encodeToString(buffer, 0, buffer.length, Base64.DEFAULT);

			RequestParams params = new RequestParams("http://203.0.113.10/app-server//image.kl?method=upload");
			params.addParameter("input", headImgliu); // 文件的Base64编码
			// The slot is copied into a final local before the request starts, so the id is stored
			// for the slot current at upload time even if another slot is tapped before the
			// response arrives.
			final int slot = PHOTORESOULT7;
			x.http().post(params, new CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
					if (result != null) {
						try {
							String state = new JSONObject(result).getString("status");
							// Only status "Y" stores an id; any other status keeps the slot's
							// previous id, empty or from an earlier upload, and shows nothing to
							// the user.
							if ("Y".equals(state)) {
								Gson gson = new Gson();
								PicLiuModel model = gson.fromJson(result, PicLiuModel.class);

								// Camera uploads reach here too: pickerCode and PHOTORESOULT7 are
								// set together on the tap, so a camera shot taken under code 7 is
								// stored under 7770.
								switch (slot) {
								case PHOTOZOOM7 + 7000: // 用户身份证照正面
									shenfenzhengzmId = model.getData().getImageid();
									Log.e("666", "shenfenzhengzmId:" + shenfenzhengzmId);
									break;
								case PHOTOZOOM7 + 7001: // 用户身份证照反面
									shenfenzhengfmId = model.getData().getImageid();
									Log.e("666", "shenfenzhengfmId:" + shenfenzhengfmId);
									break;

								case PHOTOZOOM7 + 7002: // 用户手持身份证照正面
									shouchishenfenzhengzmId = model.getData().getImageid();
									Log.e("666", "shouchishenfenzhengzmId:" + shouchishenfenzhengzmId);
									break;

								case PHOTOZOOM7 + 7003: // 用户手持身份证照反面
									shouchishenfenzhengfmId = model.getData().getImageid();
									Log.e("666", "shouchishenfenzhengfmId:" + shouchishenfenzhengfmId);
									break;

								case PHOTOZOOM7 + 7004: // 资格证照正面
									zigezhengzmId = model.getData().getImageid();
									Log.e("666", "zigezhengzmId:" + zigezhengzmId);
									break;

								case PHOTOZOOM7 + 7005: // 资格证照反面
									zigezhengfmId = model.getData().getImageid();
									Log.e("666", "zigezhengfmId:" + zigezhengfmId);
									break;

								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				}

				// A network or server failure only shows a toast; the slot's id is left unchanged
				// and the image has to be picked again to retry.
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					Log.e("666", "错误");
					Toast.makeText(mContext, "图片上传失败,请重新选择上传!", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onCancelled(CancelledException cex) {

				}

				@Override
				public void onFinished() {

				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}

/*
 * Shows and edits the signed-in user's profile. On create it loads the profile from the server
 * with the stored credentials, fills the read-only fields and computes an overall rating. The edit
 * button first unlocks the fields, then validates them and posts them back. Tapping the avatar
 * opens a camera/album chooser; the picture comes back through onActivityResult, may be cropped,
 * is shown in the round image, Base64-encoded and uploaded by SubmitMessage. The image id from
 * that upload is kept in touxiang and sent as photoid by the next save, so a save before any
 * upload succeeds sends an empty photoid.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.util.Base64Bitmap;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.fitmentpackage.utils.ImageTools;
import com.galdera.cloudhomelist.utils.RoundImageView;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PersonActivity extends Activity {

	/* 拍照 */
	private static final int TAKE_PICTURE = 0;
	/* 选图 */
	private static final int CHOOSE_PICTURE = 1;
	/* 裁剪 */
	private static final int CROP = 2;
	/* 拿到图片 */
	private static final int CROP_PICTURE = 3;
	/**
	 * Divisor for both sides when shrinking images on the uncropped camera and album paths; a
	 * 4000x3000 photo becomes 800x600 before it is shown and uploaded.
	 */
	private static final int SCALE = 5;

	/**
	 * Back button; a tap finishes the activity.
	 */
	ImageView mLinearLayoutLeft;
	Intent mIntent;
	/**
	 * Set to this in onCreate before init, because the listeners, the dialog and the network
	 * callbacks all use it for toasts.
	 */
	Context mContext;
	/**
	 * Round avatar view; tapping it opens the picture chooser, and every picked or cropped bitmap
	 * is shown here before upload.
	 */
	RoundImageView imageView;

	/**
	 * Shows the overall rating computed in GetMessage.
	 */
	TextView mTextViewJifen;
	// 专业
	TextView mTextViewZhuanye;
	// 沟通
	TextView mTextViewGoutong;
	// 服务
	TextView mTextViewFuwu;
	// 为 true 时处于查看状态，点击后进入编辑
	private Boolean isTrue = true;

	/**
	 * Edit/save toggle; its first tap relabels it "保存" and unlocks the fields, and isTrue records
	 * which mode it is in.
	 */
	private TextView bianji;

	/** 名字 */
	EditText name;
	/** 电话 */
	EditText tel;
	/** 微信 */
	EditText weixin;
	/** QQ */
	EditText qq;
	/** 工作年限 */
	EditText year;
	/** 服务区 */
	EditText fuwu;
	/** 从事公司 */
	EditText gongsi;
	/**
	 * Self-description field; like the other fields it is disabled until edit mode, and Judge does
	 * not require it.
	 */
	EditText zishu;

	/**
	 * Score strings that GetMessage checks after parsing; the second average there runs only when
	 * all three are non-empty.
	 */
	String Zhuanye = "";
	String Goutong = "";
	String Fuwu = "";

	/**
	 * Values from the last successful GetMessage; SaveMessage reads the EditTexts, not these
	 * fields.
	 */
	private String name1;
	private String phone;
	private String weixin1;
	private String qq1;
	private String nianxian;
	private String quyu;
	private String gongsi1;
	private String zishu1;

	// 沟通
	private String goutong;
	// 服务
	private String fw;
	// 专业
	private String zhuanye;
	// 签约
	private String qiany;
	// 现价
	private String xianjia;

	/**
	 * Drawable read back from imageView after a bitmap is set; its bitmap is the one
	 * Base64-encoded for upload.
	 */
	BitmapDrawable mdrawable = null;
	/**
	 * Image id returned by the last successful upload; SaveMessage sends it as photoid, and it
	 * stays "" until an upload succeeds.
	 */
	String touxiang = "";

	/**
	 * Avatar id from the loaded profile, turned into an image URL by Path.photoUrl.
	 */
	private String photoid;

	/**
	 * Its text becomes the number in a tel: URI for the dialer.
	 */
	private TextView telphoneTv;

	int i = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_person2);

		// Must be set before init, since everything init wires up reads mContext.
		mContext = this;
		init();
	}

	/**
	 * Views are looked up first because the async load and the listeners write to them.
	 */
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	/**
	 * Fields start disabled so the screen opens in view mode, matching isTrue = true.
	 */
	private void FindViewById() {
		mLinearLayoutLeft = (ImageView) findViewById(R.id.person2_back);

		telphoneTv = (TextView) findViewById(R.id.telphone);
		bianji = (TextView) findViewById(R.id.person_bianji);

		// 名字
		name = (EditText) findViewById(R.id.person_nameet);
		// 电话
		tel = (EditText) findViewById(R.id.person_telet);
		// 微信
		weixin = (EditText) findViewById(R.id.person_weixinet);
		// QQ
		qq = (EditText) findViewById(R.id.person_qqet);
		// 工作年限
		year = (EditText) findViewById(R.id.person_yearet);
		// 服务区
		fuwu = (EditText) findViewById(R.id.person_fuwuet);
		// 从事公司
		gongsi = (EditText) findViewById(R.id.person_gongsiet);
		zishu = (EditText) findViewById(R.id.person_zishuet);
		imageView = (RoundImageView) findViewById(R.id.PersonCenter_img);
		// 综合评分
		mTextViewJifen = (TextView) findViewById(R.id.PersonCenter_TextView_Zonehepinfen);
		// 专业
		mTextViewZhuanye = (TextView) findViewById(R.id.PersonCenter_TextView_Zhuanye);
		// 沟通
		mTextViewGoutong = (TextView) findViewById(R.id.PersonCenter_TextView_Goutong);
		// 服务
		mTextViewFuwu = (TextView) findViewById(R.id.PersonCenter_TextView_Fuwu);

		// 名字
		name.setEnabled(false);
		// 电话
		tel.setEnabled(false);
		// 微信
		weixin.setEnabled(false);
		// QQ
		qq.setEnabled(false);
		// 工作年限
		year.setEnabled(false);
		// 服务区
		fuwu.setEnabled(false);
		// 从事公司
		gongsi.setEnabled(false);
		zishu.setEnabled(false);

	}

	/**
	 * Only starts the asynchronous load; the fields are filled later in its callback.
	 */
	private void FindViewDate() {
		// 调取个人信息接口
		GetMessage();

	}

	private void FindViewEvent() {

		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		telphoneTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call itself.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:"
						+ telphoneTv.getText().toString()));
				startActivity(intent);
			}
		});

		// The first tap enables all eight fields and clears isTrue; every later tap only validates
		// and saves, and the fields stay enabled if validation or saving fails.
		bianji.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 查看状态下切换为编辑，编辑状态下校验并保存
				if (isTrue) {
					bianji.setText("保存");
					name.setEnabled(true);
					tel.setEnabled(true);
					weixin.setEnabled(true);
					qq.setEnabled(true);
					year.setEnabled(true);
					fuwu.setEnabled(true);
					gongsi.setEnabled(true);
					zishu.setEnabled(true);
					isTrue = false;
				} else {
					Judge();
				}
			}
		});

		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isCrop is true here, so both camera and album results go through the crop step.
				showPicturePicker(mContext, true);
			}
		});
	}

	// 判断数据的输入是否正确
	public void Judge() {
		// Checks name, phone, years and service area in that order; the first empty one gets a
		// toast and nothing is sent. WeChat, QQ, company and self-description may be empty. Only
		// "" counts as empty, so a field holding just spaces passes.
		if (!TextUtils.isEmpty(name.getText().toString())) {
			if (!TextUtils.isEmpty(tel.getText().toString())) {
				if (!TextUtils.isEmpty(year.getText().toString())) {
					if (!TextUtils.isEmpty(fuwu.getText().toString())) {
						SaveMessage();
					} else {
						Toast.makeText(mContext, "请输入您的服务区域",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(mContext, "请输入您的工作年限", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(mContext, "请输入您的联系方式", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(mContext, "请输入您的姓名", Toast.LENGTH_SHORT).show();
		}
	}

	// 请求接口保存个人信息
	private void SaveMessage() {

		// 请求方式
		RequestParams params = new RequestParams(Path.xiugai());
		// 传递参数
		params.addQueryStringParameter("userid",
				SharedUtil.getString(mContext, "userid"));
		// 姓名
		params.addQueryStringParameter("name", name.getText().toString());
		// 图片id
		params.addQueryStringParameter("photoid", touxiang);
		// 电话
		params.addQueryStringParameter("mobile", tel.getText().toString());
		// 微信
		params.addQueryStringParameter("weixin", weixin.getText().toString());
		// QQ
		params.addQueryStringParameter("qq", qq.getText().toString());
		// 工作年限
		params.addQueryStringParameter("gongzuonianxian", year.getText()
				.toString());
		// 服务区
		params.addQueryStringParameter("quyu", fuwu.getText().toString());

		// 公司名称
		params.addQueryStringParameter("gongsimingcheng", gongsi.getText()
				.toString());
		// Every value goes as a query-string parameter of the POST; userid comes from SharedUtil,
		// not from the loaded profile.
		params.addQueryStringParameter("zishu", zishu.getText().toString());

		x.http().post(params, new Callback.ProgressCallback<String>() {

			@Override
			public void onWaiting() {

			}

			@Override
			public void onStarted() {
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
			}

			@Override
			public void onSuccess(String result) {
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result,
							DataMessage.class);
					// "Y" shows success and closes the screen; "N" shows the server's message and
					// keeps edit mode; any other status does nothing.
					if (json.getStatus().equals("Y")) {
						Toast.makeText(PersonActivity.this.mContext, "修改成功",
								Toast.LENGTH_SHORT).show();
						finish();
					} else if (json.getStatus().equals("N")) {
						Toast.makeText(PersonActivity.this.mContext,
								json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network or server failure; the user stays in edit mode and can tap save again.
				Toast.makeText(PersonActivity.this.mContext, "保存失败，请检查网络",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	// 调取个人信息
	private void GetMessage() {

		// 请求方式
		RequestParams params = new RequestParams(
				Path.user(
						SharedUtil.getString( getApplicationContext(), "userName")
				));
		// The user name goes into the URL built by Path.user, and the stored password goes in the
		// request body.
		params.addBodyParameter("password", SharedUtil.getString( getApplicationContext(), "userPwd"));
		x.http().post(params, new Callback.ProgressCallback<String>() {

			@Override
			public void onWaiting() {
			}

			// 开始
			@Override
			public void onStarted() {
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
			}

			// 成功
			@Override
			public void onSuccess(String result) {
				// 返回 JsonObject
				Log.e("555", result);
				if (result != null) {

					try {
						// Status must be "Y"; the profile sits in data.jianlishi, and a missing
						// object throws JSONException, which the catch below logs, leaving the
						// fields unchanged.
						JSONObject jsonobject = new JSONObject(result);
						String status = jsonobject.optString("status");
						// Y 获取成功
						if ("Y".equals(status)) {
							// data
							JSONObject data = jsonobject.getJSONObject("data");
							// 获取的值
							JSONObject mes = data.getJSONObject("jianlishi");

							// optString returns "" for a missing key, so absent text values show
							// as empty fields.
							goutong = mes.optString("goutong");
							fw = mes.optString("fuwu");
							zishu1 = mes.optString("zishu");
							qiany = mes.optString("qianyue");
							qq1 = mes.optString("qq");
							quyu = mes.optString("quyu");
							xianjia = mes.optString("xianjia");
							weixin1 = mes.optString("weixin");
							gongsi1 = mes.optString("gongsi");
							photoid = mes.optString("photoid");
							phone = mes.optString("mobile");
							nianxian = mes.optString("gongzuonianxian");
							zhuanye = mes.optString("zhuanye");
							name1 = mes.optString("name");

							// 姓名
							name.setText(name1);
							// 电话
							tel.setText(phone);
							// 微信
							weixin.setText(weixin1);
							// QQ
							qq.setText(qq1);
							// 工作年限
							year.setText(nianxian);
							// 服务区
							fuwu.setText(quyu);
							gongsi.setText(gongsi1);
							zishu.setText(zishu1);
							// 头像
							x.image().bind(imageView, Path.photoUrl(photoid));

							// The overall score is the mean of the three ratings: zhuanye 4,
							// goutong 5, fuwu 5 gives 14 / 3 = 4.666…
							double PingJiaTemp = (Double.parseDouble(zhuanye)
									+ Double.parseDouble(goutong) + Double.parseDouble(fw)) / 3;
							// The mean is rounded half-up to one decimal, so 4.666… becomes 4.7
							// and 4.333… becomes 4.3.
							double zong = new BigDecimal(PingJiaTemp)
									.setScale(1, BigDecimal.ROUND_HALF_UP)
									.doubleValue();
							mTextViewJifen.setText("综合评分:" + zong + "分");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// Runs after the try whatever the status was, but only if all three
					// capitalised scores are non-empty.
					if (!TextUtils.isEmpty(Zhuanye) && !TextUtils.isEmpty(Goutong)
							&& !TextUtils.isEmpty(Fuwu)) {
					// 专业+沟通+服务
					double PingJia = (Double.parseDouble(Zhuanye)
							+ Double.parseDouble(Goutong) + Double
								.parseDouble(Fuwu)) / 3;

					// 保留小数点后一位
					double zong = new BigDecimal(PingJia).setScale(1,
							BigDecimal.ROUND_HALF_UP).doubleValue();
					// 综合评分
					mTextViewJifen.setText("综合评分:" + zong + "分");
					}
				}
			}

			// A failed load shows nothing and leaves the fields as they were.
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * 返回到该Activity
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored here, before any branch reads data.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		/* 点击拍照 */
		case TAKE_PICTURE:
			// Reads the fixed image.jpg that the non-crop camera branch of showPicturePicker told
			// the camera to write.
			Bitmap bitmap = BitmapFactory.decodeFile(Environment
					.getExternalStorageDirectory() + "/image.jpg");
			// 压缩
			Bitmap mBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / SCALE,
					bitmap.getHeight() / SCALE);
			// The original is recycled only after zoomBitmap has read it and produced the smaller
			// copy.
			bitmap.recycle();
			imageView.setImageBitmap(mBitmap);
			// The cast works as long as imageView holds a BitmapDrawable after setImageBitmap.
			mdrawable = (BitmapDrawable) imageView.getDrawable();
			// 保存图片
			ImageTools.savePhotoToSDCard(
					mBitmap,
					Environment.getExternalStorageDirectory().getAbsolutePath(),
					String.valueOf(System.currentTimeMillis()));
			// The upload runs asynchronously; touxiang changes only when the server answers "Y".
			SubmitMessage(Base64Bitmap.GetSting(mdrawable.getBitmap()));
			break;

		// 从相册选图
		case CHOOSE_PICTURE:
			// For an album pick, data.getData() is the content URI of the chosen image.
			ContentResolver resolver = getContentResolver();
			// 照片的原始资源地址
			Uri originalUri = data.getData();
			try {
				// 得到bitmap
				Bitmap photo = MediaStore.Images.Media.getBitmap(resolver,
						originalUri);
				// A null bitmap skips display and upload; read errors are logged and also skip
				// them.
				if (photo != null) {
					// 压缩
					Bitmap smallBitmap = ImageTools.zoomBitmap(photo,
							photo.getWidth() / SCALE, photo.getHeight() / SCALE);
					photo.recycle();
					imageView.setImageBitmap(smallBitmap);
					mdrawable = (BitmapDrawable) imageView.getDrawable();
					SubmitMessage(Base64Bitmap.GetSting(mdrawable.getBitmap()));
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;

		/* 裁剪 */
		case CROP:
			// When data is null, as after a camera capture that wrote to EXTRA_OUTPUT, the URI is
			// rebuilt from the file name saved under "tempName" in the "Token" preferences; an
			// album pick returns its URI in data.
			Uri uri = null;
			if (data != null) {
				uri = data.getData();
				System.out.println("Data");
			} else {
				System.out.println("File");
				String fileName = getSharedPreferences("Token",
						Context.MODE_PRIVATE).getString("tempName", "");
				uri = Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), fileName));
			}
			// Crops to 200x200 and comes back here with CROP_PICTURE.
			cropImage(uri, 200, 200, CROP_PICTURE);
			break;

		/* 拿到图片 */
		case CROP_PICTURE:
			// First tries to decode the file behind the returned URI; if there is no URI or
			// decoding fails, it falls back to the "data" extra that return-data asks the crop
			// activity to fill.
			Bitmap bmap = null;
			Uri photoUri = data.getData();
			if (photoUri != null) {
				bmap = BitmapFactory.decodeFile(photoUri.getPath());
			}
			if (bmap == null) {
				Bundle extra = data.getExtras();
				if (extra != null && extra.get("data") != null) {
					bmap = (Bitmap) extra.get("data");
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				}
			}
			// Neither source gave a bitmap, so nothing is shown or uploaded.
			if (bmap == null) {
				break;
			}
			imageView.setImageBitmap(bmap);
			// 得到 bmap的drawble
			mdrawable = (BitmapDrawable) imageView.getDrawable();
			SubmitMessage(Base64Bitmap.GetSting(mdrawable.getBitmap()));
			break;

		}
	}

	/**
	 * 选择图片
	 * 
	 * @param context
	 * @param isCrop
	 *            是否裁剪
	 */
	public void showPicturePicker(final Context context, final boolean isCrop) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("图片来源");
		builder.setNegativeButton("取消", null);
		builder.setItems(new String[] { "拍照", "相册" },
				new DialogInterface.OnClickListener() {
					// Set on each click before startActivityForResult, so the request code matches
					// the option chosen.
					int REQUEST_CODE;

					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							// 选择拍照
							Intent openCameraIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							String fileName;
							// Before a crop capture, the previous temp file named in the
							// preferences is deleted and a new name of the current millis plus
							// ".jpg" is stored; commit writes it at once so the CROP branch can
							// read it when the camera returns.
							if (isCrop) {
								REQUEST_CODE = CROP;
								/** 裁剪需要 */
								SharedPreferences sp = getSharedPreferences(
										"Token", Context.MODE_PRIVATE);
								ImageTools
										.deletePhotoAtPathAndName(
												Environment
														.getExternalStorageDirectory()
														.getAbsolutePath(),
												sp.getString("tempName", ""));
								fileName = String.valueOf(System
										.currentTimeMillis())
										+ ".jpg";
								SharedPreferences.Editor edit = sp.edit();
								edit.putString("tempName", fileName);
								edit.commit();
							} else {
								// 不裁剪
								REQUEST_CODE = TAKE_PICTURE;
								// The non-crop capture always reuses the same file, overwriting
								// the last one.
								fileName = "image.jpg";
							}
							// The camera writes its full-size photo to this file URI instead of
							// returning it in the result.
							Uri imageUri = Uri
									.fromFile(new File(Environment
											.getExternalStorageDirectory(),
											fileName));
							openCameraIntent.putExtra(
									MediaStore.EXTRA_OUTPUT, imageUri);
							startActivityForResult(openCameraIntent,
									REQUEST_CODE);
							break;

						case 1:
							// 选择相册
							Intent openAlbumIntent = new Intent(
									Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							// With cropping, an album pick also goes to CROP, which forwards the
							// chosen URI to cropImage.
							if (isCrop) {
								REQUEST_CODE = CROP;
							} else {
								REQUEST_CODE = CHOOSE_PICTURE;
							}
							openAlbumIntent.setDataAndType(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									"image/*");
							startActivityForResult(openAlbumIntent,
									REQUEST_CODE);
							break;
						default:
							break;
						}
					}
				});
		builder.create().show();
	}

	/**
	 * 前去裁剪照片
	 * 
	 * @param uri
	 *            文件地址
	 * @param outputX
	 *            输出宽度
	 * @param outputY
	 *            输出高度
	 * @param requestCode
	 */
	public void cropImage(Uri uri, int outputX, int outputY,
			int requestCode) {
		// Asks the system crop activity for a 1:1 square of outputX by outputY, returned as a
		// bitmap in the result extras because return-data is true.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 上传头像图片，保存返回的图片id
	 */
	private void SubmitMessage(String base) {
		// The whole Base64 string of the image goes in one parameter named input.
		final RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//image.kl?method=upload");
		params.addParameter("input", base);

		x.http().post(params, new Callback.ProgressCallback<String>() {

			@Override
			public void onWaiting() {
			}

			@Override
			public void onStarted() {
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
			}

			@Override
			public void onSuccess(String result) {
				if (result != null) {
					DataMessage json = JsonParser.getParseBean(result,
							DataMessage.class);
					// On "Y" the new image id is only kept in touxiang; the profile changes only
					// when SaveMessage sends it as photoid.
					if (json.getStatus().equals("Y")) {
						touxiang = json.getData().getImageid();
					} else if (json.getStatus().equals("N")) {
						Toast.makeText(PersonActivity.this.mContext,
								json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// On a failed upload touxiang keeps its previous value, though the new picture is
				// already shown.
				Toast.makeText(PersonActivity.this.mContext, "头像上传失败",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

}

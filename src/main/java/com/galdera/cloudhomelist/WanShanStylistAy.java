/*
 * Collects a designer's profile form and up to four identity-card photos, then submits them to the
 * server. Tapping a photo slot records that slot in BIANHUA and PHOTORESOULT7, then offers camera
 * or gallery; gallery picks go through a 4:3 crop first. Each resulting bitmap is shown in its
 * ImageView, written to a cache JPEG, read back and uploaded as Base64. The returned image id is
 * stored in the field for the slot that was active when that upload started. Submit checks the
 * required fields and posts everything, image ids included; on success it opens LoginActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.PicLiuModel;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.Choose_Service_fanweiMoreAy;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.Choose_ShanChang_styleAy;
import com.galdera.cloudhomelist.userpackage.utils.ActionSheetDialog;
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

@ContentView(R.layout.lc_ac_wanshan_design)
public class WanShanStylistAy extends BaseActivity{
	public static final String IMAGE_UNSPECIFIED = "image/*";
    private static final String PHOTO_PATH = Environment.getExternalStorageDirectory() + "/ms_user.jpg";
	/**
	 * Camera request code, set to 7, 8, 9 or 10 by the tapped photo slot; onActivityResult maps
	 * each code back to the same ImageView.
	 */
	private int BIANHUA;
	@ViewInject(R.id.tv_be_good_at_style)
	private TextView tv_be_good_at_style;
	@ViewInject(R.id.tv_service_fanwei)
	private TextView tv_service_fanwei;
	@ViewInject(R.id.et_name)
	private EditText et_name;//姓名
	@ViewInject(R.id.et_phone)
	private EditText et_phone;//电话
	@ViewInject(R.id.et_weixin_num)
	private EditText et_weixin_num;//微信
	@ViewInject(R.id.et_qq_num)
	private EditText et_qq_num;//QQ
	@ViewInject(R.id.et_work_year)
	private EditText et_work_year;//工作年限
	@ViewInject(R.id.et_service_quyu)
	private EditText et_service_quyu;//服务区域
	@ViewInject(R.id.et_lianghouse_price)
	private EditText et_lianghouse_price;//量房价格
	@ViewInject(R.id.et_design_shoufei)
	private EditText et_design_shoufei;//设计收费
	@ViewInject(R.id.et_zhucai_xiegou)
	private EditText et_zhucai_xiegou;//主材协购
	@ViewInject(R.id.et_ruanzhang_peigou)
	private EditText et_ruanzhang_peigou;//软装配购
	@ViewInject(R.id.et_zisu)
	private EditText et_zisu;//自诉
	@ViewInject(R.id.iv_shangchuan_zheng)
	private ImageView iv_shangchuan_zheng;//上传身份证正面
	@ViewInject(R.id.iv_shangchuan_fan)
	private ImageView iv_shangchuan_fan;//身份证反面
	@ViewInject(R.id.iv_shouchi_zheng)
	private ImageView iv_shouchi_zheng;//手持身份证正
	@ViewInject(R.id.iv_shouchi_fan)
	private ImageView iv_shouchi_fan;//手持身份证反
	/**
	 * Path of the last JPEG written by choiceImageInfo, which is read back from disk to produce
	 * photo1.
	 */
	private String picture1;
	private Bitmap camera1;
	/**
	 * Bitmap decoded from the cache JPEG and handed to updateHead for upload.
	 */
	private Bitmap photo1;
	private String mPictureFile;
	/** 设计师身份证正面*/
	private String shenfenzhengzmId="";
	/** 设计师身份证反面*/
	private String shenfenzhengfmId="";
	/** 手持身份证正面*/
	private String shouchishenfenzhengzmId="";
	/** 手持身份证反面*/
	private String shouchishenfenzhengfmId="";
	private Context mContext;
	/**
	 * Round-trips through the instance-state Bundle under the key "filePath".
	 */
	private String filePath;
	
	/**
	 * Gallery request code; its result is forwarded to the crop step rather than shown directly.
	 */
	public int PHOTOZOOM7 = 770;
	/**
	 * Crop request code, also read by updateHead as the slot key: 7770 ID front, 7771 ID back,
	 * 7772 hand-held front, 7773 hand-held back. The click handler overwrites it before each pick,
	 * so it names the slot tapped last.
	 */
	public int PHOTORESOULT7 = 7770;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
	}
	
	/**
	 * The four photo slots differ only in the two request codes they set before calling
	 * pictureSelect1.
	 */
	@Event(
			type=View.OnClickListener.class,
			value={R.id.ib_return,R.id.btn_submit,R.id.rl_choose_shanchang_style,R.id.rl_choose_service_area,R.id.iv_shangchuan_zheng,R.id.iv_shangchuan_fan,R.id.iv_shouchi_zheng,R.id.iv_shouchi_fan})
	private void onClick(View view){
		switch (view.getId()) {
		case R.id.ib_return:
			finish();
			break;
		case R.id.btn_submit:
			// 提交
			boolean bEt = TextUtils.isEmpty(et_name.getText())||
						 TextUtils.isEmpty(et_phone.getText())||
						 TextUtils.isEmpty(et_work_year.getText())||
						 TextUtils.isEmpty(et_service_quyu.getText())||
						 TextUtils.isEmpty(tv_be_good_at_style.getText())||
						 TextUtils.isEmpty(tv_service_fanwei.getText());
			// bEt is true when any of the six starred fields is empty, and then nothing is sent.
			// Weixin, QQ, prices, purchasing fields, self-description and photos may stay blank.
			if (bEt) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("提示")
				          .setMessage("带*号的必填哦!").setPositiveButton("确定", null);
				builder.show();
			}else{
				wanShan();
			}

			break;
		case R.id.rl_choose_shanchang_style:
			// 选择擅长
			Intent intent2 = new Intent(mContext,Choose_ShanChang_styleAy.class);
			// The style chooser's answer is recognised in onActivityResult by result code 30, not
			// by this request code 200.
			startActivityForResult(intent2, 200);
			break;
		case R.id.rl_choose_service_area:
			// 服务范围
			Intent intent = new Intent(mContext,Choose_Service_fanweiMoreAy.class);
			// Recognised on return by result code 20 carrying "serviceArea"; request code 147 is
			// not checked.
			startActivityForResult(intent,147);
			break;
		case R.id.iv_shangchuan_zheng:
			// Example: tapping the ID-front slot sets camera code 7 and crop code 7770. A photo
			// taken (request 7) or a cropped gallery pick (request 7770) therefore lands in
			// iv_shangchuan_zheng, and its upload id in shenfenzhengzmId.
			BIANHUA = 7;
			PHOTORESOULT7 = 7770;
			pictureSelect1();
			break;
		case R.id.iv_shangchuan_fan:
			BIANHUA = 8;
			PHOTORESOULT7 = 7771;
			pictureSelect1();
			break;
		case R.id.iv_shouchi_zheng:
			BIANHUA = 9;
			PHOTORESOULT7 = 7772;
			pictureSelect1();
			break;
		case R.id.iv_shouchi_fan:
			BIANHUA = 10;
			PHOTORESOULT7 = 7773;
			pictureSelect1();
			break;

		default:
			break;
		}
	}
	/**
	 * 完善资料
	 */
	private void wanShan(){
		// Form values go as query-string parameters of a POST. The user id comes from SharedUtil
		// under "userId", type is fixed at "1" and photoid is sent empty.
		RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=wanshan");	
		params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));	
		params.addQueryStringParameter("type", "1");	
		params.addQueryStringParameter("photoid", "");	
		params.addQueryStringParameter("name", et_name.getText().toString());	
		params.addQueryStringParameter("mobile", et_phone.getText().toString());	
		params.addQueryStringParameter("weixin", et_weixin_num.getText().toString());	
		params.addQueryStringParameter("qq", et_qq_num.getText().toString());	
		params.addQueryStringParameter("gongzuonianxian", et_work_year.getText().toString());	
		params.addQueryStringParameter("quyu", et_service_quyu.getText().toString());	
		params.addQueryStringParameter("shanchang", tv_be_good_at_style.getText().toString());	
		params.addQueryStringParameter("fanwei", tv_service_fanwei.getText().toString());	
		params.addQueryStringParameter("liangfangjiage", et_lianghouse_price.getText().toString());	
		params.addQueryStringParameter("shejishoufei", et_design_shoufei.getText().toString());	
		params.addQueryStringParameter("zhucaipeigou", et_zhucai_xiegou.getText().toString());	
		params.addQueryStringParameter("ruanzhuangpeigou", et_ruanzhang_peigou.getText().toString());	
		// Each id stays "" until updateHead's upload for that slot succeeds, so photo slots never
		// uploaded are submitted as empty strings.
		params.addQueryStringParameter("shenfenzhengzm", shenfenzhengzmId);	
		params.addQueryStringParameter("shenfenzhengfm", shenfenzhengfmId);	
		params.addQueryStringParameter("shouchishenfenzhengzm", shouchishenfenzhengzmId);	
		params.addQueryStringParameter("shouchishenfenzhengfm", shouchishenfenzhengfmId);	
		params.addQueryStringParameter("zishu", et_zisu.getText().toString());	
		x.http().post(params, new CommonCallback<String>(){	
			@Override	
			public void onCancelled(CancelledException cex) {	
					
			}	
	
			@Override	
			public void onError(Throwable ex, boolean isOnCallback) {	
				Toast.makeText(WanShanStylistAy.this, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
			}	
	
			@Override	
			public void onFinished() {	
			}	
	
			@Override	
			public void onSuccess(String result) {	
				// A JSONException from malformed text or a missing "status" key is only printed,
				// and the user stays on the form with no message.
				try {
					if(result!=null){
					JSONObject jsonObject = new JSONObject(result);
					String status = jsonObject.getString("status");
					if("Y".equals(status)){
						Toast.makeText(WanShanStylistAy.this.mContext, "恭喜你成功成为合伙人!", Toast.LENGTH_SHORT).show();
						
						// The form is finished before LoginActivity opens, so going back from
						// login does not return to it.
						finish();
						startActivity(new Intent(mContext,LoginActivity.class));
					}else{
						Toast.makeText(WanShanStylistAy.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
					}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}});
	}
	/**
	 * Camera launches with BIANHUA as its request code, gallery with PHOTORESOULT7's companion
	 * PHOTOZOOM7. Both rely on the slot codes the click handler has just set.
	 */
	public void pictureSelect1() {
		// 选择图片来源
		new ActionSheetDialog(mContext).builder().setTitle("选择图片").setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
			@Override
			public void onClick(int which) {
					// With no output Uri, the camera app returns only a small thumbnail in the
					// "data" extra, which is what onActivityResult reads.
					Intent intent1=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(intent1, BIANHUA);
			}
		}).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
			@Override
			public void onClick(int which) {
				// 从手机相册选择
					Intent intent2 = new Intent(Intent.ACTION_PICK, null);
					intent2.setDataAndType(  
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);  
					// PHOTOZOOM7 is shared by all four slots; which slot the later crop belongs to
					// is decided by PHOTORESOULT7.
					startActivityForResult(intent2, PHOTOZOOM7);
			}
		}).show();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps filePath across activity recreation.
		outState.putString("filePath", filePath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// A non-empty value already in memory wins over the saved one.
		if(TextUtils.isEmpty(filePath)) {
			filePath = savedInstanceState.getString("filePath");
		}
	}

	private String getPhotoPath() {
		return Environment.getExternalStorageDirectory() + "/DCIM/";
	}

	private boolean flag=false;
	/**
	 * Runs three independent checks in turn: chooser results by result code, camera and gallery
	 * results when RESULT_OK, then crop results by request code alone.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result codes 20 and 30 come from the service-range and style chooser activities.
		if(resultCode==20){
			tv_service_fanwei.setText(data.getStringExtra("serviceArea"));
		}else if(resultCode==30){
			tv_be_good_at_style.setText(data.getStringExtra("fengge"));
		}
		
		// Camera results: request codes 7 to 10 each map to one ImageView, and the thumbnail is
		// shown and passed to choiceImageInfo for caching and upload.
		if (resultCode == RESULT_OK && flag == false) {  
			switch (requestCode) {  
			case 7:
				camera1 = data.getParcelableExtra("data");
				iv_shangchuan_zheng.setImageBitmap(camera1);
				choiceImageInfo(camera1, 0);
				break;
			case 8:
				camera1 = data.getParcelableExtra("data");
				iv_shangchuan_fan.setImageBitmap(camera1);
				choiceImageInfo(camera1, 0);
				break;
			case 9:
				camera1 = data.getParcelableExtra("data");
				iv_shouchi_zheng.setImageBitmap(camera1);
				choiceImageInfo(camera1, 0);
				break;
			case 10:
				camera1 = data.getParcelableExtra("data");
				iv_shouchi_fan.setImageBitmap(camera1);
				choiceImageInfo(camera1, 0);
				updateHead(photo1);
				break;
			default:
				break;
			}
		}
		if (resultCode == RESULT_OK && flag == false) {
			if(resultCode == RESULT_OK && data != null){
				//切换图片
				if (requestCode == PHOTOZOOM7) {  
					// The picked image's content Uri goes to the crop activity, which answers with
					// request code PHOTORESOULT7.
					Uri uri = data.getData();  
					startPhotoZoom(uri);
				}
			}
		}
		// Crop results are matched on request code only; the null checks skip results that carry
		// no Intent.
		switch (requestCode) {
		case 7770:
			if (data != null) {  
				Bundle bundle = data.getExtras();  
				// Because startPhotoZoom sets return-data, the cropped 200x150 bitmap arrives in
				// the extras under "data".
				Bitmap bitmap = bundle.getParcelable("data");  
				iv_shangchuan_zheng.setImageBitmap(bitmap);
				choiceImageInfo(bitmap, 0);
			}
			break;
		case 7771:
			if (data != null) {  
				Bundle bundle = data.getExtras();  
				Bitmap bitmap = bundle.getParcelable("data");  
				iv_shangchuan_fan.setImageBitmap(bitmap);
				choiceImageInfo(bitmap, 0);
			}
			break;
		case 7772:
			if (data != null) {  
				Bundle bundle = data.getExtras();  
				Bitmap bitmap = bundle.getParcelable("data");  
				iv_shouchi_zheng.setImageBitmap(bitmap);
				choiceImageInfo(bitmap, 0);
			}
			break;
		case 7773:
			if (data != null) {  
				Bundle bundle = data.getExtras();  
				Bitmap bitmap = bundle.getParcelable("data");  
				iv_shouchi_fan.setImageBitmap(bitmap);
				choiceImageInfo(bitmap, 0);
			}
			break;
		default:
			break;
		}
	}
	private void startPhotoZoom(Uri uri){
        Intent intent = new Intent("com.android.camera.action.CROP");        
        intent.setDataAndType(uri, "image/*");
        //下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪   
        intent.putExtra("crop", "true");   
        // aspectX aspectY 是宽高的比例      
        intent.putExtra("aspectX", 4);      
        // A 4:3 ratio matching the 200x150 output below, since 200/150 = 4/3.
        intent.putExtra("aspectY", 3);   
        // outputX outputY 是裁剪图片宽高   
        intent.putExtra("outputX", 200);   
        intent.putExtra("outputY", 150);   
        intent.putExtra("return-data", true);   
        // Uses the crop code of the last tapped slot. For example, 7772 after tapping the
        // hand-held front slot sends the crop result to iv_shouchi_zheng.
        startActivityForResult(intent, PHOTORESOULT7);
	}
	private int number=0;
	/**
	 * Writes the bitmap as a quality-70 JPEG to AppCacheFolder in the app cache. For type 0 it
	 * then decodes that file into photo1 and uploads it; other types only write the file.
	 */
	private void choiceImageInfo(Bitmap bitmap, int type) {
		number++;
		Log.e("666", "1");
		// mkdir creates just this one level, inside the app's cache directory.
		File temp = new File(getCacheDir(), "AppCacheFolder");
		Log.e("666", "2");
		if (!temp.exists()) {  
			temp.mkdir();  
		}
		Log.e("666", "3");
		// Named by the current time in milliseconds, so calls in different milliseconds get
		// distinct files; none are deleted here.
		File tempFile = new File(temp.getAbsolutePath() + "/" + Calendar.getInstance().getTimeInMillis() + ".jpg");
		Log.e("666", "4");
		try {	
			Log.e("666", "5");	
			FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
			Log.e("666", "6");
			boolean compressed;
			try {
				// compress returns false if encoding fails, and then nothing is uploaded. The
				// finally closes the stream on either outcome.
				compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
			} finally {
				fileOutputStream.close();
			}
			if (compressed) {
				Log.e("666", "7");
				if (type == 0) {
					Log.e("666", "8");
					picture1 = tempFile.getAbsolutePath();
					Log.e("666", "9");
					Log.e("666", "10");
					FileInputStream input = new FileInputStream(new File(picture1));
					Log.e("666", "11");
					try {
						photo1 = BitmapFactory.decodeStream(input);
					} finally {
						input.close();
					}
					Log.e("666", "12");
					// The upload slot is fixed inside updateHead from PHOTORESOULT7 at this
					// moment.
					updateHead(photo1);
					Log.e("666", "13");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 上传图片
	 */
	private void updateHead(Bitmap photo) {  
		// 转化为base64位上传
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Re-encodes the already quality-70 image at quality 100 into memory.
			photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			baos.close();
			byte[] buffer = baos.toByteArray();
			// Base64.DEFAULT inserts line breaks into the text; the result is sent as the "input"
			// parameter.
			String headImgliu = Base64.encodeToString(buffer, 0, buffer.length, Base64.DEFAULT);
			// Captured before the asynchronous post, so the response is filed under the slot
			// active at upload time even if another slot is tapped before it returns.
			final int slot = PHOTORESOULT7;
			RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//image.kl?method=upload");
			params.addParameter("input", headImgliu);
			x.http().post(params,new CommonCallback<String>() {	
				@Override	
				public void onCancelled(CancelledException cex) {	
										
				}	
				@Override	
				public void onError(Throwable ex, boolean isOnCallback) {	
					Log.e("666", "错误");
					// Only a toast is shown; the slot's id keeps its previous value, "" if none.
					Toast.makeText(WanShanStylistAy.this, "图片上传失败，请重新选择图片", Toast.LENGTH_SHORT).show();
				}	
				@Override	
				public void onFinished() {	
				}	
				@Override	
				public void onSuccess(String result) {	
					try {
						if(result!=null){
							JSONObject jsonObject = new JSONObject(result);
							String status = jsonObject.getString("status");
							if("Y".equals(status)){
								Gson gson = new Gson();
								// The same body is parsed again with Gson into PicLiuModel to
								// reach data.imageid.
								PicLiuModel fromJson = gson.fromJson(result, PicLiuModel.class);
								// Example: an upload started after tapping the ID-back slot
								// carries slot 7771, so its imageid goes into shenfenzhengfmId,
								// which wanShan later sends as "shenfenzhengfm".
								switch (slot) {
								case 7770:
									shenfenzhengzmId = fromJson.getData().getImageid();
									Log.e("666","shenfenzhengzmId:"+shenfenzhengzmId);
									break;
								case 7771:
									shenfenzhengfmId = fromJson.getData().getImageid();
									Log.e("666","shenfenzhengfmId:"+shenfenzhengfmId);
									break;
								case 7772:
									shouchishenfenzhengzmId = fromJson.getData().getImageid();
									Log.e("666","shouchishenfenzhengzmId:"+shouchishenfenzhengzmId);
									break;
								case 7773:
									shouchishenfenzhengfmId = fromJson.getData().getImageid();
									Log.e("666","shouchishenfenzhengfmId:"+shouchishenfenzhengfmId);
									break;
								default:
									break;
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}	
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
}

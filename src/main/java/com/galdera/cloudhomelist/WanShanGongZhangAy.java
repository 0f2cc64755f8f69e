/*
 * Collects a profile form plus four ID-card photos and submits them to the server. Each image
 * view, when tapped, records which slot it fills in BIANHUA and PHOTORESOULT7, then lets the user
 * take a photo or pick one from the gallery. Gallery picks pass through a 4:3 crop first. Each
 * resulting bitmap is shown in its view, saved as a JPEG file, and uploaded at once as Base64; the
 * returned image id is stored in that slot's id field. The submit button then posts the text
 * fields together with whatever ids have been collected so far.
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
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.lc_ac_wanshan_gongzhang)
public class WanShanGongZhangAy extends BaseActivity {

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
    @ViewInject(R.id.iv_shangchuan_zheng)
    private ImageView iv_shangchuan_zheng;
    @ViewInject(R.id.iv_shangchuan_fan)
    private ImageView iv_shangchuan_fan;
    @ViewInject(R.id.iv_shouchi_zheng)
    private ImageView iv_shouchi_zheng;
    @ViewInject(R.id.iv_shouchi_fan)
    private ImageView iv_shouchi_fan;
    @ViewInject(R.id.et_zisu)
    private EditText et_zisu;






    /**
     * Incremented once per call to choiceImageInfo.
     */
    private int number;
    /*************************身份证正面，反面;手持正面，反面Id******************************/
    private String shenfenzhengzmId="";
    /**
     * Each id starts empty and is filled only by a successful upload for its slot, so a slot with
     * no picture is submitted as an empty string.
     */
    private String shenfenzhengfmId="";
    private String shouchishenfenzhengzmId="";
    private String shouchishenfenzhengfmId="";

    /**
     * Set in onCreate; the dialogs, toasts, intents and storage lookups below all use it as their
     * Context.
     */
    private Context mContext;

    /**
     * Last bitmap read back from the saved JPEG, and picture1 is the path of that file; both are
     * overwritten on every image choice.
     */
    private Bitmap photo1;
    private String picture1;

    /**
     * Both result-handling blocks in onActivityResult run only while this is false.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * xUtils binds this handler to the return button, the submit button and the four image views.
     */
    @Event(value = {R.id.ib_return,R.id.btn_submit, R.id.iv_shangchuan_zheng, R.id.iv_shangchuan_fan, R.id.iv_shouchi_zheng,
            R.id.iv_shouchi_fan})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_submit:
                //姓名,电话,工作年限,服务区域都是必填项,必须填完再给提交
                if (TextUtils.isEmpty(et_name.getText()) || TextUtils.isEmpty(et_phone.getText())
                        || TextUtils.isEmpty(et_work_year.getText()) || TextUtils.isEmpty(et_service_quyu.getText())) {
                    // Weixin, QQ, company, self-description and the photos are not checked here,
                    // so they may be sent empty.
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage("带*号的必填哦!").setPositiveButton("确定", null).show();
                } else {
                    wanShan();
                }
                break;
            // Each image case sets two codes: BIANHUA is the camera request code, and
            // PHOTORESOULT7 is both the crop request code and the upload slot. For example,
            // tapping iv_shangchuan_fan gives camera code 8 and slot 7771, and the returned id
            // then lands in shenfenzhengfmId.
            case R.id.iv_shangchuan_zheng:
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
        }
    }

    /**
     * Sends every field as a query parameter on a POST. The photo ids are whatever uploads have
     * finished by the time of the tap.
     */
    private void wanShan() {
        String url="http://203.0.113.10/yunjiahui-server//user.kl?method=wanshan";
        RequestParams params=new RequestParams(url);
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext,"userId"));
        // The type and photoid values are fixed for this form.
        params.addQueryStringParameter("type","4");
        params.addQueryStringParameter("photoid","");
        params.addQueryStringParameter("name",et_name.getText().toString());
        params.addQueryStringParameter("mobile",et_phone.getText().toString());
        params.addQueryStringParameter("weixin",et_weixin_num.getText().toString());
        params.addQueryStringParameter("qq",et_qq_num.getText().toString());
        params.addQueryStringParameter("gongzuonianxian",et_work_year.getText().toString());
        params.addQueryStringParameter("quyu",et_service_quyu.getText().toString());
        params.addQueryStringParameter("gongsi",et_suoshu_gongsi.getText().toString());
        params.addQueryStringParameter("shenfenzhengzm",shenfenzhengzmId);
        params.addQueryStringParameter("shenfenzhengfm",shenfenzhengfmId);
        params.addQueryStringParameter("shouchishenfenzhengzm",shouchishenfenzhengzmId);
        params.addQueryStringParameter("shouchishenfenzhengfm",shouchishenfenzhengfmId);
        params.addQueryStringParameter("zishu",et_zisu.getText().toString());


        // On status "Y" the activity closes and opens LoginActivity. Any other status, or a
        // network error, only shows a retry toast, so the user can submit again.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        // A null result is ignored silently. A missing "status" key throws a
                        // JSONException, which is only printed.
                        JSONObject object = new JSONObject(result);
                        String status = object.getString("status");
                        if ("Y".equals(status)) {
                            Toast.makeText(mContext,"恭喜你成功成为合伙人!",Toast.LENGTH_SHORT).show();
                            finish();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext,"提交失败,请重试",Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","错误");
                Toast.makeText(mContext,"提交失败,请重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public static final String IMAGE_UNSPECIFIED = "image/*";
    // 相册的ID
    public static final int PHOTOZOOM7 = 770;
    /**
     * Holds one of 7770 to 7773 for the slot tapped most recently; it is read by the crop request
     * and captured by each upload.
     */
    public int PHOTORESOULT7;
    // 拍照的请求码
    private int BIANHUA;
    private Bitmap camera1;
    /**
     * 选择图片
     */
    public void pictureSelect1() {
        // The sheet offers two choices. The camera choice requests with BIANHUA, and the gallery
        // choice requests with PHOTOZOOM7, whose result then goes to cropping.
        ActionSheetDialog sheet = new ActionSheetDialog(mContext)
                .builder().setTitle("选择图片").setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // No output file is given, so the camera app returns only a small
                                // bitmap in the "data" extra, which is what onActivityResult
                                // reads.
                                Intent intent1 = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(intent1, BIANHUA);

                            }
                        })

                .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent2 = new Intent(
                                        "android.intent.action.PICK", null);
                                intent2.setDataAndType(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        IMAGE_UNSPECIFIED);
                                startActivityForResult(intent2, PHOTOZOOM7);
                            }
                        });
        sheet.show();
    }


    /**
     * Handles three kinds of result in order: camera codes 7 to 10, the gallery code 770 (which
     * starts a crop), and crop codes 7770 to 7773. Each code matches only one of the three blocks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && !flag) {
            switch (requestCode) {
                case 7:
                    // The camera returns its bitmap in the "data" extra; the matching view shows
                    // it and choiceImageInfo saves and uploads it under the current PHOTORESOULT7
                    // slot.
                    camera1=data.getParcelableExtra("data");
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
                    break;
            }
        }
        if (resultCode == RESULT_OK && !flag) {
            if (resultCode != RESULT_OK || data == null)
                return;
            // A picked gallery image is not uploaded directly. It is sent to the crop activity,
            // and that result arrives later with code PHOTORESOULT7.
            if (requestCode == PHOTOZOOM7) {
                startPhotoZoom(data.getData());
            }
        }
        // 裁剪被取消时没有返回数据
        if (data == null || data.getExtras() == null)
            return;
        // Crop results carry the bitmap in extras because the crop request sets return-data. A
        // camera result also reaches this switch, but codes 7 to 10 match no case here.
        switch (requestCode) {
            case 7770:
                Bitmap bitmapSecond = data.getExtras().getParcelable("data");
                iv_shangchuan_zheng.setImageBitmap(bitmapSecond);
                choiceImageInfo(bitmapSecond, 0);
                break;
            case 7771:
                Bitmap zhizhao = data.getExtras().getParcelable("data");
                iv_shangchuan_fan.setImageBitmap(zhizhao);
                choiceImageInfo(zhizhao, 0);
                break;
            case 7772:
                Bitmap shenfen = data.getExtras().getParcelable("data");
                iv_shouchi_zheng.setImageBitmap(shenfen);
                choiceImageInfo(shenfen, 0);
                break;
            case 7773:
                Bitmap shenfenhead = data.getExtras().getParcelable("data");
                iv_shouchi_fan.setImageBitmap(shenfenhead);
                choiceImageInfo(shenfenhead, 0);
                break;

        }

    }

    /**
     * 相册裁剪图片
     *
     * @param uri
     */

    private void startPhotoZoom(Uri uri) {

        // Uses the generic crop action, which only works if an installed app handles it.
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
        intent.putExtra("return-data", true);
        // Requests with the slot code, so the result is routed by the switch on 7770 to 7773 in
        // onActivityResult.
        startActivityForResult(intent, PHOTORESOULT7);
    }

    /**
     * 将bitmap放到SD卡保存为jpg (0 表示需要上传)
     *
     * @param bitmap
     * @param cai
     */
    private void choiceImageInfo(Bitmap bitmap, int cai) {
        number++;

        // Uses the app-specific external directory, and falls back to internal cache when
        // getExternalFilesDir returns null, for example when external storage is not available.
        File base = mContext.getExternalFilesDir(null);
        if (base == null) {
            base = mContext.getCacheDir();
        }
        File dir = new File(base, "AppCacheFolder");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Files are named by the current time in milliseconds, so two saves in the same
        // millisecond would write the same file.
        File tempFile = new File(dir.getAbsolutePath() + "/"
                + Calendar.getInstance().getTimeInMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(tempFile);
            // Writes the JPEG at quality 100. The upload happens only when the write succeeded and
            // cai is 0; every call in this class passes 0.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            if (saved && cai == 0) {
                picture1 = tempFile.getAbsolutePath();
                // Reads the just-written file back into photo1 and passes that decoded bitmap on
                // to updateHead.
                InputStream openFileInputStream = new FileInputStream(new File(picture1));
                photo1 = BitmapFactory.decodeStream(openFileInputStream);
                openFileInputStream.close();
                updateHead(photo1);

            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调取接口上传图片
     * @param photo1
     */
    private void updateHead(Bitmap photo1) {
        // Encodes the bitmap to JPEG in memory and posts it as Base64 text in the "input"
        // parameter.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo1.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.close();
            byte[] buffer = baos.toByteArray(); // 转换为byte数组
            // Base64.DEFAULT inserts line breaks into the output, and that text is sent as is.
            String headImgliu = Base64.encodeToString(buffer, 0, buffer.length, Base64.DEFAULT);
            String updataHeadImg = "http://203.0.113.10/yunjiahui-server//image.kl?method=upload";
            RequestParams params = new RequestParams(updataHeadImg);
            params.addParameter("input", headImgliu);
            // Copies the slot now, so a response that arrives after the user taps another image
            // still fills the id for the image that was uploaded.
            final int slot = PHOTORESOULT7;
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (result != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String status = object.getString("status");
                            // On status "Y" the whole response is parsed again with Gson to read
                            // data.imageid. A value outside 7770 to 7773 matches no case, so no id
                            // is changed.
                            if ("Y".equals(status)) {
                                Gson gson = new Gson();
                                PicLiuModel headImage = gson.fromJson(result, PicLiuModel.class);
                                switch (slot){
                                    case 7770:
                                        shenfenzhengzmId=headImage.getData().getImageid();
                                        Log.e("666","shenfenzhengzmId:"+shenfenzhengzmId);
                                        break;
                                    case 7771:
                                        shenfenzhengfmId=headImage.getData().getImageid();
                                        Log.e("666","shenfenzhengfmId:"+shenfenzhengfmId);
                                        break;
                                    case 7772:
                                        shouchishenfenzhengzmId=headImage.getData().getImageid();
                                        Log.e("666","shouchishenfenzhengzmId:"+shouchishenfenzhengzmId);
                                        break;
                                    case 7773:
                                        shouchishenfenzhengfmId=headImage.getData().getImageid();
                                        Log.e("666","shouchishenfenzhengfmId:"+shouchishenfenzhengfmId);
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("666","错误");
                    // A failed upload leaves that slot's id as it was, so the user is asked to
                    // choose the image again.
                    Toast.makeText(mContext,"图片上传失败,请重新选择",Toast.LENGTH_SHORT).show();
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

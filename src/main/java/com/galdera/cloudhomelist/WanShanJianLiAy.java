/*
 * Collects a partner profile made of text fields and up to six document photos, uploading each
 * photo on its own and keeping the image id the server returns. Tapping a photo view stores two
 * request codes for that slot and opens a picker. The camera returns under BIANHUA (7–12). The
 * gallery returns under 770 and then passes through a crop screen that returns under PHOTORESOULT7
 * (7770–7775). onActivityResult shows the bitmap in the matching view and hands it to
 * choiceImageInfo, which saves it and calls updateHead to upload it; the upload callback fills one
 * of the six id fields, and wanShan later sends those ids together with the form text.
 */
package com.galdera.cloudhomelist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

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
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 完善合伙人页面
 */

@ContentView(R.layout.lc_ac_wanshan_jianli)
public class WanShanJianLiAy extends BaseActivity {
    //身份证正面
    private String shenfenzhengzmId = "";
    //身份证反面
    private String shenfenzhengfmId = "";
    //手持身份证正面
    private String shouchishenfenzhengzmId = "";
    //手持身份证反面
    private String shouchishenfenzhengfmId = "";
    //资格证正面
    private String zigezhengzmId = "";
    //资格证反面
    private String zigezhengfmId = "";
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
    private EditText et_zisu;
    @ViewInject(R.id.iv_shangchuan_zheng)
    private ImageView iv_shangchuan_zheng;
    @ViewInject(R.id.iv_shangchuan_fan)
    private ImageView iv_shangchuan_fan;
    @ViewInject(R.id.iv_shouchi_zheng)
    private ImageView iv_shouchi_zheng;
    @ViewInject(R.id.iv_shouchi_fan)
    private ImageView iv_shouchi_fan;
    @ViewInject(R.id.iv_jianli_zheng)
    private ImageView iv_jianli_zheng;
    @ViewInject(R.id.iv_jianli_fan)
    private ImageView iv_jianli_fan;
    /**
     * Request code for the camera intent, set by onClick to a value from 7 to 12, one per photo
     * view.
     */
    private int BIANHUA;
    private Context mContext;
    /**
     * Request code for the gallery pick; 770 lies outside both the camera range 7–12 and the crop
     * range 7770–7775, so onActivityResult can tell the three kinds of result apart.
     */
    public static final int PHOTOZOOM7 = 770;
    /**
     * Request code for the crop screen, 7770 to 7775 per photo view; updateHead also reads it to
     * choose which id field gets the uploaded image id, so it must still name the right slot when
     * an upload starts.
     */
    public int PHOTORESOULT7;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    private Bitmap camera1;
    private String picture1;
    private Bitmap photo1;
    /**
     * onActivityResult handles camera and gallery results only while this is false.
     */
    private boolean flag = false;
    /**
     * Incremented once for each bitmap passed to choiceImageInfo.
     */
    private int number = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Kept so the anonymous listeners and HTTP callbacks can build dialogs, toasts and intents
        // on this activity.
        mContext = this;
    }

    /**
     * Each of the six photo views sets its own pair of request codes before opening the picker, so
     * the result of either the camera or the crop can be routed back to that same view and id
     * field.
     */
    @Event(value = {R.id.ib_return, R.id.btn_submit
            , R.id.iv_shangchuan_zheng, R.id.iv_shangchuan_fan
            , R.id.iv_shouchi_zheng, R.id.iv_shouchi_fan
            , R.id.iv_jianli_zheng, R.id.iv_jianli_fan}, type = View.OnClickListener.class)
    private void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_return://左上角的图标

                finish();
                break;
            case R.id.btn_submit://提交

                // Name, phone, work years and service area are required; WeChat, QQ, company and
                // self-description may stay empty. If a required field is empty, only the dialog
                // is shown and no request is sent.
                if (TextUtils.isEmpty(et_name.getText())||TextUtils.isEmpty(et_phone.getText())
                        ||TextUtils.isEmpty(et_work_year.getText())||TextUtils.isEmpty(et_service_quyu.getText())){
                    //dialog
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage("带*号的必填哦!")
                            .setPositiveButton("确定", null)
                            .show();

                } else {
                    wanShan();
                }
                break;
            case R.id.iv_shangchuan_zheng://身份证上传正面

                // Example: this view pairs camera code 7 with crop code 7770; both routes end in
                // iv_shangchuan_zheng, and the uploaded id lands in shenfenzhengzmId.
                BIANHUA = 7;
                PHOTORESOULT7 = 7770;
                pictureSelect1();
                break;
            case R.id.iv_shangchuan_fan://身份证上传反面

                BIANHUA = 8;
                PHOTORESOULT7 = 7771;
                pictureSelect1();
                break;
            case R.id.iv_shouchi_zheng://本人手持身份证正面

                BIANHUA = 9;
                PHOTORESOULT7 = 7772;
                pictureSelect1();
                break;
            case R.id.iv_shouchi_fan://本人手持身份证反面

                BIANHUA = 10;
                PHOTORESOULT7 = 7773;
                pictureSelect1();
                break;
            case R.id.iv_jianli_zheng://业务资质证明正面

                BIANHUA = 11;
                PHOTORESOULT7 = 7774;
                pictureSelect1();
                break;
            case R.id.iv_jianli_fan://业务资质证明反面

                BIANHUA = 12;
                PHOTORESOULT7 = 7775;
                pictureSelect1();
                break;
            default:
                break;
        }
    }

    //完善简历
    private void wanShan() {

//        http 网络请求
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=wanshan");

        // Every form value goes as a query-string parameter of a POST: the user id read from
        // SharedUtil under "userId", type fixed at "6", and photoid sent empty.
        params.addQueryStringParameter("userid", SharedUtil.getString(this, "userId"));
        params.addQueryStringParameter("type", "6");//   个人资料
        params.addQueryStringParameter("photoid", "");
        params.addQueryStringParameter("name", et_name.getText().toString());//   姓名
        params.addQueryStringParameter("mobile", et_phone.getText().toString());//   手机
        params.addQueryStringParameter("weixin", et_weixin_num.getText().toString());//   微信
        params.addQueryStringParameter("qq", et_qq_num.getText().toString());//   Qq
        params.addQueryStringParameter("gongzuonianxian", et_work_year.getText().toString());//   工作年限
        params.addQueryStringParameter("quyu", et_service_quyu.getText().toString());//   区域
        params.addQueryStringParameter("gongsi", et_suoshu_gongsi.getText().toString());//   所属公司
        // An id field holds an empty string until that slot's upload succeeds, so a slot with no
        // uploaded picture is sent as an empty value.
        params.addQueryStringParameter("shenfenzhengzm", shenfenzhengzmId);//   身份证正面
        params.addQueryStringParameter("shenfenzhengfm", shenfenzhengfmId);//   身份证反面
        params.addQueryStringParameter("shouchishenfenzhengzm", shouchishenfenzhengzmId);//  本人手持身份证正面
        params.addQueryStringParameter("shouchishenfenzhengfm", shouchishenfenzhengfmId);//  本人手持身份证反面
        params.addQueryStringParameter("zigezhengzm", zigezhengzmId);//   业务资质证明
        params.addQueryStringParameter("zigezhengfm", zigezhengfmId);//   业务资质证明
        params.addQueryStringParameter("zishu", et_zisu.getText().toString());//   自述

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jb = null;
                    // A null body shows nothing. Only status "Y" counts as success; any other
                    // status, a body that is not JSON, or JSON without "status" ends in the
                    // failure toast.
                    if (result != null) {
                        jb = new JSONObject(result);
                        String status = jb.getString("status");

                        if ("Y".equals(status)) {
                            Toast.makeText(mContext, "恭喜你成功成为合伙人!", Toast.LENGTH_SHORT).show();
                            // On success this page closes and the login screen opens.
                            finish();
                            startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            Toast.makeText(mContext, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "提交失败,请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server failures reach here instead of onSuccess, with a separate
                // message telling the user to check the connection.
                Toast.makeText(mContext, "提交失败,请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //拍照 从相册选择 dialog
    public void pictureSelect1() {
        // Both sheet items read the request-code fields at the moment they are tapped, so they use
        // the slot chosen by the last photo view clicked.
        new ActionSheetDialog(mContext)
                .builder()
                .setTitle("选择图片")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // A capture intent without an output location returns only a small
                                // thumbnail in the "data" extra, which is what cases 7–12 read.
                                startActivityForResult(intent1, BIANHUA);
                            }
                        })
                .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                                intent2.setDataAndType(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        IMAGE_UNSPECIFIED);
                                // The pick comes back under 770 whichever view was tapped; the
                                // slot survives only through PHOTORESOULT7, which startPhotoZoom
                                // passes to the crop screen.
                                startActivityForResult(intent2, PHOTOZOOM7);
                            }
                        }).show();
    }

    // 处理拍照、相册选择和裁剪的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // First stage: camera results 7–12 carry the bitmap in the "data" extra, and each case
        // shows it in the view of that slot and starts its upload.
        if (resultCode == RESULT_OK && !flag) {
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

                    break;
                case 11:

                    camera1 = data.getParcelableExtra("data");
                    iv_jianli_zheng.setImageBitmap(camera1);
                    choiceImageInfo(camera1, 0);

                    break;
                case 12:

                    camera1 = data.getParcelableExtra("data");
                    iv_jianli_fan.setImageBitmap(camera1);
                    choiceImageInfo(camera1, 0);

                    break;
                default:
                    break;
            }
        }
        if (resultCode == RESULT_OK && !flag) {
            // Returns before data.getData() when the gallery sent back no Intent.
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            // A gallery pick is not shown yet; it is sent to crop and comes back as one of
            // 7770–7775.
            if (requestCode == PHOTOZOOM7) {
                Uri uri = data.getData();
                startPhotoZoom(uri);
            }
        }
        // 裁剪被取消时没有返回数据
        if (data == null || data.getExtras() == null) {
            return;
        }
        // Crop results: requestCode is the PHOTORESOULT7 set by the tap, for example 7772 for
        // iv_shouchi_zheng. Camera codes 7–12 and the gallery code 770 also reach this switch when
        // extras exist, and fall to default.
        switch (requestCode) {
            case 7770:
                Bitmap bitmap = data.getExtras().getParcelable("data");

                iv_shangchuan_zheng.setImageBitmap(bitmap);
                choiceImageInfo(bitmap, 0);

                break;
            case 7771:
                Bitmap bitmap2 = data.getExtras().getParcelable("data");

                iv_shangchuan_fan.setImageBitmap(bitmap2);
                choiceImageInfo(bitmap2, 0);

                break;
            case 7772:
                Bitmap bitmap3 = data.getExtras().getParcelable("data");

                iv_shouchi_zheng.setImageBitmap(bitmap3);
                choiceImageInfo(bitmap3, 0);

                break;
            case 7773:
                Bitmap bitmap4 = data.getExtras().getParcelable("data");

                iv_shouchi_fan.setImageBitmap(bitmap4);
                choiceImageInfo(bitmap4, 0);

                break;
            case 7774:
                Bitmap bitmap5 = data.getExtras().getParcelable("data");

                iv_jianli_zheng.setImageBitmap(bitmap5);
                choiceImageInfo(bitmap5, 0);

                break;
            case 7775:
                Bitmap bitmap6 = data.getExtras().getParcelable("data");

                iv_jianli_fan.setImageBitmap(bitmap6);
                choiceImageInfo(bitmap6, 0);

                break;
            default:
                break;
        }
    }

    /**
     * Asks the system crop activity for a 4:3 selection scaled to 200×150 (200/150 = 4/3) and
     * returned inside the result Intent because of return-data, which the 7770–7775 cases read
     * from the extras under "data".
     */
    private void startPhotoZoom( Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        // Uses the crop code chosen at the tap, so the result identifies its photo view.
        startActivityForResult(intent, PHOTORESOULT7);
    }

    /**
     * Writes the bitmap as a new JPEG under AppCacheFolder in the app cache, named by the current
     * time in milliseconds, then for type 0 reads the file back and uploads it. An IOException is
     * only logged: nothing is uploaded and that slot's id stays unchanged.
     */
    private void choiceImageInfo(Bitmap bitmap, int type) {
        number++;

        //创建一个头像名字用来存储图片
        File temp = new File(getCacheDir().getPath() + "/AppCacheFolder/");
        if (!temp.exists()) {
            // mkdir creates just this one level, whose parent is the existing cache directory.
            temp.mkdir();
        }
        File tempFile = new File(temp.getAbsolutePath() + "/" + Calendar.getInstance().getTimeInMillis() + ".jpg");
        //通过字节输出流把内存中的数据转存到应用缓存目录中
        try {
            boolean flag;
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            // Quality 100; if compress returns false, the read-back and upload are skipped.
            flag = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            if (flag && type == 0) {
                //当选择是头像的时候,走这个流程

                picture1 = tempFile.getAbsolutePath();
                // The uploaded bitmap is the one decoded from the saved file, not the bitmap
                // passed in.
                FileInputStream input1 = new FileInputStream(new File(picture1));
                photo1 = BitmapFactory.decodeStream(input1);
                input1.close();


                updateHead(photo1);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //上传photo
    private void updateHead(Bitmap photo1) {
        // The slot is copied when the upload starts, because the callback may run after another
        // tap has changed PHOTORESOULT7. Example: an upload for 7770 is still in flight when the
        // user taps iv_jianli_fan (7775); the id returned for the first upload still goes to
        // shenfenzhengzmId.
        final int slot = PHOTORESOULT7;
        try {
            //创建一个输出流对象
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //向baos输出头像信息
            photo1.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            //关闭输出流
            baos.close();
            //把输出流中的图片信息，转换成byte数组。
            byte[] buffer = baos.toByteArray();
            //把buffer转换成base64编码的String对象。
            String headImgliu = Base64.encodeToString(buffer, 0, buffer.length, Base64.DEFAULT);

            //            http 上传头像图片
            RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//image.kl?method=upload");
            // The JPEG is sent as Base64 text in the "input" parameter; Base64.DEFAULT inserts a
            // line break every 76 characters.
            params.addParameter("input", headImgliu);

            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    JSONObject jb = null;
                    if (result != null) {
                        try {
                            jb = new JSONObject(result);
                            String status = jb.getString("status");

                            // Only a "Y" status is parsed into PicLiuModel to read the image id;
                            // any other status leaves the id field unchanged without a message.
                            if ("Y".equals(status)) {
                                PicLiuModel picLiuModel = new Gson().fromJson(result, PicLiuModel.class);
                                // Maps crop codes 7770–7775 to the six id fields in the same order
                                // as the photo views in onClick; any other slot value stores
                                // nothing.
                                switch (slot) {
                                    case 7770:
                                        shenfenzhengzmId = picLiuModel.getData().getImageid();
                                        Log.e("666", "shenfenzhengzmId:" + shenfenzhengzmId);
                                        break;
                                    case 7771:
                                        shenfenzhengfmId = picLiuModel.getData().getImageid();
                                        Log.e("666", "shenfenzhengfmId:" + shenfenzhengfmId);
                                        break;
                                    case 7772:
                                        shouchishenfenzhengzmId = picLiuModel.getData().getImageid();
                                        Log.e("666", "shouchishenfenzhengzmId:" + shouchishenfenzhengzmId);
                                        break;
                                    case 7773:
                                        shouchishenfenzhengfmId = picLiuModel.getData().getImageid();
                                        Log.e("666", "shouchishenfenzhengfmId:" + shouchishenfenzhengfmId);
                                        break;
                                    case 7774:
                                        zigezhengzmId = picLiuModel.getData().getImageid();
                                        Log.e("666", "zigezhengzmId:" + zigezhengzmId);
                                        break;
                                    case 7775:
                                        zigezhengfmId = picLiuModel.getData().getImageid();
                                        Log.e("666", "zigezhengfmId:" + zigezhengfmId);
                                        break;
                                    default:
                                        break;
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // On failure the slot keeps its earlier id, or the empty string, and the user is
                // asked to upload the picture again.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("666", "错误");
                    Toast.makeText(mContext, "图片上传失败,请重新上传", Toast.LENGTH_SHORT).show();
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

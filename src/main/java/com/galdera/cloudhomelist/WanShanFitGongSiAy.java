/*
 * Collects a company's contact details and up to eight pictures, uploads each picture as soon as
 * it is chosen, and later submits the form together with the image ids the server returned.
 * Tapping a picture slot records two request codes for it, then an action sheet offers the camera
 * or the gallery, and a gallery pick passes through a 4:3 crop before coming back. Each returned
 * bitmap is shown in its slot, written to a cache JPEG, read back and posted Base64-encoded, and
 * the id in the reply is stored in the field chosen by that slot's crop code. The submit button
 * checks four required fields, posts everything including the stored ids, and opens the login
 * screen when the server answers with status Y.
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
 * The screen's layout comes from this annotation; onCreate sets no content view of its own.
 */
@ContentView(value = R.layout.lc_ac_wanshan_fit_gongsi)
public class WanShanFitGongSiAy extends BaseActivity{
    /**
     * Contact name; together with et_phone, et_person_num and et_chengli_year it must hold text
     * before submit is allowed.
     */
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_weixin_num)
    private EditText et_weixin_num;
    @ViewInject(R.id.et_qq_num)
    private EditText et_qq_num;
    @ViewInject(R.id.et_person_num)
    private EditText et_person_num;
    @ViewInject(R.id.et_chengli_year)
    private EditText et_chengli_year;
    @ViewInject(R.id.et_gongsi_dizhi)
    private EditText et_gongsi_dizhi;
    @ViewInject(R.id.et_address_detail)
    private EditText et_address_detail;
    /**
     * Set to this activity in onCreate and used for dialogs, toasts, shared preferences and the
     * cache directory.
     */
    private Context mContext;
    @ViewInject(R.id.et_zisu)
    private EditText et_zisu;

    /**
     * First of eight picture slots; each tap case in onClick and each result case in
     * onActivityResult names its slot by this view.
     */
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
    @ViewInject(R.id.iv_gongsi_logon)
    private ImageView iv_gongsi_logon;
    @ViewInject(R.id.iv_tian_jia)
    private ImageView iv_tian_jia;
    /**
     * MIME filter for the gallery picker, so only images are offered.
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";

    // 拍照片
    public static final int PHOTOZOOM7 = 770;
    /**
     * Crop request code of the last tapped slot, 7770 to 7777, which also decides which id field
     * an upload fills. It differs from the gallery code PHOTOZOOM7 (770) and the camera codes 7 to
     * 14, so onActivityResult can tell the three result kinds apart.
     */
    public int PHOTORESOULT7;//传入的requestcode
    /**
     * Bitmap decoded back from the cache JPEG in choiceImageInfo and passed to updateHead.
     */
    private Bitmap photo1;
    /**
     * Absolute path of the latest cache JPEG.
     */
    private String picture1;
    private Bitmap camera1;
    /**
     * Camera request code of the last tapped slot, 7 to 14; the camera switch in onActivityResult
     * maps it back to the same image view.
     */
    private int BIANHUA;
    /**
     * Server image ids, one per slot, filled from updateHead's reply; they start empty, so a slot
     * never uploaded is submitted as an empty value.
     */
    private String shenfenzhengzmId="";
    private String shenfenzhengfmId="";
    private String yingyezhizaozmId="";
    private String yingyezhizaofmId="";
    private String menmianId="";
    private String neibuId="";
    private String logoId="";
    private String imageid="";
    /**
     * Both the camera and the gallery branches of onActivityResult run only while this is false.
     */
    private boolean flag=false;
    /**
     * Counts the cache files written by choiceImageInfo.
     */
    private int number = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous callbacks below can reach the activity as a Context.
        this.mContext = this;
    }

    /**
     * One handler serves the back button, submit and all eight picture slots, dispatching on the
     * view id.
     */
    @Event(value = {R.id.ib_return,R.id.btn_submit,R.id.iv_shangchuan_zheng,R.id.iv_shangchuan_fan,R.id.iv_shouchi_zheng,R.id.iv_shouchi_fan
            ,R.id.iv_jianli_zheng,R.id.iv_jianli_fan,R.id.iv_gongsi_logon,R.id.iv_tian_jia})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.ib_return:
                finish();
                break;

            case R.id.btn_submit:

                // Contact name, phone, company size and founding year are required; WeChat, QQ,
                // addresses, intro and pictures may be left empty.
                if (TextUtils.isEmpty(et_name.getText())||TextUtils.isEmpty(et_phone.getText())||TextUtils.isEmpty(et_person_num.getText())||TextUtils.isEmpty(et_chengli_year.getText())){
                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setMessage("带*号的必填哦!")
                            .setPositiveButton("确定", null).show();
                }else{
                    wanShan();
                }
                break;
            case R.id.iv_shangchuan_zheng:
                // Each slot sets its camera code and crop code together before the action sheet
                // opens, e.g. the front ID slot sets 7 and 7770; both are read later, when the
                // chosen picture comes back.
                BIANHUA=7;
                PHOTORESOULT7=7770;
                pictureSelect1();
                break;
            case R.id.iv_shangchuan_fan:
                BIANHUA=8;
                PHOTORESOULT7=7771;
                pictureSelect1();
                break;
            case R.id.iv_shouchi_zheng:
                BIANHUA=9;
                PHOTORESOULT7=7772;
                pictureSelect1();
                break;
            case R.id.iv_shouchi_fan:
                BIANHUA=10;
                PHOTORESOULT7=7773;
                pictureSelect1();
                break;
            case R.id.iv_jianli_zheng:
                BIANHUA=11;
                PHOTORESOULT7=7774;
                pictureSelect1();
                break;
            case R.id.iv_jianli_fan:
                BIANHUA=12;
                PHOTORESOULT7=7775;
                pictureSelect1();
                break;
            case R.id.iv_gongsi_logon:
                BIANHUA=13;
                PHOTORESOULT7=7776;
                pictureSelect1();
                break;
            case R.id.iv_tian_jia:
                // The last slot's upload fills imageid rather than one of the named id fields.
                BIANHUA=14;
                PHOTORESOULT7=7777;
                pictureSelect1();
                break;
        }

    }
    /**
     * Posts the whole form plus whatever image ids have been collected so far, with type sent as
     * 3.
     */
    private void wanShan(){
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//user.kl?method=wanshan");
        // The user id is read from shared preferences under the key userId.
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        params.addQueryStringParameter("type", "3");
        params.addQueryStringParameter("name", et_name.getText().toString());  // 联系人 必填
        params.addQueryStringParameter("mobile", et_phone.getText().toString());   // 手机号 必填
        params.addQueryStringParameter("weixin", et_weixin_num.getText().toString());   //微信号
        params.addQueryStringParameter("qq", et_qq_num.getText().toString());   // qq号
        params.addQueryStringParameter("guimo", et_person_num.getText().toString());   // 企业规模 必填
        params.addQueryStringParameter("chenglinianfen", et_chengli_year.getText().toString());  // 成立年份 必填
        params.addQueryStringParameter("gongsidizhi", et_gongsi_dizhi.getText().toString());   // 公司所在地区  
        // Longitude and latitude are sent as the fixed values 120.111 and 30.111, not read from
        // any field.
        params.addQueryStringParameter("longitude", "120.111");   // 经度
        params.addQueryStringParameter("latitude", "30.111");   // 纬度
        params.addQueryStringParameter("xiangxidizhi", et_address_detail.getText().toString());  //详细地址
        // Ids are whatever updateHead has stored; an upload still in flight when submit is pressed
        // leaves its field empty.
        params.addQueryStringParameter("shenfenzhengzm", shenfenzhengzmId);  //身份证正面
        params.addQueryStringParameter("shenfenzhengfm", shenfenzhengfmId);  //身份证反面
        params.addQueryStringParameter("yingyezhizaozm", yingyezhizaozmId);  //营业执照正面
        params.addQueryStringParameter("yingyezhizaofm", yingyezhizaofmId);  //营业执照反面
        params.addQueryStringParameter("menmian", menmianId);  //门面图片
        params.addQueryStringParameter("neibu", neibuId);  //内部图片
        params.addQueryStringParameter("logo", logoId);  //企业logo
        params.addQueryStringParameter("imageid", imageid);  //企业资质图片
        params.addQueryStringParameter("jianjie", et_zisu.getText().toString());   // 自我简介
        // The reply is JSON with a status field, and only Y counts as success.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // A null body shows no message at all.
                    if (result != null){
                        JSONObject obj= null;
                        obj = new JSONObject(result);
                        // getString throws JSONException when status is missing, which lands in
                        // the catch and shows the failure toast.
                        String state=obj.getString("status");
                        if ("Y".equals(state)){
                            Toast.makeText(mContext,"恭喜你成功成为合伙人!",Toast.LENGTH_SHORT).show();
                            // Closing this form before opening the login screen keeps it out of
                            // the back stack, so back from login does not return here.
                            finish();
                            startActivity(new Intent(mContext,LoginActivity.class));
                        }else{
                            Toast.makeText(mContext,"提交失败,请重试",Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext,"提交失败,请重试",Toast.LENGTH_SHORT).show();
                }
            }
            // Network or server errors end here with a toast asking the user to check the network;
            // the form keeps its input for another try.
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","错误");
                Toast.makeText(mContext,"提交失败,请检查网络后重试",Toast.LENGTH_SHORT).show();
            }
            public void onCancelled(Callback.CancelledException cex) {
            }

            public void onFinished() {
            }
        });

    }

    /**
     * Shows a two-item action sheet: the camera item uses BIANHUA as its request code and returns
     * a thumbnail directly, while the gallery item uses PHOTOZOOM7 so its result is routed to the
     * crop step.
     */
    public void pictureSelect1() {

        new ActionSheetDialog(mContext).builder()
                .setTitle("选择图片").setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent1 = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                // No output file is passed, so the camera returns only the small
                                // bitmap in the data extra that onActivityResult reads.
                                startActivityForResult(intent1, BIANHUA);

                            }
                        })
                .addSheetItem("从手机相册选择",
                        ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent2 = new Intent(
                                        Intent.ACTION_PICK, null);
                                // Restricts the picker to images in external storage.
                                intent2.setDataAndType(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        IMAGE_UNSPECIFIED);
                                startActivityForResult(intent2,
                                        PHOTOZOOM7);
                            }
                        }).show();
    }

    /**
     * 这里没有对裁剪后的图片质量进行压缩
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Camera branch: request codes 7 to 14 match the codes set in onClick, and each case shows
        // the thumbnail in the slot it came from and uploads it.
        if (resultCode == RESULT_OK && flag==false) { // 拍照
            // 拍照用相机,默认需要接收，在此不需要

            switch (requestCode) { // 拍照
                case 7:
                    camera1 = (Bitmap) data.getParcelableExtra("data");
                    iv_shangchuan_zheng.setImageBitmap(camera1);
                    // Index 0 is the only value choiceImageInfo acts on, so every pick gets
                    // uploaded.
                    choiceImageInfo(camera1, 0);
                    break;
                case 8:
                    camera1 = (Bitmap) data.getParcelableExtra("data");
                    iv_shangchuan_fan.setImageBitmap(camera1);
                    choiceImageInfo(camera1, 0);
                    break;
                case 9:
                    camera1 = (Bitmap) data.getParcelableExtra("data");
                    iv_shouchi_zheng.setImageBitmap(camera1);
                    choiceImageInfo(camera1, 0);
                    break;
                case 10:
                    camera1 = (Bitmap) data.getParcelableExtra("data");
                    iv_shouchi_fan.setImageBitmap(camera1);
                    choiceImageInfo(camera1, 0);
                    break;
                case 11:
                    camera1 = (Bitmap) data.getParcelableExtra("data");
                    iv_jianli_zheng.setImageBitmap(camera1);
                    choiceImageInfo(camera1, 0);
                    break;
                case 12:
                    camera1 = (Bitmap) data.getParcelableExtra("data");
                    iv_jianli_fan.setImageBitmap(camera1);
                    choiceImageInfo(camera1, 0);
                    break;
                case 13:
                    camera1 = (Bitmap) data.getParcelableExtra("data");
                    iv_gongsi_logon.setImageBitmap(camera1);
                    choiceImageInfo(camera1, 0);
                    break;
                case 14:
                    camera1 = (Bitmap) data.getParcelableExtra("data");
                    iv_tian_jia.setImageBitmap(camera1);
                    choiceImageInfo(camera1, 0);
                    break;
            }


        }

        // Gallery branch: a pick under PHOTOZOOM7 starts the crop, whose own result comes back
        // later under PHOTORESOULT7.
        if (resultCode == RESULT_OK && flag==false) {// 相册
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    // Returning here also skips the crop switch below, which needs data as well.
                    return;
                }
                if (requestCode == PHOTOZOOM7) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);

                }
            }
        }
        // 裁剪被取消时没有图片返回
        if (resultCode != RESULT_OK || data == null) {
            // Cancelled camera shots, picks or crops come back without RESULT_OK and end here,
            // leaving the slot unchanged.
            return;
        }
        // Crop results: codes 7770 to 7777 map to the same slots as camera codes 7 to 14, while
        // camera (7 to 14) and gallery (770) codes match no case here.
        switch (requestCode) {
            case 7770: // 取得裁剪后的图片
                Bundle extra = data.getExtras();
                // The cropped bitmap comes in the data extra because the crop was started with
                // return-data set to true.
                Bitmap bitmap = extra.getParcelable("data");

                iv_shangchuan_zheng.setImageBitmap(bitmap);
                // 裁剪后get到图哦
                choiceImageInfo(bitmap, 0);
                break;
            case 7771: // 取得裁剪后的图片
                Bundle extra1 = data.getExtras();
                Bitmap bitmap1 = extra1.getParcelable("data");
                iv_shangchuan_fan.setImageBitmap(bitmap1);
                choiceImageInfo(bitmap1, 0);
                break;
            // E.g. tapping the hand-held front slot sets 7772; after the gallery and the crop the
            // result arrives here as 7772, and its upload fills yingyezhizaozmId.
            case 7772: // 取得裁剪后的图片
                Bundle extra2 = data.getExtras();
                Bitmap bitmap2 = extra2.getParcelable("data");
                iv_shouchi_zheng.setImageBitmap(bitmap2);
                choiceImageInfo(bitmap2, 0);
                break;
            case 7773: // 取得裁剪后的图片
                Bundle extra3 = data.getExtras();
                Bitmap bitmap3 = extra3.getParcelable("data");
                iv_shouchi_fan.setImageBitmap(bitmap3);
                choiceImageInfo(bitmap3, 0);
                break;
            case 7774: // 取得裁剪后的图片
                Bundle extra4 = data.getExtras();
                Bitmap bitmap4 = extra4.getParcelable("data");
                iv_jianli_zheng.setImageBitmap(bitmap4);
                choiceImageInfo(bitmap4, 0);
                break;
            case 7775: // 取得裁剪后的图片
                Bundle extra5 = data.getExtras();
                Bitmap bitmap5 = extra5.getParcelable("data");
                iv_jianli_fan.setImageBitmap(bitmap5);
                choiceImageInfo(bitmap5, 0);
                break;
            case 7776: // 取得裁剪后的图片
                Bundle extra6 = data.getExtras();
                Bitmap bitmap6 = extra6.getParcelable("data");
                iv_gongsi_logon.setImageBitmap(bitmap6);
                choiceImageInfo(bitmap6, 0);
                break;
            case 7777: // 取得裁剪后的图片
                Bundle extra7 = data.getExtras();
                Bitmap bitmap7 = extra7.getParcelable("data");
                iv_tian_jia.setImageBitmap(bitmap7);
                choiceImageInfo(bitmap7, 0);
                break;

        }

    }

    /**
     * 裁剪图片
     */
    private void startPhotoZoom(Uri uri) {
        // Uses the system crop action on the picked image's URI.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Asks for a 4:3 selection scaled to 200 by 150 pixels, an output that keeps the same
        // ratio (200 / 150 = 4 / 3).
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 150);
        // return-data makes the crop hand the bitmap back in the result intent rather than only
        // writing a file.
        intent.putExtra("return-data", true);
        // PHOTORESOULT7 still holds the crop code of the slot tapped before the gallery opened, so
        // the result lands in that slot's case.
        startActivityForResult(intent, PHOTORESOULT7);
    }
    /**
     * Saves the bitmap as a JPEG in AppCacheFolder under the app cache directory, then, for index
     * 0, reads the file back and uploads the decoded bitmap; any other index only leaves the file
     * behind.
     */
    private void choiceImageInfo(Bitmap bitmap, int index) {

        number++;
        File temp = new File(
                mContext.getCacheDir().getPath()
                        + "/AppCacheFolder/");

        if (!temp.exists()) {
            // Created on the first save; later calls reuse the folder.
            temp.mkdir();
        }

        // The file is named by the current time in milliseconds with a .jpg suffix.
        File tempFile = new File(temp.getAbsolutePath() + "/"
                + Calendar.getInstance().getTimeInMillis() + ".jpg");

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(tempFile);
            // Quality 100 is the highest JPEG setting; when compress reports failure nothing is
            // uploaded.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            if (compressed) {

                if (index == 0) {
                    picture1 = tempFile.getAbsolutePath();

                    FileInputStream fie1;

                    fie1 = new FileInputStream(new File(picture1));

                    photo1 = BitmapFactory.decodeStream(fie1);
                    fie1.close();

                    updateHead(photo1);

                }
            }
        } catch (IOException e) {
            // Write or read failures are only logged, so the slot still shows the picture but no
            // id is stored for it.
            e.printStackTrace();
        }

    }

    /**
     * Encodes the bitmap as Base64 JPEG text and posts it as the input parameter; on a Y reply it
     * stores the returned image id in the field for the slot being uploaded.
     */
    private void updateHead(Bitmap phototmp) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            phototmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            baos.close();

            byte[] bitmapBytes = baos.toByteArray();
            String headImgliu = Base64.encodeToString(bitmapBytes, 0,
                    bitmapBytes.length, Base64.DEFAULT);

            RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//image.kl?method=upload");
            params.addParameter("input", headImgliu);
            // The slot is copied now because PHOTORESOULT7 changes whenever another picture is
            // tapped, which can happen before this reply arrives; camera picks share the code too,
            // since onClick set both codes for the slot.
            final int slot = PHOTORESOULT7;

            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    try {
                        if (result != null){
                            JSONObject obj= null;
                            obj = new JSONObject(result);
                            String state=obj.getString("status");
                            if ("Y".equals(state)){
                                // Gson parses the same body into PicLiuModel to read the image id
                                // under data.
                                PicLiuModel picLiuModel=new Gson().fromJson(result,PicLiuModel.class);
                                // Crop code to field: 7770 and 7771 fill the two shenfenzheng ids,
                                // 7772 and 7773 the yingyezhizao ids, 7774 menmian, 7775 neibu,
                                // 7776 logo and 7777 imageid.
                                switch (slot){
                                    case 7770:
                                        shenfenzhengzmId=picLiuModel.getData().getImageid();
                                        Log.e("666","shenfenzhengzmId:"+shenfenzhengzmId);
                                        break;
                                    case 7771:
                                        shenfenzhengfmId=picLiuModel.getData().getImageid();
                                        Log.e("666","shenfenzhengfmId:"+shenfenzhengfmId);
                                        break;
                                    case 7772:
                                        yingyezhizaozmId=picLiuModel.getData().getImageid();
                                        Log.e("666","yingyezhizaozmId:"+yingyezhizaozmId);
                                        break;
                                    case 7773:
                                        yingyezhizaofmId=picLiuModel.getData().getImageid();
                                        Log.e("666","yingyezhizaofmId:"+yingyezhizaofmId);
                                        break;
                                    case 7774:
                                        menmianId=picLiuModel.getData().getImageid();
                                        Log.e("666","menmianId:"+menmianId);
                                        break;
                                    case 7775:
                                        neibuId=picLiuModel.getData().getImageid();
                                        Log.e("666","neibuId:"+neibuId);
                                        break;
                                    case 7776:
                                        logoId=picLiuModel.getData().getImageid();
                                        Log.e("666","logoId:"+logoId);
                                        break;
                                    case 7777:
                                        imageid=picLiuModel.getData().getImageid();
                                        Log.e("666","imageid:"+imageid);
                                        break;
                                }
                                Log.e("666","imageid:"+imageid);

                            }
                        }

                    } catch (JSONException e) {
                        // A missing status or malformed body is only logged, with no toast and no
                        // id stored.
                        e.printStackTrace();
                    }
                }
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("666","错误");
                    // The slot keeps showing the picture even though no id was stored, so the user
                    // is asked to pick it again.
                    Toast.makeText(mContext,"图片上传失败,请重新选择",Toast.LENGTH_SHORT).show();
                }
                public void onCancelled(Callback.CancelledException cex) {
                }

                public void onFinished() {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}

/*
 * Shows a designer's profile screen, lets the user edit and save it, and lets them replace the
 * avatar. On creation the views are bound and every text field is disabled, then GetMessage
 * fetches the profile, fills the fields and shows three scores with their rounded average. The
 * baocun button toggles modes: the first click enables the fields, and later clicks run Judge,
 * which calls SaveMessage once the required fields are filled; a successful save closes the
 * screen. In edit mode, tapping the avatar opens a camera-or-album dialog whose results pass
 * through onActivityResult, optionally via the system crop screen, before SubmitMessage uploads
 * the image as Base64. The image id returned by the upload is kept in touxiang and sent by the
 * next save, and the uploading flag blocks saving while an upload is running.
 */
package com.galdera.cloudhomelist.designpackage.activity;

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
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.model.ShejiPersonMessage;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.Base64Bitmap;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.ImageTools;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyPersonCenterActivity extends BaseActivity {





    Context mContext;
    EditText name, phone,
            weixin, qq,
            year, quyu,
            style, fanwei,
            liang, design,
            zhucai, ruanzhuang,
            zishu;
    TextView baocun, tel, mTextViewZhuanye, mTextViewGoutong, mTextViewFuwu, mTextViewJifen;
    /**
     * falg true means view mode, with the fields read-only and the button acting as "edit"; false
     * means edit mode. Only the baocun click sets it to false, and only a successful save sets it
     * back to true.
     */
    boolean falg = true;
    ImageView back,imageView;
    /**
     * Score strings from the last fetch, replaced by "0.0" when the server gives null, so that the
     * average can always be parsed from them.
     */
    String Zhuanye = "", Goutong = "", Fuwu = "";

    /**
     * init must run first because both GetMessage, through its callbacks, and setOnClick use the
     * view fields that init assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_personmessage);
        mContext = this;
        init();
        Data();
        setOnClick();
    }

    private void Data() {
        GetMessage();
    }

    private void init() {
        name = (EditText) findViewById(R.id.edt_name);
        phone = (EditText) findViewById(R.id.edt_tel);
        weixin = (EditText) findViewById(R.id.edt_weixin);
        qq = (EditText) findViewById(R.id.edt_qq);
        year = (EditText) findViewById(R.id.edt_year);
        quyu = (EditText) findViewById(R.id.edt_quyu);
        style = (EditText) findViewById(R.id.edt_style);
        fanwei = (EditText) findViewById(R.id.edt_fanwei);
        liang = (EditText) findViewById(R.id.edt_liang);
        design = (EditText) findViewById(R.id.edt_design);
        zhucai = (EditText) findViewById(R.id.edt_zhucai);
        ruanzhuang = (EditText) findViewById(R.id.edt_ruanzhuang);
        zishu = (EditText) findViewById(R.id.edt_zishu);
        baocun = (TextView) findViewById(R.id.baocun);
        tel = (TextView) findViewById(R.id.telphone);
        back = (ImageView) findViewById(R.id.personback);
        imageView=(ImageView)findViewById(R.id.MyPersonCenter_Img);
        mTextViewJifen = (TextView) findViewById(R.id.MyPersonCenter_TextView_Zonehepinfen);
        mTextViewZhuanye = (TextView) findViewById(R.id.MyPersonCenter_TextView_Zhuanye);
        mTextViewGoutong = (TextView) findViewById(R.id.MyPersonCenter_TextView_Goutong);
        mTextViewFuwu = (TextView) findViewById(R.id.MyPersonCenter_TextView_Fuwu);


        // The screen opens read-only; the first baocun click enables these same thirteen fields.
        name.setEnabled(false);
        phone.setEnabled(false);
        weixin.setEnabled(false);
        qq.setEnabled(false);
        year.setEnabled(false);
        quyu.setEnabled(false);
        style.setEnabled(false);
        fanwei.setEnabled(false);
        liang.setEnabled(false);
        design.setEnabled(false);
        zhucai.setEnabled(false);
        ruanzhuang.setEnabled(false);
        zishu.setEnabled(false);
    }

    private void setOnClick() {
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In view mode this click only switches to edit mode and relabels the button as
                // save. In edit mode it validates and saves, and the fields stay editable until
                // the server confirms the save.
                if (falg) {
                    baocun.setText("保存");
                    name.setEnabled(true);
                    name.setFocusable(true);
                    name.setFocusable(true);
                    phone.setEnabled(true);
                    weixin.setEnabled(true);
                    qq.setEnabled(true);
                    year.setEnabled(true);
                    quyu.setEnabled(true);
                    style.setEnabled(true);
                    fanwei.setEnabled(true);
                    liang.setEnabled(true);
                    design.setEnabled(true);
                    zhucai.setEnabled(true);
                    ruanzhuang.setEnabled(true);
                    zishu.setEnabled(true);
                    falg = false;
                } else {
                   Judge();
                }

            }
        });

        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials whatever number the tel view currently shows. The resolveActivity check
                // skips startActivity when no app handles ACTION_DIAL, which would otherwise
                // throw.
                intent.setData(Uri.parse("tel:" + tel.getText().toString()));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is reachable only in edit mode. Passing true sends both camera and
                // album results through the CROP request code.
                if(!falg){
                    showPicturePicker(mContext, true);
                }
            }
        });
    }

    /**
     * Checks the six required fields in this order: name, phone, years of work, area, style and
     * service range. The first empty one shows its own prompt and stops the check, so only one
     * toast appears per click. WeChat, QQ, the prices and the remaining fields are optional. For
     * example, with a name set and the phone empty, only the phone prompt is shown and SaveMessage
     * is not reached. isEmpty only tests length, so a field holding just spaces passes.
     */
    public void Judge() {
        if(!TextUtils.isEmpty(name.getText().toString())){
            if(!TextUtils.isEmpty(phone.getText().toString())){
                if(!TextUtils.isEmpty(year.getText().toString())){
                    if(!TextUtils.isEmpty(quyu.getText().toString())){
                        if(!TextUtils.isEmpty(style.getText().toString())){
                            if(!TextUtils.isEmpty(fanwei.getText().toString())){
                                SaveMessage();
                            }else{
                                Toast.makeText(mContext, "请输入您的服务范围", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(mContext, "请输入您擅长的风格", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(mContext, "请输入您的服务区域", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(mContext, "请输入您的工作年限", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(mContext, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(mContext, "请输入您的姓名", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Image id from the most recent successful avatar upload. It starts empty and is sent as
     * photoid on every save, whether or not a new avatar was chosen.
     */
    String touxiang = "";
    /**
     * Set to true by SubmitMessage before posting and reset in that request's onFinished.
     */
    boolean uploading = false;// 头像是否正在上传
    // 保存用户信息
    private void SaveMessage() {
        // Blocks the save until the upload callback has had a chance to store the new image id in
        // touxiang, so the request does not go out with the previous value.
        if (uploading) {
            Toast.makeText(mContext, "头像上传中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every profile value travels as a query-string parameter of this POST. The user id comes
        // from the value stored through SharedUtil under "userid".
        RequestParams params = new RequestParams(HttpUrl.UpdataShejiMessage);// 请求参数
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
        params.addQueryStringParameter("name", name.getText().toString());
        params.addQueryStringParameter("photoid", touxiang);
        params.addQueryStringParameter("mobile", phone.getText().toString());
        params.addQueryStringParameter("weixin", weixin.getText().toString());
        params.addQueryStringParameter("qq", qq.getText().toString());
        params.addQueryStringParameter("gongzuonianxian", year.getText().toString());
        params.addQueryStringParameter("quyu", quyu.getText().toString());
        params.addQueryStringParameter("shanchang", style.getText().toString());
        params.addQueryStringParameter("fanwei", fanwei.getText().toString());
        params.addQueryStringParameter("liangfangjiage", liang.getText().toString());
        params.addQueryStringParameter("shejishoufei", design.getText().toString());
        params.addQueryStringParameter("zhucaipeigou", zhucai.getText().toString());
        params.addQueryStringParameter("ruanzhuangpeigou", ruanzhuang.getText().toString());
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
                Log.e("666", "result:" + result);
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    // On "Y" the fields are locked again, falg is restored and the screen is
                    // closed. On "N" the server's message is shown and edit mode is kept. Any
                    // other status leaves the screen unchanged.
                    if (json.getStatus().equals("Y")) {
                        baocun.setText("编辑");
                        name.setEnabled(false);
                        phone.setEnabled(false);
                        weixin.setEnabled(false);
                        qq.setEnabled(false);
                        year.setEnabled(false);
                        quyu.setEnabled(false);
                        style.setEnabled(false);
                        fanwei.setEnabled(false);
                        liang.setEnabled(false);
                        design.setEnabled(false);
                        zhucai.setEnabled(false);
                        ruanzhuang.setEnabled(false);
                        zishu.setEnabled(false);
                        falg = true;
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();;
                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request keeps edit mode and the typed values, so the user can press
                // save again.
                Toast.makeText(mContext, "保存失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 获取用户信息
    private void GetMessage() {
        // Fetches the profile with the stored login credentials: the user name goes in the query
        // string and the password as a body parameter.
        RequestParams params = new RequestParams("http://203.0.113.10/app-server/user.kl?method=queryYonghuXinxi");// 请求参数
        params.addQueryStringParameter("username", SharedUtil.getString(mContext, "userName"));
        params.addBodyParameter("password", SharedUtil.getString(mContext, "userPwd"));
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
                Log.e("666", "result:" + result);
                if (result != null) {
                    ShejiPersonMessage json = JsonParser.getParseBean(result, ShejiPersonMessage.class);
                    if (json.getStatus().equals("Y")) {
                        // The same pattern is repeated for each of the three scores: show it and
                        // keep the string, or fall back to "0.0" for both when the server sends
                        // null.
                        if (json.getData().getShejishi().getZhuanye() != null) {
                            mTextViewZhuanye.setText("专业:" + json.getData().getShejishi().getZhuanye() + "分");
                            Zhuanye = json.getData().getShejishi().getZhuanye();
                        } else {
                            mTextViewZhuanye.setText("专业:" + "0.0" + "分");
                            Zhuanye = "0.0";
                        }

                        if (json.getData().getShejishi().getGoutong() != null) {
                            mTextViewGoutong.setText("沟通:" + json.getData().getShejishi().getGoutong() + "分");
                            Goutong = json.getData().getShejishi().getGoutong();
                        } else {
                            mTextViewGoutong.setText("沟通:" + "0.0" + "分");
                            Goutong = "0.0";
                        }

                        if (json.getData().getShejishi().getFuwu() != null) {
                            mTextViewFuwu.setText("服务:" + json.getData().getShejishi().getFuwu() + "分");
                            Fuwu = json.getData().getShejishi().getFuwu();
                        } else {
                            mTextViewFuwu.setText("服务:" + "0.0" + "分");
                            Fuwu = "0.0";
                        }
                        // Unweighted mean of the three scores, rounded half-up to one decimal. For
                        // example, 4.0, 5.0 and 5.0 give 14.0 / 3 = 4.666…, which is shown as 4.7.
                        // If all three are missing, the result is 0.0.
                        double f = (Double.parseDouble(Zhuanye) + Double.parseDouble(Goutong) + Double.parseDouble(Fuwu) ) / 3;
                        BigDecimal b = new BigDecimal(f);
                        double f1 = b.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                        mTextViewJifen.setText("综合评分:" + String.valueOf(f1) + "分");// 总评分


                        // A non-empty photo id is handed to GetImg together with imageView.
                        // Otherwise the default picture is set as the view's background.
                        if(json.getData().getShejishi().getPhotoid()!=null&&!TextUtils.isEmpty(json.getData().getShejishi().getPhotoid())){
                            GetImg.GetImg(json.getData().getShejishi().getPhotoid(),imageView);
                        }else{
                            imageView.setBackgroundResource(R.mipmap.y_img);
                        }
                        // setText works on disabled EditTexts, so the fetched values show while
                        // the screen is still in view mode.
                        name.setText(json.getData().getShejishi().getName());
                        phone.setText(json.getData().getShejishi().getMobile());
                        weixin.setText(json.getData().getShejishi().getWeixin());
                        qq.setText(json.getData().getShejishi().getQq());
                        year.setText(json.getData().getShejishi().getGongzuonianxian());
                        quyu.setText(json.getData().getShejishi().getQuyu());
                        style.setText(json.getData().getShejishi().getShanchang());
                        fanwei.setText(json.getData().getShejishi().getFanwei());
                        liang.setText(json.getData().getShejishi().getLiangfangjiage());
                        design.setText(json.getData().getShejishi().getShejishoufei());
                        zhucai.setText(json.getData().getShejishi().getZhucaipeigou());
                        ruanzhuang.setText(json.getData().getShejishi().getRuanzhuangpeigou());
                        zishu.setText(json.getData().getShejishi().getZishu());

                    } else if (json.getStatus().equals("N")) {
                        if (json.getData() == null) {

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed fetch is only logged; the fields stay empty and the score views keep
                // their layout text.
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

    /**
     * Request codes that tell onActivityResult which flow a result belongs to. TAKE_PICTURE and
     * CHOOSE_PICTURE are used only when showPicturePicker gets isCrop false, and the single call
     * in this class passes true. SCALE divides both sides of the image, so 2000×1500 becomes
     * 400×300.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int CHOOSE_PICTURE = 1;
    private static final int CROP = 2;
    private static final int CROP_PICTURE = 3;
    private static final int SCALE = 5;//照片缩小比例
    int i = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, and any code not listed below, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Reads the fixed image.jpg that the camera was told to write through
                // EXTRA_OUTPUT, then shrinks it by SCALE. It saves a copy named by the current
                // milliseconds and uploads the shrunk bitmap.
                case TAKE_PICTURE:
                    // 将保存在本地的图片取出并缩小后显示在界面上
                    Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");
                    Bitmap newBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / SCALE, bitmap.getHeight() / SCALE);
                    // 由于Bitmap内存占用较大，这里需要回收内存，否则会报out of memory异常
                    bitmap.recycle();
                    //存入磁盘
                    imageView.setImageBitmap(newBitmap);
                    // The bitmap is read back from the view after setImageBitmap, so the upload
                    // encodes exactly the image on screen. setImageBitmap installs a
                    // BitmapDrawable, which this cast relies on.
                    mdrawable = (BitmapDrawable) imageView.getDrawable();
                    ImageTools.savePhotoToSDCard(newBitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                    SubmitMessage(Base64Bitmap.GetSting(mdrawable.getBitmap()));
                    break;

                // Loads the full album picture through the content resolver, then shrinks it
                // before display and upload. On an I/O failure the trace is printed and nothing is
                // shown or uploaded.
                case CHOOSE_PICTURE:
                    ContentResolver resolver = getContentResolver();
                    //照片的原始资源地址
                    Uri originalUri = data.getData();
                    try {
                        //使用ContentProvider通过URI获取原始图片
                        Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                        if (photo != null) {
                            //为防止原始图片过大导致内存溢出，这里先缩小原图显示，然后释放原始Bitmap占用的内存
                            Bitmap smallBitmap = ImageTools.zoomBitmap(photo, photo.getWidth() / SCALE, photo.getHeight() / SCALE);
                            //释放原始图片占用的内存，防止out of memory异常发生
                            photo.recycle();

                            imageView.setImageBitmap(smallBitmap);
                            mdrawable = (BitmapDrawable) imageView.getDrawable();
                            SubmitMessage(Base64Bitmap.GetSting(mdrawable.getBitmap()));
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // An album pick returns its URI in data. A camera capture with EXTRA_OUTPUT may
                // return null data, so the URI is rebuilt from the file name that
                // showPicturePicker stored under "tempName" in the "Token" preferences. Either way
                // the image goes to a 200×200 square crop whose result comes back as CROP_PICTURE.
                case CROP:
                    Uri uri;
                    if (data != null) {
                        uri = data.getData();
                        System.out.println("Data");
                    } else {
                        System.out.println("File");
                        String fileName = getSharedPreferences("Token", MODE_PRIVATE).getString("tempName", "");
                        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                    }
                    cropImage(uri, 200, 200, CROP_PICTURE);
                    break;

                // First tries to decode a file at the path of the returned URI. If that yields
                // nothing, it uses the bitmap in the "data" extra that return-data asked for. With
                // neither, the avatar is left unchanged and nothing is uploaded.
                case CROP_PICTURE:
                    Bitmap photo = null;
                    Uri photoUri = data.getData();
                    if (photoUri != null) {
                        photo = BitmapFactory.decodeFile(photoUri.getPath());
                    }
                    if (photo == null) {
                        Bundle extra = data.getExtras();
                        if (extra != null && extra.get("data") != null) {
                            photo = (Bitmap) extra.get("data");
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        }
                    }

                    if (photo == null) {
                        break;
                    }
                    // The cropped bitmap is shown as-is, without the SCALE reduction used in the
                    // other two flows.
                    imageView.setImageBitmap(photo);
                    //转化头像
                    mdrawable = (BitmapDrawable) imageView.getDrawable();
                    SubmitMessage(Base64Bitmap.GetSting(mdrawable.getBitmap()));
                    break;

                default:
                    break;
            }
        }
    }
    /**
     * Drawable of the avatar most recently set from a picture result; its bitmap is what gets
     * Base64-encoded for upload.
     */
    BitmapDrawable mdrawable = null;
    /**
     * Builds a two-item dialog where index 0 means camera and index 1 means album. The chosen
     * request code depends on isCrop: true routes both sources to CROP, and false uses
     * TAKE_PICTURE or CHOOSE_PICTURE. Cancel dismisses the dialog without starting anything.
     */
    public void showPicturePicker(Context context, final boolean isCrop) {


        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消", null);
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int REQUEST_CODE;
                switch (which) {
                    case 0:
                        // "拍照"
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        String fileName;
                        // Each cropped capture gets a fresh file named by the current milliseconds
                        // plus ".jpg", after the previous temporary file is deleted. The name is
                        // committed synchronously before the camera starts, so the CROP branch can
                        // rebuild the URI even when the camera returns no intent data.
                        if (isCrop) {
                            REQUEST_CODE = CROP;
                            //删除上一张截图的临时文件
                            SharedPreferences sharedPreferences = getSharedPreferences("Token", MODE_PRIVATE);
                            ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), sharedPreferences.getString("tempName", ""));
                            //保存本次截图临时文件名字
                            fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("tempName", fileName);
                            editor.commit();

                        } else {
                            REQUEST_CODE = TAKE_PICTURE;
                            fileName = "image.jpg";
                        }
                        // The camera writes the full-size photo to this file in external storage
                        // rather than returning it in the result.
                        Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(openCameraIntent, REQUEST_CODE);
                        break;
                    case 1:
                        // "相册"
                        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        if (isCrop) {
                            REQUEST_CODE = CROP;
                        } else {
                            REQUEST_CODE = CHOOSE_PICTURE;
                        }
                        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(openAlbumIntent, REQUEST_CODE);

                        break;
                }
            }
        });
        builder.create().show();
    }

    // 调用系统裁剪界面，按正方形裁剪并返回图片数据
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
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
    // 提交头像
    private void SubmitMessage(String base64) {
        // Sends the Base64 image as the "input" parameter. The flag is raised before posting so
        // that SaveMessage refuses to run until this request completes.
        final RequestParams params = new RequestParams("http://203.0.113.10/app-server//image.kl?method=upload");// 请求参数
        params.addParameter("input", base64);
        uploading = true;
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
                Log.e("666", "result:" + result);
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    // On "Y" the returned image id replaces touxiang and is sent only when the
                    // profile is next saved. On "N" a failure toast is shown and touxiang keeps
                    // its earlier value.
                    if (json.getStatus().equals("Y")) {
                        Log.e("Tag", "成功:");
                        touxiang = json.getData().getImageid();
                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext, "头像上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "头像上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancellation alike, so saving is unblocked
                // whatever the outcome of the upload.
                uploading = false;
            }
        });
    }

}

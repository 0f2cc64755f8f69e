/*
 * Displays the signed-in user's company profile and lets the user edit it. On creation it loads
 * the profile from the server and fills the text views, the edit fields, the images, four badge
 * images and a combined rating. The edit/save text toggles `bianji` between view and edit mode. In
 * edit mode each tappable image opens a camera-or-album picker. The picked picture is cropped or
 * shrunk, shown, and uploaded as Base64, and the returned id is stored in the field that `imgflag`
 * selects. Saving requires three image ids and no pending uploads, then posts every value; the
 * location picker supplies the address and coordinates.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseActivity;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.PersonMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.Base64Bitmap;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.ImageTools;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity.GaoDeLoactionAy;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FitmentPersonActivity extends BaseActivity implements View.OnClickListener {
    TextView mTextViewBianji, mTextViewName, mTextViewJifen, mTextViewZhuanye, mTextViewGoutong, mTextViewFuwu, mTextViewRenzheng, mTextViewZengxiang,
            mTextViewBao, mTextViewTousu, mTextViewPhone, mTextViewWeixin, mTextViewQQ, mTextViewGongsiguimo,
            mTextViewGongsijianjie, mTextViewTel, mTextViewChenglinianfen, mTextViewGongsidizhi, mTextVieNumber;
    /**
     * These edit fields are visible only in edit mode. Their text, not the paired text views, is
     * what SaveMessage sends for mobile, weixin, qq, guimo and jianjie.
     */
    EditText mEditTextPhone, mEditTextWeixin, mEditTextQQ, mEditTextGuimo, mEditTextJianjie;
    ImageView mImageViewLiao, mImageViewZeng, mImageViewBao, mImageViewSu, mImageViewYinyezhizhao1,
            mImageViewYinyezhizhao2, mImageViewHead, mImageViewMenmian, mImageViewNeibu, mImageViewLogo, mImageViewQita;
    LinearLayout mLinearLayoutLeft, mLinearLayoutAddress;
    Context mContext;

    Intent mIntent;

    /**
     * View/edit mode flag: 0 means view, 1 means edit. Only Change writes it. onClick reads it to
     * decide whether image and address taps do anything, and whether the edit/save text enters
     * edit mode or saves.
     */
    private int bianji = 0;
    int i = 0;

    /**
     * Drawable of the image view that onActivityResult just updated. Its bitmap is read back and
     * Base64-encoded for upload, so the uploaded image is exactly the one on screen.
     */
    BitmapDrawable mdrawable = null;

    /**
     * Image ids and coordinates that SaveMessage sends, plus the three rating strings used for the
     * combined score. They are filled by GetMessage, replaced by uploads and by the location
     * picker, and must be non-empty for meimian, neibu and logo before Judge lets a save through.
     */
    String meimian = "", neibu = "", logo = "", qita = "",
            touxiang = "", mCurrentLongitude = "", mCurrentLantitude = "", zhuanye = "", goutong = "", fuwu = "";

    // 图片选择
    private static final int TAKE_PICTURE = 0;
    /**
     * TAKE_PICTURE and CHOOSE_PICTURE serve twice: as the dialog item indexes in showPicturePicker
     * (0 is the first item, 1 the second) and as request codes checked in onActivityResult.
     */
    private static final int CHOOSE_PICTURE = 1;
    /**
     * Request code for the first step when cropping is wanted. Its result is sent straight on to
     * cropImage, which returns under CROP_PICTURE.
     */
    private static final int CROP = 2;
    /**
     * Divides both dimensions on the non-crop paths. For example, a 3000x2000 photo becomes
     * 600x400 before it is shown and uploaded.
     */
    private static final int SCALE = 5;// 照片缩小比例
    private static final int CROP_PICTURE = 3;
    /**
     * Slot the next picked picture belongs to: 1 menmian, 2 neibu, 3 logo, 4 qita, 5 head. onClick
     * sets it before the picker opens, onActivityResult reads it to choose the target view, and
     * SubmitMessage copies it when an upload starts.
     */
    int imgflag;
    /**
     * Incremented when each upload request is sent and decremented in that request's onFinished.
     * SaveMessage refuses to run while it is above zero, so a save cannot send an id that is still
     * being replaced.
     */
    int uploading = 0;// 正在上传的图片数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_fitment_person);
        // mContext must be set before init, because GetMessage reads the stored user name and
        // password through it.
        mContext = this;
        init();

    }

    /**
     * The order matters: views are bound first, the asynchronous load then writes into them, and
     * the listeners attached last also dereference them.
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    /**
     * Binds every widget used elsewhere. Any other method called before this one would hit null
     * fields.
     */
    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fitment_person_Layout_Left);
        mTextViewBianji = (TextView) findViewById(R.id.Fitment_person_TextView_Bianji);
        mTextViewJifen = (TextView) findViewById(R.id.Fitment_person_TextView_Jifen);
        mTextViewZhuanye = (TextView) findViewById(R.id.Fitment_person_TextView_Zhuanye);
        mTextViewGoutong = (TextView) findViewById(R.id.Fitment_person_TextView_Goutong);
        mTextViewFuwu = (TextView) findViewById(R.id.Fitment_person_TextView_Fuwu);
        mTextViewRenzheng = (TextView) findViewById(R.id.Fitment_person_TextView_Renzheng);
        mTextViewZengxiang = (TextView) findViewById(R.id.Fitment_person_TextView_Zengxiang);
        mTextViewBao = (TextView) findViewById(R.id.Fitment_person_TextView_Bao);
        mTextViewTousu = (TextView) findViewById(R.id.Fitment_person_TextView_Tousu);

        mTextViewTel = (TextView) findViewById(R.id.y_my_person_TextView_tel);
        mTextViewName = (TextView) findViewById(R.id.Fitment_person_TextView_Name);
        mTextViewPhone = (TextView) findViewById(R.id.Fitment_person_TextView_Phone);
        mTextViewWeixin = (TextView) findViewById(R.id.Fitment_person_TextView_Weixin);
        mTextViewQQ = (TextView) findViewById(R.id.Fitment_person_TextView_QQ);
        mTextViewGongsiguimo = (TextView) findViewById(R.id.Fitment_person_TextView_Gongsiweimo);
        mTextViewChenglinianfen = (TextView) findViewById(R.id.Fitment_person_TextView_Chengli);
        mTextViewGongsidizhi = (TextView) findViewById(R.id.Fitment_person_TextView_Address);
        mTextViewGongsijianjie = (TextView) findViewById(R.id.Fitment_person_TextView_Jianjie);

        mImageViewLiao = (ImageView) findViewById(R.id.Fitment_person_Img_Liao);
        mImageViewZeng = (ImageView) findViewById(R.id.Fitment_person_Img_zeng);
        mImageViewBao = (ImageView) findViewById(R.id.Fitment_person_Img_Bao);
        mImageViewSu = (ImageView) findViewById(R.id.Fitment_person_Img_Su);
        mImageViewYinyezhizhao1 = (ImageView) findViewById(R.id.Fitment_person_Img_Yingyezhizhao1);
        mImageViewYinyezhizhao2 = (ImageView) findViewById(R.id.Fitment_person_Img_Yingyezhizhao2);

        mEditTextPhone = (EditText) findViewById(R.id.Fitment_person_EditText_Phone);
        mEditTextWeixin = (EditText) findViewById(R.id.Fitment_person_EditText_Weixin);
        mEditTextQQ = (EditText) findViewById(R.id.Fitment_person_EditText_QQ);
        mEditTextGuimo = (EditText) findViewById(R.id.Fitment_person_EditText_Gongsiweimo);
        mEditTextJianjie = (EditText) findViewById(R.id.Fitment_person_EditText_Jianjie);
        mTextVieNumber = (TextView) findViewById(R.id.Fitment_person_TextView_Jianjie_Number);
        mImageViewHead = (ImageView) findViewById(R.id.Fitment_person_Img_Head);

        mImageViewMenmian = (ImageView) findViewById(R.id.Fitment_person_Img_Menmian);
        mImageViewNeibu = (ImageView) findViewById(R.id.Fitment_person_Img_Neibu);
        mImageViewLogo = (ImageView) findViewById(R.id.Fitment_person_Img_Logo);
        mImageViewQita = (ImageView) findViewById(R.id.Fitment_person_Img_Qita);

        mLinearLayoutAddress = (LinearLayout) findViewById(R.id.Fitment_person_Layout_Address);
    }

    /**
     * Only starts the asynchronous profile request. The views keep their layout content until the
     * response arrives in GetMessage's onSuccess.
     */
    private void FindViewDate() {
        GetMessage();
    }

    private void FindViewEvent() {
        mTextViewTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialer with the shown number prefilled as a tel: Uri. The
                // resolveActivity check skips the call when no app handles ACTION_DIAL, since
                // startActivity would otherwise throw ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mTextViewTel.getText().toString()));
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    mContext.startActivity(intent);
                }
            }
        });
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen without saving, even in edit mode.
                finish();
            }
        });
        mEditTextJianjie.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200. For example, 57 characters display "57/200".
                // This watcher only reports the count and does not limit input.
                mTextVieNumber.setText(s.length() + "/200");
            }
        });
        // The head, store images, edit/save text and address row all go to this activity's
        // onClick, which tells them apart by view id.
        mImageViewHead.setOnClickListener(this);
        mImageViewMenmian.setOnClickListener(this);
        mImageViewNeibu.setOnClickListener(this);
        mImageViewLogo.setOnClickListener(this);
        mImageViewQita.setOnClickListener(this);
        mTextViewBianji.setOnClickListener(this);
        mLinearLayoutAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Fitment_person_TextView_Bianji:
                // The first tap switches into edit mode. A tap in edit mode validates and saves
                // instead, and a successful save closes the activity rather than switching back to
                // view mode.
                if (bianji == 0) {
                    Change(0);
                } else if (bianji == 1) {
                    Judge();
                }
                break;
            case R.id.Fitment_person_Img_Head:
                if (bianji == 0) {

                } else if (bianji == 1) {
                    // The head picture uses slot 5 and the same cropping picker as the store
                    // images.
                    imgflag = 5;
                    showPicturePicker(mContext, true);
                }
                break;
            case R.id.Fitment_person_Layout_Address:
                if (bianji == 0) {

                } else if (bianji == 1) {
                    // The picker's answer is recognised in onActivityResult by result code 16, not
                    // by this request code.
                    Intent intent = new Intent(mContext, GaoDeLoactionAy.class);
                    startActivityForResult(intent, 1236);
                }
                break;
            case R.id.Fitment_person_Img_Menmian:
                if (bianji == 0) {

                } else if (bianji == 1) {
                    // Slots 1 to 4 map to the store pictures. imgflag must be set before the
                    // picker opens, because the result handler and the upload both read it later.
                    imgflag = 1;
                    showPicturePicker(mContext, true);//true 代表需要截种
                }
                break;
            case R.id.Fitment_person_Img_Neibu:
                if (bianji == 0) {

                } else if (bianji == 1) {
                    imgflag = 2;
                    showPicturePicker(mContext, true);//true 代表需要截种
                }
                break;
            case R.id.Fitment_person_Img_Logo:
                if (bianji == 0) {

                } else if (bianji == 1) {
                    imgflag = 3;
                    showPicturePicker(mContext, true);//true 代表需要截种
                }
                break;
            case R.id.Fitment_person_Img_Qita:
                if (bianji == 0) {

                } else if (bianji == 1) {
                    imgflag = 4;
                    showPicturePicker(mContext, true);//true 代表需要截种
                }
                break;
        }
    }

    public void Judge() {
        // TextUtils.isEmpty also treats null as empty, so a null id loaded from the server blocks
        // saving just like an empty one. The three ids are checked in order and only the first
        // missing one is reported; qita and the head picture are optional.
        if (!TextUtils.isEmpty(meimian)) {//判断是不是空，空的话是true
            if (!TextUtils.isEmpty(neibu)) {
                if (!TextUtils.isEmpty(logo)) {
                    SaveMessage();
                } else {
                    Toast.makeText(mContext, "请上传logo图", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "请上传内部图", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "请上传门面图", Toast.LENGTH_SHORT).show();
        }

    }

    private void SaveMessage() {
        // Guards against saving while an image upload is still running, because its id would not
        // yet be in the field that is sent.
        if (uploading > 0) {
            Toast.makeText(mContext, "图片上传中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every value travels as a query-string parameter of a POST. The name and founding year
        // come from text views with no edit counterpart, so they are resent unchanged.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=zhuangxiugongsiXinxiXiugai");
        // Uses the same stored "userName" key that GetMessage uses to load the profile.
        params.addQueryStringParameter("userName", SharedUtil.getString(mContext, "userName"));
        params.addQueryStringParameter("photoId", touxiang);

        params.addQueryStringParameter("name", mTextViewName.getText().toString());
        params.addQueryStringParameter("mobile", mEditTextPhone.getText().toString());
        params.addQueryStringParameter("weixin", mEditTextWeixin.getText().toString());
        params.addQueryStringParameter("qq", mEditTextQQ.getText().toString());
        params.addQueryStringParameter("guimo", mEditTextGuimo.getText().toString());
        params.addQueryStringParameter("chenglinianfen", mTextViewChenglinianfen.getText().toString());
        params.addQueryStringParameter("gongsidizhi", mTextViewGongsidizhi.getText().toString());
        params.addQueryStringParameter("jianjie", mEditTextJianjie.getText().toString());
        // Both licence parameters are always sent as empty strings, whatever GetMessage loaded for
        // them.
        params.addQueryStringParameter("yingyezhizaozm", "");
        params.addQueryStringParameter("yingyezhizaofm", "");
        params.addQueryStringParameter("menmian", meimian);
        params.addQueryStringParameter("neibu", neibu);
        params.addQueryStringParameter("logo", logo);
        // The "other" picture id is sent under the key imageid.
        params.addQueryStringParameter("imageid", qita);
        params.addQueryStringParameter("longitude", mCurrentLongitude);
        params.addQueryStringParameter("latitude", mCurrentLantitude);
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
                // Only statuses "Y" and "N" produce a reaction; any other status leaves the screen
                // as it is.
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        // Closing on success discards the edit mode, so nothing needs to be
                        // switched back here.
                        finish();
                    } else if (json.getStatus().equals("N")) {
                        Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure the screen stays in edit mode with all entered values, so
                // the user can tap save again.
                Toast.makeText(mContext, "保存失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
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
     * Mode 0 enters edit mode and mode 1 returns to view mode; any other value does nothing. Only
     * the phone, weixin, QQ, size and introduction pairs and the character counter swap
     * visibility; the address, name and founding-year views stay as they are.
     */
    public void Change(int mode) {
        switch (mode) {
            case 0:
                bianji = 1;
                mTextViewBianji.setText("保存");
                mEditTextPhone.setVisibility(View.VISIBLE);
                mEditTextWeixin.setVisibility(View.VISIBLE);
                mEditTextQQ.setVisibility(View.VISIBLE);
                mEditTextGuimo.setVisibility(View.VISIBLE);
                mEditTextJianjie.setVisibility(View.VISIBLE);
                mTextVieNumber.setVisibility(View.VISIBLE);
                mTextViewPhone.setVisibility(View.GONE);
                mTextViewWeixin.setVisibility(View.GONE);
                mTextViewQQ.setVisibility(View.GONE);
                mTextViewGongsiguimo.setVisibility(View.GONE);
                mTextViewGongsijianjie.setVisibility(View.GONE);
                break;
            case 1:
                bianji = 0;
                mTextViewBianji.setText("编辑");
                mEditTextPhone.setVisibility(View.GONE);
                mEditTextWeixin.setVisibility(View.GONE);
                mEditTextQQ.setVisibility(View.GONE);
                mEditTextGuimo.setVisibility(View.GONE);
                mEditTextJianjie.setVisibility(View.GONE);
                mTextVieNumber.setVisibility(View.GONE);
                mTextViewPhone.setVisibility(View.VISIBLE);
                mTextViewWeixin.setVisibility(View.VISIBLE);
                mTextViewQQ.setVisibility(View.VISIBLE);
                mTextViewGongsiguimo.setVisibility(View.VISIBLE);
                mTextViewGongsijianjie.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void GetMessage() {
        // Sends the stored user name as a query parameter and the stored password as a body
        // parameter. On status "Y" it fills both the read-only and the editable copy of each
        // field, so entering edit mode starts from the current values.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/user.kl?method=queryYonghuXinxi");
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
                    PersonMessage json = JsonParser.getParseBean(result, PersonMessage.class);
                    if (json.getStatus().equals("Y")) {
                        mTextViewName.setText(json.getData().getZhuangxiu().getName());
                        mTextViewPhone.setText(json.getData().getZhuangxiu().getMobile());
                        mEditTextPhone.setText(json.getData().getZhuangxiu().getMobile());
                        mTextViewWeixin.setText(json.getData().getZhuangxiu().getWeixin());
                        mEditTextWeixin.setText(json.getData().getZhuangxiu().getWeixin());
                        mTextViewQQ.setText(json.getData().getZhuangxiu().getQq());
                        mEditTextQQ.setText(json.getData().getZhuangxiu().getQq());
                        // The display copy gets "人" appended but the edit field holds the raw
                        // value, so a save sends the number alone. For example, "50" shows as
                        // "50人" and is saved as "50".
                        mTextViewGongsiguimo.setText(json.getData().getZhuangxiu().getGuimo() + "人");
                        mEditTextGuimo.setText(json.getData().getZhuangxiu().getGuimo());
                        mTextViewGongsidizhi.setText(json.getData().getZhuangxiu().getGongsidizhi());
                        mTextViewChenglinianfen.setText(json.getData().getZhuangxiu().getChenglinianfen());
                        mTextViewGongsijianjie.setText(json.getData().getZhuangxiu().getJianjie());
                        mEditTextJianjie.setText(json.getData().getZhuangxiu().getJianjie());
                        // With no head id, a placeholder is drawn as the background and touxiang
                        // is cleared, so a later save sends an empty photoId unless a new head
                        // picture is uploaded.
                        if (!(json.getData().getZhuangxiu().getPhotoid() == null) && !TextUtils.isEmpty(json.getData().getZhuangxiu().getPhotoid())) {
                            GetImg.GetImg(json.getData().getZhuangxiu().getPhotoid(), mImageViewHead);
                            touxiang = json.getData().getZhuangxiu().getPhotoid();
                        } else {
                            mImageViewHead.setBackgroundResource(R.mipmap.y_img);
                            touxiang = "";
                        }

                        // The licence and store images are requested without an emptiness check,
                        // unlike the head and "other" images.
                        GetImg.GetImg(json.getData().getZhuangxiu().getYingyezhizaozm(), mImageViewYinyezhizhao1);
                        GetImg.GetImg(json.getData().getZhuangxiu().getYingyezhizaofm(), mImageViewYinyezhizhao2);
                        GetImg.GetImg(json.getData().getZhuangxiu().getMenmian(), mImageViewMenmian);
                        GetImg.GetImg(json.getData().getZhuangxiu().getNeibu(), mImageViewNeibu);
                        GetImg.GetImg(json.getData().getZhuangxiu().getLogo(), mImageViewLogo);
                        // The "other" picture follows the same rule as the head: it shows a
                        // placeholder and clears qita when no id is present.
                        if (!(json.getData().getZhuangxiu().getImageid() == null) && !TextUtils.isEmpty(json.getData().getZhuangxiu().getImageid())) {
                            GetImg.GetImg(json.getData().getZhuangxiu().getImageid(), mImageViewQita);
                            qita = json.getData().getZhuangxiu().getImageid();
                        } else {
                            mImageViewQita.setBackgroundResource(R.mipmap.y_qitaperson);
                            qita = "";
                        }
                        // The loaded ids are kept so that a save resends pictures the user did not
                        // replace. If any of the three is null or empty, Judge blocks saving until
                        // a new one is uploaded.
                        meimian = json.getData().getZhuangxiu().getMenmian();
                        neibu = json.getData().getZhuangxiu().getNeibu();
                        logo = json.getData().getZhuangxiu().getLogo();
                        // The coordinates stay as loaded until the location picker returns new
                        // ones.
                        mCurrentLantitude = json.getData().getZhuangxiu().getLatitude();
                        mCurrentLongitude = json.getData().getZhuangxiu().getLongitude();

                        if (json.getData().getZhuangxiu().getBeizhu() != null) {
                            // The badge string is matched first by length, then exactly. Each of
                            // 设, 施, 辅 and 保 turns on the active drawable for the Liao, Zeng, Bao
                            // and Su badge respectively. For example, "施保" activates Zeng and Su
                            // and deactivates the other two. The characters must appear in the
                            // listed order, so "保施" matches nothing. An unmatched string of length
                            // 1 to 3, or any other length, leaves the badges as drawn by the
                            // layout.
                            switch (json.getData().getZhuangxiu().getBeizhu().length()) {
                                case 1:
                                    if (json.getData().getZhuangxiu().getBeizhu().equals("设")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("施")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("辅")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("保")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_bao);
                                    }
                                    break;
                                case 2:
                                    if (json.getData().getZhuangxiu().getBeizhu().equals("设施")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("设辅")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("设保")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_bao);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("施辅")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("施保")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_bao);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("辅保")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_bao);
                                    }
                                    break;
                                case 3:
                                    if (json.getData().getZhuangxiu().getBeizhu().equals("设施辅")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_baofalse);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("设施保")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fufalse);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_bao);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("施辅保")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_shefalse);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shi);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_bao);
                                    } else if (json.getData().getZhuangxiu().getBeizhu().equals("设辅保")) {
                                        mImageViewLiao.setBackgroundResource(R.mipmap.y_my_she);
                                        mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shifalse);
                                        mImageViewBao.setBackgroundResource(R.mipmap.y_my_fu);
                                        mImageViewSu.setBackgroundResource(R.mipmap.y_my_bao);
                                    }
                                    break;
                                case 4:
                                    // Any four-character string activates all four badges without
                                    // its content being checked.
                                    mImageViewLiao.setBackgroundResource(R.mipmap.y_my_she);
                                    mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shi);
                                    mImageViewBao.setBackgroundResource(R.mipmap.y_my_fu);
                                    mImageViewSu.setBackgroundResource(R.mipmap.y_my_bao);
                                    break;
                            }
                        } else {
                            // A null badge string sets every badge to its inactive drawable.
                            mImageViewLiao.setBackgroundResource(R.mipmap.y_my_shefalse);
                            mImageViewZeng.setBackgroundResource(R.mipmap.y_my_shifalse);
                            mImageViewBao.setBackgroundResource(R.mipmap.y_my_fufalse);
                            mImageViewSu.setBackgroundResource(R.mipmap.y_my_baofalse);
                        }

                        // Each rating falls back to "0.0" when it is null or empty, both on screen
                        // and in the stored string, so the parseDouble calls below always get
                        // text. A non-numeric rating from the server would make parseDouble throw.
                        if (!TextUtils.isEmpty(json.getData().getZhuangxiu().getZhuanye())) {
                            mTextViewZhuanye.setText("专业:" + json.getData().getZhuangxiu().getZhuanye() + "星");
                            zhuanye = json.getData().getZhuangxiu().getZhuanye();
                        } else {
                            mTextViewZhuanye.setText("专业:0.0星");
                            zhuanye = "0.0";
                        }

                        if (!TextUtils.isEmpty(json.getData().getZhuangxiu().getGoutong())) {
                            mTextViewGoutong.setText("沟通:" + json.getData().getZhuangxiu().getGoutong() + "星");
                            goutong = json.getData().getZhuangxiu().getGoutong();
                        } else {
                            mTextViewGoutong.setText("沟通:0.0星");
                            goutong = "0.0";
                        }

                        if (!TextUtils.isEmpty(json.getData().getZhuangxiu().getFuwu())) {
                            mTextViewFuwu.setText("服务:" + json.getData().getZhuangxiu().getFuwu() + "星");
                            fuwu = json.getData().getZhuangxiu().getFuwu();
                        } else {
                            mTextViewFuwu.setText("服务:0.0星");
                            fuwu = "0.0";
                        }
                        // Plain mean of the three ratings. For example, 4.5, 5.0 and 4.0 give 13.5
                        // / 3 = 4.5.
                        double v = (Double.parseDouble(zhuanye) + Double.parseDouble(goutong) + Double.parseDouble(fuwu)) / 3;

                        // Rounds half-up to one decimal. For example, 4.5, 4.6 and 4.6 give a mean
                        // of 4.5666..., which becomes 4.6. new BigDecimal(double) takes the exact
                        // binary value of v, so a mean that only looks like it ends in 5 may round
                        // either way.
                        double f1 = new BigDecimal(v).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        mTextViewJifen.setText("综合评分:" + f1 + "分");
                    } else if (json.getStatus().equals("N")) {

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed load is only logged. The fields and image ids keep their initial empty
                // values, so Judge would block a save until the three required pictures are
                // uploaded.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two independent checks. Result code 16 carries the location picker's answer; RESULT_OK
        // is -1, so that answer never enters the picture branches below.
        if (resultCode == 16) {// 返回 高德地图数据
            // The new address and coordinates take effect only at the next save.
            mTextViewGongsidizhi.setText(data.getStringExtra("address"));
            mCurrentLongitude = data.getStringExtra("mCurrentLongitude");
            mCurrentLantitude = data.getStringExtra("mCurrentLantitude");
        }
        if (resultCode == RESULT_OK) {
            Bitmap bitmap;
            switch (requestCode) {
                case TAKE_PICTURE:
                    // Reads the fixed file image.jpg, which the camera wrote because
                    // showPicturePicker passed that file as EXTRA_OUTPUT for the non-crop case.
                    bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");
                    // The shrunk copy is made first and the full-size bitmap recycled only
                    // afterwards, so just the smaller bitmap stays in memory and on screen.
                    Bitmap newBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / SCALE, bitmap.getHeight() / SCALE);
                    bitmap.recycle();
                    // imgflag selects the target view. The drawable is read back from that view so
                    // the upload uses the bitmap that is actually displayed.
                    switch (imgflag) {
                        case 1:
                            mImageViewMenmian.setImageBitmap(newBitmap);
                            mdrawable = (BitmapDrawable) mImageViewMenmian.getDrawable();
                            break;
                        case 2:
                            mImageViewNeibu.setImageBitmap(newBitmap);
                            mdrawable = (BitmapDrawable) mImageViewNeibu.getDrawable();
                            break;
                        case 3:
                            mImageViewLogo.setImageBitmap(newBitmap);
                            mdrawable = (BitmapDrawable) mImageViewLogo.getDrawable();
                            break;
                        case 4:
                            mImageViewQita.setImageBitmap(newBitmap);
                            mdrawable = (BitmapDrawable) mImageViewQita.getDrawable();
                            break;
                        case 5:
                            mImageViewHead.setImageBitmap(newBitmap);
                            mdrawable = (BitmapDrawable) mImageViewHead.getDrawable();
                            break;
                    }
                    // A copy of the shrunk photo is also written to external storage under the
                    // current time in milliseconds as its name.
                    ImageTools.savePhotoToSDCard(newBitmap, Environment.getExternalStorageDirectory()
                            .getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                    // The upload result is routed by the value of imgflag at this moment.
                    SubmitMessage(Base64Bitmap.GetSting(mdrawable.getBitmap()));
                    break;

                case CHOOSE_PICTURE:
                    // Album path without cropping: the full bitmap is loaded through the content
                    // resolver from the picked Uri, then shrunk by SCALE just like a camera photo.
                    ContentResolver resolver = getContentResolver();
                    // 照片的原始资源地址
                    Uri originalUri = data.getData();
                    try {
                        // 使用ContentProvider通过URI获取原始图片
                        Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                        if (photo != null) {
                            // 为防止原始图片过大导致内存溢出，这里先缩小原图显示，然后释放原始Bitmap占用的内存
                            Bitmap smallBitmap = ImageTools.zoomBitmap(photo, photo.getWidth() / SCALE, photo.getHeight() / SCALE);
                            // 释放原始图片占用的内存，防止out of memory异常发生
                            photo.recycle();
                            switch (imgflag) {
                                case 1:
                                    mImageViewMenmian.setImageBitmap(smallBitmap);
                                    mdrawable = (BitmapDrawable) mImageViewMenmian.getDrawable();
                                    break;
                                case 2:
                                    mImageViewNeibu.setImageBitmap(smallBitmap);
                                    mdrawable = (BitmapDrawable) mImageViewNeibu.getDrawable();
                                    break;
                                case 3:
                                    mImageViewLogo.setImageBitmap(smallBitmap);
                                    mdrawable = (BitmapDrawable) mImageViewLogo.getDrawable();
                                    break;
                                case 4:
                                    mImageViewQita.setImageBitmap(smallBitmap);
                                    mdrawable = (BitmapDrawable) mImageViewQita.getDrawable();
                                    break;
                                case 5:
                                    mImageViewHead.setImageBitmap(smallBitmap);
                                    mdrawable = (BitmapDrawable) mImageViewHead.getDrawable();
                                    break;
                            }
                            // 上传图片
                            SubmitMessage(Base64Bitmap.GetSting(mdrawable.getBitmap()));
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                // First step of cropping, reached from both camera and album. An album pick
                // returns the Uri in the Intent. When no Intent comes back, the Uri is rebuilt
                // from the temporary file name that showPicturePicker stored under "tempName"
                // before launching the camera.
                case CROP:
                    Uri uri;
                    if (data != null) {
                        uri = data.getData();
                        System.out.println("Data");
                    } else {
                        System.out.println("File");
                        SharedPreferences sharedPreferences = getSharedPreferences("Token", Context.MODE_PRIVATE);
                        String fileName = sharedPreferences.getString("tempName", "");
                        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                    }
                    // Requests a 200x200 square crop. Its result returns under CROP_PICTURE and
                    // lands in the next case.
                    cropImage(uri, 200, 200, CROP_PICTURE);// 剪切
                    break;

                // The cropped bitmap is decoded from the returned Uri's file path if there is one.
                // Otherwise it is taken from the "data" extra, which cropImage requests by setting
                // return-data.
                case CROP_PICTURE:
                    Bitmap photo = null;
                    Uri photoUri = data.getData();
                    if (photoUri != null) {
                        photo = BitmapFactory.decodeFile(photoUri.getPath());
                    }
                    if (photo == null) {
                        Bundle extra = data.getExtras();
                        if (extra != null) {
                            photo = (Bitmap) extra.get("data");
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        }
                    }
                    // Same slot dispatch as the other paths. The view is updated before the upload
                    // starts, so it shows the new picture even if the upload later fails.
                    switch (imgflag) {
                        case 1:
                            mImageViewMenmian.setImageBitmap(photo);
                            mdrawable = (BitmapDrawable) mImageViewMenmian.getDrawable();
                            break;
                        case 2:
                            mImageViewNeibu.setImageBitmap(photo);
                            mdrawable = (BitmapDrawable) mImageViewNeibu.getDrawable();
                            break;
                        case 3:
                            mImageViewLogo.setImageBitmap(photo);
                            mdrawable = (BitmapDrawable) mImageViewLogo.getDrawable();
                            break;
                        case 4:
                            mImageViewQita.setImageBitmap(photo);
                            mdrawable = (BitmapDrawable) mImageViewQita.getDrawable();
                            break;
                        case 5:
                            mImageViewHead.setImageBitmap(photo);
                            mdrawable = (BitmapDrawable) mImageViewHead.getDrawable();
                            break;
                    }

                    // 上传
                    SubmitMessage(Base64Bitmap.GetSting(mdrawable.getBitmap()));
                    break;

            }
        }
    }

    /**
     * Offers the two sources in a dialog. With cropping, both sources use request code CROP, so
     * every result passes through cropImage before it is shown. Without cropping, each source uses
     * its own request code.
     */
    public void showPicturePicker(Context context, boolean isCrop) {
        final boolean crop = isCrop;
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消", null);
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            int REQUEST_CODE;

            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped item index, so 0 (the first item) matches TAKE_PICTURE and 1
                // (the second) matches CHOOSE_PICTURE.
                switch (which) {
                    case TAKE_PICTURE:
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        String fileName;
                        if (crop) {
                            REQUEST_CODE = CROP;
                            // The previous temporary photo named under "tempName" in the "Token"
                            // preferences is deleted, and a new "<millis>.jpg" name is stored.
                            // commit writes synchronously, so the CROP branch can read the name
                            // back even if the camera returns no Intent.
                            SharedPreferences sharedPreferences = getSharedPreferences("Token", Context.MODE_PRIVATE);
                            ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(),
                                    sharedPreferences.getString("tempName", ""));
                            fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("tempName", fileName);
                            editor.commit();
                        } else {
                            // Without cropping, every photo overwrites the same image.jpg file,
                            // which the TAKE_PICTURE branch then reads.
                            REQUEST_CODE = TAKE_PICTURE;
                            fileName = "image.jpg";
                        }
                        // EXTRA_OUTPUT tells the camera to write the full-size image to this file
                        // instead of returning only a thumbnail.
                        Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                        // 指定照片保存路径（SD卡）,image.jpg为一个临时文件，每次拍照后这个图片都会被替换
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(openCameraIntent, REQUEST_CODE);
                        break;

                    case CHOOSE_PICTURE:
                        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        if (crop)
                            REQUEST_CODE = CROP;
                        else
                            REQUEST_CODE = CHOOSE_PICTURE;
                        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(openAlbumIntent, REQUEST_CODE);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Asks a crop activity for a 1:1 selection scaled to outputX by outputY as JPEG. return-data
     * asks for the bitmap in the "data" extra, which the CROP_PICTURE branch falls back to when it
     * has no file Uri.
     */
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat","JPEG");
        intent.putExtra("noFaceDetection", true); //no face detection
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);

    }


    //上传图片至服务器
    private void SubmitMessage(String base64) {
        // Posts the Base64 text as the "input" parameter. imgflag is copied now because the user
        // may pick a picture for another slot before this response arrives; the returned id must
        // go to the slot that was current when the upload started.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//image.kl?method=upload");
        final int flag = imgflag;
        params.addParameter("input", base64);
        // Incremented before sending. onFinished decrements it once the request ends, which lets
        // SaveMessage wait until every upload has finished.
        uploading++;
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
                    // On "Y" only the matching id field is replaced. Flags outside 1 to 5 store
                    // nothing.
                    if (json.getStatus().equals("Y")) {
                        Log.e("Tag", "成功:");
                        switch (flag) {
                            case 1:
                                meimian = json.getData().getImageid();
                                break;
                            case 2:
                                neibu = json.getData().getImageid();
                                break;
                            case 3:
                                logo = json.getData().getImageid();
                                break;
                            case 4:
                                qita = json.getData().getImageid();
                                break;
                            case 5:
                                touxiang = json.getData().getImageid();
                                break;
                        }
                    } else if (json.getStatus().equals("N")) {
                        // On "N" or a network error the old id stays in place even though the view
                        // already shows the new picture, so a save would send the earlier image.
                        Toast.makeText(mContext, "图片上传失败，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "图片上传失败，请重新选择", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after every outcome, so the counter falls back to zero when all uploads are
                // done and SaveMessage can proceed.
                uploading--;
            }
        });
    }

}

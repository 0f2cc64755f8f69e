/*
 * Loads the user's profile, lets them change avatar, nickname, sex and region, and saves the
 * changes. initData fills the form from a profile request. A picture taken with the camera or
 * picked from the gallery comes back through onActivityResult, which shows the bitmap and passes
 * it to uploadHead. uploadHead stores the returned image id in photoid and clears the uploading
 * flag once the request ends. updateInform refuses to save while an upload is in flight, then
 * sends every field, with photoid left empty when no new avatar was uploaded. The mobile number is
 * only displayed; no request sends it.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.overwrite.CircleImageView;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.PicLiuModel;
import com.galdera.cloudhomelist.userpackage.usermypg.model.OwnInformationModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 编辑个人信息：头像、昵称、性别、所在地区（手机号即登录名，不可修改）
 */
@ContentView(R.layout.lc_ac_edit_own_inform)
public class EditOwnInformAy extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they must
     * stay distinct so the two picture sources can be told apart.
     */
    private static final int TAKE_PICTURE = 0;  // 拍照
    private static final int CHOOSE_PICTURE = 1;    // 相册

    @ViewInject(R.id.iv_tou_xiang)
    private CircleImageView iv_tou_xiang;
    @ViewInject(R.id.et_name)
    private EditText et_name;   // 昵称
    @ViewInject(R.id.rb_man)
    private RadioButton rb_man;
    @ViewInject(R.id.rb_woman)
    private RadioButton rb_woman;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.et_sheng)
    private EditText et_sheng;
    @ViewInject(R.id.et_shi)
    private EditText et_shi;
    @ViewInject(R.id.et_qu)
    private EditText et_qu;

    private Context mContext;
    /**
     * Stays empty until an upload succeeds. A later failed upload leaves the earlier id in place,
     * so the save sends the last avatar that uploaded successfully.
     */
    private String photoid = "";    // 新上传的头像id，空则保留原头像
    /**
     * Set true just before the upload is posted and reset in onFinished, which the library calls
     * after success, error or cancellation alike.
     */
    private boolean uploading = false;  // 头像是否正在上传

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initData();
    }

    @Event(value = {R.id.ib_return, R.id.iv_tou_xiang, R.id.btn_sure}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.iv_tou_xiang:
                new AlertDialog.Builder(mContext).setTitle("图片来源").setNegativeButton("取消", null)
                        .setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index into the items array: 0 is the camera entry
                                // and 1 the gallery entry.
                                if (which == 0) {
                                    // No output uri is given, so the camera returns only a small
                                    // bitmap in the "data" extra, which onActivityResult reads.
                                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    intent.setType("image/*");
                                    startActivityForResult(intent, CHOOSE_PICTURE);
                                }
                            }
                        }).show();
                break;
            case R.id.btn_sure:
                updateInform();
                break;
        }
    }

    /**
     * 加载当前的个人信息
     */
    private void initData() {
        RequestParams params = new RequestParams(HttpUrl.URL.QUERYUSERXINXI);
        // The profile is fetched with the stored user name in the query string and the stored
        // password in the body, both read from shared preferences.
        params.addQueryStringParameter("username", SharedUtil.getString(mContext, "userName"));
        params.addBodyParameter("password", SharedUtil.getString(mContext, "userPwd"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        if ("Y".equals(new JSONObject(result).getString("status"))) {
                            OwnInformationModel.DataBean.UserBean user = new Gson().fromJson(result, OwnInformationModel.class).getData().getUser();
                            // The avatar url is the picture endpoint followed by "&imageid=" and
                            // the stored photo id; a null id is appended as the text "null".
                            UniversalUtil.displayImage(HttpUrl.URL.GETPICLIU + "&imageid=" + user.getPhotoid(), iv_tou_xiang, null);
                            et_name.setText(user.getNickname());
                            // Only the exact value "女" checks the woman button; any other value,
                            // including null or empty, checks the man button.
                            if ("女".equals(user.getSex())) {
                                rb_woman.setChecked(true);
                            } else {
                                rb_man.setChecked(true);
                            }
                            tv_phone.setText(user.getMobile());
                            et_sheng.setText(user.getSheng());
                            et_shi.setText(user.getShi());
                            et_qu.setText(user.getQu());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
        // A cancelled pick or a missing result intent is ignored, so the current avatar and
        // photoid stay as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            // The camera path reads the bitmap from the "data" extra; the gallery path decodes it
            // from the returned content uri.
            if (requestCode == TAKE_PICTURE) {
                bitmap = (Bitmap) data.getParcelableExtra("data");
            } else if (requestCode == CHOOSE_PICTURE && data.getData() != null) {
                // getBitmap decodes the full picked image; a read failure falls into the catch
                // below and leaves bitmap null, so nothing is uploaded.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
        // The new avatar is shown before the upload is known to succeed; if the upload fails, the
        // image stays on screen but photoid does not change.
        if (bitmap != null) {
            iv_tou_xiang.setImageBitmap(bitmap);
            uploadHead(bitmap);
        }
    }

    /**
     * 上传头像，记下返回的图片id
     */
    private void uploadHead(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is written to memory as JPEG at quality 80 and then Base64-encoded into the
        // single "input" parameter; Base64.DEFAULT wraps the text with line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        RequestParams params = new RequestParams(HttpUrl.URL.SUBMITPIC);
        params.addParameter("input", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
        // Set before posting so that a save pressed while the upload runs is refused by
        // updateInform.
        uploading = true;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            // PicLiuModel is used here only to read data.imageid from the reply.
                            photoid = new Gson().fromJson(result, PicLiuModel.class).getData().getImageid();
                        } else {
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the toast reports the failure; photoid keeps its previous value, and
                // onFinished still clears the flag.
                Toast.makeText(mContext, "头像上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    /**
     * 保存修改
     */
    private void updateInform() {
        // Without this guard the save could go out with the old or empty photoid while the new
        // avatar is still uploading.
        if (uploading) {
            Toast.makeText(mContext, "头像上传中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams(HttpUrl.URL.UPDATEUSERXINXI);
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        params.addQueryStringParameter("nickname", et_name.getText().toString());
        // Sex comes from the woman button alone: checked sends "女", anything else sends "男", even
        // when neither button is checked.
        params.addQueryStringParameter("sex", rb_woman.isChecked() ? "女" : "男");
        // An empty photoid means no new avatar in this session; the key is still sent, with an
        // empty value.
        params.addQueryStringParameter("photoid", photoid);
        params.addQueryStringParameter("sheng", et_sheng.getText().toString());
        params.addQueryStringParameter("shi", et_shi.getText().toString());
        params.addQueryStringParameter("qu", et_qu.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            // Closes the screen only on a "Y" reply; any other status shows the
                            // server's message and keeps the form open for another try.
                            Toast.makeText(mContext, "保存成功!", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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

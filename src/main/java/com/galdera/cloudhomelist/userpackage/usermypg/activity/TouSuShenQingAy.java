/*
 * Complaint form for an order. The user picks a problem description from a list the server
 * supplies, fills in details, contact name and phone, optionally attaches up to three photos, and
 * submits. onCreate derives the order type from the groupPosition extra and loads the description
 * list. Each photo is uploaded as soon as it is chosen, and submit sends only the image ids the
 * server returned. titleText and submitUrl are the hooks a subclass overrides to reuse the whole
 * form for another endpoint, and the add-photo button's visibility follows the stored ids plus the
 * uploads still running.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.PicLiuModel;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.ProblemDescribleAdapter;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 订单申诉：服务中的订单(ServicingAdapter)传入dingDanId、groupPosition、mark。
 * 选择问题描述、填写说明和联系方式、最多3张图片后提交。维保申请(WeiBaoShenQingAy)用同一表单。
 */
@ContentView(R.layout.lc_ac_tousu_shenqing)
public class TouSuShenQingAy extends BaseActivity {

    /**
     * These are the request codes passed to startActivityForResult and matched in
     * onActivityResult, so the two values must differ.
     */
    private static final int TAKE_PICTURE = 0;  // 拍照
    private static final int CHOOSE_PICTURE = 1;    // 相册
    /** 订单分组(0工长 1环检 2监理 3设计 4套餐 5验房)对应的订单类型 */
    private static final String[] KIND = {"3", "5", "4", "2", "6", "1"};
    /**
     * Indexed by the same group number as KIND, so both arrays must keep the same length and
     * order; group 2, for example, yields type "4" and the label 预约监理.
     */
    private static final String[] KIND_NAME = {"预约工长", "预约环检", "预约监理", "设计订单", "装修套餐", "预约验房"};

    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_order_type)
    private TextView tv_order_type;         // 订单类型
    @ViewInject(R.id.tv_problem_describle)
    private TextView tv_problem_describle;  // 问题描述
    @ViewInject(R.id.et_detail)
    private EditText et_detail;             // 详细说明
    @ViewInject(R.id.et_name)
    private EditText et_name;               // 联系人
    @ViewInject(R.id.et_phone)
    private EditText et_phone;              // 联系电话
    @ViewInject(R.id.ll_photos)
    private LinearLayout ll_photos;         // 已选图片
    @ViewInject(R.id.iv_add_photo)
    private ImageView iv_add_photo;

    private Context mContext;
    private String dingDanId;
    private String type;
    /**
     * Filled by problemShow. It stays empty until that request succeeds, and until then the picker
     * dialog offers no choices.
     */
    private List<String> problems = new ArrayList<>();
    /**
     * Holds the server ids of successfully uploaded photos in the order the uploads completed;
     * submit joins them, and they count against the three-photo limit.
     */
    private List<String> imageIds = new ArrayList<>();
    /**
     * Incremented before each upload request and decremented in onFinished, so the stored ids plus
     * this count give the number of photos used or pending.
     */
    private int uploadingCount;             // 上传中的图片数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        tv_title.setText(titleText());
        dingDanId = getIntent().getStringExtra("dingDanId");
        // groupPosition must arrive as a decimal string from 0 to 5, since it indexes KIND and
        // KIND_NAME directly.
        int group = Integer.parseInt(getIntent().getStringExtra("groupPosition"));
        type = KIND[group];
        tv_order_type.setText(KIND_NAME[group]);
        problemShow();
    }

    /** 标题 */
    protected String titleText() {
        // Read once in onCreate to set tv_title; WeiBaoShenQingAy overrides it.
        return "订单申诉";
    }

    /** 提交的接口 */
    protected String submitUrl() {
        // Read on every submit, so an override redirects the submission while keeping the same
        // parameters.
        return HttpUrl.URL.SHENSU;
    }

    @Event(value = {R.id.ib_return, R.id.rl_choose_problem, R.id.iv_add_photo, R.id.btn_submit}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.rl_choose_problem:
                // A new adapter is built each time the picker opens, so it always shows the
                // current contents of problems.
                final ProblemDescribleAdapter adapter = new ProblemDescribleAdapter(mContext);
                adapter.setDatas(problems);
                new AlertDialog.Builder(mContext).setTitle("问题描述")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which indexes problems directly because that same list was
                                // handed to the adapter.
                                tv_problem_describle.setText(problems.get(which));
                            }
                        }).show();
                break;
            case R.id.iv_add_photo:
                new AlertDialog.Builder(mContext).setTitle("图片来源").setNegativeButton("取消", null)
                        .setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // With no output URI, the camera returns only a small
                                    // thumbnail in the result's "data" extra, and onActivityResult
                                    // reads it from there.
                                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    intent.setType("image/*");
                                    startActivityForResult(intent, CHOOSE_PICTURE);
                                }
                            }
                        }).show();
                break;
            case R.id.btn_submit:
                // Problem, detail, name and phone are required and photos are optional; only ids
                // already returned by finished uploads are sent.
                if (TextUtils.isEmpty(tv_problem_describle.getText()) || TextUtils.isEmpty(et_detail.getText())
                        || TextUtils.isEmpty(et_name.getText()) || TextUtils.isEmpty(et_phone.getText())) {
                    Toast.makeText(mContext, "请填写完整!", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * 问题描述列表
     */
    private void problemShow() {
        RequestParams params = new RequestParams(HttpUrl.URL.SHENSUWENTIMIAOSU);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            JSONArray data = object.getJSONArray("data");
                            // Cleared before refilling so a repeated load replaces the list
                            // instead of appending duplicates.
                            problems.clear();
                            for (int i = 0; i < data.length(); i++) {
                                // Each element must carry a miaoShu string. One that lacks it
                                // throws, and the catch shows the failure toast while the items
                                // added before it stay in problems.
                                problems.add(data.getJSONObject(i).getString("miaoShu"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "问题描述加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "问题描述加载失败", Toast.LENGTH_SHORT).show();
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
        // Cancelled or empty results return early; for a camera capture, data is the Intent
        // holding the thumbnail.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        // Any exception while reading the image is printed and leaves bitmap null, so nothing is
        // uploaded.
        try {
            if (requestCode == TAKE_PICTURE) {
                bitmap = (Bitmap) data.getParcelableExtra("data");
            } else if (requestCode == CHOOSE_PICTURE && data.getData() != null) {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            uploadPic(bitmap);
        }
    }

    /**
     * 上传图片，成功后显示缩略图并记下图片id
     */
    private void uploadPic(final Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is re-encoded as JPEG at quality 80 whatever its source format. It is then
        // Base64-encoded with DEFAULT flags, which wrap the text in lines, and posted as the input
        // parameter.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        RequestParams params = new RequestParams(HttpUrl.URL.SUBMITPIC);
        params.addParameter("input", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
        // Counted before the request starts so a quick second pick already sees this slot taken;
        // with 2 ids stored and this upload pending the total is 3 and the add button hides.
        uploadingCount++;
        if (imageIds.size() + uploadingCount >= 3) {
            iv_add_photo.setVisibility(View.GONE);
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            // Only the id is kept for submit; the bitmap is shown as a thumbnail
                            // but never sent again.
                            imageIds.add(new Gson().fromJson(result, PicLiuModel.class).getData().getImageid());
                            ImageView iv = new ImageView(mContext);
                            // Converts 80 dp to pixels; at density 2.0 this gives a 160 px square.
                            int size = (int) (80 * getResources().getDisplayMetrics().density);
                            iv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            iv.setImageBitmap(bitmap);
                            // The thumbnail is inserted before the last child of ll_photos, so
                            // whatever the layout keeps last stays at the end.
                            ll_photos.addView(iv, ll_photos.getChildCount() - 1);
                            if (imageIds.size() >= 3) {
                                iv_add_photo.setVisibility(View.GONE);
                            }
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
                Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                uploadingCount--;
                // Recomputed after every outcome: if the upload in the earlier example fails, 2
                // ids plus 0 pending is below 3 and the button shows again.
                iv_add_photo.setVisibility(imageIds.size() + uploadingCount >= 3 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 提交申请
     */
    private void submit() {
        // type comes from KIND via groupPosition, ddId comes from the Intent and the endpoint
        // comes from submitUrl.
        RequestParams params = new RequestParams(submitUrl());
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        params.addQueryStringParameter("ddId", dingDanId);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("miaoShu", tv_problem_describle.getText().toString());
        params.addQueryStringParameter("detail", et_detail.getText().toString());
        params.addQueryStringParameter("tel", et_phone.getText().toString());
        params.addQueryStringParameter("name", et_name.getText().toString());
        // Ids are joined with semicolons, so ids a and b become "a;b".
        params.addQueryStringParameter("imageIds", TextUtils.join(";", imageIds));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if ("Y".equals(object.getString("status"))) {
                            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                            // The form closes only on a "Y" status; any other status keeps the
                            // entered data and shows the server's message.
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
                Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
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

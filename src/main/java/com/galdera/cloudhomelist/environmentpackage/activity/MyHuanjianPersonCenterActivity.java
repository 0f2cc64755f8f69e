/*
 * Shows the current user's ratings and profile and lets them edit and save it. onCreate binds the
 * views and locks the inputs, wires the buttons, then posts the stored user name and password to
 * queryUrl() and fills the fields from the profileKey() object of the reply. The edit button
 * unlocks the fields on its first press and afterwards validates and saves on each press. A picked
 * photo is shown at once and uploaded, and the returned id is kept for the save. The three ratings
 * are shown as parsed and averaged into the overall score.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人中心：查看评分，编辑个人资料和头像。资料从queryYonghuXinxi的data.huanjianshi读取，
 * "保存"提交到updateHuanjianshi；头像先上传，得到的imageid作为photoid提交(""表示不变)。
 * The house inspector's and the foreman's profile screens are this one with their own profile
 * key and urls (profileKey, queryUrl, uploadUrl, imageUrl, updateUrl).
 */
public class MyHuanjianPersonCenterActivity extends Activity {

    ImageView back;
    ImageView headImg;
    TextView edit;
    TextView zonghe, zhuanye, goutong, fuwu;
    /** 姓名 电话 微信 QQ 工作年限 服务区域 公司 自述 */
    EditText name, tel, weixin, qq, year, quyu, gongsi, zishu;
    /**
     * All eight inputs in one array so setEditable can toggle them together; it is filled in init
     * just before the first setEditable call, which would fail on a null array.
     */
    EditText[] fields;
    /** 为 true 时处于查看状态 */
    boolean isLook = true;
    /** 新头像的imageid */
    String photoid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_person_center);
        // init must run first: click and getMessage use the views it looks up.
        init();
        click();
        getMessage();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.person_center_back);
        edit = (TextView) findViewById(R.id.person_center_edit);
        headImg = (ImageView) findViewById(R.id.PersonCenter_img);
        zonghe = (TextView) findViewById(R.id.PersonCenter_TextView_Zonehepinfen);
        zhuanye = (TextView) findViewById(R.id.PersonCenter_TextView_Zhuanye);
        goutong = (TextView) findViewById(R.id.PersonCenter_TextView_Goutong);
        fuwu = (TextView) findViewById(R.id.PersonCenter_TextView_Fuwu);
        name = (EditText) findViewById(R.id.person_nameet);
        tel = (EditText) findViewById(R.id.person_telet);
        weixin = (EditText) findViewById(R.id.person_weixinet);
        qq = (EditText) findViewById(R.id.person_qqet);
        year = (EditText) findViewById(R.id.person_yearet);
        quyu = (EditText) findViewById(R.id.person_fuwuet);
        gongsi = (EditText) findViewById(R.id.person_gongsiet);
        zishu = (EditText) findViewById(R.id.person_zishuet);
        fields = new EditText[]{name, tel, weixin, qq, year, quyu, gongsi, zishu};
        setEditable(false);
    }

    private void setEditable(boolean editable) {
        for (EditText field : fields) {
            // A disabled field still shows its text but cannot take input, which is how view mode
            // is kept.
            field.setEnabled(editable);
        }
    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看状态下切换为编辑，编辑状态下校验并保存
                if (isLook) {
                    edit.setText("保存");
                    setEditable(true);
                    // isLook never returns to true: after a failed check or failed save the screen
                    // stays editable and each later press saves again; only success finishes.
                    isLook = false;
                } else {
                    judge();
                }
            }
        });
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPicker.show(MyHuanjianPersonCenterActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null bitmap changes the head image and starts an upload; other results leave
        // everything as it is.
        Bitmap bitmap = PhotoPicker.getBitmap(this, requestCode, resultCode, data);
        if (bitmap != null) {
            // The local preview appears at once, while the new id is known only when the upload
            // reports back.
            headImg.setImageBitmap(bitmap);
            PhotoPicker.upload(this, uploadUrl(), bitmap, new PhotoPicker.OnUploaded() {
                @Override
                public void onUploaded(String imageid) {
                    photoid = imageid;
                }
            });
        }
    }

    /** 调取个人信息 */
    private void getMessage() {
        RequestParams params = new RequestParams(queryUrl());
        // The query is keyed by the stored user name and password, while saveMessage identifies
        // the user by the stored userid.
        params.addBodyParameter("username", SharedUtil.getString(getApplicationContext(), "userName"));
        params.addBodyParameter("password", SharedUtil.getString(getApplicationContext(), "userPwd"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if ("Y".equals(object.getString("status"))) {
                        // A reply without data or without the role object throws here; the catch
                        // only prints, so the fields stay empty.
                        JSONObject mes = object.getJSONObject("data").getJSONObject(profileKey());
                        name.setText(mes.optString("name"));
                        tel.setText(mes.optString("mobile"));
                        weixin.setText(mes.optString("weixin"));
                        qq.setText(mes.optString("qq"));
                        year.setText(mes.optString("gongzuonianxian"));
                        quyu.setText(mes.optString("quyu"));
                        gongsi.setText(mes.optString("gongsi"));
                        zishu.setText(mes.optString("zishu"));
                        // Without a photoid the layout's image remains.
                        if (!TextUtils.isEmpty(mes.optString("photoid"))) {
                            // imageUrl turns the id into the address the image is loaded from, so
                            // subclasses can point at their own server path.
                            x.image().bind(headImg, imageUrl(mes.optString("photoid")));
                        }
                        // Each rating is parsed separately; for example "4.5", "4" and "" give
                        // 4.5, 4.0 and 0.
                        double z = score(mes.optString("zhuanye"));
                        double g = score(mes.optString("goutong"));
                        double f = score(mes.optString("fuwu"));
                        // The double is shown as is, so "4" appears as 专业:4.0.
                        zhuanye.setText("专业:" + z);
                        goutong.setText("沟通:" + g);
                        fuwu.setText("服务:" + f);
                        // Mean of the three, rounded half up to one decimal: (4.5 + 4.0 + 0) / 3 =
                        // 2.8333..., shown as 2.8.
                        double zong = new BigDecimal((z + g + f) / 3).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        zonghe.setText("综合评分:" + zong + "分");
                    } else {
                        Toast.makeText(getApplicationContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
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
     * Empty or non-numeric text counts as 0, so one bad rating does not stop the others from
     * showing.
     */
    private static double score(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 判断数据的输入是否正确 */
    private void judge() {
        // Only name, phone, working years and service area are required; the checks stop at the
        // first empty one, and text of only spaces passes.
        if (TextUtils.isEmpty(name.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入您的姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tel.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入您的联系方式", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(year.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入您的工作年限", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(quyu.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入您的服务区域", Toast.LENGTH_SHORT).show();
        } else {
            saveMessage();
        }
    }

    /** 保存个人信息 */
    private void saveMessage() {
        RequestParams params = new RequestParams(updateUrl());
        // Every field, including the photo id, goes in the query string of this POST; the user is
        // identified by the stored userid.
        params.addQueryStringParameter("userid", SharedUtil.getString(getApplicationContext(), "userid"));
        params.addQueryStringParameter("name", name.getText().toString());
        params.addQueryStringParameter("photoid", photoid);
        params.addQueryStringParameter("mobile", tel.getText().toString());
        params.addQueryStringParameter("weixin", weixin.getText().toString());
        params.addQueryStringParameter("qq", qq.getText().toString());
        params.addQueryStringParameter("gongzuonianxian", year.getText().toString());
        params.addQueryStringParameter("quyu", quyu.getText().toString());
        params.addQueryStringParameter("gongsi", gongsi.getText().toString());
        params.addQueryStringParameter("zishu", zishu.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if ("Y".equals(object.getString("status"))) {
                        Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                        // Success closes the screen, so the edited values are next seen when it is
                        // opened again and reloaded.
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the screen stays in edit mode with the typed values kept, so 保存 can
                // be pressed again.
                Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /** queryYonghuXinxi返回的data中本角色资料的键 */
    protected String profileKey() {
        // Subclasses return their own key; it selects which object under data getMessage reads.
        return "huanjianshi";
    }

    protected String queryUrl() {
        return HttpUrl.ChaxunYonghuxinxi;
    }

    protected String uploadUrl() {
        return HttpUrl.GETIMAGEID1;
    }

    protected String imageUrl(String imageid) {
        return HttpUrl.Get(imageid);
    }

    protected String updateUrl() {
        return HttpUrl.UPDATEHUANJIANXINXI;
    }
}

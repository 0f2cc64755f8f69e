/*
 * Sends one reply to a topic. The button checks that the trimmed text is not empty, then huiFu
 * posts it with the stored sqid and userId. A successful reply just closes the page. A refused
 * reply shows the server's message and an error shows a toast; both leave the text for another
 * try.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * {{
 * 回复：评论DetailAy打开的话题(SharedUtil中的sqid)，返回后DetailAy重新加载评论
 * }}
 */
@ContentView(R.layout.lc_ac_hui_fu)
public class HuiFuAy extends BaseActivity {
    @ViewInject(R.id.et_hui_fu)
    private EditText et_hui_fu;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Event(value = {R.id.ib_return, R.id.btn_hui_fu}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_hui_fu://发送
                String neirong = et_hui_fu.getText().toString().trim();
                if (TextUtils.isEmpty(neirong)) {
                    Toast.makeText(mContext, "请输入回复内容!", Toast.LENGTH_SHORT).show();
                } else {
                    huiFu(neirong);
                }
                break;
            default:
                break;
        }
    }

    private void huiFu(String neirong) {
        loadData();
        RequestParams params = new RequestParams(HttpUrl.URL.SHEQUPINGLUN);
        // sqid is read from SharedUtil at send time, so it is whichever topic was stored last.
        params.addQueryStringParameter("sqid", SharedUtil.getString(mContext, "sqid"));
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        params.addQueryStringParameter("neirong", neirong);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Success closes the page without a toast.
                    if ("Y".equals(jsonObject.getString("status"))) {
                        finish();
                    } else {
                        Toast.makeText(mContext, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(mContext, "回复失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Closes the loading dialog from loadData after success or error alike.
                dialog.dismiss();
            }
        });
    }
}

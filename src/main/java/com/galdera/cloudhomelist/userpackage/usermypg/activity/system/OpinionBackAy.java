/*
 * Lets a logged-in user send a free-text opinion to the server. The xUtils annotations inflate the
 * layout, inject the EditText and route clicks from the return and submit buttons to onClick,
 * while onCreate only stores the activity as mContext. A submit click first checks the stored
 * userId and then the trimmed text. Only when both are non-empty does submitOpinion post them, and
 * the activity closes itself once the server answers with status Y.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.system;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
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
 * 意见反馈
 */
@ContentView(R.layout.lc_ac_opinion_back)
public class OpinionBackAy extends BaseActivity {

    @ViewInject(R.id.et_opinion)
    private EditText et_opinion;    // 反馈内容
    /**
     * Set in onCreate; the click handler and the request callbacks both use it for SharedUtil
     * lookups and toasts.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Event(type = View.OnClickListener.class, value = {R.id.ib_return, R.id.btn_submit})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_submit:
                // Login is checked before content, so a logged-out user sees the login prompt even
                // when the box is empty.
                if (TextUtils.isEmpty(SharedUtil.getString(mContext, "userId"))) {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_opinion.getText().toString().trim())) {
                    Toast.makeText(mContext, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    submitOpinion();
                }
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void submitOpinion() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//tongyong.kl?method=yiJian");
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        // The raw text is sent, not the trimmed form that passed validation, so leading and
        // trailing spaces reach the server.
        params.addQueryStringParameter("yiJian", et_opinion.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Only status Y closes the page; any other status shows the server's
                        // message and leaves the form filled in so the user can retry.
                        if ("Y".equals(object.getString("status"))) {
                            Toast.makeText(mContext, "反馈成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON, or that lacks status or message, ends here with
                        // no toast and the page stays open.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request keeps the activity and its text, so the user can press submit
                // again.
                Toast.makeText(mContext, "反馈提交失败，请稍后重试", Toast.LENGTH_SHORT).show();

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

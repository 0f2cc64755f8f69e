/*
 * Shows why an order was closed and when. onCreate calls closedBecause, which posts the ddId and
 * type intent extras to HttpUrl.URL.CHAKNCANCELYUANYIN. The callback fills the reason and time
 * views when status is "Y", and otherwise toasts the server's message. The return button finishes
 * the activity.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 绑定关闭原因的页面
 */

@ContentView(R.layout.lc_ac_closed_yuanyin)
public class ClosedYuanYinAy extends BaseActivity{

    @ViewInject(R.id.tv_closed_yuanyin)
    private TextView tv_closed_yuanyin;//设计师关闭的原因
    @ViewInject(R.id.tv_closed_time)
    private TextView tv_closed_time;//设计师关闭的时间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No context field is kept here. The request reads everything it needs from the starting
        // intent.
        closedBecause();
    }
    /**
     * 监听事件
     * @param v 控件的id
     */
    @Event(type = View.OnClickListener.class,
            value = {R.id.ib_return})
    private void onClcik(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }

    //关闭的原因
    private void closedBecause() {
        RequestParams params = new RequestParams(HttpUrl.URL.CHAKNCANCELYUANYIN);
        // Both ddId and type come straight from the intent extras that the caller put in, with no
        // check, so the caller must supply them as strings.
        params.addQueryStringParameter("ddId", getIntent().getStringExtra("ddId"));
        params.addQueryStringParameter("type", getIntent().getStringExtra("type"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // getString throws JSONException if status is absent, and that is caught
                    // below. Any value other than "Y" takes the toast branch.
                    if ("Y".equals(object.getString("status"))) {
                        JSONObject data = object.getJSONObject("data");
                        // optString returns an empty string for a missing key, so a data object
                        // without reason or closeTime shows blank text instead of failing.
                        tv_closed_yuanyin.setText(data.optString("reason"));
                        tv_closed_time.setText(data.optString("closeTime"));
                    } else {
                        // The toast shows the server's own message. If message is missing,
                        // getString throws and the exception is only printed.
                        Toast.makeText(ClosedYuanYinAy.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure, a cancellation or completion does nothing, so the two views keep
            // their layout text.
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

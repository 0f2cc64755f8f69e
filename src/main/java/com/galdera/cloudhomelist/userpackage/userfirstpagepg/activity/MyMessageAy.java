/*
 * Loads the logged-in user's messages from the server once, when the screen is created, and lists
 * them in a ListView. The request posts userId from SharedUtil. The reply is first checked for
 * status "Y", then the whole reply is parsed with Gson into MyMessageModel, and its data list
 * becomes the adapter's content. The back button closes the screen.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.MyMessageAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.MyMessageModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 * 我的消息
 */

@ContentView(R.layout.lc_ac_my_message)
public class MyMessageAy extends BaseActivity{
    private ListView lc_my_message;
    private Context mContext;
    private MyMessageAdapter adapter = null;
    /**
     * Starts empty and is replaced as a whole by the parsed list on success.
     */
    private List<MyMessageModel.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        lc_my_message = (ListView) findViewById(R.id.lc_my_message);
    }

    private void initData() {
        // One request each time the activity is created. Nothing reloads the list when the user
        // comes back to it.
        String url = "http://203.0.113.10/yunjiahui-server//tongyong.kl?method=queryMyXiaoXi";
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null reply is ignored. A JSON error is only logged, so the list stays blank
                // with no toast.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        if ("Y".equals(status)) {
                            // The reply is parsed twice: JSONObject only reads the status, and
                            // Gson builds the full model.
                            MyMessageModel model = new Gson().fromJson(result, MyMessageModel.class);
                            list = model.getData();
                            // Each successful reply builds a new adapter rather than updating an
                            // existing one.
                            adapter = new MyMessageAdapter(mContext);
                            adapter.setDatas(list);
                            lc_my_message.setAdapter(adapter);
                        }else {
                            Toast.makeText(mContext, "暂无消息!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or server error shows the same "no messages" toast as a status other
                // than "Y".
                Toast.makeText(mContext, "暂无消息!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initEvent() {
    }

    /**
     * xUtils binds clicks on the back button to this private method.
     */
    @Event(type = View.OnClickListener.class, value = R.id.ib_return)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_return:
                finish();
                break;
        }
    }
}

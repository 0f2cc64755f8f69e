/*
 * Lists the user's messages. onCreate binds the list and the back button, then posts one request
 * for the first page (offset 0, limit 10) with the stored user id. Each element of the reply's
 * data array is copied field by field into a Message, collected in mList and shown through a new
 * adapter. A failed request shows a toast instead.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.activity.BaseActivity;
import com.galdera.cloudhomelist.designpackage.adpater.MyMessageAdapter;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.environmentpackage.model.Message;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyHuanjianMessageActivity extends BaseActivity {
    ListView mymessageLv;
    ImageView back;
    /**
     * Collects the parsed messages; it is only appended to, and starts empty because each onCreate
     * sends a single request.
     */
    List<Message> mList = new ArrayList<>();
    /**
     * Reused for each loop step; every step assigns a new Message before filling it, so the list
     * entries are distinct objects.
     */
    Message message = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_mymessage);
        init();
        initEvent();
        addDatas();
    }

    private void init() {
        mymessageLv = (ListView) findViewById(R.id.huanjian_mymessageLv);
        back = (ImageView) findViewById(R.id.myhjmessageback);
    }

    private void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyHuanjianMessageActivity.this.finish();
            }
        });
    }

    private void addDatas() {
        RequestParams params = new RequestParams(HttpUrl.MYMESSGE);
        params.addParameter("userId", SharedUtil.getString(getApplicationContext(), "userid"));
        // Paging values go into the query string, so this call always asks for the first ten
        // messages.
        params.addQueryStringParameter("offset", "0");
        params.addQueryStringParameter("limit", "10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only transport or server errors reach here; a reply with a status other than "Y"
                // shows nothing.
                Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("jianli", " jianli " + result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("status").equals("Y")) {
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);

                            message = new Message();
                            // optString gives an empty string for any missing field, so a partial
                            // element still yields a Message.
                            message.setFrom(jsonObject.optString("from"));
                            message.setMessage(jsonObject.optString("message"));
                            message.setTime(jsonObject.optString("time"));
                            message.setUserId(jsonObject.optString("userId"));
                            message.setXiaoXiId(jsonObject.optString("xiaoXiId"));
                            mList.add(message);
                        }
                        // A new adapter is built on each successful reply and handed the whole
                        // list, so an empty data array shows an empty list.
                        MyMessageAdapter adapter = new MyMessageAdapter(getApplicationContext());
                        adapter.addDatas(mList);
                        mymessageLv.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

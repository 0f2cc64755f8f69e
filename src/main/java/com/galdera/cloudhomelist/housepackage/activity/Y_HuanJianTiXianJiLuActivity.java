/*
 * Loads and lists YFTixianJilv.DataEntity records for the user whose "userid" is kept in
 * SharedUtil. onCreate inflates the layout and calls init, which binds the back button and the
 * list, sends one POST to HttpUrl_Y.CHAKANTIXIAN, and then wires the back button to finish. The
 * request is asynchronous, so the list is filled later in onSuccess: status "Y" shows it through a
 * new adapter over mList, and "N" hides it.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.housepackage.adapter.Y_HuanJianTiXianJiLuAdapter;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.housepackage.model.YFTixianJilv;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Y_HuanJianTiXianJiLuActivity extends Activity {
    Context mContext;
    Intent mIntent;
    ListView listView;
    ImageView back;
    /**
     * Backing list handed to the adapter; onSuccess clears it before adding the response, so a
     * repeated load replaces the rows rather than appending to them.
     */
    List<YFTixianJilv.DataEntity> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_myaccount_tixian_jilu);
        // Assigned before init because GetMessage reads the stored user id with this context and
        // later builds the adapter with it.
        mContext=this;
        init();
    }

    /**
     * Views must be bound first, because FindViewEvent sets a listener on back and the response
     * callback later touches listView.
     */
    private void init() {
        FindViewByid();
        FindViewData();
        FindViewEvent();
    }

    private void FindViewByid() {
        back= (ImageView) findViewById(R.id.txjlBack);
        listView= (ListView) findViewById(R.id.tixianjiluLv);
    }

    private void FindViewData() {
        GetMessage();
    }

    private void FindViewEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void GetMessage(){
        RequestParams params = new RequestParams(HttpUrl_Y.CHAKANTIXIAN);
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }

            @Override
            public void onSuccess(String s) {
                Log.e("666", "result:" + s);
                // Any status other than "Y" or "N" changes nothing, so the list keeps its current
                // visibility and content.
                if (s!=null){
                    YFTixianJilv json= JsonParser.getParseBean(s, YFTixianJilv.class);
                    if (json.getStatus().equals("Y")){
                        listView.setVisibility(View.VISIBLE);
                        mList.clear();
                       List<YFTixianJilv.DataEntity> list= json.getData();
                        mList.addAll(list);
                        // A new adapter is built on each success and given the whole mList,
                        // replacing whatever adapter the list had before.
                        Y_HuanJianTiXianJiLuAdapter adapter=new Y_HuanJianTiXianJiLuAdapter(mContext);
                        adapter.addDatas(mList);
                        listView.setAdapter(adapter);
                    }else if (json.getStatus().equals("N")){
                        listView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Failures are only logged; nothing is shown to the user and the list is left as
                // it was.
                Log.e("666", "失败");

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}

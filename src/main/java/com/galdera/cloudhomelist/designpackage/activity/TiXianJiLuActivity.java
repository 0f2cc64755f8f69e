/*
 * Shows the user's withdrawal history in a ListView. onCreate sets mContext, binds the back button
 * and the list, and then posts the stored user id to the history endpoint. On a "Y" status the
 * shared list is cleared, refilled from the response and handed to a new adapter. Other statuses
 * leave the list unchanged, and a request error shows a toast.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.adpater.TiXianJiLuAdapter;
import com.galdera.cloudhomelist.designpackage.model.Tixian;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TiXianJiLuActivity extends BaseActivity {
    ImageView back;
    ListView listView;
    /**
     * The same list instance is reused for every load and cleared before refilling, so repeated
     * successful loads do not duplicate rows.
     */
    List<Tixian.DataEntity> list = new ArrayList<>();

    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_myaccount_tixian_jilu);
        // mContext must be set before addDatas runs, because GetMessage reads the user id through
        // it.
        mContext = this;
        init();
        addDatas();
        click();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.txjlBack);
        listView = (ListView) findViewById(R.id.tixianjiluLv);
    }

    private void addDatas() {
        GetMessage();
    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void GetMessage(){
        RequestParams params = new RequestParams(HttpUrl.Chakantixianjilv);
        // This uses the designpackage SharedUtil with the key "userid" to get the current user's
        // id.
        params.addParameter("userId",SharedUtil.getString(mContext,"userid"));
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
                Log.e("666", "result:" +result);
                if (result != null) {

                    Tixian json= JsonParser.getParseBean(result,Tixian.class);
                    if (json.getStatus().equals("Y")){

                        // Clearing first makes the list an exact copy of the latest response
                        // rather than an accumulation of all responses.
                        list.clear();
                        list.addAll(json.getData());
                       // A new adapter is built for each successful response and attached to the
                       // ListView in place of the old one. It is built with the application
                       // context rather than the activity.
                       TiXianJiLuAdapter adapter = new TiXianJiLuAdapter(getApplicationContext());
                        adapter.addDatas(list);
                        listView.setAdapter(adapter);

                    }else if (json.getStatus().equals("N")){
                        if (json.getData()==null){

                        }
                    }




                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure is logged and reported to the user; the list stays as it was, which is
                // empty on first load.
                Log.e("666", "失败");
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}

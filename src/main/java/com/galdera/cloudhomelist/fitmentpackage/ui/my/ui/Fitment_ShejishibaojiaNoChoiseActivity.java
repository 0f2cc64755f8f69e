/*
 * Shows a list of MyProjectMessage entries passed in through the launching Intent, lets the user
 * pick one, sends that pick to the server and closes the screen on success. onCreate sets the
 * layout, then init runs view lookup, data binding and listener wiring in that order, because
 * binding and listeners use the views found first. The list field is shared by the adapter and the
 * item click handler, so a tapped position maps straight to an entry. Only entries whose mark is
 * "0" start a request; taps on other entries do nothing.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.ShejishibaojiaNoChoiceAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Fitment_ShejishibaojiaNoChoiseActivity extends Activity{

    Intent mIntent;
    Context mContext;
    /**
     * Filled once in FindViewDate from the "shejiBaojiaBeanList" extra; the adapter gets the same
     * entries, so a click position indexes both alike.
     */
    List<MyProjectMessage> mShejiBaojiaBeanList = new ArrayList<MyProjectMessage>();
    ListView mListView;//没选中的设计师列表
    LinearLayout mLinearLayoutLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_fitment__shejishibaojia_no_choise);
        // Kept so the anonymous listeners and the network callback can build the adapter and
        // toasts with this activity as context.
        mContext = this;

        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mListView = (ListView) findViewById(R.id.Fiment_Shejishibaojia_NoChoise_ListView);
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Fiment_Shejishibaojia_NoChoise_Layout_Left);
    }

    private void FindViewDate() {
        mIntent = getIntent();
        // The adapter also gets the "shejishiid" extra string; how it uses it is decided inside
        // the adapter.
        ShejishibaojiaNoChoiceAdapter nochoiseadapte = new ShejishibaojiaNoChoiceAdapter(mContext,mIntent.getStringExtra("shejishiid"));
        // Clearing before addAll keeps entries from piling up if this runs again on the same
        // instance.
        mShejiBaojiaBeanList.clear();
        // The caller must put a serializable List of MyProjectMessage under this key; the cast
        // here is unchecked.
        mShejiBaojiaBeanList.addAll((List<MyProjectMessage>)mIntent.getExtras().getSerializable("shejiBaojiaBeanList"));
        nochoiseadapte.addDatas(mShejiBaojiaBeanList);
        mListView.setAdapter(nochoiseadapte);
    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries whose mark is "0" send a request; a tap on any other mark is
                // ignored.
                if(mShejiBaojiaBeanList.get(position).getMark().equals("0")){
                    GetMessage(mShejiBaojiaBeanList.get(position));
                }
            }
        });
    }

    private void GetMessage(MyProjectMessage baojia) {

        // Posts the tapped entry's shejishiid and shejiid as query parameters to the "xuanze"
        // server method.
        RequestParams params =new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=xuanze");
        params.addQueryStringParameter("shejishiid", baojia.getShejishiid());
        params.addQueryStringParameter("shejiid", baojia.getShejiid());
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

            // The body is parsed into DataMessage: status "Y" closes the screen, "N" shows a toast
            // and leaves the list open so the user can pick again, and any other status does
            // nothing.
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if(result!=null){
                    DataMessage datamsg = JsonParser.getParseBean(result, DataMessage.class);
                    if(datamsg.getStatus().equals("Y")){
                        finish();
                    }else if(datamsg.getStatus().equals("N")){
                            Toast.makeText(mContext, "选择失败", Toast.LENGTH_SHORT).show();
                            if(datamsg.getData()==null){
                                }
                           }
                       }

            }

            // Request failures show the same toast as an "N" status, and the screen stays open.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","失败");
                Toast.makeText(mContext, "选择失败", Toast.LENGTH_SHORT).show();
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

/*
 * Fetches the user's orders with status "3" and lists them, opening Y_ProjectDetialActivity for a
 * tapped row. onCreate runs init, which binds the back button and the list, issues the POST to
 * HttpUrl_Y.CHAKANDINGDAN, and then sets listeners. The response arrives asynchronously and fills
 * mList, which both the adapter and the row-click handler index. Status "Y" shows the list and "N"
 * hides it.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.housepackage.adapter.Y_HuanJianYiGuanBiAdapter;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.housepackage.model.YFXuqiu;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Y_HuanJianYiGuanBiActivity extends Activity {
    Context mContext;
    ListView listView;
    ImageView back;
    /**
     * Row positions map directly to indexes here, because the adapter is given this same list in
     * onSuccess.
     */
    List<YFXuqiu.DataEntity> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_huanjian_project_yiguanbi);
        mContext=this;
        init();
    }

    /**
     * Binding must come before FindViewEvent, which sets listeners on both views.
     */
    private void init() {
        FindViewByid();
        FindViewData();
        FindViewEvent();
    }

    private void FindViewByid() {
        back= (ImageView) findViewById(R.id.back);
        listView= (ListView) findViewById(R.id.huanjianLv);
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
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(getApplicationContext(),Y_ProjectDetialActivity.class);
                // Each field of the tapped entity goes as a separate extra under the names listed
                // here, for example the area under "jzmj".
                intent.putExtra("type",mList.get(i).getType());
                intent.putExtra("jzmj",mList.get(i).getMianJi());
                intent.putExtra("time",mList.get(i).getTime());
                intent.putExtra("name",mList.get(i).getName());
                intent.putExtra("mobile",mList.get(i).getMobile());
                intent.putExtra("diZhi",mList.get(i).getDiZhi());
                intent.putExtra("xiangXiDiZhi",mList.get(i).getXiangXiDiZhi());
                intent.putExtra("beiZhu",mList.get(i).getBeizhu());
                intent.putExtra("jiaGe",mList.get(i).getJiaGe());
                startActivity(intent);
            }
        });
    }
    private void GetMessage(){
        RequestParams params = new RequestParams(HttpUrl_Y.CHAKANDINGDAN);
        // This SharedUtil is the userpackage one, not com.galdera.cloudhomelist.utils.SharedUtil
        // used by the other screens here.
        params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
        // Fixed query with status "3", newest first, and the first page of up to 10 rows.
        // GetMessage runs only once from FindViewData with offset "0", so later rows are never
        // requested.
        params.addQueryStringParameter("status", "3");
        params.addQueryStringParameter("paiXu", "DESC");
        params.addQueryStringParameter("offset", "0");
        params.addQueryStringParameter("limit", "10");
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
                if (s!=null){
                    YFXuqiu json= JsonParser.getParseBean(s, YFXuqiu.class);
                    // Only "Y" and "N" are handled; any other status leaves the list unchanged.
                    if (json.getStatus().equals("Y")){
                        listView.setVisibility(View.VISIBLE);
                        // Cleared before refilling, so a repeated response replaces the rows
                        // instead of appending to them.
                        mList.clear();
                        List<YFXuqiu.DataEntity> list= json.getData();
                        mList.addAll(list);
                        // A new adapter wraps mList on each success and replaces the previous one.
                        Y_HuanJianYiGuanBiAdapter adapter=new Y_HuanJianYiGuanBiAdapter(mContext);
                        adapter.addDatas(mList);
                        listView.setAdapter(adapter);
                    }else if (json.getStatus().equals("N")){
                        listView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Errors are only logged, and the list keeps its current state.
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

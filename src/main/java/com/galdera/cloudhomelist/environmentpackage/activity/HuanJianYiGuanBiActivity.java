/*
 * Requests from HttpUrl.CHAKANDINGDAN the orders with status "3" for the user id stored under
 * "userid", sorted with paiXu "DESC", first page only (offset 0, limit 10). Each entry of the
 * reply's "data" array becomes a Yezhu appended to mList, which is handed to
 * HuanJianYiGuanBiAdapter and the ListView. Tapping a row opens HuanJianProjectDingDanActivity
 * with that row's Yezhu. The request is asynchronous, so setdapter registers the click listener
 * before any data arrives.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.environmentpackage.adapter.HuanJianYiGuanBiAdapter;
import com.galdera.cloudhomelist.environmentpackage.model.Yezhu;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HuanJianYiGuanBiActivity extends Activity{
    ImageView back;
    ListView listView;
    /**
     * The click handler indexes this list by row position, so its order must match the order the
     * adapter displays rows in.
     */
    List<Yezhu> mList = new ArrayList<>();
    HuanJianYiGuanBiAdapter adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_project_yiguanbi);
        init();
        // addDatas only starts the request and returns; mList stays empty until onSuccess runs.
        addDatas();
        setdapter();
    }
    private void init(){
        back = (ImageView)findViewById(R.id.back);
        listView = (ListView)findViewById(R.id.huanjianLv);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HuanJianYiGuanBiActivity.this.finish();
            }
        });
    }
    private void addDatas(){
        // The adapter is created before the request so the success callback has an instance to
        // fill.
        adapter = new HuanJianYiGuanBiAdapter(getApplicationContext());
        RequestParams params = new RequestParams(HttpUrl.CHAKANDINGDAN);
        params.addParameter("userId", SharedUtil.getString(getApplicationContext(),"userid"));
        params.addQueryStringParameter("status","3");
        params.addQueryStringParameter("paiXu","DESC");
        // Only the first 10 results are ever requested; nothing here asks for later pages.
        params.addQueryStringParameter("offset","0");
        params.addQueryStringParameter("limit","10");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("ee","已关闭项目 "+result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A reply without a "status" key throws here, and the catch block only prints
                    // the trace, so the list stays empty and no toast is shown.
                    String status = object.getString("status");
                    if(status.equals("Y")){


                        // getJSONArray throws when "data" is missing or is not an array,
                        // abandoning the whole parse before any row is added.
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i<array.length();i++){
                            JSONObject jsonObject = array.getJSONObject(i);
                            // optString returns an empty string for a missing key, so an entry
                            // lacking a field still becomes a row with that field blank.
                            String beizhu = jsonObject.optString("beiZhu");
                            String dizhi = jsonObject.optString("diZhi");
                            String dingdantime = jsonObject.optString("dingDanShiJian");
                            String hjjcId = jsonObject.optString("hjjcId");
                            String price = jsonObject.optString("jiaGe");
                            String mianji = jsonObject.optString("jzmj");
                            String latitude = jsonObject.optString("latitude");
                            String longitude = jsonObject.optString("longitude");
                            String mark = jsonObject.optString("mark");
                            String mobile = jsonObject.optString("mobile");
                            String name = jsonObject.optString("name");
                            String time = jsonObject.optString("time");
                            String shuLiang = jsonObject.optString("shuLiang");
                            String type = jsonObject.optString("type");
                            String userId = jsonObject.optString("userId");
                            String detailaddress = jsonObject.optString("xiangXiDiZhi");
                            Yezhu yezhu = new Yezhu();
                            yezhu.setBeiZhu(beizhu);
                            yezhu.setDiZhi(dizhi);
                            yezhu.setDingDanShiJian(dingdantime);
                            yezhu.setHjjcId(hjjcId);
                            yezhu.setJiaGe(price);
                            yezhu.setJzmj(mianji);
                            yezhu.setLatitude(latitude);
                            yezhu.setLongitude(longitude);
                            yezhu.setMark(mark);
                            yezhu.setMobile(mobile);
                            yezhu.setName(name);
                            yezhu.setTime(time);
                            yezhu.setShuLiang(shuLiang);
                            yezhu.setType(type);
                            yezhu.setUserId(userId);
                            yezhu.setXiangXiDiZhi(detailaddress);

                            mList.add(yezhu);
                            }
                        // The adapter is filled and attached only after the loop finishes; an
                        // empty "data" array attaches an adapter with no rows and shows no toast.
                        adapter.addDatas(mList);
                        listView.setAdapter(adapter);
                        }else {
                        // Any status other than "Y" is reported as having no orders, whatever the
                        // server's reason.
                        Toast.makeText(getApplicationContext(),"暂无订单信息",Toast.LENGTH_LONG).show();
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network or HTTP failure a generic message is shown and the list stays
                // empty.
                Toast.makeText(getApplicationContext(),"请求失败",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



    private void setdapter(){
        // Clicks can only reach this listener once rows exist, which happens only after mList has
        // been filled.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into mList, relying on the adapter
                // showing rows in mList order.
                Yezhu yezhu = mList.get(position);
                Intent intent = new Intent(getApplicationContext(),HuanJianProjectDingDanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("yezhu",yezhu);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

}

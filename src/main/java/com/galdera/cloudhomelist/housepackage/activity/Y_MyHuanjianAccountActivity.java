/*
 * Shows the user's account balances and two project lists: in-progress and completed. On creation
 * it binds the views, posts the stored user id to the account endpoint, and wires the
 * withdrawal-record, withdraw and back controls. A reply with status "Y" fills in the total,
 * withdrawable and frozen amounts through formatAmount. It then rebuilds each list from its JSON
 * array with Gson and gives each list view a new adapter. The two lists are fields, and each is
 * cleared and refilled only when its array is non-empty.
 */
package com.galdera.cloudhomelist.housepackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.housepackage.adapter.Y_HuanJianAccountCompletedAdapter;
import com.galdera.cloudhomelist.housepackage.adapter.Y_HuanJianAccountCompletingAdapter;
import com.galdera.cloudhomelist.housepackage.http.HttpUrl_Y;
import com.galdera.cloudhomelist.housepackage.model.ProjectOverEntity;
import com.galdera.cloudhomelist.housepackage.model.ProjectWorkingEntity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.MySelfListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 账户
 */
public class Y_MyHuanjianAccountActivity extends Activity {
    TextView total;//全部金额
    TextView tixian;//可提现金额
    TextView dongjie;//冻结金额
    MySelfListView completingLv;//正在进行
    MySelfListView completedLv;//以完成
    TextView jilu;
    ImageView back;//返回
    LinearLayout ketixian;
    Intent intent;
    Context mContext;
    /**
     * The two lists back the adapters created in the reply handler; only a non-empty reply array
     * replaces their contents.
     */
    List<ProjectWorkingEntity> workingList =new ArrayList<ProjectWorkingEntity>();
    List<ProjectOverEntity> workedList =new ArrayList<ProjectOverEntity>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yhuanjianmyaccount);
        mContext=this;
        init();
    }

    private void init() {
        FindViewByid();
        addDatas();
        FindViewEvent();
    }

    private void FindViewByid() {
        total= (TextView) findViewById(R.id.totalMoney);
        tixian= (TextView) findViewById(R.id.ketixian);
        dongjie= (TextView) findViewById(R.id.dongjie);
        jilu= (TextView) findViewById(R.id.my_account_tixian);
        back= (ImageView) findViewById(R.id.account_back);
        ketixian= (LinearLayout) findViewById(R.id.myketixian);
        completedLv= (MySelfListView) findViewById(R.id.mylistview_yiwancheng);
        completingLv= (MySelfListView) findViewById(R.id.mylistview_weiwancheng);
    }

    private void addDatas() {
        //获得数据
        RequestParams params=new RequestParams(HttpUrl_Y.MyAccount);
        // The id is read from SharedUtil under the key "userid"; if it is absent, the request
        // still goes out with whatever that call returns.
        params.addParameter("userId", SharedUtil.getString(getApplicationContext(),"userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("zhanghu",result);
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    // Only a "Y" status updates the screen; any other status leaves the layout's
                    // default texts and empty lists.
                    if(object.getString("status").equals("Y")){
                        JSONObject jsonObject = object.getJSONObject("data");
                        total.setText(formatAmount(jsonObject.optString("balance")));
                        tixian.setText(formatAmount(jsonObject.optString("availableAmount")));
                        dongjie.setText(formatAmount(jsonObject.optString("amountFrozen")));
                        //正在工作的
                        JSONArray workingEntityArray = jsonObject.getJSONArray("projectWorking");
                        // An empty array skips the rebuild, so the list view keeps any earlier
                        // adapter and items.
                        if (workingEntityArray.length()>0) {
                            workingList.clear();
                            for(int i = 0;i<workingEntityArray.length();i++){
                                JSONObject workingObject = workingEntityArray.getJSONObject(i);
                               // Each element is turned back into a JSON string and mapped onto
                               // ProjectWorkingEntity by Gson, matching field names.
                               workingList.add(new Gson().fromJson(workingObject.toString(),ProjectWorkingEntity.class));
                            }
                            Y_HuanJianAccountCompletingAdapter adapted=new Y_HuanJianAccountCompletingAdapter(getApplicationContext(), workingList);
                            completingLv.setAdapter(adapted);
                        }
                        //已完成的
                        JSONArray workedEntityArray = jsonObject.getJSONArray("ProjectOver");
                        if (workedEntityArray.length()>0) {
                            workedList.clear();
                            for(int i = 0;i<workedEntityArray.length();i++){
                                JSONObject workedObject = workedEntityArray.getJSONObject(i);
                                workedList.add(new Gson().fromJson(workedObject.toString(),ProjectOverEntity.class));
                            }
                            Y_HuanJianAccountCompletedAdapter adaptered=new Y_HuanJianAccountCompletedAdapter(getApplicationContext(), workedList);
                            completedLv.setAdapter(adaptered);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Network errors are ignored, so the amounts and lists keep their layout defaults.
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

    /**
     * Appends ".00" only when the value has no dot: "120" becomes "¥120.00", while "120.5" stays
     * "¥120.5". A missing key reaches here as an empty string from optString and shows as "¥.00".
     */
    private static String formatAmount(String value) {
        return "¥" + (value.contains(".") ? value : value + ".00");
    }

    private void FindViewEvent() {
        // Opens the withdrawal-record screen.
        jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent=new Intent(getApplicationContext(), Y_HuanJianTiXianJiLuActivity.class);
                startActivity(intent);
            }
        });
        // Opens the withdrawal screen.
        ketixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent=new Intent(getApplicationContext(), Y_HuanJianTiXianActivity.class);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the one below it in the stack.
                finish();
            }
        });
    }
}

/*
 * Shows the account screen: total balance, withdrawable and frozen amounts, and two lists of
 * in-progress and finished projects. onCreate binds the views, sends one POST to the account
 * endpoint with the stored user id, then wires the click handlers. The reply is handled later on
 * the callback, which formats the amounts and turns each JSON array element into an entity through
 * Gson before handing each list to its own adapter. Tapping the record link or the withdrawable
 * row opens the matching withdrawal screen, and the back image closes this one.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.environmentpackage.adapter.HuanJianAccountCompletedAdapter;
import com.galdera.cloudhomelist.environmentpackage.adapter.HuanJianAccountCompletingAdapter;
import com.galdera.cloudhomelist.environmentpackage.model.ProjectOverEntity;
import com.galdera.cloudhomelist.environmentpackage.model.ProjectWorkingEntity;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.utils.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyHuanjianAccountActivity extends Activity {
    TextView total;
    TextView tixian;
    TextView dongjie;
    TextView jilu;
    ImageView back;

    Intent intent;
    MyListView completedLv;
    MyListView completingLv;
    /**
     * Backing lists for the two adapters; each is cleared and refilled only when its array in the
     * reply has elements.
     */
    List<ProjectWorkingEntity> workingList = new ArrayList<>();
    List<ProjectOverEntity> workedList = new ArrayList<>();
    LinearLayout ketixian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljhuanjianmyaccount);
        init();
        addDatas();
        click();
    }

    /**
     * Must run before addDatas, since the callback writes into these views.
     */
    private void init() {
        total = (TextView) findViewById(R.id.totalMoney);
        tixian = (TextView) findViewById(R.id.ketixian);
        dongjie = (TextView) findViewById(R.id.dongjie);
        jilu = (TextView) findViewById(R.id.my_account_tixian);
        back = (ImageView) findViewById(R.id.account_back);
        ketixian = (LinearLayout) findViewById(R.id.myketixian);
        completedLv = (MyListView) findViewById(R.id.mylistview_yiwancheng);
        completingLv = (MyListView) findViewById(R.id.mylistview_weiwancheng);
    }

    private void addDatas() {
        RequestParams params = new RequestParams(HttpUrl.MYACCOUNT);
        // The user id comes from SharedUtil under the key "userid".
        params.addParameter("userId", SharedUtil.getString(getApplicationContext(), "userid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("zhanghu", result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Any status other than "Y" leaves the amounts and lists untouched.
                    if (object.getString("status").equals("Y")) {

                        JSONObject jsonObject = object.getJSONObject("data");
                        // A missing amount key gives an empty string, which formatAmount turns
                        // into "¥.00".
                        total.setText(formatAmount(jsonObject.optString("balance")));
                        tixian.setText(formatAmount(jsonObject.optString("availableAmount")));
                        dongjie.setText(formatAmount(jsonObject.optString("amountFrozen")));

                        // getJSONArray throws JSONException when the key is missing; the catch
                        // below then skips everything after it, including the finished-projects
                        // list.
                        JSONArray workingEntityArray = jsonObject.getJSONArray("projectWorking");
                        // An empty array sets no adapter, so the list view keeps whatever it
                        // showed before, which on first load is nothing.
                        if (workingEntityArray.length() > 0) {
                            workingList.clear();
                            for (int i = 0; i < workingEntityArray.length(); i++) {
                                JSONObject workingObject = workingEntityArray.getJSONObject(i);
                                // Each element is turned back into text and mapped by Gson onto
                                // the entity's fields.
                                workingList.add(new Gson().fromJson(workingObject.toString(), ProjectWorkingEntity.class));
                            }
                            HuanJianAccountCompletingAdapter adaptering = new HuanJianAccountCompletingAdapter(getApplicationContext(), workingList);
                            completingLv.setAdapter(adaptering);

                        }

                        // The key starts with a capital letter, unlike "projectWorking" above, and
                        // is read as it stands.
                        JSONArray workedEntityArray = jsonObject.getJSONArray("ProjectOver");
                        if (workedEntityArray.length() > 0) {
                            workedList.clear();
                            for (int i = 0; i < workedEntityArray.length(); i++) {
                                JSONObject workedObject = workedEntityArray.getJSONObject(i);
                                workedList.add(new Gson().fromJson(workedObject.toString(), ProjectOverEntity.class));
                            }
                            HuanJianAccountCompletedAdapter adaptered = new HuanJianAccountCompletedAdapter(getApplicationContext(), workedList);
                            completedLv.setAdapter(adaptered);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Appends ".00" only when there is no decimal point: "120" becomes "¥120.00", while "120.5"
     * stays "¥120.5".
     */
    private static String formatAmount(String value) {
        return "¥" + (value.contains(".") ? value : value + ".00");
    }

    /**
     * Runs right after the request is sent, so the buttons work while the reply is still pending.
     */
    private void click() {
        jilu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), HuanJianTiXianJiLuActivity.class);
                startActivity(intent);
            }
        });
        ketixian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), HuanJianTiXianActivity.class);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Loads the signed-in user's account figures from the server and shows them on one screen: four
 * money amounts plus two lists, one of finished projects and one of projects in progress. onCreate
 * binds the views, starts the request, then wires the clicks. The server reply arrives later in a
 * callback that fills the views already bound. The header buttons open the withdrawal-record
 * screen and the withdrawal screen.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.CountAdapter;
import com.galdera.cloudhomelist.overmanpackage.adapter.PromissAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GzMyCount;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.MySelfListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyCountActivity extends Activity implements AdapterView.OnItemClickListener {
    LinearLayout mLinearLayoutLeft;
    TextView mTextViewTixianjilu;
    LinearLayout mLinearLayoutketixian;
    MySelfListView mListViewcount;
    MySelfListView mListViewpromiss;
    Context mContext;
    private List<GzMyCount.DataEntity.ProjectOverEntity> mList1 = new ArrayList<>();
    private List<GzMyCount.DataEntity.ProjectWorkingEntity> mList2 = new ArrayList<>();
    TextView mTextViewYue;
    TextView mTextViewTixianMoney;
    TextView mTextViewDongjie;
    TextView mTextViewProjectMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_mycount);
        mContext = this;
        init();
    }


    /**
     * Views must be bound before the request starts and before the listeners are set, because both
     * of them use the view fields.
     */
    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    /**
     * Both header listeners write to the shared mIntent field before starting their screen. Each
     * click builds a fresh Intent, so the last one built is what the field holds.
     */
    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextViewTixianjilu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext,JiLuActivity.class);
                startActivity(mIntent);
            }
        });
        // Both lists report taps to this activity's onItemClick, which receives the list as
        // parent.
        mListViewcount.setOnItemClickListener(this);
        mListViewpromiss.setOnItemClickListener(this);

        mLinearLayoutketixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext,MoneyActivity.class);
                startActivity(mIntent);
            }
        });
    }

    /**
     * The only data source is the account request, so the screen's figures come from one network
     * call per onCreate.
     */
    private void FindViewDate() {
        GetMessage();
    }

    Intent mIntent;

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.MyCount_Layout_Left);
        mLinearLayoutketixian = (LinearLayout) findViewById(R.id.MyCount_Layout_Ketixian);
        mTextViewTixianjilu = (TextView) findViewById(R.id.MyCount_TextView_Tixianjilu);
        mListViewcount = (MySelfListView) findViewById(R.id.MyCount_ListView_Myshouru);
        mListViewpromiss = (MySelfListView) findViewById(R.id.MyCount_ListView_ProjectMoney);
        mTextViewYue = (TextView) findViewById(R.id.MyCount_TextView_Yue);
        mTextViewTixianMoney = (TextView) findViewById(R.id.MyCount_TextView_TixianMoney);
        mTextViewDongjie = (TextView) findViewById(R.id.MyCount_TextView_DongjieMoney);
        mTextViewProjectMoney = (TextView) findViewById(R.id.MyCount_TextView_Baozhengjin);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Posts the stored user id and, on status "Y", refills both lists and the four amount fields.
     * Failures only log and show a short "load failed" toast, so the views keep whatever they held
     * before.
     */
    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/gongzhang.kl?method=queryMyAccount");
        params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // On status "Y" the reply must carry data with both project lists, since they are
                // read without a null check.
                if (result != null) {
                    GzMyCount json = JsonParser.getParseBean(result, GzMyCount.class);

                    if (json.getStatus().equals("Y")) {

                        // The lists are cleared before refilling, so a repeated successful reply
                        // replaces their contents instead of adding to them.
                        mList1.clear();
                        mList2.clear();

                        mList1.addAll(json.getData().getProjectOver());
                        mList2.addAll(json.getData().getProjectWorking());

                        // New adapters are built and set on every success instead of reusing the
                        // old ones.
                        CountAdapter adapter1 = new CountAdapter(mContext);
                        PromissAdapter adapter2 = new PromissAdapter(mContext);

                        adapter1.addDatas(mList1);
                        adapter2.addDatas(mList2);

                        mListViewcount.setAdapter(adapter1);
                        mListViewpromiss.setAdapter(adapter2);

                        // Each amount is shown as a yuan sign followed by the raw value, so a
                        // balance of 1200 reads "￥1200".
                        mTextViewYue.setText("￥"+json.getData().getBalance());
                        mTextViewTixianMoney.setText("￥"+json.getData().getAvailableAmount());
                        mTextViewDongjie.setText("￥"+json.getData().getAmountFrozen());
                        mTextViewProjectMoney.setText("￥"+json.getData().getBaoZhengJin());
                    } else if (json.getStatus().equals("N")) {
                        if (json.getData() == null) {
                        }
                    }

                }
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onWaiting() {
            }
        });
    }
}

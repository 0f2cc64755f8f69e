/*
 * Account screen for the designer. Each time the screen resumes it posts Wodezhanghu with the
 * stored userid. A "Y" reply fills two lists (completed and in-progress projects) and three amount
 * labels (balance, withdrawable and frozen), each prefixed with ￥. The record link opens
 * TiXianJiLuActivity, the withdrawable area opens TiXianActivity, and the back arrow finishes the
 * screen. The only state shared across refreshes is the two backing lists and the label views.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.adpater.AccountCompletedAdapter;
import com.galdera.cloudhomelist.designpackage.adpater.AccountCompletingAdapter;
import com.galdera.cloudhomelist.designpackage.model.ShejiDataMessage;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyAccountActivity extends BaseActivity {
    TextView jilu;
    ImageView back;
    LinearLayout ketixian;
    ListView completedLv;
    ListView completingLv;
    /**
     * Set to this in onCreate. The network callback uses it for SharedUtil and for Toast.
     */
    Context mContext;
    /**
     * Backs the completed-projects list. It is reused on every refresh and cleared before being
     * refilled.
     */
    List<ShejiMyProjectMessage> mlist1 = new ArrayList<ShejiMyProjectMessage>();
    /**
     * Backs the in-progress projects list, and is handled the same way as mlist1.
     */
    List<ShejiMyProjectMessage> mlist2 = new ArrayList<ShejiMyProjectMessage>();
    /*上方的数据*/
    TextView mTextViewYue;  //余额
    TextView mTextViewketixian;  //可提现
    TextView mTextViewDongjie; //冻结
    /**
     * A single Intent field, overwritten on each click before startActivity runs.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lljmyaccount);
        // Assigned before onResume's first request reads it, since onCreate always runs ahead of
        // onResume.
        mContext=this;
        init();
        click();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到账户页都重新查询, 提现后显示新的余额
        addDatas();
    }

    private void init() {
        jilu=(TextView)findViewById(R.id.my_account_tixian);
        back=(ImageView)findViewById(R.id.account_back);
        ketixian = (LinearLayout) findViewById(R.id.myketixian);
        completedLv = (ListView)findViewById(R.id.mylistview_yiwancheng);
        completingLv = (ListView)findViewById(R.id.mylistview_weiwancheng);

        mTextViewYue = (TextView)findViewById(R.id.my_account_TextView_Yue);
        mTextViewketixian = (TextView)findViewById(R.id.my_account_TextView_ketixian);
        mTextViewDongjie = (TextView)findViewById(R.id.my_account_TextView_Dongjie);
    }
    private void addDatas() {
        GetMessage();

    }
    private void click() {
        jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent =new Intent(getApplicationContext(),TiXianJiLuActivity.class);
                startActivity(intent);
            }
        });
        ketixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent =new Intent(getApplicationContext(),TiXianActivity.class);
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

    private void GetMessage() {
        RequestParams params = new RequestParams(HttpUrl.Wodezhanghu);
        // The server key here is "userId", whose value comes from the stored "userid" entry.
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
                Log.e("666", "result:" + result);
                if (result != null){

                    ShejiDataMessage json= JsonParser.getParseBean(result, ShejiDataMessage.class);
                    if (json.getStatus().equals("Y")){
                        // New adapters are built on every successful reply and then set on the
                        // list views, rather than updating the existing ones.
                        AccountCompletedAdapter adaptered = new AccountCompletedAdapter(getApplicationContext());
                        AccountCompletingAdapter adaptering = new AccountCompletingAdapter(getApplicationContext());
                        // Clearing first keeps rows from piling up across resumes. For example,
                        // three completed projects stay three rows on the second visit instead of
                        // six.
                        mlist1.clear();
                        mlist2.clear();
                    mlist1.addAll(json.getData().getProjectOver());
                    mlist2.addAll(json.getData().getProjectWorking());

                    adaptered.addDatas(mlist1);
                    adaptering.addDatas(mlist2);
                        completedLv.setAdapter(adaptered);
                        completingLv.setAdapter(adaptering);
                        // Amounts are shown as returned, with only the ￥ sign prepended, so a
                        // balance of 120.5 displays as "￥120.5".
                        mTextViewYue.setText("￥"+json.getData().getBalance());
                        mTextViewketixian.setText("￥"+json.getData().getAvailableAmount());
                        mTextViewDongjie.setText("￥"+json.getData().getAmountFrozen());
                    }else if (json.getStatus().equals("N")){
                        if (json.getData()==null)
                        {

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                // Only a toast is shown on failure. The lists and amounts keep whatever the last
                // successful reply put there.
                Toast.makeText(mContext, "账户信息获取失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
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

/*
 * Shows the list of cases attached to one package, picked by the tcid extra, fetched with an
 * xUtils post and shown in a MySelfListView. onCreate binds the views, reads the extras, fires the
 * first request and then wires the click handlers. onResume fetches again on every later return,
 * so the list reflects changes made on the add screen. The taocanxiugai extra only changes the
 * finish button's label, and both labels just close the screen. The add button is hidden once the
 * server returns more than two cases.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.AddTaocan_TaocanAnli_Adapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.MySelfListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 提交套餐的案例详情
 */

public class AddTaoCan_TaocanAnliDetilasActivity extends Activity {
    LinearLayout mLinearLayoutLeft;
    MySelfListView mySelfListView;
    ImageView mImageViewAdd;
    Context mContext;
    Intent mIntent;
    String taocanxiugai = "";//判断还是修改套餐还是保存套餐
    TextView mTextViewWancheng;
    List<ResultMessage> mList = new ArrayList<ResultMessage>();
    String tcid = "";
    /**
     * Becomes true after the first onResume, so that resume skips the fetch onCreate already made
     * and only later returns to this screen refetch.
     */
    Boolean first = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_addtaocan_taocananli_fragment);
        mContext = this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.AddTaocan_TaocanAnliDetails_Layout_Left);
        mySelfListView = (MySelfListView) findViewById(R.id.AddTaocan_TaocanAnli_ListView);
        mImageViewAdd = (ImageView) findViewById(R.id.Fitment_Addaocan_taocandetails_Img_Add);
        mTextViewWancheng = (TextView) findViewById(R.id.Fitment_Addaocan_taocandetails_TextView_Wancheng);
    }

    private void FindViewDate() {
        mIntent = getIntent();
        taocanxiugai = mIntent.getStringExtra("taocanxiugai");
        tcid = getIntent().getStringExtra("tcid");
        // "1" labels the button as save and "0" as done; any other value keeps the layout's text.
        if (taocanxiugai.equals("1")) {
            mTextViewWancheng.setText("保存");
        } else if (taocanxiugai.equals("0")) {
            mTextViewWancheng.setText("完成");
        }

        //套餐列表数据
        GetMessage();

    }

    private void FindViewEvent() {
        //返回
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加
        mImageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the package id is passed on; when this screen comes back, onResume
                // refetches the list.
                mIntent = new Intent(mContext, AddTaoCanFinishActivity.class);
                mIntent.putExtra("tcid", tcid);
                startActivity(mIntent);
            }
        });

        //完成
        mTextViewWancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里直接点完成就退回到上个页面就行了
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (first == true) {
            GetMessage();
        }
        first = true;
    }

    public void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/zhuangxiugongsi.kl?method=queryZxgsTcAlLiebiao");
        // Sent under the key tcId, which selects whose cases the server returns.
        params.addParameter("tcId", tcid);
        Log.d("Tag", tcid);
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
                if (result != null) {
                    // The whole response is parsed into DataListMessage; only status "Y" updates
                    // the list, while "N" or any other status leaves the current rows showing.
                    DataListMessage mMessage = JsonParser.getParseBean(result, DataListMessage.class);
                    if (mMessage.getStatus().equals("Y")) {
                        // Clearing before addAll keeps an onResume refetch from doubling the rows;
                        // a new adapter is built over the same mList each time.
                        mList.clear();
                        mList.addAll(mMessage.getData());
                        AddTaocan_TaocanAnli_Adapter mAdapter = new AddTaocan_TaocanAnli_Adapter(mContext);
                        mAdapter.addDatas(mList);
                        mySelfListView.setAdapter(mAdapter);
                        // With three or more cases the add icon is hidden: 2 cases keeps it
                        // visible, 3 hides it. Nothing on this screen makes it visible again.
                        if (mList.size() > 2) {
                            mImageViewAdd.setVisibility(View.GONE);
                        }
                    } else if (mMessage.getStatus().equals("N")) {

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; the list keeps whatever it last showed.
                Log.d("Tag", "失败");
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

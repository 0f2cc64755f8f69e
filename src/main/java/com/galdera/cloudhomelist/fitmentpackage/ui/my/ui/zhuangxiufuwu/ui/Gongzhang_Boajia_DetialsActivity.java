/*
 * Shows one quote's details: four period amounts from the ResultMessage passed as the "gongzhang"
 * extra, a title built from the stored "huxing" and "mianji" values, and a list of top-level rows
 * fetched from the server with the "gzbjid" extra as its baojiaId. onCreate runs init, which binds
 * views, then fills data and starts the request, then attaches listeners. When the response has
 * status "Y", onSuccess refills mList2 and sets a new adapter. Tapping a row opens
 * Gongzhang_baojiazhongActivity with that row's getErji list and getHeji total, and the left
 * layout closes the screen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui;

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
import com.galdera.cloudhomelist.fitmentpackage.entity.BaojiaMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter.Gongzhang_BaojiaAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.MySelfListView;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Gongzhang_Boajia_DetialsActivity extends Activity {


    /**
     * Set to this activity in onCreate before init runs, then used for SharedUtil reads, the
     * adapter, toasts and intents.
     */
    Context mContext;
    /**
     * Overwritten on every row tap, so it only ever holds the most recent navigation intent.
     */
    Intent mIntent;

    LinearLayout mLinearLayoutLeft;
    MySelfListView mListView;
    TextView mTextViewTitle;
    TextView mTextViewBili1;
    TextView mTextViewBili2;
    TextView mTextViewBili3;
    TextView mTextViewBili4;
    TextView mTextViewMoney1;
    TextView mTextViewMoney2;
    TextView mTextViewMoney3;
    TextView mTextViewMoney4;

    /**
     * Filled once in FindViewDate from the intent and only read there for the four amounts.
     */
    ResultMessage message = null;

    /**
     * Holds the rows behind the list, and the click handler indexes it by position, so it must
     * stay in the same order as the rows the adapter shows.
     */
    List<BaojiaMessage.DataEntity.YijiEntity> mList2 = new ArrayList<BaojiaMessage.DataEntity.YijiEntity>();
    /**
     * Stays empty until FindViewDate copies the "gzbjid" extra into it; getStringExtra gives null
     * when that extra is absent.
     */
    String gzbjid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_gongzhang__boajia__detials);

        mContext = this;
        init();
    }

    private void init() {
        // Views must be bound first, because FindViewDate writes into the text views and
        // FindViewEvent attaches listeners to them.
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {

        mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Gongzhang_BaojiaDetails_Layout_Left);
        mTextViewTitle = (TextView)findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Title);
        mListView = (MySelfListView) findViewById(R.id.Gongzhang_BaojiaDetails_listview);
        mTextViewBili1 = (TextView) findViewById(R.id.Gongzhang_BaojiaDetails_TextView_bili1);
        mTextViewBili2 = (TextView) findViewById(R.id.Gongzhang_BaojiaDetails_TextView_bili2);
        mTextViewBili3 = (TextView) findViewById(R.id.Gongzhang_BaojiaDetails_TextView_bili3);
        mTextViewBili4 = (TextView) findViewById(R.id.Gongzhang_BaojiaDetails_TextView_bili4);
        mTextViewMoney1 = (TextView) findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Money1);
        mTextViewMoney2 = (TextView) findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Money2);
        mTextViewMoney3 = (TextView) findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Money3);
        mTextViewMoney4 = (TextView) findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Money4);

    }

    private void FindViewDate() {
        // The caller must put a ResultMessage under "gongzhang"; any other type fails this cast.
        message = (ResultMessage) getIntent().getSerializableExtra("gongzhang");

        // Each amount gets a currency sign prefix, so a getYiqi value of "12000" displays as
        // "￥12000".
        mTextViewMoney1.setText("￥"+message.getGzBaojia().getYiqi());
        mTextViewMoney2.setText("￥"+message.getGzBaojia().getErqi());
        mTextViewMoney3.setText("￥"+message.getGzBaojia().getSanqi());
        mTextViewMoney4.setText("￥"+message.getGzBaojia().getSiqi());

        // Joins the two stored values, so "A" and "90" give the title "A(90㎡)".
        mTextViewTitle.setText(SharedUtil.getString(mContext,"huxing")+"("+SharedUtil.getString(mContext,"mianji")+"㎡)");

        // gzbjid has to be assigned before GetMessage, because GetMessage reads it when it builds
        // the request.
        gzbjid = getIntent().getStringExtra("gzbjid");
        GetMessage();
    }

    private void FindViewEvent() {

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(mContext,Gongzhang_baojiazhongActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen reads this list back under the same "erji" key and casts it to
                // a list of ErjiEntity.
                bundle.putSerializable("erji", (Serializable) mList2.get(position).getErji());
                mIntent.putExtras(bundle);
                // The detail screen reads "zongji" with getStringExtra and puts it after its total
                // label.
                mIntent.putExtra("zongji",mList2.get(position).getHeji());
                startActivity(mIntent);
            }
        });

        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    public void GetMessage(){
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryGongZhangBaoJia");
        // Sends the quote id from the intent, read in FindViewDate, as the baojiaId query
        // parameter.
        params.addQueryStringParameter("baojiaId",gzbjid);
         Log.d("Tag","baojiaid"+gzbjid);

        // The post runs asynchronously, so the list stays empty until onSuccess fills it.
        org.xutils.x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                //获取全部报价
                if(result != null) {
                    BaojiaMessage json = JsonParser.getParseBean(result, BaojiaMessage.class);
                    // Only status "Y" changes the list; "N" and any other status leave it as it
                    // was.
                    if (json.getStatus().equals("Y")) {
                        // Clearing first means a repeated successful load replaces the rows
                        // instead of appending duplicates.
                        mList2.clear();
                        List<BaojiaMessage.DataEntity.YijiEntity> list = json.getData().getYiji();
                        mList2.addAll(list);
                        // Each successful load builds a new adapter over mList2 rather than
                        // updating an existing one.
                        Gongzhang_BaojiaAdapter mAdapter = new Gongzhang_BaojiaAdapter(mContext);
                        mAdapter.addDatas(mList2);
                        mListView.setAdapter(mAdapter);
                    } else if (json.getStatus().equals("N")) {

                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("666", "失败");
                // On a request error the user only gets a toast, and the list keeps whatever rows
                // it already had, none on a first load.
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }
}

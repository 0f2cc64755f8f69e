/*
 * Shows a ranking list fetched with one POST to the ranking endpoint. The reply is parsed into a
 * Yejipaihang bean, and its data entries are shown through an adapter. The insert time of the
 * first entry is formatted into an "updated at" label, and the back image closes the screen.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.activity.BaseActivity;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.fitmentpackage.entity.Yejipaihang;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.YeJipaihangbangAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyHuanjianPaihangActivity extends BaseActivity {
    ImageView back;
    ListView yejiLv;
    Context mContext;
    TextView mTextViewTimeGenxin;
    /**
     * Holds the entries shown by the adapter; it is cleared before each refill so repeated replies
     * do not stack.
     */
    List<Yejipaihang.DataEntity> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_huanjian_mypaihang);
        mContext = this;
        init();
        addDatas();
    }

    private void init() {
        yejiLv = (ListView) findViewById(R.id.huanjianyejiLv);
        back = (ImageView) findViewById(R.id.paihang_back);
        mTextViewTimeGenxin = (TextView) findViewById(R.id.MyPaihang_TextView_Timeone);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyHuanjianPaihangActivity.this.finish();
            }
        });
    }

    /**
     * Starts the request, then sets the back listener again with the same finish action as init.
     */
    private void addDatas() {
        GetMessage();
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyHuanjianPaihangActivity.this.finish();
            }
        });
    }

    public void GetMessage() {
        RequestParams params = new RequestParams(HttpUrl.YEJIPAIHANGBANG);
        // The ProgressCallback variant adds onStarted, onLoading and onWaiting hooks; only
        // onSuccess does any work.
        x.http().post(params, new Callback.ProgressCallback<String>() {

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
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                // A null body is ignored; any non-null body is handed to JsonParser.
                if (result != null) {
                    Yejipaihang json = JsonParser.getParseBean(result, Yejipaihang.class);
                    // Only "Y" fills the list; "N" and any other status leave the screen as it
                    // was.
                    if (json.getStatus().equals("Y")) {
                        mList.clear();
                        List<Yejipaihang.DataEntity> list = json.getData();
                        mList.addAll(list);

                        YeJipaihangbangAdapter adapter = new YeJipaihangbangAdapter(mContext);
                        adapter.addDatas(mList);
                        yejiLv.setAdapter(adapter);
                        // The timestamp is taken from the first entry only, so an empty list
                        // leaves the label at its layout text.
                        if (!mList.isEmpty()) {
                            // Date.getYear counts from 1900 and getMonth from 0, hence the +1900
                            // and +1. Minutes below 10 get a leading zero, so 5 shows as "05",
                            // while hours and day are not padded.
                            String s = (mList.get(0).getInsertDatetime().getYear() + 1900) + "-" + (mList.get(0).getInsertDatetime().getMonth() + 1) + "-" + mList.get(0).getInsertDatetime().getDate() + " " + mList.get(0).getInsertDatetime().getHours() +
                                    ":" + (mList.get(0).getInsertDatetime().getMinutes() < 10 ? "0" : "") + mList.get(0).getInsertDatetime().getMinutes();
                            mTextViewTimeGenxin.setText("更新于" + s);
                        }

                    } else if (json.getStatus().equals("N")) {

                    }
                }
            }

            @Override
            public void onWaiting() {

            }
        });
    }
}

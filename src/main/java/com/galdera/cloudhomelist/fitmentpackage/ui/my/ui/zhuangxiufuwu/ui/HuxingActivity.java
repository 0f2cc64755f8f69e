/*
 * Lets the user pick one entry from a list loaded from the server and returns it to the calling
 * activity. onCreate runs init, which binds the list, starts the request and attaches the click
 * listener. A successful response with status "Y" fills mList and sets a new adapter. Tapping a
 * row sets result code 1 with the row's name under "huxing" and finishes. Pressing back sets
 * result code 33 with no extras instead, so the caller can tell that nothing was chosen.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter.HuxingStyleAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HuxingActivity extends Activity {


    Context mContext;
    Intent mIntent;

    ListView mListView;
    /**
     * The click handler indexes this list by position; it stays empty until a successful response
     * arrives, so no rows can be tapped before then.
     */
    List<ResultMessage> mList = new ArrayList<ResultMessage>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_huxing);

        mContext = this;
        init();
    }

    private void init() {
        FindViewById();
        // The request starts before the listener is set, but it is asynchronous, so no results can
        // come back before the listener exists.
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {

        mListView = (ListView) findViewById(R.id.HUxing_ListView);
    }

    private void FindViewDate() {
        // A new request is sent every time the activity is created; nothing is cached between
        // visits.
        GetMessage();
    }

    private void FindViewEvent() {

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Result code 1 marks a real choice, and the caller reads the chosen name from the
                // "huxing" extra.
                intent.putExtra("huxing",mList.get(position).getName());
                ((Activity) mContext).setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here; repeated events from a held key have a
        // count above zero and go to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Result code 33 with an empty intent tells the caller that the user left without
            // choosing.
            Intent intent=new Intent();
            ((Activity) mContext).setResult(33, intent);
            finish();
            // Returning true consumes the key, so the default back handling does not also run
            // after finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void GetMessage() {
        // The request carries no parameters and asks for the whole list.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/shejishi.kl?method=selectHuxing");
        org.xutils.x.http().post(params, new Callback.ProgressCallback<String>() {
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
                if(result != null) {
                    // The response is parsed as a DataListMessage whose getData holds the
                    // ResultMessage rows.
                    DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
                    if (json.getStatus().equals("Y")) {
                        // Clearing before addAll keeps a repeated successful load from duplicating
                        // rows.
                        mList.clear();
                        List<ResultMessage> list = json.getData();
                        mList.addAll(list);
                        HuxingStyleAdapter mAdapter = new HuxingStyleAdapter(mContext);
                        mAdapter.addDatas(mList);
                        mListView.setAdapter(mAdapter);
                    } else if (json.getStatus().equals("N")) {
                        // Status "N" shows the same failure toast as a network error, and any
                        // other status does nothing.
                        Toast.makeText(mContext, "获取户型失败", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","失败");
                // On a network error the list keeps its current rows, which are none on a first
                // load.
                Toast.makeText(mContext, "获取户型失败", Toast.LENGTH_SHORT).show();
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

/*
 * Lets the user pick one entry from a grid loaded from the server, and returns it to the calling
 * screen as an activity result. The "Flag" intent extra, read once in initData, chooses both the
 * endpoint GetMessage posts to ("0", "1" or "2") and which field of the tapped row is returned
 * under "fengge". The request is asynchronous, so the grid stays empty until onSuccess fills mList
 * and sets a YiXiangStyleAdapter. A pick finishes with result code 0, and backing out finishes
 * with 33, which lets the caller tell a choice from a cancel.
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
import android.widget.GridView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseActivity;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter.YiXiangStyleAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.x;

@ContentView(R.layout.y_ac_choose_yixiang_style)
public class Choose_YiXiang_styleActivity extends BaseActivity {

    private Context mContext;
    private GridView gv_yixiang_style;
    private List<ResultMessage> mList = new ArrayList<ResultMessage>();
    private YiXiangStyleAdapter adapter = null;
    /**
     * Defaults to "" and is replaced by the intent extra in initData, before GetMessage or any
     * click reads it.
     */
    String Flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // The order matters: initView binds the grid before initData starts the request whose
        // callback sets the adapter, and initData stores Flag before GetMessage reads it.
        initView();
        initData();
        initEvent();

    }

    private void initView() {
        gv_yixiang_style = (GridView) findViewById(R.id.gv_yixiang_style);
    }


    private void initData() {
        Flag = getIntent().getStringExtra("Flag");
        GetMessage();
    }


    private void initEvent() {

        gv_yixiang_style.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // The returned intent carries only the "fengge" extra with result code 0; a Flag
                // other than "0", "1" or "2" returns it with no extra.
                Intent intent = new Intent();
                // "0" and "1" both return the row's name, while "2" returns its getMiaoShu() value
                // under the same key.
                if (Flag.equals("0")) {
                    intent.putExtra("fengge", mList.get(position).getName());
                } else if (Flag.equals("1")) {
                    intent.putExtra("fengge", mList.get(position).getName());
                } else if (Flag.equals("2")) {
                    intent.putExtra("fengge", mList.get(position).getMiaoShu());
                }
                ((Activity) mContext).setResult(0, intent);
                Choose_YiXiang_styleActivity.this.finish();
            }
        } );
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only the first back event, not auto-repeats, is handled here. It returns code 33 with an
      // empty intent and returns true, so the default back handling does not also run.
      if (keyCode == KeyEvent.KEYCODE_BACK
              && event.getRepeatCount() == 0) {
          Intent intent = new Intent();
          ((Activity) mContext).setResult(33, intent);
          this.finish();
          return true;
      }

      return super.onKeyDown(keyCode, event);
    }


    private void GetMessage() {
        RequestParams params = null;
        if (Flag.equals("0")) {
            params = new RequestParams("http://203.0.113.10/yunjiahui-server/"
                    + "shejishi.kl?method=selectFengge");
        } else if (Flag.equals("1")) {
            params = new RequestParams("http://203.0.113.10/yunjiahui-server/"
                    + "shejishi.kl?method=selectKongjian");
        } else if (Flag.equals("2")) {
            params = new RequestParams("http://203.0.113.10/yunjiahui-server/"
                    + "user.kl?method=queryShenSuWenTi");
        }

        // Results arrive later on the callback, so taps can only reach rows after onSuccess has
        // set the adapter.
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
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
            public void onWaiting() {
            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    DataListMessage mDataListMessage = JsonParser
                            .getParseBean(result, DataListMessage.class);
                    // Only status "Y" fills the grid; "N" and any other status leave it as it was.
                    if (mDataListMessage.getStatus().equals("Y")) {
                        mList.clear();
                        List<ResultMessage> list = mDataListMessage.getData();
                        mList.addAll(list);
                        // The adapter also receives Flag and is given the response list itself,
                        // while mList keeps its own list of the same rows for lookups on click.
                        adapter = new YiXiangStyleAdapter(mContext, Flag);
                        adapter.setDatas(list);
                        gv_yixiang_style.setAdapter(adapter);
                    } else if (mDataListMessage.getStatus().equals("N")) {

                    }
                }
            }
        });
    }

}

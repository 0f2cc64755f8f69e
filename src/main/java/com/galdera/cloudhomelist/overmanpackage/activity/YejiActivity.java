/*
 * Fetches a ranking list from the server's queryRanking method, with no parameters, and shows it
 * together with an update time. onCreate binds views, then starts the request, then wires the back
 * icon; there is no refresh, so the list loads once per creation of the screen. On a "Y" reply
 * mList is cleared and refilled before a new YeJipaihangbangAdapter is set, while an error only
 * logs and shows a toast.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.Yejipaihang;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.YeJipaihangbangAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class YejiActivity extends Activity{
    ListView mListView;
    Context mContext;
    Intent mIntent;
    TextView mTextViewTime;
    ImageView mImageViewLeft;
    /**
     * Holds the last loaded ranking; it is cleared before each fill so a repeated load replaces
     * entries rather than appending them.
     */
    List<Yejipaihang.DataEntity> mList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_yeji);
        mContext=this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mImageViewLeft=(ImageView)findViewById(R.id.Yejipaihangbang_Img_Left);
        mListView=(ListView)findViewById(R.id.Yejipaihangbang_ListView);
        mTextViewTime=(TextView)findViewById(R.id.Yejipaihangbang_TextView_time);

    }

    private void FindViewDate() {
        // Only starts the request; the list and the time label fill in later from the callback.
        GetMessage();
    }

    private void FindViewEvent() {
        mImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void GetMessage(){
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryRanking");
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666","result:"+result);
                if(result!=null){
                    Yejipaihang json= JsonParser.getParseBean(result,Yejipaihang.class);
                    if(json.getStatus().equals("Y")){
                        mList.clear();
                        List<Yejipaihang.DataEntity> list=json.getData();
                        mList.addAll(list);
                        YeJipaihangbangAdapter adapter=new YeJipaihangbangAdapter(mContext);
                        adapter.addDatas(mList);
                        mListView.setAdapter(adapter);
                        // update time is taken from the first ranking entry
                        if(!mList.isEmpty()){
                            // The +1900 and +1 turn a year counted from 1900 and a month counted
                            // from 0 into calendar values, as with java.util.Date; only minutes
                            // are zero-padded, so hour 9 and minute 7 show as 9:07 and month 0
                            // shows as 1.
                            String s=(mList.get(0).getInsertDatetime().getYear() + 1900)+"-"+
                                    (mList.get(0).getInsertDatetime().getMonth() + 1)+"-"+
                                    mList.get(0).getInsertDatetime().getDate()+" "+
                                    mList.get(0).getInsertDatetime().getHours()+":"+
                                    (mList.get(0).getInsertDatetime().getMinutes()<10?"0":"")+mList.get(0).getInsertDatetime().getMinutes();
                            mTextViewTime.setText("更新于"+s);
                        }
                    }
                    else if(json.getStatus().equals("N")){
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","error:"+ex);
                // Only a toast is shown; the list keeps whatever it showed before, and this screen
                // offers no retry.
                Toast.makeText(mContext,"加载失败，请稍后重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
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

/*
 * Loads a description text and an image grid for one record from the server's queryAljg method and
 * shows them. initData picks the record id from the "Flag" extra: "0" takes it from a serialized
 * GZResultMessage through getYygzid, "1" takes a plain "id" extra, and any other value sends no
 * request. GetMessageImg posts that id as alId; success fills the grid through GzGridAdapter and
 * the text view, while a network error turns the text view into a one-shot retry button.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.GzGridAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.overmanpackage.model.GzYouqi;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 竣工说明界面
 */
public class WanChengInfoActivity extends Activity{
    private ImageView back;
    private GridView shuoming;
    private Button btn;
    Context mContext;
    TextView mTextViewContent;
    /**
     * Replaced by the serialized extra only when Flag is "0"; otherwise it stays the empty
     * instance created here, and GetMessageImg reads only id.
     */
    GZResultMessage data=new GZResultMessage();
    String id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_wanchenginfo);
        mContext=this;
        initview();
        SetListener();
        // initData must come after initview because the request callbacks write into shuoming and
        // mTextViewContent.
        initData();
    }

    private void initData() {
        if(getIntent().getStringExtra("Flag").equals("0")){ //代办
            data=(GZResultMessage)getIntent().getSerializableExtra("data");
            id=data.getYygzid();
            GetMessageImg();
        }
        else if(getIntent().getStringExtra("Flag").equals("1")){//已办
            id=getIntent().getStringExtra("id");
            GetMessageImg();
        }
    }

    private void SetListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initview() {
        back=(ImageView) findViewById(R.id.wancheng_back);
        shuoming=(GridView) findViewById(R.id.wancheng_photogridview);
        mTextViewContent=(TextView)findViewById(R.id.TextView_wancheng);
    }

    private void GetMessageImg(){
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryAljg");
        params.addParameter("alId",id);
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
                Log.e("666","result:"+result);
                if(result!=null){
                    GzYouqi json= JsonParser.getParseBean(result,GzYouqi.class);
                    // A new GzGridAdapter is built on each "Y" reply, so a retry after an error
                    // replaces the grid instead of adding to it.
                    if(json.getStatus().equals("Y")){
                        GzGridAdapter adapter1=new GzGridAdapter(mContext);
                        adapter1.addDatas(json.getData().getImageList());
                        shuoming.setAdapter(adapter1);
                        mTextViewContent.setText(json.getData().getMaioShu());
                    }
                    else if(json.getStatus().equals("N")){
                        if(json.getData()==null){
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666","失败");
                // The failure text goes into the same view that normally holds the description,
                // and tapping it starts a new request.
                mTextViewContent.setText("加载失败，点击重试");
                mTextViewContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is removed before retrying so a second tap while the
                        // request is in flight cannot start another one; a further error attaches
                        // it again.
                        mTextViewContent.setOnClickListener(null);
                        GetMessageImg();
                    }
                });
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

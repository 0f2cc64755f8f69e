/*
 * Shows photos and descriptions for four stages of water and electrical work on one case, loaded
 * from the server. initData picks the case id from the Intent: Flag "0" takes it from a serialized
 * GZResultMessage, and Flag "1" takes a plain "id" extra. GetMessageImg then POSTs that id as
 * alId. On status "Y", it fills one GridView and one TextView per stage from data entries 0 to 3,
 * in that fixed order.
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
import com.galdera.cloudhomelist.overmanpackage.model.GzShuidian;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShuiDianInfoActivity extends Activity
{
    Context mContext;
    private ImageView back;
    private GridView kaigong;
    private GridView jiegou;
    private GridView shuiguan;
    private GridView dianxian;
    private Button btn;
    /**
     * Holds the four stage descriptions, indexed the same way as the grids and the server's data
     * list.
     */
    TextView [] mTextView=new TextView[4];
    GZResultMessage data=new GZResultMessage();
    String id="";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_shuidianinfo);
        mContext = this;
        initview();
        setListener();
        initData();
    }

    private void initData()
    {
        // The Flag extra must be present, since equals is called on it directly. Any value other
        // than "0" or "1" sends no request and leaves the screen empty.
        if (getIntent().getStringExtra("Flag").equals("0")) {
            data=(GZResultMessage) getIntent().getSerializableExtra("data");
            // getYygzid supplies the case id when a whole GZResultMessage was passed in.
            id=data.getYygzid();
            GetMessageImg();
        }else if (getIntent().getStringExtra("Flag").equals("1"))
        {
            id=getIntent().getStringExtra("id");
            GetMessageImg();
        }
    }

    private void setListener()
    {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initview()
    {
        back = (ImageView) findViewById(R.id.shuidianinfo_back);
        kaigong = (GridView) findViewById(R.id.shuidianinfo_kaigonggridview);
        jiegou = (GridView) findViewById(R.id.shuidianinfo_gaizaogridview);
        shuiguan = (GridView) findViewById(R.id.shuidianinfo_shuiguangridview);
        dianxian = (GridView) findViewById(R.id.shuidianinfo_dianxiangridview);
        mTextView[0]=(TextView) findViewById(R.id.shuidian_kaigong);
        mTextView[1]=(TextView) findViewById(R.id.shuidian_gaizao);
        mTextView[2]=(TextView) findViewById(R.id.shuidian_shuiguan);
        mTextView[3]=(TextView) findViewById(R.id.shuidian_dianxian);
    }

    //获取水电照片接口
    private void GetMessageImg() {
        // Sent as a POST with a single alId parameter holding the id chosen in initData.
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryAlsd");
        params.addParameter("alId", id);
        Log.d("Tag", "id");
        // Only onSuccess and onError act; the progress, cancel and finish callbacks are left
        // empty.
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
                    // JsonParser maps the reply onto GzShuidian, and the branches below read
                    // getStatus and getData from it.
                    GzShuidian json = JsonParser.getParseBean(result, GzShuidian.class);
                    if (json.getStatus().equals("Y")) {
                        // Each grid gets its own adapter, so every stage keeps a separate image
                        // list.
                        GzGridAdapter adapter1 =new GzGridAdapter(mContext);
                        GzGridAdapter adapter2 =new GzGridAdapter(mContext);
                        GzGridAdapter adapter3 =new GzGridAdapter(mContext);
                        GzGridAdapter adapter4 =new GzGridAdapter(mContext);
                        // Entry i fills stage i: 0 the kaigong grid, 1 the jiegou grid, 2 shuiguan
                        // and 3 dianxian. The list needs at least four entries, or get throws an
                        // IndexOutOfBoundsException.
                        adapter1.addDatas(json.getData().get(0).getImageList());
                        adapter2.addDatas(json.getData().get(1).getImageList());
                        adapter3.addDatas(json.getData().get(2).getImageList());
                        adapter4.addDatas(json.getData().get(3).getImageList());

                        kaigong.setAdapter(adapter1);
                        jiegou.setAdapter(adapter2);
                        shuiguan.setAdapter(adapter3);
                        dianxian.setAdapter(adapter4);

                        // getMaioShu gives each stage's description, written into the TextView
                        // with the same index as its grid.
                        mTextView[0].setText(json.getData().get(0).getMaioShu());
                        mTextView[1].setText(json.getData().get(1).getMaioShu());
                        mTextView[2].setText(json.getData().get(2).getMaioShu());
                        mTextView[3].setText(json.getData().get(3).getMaioShu());
                        //成功


                    } else if (json.getStatus().equals("N") && json.getData() == null) {

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; the user sees empty grids with no message.
                Log.e("666", "失败");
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

/*
 * Shows the progress photos and descriptions of four work stages for one case id, fetched from the
 * server. initData chooses the id from the launching intent and starts one request. On status "Y",
 * the reply's first four data entries fill four photo grids and four text labels, matched by
 * position.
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
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.GzGridAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.overmanpackage.model.GzShuidian;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NiMuInfoActivity extends Activity{
	private ImageView back;
	private GridView diaoding,mugong,fangshui,nimu;
	private Button btn;
    Context mContext;
    /**
     * The labels are indexed in the same order as the grids: diaoding, mugong, fangshui, nimu.
     */
    TextView[]mTextView=new TextView[4];
    GZResultMessage data=new GZResultMessage();
    String id="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_nimuinfo);
        mContext=this;
		initview();
		setListener();
		initData();
	}
	// Flag "0": the id comes from the passed order data; Flag "1": it is passed directly
	private void initData() {
		// The "Flag" extra must be present. A value other than "0" or "1" leaves id empty and
		// sends no request.
		if (getIntent().getStringExtra("Flag").equals("0")) {
			data=(GZResultMessage) getIntent().getSerializableExtra("data");
			id=data.getYygzid();
			GetMessageImg();
		}else if(getIntent().getStringExtra("Flag").equals("1")){
			id=getIntent().getStringExtra("id");
			GetMessageImg();
		}
		
	}
	private void setListener() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	private void initview() {
		back=(ImageView) findViewById(R.id.nimu_back);
		diaoding=(GridView) findViewById(R.id.nimu_diaodinggridview);
		mugong=(GridView) findViewById(R.id.nimu_mugonggridview);
		fangshui=(GridView) findViewById(R.id.nimu_fangshuiridview);
		nimu=(GridView) findViewById(R.id.nimu_nigonggridview);
		mTextView[0]=(TextView) findViewById(R.id.nimu_diaoding);
		mTextView[1]=(TextView) findViewById(R.id.nimu_mugong);
		mTextView[2]=(TextView) findViewById(R.id.nimu_fangshui);
		mTextView[3]=(TextView) findViewById(R.id.nimu_nigong);
	}

	/**
	 * Posts the chosen id as "alId". On error it only logs and shows a toast, so the grids stay
	 * empty.
	 */
	private void GetMessageImg(){
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server/gongzhang.kl?method=queryAlnm");
		params.addParameter("alId", id);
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
				if (result != null) {
					GzShuidian json= JsonParser.getParseBean(result,GzShuidian.class);
					// Status "Y" requires at least four data entries: index 0 feeds diaoding, 1
					// mugong, 2 fangshui, 3 nimu.
					if (json.getStatus().equals("Y")) {
						GzGridAdapter adapter1 =new GzGridAdapter(mContext);
						GzGridAdapter adapter2 =new GzGridAdapter(mContext);
						GzGridAdapter adapter3 =new GzGridAdapter(mContext);
						GzGridAdapter adapter4 =new GzGridAdapter(mContext);
						adapter1.addDatas(json.getData().get(0).getImageList());
						adapter2.addDatas(json.getData().get(1).getImageList());
						adapter3.addDatas(json.getData().get(2).getImageList());
						adapter4.addDatas(json.getData().get(3).getImageList());
						diaoding.setAdapter(adapter1);
						mugong.setAdapter(adapter2);
						fangshui.setAdapter(adapter3);
						nimu.setAdapter(adapter4);

						// Each label shows the description of the entry at the same index as its
						// grid.
						mTextView[0].setText(json.getData().get(0).getMaioShu());
						mTextView[1].setText(json.getData().get(1).getMaioShu());
						mTextView[2].setText(json.getData().get(2).getMaioShu());
						mTextView[3].setText(json.getData().get(3).getMaioShu());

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

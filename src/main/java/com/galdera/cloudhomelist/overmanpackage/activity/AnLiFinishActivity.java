/*
 * A hub screen for one case. It reads the case id from the launching Intent, and each of the five
 * section rows opens its own detail screen with that id and a "Flag" extra. xUtils fills the
 * annotated view fields from the layout when inject is called, so inject must run after
 * setContentView and before any field is used.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AnLiFinishActivity extends Activity implements View.OnClickListener{

	@ViewInject(R.id.anlifinish_dingdantime)
	private TextView dingdanTime;
    @ViewInject(R.id.anlifinish_dingdaninformation)
    private LinearLayout dingdan;
    @ViewInject(R.id.anlifinish_shuidiantime)
    private TextView shuidianTime;
    @ViewInject(R.id.anlifinish_shuidianinformation)
    private LinearLayout shuidian;
    @ViewInject(R.id.anlifinish_nimutime)
    private TextView nimuTime;
    @ViewInject(R.id.anlifinish_nimuinformation)
    private LinearLayout nimu;
    @ViewInject(R.id.anlifinish_youqitime)
    private TextView youqiTime;
    @ViewInject(R.id.anlifinish_youqiinformation)
    private LinearLayout youqi;
    @ViewInject(R.id.anlifinish_finishtime)
    private TextView finishTime;
    @ViewInject(R.id.anlifinish_finishinformation)
    private LinearLayout finish;
    @ViewInject(R.id.anlifinish_back)
    private ImageView back;
    /**
     * getStringExtra replaces this default and returns null when the caller passed no "id".
     */
    String id="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_anlifinish);
		// Until this call every @ViewInject field is null, so setListener has to come after it.
		x.view().inject(this);
		id=getIntent().getStringExtra("id");
		setListener();
	}
	//设置监听
	private void setListener() {
		back.setOnClickListener(this);
		dingdan.setOnClickListener(this);
		shuidian.setOnClickListener(this);
		nimu.setOnClickListener(this);
		youqi.setOnClickListener(this);
		finish.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// A new Intent is built on each click; the matching case fills in its target and extras.
		Intent intent=new Intent();
		switch (v.getId()){
			case R.id.anlifinish_back:
				// This calls Activity.finish(). Java keeps fields and methods apart, so the
				// LinearLayout field also named finish does not interfere.
				finish();
				break;
			case R.id.anlifinish_dingdaninformation://下单信息
				intent.setClass(this,Gz_ProjectDetailsActivity.class);
				// The order-info screen gets Flag "2", while the four stage screens below get "1".
				intent.putExtra("Flag","2");
				intent.putExtra("id",id);
				startActivity(intent);
				break;
			case R.id.anlifinish_shuidianinformation://水电信息
				intent.setClass(this,ShuiDianInfoActivity.class);
				intent.putExtra("Flag","1");
				intent.putExtra("id",id);
				startActivity(intent);
				break;
			case R.id.anlifinish_nimuinformation://泥木信息
				intent.setClass(this,NiMuInfoActivity.class);
				intent.putExtra("Flag","1");
				intent.putExtra("id",id);
				startActivity(intent);
				break;
			case R.id.anlifinish_youqiinformation://油漆信息
				intent.setClass(this,YouQiInfoActivity.class);
				intent.putExtra("Flag","1");
				intent.putExtra("id",id);
				startActivity(intent);
				break;
			case R.id.anlifinish_finishinformation://完成信息
				intent.setClass(this,WanChengInfoActivity.class);
				intent.putExtra("Flag","1");
				intent.putExtra("id",id);
				startActivity(intent);
				break;
		}
	}
}

/*
 * Shows one group of second-level quote items and its total, using only intent extras with no
 * network call. The "erji" list is handed to a Gz_BaojiazhongAdapter for the list view, "jiage"
 * becomes the total line and "name" becomes the title. Tapping the left layout closes the screen.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.Gz_BaojiazhongAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.BaojiaMessage;
import com.galdera.cloudhomelist.utils.MySelfListView;

import java.util.ArrayList;
import java.util.List;

public class Gz_baojiazhongActivity extends Activity {
	LinearLayout mLinearLayoutLeft;
	TextView mTextViewZongji;
	MySelfListView mListView;
	Context mContext;
	Intent mIntent;
	TextView mTextViewTitle;
	/**
	 * This initial empty list is replaced by the list from the "erji" extra in FindViewDate, so
	 * the adapter gets the caller's list.
	 */
	List<BaojiaMessage.DataEntity.YijiEntity.ErjiEntity> mList = new ArrayList<BaojiaMessage.DataEntity.YijiEntity.ErjiEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_gongzhang_baojiazhong);
		mContext = this;
		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Gongzhang_Baojiazhong_Layout_Left);
		mTextViewZongji = (TextView) findViewById(R.id.Gongzhang_baojiazhong_TextView_zongji);
		mListView = (MySelfListView) findViewById(R.id.Gongzhang_baojiazhong_ListView);
		mTextViewTitle = (TextView) findViewById(R.id.Gongzhang_baojiazhong_TextView_Title);
	}

	private void FindViewDate() {
		// The cast is unchecked; the extra must be a serializable list of ErjiEntity for the
		// adapter to show it.
		mList = (List<BaojiaMessage.DataEntity.YijiEntity.ErjiEntity>) getIntent().getSerializableExtra("erji");
		Gz_BaojiazhongAdapter adapter = new Gz_BaojiazhongAdapter(mContext);
		adapter.addDatas(mList);
		mListView.setAdapter(adapter);
		// The total line is written only when "jiage" is present, shown as "合计:￥" followed by the
		// value; otherwise the layout's own text stays.
		if (getIntent().getStringExtra("jiage") != null) {
			mTextViewZongji.setText("合计:￥" + getIntent().getStringExtra("jiage"));
		}
		mTextViewTitle.setText(getIntent().getStringExtra("name"));
	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}

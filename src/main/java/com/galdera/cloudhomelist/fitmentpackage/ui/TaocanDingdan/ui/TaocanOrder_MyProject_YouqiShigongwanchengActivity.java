/*
 * Shows one finished-work photo list. The serialized "youqi" extra is copied into a list and bound
 * to a grid through an adapter, and the first item's description fills the text view. Tapping the
 * left header closes the page. onCreate binds, fills and wires events in that order, because the
 * fill step uses the views found by the binding step.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.ShigongtuGridAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TaocanOrder_MyProject_YouqiShigongwanchengActivity extends
		Activity {
	Context mContext;
	GridViewForScrollView mGridView;
	LinearLayout mLinearLayoutLeft;
	TextView mTextViewContent;
	Intent mIntent;
	List<MyProjectMessage> mShejiTzList = new ArrayList<MyProjectMessage>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_taocan_order__my_project__youqi_shigongwancheng);
		mContext=this;
		init();

	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();

	}

	private void FindViewById() {
		mTextViewContent = (TextView) findViewById(R.id.TaocanOrder_MyProject_YouqiShigongWancheng_Content);
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocnaOrder_MyProject_Youqishigongwancheng_Layout_left);
		mGridView = (GridViewForScrollView) findViewById(R.id.TaocanOrder_MyProject_YouqiShigongWancheng);

	}



	private void FindViewDate() {
		// Clearing first keeps the list from doubling if this fill step runs again on the same
		// instance. The extra must be present and hold at least one item, since the first entry's
		// description is read below.
		mShejiTzList.clear();
		mShejiTzList
				.addAll((Collection<? extends MyProjectMessage>) getIntent()
						.getSerializableExtra("youqi"));
		ShigongtuGridAdapter adapter = new ShigongtuGridAdapter(mContext);
		adapter.addDatas(mShejiTzList);
		mGridView.setAdapter(adapter);

		mTextViewContent.setText(mShejiTzList.get(0).getMiaoshu());

	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			finish();
			}
		});

	}

}

/*
 * Shows a four-stage construction photo page. For each of four slots it copies a serialized list
 * out of the launching Intent, hands that list to a grid adapter and puts the first item's
 * description in the slot's caption. It then picks the title and the four stage names from the
 * "Shuidian" extra. onCreate inflates the layout and runs init, which binds the views, fills them
 * and wires the back tap, in that order.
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

public class TaocanOrder_MyProject_ShuidianShigongActivity extends Activity {

	Context mContext;
	Intent mIntent;
	GridViewForScrollView[] mGridView = new GridViewForScrollView[4];
	/**
	 * Java cannot create an array of a generic type directly, so a raw List array is cast; index i
	 * in every array here belongs to the same stage.
	 */
	public List<MyProjectMessage>[] mLists = (List<MyProjectMessage>[]) new List[4];
	public	TextView[] mTextViews = new TextView[4];
	ShigongtuGridAdapter[] mAdapters = new ShigongtuGridAdapter[4];
	LinearLayout mLinearLayoutLeft;
	TextView[] mTextView = new TextView[4];
	TextView mTextViewTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_taocan_order__my_project__shuidian_shigong);
		mContext = this;
		init();
	}

	/**
	 * FindViewDate writes into the view fields set by FindViewById, so swapping these two calls
	 * would leave those fields null when they are used.
	 */
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocnaOrder_MyProject_Shuidianshigong_Layout_left);
		mGridView[0] = (GridViewForScrollView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_1);
		mGridView[1] = (GridViewForScrollView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_2);
		mGridView[2] = (GridViewForScrollView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_3);
		mGridView[3] = (GridViewForScrollView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_4);

		mTextViews[0] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_1);
		mTextViews[1] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_2);
		mTextViews[2] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_3);
		mTextViews[3] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_4);

		mTextView[0] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_Name1);
		mTextView[1] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_Name2);
		mTextView[2] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_Name3);
		mTextView[3] = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_Name4);
		mTextViewTitle = (TextView) findViewById(R.id.TaocanOrder_MyProject_Shangchuantuzhi_TextView_Title);

	}

	private void FindViewDate() {
		for (int i = 0; i < 4; i++) {

			mLists[i] = new ArrayList<MyProjectMessage>();
			// Slot i reads the extra named with i + 1, so slot 0 reads "imgidlist1" and slot 3
			// reads "imgidlist4"; each extra must be present, because ArrayList.addAll throws on a
			// null collection.
			mLists[i]
					.addAll((Collection<? extends MyProjectMessage>) getIntent()
							.getSerializableExtra("imgidlist" + ((i + 1))));
			mAdapters[i] = new ShigongtuGridAdapter(mContext);
			mAdapters[i].addDatas(mLists[i]);
			mGridView[i].setAdapter(mAdapters[i]);
			// Only the first item's description is shown, so every list needs at least one entry
			// or get(0) throws.
			mTextViews[i].setText(mLists[i].get(0).getMiaoshu());
		}
		// Only "0" and "1" set labels; any other value keeps the layout's own text, and the extra
		// must be present because equals is called on it.
		if (getIntent().getStringExtra("Shuidian").equals("0")) {
			mTextViewTitle.setText("水电施工详情");
			mTextView[0].setText("开工");
			mTextView[1].setText("结构改造");
			mTextView[2].setText("水管布置");
			mTextView[3].setText("电线布置");
		} else if (getIntent().getStringExtra("Shuidian").equals("1")) {
			mTextViewTitle.setText("泥木施工详情");
			mTextView[0].setText("吊顶");
			mTextView[1].setText("木工制作");
			mTextView[2].setText("防水验收");
			mTextView[3].setText("泥木铺砖");
		}
	}

	private void FindViewEvent() {
		// Tapping the left header area finishes this activity.
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
	}

}

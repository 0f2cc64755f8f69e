/*
 * Fetches a ranking list from HttpUrl.Yejipaihangbang once when the screen is created and shows it
 * through YeJipaihangbangAdapter. The reply is parsed with JsonParser into a Yejipaihang. On
 * status "Y", mList is replaced, a new adapter is attached, and a "更新于" label is built from the
 * insert time of the first entry. Errors, cancellations and a status of "N" leave the list and
 * label untouched.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.fitmentpackage.entity.Yejipaihang;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter.YeJipaihangbangAdapter;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyPaihangActivity extends BaseActivity {
	ListView yejiLv;
	Context mContext;
	List<Yejipaihang.DataEntity> mList = new ArrayList<Yejipaihang.DataEntity>();
	TextView mTextViewTimeGenxin;
	ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llj_mypaihang);
		mContext = this;
		// init must run before addDatas, because addDatas sets a listener on the back view that
		// init looks up.
		init();
		addDatas();

	}

	private void init() {
		yejiLv = (ListView) findViewById(R.id.yejiLv);
		back = (ImageView) findViewById(R.id.Paihang_Img_Left);
		mTextViewTimeGenxin = (TextView) findViewById(R.id.MyPaihang_TextView_Time);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void addDatas() {
		GetMessage();
		// Sets the back view's click listener again; the new one replaces the listener from init,
		// and both simply finish the activity.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * The request carries no parameters, so every caller receives the same list.
	 */
	public void GetMessage() {

		RequestParams params = new RequestParams(
				HttpUrl.Yejipaihangbang);
		x.http().post(params, new Callback.ProgressCallback<String>() {
			@Override
			public void onWaiting() {

			}

			@Override
			public void onStarted() {

			}

			@Override
			public void onLoading(long total, long current,
					boolean isDownloading) {
			}

			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				if (result != null) {
					Yejipaihang json = JsonParser.getParseBean(result,
							Yejipaihang.class);
					if (json.getStatus().equals("Y")) {
						// Clearing before addAll makes a repeated call replace the rows instead of
						// appending.
						mList.clear();
						List<Yejipaihang.DataEntity> list = json.getData();
						mList.addAll(list);
						YeJipaihangbangAdapter adapter = new YeJipaihangbangAdapter(
								mContext);
						adapter.addDatas(mList);
						yejiLv.setAdapter(adapter);
						// Guards the get(0) calls below, so an empty reply shows an empty list and
						// leaves the label at its layout text.
						if (!mList.isEmpty()) {
							// The text is built from the Date getters as year-month-date
							// hours:minutes, with the minutes padded to two digits.
							String s = (mList.get(0).getInsertDatetime().getYear() + 1900)
									+ "-"
									+ (mList.get(0).getInsertDatetime().getMonth() + 1)
									+ "-"
									+ mList.get(0).getInsertDatetime().getDate()+" "
									+ mList.get(0).getInsertDatetime().getHours()
									+ ":"
									+ (mList.get(0).getInsertDatetime().getMinutes() < 10 ? "0" : "") + mList.get(0).getInsertDatetime().getMinutes();
							// The deprecated Date getters need offsets: getYear adds 1900 and
							// getMonth adds 1, so a getMonth of 0 prints as 1. Only minutes are
							// padded, so 5 minutes prints as "05", while month, day and hour stay
							// unpadded.
							mTextViewTimeGenxin.setText("更新于" + s);
						}
					} else if (json.getStatus().equals("N")) {
					}
				}
			}

			// Failures are ignored silently: no toast, and the list stays empty.
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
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

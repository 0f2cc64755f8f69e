/*
 * Shows the appeals raised against the current user's orders. onCreateView sets up the list and
 * ShenSuAdapter, and onResume runs GetMessage, which posts the stored user id. The reply replaces
 * the adapter's rows, or clears them when the status is not "Y" or there is no data. Both a row
 * tap and the row's order button go through LookOrder, which opens MyProjectDaidingdanActivity for
 * that order id.
 */
package com.galdera.cloudhomelist.designpackage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.activity.MyProjectDaidingdanActivity;
import com.galdera.cloudhomelist.designpackage.model.ShejiShiShensu;
import com.galdera.cloudhomelist.designpackage.util.GetImg;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 申诉: 业主或装修公司对我的设计订单提出的申诉 (时间、联系人、电话、原因、详情、最多三张图片),
 * 点一行或"查看订单"打开订单详情。每次回到这一页都重新查询。
 */
public class ShenSuFragment extends Fragment {

	Context mContext;
	ListView listView;
	ShenSuAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lljshensu, container, false);
		// mContext is set here, before onResume calls GetMessage, which needs it to read the user
		// id.
		mContext = getActivity();
		listView = (ListView) view.findViewById(R.id.shensuLv);
		adapter = new ShenSuAdapter(mContext);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItem is typed by the adapter, so the row's order id is read without a cast.
				LookOrder(adapter.getItem(position).getDdId());
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		GetMessage();
	}

	// 打开申诉的订单
	private void LookOrder(String ddId) {
		Intent intent = new Intent(mContext, MyProjectDaidingdanActivity.class);
		// The detail screen receives Flag "1" and the order id under "id".
		intent.putExtra("Flag", "1");
		intent.putExtra("id", ddId);
		startActivity(intent);
	}

	private void GetMessage() {
		RequestParams params = new RequestParams(HttpUrl.Chakanshensudingdan);
		params.addQueryStringParameter("userId", SharedUtil.getString(mContext, "userid"));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				// A reply that arrives after the fragment is detached is dropped, so the adapter
				// is not touched for a page that is no longer shown.
				if (result != null && isAdded()) {
					ShejiShiShensu json = JsonParser.getParseBean(result, ShejiShiShensu.class);
					if (json.getStatus().equals("Y") && json.getData() != null) {
						adapter.setDatas(json.getData());
					} else {
						// Clearing on a failed status or missing data keeps rows from the previous
						// load from showing.
						adapter.getDatas().clear();
						adapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A network failure is only logged and leaves the previous rows in place.
				Log.e("666", "失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/** 申诉行: 最多显示三张图片, 没有的图片位隐藏 */
	class ShenSuAdapter extends AbsBaseAdapter<ShejiShiShensu.DataEntity> {

		public ShenSuAdapter(Context context) {
			super(context, R.layout.lljshensu_item);
		}

		@Override
		public void bindDatas(ViewHolder holder, final ShejiShiShensu.DataEntity data) {
			((TextView) holder.getView(R.id.shensu_time)).setText(data.getTime());
			((TextView) holder.getView(R.id.shensu_name)).setText(data.getName());
			((TextView) holder.getView(R.id.shensu_tel)).setText(data.getTel());
			((TextView) holder.getView(R.id.shensu_reason)).setText(data.getMiaoShu());
			((TextView) holder.getView(R.id.shensu_detail)).setText(data.getDetail());
			// The three image slots in fixed order; slot i shows the i-th id.
			ImageView[] imgs = {holder.<ImageView>getView(R.id.shensu_img1), holder.<ImageView>getView(R.id.shensu_img2),
					holder.<ImageView>getView(R.id.shensu_img3)};
			List<String> ids = data.getImageIds();
			// Each slot's visibility is set on every bind, in both directions, so a row never
			// keeps a state from earlier data. Two ids show slots 1 and 2 and hide slot 3, a null
			// list hides all three, and any ids after the third are not shown.
			for (int i = 0; i < 3; i++) {
				if (ids != null && i < ids.size()) {
					imgs[i].setVisibility(View.VISIBLE);
					GetImg.GetImg(ids.get(i), imgs[i]);
				} else {
					imgs[i].setVisibility(View.GONE);
				}
			}
			// The order button opens the same screen as tapping the row.
			holder.getView(R.id.shensu_order).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LookOrder(data.getDdId());
				}
			});
		}
	}
}

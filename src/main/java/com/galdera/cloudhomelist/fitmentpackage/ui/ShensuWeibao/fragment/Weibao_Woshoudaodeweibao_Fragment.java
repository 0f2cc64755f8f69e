/*
 * Loads the maintenance requests the signed-in user has received and shows them in a list, with
 * actions to view an order, enlarge images or move a request on. onCreateView inflates the layout,
 * finds the list and calls GetMessage, which posts the stored userid through xUtils, parses the
 * reply into Shensu, copies its entries into mList and builds a parallel Info list for a new
 * ShuiAdapter. Each row reads both lists at the same position, so they must keep the same order
 * and length. The row's action button opens a dialog whose confirm calls Commitmessage, and a
 * successful reply closes the dialog, may open the dialer, and fetches the list again.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseFragment;
import com.galdera.cloudhomelist.fitmentpackage.entity.Shensu;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda.ImageBDInfo;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda.ImageInfo;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda.ImageLoaders;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda.Info;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda.PreviewImage;
import com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.ui.WeibaoOrderDetailsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.ProgressCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Weibao_Woshoudaodeweibao_Fragment extends BaseFragment {

	public static final String TAG = Weibao_Woshoudaodeweibao_Fragment.class.getSimpleName();
	private Context mContext;
	/**
	 * Display items built from the last "Y" response, one per entry of mList at the same index; it
	 * is replaced, not cleared, on each fetch.
	 */
	private ArrayList<Info> data;
	ListView listview;

	/**
	 * Raw server entries; click handlers and mark checks in the adapter index into it by row
	 * position, so it is cleared and refilled together with data.
	 */
	private List<Shensu.DataEntity> mList = new ArrayList<Shensu.DataEntity>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.y_weibao_woshoudaodeweibao_fragment_layout_view, container, false);
		// Must be set before FindViewDate, because GetMessage reads the stored userid through this
		// context.
		mContext = getActivity();
		FindViewById(layout);
		// Only starts the request; the list is filled later in the network callback.
		FindViewDate();
		FindViewEvent();
		return layout;
	}

	private TextView contentTv;

	private void FindViewById(View layout) {

		listview = (ListView) layout.findViewById(R.id.Weibao_Woshoudaodeweibao_Fragment_ListView);
	}

	private void FindViewDate() {

		GetMessage();
	}

	/**
	 * Turns each image id into one ImageInfo in the same order, with the id appended to the image
	 * URL and a fixed 236 by 236 size; for example two ids give two entries, and an empty list
	 * gives an empty result.
	 */
	private ArrayList<ImageInfo> AddData(List<String> num, int type) {

		ArrayList<ImageInfo> data = new ArrayList<ImageInfo>();
		for (int i = 0; i < num.size(); i++) {
			ImageInfo info = new ImageInfo();
			info.url = "http://203.0.113.10/app-server/image.kl?method=get&imageid=" + num.get(i);
			info.width = 236F;
			info.height = 236F;
			data.add(info);
		}
		return data;
	}

	/**
	 * 事件
	 */
	private void FindViewEvent() {
	}

	private void GetMessage() {

		RequestParams params = new RequestParams("http://203.0.113.10/app-server/zhuangxiugongsi.kl?method=queryReceieveWeiBao");
		// The userid comes from shared preferences under the key "userid".
		params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));
		x.http().post(params, new ProgressCallback<String>() {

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
				// A null result changes nothing; status "Y" rebuilds the list, "N" hides it, and
				// any other status leaves the current list as it is.
				if (result != null) {
					Shensu json = JsonParser.getParseBean(result, Shensu.class);
					if (json.getStatus().equals("Y")) {
						listview.setVisibility(View.VISIBLE);
						// Clearing before addAll makes mList mirror the new response instead of
						// appending to entries from an earlier fetch.
						mList.clear();
						mList.addAll(json.getData());
						data = new ArrayList<Info>();
						for (int i = 0; i < mList.size(); i++) {
							Info item = new Info();
							// Reads the same response entries that were just copied into mList, so
							// item i of data matches mList.get(i).
							item.time = json.getData().get(i).getTime();
							item.username = json.getData().get(i).getName();
							item.tel = json.getData().get(i).getTel();
							item.reason = json.getData().get(i).getMiaoShu();
							item.content = json.getData().get(i).getDetail();
							item.data = AddData(json.getData().get(i).getImageIds(), 2);
							data.add(item);
						}
						// A new adapter is set on each successful fetch instead of notifying the
						// old one.
						ShuiAdapter adapter = new ShuiAdapter(getActivity(), data);
						listview.setAdapter(adapter);

					} else if (json.getStatus().equals("N")) {

						listview.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
				// On failure the list is hidden, while mList and the last adapter stay as they
				// were.
				listview.setVisibility(View.GONE);
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}
		});
	}

	Intent mIntent;

	/**
	 * Holds the most recently created dialog; Commitmessage's callback closes the dialog through
	 * this field.
	 */
	AlertDialog builder;

	class ShuiAdapter extends BaseAdapter {

		private Context context;
		private ArrayList<Info> data;
		private ImageBDInfo bdInfo;

		public ShuiAdapter(Context context, ArrayList<Info> data) {
			this.context = context;
			this.data = data;
			bdInfo = new ImageBDInfo();
		}

		public int getCount() {
			return data.size();
		}

		/**
		 * Returns the position itself, not the Info item.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			Info info = data.get(position);

			ViewHolder holder = null;
			// A holder is built only when a row is inflated and stored as its tag; recycled rows
			// reuse it, so every field below is rebound on each call.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.y_weibao_woshoudaodeweibao_adapter_item, null);
				holder.time = (TextView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_Time);
				holder.username = (TextView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_Name);
				holder.tel = (TextView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_Phone);
				holder.reason = (TextView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_Yuanyin);
				holder.content = (TextView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_Beizhu);
				holder.state = (TextView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_State);
				holder.gridview = (LinearLayout) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_layout);
				holder.mTextViewChakanOrder=(TextView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_ChakanOrder);
				holder.mTextViewLijichuli = (TextView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_TextView_Lijichuli);

				holder.imgview[0] = (ImageView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_ImgView_1);
				holder.imgview[1] = (ImageView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_ImgView_2);
				holder.imgview[2] = (ImageView) convertView.findViewById(R.id.Weibao_Woshoudaodeweibao_ImgView_3);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			//查看订单
			holder.mTextViewChakanOrder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mIntent=new Intent(mContext, WeibaoOrderDetailsActivity.class);
					
					mIntent.putExtra("id", mList.get(position).getDdId());
					mIntent.putExtra("type", mList.get(position).getType());
					
					startActivity(mIntent);
				}
			});

			holder.time.setText(info.time);
			holder.username.setText(info.username);
			holder.tel.setText(info.tel);
			holder.reason.setText(info.reason);
			holder.content.setText(info.content);
			// Reset first because a recycled row may still show images from another entry.
			holder.gridview.setVisibility(View.GONE);
			
			// Marks "0" and "1" show the action button with different labels, and mark "2" hides
			// it.
			if (mList.get(position).getMark().equals("0")) {
				holder.state.setText("等待处理");
				holder.mTextViewLijichuli.setVisibility(View.VISIBLE);
				holder.mTextViewLijichuli.setText("立即处理");
			}else if (mList.get(position).getMark().equals("1")) {
				holder.state.setText("正在处理");
				holder.mTextViewLijichuli.setVisibility(View.VISIBLE);
				holder.mTextViewLijichuli.setText("确认完成");
			}else if (mList.get(position).getMark().equals("2")) {
				holder.state.setText("处理完成");
				holder.mTextViewLijichuli.setVisibility(View.GONE);
			}

			// The image row is shown when an item has at least one image. Otherwise it stays
			// GONE from the reset above.
			if (info.data.size() > 0) {
				holder.gridview.setVisibility(View.VISIBLE);
				// Rows round up: 3 images give 1 row, 5 images give 1 plus a remainder, so 2 rows.
				int rows = info.data.size() / 3;
				int remainder = info.data.size() % 3;
				if (remainder > 0) {
					rows++;
				}
				WindowManager wm = getActivity().getWindowManager();
				Display display = wm.getDefaultDisplay();
				@SuppressWarnings("deprecation")
				int screenWidth = display.getWidth();
				// The available width, screen width minus 80dp and 2dp, is split into three
				// squares using integer division; for example a 1080px screen at density 3 gives
				// (1080 - 240 - 6) / 3 = 278px.
				float width = (screenWidth - dip2px(80) - dip2px(2)) / 3;

				holder.gridview.getLayoutParams().height = (int) (rows * width);
				// All three views are hidden first so a recycled row does not keep a thumbnail
				// from an entry with more images.
				for (int i = 0; i < 3; i++) {
					holder.imgview[i].setVisibility(View.GONE);
				}

				// At most three thumbnails are shown even if the entry has more ids; i is passed
				// on as the image to open first.
				for (int i = 0; i < info.data.size() && i < holder.imgview.length; i++) {

					ImageInfo imageInfo = info.data.get(i);
					holder.imgview[i].setVisibility(View.VISIBLE);
					holder.imgview[i].getLayoutParams().width = (int) width;
					holder.imgview[i].getLayoutParams().height = (int) width;
					ImageLoaders.setsendimg(imageInfo.url, holder.imgview[i]);
					holder.imgview[i].setOnClickListener(new GridOnclick(position, holder.imgview[i], i, holder.gridview));
				}
			}
			
			//立即处理
			holder.mTextViewLijichuli.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mList.get(position).getMark().equals("0")) {
						ShowDialog(mList.get(position).getTel(), mList.get(position).getWeiBaoId(), mList.get(position).getMark(), "0");
					}else if (mList.get(position).getMark().equals("1")) {
						ShowDialog(mList.get(position).getTel(), mList.get(position).getWeiBaoId(), mList.get(position).getMark(), "1");
					}
				}
			});
			
			return convertView;
		}

		public int dip2px(float dpValue) {
			// Adds 0.5 before the int cast to round to the nearest pixel; for example 2dp at
			// density 1.5 gives 3.0 + 0.5, so 3.
			final float scale = getResources().getDisplayMetrics().density;
			return (int) (dpValue * scale + 0.5f);
		}

		public int px2dip(float pxValue) {
			// Inverse of dip2px with the same rounding; for example 3px at density 1.5 gives 2.
			final float scale = getResources().getDisplayMetrics().density;
			return (int) (pxValue / scale + 0.5f);
		}

		public class ViewHolder {

			TextView time;
			TextView username;
			TextView tel;
			TextView reason;
			TextView content;
			TextView state;
			ImageView list_img;
			LinearLayout gridview;

			TextView mTextViewChakanOrder;
			TextView mTextViewLijichuli;
			
			ImageView[] imgview = new ImageView[3];
		}
		
		//弹框
		public void ShowDialog(final String tel,final String weiBaoId,final String mark,final String falge){
			// A new dialog is created on every call and replaces the one held in builder.
			builder = new AlertDialog.Builder(mContext).create();
			final View inflate = LayoutInflater.from(mContext).inflate(R.layout.y_yezhuxuqiu_dialog, null);
			//取消
			TextView mTextViewQuxiao = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Quxiao);
			//确定
			TextView mTextViewQueding = (TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Queding);
			TextView mTextViewContent=(TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content1);
			TextView mTextViewContent2=(TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content2);
			TextView mTextViewContent3=(TextView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_TextView_Content3);
			ImageView mImageView=(ImageView) inflate.findViewById(R.id.Yezhuxuqiu_Dialog_img_top);
			
			builder.setView(inflate); 
			
			// Only the second text view of the shared dialog layout is used here; the top image
			// and the other two texts stay hidden.
			mImageView.setVisibility(View.GONE);
			mTextViewContent.setVisibility(View.GONE);
			mTextViewContent2.setVisibility(View.VISIBLE);
			mTextViewContent3.setVisibility(View.GONE);
			
			// Flag "0" asks the user to call the owner; flag "1" asks to confirm completion.
			if (falge.equals("0")) {
				mTextViewContent2.setText("及时处理业主维保，可以增加接单率哦~快拨打电话联系业主吧！");
				mTextViewQuxiao.setText("取消");
				mTextViewQueding.setText("拨打电话");
			}else if (falge.equals("1")) {
				mTextViewContent2.setText("申诉处理完成，请等待业主撤销申诉，是否确认完成！");
				mTextViewQuxiao.setText("取消");
				mTextViewQueding.setText("确认");
			}
			
			// 取消按钮
			mTextViewQuxiao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					builder.cancel();
				}
			});
			//确定按钮
			mTextViewQueding.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Confirm does not close the dialog itself; it closes only after a successful
					// "Y" reply in Commitmessage, so on error or "N" it stays open.
					Commitmessage(tel, weiBaoId, mark, falge);
				}
			});
			
			
			builder.show();
		}

		class GridOnclick implements View.OnClickListener {

			private int index;
			private ImageView imageView;
			private LinearLayout gridLayout;
			private int row;

			/**
			 * index is the list position of the row; the value stored in row is the thumbnail's
			 * index within that row and is sent as the "index" extra.
			 */
			public GridOnclick(int index, ImageView imageView, int row, LinearLayout gridLayout) {
				this.index = index;
				this.imageView = imageView;
				this.gridLayout = gridLayout;
				this.row = row;
			}

			/**
			 * Computes the tapped image's on-screen position for the preview's zoom start.
			 * getChildAt counts from the first visible row, so the loop sums the heights of
			 * visible rows above the tapped one. The first child's top is negative
			 * when it is partly scrolled off.
			 */
			public void onClick(View v) {
				View c = listview.getChildAt(0);
				int top = c.getTop();
				View view;
				float height = 0;
				int firstVisiblePosition = listview.getFirstVisiblePosition();
				for (int i = 0; i < (index - firstVisiblePosition); i++) {
					view = listview.getChildAt(i);
					height += view.getHeight();
				}

				bdInfo.x = imageView.getLeft() + gridLayout.getLeft();
				// The y value adds the image's offset in the grid, the grid's offset in the row,
				// the summed heights of visible rows above, the first child's top and the list's
				// own top; for example with first visible position 2 and index 4, children 0 and 1
				// are summed.
				bdInfo.y = gridLayout.getTop() + imageView.getTop() + height + top + listview.getTop();
				bdInfo.width = imageView.getLayoutParams().width;
				bdInfo.height = imageView.getLayoutParams().height;
				Intent intent = new Intent(context, PreviewImage.class);
				// The full image list of the entry is sent, including any ids beyond the three
				// shown thumbnails.
				ArrayList<ImageInfo> info = data.get(index).data;
				Log.e("1", info.toString());
				intent.putExtra("data", info);
				intent.putExtra("bdinfo", bdInfo);
				intent.putExtra("index", row);
				intent.putExtra("type", 3);
				context.startActivity(intent);

			}

		}
	}

	/**
	 * Posts the entry's id, its current mark and the stored userid; the flag only decides what
	 * happens after a successful reply.
	 */
	private void Commitmessage(final String tel, String weiBaoId, String mark,final String falge) {
		
		RequestParams params = new RequestParams("http://203.0.113.10/app-server/user.kl?method=updateWeiBao");
		params.addQueryStringParameter("weibaoid", weiBaoId);
		params.addQueryStringParameter("mark", mark);
		params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userid"));

		x.http().post(params, new ProgressCallback<String>() {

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
					Shensu json = JsonParser.getParseBean(result, Shensu.class);
					if (json.getStatus().equals("Y")) {
						
						// Flag "0" closes the dialog and opens the dialer with the entry's number.
						// Both flags close the dialog and reload the list so the new mark state appears.
						if (falge.equals("0")) {
							
							builder.cancel();
							
							Intent intent = new Intent(Intent.ACTION_DIAL);
							Uri data = Uri.parse("tel:" + tel);
							intent.setData(data);
							// The dial intent starts only if some app can handle it, which avoids
							// an ActivityNotFoundException when none can.
							if (intent.resolveActivity(mContext.getPackageManager()) != null) {
								mContext.startActivity(intent);
							}
							// The list is fetched again after the dialer is launched so the row
							// shows the mark the server now returns.
							GetMessage();
						}else if (falge.equals("1")) {
							builder.cancel();
							GetMessage();
						}
						
						
					} else if (json.getStatus().equals("N")) {

					}
				}
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Failure is only logged; the dialog stays open and the list is not reloaded.
				Log.e("666", "失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}
		});
	}
}

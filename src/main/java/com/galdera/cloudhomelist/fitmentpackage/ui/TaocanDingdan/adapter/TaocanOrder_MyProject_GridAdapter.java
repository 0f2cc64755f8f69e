/*
 * Feeds a photo-picking grid with up to nine bitmaps plus a trailing add cell. mbmp holds the
 * bitmaps and mdrr holds one string per bitmap at the same index. A photo cell's delete button
 * removes that index from PhotoActivity.bitmap, mbmp and mdrr, recycles the bitmap and calls
 * gridviewInit, which sets this adapter on the grid again. gridviewInit needs the constructor that
 * takes the grid, because mgridview is otherwise null.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui.PhotoActivity;
import com.galdera.cloudhomelist.utils.DirectoryNoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class TaocanOrder_MyProject_GridAdapter extends BaseAdapter {
	TaocanOrder_MyProject_GridAdapter adapter;
	/**
	 * Starts at -1 and is set to 0 by gridviewInit; it is only stored and read back.
	 */
	private int selectedPosition = -1;
	Context mContext;
	private boolean shape;
	public List<Bitmap> mbmp = new ArrayList<Bitmap>();
	public List<String> mdrr = new ArrayList<String>();
	DirectoryNoScrollGridView mgridview;

	private LayoutInflater listContainer; // 视图容器

	public boolean isShape() {
		return shape;
	}

	public void setShape(boolean shape) {
		this.shape = shape;
	}

	public TaocanOrder_MyProject_GridAdapter(Context context) {
		mContext = context;
		listContainer = LayoutInflater.from(context);
	}

	public TaocanOrder_MyProject_GridAdapter(Context context,
			DirectoryNoScrollGridView mgridview) {
		mContext = context;
		listContainer = LayoutInflater.from(context);
		this.mgridview = mgridview;
	}

	public int getCount() {
		// Below nine bitmaps one extra cell is added for the add button: 3 bitmaps give 4 cells,
		// and 9 give 9 cells with no add cell.
		return (mbmp.size() < 9) ? mbmp.size() + 1 : mbmp.size();
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public class ViewHolder {
		public ImageView image;
		public Button bt;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// Captured for the delete listener, which removes the index this view was bound at.
		final int sign = position;
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = listContainer.inflate(
					R.layout.y_design_upload_1, null);
			holder.image = (ImageView) convertView.findViewById(R.id.y_img);
			holder.bt = (Button) convertView.findViewById(R.id.y_item_bt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 最后一格显示添加按钮
		if (position == mbmp.size()) {
			// The cell just past the last bitmap shows the add icon and hides the delete button.
			holder.image.setImageBitmap(BitmapFactory.decodeResource(
					mContext.getResources(), R.mipmap.y_add));
			holder.bt.setVisibility(View.GONE);
			if (position == 9) {
				holder.image.setVisibility(View.GONE);
			}
		} else {
			holder.image.setImageBitmap(mbmp.get(position));
			holder.bt.setVisibility(View.VISIBLE);
			holder.bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The same index is removed from all three lists so they stay aligned. recycle
					// frees the bitmap's pixels, so that bitmap must not be drawn afterwards.
					PhotoActivity.bitmap.remove(sign);
					mbmp.get(sign).recycle();
					mbmp.remove(sign);
					mdrr.remove(sign);
					gridviewInit();
				}
			});
		}
		return convertView;
	}

	/**
	 * 重新设置图片网格的适配器
	 */
	public void gridviewInit() {
		adapter = this;
		adapter.setSelectedPosition(0);
		// The grid is enabled while fewer than nine photos are present and disabled once there are
		// nine.
		if (mbmp.size() < 9) {
			int size = mbmp.size() + 1;
			mgridview.setEnabled(true);
		} else {
			int size = mbmp.size();
			mgridview.setEnabled(false);
		}
		ViewGroup.LayoutParams layoutParams = mgridview.getLayoutParams();
		mgridview.setNumColumns(3);
		// Setting the adapter again makes the grid rebuild its cells from the shortened lists.
		mgridview.setAdapter(adapter);
	}

}

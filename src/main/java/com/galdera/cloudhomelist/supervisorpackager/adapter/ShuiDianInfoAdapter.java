/*
 * Flattens the image ids of all reports into one sequence and shows one image per cell, loaded by
 * xUtils from Path.photoUrl. The list is held by reference. getCount, getItem and getView each
 * flatten it again, with no cache.
 */
package com.galdera.cloudhomelist.supervisorpackager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Bean.ShuiDianEntry;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 巡视报告的图片网格：依次显示各条报告的全部图片，一格一张。
 * It reads the list it was given at each getCount, so entries added later show after
 * notifyDataSetChanged.
 */
public class ShuiDianInfoAdapter extends BaseAdapter {

	private final ArrayList<ShuiDianEntry> list;
	private final Context context;

	public ShuiDianInfoAdapter(ArrayList<ShuiDianEntry> list, Context context) {
		this.list = list;
		this.context = context;
	}

	/** 全部报告的图片id */
	private List<String> images() {
		// Built fresh on each call, so the cost grows with the total image count; reports with 2,
		// null and 3 images give 5 ids, in report order.
		List<String> images = new ArrayList<>();
		for (ShuiDianEntry entry : list) {
			// A report with no image list is skipped rather than failing.
			if (entry.getImages() != null) {
				images.addAll(entry.getImages());
			}
		}
		return images;
	}

	@Override
	public int getCount() {
		return images().size();
	}

	@Override
	public Object getItem(int position) {
		return images().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift whenever the reports change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A cell is inflated only when no view is passed in for reuse; the ImageView is looked up
		// again each time.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.lyj_shuidian_item, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.iv);
		x.image().bind(image, Path.photoUrl(images().get(position)));
		return convertView;
	}
}

/*
 * Collects floor-plan images for a quote. The add button opens PhotoPicker from this fragment, and
 * onActivityResult uploads the chosen picture. Each returned id is wrapped in a
 * ShejiMyProjectMessage, appended to mList and pushed into the grid. The host activity reads the
 * ids back through getImageIds when it submits.
 */
package com.galdera.cloudhomelist.designpackage.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.designpackage.adpater.PingmianGridViewAdapter;
import com.galdera.cloudhomelist.designpackage.model.ShejiMyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.overwrite.GridViewForScrollView;
import com.galdera.cloudhomelist.fitmentpackage.utils.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写报价的平面图页: 拍照或从相册选平面图, 每选一张就上传并显示在网格里;
 * getImageIds() 给出已上传平面图的 imageid, 用 ";" 连接, 报价时作为 pingmiantu 提交。
 */
public class PingMianTuFragment extends Fragment {

	View view;
	GridViewForScrollView gridView;
	TextView add;
	PingmianGridViewAdapter adapter;
	/**
	 * Created with the fragment rather than with its view, so getImageIds works even before
	 * onViewCreated and the uploads survive when the view is rebuilt.
	 */
	List<ShejiMyProjectMessage> mList = new ArrayList<ShejiMyProjectMessage>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lljmyproject_pingmiantu, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		gridView = (GridViewForScrollView) view.findViewById(R.id.pingmiantu_gridview);
		add = (TextView) view.findViewById(R.id.pingmiantu_add);
		adapter = new PingmianGridViewAdapter(getActivity());
		// Fills a rebuilt view with the plans that were uploaded earlier.
		adapter.addDatas(mList);
		gridView.setAdapter(adapter);
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fragment itself is passed, and the result is handled in its onActivityResult
				// below.
				PhotoPicker.show(PingMianTuFragment.this);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a non-null bitmap is uploaded; any other result is ignored.
		Bitmap bitmap = PhotoPicker.getBitmap(getActivity(), requestCode, resultCode, data);
		if (bitmap != null) {
			PhotoPicker.upload(getActivity(), HttpUrl.UPLODIMG, bitmap, new PhotoPicker.OnUploaded() {
				@Override
				public void onUploaded(String imageid) {
					ShejiMyProjectMessage plan = new ShejiMyProjectMessage();
					plan.setImageid(imageid);
					mList.add(plan);
					adapter.setDatas(mList);
				}
			});
		}
	}

	/** 已上传平面图的 imageid, 用 ";" 连接 */
	public String getImageIds() {
		List<String> ids = new ArrayList<String>();
		for (ShejiMyProjectMessage plan : mList) {
			ids.add(plan.getImageid());
		}
		// With no plans this gives an empty string, which the quote screen treats as none; ids x
		// and y give "x;y".
		return TextUtils.join(";", ids);
	}
}

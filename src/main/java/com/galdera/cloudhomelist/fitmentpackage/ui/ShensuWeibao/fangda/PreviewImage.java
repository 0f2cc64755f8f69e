/*
 * Full-screen pager over a list of ImageInfo items read from the intent. onCreate calls init,
 * which finds the views, then fills data, installs an adapter that builds one ImageView per page
 * and moves to the start page. The index label is refreshed on every page change, and once more by
 * hand, because no page-change callback fires when the start page is already the current one, as
 * with index 0.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.ShensuWeibao.fangda;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

import java.util.ArrayList;

/**
 * 申诉/维保图片放大: 全屏翻页显示一行的全部图片 (extra "data"), 从点中的第 "index" 张开始,
 * 显示"第几张/共几张"; 点图片退出。
 */
public class PreviewImage extends Activity {

	ViewPager mViewPager;
	TextView mTextViewIndex;
	/**
	 * Created empty and only appended to, so a missing "data" extra gives zero pages rather than a
	 * null list.
	 */
	ArrayList<ImageInfo> data = new ArrayList<ImageInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_preview_image);
		init();
	}

	private void init() {
		FindViewById();
		FindViewDate();
	}

	private void FindViewById() {
		mViewPager = (ViewPager) findViewById(R.id.PreviewImage_ViewPager);
		mTextViewIndex = (TextView) findViewById(R.id.PreviewImage_TextView_Index);
	}

	private void FindViewDate() {
		ArrayList<ImageInfo> list = (ArrayList<ImageInfo>) getIntent().getSerializableExtra("data");
		if (list != null) {
			data.addAll(list);
		}
		int index = getIntent().getIntExtra("index", 0);
		// An out-of-range index falls back to the first image: with 3 images, both 3 and -1 open
		// image 1.
		if (index < 0 || index >= data.size()) {
			index = 0;
		}
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return data.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(PreviewImage.this);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Each page starts its own load; the shared options cache images, so paging back
				// can reuse an image already loaded.
				ImageLoaders.setsendimg(data.get(position).url, imageView);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Pages the pager drops are removed from the container, so by default no more than
				// three ImageViews exist at once.
				container.removeView((View) object);
			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				ShowIndex(position);
			}
		});
		mViewPager.setCurrentItem(index);
		ShowIndex(index);
	}

	private void ShowIndex(int position) {
		// position counts from 0, so the second of five images reads "2/5".
		mTextViewIndex.setText((position + 1) + "/" + data.size());
	}
}

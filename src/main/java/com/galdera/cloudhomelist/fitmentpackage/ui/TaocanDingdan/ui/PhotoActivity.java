/*
 * Pager viewer that reads its pages straight from the static bitmap list rather than from the
 * intent, so what it shows depends on the upload screens having filled that list. The list is
 * shared across the whole process, and any screen that clears it also empties this viewer's
 * source. The left layout only finishes the activity.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdera.cloudhomelist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片: bitmap 存放当前上传页面选中的全部图片 (上传页面打开时清空, 每选一张加入一张,
 * TaocanOrder_MyProject_GridAdapter 删除一张时移除一张)。作为页面时全屏翻页查看这些图片,
 * 从 extra "ID" 指定的那张开始。
 */
public class PhotoActivity extends Activity {
	/**
	 * The adapter reads this list live; if it changes while the pager is showing and
	 * notifyDataSetChanged is not called, the page count no longer matches the list.
	 */
	public static List<Bitmap> bitmap = new ArrayList<Bitmap>();

	LinearLayout mLinearLayoutLeft;
	ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_photo);
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.Photo_Layout_Left);
		mViewPager = (ViewPager) findViewById(R.id.Photo_ViewPager);
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return bitmap.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(PhotoActivity.this);
				imageView.setImageBitmap(bitmap.get(position));
				container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// ID is a grid position. ViewPager clamps a value past the last page, so an out-of-range
		// ID shows the last image.
		mViewPager.setCurrentItem(getIntent().getIntExtra("ID", 0));
	}
}

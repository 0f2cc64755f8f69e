/*
 * Displays one diary entry that arrives in the launching Intent: name, time, text, avatar and a
 * list of images. The "Flag" extra selects the payload type under "data": "0" means
 * SheJishiRizhiDetails.DataEntity and "1" means Diary.DataEntity.MyLogEntity. onCreate must call
 * init, then addDatas, then setAdapter, because addDatas sets Flag and the entry field that
 * setAdapter reads. Each time the screen opens, baocun writes the launcher icon to a file named
 * "mmm". The share button then hands FileUtils.SDPATH + "mmm.png" to ShowShare.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.adpater.MyDiaryitemAdapter;
import com.galdera.cloudhomelist.designpackage.adpater.ShejiMyDiaryDetaislAdapter;
import com.galdera.cloudhomelist.designpackage.model.Diary;
import com.galdera.cloudhomelist.designpackage.model.SheJishiRizhiDetails;
import com.galdera.cloudhomelist.designpackage.util.GetImg;
import com.galdera.cloudhomelist.utils.FileUtils;
import com.galdera.cloudhomelist.utils.MyListView;
import com.galdera.cloudhomelist.utils.ShowShare;

import java.io.ByteArrayOutputStream;

public class MyDiaryDetailActivity extends BaseActivity implements
		View.OnClickListener {

	ImageView back;
	MyListView diaryLv;
	TextView mTextViewName;
	TextView mTextViewTime;
	TextView mTextViewContent;
	ImageView mImageViewTouxiang;
	MyDiaryitemAdapter adapter;
	RelativeLayout mRelativeLayoutFenxiang;
	/**
	 * Only one of entity or data is filled, depending on Flag; the other stays null.
	 */
	SheJishiRizhiDetails.DataEntity entity = null;
	/**
	 * Replaced in addDatas by the "Flag" extra; if the extra is absent, getStringExtra returns
	 * null and the equals calls there throw.
	 */
	String Flag = "";
	Diary.DataEntity.MyLogEntity data = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llj_mydiary_detail);
		// init has to come first because addDatas writes into the text and image views it finds.
		init();
		addDatas();
		setAdapter();
	}

	private void init() {
		back = (ImageView) findViewById(R.id.diary_back);
		back.setOnClickListener(this);
		diaryLv = (MyListView) findViewById(R.id.diaryLv);
		mTextViewName = (TextView) findViewById(R.id.MyDiaryDetials_TextView_Name);
		mTextViewTime = (TextView) findViewById(R.id.MyDiaryDetials_TextView_Time);
		mTextViewContent = (TextView) findViewById(R.id.MyDiaryDetials_TextView_Content);
		mImageViewTouxiang = (ImageView) findViewById(R.id.MyDiaryDetials_TextView_Touxiang);
		mRelativeLayoutFenxiang = (RelativeLayout) findViewById(R.id.MyDiaryDetials_Layout_Fenxiang);
		mRelativeLayoutFenxiang.setOnClickListener(this);
	}

	// Saves the launcher icon as "mmm" so it can be attached when sharing
	public void baocun() {
		Bitmap bmp;
		// The icon is encoded to PNG bytes and then decoded again, so FileUtils.saveBitmap
		// receives the decoded copy rather than the original bitmap.
		bmp = BitmapFactory.decodeResource(
				this.getResources(), R.mipmap.ic_launcher);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bytes = baos.toByteArray();
		FileUtils.saveBitmap(
				BitmapFactory.decodeByteArray(bytes, 0, bytes.length), "mmm");
	}

	private void addDatas() {
		Flag = getIntent().getStringExtra("Flag");
		// A Flag other than "0" or "1" leaves every field at its layout default, but baocun still
		// runs below.
		if (Flag.equals("0")) {
			entity = (SheJishiRizhiDetails.DataEntity) getIntent()
					.getSerializableExtra("data");
			mTextViewName.setText(entity.getName());
			mTextViewTime.setText(entity.getTime());
			mTextViewContent.setText(entity.getLog());
			GetImg.GetImg(entity.getPhotoId(), mImageViewTouxiang);
		}else if (Flag.equals("1")) {
			data = (Diary.DataEntity.MyLogEntity) getIntent().getSerializableExtra("data");
			mTextViewName.setText(data.getName());
			mTextViewTime.setText(data.getTime());
			mTextViewContent.setText(data.getLog());
			GetImg.GetImg(data.getPhotoId(), mImageViewTouxiang);
		}
		// Runs for every flag, so the share file is written before the user can tap the share
		// button.
		baocun();
	}

	private void setAdapter() {
		// Each flag uses its own adapter class, because the two payload types expose their image
		// lists through different classes; any other flag sets no adapter.
		if (Flag.equals("0")) {
			adapter = new MyDiaryitemAdapter(getApplicationContext());
			adapter.setList(entity.getImages());
			diaryLv.setAdapter(adapter);
		}else if (Flag.equals("1")) {
			ShejiMyDiaryDetaislAdapter adap=new ShejiMyDiaryDetaislAdapter(this);
			adap.addDatas(data.getImages());
			diaryLv.setAdapter(adap);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.diary_back:
			finish();
			break;
		case R.id.MyDiaryDetials_Layout_Fenxiang:
			// The path must match the name that baocun saved under, inside the FileUtils.SDPATH
			// folder.
			ShowShare.ShowShare(this, FileUtils.SDPATH + "mmm.png");
			break;
		}
	}
}

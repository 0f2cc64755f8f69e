/*
 * Shows one log entry in detail, using values passed in the starting intent: the log text, the
 * author's name, photo and time, and a list of images. onCreate finds the views, attaches the back
 * and share listeners, and then fills everything from the extras. No request is made for the text
 * fields.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.supervisorpackager.adapter.ImageAdapter;
import com.galdera.cloudhomelist.utils.MySelfListView;

import org.xutils.x;

public class WriteInfoActivity extends Activity implements
		View.OnClickListener {
	private ImageView back;
	private ImageView img;
	private ImageView share;
	private TextView name;
	private TextView time;
	private TextView content;
	private MySelfListView listview;
	private ImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_writeinfo);
		initview();
		setListener();
		initData();
	}

	/**
	 * Reads the extras "image", "photo", "name", "time" and "log", which are the keys
	 * WriteActivity puts. A missing extra comes back as null.
	 */
	private void initData() {
		adapter=new ImageAdapter(this);
		// The image strings go to an ImageAdapter, which fills the embedded list.
		adapter.addDatas(getIntent().getStringArrayListExtra("image"));
		listview.setAdapter(adapter);
		// The "photo" extra is turned into a full URL by Path.photoUrl before xUtils loads it into
		// the avatar view.
		x.image().bind(img, Path.photoUrl(getIntent().getStringExtra("photo")));
		name.setText(getIntent().getStringExtra("name"));
		time.setText(getIntent().getStringExtra("time"));
		content.setText(getIntent().getStringExtra("log"));
	}

	private void setListener() {
		back.setOnClickListener(this);
		share.setOnClickListener(this);
	}

	private void initview() {
		back= (ImageView) findViewById(R.id.writeinfo_back);
		img= (ImageView) findViewById(R.id.writeinfo_img);
		share = (ImageView) findViewById(R.id.writeinfo_share);
		name= (TextView) findViewById(R.id.writeinfo_name);
		time= (TextView) findViewById(R.id.writeinfo_time);
		content= (TextView) findViewById(R.id.writeinfo_content);
		listview= (MySelfListView) findViewById(R.id.writeinfo_listview);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.writeinfo_back:
				finish();
				break;
			case R.id.writeinfo_share:
				// The share button only shows a fixed toast text.
				Toast.makeText(this,"555",Toast.LENGTH_LONG).show();
				break;
		}
	}
}

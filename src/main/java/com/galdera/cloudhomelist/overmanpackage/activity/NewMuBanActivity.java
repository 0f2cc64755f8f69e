/*
 * Builds a quote template: the user adds named sub-entries through a dialog, then names the
 * template in a second dialog and posts it to the server. Entries go into the list adapter one at
 * a time, and the adapter's contents become the template's sub-entries at save time. A status "Y"
 * reply closes the screen; any other status shows the server's message.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.NewMuBanAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.BaoJiaMuBan;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;

public class NewMuBanActivity extends Activity implements View.OnClickListener {

	private ImageView back,add;
	private Button okBtn;
	private ListView listview;
	/**
	 * Holds the name most recently entered in the add dialog, for setData to read.
	 */
	private String erjiName="";
	/**
	 * A reused one-element buffer handed to the adapter by setData.
	 */
	ArrayList<BaoJiaMuBan.ErjiEntity> data=new ArrayList<>();
	private BaoJiaMuBan.ErjiEntity info;
	private NewMuBanAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_newmuban);
		initview();
		setListener();
		initData();
	}

	private void initData() {
		adapter=new NewMuBanAdapter(this);
		listview.setAdapter(adapter);
	}

	private void setListener() {
		back.setOnClickListener(this);
		add.setOnClickListener(this);
		okBtn.setOnClickListener(this);
	}

	private void initview() {
		back=(ImageView) findViewById(R.id.newmuban_back);
		okBtn=(Button) findViewById(R.id.newmuban_ok);
		add=(ImageView) findViewById(R.id.newmuban_add);
		listview=(ListView) findViewById(R.id.newmuban_listview);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.newmuban_back:
			finish();
			break;
		// The add dialog saves nothing while its text is exactly empty and shows a toast instead.
		// Otherwise it stores the text, adds the entry and closes.
		case R.id.newmuban_add:
			AlertDialog.Builder myBuilder=new AlertDialog.Builder(NewMuBanActivity.this);
			View view = getLayoutInflater().inflate(
					R.layout.lyj_activity_muban_dialog, null);
			Button no=(Button) view.findViewById(R.id.muban_no);
			Button yes=(Button) view.findViewById(R.id.muban_yes);
			final EditText title=(EditText) view.findViewById(R.id.muban_title);
			myBuilder.setView(view);
			final AlertDialog create = myBuilder.create();
			create.show();
			yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (title.getText().toString().equals("")) {
						Toast.makeText(NewMuBanActivity.this, "内容不能为空",
								Toast.LENGTH_LONG).show();
					}else {
						erjiName=title.getText().toString();
						setData();
						create.dismiss();
					}
				}
			});
			no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					create.dismiss();
				}
			});
			break;
		// The confirm dialog passes its text to save as typed and closes at once, before the
		// server replies.
		case R.id.newmuban_ok:
			AlertDialog.Builder myBuilder1=new AlertDialog.Builder(NewMuBanActivity.this);
			View view1 = getLayoutInflater().inflate(
					R.layout.lyj_activity_muban_dialog3, null);
			Button no1=(Button) view1.findViewById(R.id.muban_no);
			Button yes1=(Button) view1.findViewById(R.id.muban_yes);
			final EditText title1=(EditText) view1.findViewById(R.id.muban_title);
			myBuilder1.setView(view1);
			final AlertDialog create1 = myBuilder1.create();
			create1.show();
			yes1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					save(title1.getText().toString());
					create1.dismiss();
				}
			});
			no1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					create1.dismiss();
				}
			});
			break;
		default:
			break;
		}
		
	}

	// 保存模版: insertGzmb, muban = BaoJiaMuBan
	private void save(String name) {
		// The sub-entries come from adapter.getDatas() at the moment of saving. The whole template
		// is sent as one JSON string built by Gson.
		BaoJiaMuBan muban = new BaoJiaMuBan();
		muban.setUserid(SharedUtil.getString(this, "userid"));
		muban.setName(name);
		muban.setErji(adapter.getDatas());
		RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=insertGzmb");
		params.addParameter("muban", new Gson().toJson(muban));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The reply is read as a JSON object; its "status" and, on failure, its "message"
				// fields are read as strings.
				JsonObject json = JsonParser.parseString(result).getAsJsonObject();
				if ("Y".equals(json.get("status").getAsString())) {
					Toast.makeText(NewMuBanActivity.this, "模板保存成功", Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(NewMuBanActivity.this, json.get("message").getAsString(), Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(NewMuBanActivity.this, "模板保存失败", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * The buffer is cleared first, so each call hands the adapter a list of exactly one new entry
	 * named with erjiName.
	 */
	private void setData() {
		data.clear();
		info=new BaoJiaMuBan.ErjiEntity();
		info.setName(erjiName);
		data.add(info);
		adapter.addDatas(data);
	}
}

/*
 * Lists owner appointments and lets the user switch appointment taking on or off. initData fetches
 * the list with the user id as a query parameter, and getJson turns each "data" element into a
 * YeZhu. The same list goes to the adapter and is kept in arrayList for row clicks. Tapping a row
 * opens DingDanActivity with that row's fields and stores its jianliId. The button opens a dialog
 * worded by isTure; confirming flips isTure and sends open ("1") or close ("0") through
 * Path.kaiguan. Failed requests restore isTure. It starts as true on every creation and is never
 * read from the server.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.util.SharedUtil;
import com.galdera.cloudhomelist.supervisorpackager.Bean.YeZhu;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.supervisorpackager.adapter.UserAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 业主预约列表
 */
public class UserActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ImageView back;
	private Button btn;
	private ListView listview;
	private UserAdapter adapter;
	// 一个用户类的集合
	private ArrayList<YeZhu> arrayList;
	// 预约是否处于开启状态
	private Boolean isTure = true;
	private SharedPreferences.Editor edit;
	private SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_user);

		initview();
		setListener();
		initData();
		// The editor is opened after initData, which only starts the request; onItemClick is the
		// only place that uses it.
		sharedPreferences = getSharedPreferences("name", MODE_PRIVATE);
		edit = sharedPreferences.edit();
	}

	private void initData() {
		// No further request follows this one, so the list holds only what this single response
		// returns.
		RequestParams params = new RequestParams(Path.userUrl(0, 10));
		params.addQueryStringParameter("userId", SharedUtil.getString(getApplicationContext(), "userid"));
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(UserActivity.this, "下载失败", Toast.LENGTH_LONG)
						.show();

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				getJson(result);
			}
		});
		adapter = new UserAdapter(this);
		listview.setAdapter(adapter);
	}

	private void getJson(String result) {
		// A new list is built on each call, and the status field is not checked. A reply without a
		// "data" array throws, is logged, and leaves arrayList empty and the adapter unchanged, so
		// there are no rows to click.
		arrayList = new ArrayList<YeZhu>();
		try {
			JSONObject object = new JSONObject(result);
			JSONArray jsonArray = object.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				// optString turns a missing key into "", so a YeZhu field is never null just
				// because the server left a key out.
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String type = jsonObject.optString("type");// 类型
				String fangwu = jsonObject.optString("fangWuType");// 房屋
				String zhuangxiu = jsonObject.optString("zhuangXiuFengGe");// 风格
				String mianji = jsonObject.optString("mianJi");// 面积
				String jianliId = jsonObject.optString("jianliId");// 简历id
				String userId = jsonObject.optString("userId");// 用户id
				String time = jsonObject.optString("time");// 时间
				String mark = jsonObject.optString("mark");// 备注
				String dizhi = jsonObject.optString("diZhi");// 地址
				String jiage = jsonObject.optString("jiaGe");// 价格
				String name = jsonObject.optString("name");
				String xiangXiDiZhi = jsonObject.optString("xiangXiDiZhi");
				String mobile = jsonObject.optString("mobile");
				YeZhu yeZhu = new YeZhu();
				yeZhu.setDizhi(dizhi);
				yeZhu.setType(type);
				yeZhu.setTime(time);
				yeZhu.setFangwu(fangwu);
				yeZhu.setZhangxiu(zhuangxiu);
				yeZhu.setMianji(mianji);
				yeZhu.setJianliId(jianliId);
				yeZhu.setJige(jiage);
				yeZhu.setUserId(userId);
				yeZhu.setMark(mark);
				yeZhu.setName(name);
				yeZhu.setXiangxi(xiangXiDiZhi);
				yeZhu.setPhone(mobile);
				// "beizhu" is read separately from "mark", and both are passed on to the order
				// screen.
				yeZhu.setBeizhu(jsonObject.optString("beizhu"));
				arrayList.add(yeZhu);
			}
			adapter.addDatas(arrayList);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void setListener() {
		back.setOnClickListener(this);
		btn.setOnClickListener(this);
		listview.setOnItemClickListener(this);
	}

	private void initview() {
		back = (ImageView) findViewById(R.id.user_back);
		btn = (Button) findViewById(R.id.user_btn);
		listview = (ListView) findViewById(R.id.user_listview);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_back:
			finish();
			break;
		case R.id.user_btn:
			AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
			View view = getLayoutInflater().inflate(
					R.layout.lyj_activity_setting_dialog, null);
			Button no = (Button) view.findViewById(R.id.close);
			TextView content = (TextView) view.findViewById(R.id.textView);
			Button yes = (Button) view.findViewById(R.id.ok);
			myBuilder.setView(view);
			;
			final AlertDialog create = myBuilder.create();
			create.show();
			// The wording follows isTure at the moment the dialog opens: true offers to close
			// appointments, false offers to open them.
			if (isTure) {
				content.setText("提示：如果您关闭预约，将无法接到预约订单!");
				yes.setText("确定关闭");
				no.setText("取消关闭");
			} else {
				content.setText("提示:如果您开启预约，可以接单!");
				yes.setText("确定开启");
				no.setText("取消开启");
			}
			yes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// isTure is flipped before the request is sent. A failed request shows a toast
					// and changes it back.
					if (isTure) {
						isTure = false;
						create.dismiss();
						setDataClose();
					} else {
						isTure = true;
						create.dismiss();
						setDataOpen();
					}
				}
			});
			// Both branches only dismiss the dialog. isTure and the server-side setting are left
			// as they were.
			no.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (isTure) {
						
						create.dismiss();
					} else {
						create.dismiss();
					}
				}
			});

			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, DingDanActivity.class);
		// Positions index arrayList, the same list the adapter was given, so a row and its data
		// match. The extra keys differ from the getters: "leixing" carries the type, "money" the
		// price, "dizhi" the address and "dizzhi" the detailed address.
		intent.putExtra("time", arrayList.get(position).getTime());
		intent.putExtra("leixing", arrayList.get(position).getType());
		intent.putExtra("fangwu", arrayList.get(position).getFangwu());
		intent.putExtra("mianji", arrayList.get(position).getMianji());
		intent.putExtra("dizhi", arrayList.get(position).getDizhi());
		intent.putExtra("beizhu", arrayList.get(position).getBeizhu());
		intent.putExtra("money", arrayList.get(position).getJige());
		intent.putExtra("mark", arrayList.get(position).getMark());
		intent.putExtra("name", arrayList.get(position).getName());
		intent.putExtra("phone", arrayList.get(position).getPhone());
		intent.putExtra("dizzhi", arrayList.get(position).getXiangxi());
		intent.putExtra("jianliid", arrayList.get(position).getJianliId());
		// Besides the extra, the jianliId is also saved under "jianliid" through SharedUtil.
		SharedUtil
				.putString(getApplicationContext(), "jianliid", arrayList.get(position).getJianliId());
		edit.commit();
		startActivity(intent);
	}

	private void setDataOpen() {
		// "1" asks the server to open appointments; setDataClose sends "0".
		RequestParams requestParams = new RequestParams(
				Path.kaiguan(
						SharedUtil.getString(getApplicationContext(), "userid"),
						"1"));
		x.http().get(requestParams, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// On a network failure, isTure goes back to false, the value it had before the
				// tap.
				isTure = false;
				Toast.makeText(UserActivity.this, String.valueOf(ex.getMessage()),
						Toast.LENGTH_LONG).show();

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String status = jsonObject.optString("status");
					String message = jsonObject.optString("message");
					// A reply whose status is not "Y" also restores isTure. A reply that cannot be
					// parsed is only logged and leaves isTure flipped.
					if (!status.equals("Y")) {
						isTure = false;
						Toast.makeText(UserActivity.this, message,
								Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});

	}

	private void setDataClose() {

		RequestParams requestParams = new RequestParams(Path.kaiguan(
				SharedUtil.getString(getApplicationContext(), "userid"), "0"));
		x.http().get(requestParams, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Mirrors setDataOpen: a failed close request sets isTure back to true.
				isTure = true;
				Toast.makeText(UserActivity.this, String.valueOf(ex.getMessage()),
						Toast.LENGTH_LONG).show();

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String status = jsonObject.optString("status");
					String message = jsonObject.optString("message");
					// A status other than "Y" restores true and shows the server's message. An
					// unparseable reply leaves isTure false.
					if (!status.equals("Y")) {
						isTure = true;
						Toast.makeText(UserActivity.this, message,
								Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});

	}
}

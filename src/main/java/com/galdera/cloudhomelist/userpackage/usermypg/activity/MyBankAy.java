/*
 * Lists the user's bound bank cards fetched from the server, and in pick mode hands the tapped
 * card back to the caller. bankShow loads the list on create and again on every restart, so cards
 * added in the add-card screen appear on return. The item click listener reads the list field at
 * tap time, so it sees the most recently loaded cards. A static field holds the live instance
 * while it exists.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.usermypg.adaper.MyBankAdapter;
import com.galdera.cloudhomelist.userpackage.usermypg.model.BankCardModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/** 当前银行卡	 **/
@ContentView(R.layout.lc_ac_my_bank_card)
public class MyBankAy extends BaseActivity {
	@ViewInject(R.id.lv_bank_card)
	private ListView lv_bank_card;  //当前银行卡列表
	
	private Context mContext;
	private MyBankAdapter adapter = null;
	private List<BankCardModel.DataBean> list = new ArrayList<BankCardModel.DataBean>();
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this screen, so
	 * destroying an older instance does not clear a newer one.
	 */
	public static MyBankAy instance;
	/**
	 * Replaced by the intent extra in initEvent. When the extra is absent this becomes null,
	 * "2".equals(null) is false, and taps then do nothing.
	 */
	private String chooseBank = "";		//为"2"时点击条目返回所选银行卡

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		instance = this;
		bankShow();
		initEvent();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		bankShow();		//新增银行卡后刷新
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}
	
	@Event(value = { R.id.ib_return, R.id.iv_add_bank_card }, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_return:
			finish();
			break;
		case R.id.iv_add_bank_card:
			startActivity(new Intent(this, AddBankCardAy.class));		//跳转到新增银行卡名
			break;
		}
	}
	
	private void initEvent(){
		chooseBank = getIntent().getStringExtra("chooseBank");
		
		lv_bank_card.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		
			/**选择模式下返回所点击的银行卡**/
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// In pick mode, the tapped card's account name and number go back with result code
				// 15, so the caller must check for that code.
				if("2".equals(chooseBank)){
					Intent intent = new Intent();
					intent.putExtra("bankName", list.get(position).getAccountname());
					intent.putExtra("bankNum", list.get(position).getAccountno());
					((Activity)mContext).setResult(15,intent);
					finish();
				}
			}
		});
	}
	
	/**加载所有已绑定银行卡**/
	private void bankShow(){
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=queryAccountCard");
		// The user id saved in SharedUtil under "userId" is sent as a query string parameter.
		params.addQueryStringParameter("userid",SharedUtil.getString(mContext, "userId"));
		x.http().post(params, new Callback.CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				if(result!=null){
					try {
						JSONObject jsonObject = new JSONObject(result);
						String status = jsonObject.getString("status");
						// Only status "Y" is parsed with Gson. A fresh adapter is built each time,
						// so a reload replaces the shown cards rather than appending to them. Any
						// other status shows the server's message field in a toast.
						if("Y".equals(status)){
							BankCardModel model = new Gson().fromJson(result, BankCardModel.class);
							list = model.getData();
							adapter =  new MyBankAdapter(mContext);
							adapter.setDatas(list);
							lv_bank_card.setAdapter(adapter);
							
						}else{
							String resultStr = jsonObject.getString("message");
							Toast.makeText(mContext, "" + resultStr, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			public void onFinished() {
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(mContext, "加载银行卡失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
				
			}
		});
	}
	
}

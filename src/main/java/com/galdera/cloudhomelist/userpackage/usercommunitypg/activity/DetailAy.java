/*
 * Shows one community post with its pictures and comments, and handles report, reply, like and
 * share clicks. The header text comes from intent extras. The pictures come from re-fetching the
 * whole post list and taking the entry at the "position" extra. Comments load for the post id
 * stored in SharedUtil under "sqid". Every server call is an asynchronous xUtils post whose
 * callback updates the views. Liking and sharing each set the liulan, dianzan and fenxaing flags
 * and then send them to the server through addOne.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.overwrite.ChongXieScrollView;
import com.galdera.cloudhomelist.userpackage.overwrite.CircleImageView;
import com.galdera.cloudhomelist.userpackage.overwrite.ListViewForScrollView;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.adaper.PingLunAdapter;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.PingLunListModel;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.SheQuFirstModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;
import com.galdera.cloudhomelist.userpackage.utils.WindowsUtils;
import com.galdera.cloudhomelist.utils.FileUtils;
import com.galdera.cloudhomelist.utils.ShowShare;

import java.io.ByteArrayOutputStream;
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

@ContentView(R.layout.lc_ac_community_detail)
public class DetailAy extends BaseActivity implements PingLunAdapter.PLCallBack{

	private Context mContext;
	private ListViewForScrollView lv_ping_lun;
	private ChongXieScrollView sv_community_detal;
	@ViewInject(R.id.ll_dian_zhan)
	private LinearLayout ll_dian_zhan;
	/**
	 * Loaded in initView and played on the like button after the server accepts a like.
	 */
	private Animation animation;

	private PingLunAdapter adapter = null;
	/**
	 * Replaced by each successful comment response. onFinished checks its size.
	 */
	private List<PingLunListModel.DataBean> list = new ArrayList<PingLunListModel.DataBean>();

	private CircleImageView iv_touxiang;
	/**
	 * Slot j shows picture j of the post. Slots without a picture keep their layout height and are
	 * left empty.
	 */
	private ImageView[] iv_pic = new ImageView[9];

	@ViewInject(R.id.tv_report_shuoming)
	private TextView tv_report_shuoming;

	private List<SheQuFirstModel.DataEntity> listPic = new ArrayList<>();
	/**
	 * Parsed from the string extra "position". Integer.parseInt throws NumberFormatException if
	 * the extra is missing or not numeric.
	 */
	private int position;

	@ViewInject(R.id.tv_name)
	private TextView tv_name;

	@ViewInject(R.id.tv_time)
	private TextView tv_time;
	/**
	 * An empty value means no login; the reply click sends the user to LoginActivity in that case.
	 */
	private String userId = "";
	private String sqid = "";
	/**
	 * Each flag is set to "1" or "" by dianZan or the share click just before addOne sends them.
	 */
	private String liulan = "";
	private String pinglun = "";
	private String dianzan = "";
	private String fenxaing = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;

		userId = SharedUtil.getString(mContext, "userId");

		initView();

		initData();

		initEvent();
	}

	/**
	 * Re-reading userId lets a login done elsewhere take effect, and reloading comments shows any
	 * reply added in HuiFuAy.
	 */
	@Override
	protected void onRestart() {
        super.onRestart();
		userId = SharedUtil.getString(mContext, "userId");
		pinglunList();
    }



	private void initView() {
		lv_ping_lun = (ListViewForScrollView)findViewById(R.id.lv_ping_lun);
		iv_touxiang = (CircleImageView)findViewById(R.id.iv_asdlkj);
		iv_pic[0] = (ImageView)findViewById(R.id.iv_pic1);
		iv_pic[1] = (ImageView)findViewById(R.id.iv_pic2);
		iv_pic[2] = (ImageView)findViewById(R.id.iv_pic3);
		iv_pic[3] = (ImageView)findViewById(R.id.iv_pic4);
		iv_pic[4] = (ImageView)findViewById(R.id.iv_pic5);
		iv_pic[5] = (ImageView)findViewById(R.id.iv_pic6);
		iv_pic[6] = (ImageView)findViewById(R.id.iv_pic7);
		iv_pic[7] = (ImageView)findViewById(R.id.iv_pic8);
		iv_pic[8] = (ImageView)findViewById(R.id.iv_pic9);
		animation = AnimationUtils.loadAnimation(this,R.anim.welcome_loading);

	}

	private void picShow(){
		position = Integer.parseInt(getIntent().getStringExtra("position"));
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=selectSq");
		// Returns at once. onSuccess runs later, so initData goes on before listPic is replaced.
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
				try {
					if (result != null) {
						JSONObject jsonObject = new JSONObject(result);
						String state = jsonObject.getString("status");

						if ("Y".equals(state)){
							Gson gson = new Gson();
							SheQuFirstModel model = gson.fromJson(result, SheQuFirstModel.class);
							listPic = model.getData();

							// Picture layout is skipped, and a toast shown, when data is null or
							// prints as "[null]".
							if (model.getData() != null && !"[null]".equals(model.getData().toString()) && !"".equals(listPic)){

								// Sets each used slot's height to mScreenWidth before any image
								// loads into it.
								for (int j = 0; j < listPic.get(position).getSqBeanList().size(); j++) {
									LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)iv_pic[j].getLayoutParams();
									linearParams.height = mScreenWidth;
									iv_pic[j].setLayoutParams(linearParams);
								}
								for (int j = 0; j < listPic.get(position).getSqBeanList().size(); j++) {
									// Picture j of the post goes into slot j, its URL built from
									// that picture's imageid.
									UniversalUtil.displayImage("http://203.0.113.1/yunjiahui-server//image.kl?method=get&imageid=" + listPic.get(position).getSqBeanList().get(j).getImageid(),iv_pic[j],null);
								}

							}else {
								Toast.makeText(mContext,"暂无图片!",Toast.LENGTH_SHORT).show();
							}
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	private void initData() {
		// picShow only starts a request, so the header below fills from intent extras without
		// waiting for it.
		picShow();
		// This id comes from the intent and feeds addOne. Comment loading and liking instead use
		// the "sqid" stored in SharedUtil.
		sqid = getIntent().getStringExtra("sqid");
		String touxiangId = getIntent().getStringExtra("touxiangId");
		String name = getIntent().getStringExtra("name");
		String time = getIntent().getStringExtra("time");
		String neirong = getIntent().getStringExtra("neirong");

		if (listPic != null && !"".equals(listPic)){
			if (touxiangId != null) {
				UniversalUtil.displayImage("http://203.0.113.1/yunjiahui-server//image.kl?method=get&imageid=" + touxiangId,iv_touxiang,null);
			}
			if (name != null) {
				tv_name.setText(name);
			}
			if (time != null)
				tv_time.setText(time);
			if (neirong != null)
				tv_report_shuoming.setText(neirong);
		}

		pinglunList();
	}

	/**
	 * Sends the current flag values and the intent sqid to updateSq. Nothing in the reply changes
	 * state here.
	 */
	private void addOne(){
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=updateSq");
		params.addQueryStringParameter("sqid",sqid);
		params.addQueryStringParameter("liulan",liulan);
		params.addQueryStringParameter("pinglun",pinglun);
		params.addQueryStringParameter("dianzan",dianzan);
		params.addQueryStringParameter("fenxiang",fenxaing);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				if (result != null){
					try {
						JSONObject jsonObject = new JSONObject(result);
						"Y".equals(jsonObject.getString("status"));

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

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
	 * Fetches comments for the SharedUtil "sqid". Each success builds a new adapter, with this
	 * activity as PLCallBack so report buttons in comment rows reach onJuBao.
	 */
	private void pinglunList() {
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=selectSqpl");
		params.addQueryStringParameter("sqid",SharedUtil.getString(mContext,"sqid"));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:" + result);
							if (result != null){
								try {
									JSONObject jsonObject = new JSONObject(result);
									String state = jsonObject.getString("status");
									if ("Y".equals(state)) {
										Gson gson = new Gson();
										PingLunListModel model = gson.fromJson(result, PingLunListModel.class);
										list = model.getData();
										adapter = new PingLunAdapter(mContext,DetailAy.this);
										adapter.setDatas(list);
										lv_ping_lun.setAdapter(adapter);
									}

								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666","错误!");
			}
			@Override
			public void onCancelled(CancelledException cex) {
			}
			// Runs after both success and error. The toast appears only when list is non-null and
			// empty, so a null data field shows nothing.
			@Override
			public void onFinished() {
				if (list != null && !"".equals(list) && list.size() == 0){
					Toast.makeText(mContext,"暂无评论!",Toast.LENGTH_SHORT).show();
				}

			}
		});
	}

	private void initEvent() {

		baocun();
	}

	// Saves the launcher icon to storage so it can be attached when sharing
	private void baocun() {

		// Re-encodes the launcher icon as a full-quality PNG and saves it as "tttt". The share
		// click later reads FileUtils.SDPATH + "tttt.png".
		Bitmap b = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, o);
		byte[] bitmapByte=o.toByteArray();
		Bitmap bitmapImg= BitmapFactory.decodeByteArray(bitmapByte,0, bitmapByte.length);
		FileUtils.saveBitmap(bitmapImg,"tttt");
	}
	
	@Event(
		value={R.id.ib_return,R.id.tv_ju_bao,R.id.ll_ping_lun,R.id.ll_dian_zhan,R.id.ll_share},
		type = View.OnClickListener.class
	)
	private void onClick(View v){
		
		switch (v.getId()) {
		
			case R.id.ib_return:	//返回
				SharedUtil.putString(mContext,"fuckyou","1");
				finish();
				break;
				
			case R.id.tv_ju_bao:	//举报
				final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
				dlg.show();
				// The window is sized and given its content after show(), because the dialog
				// builds its own content when shown. Example: on a 1080×1920 screen the dialog is
				// 720×480.
				dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 2 / 3, WindowsUtils.getScreenHeight(mContext) / 4 );
				Window window = dlg.getWindow();
				window.setContentView(R.layout.lc_dialog_click);
				Button ok = (Button)window.findViewById(R.id.sure);
				Button cancel = (Button)window.findViewById(R.id.btn_cancel);

				ok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(mContext,JuBaoAy.class);
						// "1" marks a report on the post itself; onJuBao sends "2" for a report on
						// a comment.
						intent.putExtra("jubao","1");
						startActivity(intent);

					}
				});

				cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dlg.cancel();
					}
				});
				
				break;
				
			case R.id.ll_ping_lun:	//回复
				// An empty userId means no login, so the user is sent to the login screen instead
				// of the reply screen.
				if (TextUtils.isEmpty(userId)) {
					startActivity(new Intent(mContext,LoginActivity.class));
				}else {
					startActivity(new Intent(mContext,HuiFuAy.class));
				}
				break;
				
			case R.id.ll_dian_zhan:	//点赞
				dianZan();
				break;
				
			case R.id.ll_share:	//分享
				// After sharing, liulan and fenxiang are set to "1", dianzan is cleared, and
				// addOne reports them.
				ShowShare.ShowShare(mContext,FileUtils.SDPATH + "tttt.png");
				liulan = "1";
				dianzan = "";
				fenxaing = "1";
				addOne();
				break;

		}
	}

	@Override
	public void onJuBao(View v) {
		Log.e("666","position:" + v.getTag());
		SharedUtil.putString(mContext,"pinglunId",((PingLunListModel.DataBean) v.getTag()).getPinglunid());
		final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
		dlg.show();
		dlg.getWindow().setLayout(WindowsUtils.getScreenWidth(mContext) * 2 / 3, WindowsUtils.getScreenHeight(mContext) / 4 );
		Window window = dlg.getWindow();
		window.setContentView(R.layout.lc_dialog_click);
		Button ok = (Button)window.findViewById(R.id.sure);
		Button cancel = (Button)window.findViewById(R.id.btn_cancel);

		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(mContext,JuBaoAy.class);
				intent.putExtra("jubao","2");
				startActivity(intent);

			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dlg.cancel();
			}
		});
	}

	/**
	 * Sets the flags for a like, then posts to insertSqpl with the SharedUtil "sqid" and "userId".
	 * Only a "Y" status plays the animation and calls addOne, so the counters update only after
	 * the server accepts the like.
	 */
	private void dianZan(){
		liulan = "1";
		dianzan = "1";
		fenxaing = "";
		RequestParams params = new RequestParams("http://203.0.113.1/yunjiahui-server//user.kl?method=insertSqpl");
		params.addQueryStringParameter("sqid",SharedUtil.getString(mContext,"sqid"));
		params.addQueryStringParameter("userid",SharedUtil.getString(mContext,"userId"));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				if (result != null){
					try {
						JSONObject jsonObject = new JSONObject(result);
						String state = jsonObject.getString("status");

						if ("Y".equals(state)){
							ll_dian_zhan.startAnimation(animation);
							addOne();
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});

	}
}

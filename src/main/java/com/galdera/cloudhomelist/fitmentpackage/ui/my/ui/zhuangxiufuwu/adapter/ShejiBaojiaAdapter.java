/*
 * Lists quotes from designers or foremen and lets the user pick one. The mode comes from the
 * stored BaojiaZhong value, read again on every bind and request: 2 gives designer rows, 3 gives
 * foreman rows. bindDatas fills each row's labels and quote status and wires up its choose button.
 * A click stores the quoted price in jiage and calls GetMessage with the quoter's id. GetMessage
 * posts that choice with xUtils and closes mActivity when the server answers Y.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**设计师/工长报价 适配器
 */
public class ShejiBaojiaAdapter extends AbsBaseAdapter<ResultMessage> {
	/**
	 * Holds the price of the row last clicked. The click handler sets it just before GetMessage
	 * reads it and sends it as the jiage parameter.
	 */
	String jiage="";
	public ImageLoader imageLoader = ImageLoader.getInstance();

	Context mContext;
	
	Intent mIntent;

	Activity mActivity;
	
	public ShejiBaojiaAdapter(Context context,Activity activity) {
		super(context, R.layout.y_sheji_baojiadetial_frqagment_listview_item);
		// ImageLoader is a process-wide singleton, and this call initialises it with a default
		// configuration each time an adapter is built.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		this.mContext = context;
		this.mActivity=activity;
	}

	@Override
	public void bindDatas(ViewHolder viewHolder,final ResultMessage message) {
	    int position = getDatas().indexOf(message);	
	    TextView mTextViewBoajia = viewHolder.getView(R.id.Shejishibaojia_Fragment_TextView_Baojia);
	    TextView mTextViewMoney = viewHolder.getView(R.id.Shejishibaojia_Fragment_TextView_Money);
	    TextView mTextViewName = viewHolder.getView(R.id.Shejishibaojia_Fragment_TextView_Name);
	    TextView mTextViewPhone = viewHolder.getView(R.id.Shejishibaojia_Fragment_TextView_Phone);
	    TextView mTextViewTime = viewHolder.getView(R.id.Shejishibaojia_Fragment_TextView_Time);
	    TextView mTextViewXuanze = viewHolder.getView(R.id.Shejishibaojia_Fragment_TextView_Xuanze);
	    ImageView mImageView = viewHolder.getView(R.id.Shejishibaojia_Fragment_Img);
	    LinearLayout mLinearLayout = viewHolder.getView(R.id.Shejishibaojia_Fragment_Layout_Bom);
	    
	    // Mode 2 shows getTel and the row's own time and heji. Mode 3 takes the time and price
	    // from getGzBaojia, falling back to 暂无 and ￥0.00 when that is null. Any other mode leaves
	    // these views as they were.
	    if (SharedUtil.getString(mContext,"BaojiaZhong").equals("2")) {
			mTextViewName.setText("设计师:"+message.getName());
			mTextViewPhone.setText("联系方式:"+message.getTel());
			mTextViewTime.setText("报价时间:"+message.getTime());
			mTextViewMoney.setText("￥"+message.getHeji());
		}else if (SharedUtil.getString(mContext,"BaojiaZhong").equals("3")) {
			mTextViewXuanze.setText("选择工长");
			mTextViewName.setText("工长:"+message.getName());
			mTextViewPhone.setText("联系方式:"+message.getMobile());
			if (message.getGzBaojia()!=null) {
				mTextViewTime.setText("报价时间:"+message.getGzBaojia().getBaojiatime()+"");
				mTextViewMoney.setText("￥"+message.getGzBaojia().getJiage());
			}else {
				mTextViewTime.setText("报价时间:"+"暂无");
				mTextViewMoney.setText("￥0.00");
			}
			 
		}
	    
		// A row counts as quoted when getSjsbjid is non-empty in mode 2, or when getGzBaojia is
		// non-null in mode 3. Quoted rows show the bottom layout and 已报价 in the highlight colour;
		// other rows hide the layout and show 未报价 in grey.
		if (SharedUtil.getString(mContext,"BaojiaZhong").equals("2")) {
			if (!TextUtils.isEmpty(message.getSjsbjid())) {
				mLinearLayout.setVisibility(View.VISIBLE);
				mTextViewBoajia.setText("已报价");
				mTextViewBoajia.setTextColor(Color.parseColor("#f64000"));
			}else {
				mLinearLayout.setVisibility(View.GONE);
				mTextViewBoajia.setText("未报价");
				mTextViewBoajia.setTextColor(Color.parseColor("#999999"));
			}
		}else if (SharedUtil.getString(mContext,"BaojiaZhong").equals("3")) {
			if (message.getGzBaojia()!=null) {
				mLinearLayout.setVisibility(View.VISIBLE);
				mTextViewBoajia.setText("已报价");
				mTextViewBoajia.setTextColor(Color.parseColor("#f64000"));
			}else {
				mLinearLayout.setVisibility(View.GONE);
				mTextViewBoajia.setText("未报价");
				mTextViewBoajia.setTextColor(Color.parseColor("#999999"));
			}
		}
		
		mTextViewXuanze.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The mode is read at click time, not captured at bind time. jiage must be set
				// before GetMessage is called, because GetMessage reads it when building the
				// request.
				if (SharedUtil.getString(mContext,"BaojiaZhong").equals("2")) {
					jiage=message.getHeji();
					// Designer rows send getShejishiid and foreman rows send getUserid as the
					// chosen person's id.
					GetMessage(message.getShejishiid());				
				}else if (SharedUtil.getString(mContext,"BaojiaZhong").equals("3")) {
					jiage=message.getGzBaojia().getJiage();
					GetMessage(message.getUserid());
				}
				
			}
		});
		GetImg.GetImg(message.getPhotoId(), mImageView);
	}

	public void GetMessage(String userId){
		RequestParams params = null;
		// Mode 2 posts to the xuanze method with shejishiid and shejiid; mode 3 posts to xuanzeGz
		// with gongzhangid and yygzid. Both send the stored idd value and jiage.
		if (SharedUtil.getString(mContext,"BaojiaZhong").equals("2")) {
			params = new RequestParams("http://203.0.113.10/example-server/zhuangxiugongsi.kl?method=xuanze");
			params.addQueryStringParameter("shejishiid", userId);
			params.addQueryStringParameter("shejiid", SharedUtil.getString(mContext, "idd"));
			params.addQueryStringParameter("jiage", jiage);
			Log.d("Tag","");
		}else if (SharedUtil.getString(mContext,"BaojiaZhong").equals("3")) {
			params = new RequestParams("http://203.0.113.10/example-server/zhuangxiugongsi.kl?method=xuanzeGz");
			params.addQueryStringParameter("gongzhangid", userId);
			params.addQueryStringParameter("yygzid", SharedUtil.getString(mContext, "idd"));
			params.addQueryStringParameter("jiage", jiage);
			Log.d("Tag","ddss"+jiage);
		}
		
		// The post runs asynchronously, and only onSuccess and onError do anything.
		x.http().post(params, new Callback.ProgressCallback<String>() {

			@Override
			public void onWaiting() {

			}

			@Override
			public void onStarted() {

			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {

			}

			@Override
			public void onSuccess(String result) {
				Log.e("666","result:" + result);
				if (result != null) {
					// Status Y shows a success toast and finishes mActivity; N shows a failure
					// toast; any other status shows nothing.
					DataMessage json = JsonParser.getParseBean(result,DataMessage.class);			
					if (json.getStatus().equals("Y")) {

						Toast.makeText(mContext, "选择成功",Toast.LENGTH_SHORT).show();
						mActivity.finish();
					} else if (json.getStatus().equals("N")) {
						Toast.makeText(mContext, "选择失败",Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network or server errors show the same failure toast as an N status and leave
				// the screen open.
				Toast.makeText(mContext, "选择失败",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}
		});
	}
	
}

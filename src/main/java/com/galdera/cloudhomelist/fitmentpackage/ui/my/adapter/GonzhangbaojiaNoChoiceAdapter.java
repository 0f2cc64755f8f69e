/*
 * Binds each ResultMessage of a quote list into a row with amount, name, phone, quote time and a
 * photo loaded through GetImg. The phone icon opens the dialer. The view-quote text opens
 * Gongzhang_Boajia_DetialsActivity with the whole message and its gzbjid. The id passed to the
 * constructor marks the matching row with a selection image, and that comparison runs again on
 * every bind.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.zhuangxiufuwu.ui.Gongzhang_Boajia_DetialsActivity;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;

public class GonzhangbaojiaNoChoiceAdapter extends AbsBaseAdapter<ResultMessage>{
	Context mContext;
	Intent mIntent;
	/**
	 * Id of the chosen entry, compared against each row's getGzbjid(). It must be non-null
	 * whenever a row has a non-null gzbjid, since equals is called on it.
	 */
	String gzbjid="";
	public GonzhangbaojiaNoChoiceAdapter(Context context,String id) {
		super(context, R.layout.y_fiment_shejishibaojia_nochoice_adapter_item);
 		mContext=context;
 		gzbjid=id;
 	}
 
	@Override
	public void bindDatas(ViewHolder viewHodler, final ResultMessage message) {
		getDatas().indexOf(message);
		TextView mTextViewYibaojia=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextViewYibaojia);
		TextView mTextViewMoney=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextView_Money);
		TextView mTextViewName=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextView_Name);
		TextView mTextViewphone=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextView_Phone);
		TextView mTextViewTime=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextView_Time);
		TextView mTextViewChakanbaojia=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_TextView_Chakanbaojia);
		ImageView mImageView =viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_Img);
		ImageView mImageViewDianhua=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_Img_Dianhua);
		ImageView mImageViewXuan=viewHodler.getView(R.id.Fiment_Shejishibaojia_NoChoise_Img_xuanze);
		// Listeners are set on every bind, so a recycled row acts on the message it now shows and
		// not on the one it showed before.
		mImageViewDianhua.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" +message.getMobile()));
				// ACTION_DIAL only fills in the number. The resolveActivity check skips the start
				// when no app handles the intent, which avoids an ActivityNotFoundException.
				if (intent.resolveActivity(mContext.getPackageManager()) != null) {
					mContext.startActivity(intent);
				}
			}
		});
		
		GetImg.GetImg(message.getPhotoid(), mImageView);
		mTextViewChakanbaojia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The mIntent field is replaced on each click, so it holds only the most recent
				// detail intent.
				mIntent=new Intent(mContext,Gongzhang_Boajia_DetialsActivity.class);
				Bundle mBundle=new Bundle();
				// The message travels whole as a Serializable extra under "gongzhang", and its
				// gzbjid is also sent as a separate extra.
				mBundle.putSerializable("gongzhang", message);
				mIntent.putExtras(mBundle);
				mIntent.putExtra("gzbjid", message.getGzbjid());
				mContext.startActivity(mIntent);
			}
		});
		
		// Rows with a null gzbjid hide the selection image.
		mImageViewXuan.setVisibility(View.GONE);
		// Example: with constructor id "5", a row whose gzbjid is "5" shows the image and a row
		// whose gzbjid is "7" hides it.
		if(message.getGzbjid()!=null){
			
			if(gzbjid.equals(message.getGzbjid())){
				mImageViewXuan.setVisibility(View.VISIBLE);
			}else{
				mImageViewXuan.setVisibility(View.GONE);
			}
		}
		
		mTextViewMoney.setText("￥"+message.getHeji());
		mTextViewName.setText("工长:"+message.getName());
		mTextViewphone.setText("联系方式:"+message.getMobile());
		// getGzBaojia() must be non-null, or binding this row throws. Null values on the other
		// lines are concatenated and print as "null".
		mTextViewTime.setText("报价时间:"+message.getGzBaojia().getBaojiatime());
  	}
}

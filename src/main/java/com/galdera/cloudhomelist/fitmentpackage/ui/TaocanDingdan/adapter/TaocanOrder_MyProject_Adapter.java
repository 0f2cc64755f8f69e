/*
 * Binds one package-order project record into a list row. It fills text views with the amount,
 * package name, unit price, customer name, phone, floor area and house type, and loads the project
 * icon through GetImg. It then highlights one progress stage chosen from the numeric mark and
 * lights the 设/施/辅/保 service tiles according to the beizhu string. The constructor initialises the
 * shared Universal Image Loader singleton with a default configuration built from the given
 * context.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.GetImg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 我的项目适配器...
 * 
 */
public class TaocanOrder_MyProject_Adapter extends AbsBaseAdapter<ResultMessage> {
	/**
	 * Universal Image Loader's process-wide instance, so every adapter of this type holds the same
	 * loader object.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance();

	public TaocanOrder_MyProject_Adapter(Context mContext) {
		super(mContext, R.layout.y_taocanorder_myproject_adapter_item);
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
	}

	/**
	 * Looks up every row view through viewHolder on each call and then sets them from t. Label
	 * colours are only ever set to orange here and never reset, and a mark of 9 or below changes
	 * neither the colours nor the state image.
	 */
	@Override
	public void bindDatas(ViewHolder viewHolder, ResultMessage t) {
		// 绑定唯一标识
		int index = getDatas().indexOf(t);
		//成交金额
		TextView mTextViewChengjiaoMoney = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_ChengjiaoMoney);
		// 水电
		TextView mTextViewShuidian = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Shuidian);
		// 泥木
		TextView mTextViewNimu = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Nimu);
		// 油漆
		TextView mTextViewyouqi = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Youqi);
		// 完工
		TextView mTextViewWangong = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Wangong);
		// 房屋
		TextView mTextViewFangwu = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Fangwu);
		// 金额
		TextView mTextViewMoney = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Money);
		// 设
		TextView mTextViewShe = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_She);
		// 施
		TextView mTextViewShi = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Shi);
		// 辅
		TextView mTextViewFu = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Fu);
		// 保
		TextView mTextViewBao = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Bao);
		// 姓名
		TextView mTextViewName = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Name);
		// 电话
		TextView mTextViewPhone = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Phone);
		// 建筑面积
		TextView mTextViewJianzhumianji = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Jianzhumianji);
		// 房屋类型
		TextView mTextViewFangwuleixing = viewHolder.getView(R.id.TaocanOrder_MyProject_TextView_Fangwuleixing);
		// 项目Icon
		ImageView mImageView = viewHolder.getView(R.id.TaocanOrder_MyProject_Img);
		// The background of this view shows the stage image chosen from mark below.
		ImageView mImageViewState = viewHolder.getView(R.id.TaocanOrder_MyProject_Img_sate);
		
		//成交金额
		mTextViewChengjiaoMoney.setText("成交金额:"+t.getJine());
		//房屋
		mTextViewFangwu.setText(t.getTcname());
		// 设置价格.
		mTextViewMoney.setText("￥"+t.getJiage()+"㎡");
		//姓名.
		mTextViewName.setText(t.getName());
		//手机号.
		mTextViewPhone.setText(t.getMobile());
		//建筑面积
		mTextViewJianzhumianji.setText("建筑面积:"+t.getMianji()+"㎡");
		//房屋类型
		mTextViewFangwuleixing.setText("房屋类型:"+t.getFangwuType());
		
		// 绑定图片
		GetImg.GetImg( t.getImageid(), mImageView);
		
		//进度
		if (Integer.parseInt(t.getMark()) > 9 && Integer.parseInt(t.getMark()) < 13) {
			// mark is parsed again for each comparison; a value that is not an integer string, or
			// null, makes parseInt throw NumberFormatException. Values 10 to 12 highlight the 水电
			// label in orange with stage image 1; for example mark "11" passes 11 > 9 and 11 < 13.
			mTextViewShuidian.setTextColor(Color.parseColor("#ff6400"));
			mImageViewState.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_1);
		}else if (Integer.parseInt(t.getMark()) > 12 && Integer.parseInt(t.getMark()) < 16) {
			// Values 13 to 15 highlight 泥木 with stage image 2.
			mTextViewNimu.setTextColor(Color.parseColor("#ff6400"));
			mImageViewState.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_2);
		}else if (Integer.parseInt(t.getMark()) > 15 && Integer.parseInt(t.getMark()) < 99) {
			// Values 16 to 98 highlight 油漆 with stage image 3; for example "50" fails the first
			// two ranges and lands here.
			mTextViewyouqi.setTextColor(Color.parseColor("#ff6400"));
			mImageViewState.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_3);
		}else if (Integer.parseInt(t.getMark()) > 98) {
			// Values of 99 and above highlight 完工 with stage image 4.
			mTextViewWangong.setTextColor(Color.parseColor("#ff6400"));
			mImageViewState.setBackgroundResource(R.mipmap.y_taocandingdan_wodexiangmu_4);
		}
		//设施辅保
		if (t.getBeizhu() != null) {
			// A tile shows its lit image when its character is in beizhu and its dimmed false
			// image otherwise. The length picks which fixed combinations are compared, so the
			// characters must appear in the order 设, 施, 辅, 保; for example "施设" matches nothing. An
			// empty string matches no case and leaves all four dimmed.
			mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
			mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
			mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
			mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
			switch (t.getBeizhu().length()) {
			case 1:
				// A single character other than these four leaves all four backgrounds dimmed.
				if (t.getBeizhu().equals("设")) {
					// Each matching branch sets all four backgrounds again, so its result does not
					// depend on the reset above, and only the tiles named in the string get their
					// lit image.
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
				}else if (t.getBeizhu().equals("施")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
				}else if (t.getBeizhu().equals("辅")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
				}else if (t.getBeizhu().equals("保")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
				}
				break;
			case 2:
				// Six pairs are compared, one for each two-tile choice; "辅设" has the right
				// characters in the wrong order and stays dimmed.
				if (t.getBeizhu().equals("设施")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
				}else if (t.getBeizhu().equals("设辅")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
				}else if (t.getBeizhu().equals("设保")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
				}else if (t.getBeizhu().equals("施辅")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
				}else if (t.getBeizhu().equals("施保")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
				}else if (t.getBeizhu().equals("辅保")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
				}
				break;
			// Only four three-character combinations are compared; any other leaves the
			// backgrounds dimmed.
			case 3:
				if (t.getBeizhu().equals("设施辅")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
				}else if (t.getBeizhu().equals("设施保")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
				}else if (t.getBeizhu().equals("施辅保")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
				}else if (t.getBeizhu().equals("设辅保")) {
					mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
					mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
					mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
					mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
				}
				break;
			// Only the length is checked here: any four-character beizhu lights all four tiles
			// without its characters being compared. Lengths above four match no case and stay
			// dimmed.
			case 4:
				mTextViewShe.setBackgroundResource(R.mipmap.y_my_she);
				mTextViewShi.setBackgroundResource(R.mipmap.y_my_shi);
				mTextViewFu.setBackgroundResource(R.mipmap.y_my_fu);
				mTextViewBao.setBackgroundResource(R.mipmap.y_my_bao);
				break;
			}
		}else{
			// A null beizhu dims all four tiles.
			mTextViewShe.setBackgroundResource(R.mipmap.y_my_shefalse);
			mTextViewShi.setBackgroundResource(R.mipmap.y_my_shifalse);
			mTextViewFu.setBackgroundResource(R.mipmap.y_my_fufalse);
			mTextViewBao.setBackgroundResource(R.mipmap.y_my_baofalse);
		}
	}
}

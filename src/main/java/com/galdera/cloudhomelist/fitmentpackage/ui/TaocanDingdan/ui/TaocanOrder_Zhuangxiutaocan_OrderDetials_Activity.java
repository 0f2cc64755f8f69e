/*
 * Shows one package order: customer and house details from a serialized "message" extra, plus a
 * four-installment quote panel. The panel's visibility and the button's colour and text depend on
 * the integer "TaoCanOrder" state. onCreate runs init, which finds views, fills them from the
 * Intent, then wires two taps: the left header closes the page, and the quote button opens the
 * quote-entry page only in state 0. Quote numbers come from the message in states 1 and 2 but from
 * separate string extras in state 3.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.ResultMessage;

public class TaocanOrder_Zhuangxiutaocan_OrderDetials_Activity extends Activity {

	Context mContext;
	Intent mIntent;
	TextView mTextViewTianxiebaojia, mTextViewTime, mTextViewName,
			mTextViewPhone;
	TextView mTextViewJianzhumianji, mTextViewFangwuleixing, mTextViewFangwuhuxing;
	TextView mTextViewAddress, mTextViewXiangxiAddress, mTextViewBeizhu;
	LinearLayout mLinearLayoutLeft, mLinearLayoutTianxiebaojia,
			mLinearLayoutBottom, mLinearLayoutWeibaojia;
	TextView mTextViewYiqiBili, mTextViewErqibili, mTextViewSanqibili,
			mTextViewSiqibili;
	TextView mTextViewYiqimoney, mTextViewErqimoney, mTextViewSanqimoney,
			mTextViewSiqimoney;
	TextView mTextViewZongjia;
	/**
	 * Order state read from the Intent. The quote button's listener reads it again to decide
	 * whether a tap does anything.
	 */
	int taoCanOrder;
	/**
	 * This placeholder is replaced by the "message" extra in FindViewDate, and that replaced
	 * object is what gets passed on to the quote page.
	 */
	ResultMessage message = new ResultMessage();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_taocan_order__zhuangxiutaocan__order_detials_);
		mContext = this;
		init();
	}

	/**
	 * FindViewById must run first, since both later steps use the view fields it sets;
	 * FindViewEvent's listener also relies on taoCanOrder and message set by FindViewDate.
	 */
	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutTianxiebaojia = (LinearLayout) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_Layout_Tianxiebaojia);
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_Layout_Left);
		mLinearLayoutBottom = (LinearLayout) findViewById(R.id.TaocanOrder_ZhuangxiuTaocan_OrderDetails_Layout_Boom);
		mLinearLayoutWeibaojia = (LinearLayout) findViewById(R.id.TaocanOrder_ZhuangxiuTaocan_OrderDetails_Layout_Weibaojia);
		mTextViewTianxiebaojia = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Tianxiebaojia);
		mTextViewTime = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Time);
		mTextViewName = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Name);
		mTextViewPhone = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Phone);
		mTextViewJianzhumianji = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Jianzhumianji);
		mTextViewFangwuleixing = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Fangwuleixing);
		mTextViewFangwuhuxing = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Fangwuhuxing);
		mTextViewAddress = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Address);
		mTextViewXiangxiAddress = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_XiangxiAddress);
		mTextViewBeizhu = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Beizhu);

		mTextViewYiqiBili = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_YiqiBili);
		mTextViewYiqimoney = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Yiqimoney);
		mTextViewErqibili = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Erqibili);
		mTextViewErqimoney = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Erqimoney);
		mTextViewSanqibili = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Sanqibili);
		mTextViewSanqimoney = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Sanqimoney);
		mTextViewSiqibili = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Siqibili);
		mTextViewSiqimoney = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Siqimoney);
		mTextViewZongjia = (TextView) findViewById(R.id.TaocanOrder_Zhuangxiutaocan_OrderDetails_TextView_Zongjia);

	}

	private void FindViewDate() {

		mIntent = getIntent();
		// A missing extra yields 0, so an Intent without a state is shown as not yet quoted, with
		// an active button.
		taoCanOrder = mIntent.getIntExtra("TaoCanOrder", 0);
		message = (ResultMessage) getIntent().getSerializableExtra("message");
		// 0 means no quote yet and the button is active. 1 takes the quote from message. 2 is
		// closed, with the quote shown only when its zongjine is non-empty. 3 takes the quote from
		// separate string extras. Other values keep the layout defaults.
		switch (taoCanOrder) {
		case 0:
			// State 0 hides the installment panel and shows the not-quoted panel; the orange
			// background with white text marks the button as tappable, while the later states use
			// grey.
			mLinearLayoutBottom.setVisibility(View.GONE);
			mLinearLayoutWeibaojia.setVisibility(View.VISIBLE);
			mLinearLayoutTianxiebaojia.setBackgroundColor(Color
					.parseColor("#ff6400"));
			mTextViewTianxiebaojia.setText("填写报价");
			mTextViewTianxiebaojia.setTextColor(Color.parseColor("#ffffff"));
			break;
		case 1:
			mLinearLayoutBottom.setVisibility(View.VISIBLE);
			mLinearLayoutWeibaojia.setVisibility(View.GONE);
			mLinearLayoutTianxiebaojia.setBackgroundColor(Color
					.parseColor("#999999"));
			mTextViewTianxiebaojia.setText("已报价");
			mTextViewTianxiebaojia.setTextColor(Color.parseColor("#ffffff"));
			// Each ratio gets a percent suffix and each amount a ￥ prefix, so a yqbf of "30" and a
			// yqje of "9000" show as "30%" and "￥9000"; the total gets the "总价:￥" prefix.
			mTextViewYiqiBili.setText(message.getYqbf() + "%");
			mTextViewYiqimoney.setText("￥" + message.getYqje());
			mTextViewErqibili.setText(message.getEqbf() + "%");
			mTextViewErqimoney.setText("￥" + message.getEqje());
			mTextViewSanqibili.setText(message.getSqbf() + "%");
			mTextViewSanqimoney.setText("￥" + message.getSqje());
			mTextViewSiqibili.setText(message.getSiqbf() + "%");
			mTextViewSiqimoney.setText("￥" + message.getSiqje());
			mTextViewZongjia.setText("总价:￥" + message.getZongjine());
			break;
		case 2:
			// An empty quote total means the order closed before any quote, so the not-quoted
			// panel is shown.
			if (message.getZongjine().equals("")) {
				mLinearLayoutBottom.setVisibility(View.GONE);
				mLinearLayoutWeibaojia.setVisibility(View.VISIBLE);
			} else {
				mLinearLayoutBottom.setVisibility(View.VISIBLE);
				mLinearLayoutWeibaojia.setVisibility(View.GONE);
				mTextViewYiqiBili.setText(message.getYqbf() + "%");
				mTextViewYiqimoney.setText("￥" + message.getYqje());
				mTextViewErqibili.setText(message.getEqbf() + "%");
				mTextViewErqimoney.setText("￥" + message.getEqje());
				mTextViewSanqibili.setText(message.getSqbf() + "%");
				mTextViewSanqimoney.setText("￥" + message.getSqje());
				mTextViewSiqibili.setText(message.getSiqbf() + "%");
				mTextViewSiqimoney.setText("￥" + message.getSiqje());
				mTextViewZongjia.setText("总价:￥" + message.getZongjine());
			}
			// Whichever panel shows, a closed order's button turns grey with the closed label, and
			// a tap on it does nothing because the state is not 0.
			mLinearLayoutTianxiebaojia.setBackgroundColor(Color
					.parseColor("#999999"));
			mTextViewTianxiebaojia.setText("已关闭");
			mTextViewTianxiebaojia.setTextColor(Color.parseColor("#ffffff"));
			break;
		case 3:
			mLinearLayoutBottom.setVisibility(View.VISIBLE);
			mLinearLayoutWeibaojia.setVisibility(View.GONE);
			mLinearLayoutTianxiebaojia.setBackgroundColor(Color
					.parseColor("#999999"));
			mTextViewTianxiebaojia.setText("已报价");
			mTextViewTianxiebaojia.setTextColor(Color.parseColor("#ffffff"));
			// State 3 takes each value from its own string extra rather than from message; a
			// missing extra shows as the word "null" beside the suffix or prefix, because string
			// concatenation turns null into that text.
			mTextViewYiqiBili.setText(mIntent.getStringExtra("yqbf") + "%");
			mTextViewYiqimoney.setText("￥" + mIntent.getStringExtra("yqje"));
			mTextViewErqibili.setText(mIntent.getStringExtra("eqbf") + "%");
			mTextViewErqimoney.setText("￥" + mIntent.getStringExtra("eqje"));
			mTextViewSanqibili.setText(mIntent.getStringExtra("sqbf") + "%");
			mTextViewSanqimoney.setText("￥" + mIntent.getStringExtra("sqje"));
			mTextViewSiqibili.setText(mIntent.getStringExtra("siqbf") + "%");
			mTextViewSiqimoney.setText("￥" + mIntent.getStringExtra("siqje"));
			mTextViewZongjia.setText("总价:￥" + mIntent.getStringExtra("zongjine"));
			break;

		default:
			break;
		}
		// Customer and house details come from message in every state, including 3 and the
		// default, so the "message" extra is needed even when the quote comes from separate
		// extras.
		mTextViewTime.setText(message.getTime());
		mTextViewName.setText(message.getName());
		mTextViewPhone.setText(message.getMobile());
		mTextViewJianzhumianji.setText(message.getMianji());
		mTextViewFangwuleixing.setText(message.getFangwuType());
		mTextViewFangwuhuxing.setText(message.getHuxing());
		mTextViewAddress.setText(message.getDizhi());
		mTextViewXiangxiAddress.setText(message.getXiangxidizhi());
		mTextViewBeizhu.setText(message.getDdbeizhu());

	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
		mLinearLayoutTianxiebaojia.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (taoCanOrder == 0) {// 0状态的时候 点击去填写报价，如果状态不为0，则点击无效
					// The quote page receives the same message object. Finishing here removes this
					// details screen, so going back from the quote page does not return to it.
					mIntent = new Intent(mContext,
							TaocanOrder_XiangmuBaojia_Activity.class);
					mIntent.putExtra("message", message);
					startActivity(mIntent);
					finish();
				}
			}
		});
	}

}

/*
 * Shows one installment of a package order and, when that installment is due, hands off to the
 * payment screen. The launching intent supplies the order object under "zxddBj" plus the strings
 * Kuan (installment 1 to 4), Mark and Flag. FindViewDate uses these three to pick the title, the
 * two amount lines and the text of the bottom action view, and stores the payee id and an optional
 * "sheji" or "yygz" object in fields. The click handler later reads the same three strings again
 * and only starts Yezhuxuqiu_ZhifuActivity for the combinations where FindViewDate set "立即支付".
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.TaocanDingdan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.MyProjectMessage;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui.Yezhuxuqiu_ZhifuActivity;

/**
 * Kuan, Mark and Flag are read once in FindViewDate and reused unchanged by the click listener, so
 * both always see the same values for one launch.
 */
public class TaocanOrder_MyProject_ZhifushoukuanActivity extends Activity {

	Context mContext;

	LinearLayout mLinearLayoutLeft;
	TextView mTextViewTitle;
	TextView mTextViewOrderMoney;
	TextView mTextViewKuanMoney;
	TextView mTextViewTime;

	/**
	 * Holds the launching intent until the pay click, which overwrites this field with the
	 * outgoing intent; sheji and yygz are already extracted by then.
	 */
	Intent mIntent;

	String Kuan = "";
	String Mark = "";
	String Flag = "";
	/**
	 * Payee id, set only in the "立即支付" branches: getShejiid() when Flag is "1", getYygzid() when
	 * Flag is "2". It stays "" otherwise, and the click handler only sends it in those same
	 * branches.
	 */
	String id = "";

	/**
	 * These defaults are replaced by getSerializableExtra, which returns null when the key is
	 * absent, so a missing extra leaves the field null rather than empty.
	 */
	MyProjectMessage mZxddBj = new MyProjectMessage();
	/**
	 * Replaced only for installments 2 and 3 with Flag "1" due; the click handler reads its
	 * payment-method field in exactly those cases.
	 */
	MyProjectMessage sheji = new MyProjectMessage();
	/**
	 * Replaced only for installments 2 to 4 with Flag "2" due, matching where the click handler
	 * reads it.
	 */
	MyProjectMessage yygz = new MyProjectMessage();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before init, since FindViewById looks up views inside it.
		setContentView(R.layout.y_activity_taocan_order__my_project__zhifushoukuan);

		mContext = this;
		init();
	}

	private void init() {
		// Order matters: views must be bound before FindViewDate writes text into them, and the
		// listeners in FindViewEvent rely on Kuan, Mark, Flag, id, sheji and yygz already being
		// filled.
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.TaocanOrder_MyProject_Zhifushoukuan_Layout_Left);
		mTextViewTitle = (TextView) findViewById(R.id.TaocanOrder_MyProject_Zhifushoukuan_TextView_Title);
		mTextViewOrderMoney = (TextView) findViewById(R.id.TaocanOrder_MyProject_Zhifushoukuan_TextView_OrderMoney);
		mTextViewKuanMoney = (TextView) findViewById(R.id.TaocanOrder_MyProject_Zhifushoukuan_TextView_KuanMoney);
		mTextViewTime = (TextView) findViewById(R.id.TaocanOrder_MyProject_Zhifushoukuan_TextView_Time);
	}

	/**
	 * Sets the title, amounts and action text for the installment named by Kuan. Flag picks the
	 * amount source: "1" and "0" read fields of the order itself (different getters each), "2"
	 * reads the nested getGzBaojia() quote. Mark equal to the stage value marks the installment as
	 * due; any other Mark shows the payment time instead.
	 */
	private void FindViewDate() {
		mIntent = getIntent();
		// Every branch below dereferences this object, so the caller must always pass "zxddBj".
		mZxddBj = (MyProjectMessage) mIntent.getSerializableExtra("zxddBj");
		Mark = mIntent.getStringExtra("Mark");
		Kuan = mIntent.getStringExtra("Kuan");
		Flag = mIntent.getStringExtra("Flag");

		// Kuan must be a decimal string; a null or non-numeric value makes parseInt throw before
		// any text is set, and numbers other than 1 to 4 fall to default and leave the layout's
		// own text.
		switch (Integer.parseInt(Kuan)) {
		case 1:
			// Each installment has its own due value of Mark: "3" for the first, then "7", "10"
			// and "13" for the later ones.
			if (Mark.equals("3")) {
				mTextViewTitle.setText("一期款");
				// The due-and-payable look (orange background, white text, "立即支付") appears only
				// for Flag "1" or "2"; Flag "0" shows a not-paid notice and sets no id, so
				// clicking it does nothing.
				if (Flag.equals("1")) {

					mTextViewKuanMoney.setText("一期款:￥" + mZxddBj.getYiqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getHeji());
					mTextViewTime.setText("立即支付");
					mTextViewTime.setBackgroundColor(Color.parseColor("#ff6400"));
					mTextViewTime.setTextColor(Color.parseColor("#ffffff"));
					id = mZxddBj.getShejiid();
					Log.d("Tag", "mmm" + id);
				} else if (Flag.equals("0")) {
					mTextViewKuanMoney.setText("一期款:￥" + mZxddBj.getYqje());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getZongjine());
					mTextViewTime.setText("用户未付款！");
				} else if (Flag.equals("2")) {

					mTextViewKuanMoney.setText("一期款:￥" + mZxddBj.getGzBaojia().getYiqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getGzBaojia().getJiage());
					mTextViewTime.setText("立即支付");
					mTextViewTime.setBackgroundColor(Color.parseColor("#ff6400"));
					mTextViewTime.setTextColor(Color.parseColor("#ffffff"));
					id = mZxddBj.getYygzid();
					Log.d("Tag", "工长id" + id);
				}
			} else {
				mTextViewTitle.setText("一期款");
				if (Flag.equals("1")) {
					mTextViewKuanMoney.setText("一期款:￥" + mZxddBj.getYiqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getHeji());
					mTextViewTime.setText("于" + mZxddBj.getYqzhifu() + "已支付!");
				} else if (Flag.equals("0")) {
					mTextViewKuanMoney.setText("一期款:￥" + mZxddBj.getYqje());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getZongjine());
					mTextViewTime.setText("于" + mZxddBj.getYqfksj() + "已支付!");
				} else if (Flag.equals("2")) {

					mTextViewKuanMoney.setText("一期款:￥" + mZxddBj.getGzBaojia().getYiqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getGzBaojia().getJiage());
					mTextViewTime.setText("于" + mZxddBj.getGzBaojia().getYiqizhifu() + "已支付!");
				}
			}
			break;
		case 2:
			if (Mark.equals("7")) {
				mTextViewTitle.setText("二期款");
				if (Flag.equals("1")) {

					mTextViewKuanMoney.setText("二期款:￥" + mZxddBj.getErqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getHeji());
					mTextViewTime.setText("立即支付");
					mTextViewTime.setBackgroundColor(Color.parseColor("#ff6400"));
					mTextViewTime.setTextColor(Color.parseColor("#ffffff"));
					id = mZxddBj.getShejiid();
					// The "sheji" extra is only needed from the second installment on, where the
					// click handler chooses OrderZhifu from its payment method.
					sheji = (MyProjectMessage) mIntent.getSerializableExtra("sheji");
					Log.d("Tag", "mmm" + id);
				} else if (Flag.equals("0")) {
					mTextViewKuanMoney.setText("二期款:￥" + mZxddBj.getEqje());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getZongjine());
					mTextViewTime.setText("用户未付款！");
				} else if (Flag.equals("2")) {

					mTextViewKuanMoney.setText("二期款:￥" + mZxddBj.getGzBaojia().getErqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getGzBaojia().getJiage());
					mTextViewTime.setText("立即支付");
					mTextViewTime.setBackgroundColor(Color.parseColor("#ff6400"));
					mTextViewTime.setTextColor(Color.parseColor("#ffffff"));
					id = mZxddBj.getYygzid();
					Log.d("Tag", "工长id" + id);
					yygz = (MyProjectMessage) mIntent.getSerializableExtra("yygz");
				}
			} else {
				mTextViewTitle.setText("二期款");
				if (Flag.equals("1")) {
					mTextViewKuanMoney.setText("二期款:￥" + mZxddBj.getErqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getHeji());
					mTextViewTime.setText("于" + mZxddBj.getEqzhifu() + "已支付!");
				} else if (Flag.equals("0")) {
					mTextViewKuanMoney.setText("二期款:￥" + mZxddBj.getEqje());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getZongjine());
					mTextViewTime.setText("于" + mZxddBj.getEqfksj() + "已支付!");
				} else if (Flag.equals("2")) {

					mTextViewKuanMoney.setText("二期款:￥" + mZxddBj.getGzBaojia().getErqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getGzBaojia().getJiage());
					mTextViewTime.setText("于" + mZxddBj.getGzBaojia().getErqizhifu() + "已支付!");
				}
			}
			break;
		case 3:
			if (Mark.equals("10")) {
				mTextViewTitle.setText("三期款");
				if (Flag.equals("1")) {

					mTextViewKuanMoney.setText("三期款:￥" + mZxddBj.getSanqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getHeji());
					mTextViewTime.setText("立即支付");
					mTextViewTime.setBackgroundColor(Color.parseColor("#ff6400"));
					mTextViewTime.setTextColor(Color.parseColor("#ffffff"));
					id = mZxddBj.getShejiid();
					sheji = (MyProjectMessage) mIntent.getSerializableExtra("sheji");
					Log.d("Tag", "mmm" + id);
				} else if (Flag.equals("0")) {
					mTextViewKuanMoney.setText("三期款:￥" + mZxddBj.getSqje());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getZongjine());
					mTextViewTime.setText("用户未付款！");
				} else if (Flag.equals("2")) {

					mTextViewKuanMoney.setText("三期款:￥" + mZxddBj.getGzBaojia().getSanqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getGzBaojia().getJiage());
					mTextViewTime.setText("立即支付");
					mTextViewTime.setBackgroundColor(Color.parseColor("#ff6400"));
					mTextViewTime.setTextColor(Color.parseColor("#ffffff"));
					id = mZxddBj.getYygzid();
					Log.d("Tag", "工长id" + id);
					yygz = (MyProjectMessage) mIntent.getSerializableExtra("yygz");
				}
			} else {
				mTextViewTitle.setText("三期款");
				if (Flag.equals("1")) {
					mTextViewKuanMoney.setText("三期款:￥" + mZxddBj.getSanqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getHeji());
					mTextViewTime.setText("于" + mZxddBj.getSqzhifu() + "已支付!");
				} else if (Flag.equals("0")) {
					mTextViewKuanMoney.setText("三期款:￥" + mZxddBj.getSqje());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getZongjine());
					mTextViewTime.setText("于" + mZxddBj.getSqfksj() + "已支付!");
				} else if (Flag.equals("2")) {

					mTextViewKuanMoney.setText("三期款:￥" + mZxddBj.getGzBaojia().getSanqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getGzBaojia().getJiage());
					mTextViewTime.setText("于" + mZxddBj.getGzBaojia().getSanqizhifu() + "已支付!");
				}
			}
			break;
		// The fourth installment has no Flag "1" branch at all, so only "2" can become payable and
		// "0" shows either the not-paid notice or the paid time.
		case 4:
			if (Mark.equals("13")) {
				if (Flag.equals("2")) {
					mTextViewKuanMoney.setText("四期款:￥" + mZxddBj.getGzBaojia().getSiqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getGzBaojia().getJiage());
					mTextViewTime.setText("立即支付");
					mTextViewTime.setBackgroundColor(Color.parseColor("#ff6400"));
					mTextViewTime.setTextColor(Color.parseColor("#ffffff"));
					id = mZxddBj.getYygzid();
					Log.d("Tag", "工长id" + id);
					yygz = (MyProjectMessage) mIntent.getSerializableExtra("yygz");
				} else if(Flag.equals("0")) {
					mTextViewKuanMoney.setText("四期款:￥" + mZxddBj.getSiqje());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getZongjine());
					mTextViewTime.setText("用户未付款！");
				}
			} else {
				if (Flag.equals("2")) {
					mTextViewKuanMoney.setText("四期款:￥" + mZxddBj.getGzBaojia().getSiqi());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getGzBaojia().getJiage());
					mTextViewTime.setText("于" + mZxddBj.getGzBaojia().getSiqizhifu() + "已支付!");
				} else if (Flag.equals("0")) {
					mTextViewKuanMoney.setText("四期款:￥" + mZxddBj.getSiqje());
					mTextViewOrderMoney.setText("订单金额:￥" + mZxddBj.getZongjine());
					mTextViewTime.setText("于" + mZxddBj.getSiqfksj() + "已支付!");
				}
			}
			// Unlike cases 1 to 3 the title is set after the inner branches, so it is applied
			// whatever Flag holds.
			mTextViewTitle.setText("四期款");
			break;
		default:
			break;
		}
	}

	/**
	 * Wires the back area to close the screen and the action view to start payment.
	 */
	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The listener is attached whatever state was shown, but it only acts where FindViewDate
		// displayed "立即支付"; in every other state a click falls through with no effect.
		mTextViewTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Repeats the Kuan/Mark/Flag routing of FindViewDate so the same combinations lead
				// to payment; a change to one switch must be mirrored in the other.
				switch (Integer.parseInt(Kuan)) {
				case 1:
					if (Mark.equals("3")) {
						if (Flag.equals("1")) {
							mIntent = new Intent(mContext, Yezhuxuqiu_ZhifuActivity.class);
							// For the first installment OrderZhifu is fixed at "1"; SJOrYF is "2"
							// for the Flag "1" payee and "3" for the Flag "2" payee throughout.
							mIntent.putExtra("OrderZhifu", "1");
							mIntent.putExtra("SJOrYF", "2");
							mIntent.putExtra("Jine", mZxddBj.getYiqi());
							mIntent.putExtra("id", id);
							mIntent.putExtra("orderType", "1");
							startActivity(mIntent);
							// finish() right after startActivity removes this screen, so returning
							// from payment does not land back on it.
							finish();
						} else if (Flag.equals("2")) {
							mIntent = new Intent(mContext, Yezhuxuqiu_ZhifuActivity.class);
							mIntent.putExtra("OrderZhifu", "1");
							mIntent.putExtra("SJOrYF", "3");
							mIntent.putExtra("Jine", mZxddBj.getGzBaojia().getYiqi());
							mIntent.putExtra("id", id);
							mIntent.putExtra("orderType", "1");
							startActivity(mIntent);
							finish();
						}
					}
					break;
				case 2:
					if (Mark.equals("7")) {
						if (Flag.equals("1")) {
							mIntent = new Intent(mContext, Yezhuxuqiu_ZhifuActivity.class);
							// Maps the stored payment method to OrderZhifu: "1" gives "0", "2"
							// gives "2"; any other value adds no OrderZhifu extra. sheji must be
							// non-null here, which holds only if the "sheji" extra was supplied.
							if (sheji.getZhifufangshi().equals("1")) {
								mIntent.putExtra("OrderZhifu", "0");
							} else if (sheji.getZhifufangshi().equals("2")) {
								mIntent.putExtra("OrderZhifu", "2");
							}
							mIntent.putExtra("SJOrYF", "2");
							mIntent.putExtra("Jine", mZxddBj.getErqi());
							mIntent.putExtra("id", id);
							// orderType carries the installment number as a string, "1" to "4",
							// matching Kuan.
							mIntent.putExtra("orderType", "2");
							startActivity(mIntent);
							finish();
						} else if (Flag.equals("2")) {
							mIntent = new Intent(mContext, Yezhuxuqiu_ZhifuActivity.class);
							// Same mapping as for sheji, read from the "yygz" extra loaded in the
							// matching display branch.
							if (yygz.getZhifufangshi().equals("1")) {
								mIntent.putExtra("OrderZhifu", "0");
							} else if (yygz.getZhifufangshi().equals("2")) {
								mIntent.putExtra("OrderZhifu", "2");
							}
							mIntent.putExtra("SJOrYF", "3");
							mIntent.putExtra("Jine", mZxddBj.getGzBaojia().getErqi());
							mIntent.putExtra("id", id);
							mIntent.putExtra("orderType", "2");
							startActivity(mIntent);
							finish();
						}
					}
					break;
				case 3:
					if (Mark.equals("10")) {
						if (Flag.equals("1")) {
							mIntent = new Intent(mContext, Yezhuxuqiu_ZhifuActivity.class);
							if (sheji.getZhifufangshi().equals("1")) {
								mIntent.putExtra("OrderZhifu", "0");
							} else if (sheji.getZhifufangshi().equals("2")) {
								mIntent.putExtra("OrderZhifu", "2");
							}
							mIntent.putExtra("SJOrYF", "2");
							mIntent.putExtra("Jine", mZxddBj.getSanqi());
							mIntent.putExtra("id", id);
							mIntent.putExtra("orderType", "3");
							startActivity(mIntent);
							finish();
						} else if (Flag.equals("2")) {
							mIntent = new Intent(mContext, Yezhuxuqiu_ZhifuActivity.class);
							if (yygz.getZhifufangshi().equals("1")) {
								mIntent.putExtra("OrderZhifu", "0");
							} else if (yygz.getZhifufangshi().equals("2")) {
								mIntent.putExtra("OrderZhifu", "2");
							}
							mIntent.putExtra("SJOrYF", "3");
							mIntent.putExtra("Jine", mZxddBj.getGzBaojia().getSanqi());
							mIntent.putExtra("id", id);
							mIntent.putExtra("orderType", "3");
							startActivity(mIntent);
							finish();
						}
					}
					break;
				// Only the Flag "2" payee can pay a fourth installment, in line with the display
				// logic.
				case 4:
					if (Mark.equals("13")) {
						if (Flag.equals("2")) {
							mIntent = new Intent(mContext, Yezhuxuqiu_ZhifuActivity.class);
							if (yygz.getZhifufangshi().equals("1")) {
								mIntent.putExtra("OrderZhifu", "0");
							} else if (yygz.getZhifufangshi().equals("2")) {
								mIntent.putExtra("OrderZhifu", "2");
							}
							mIntent.putExtra("SJOrYF", "3");
							mIntent.putExtra("Jine", mZxddBj.getGzBaojia().getSiqi());
							mIntent.putExtra("id", id);
							mIntent.putExtra("orderType", "4");
							startActivity(mIntent);
							finish();
						}
					}
					break;
				// Kuan outside 1 to 4 does nothing, as in FindViewDate.
				default:
					break;
				}

			}
		});
	}

}

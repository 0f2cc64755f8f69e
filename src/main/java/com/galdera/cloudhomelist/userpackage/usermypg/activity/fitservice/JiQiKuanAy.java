/*
 * Shows one instalment of an order's payment. It reads the order ids, total, amount, time and a
 * mark from string extras, and the mark picks the instalment label and which button appears. For
 * the unpaid marks the pay button forwards the amount and ids to PayAy. For the paid marks a
 * button shows when the instalment was paid. The static instance field points at the live activity
 * and is cleared in onDestroy only while it still refers to this one.
 */
package com.galdera.cloudhomelist.userpackage.usermypg.activity.fitservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 各个阶段的支付界面
 */
@ContentView(value = R.layout.lc_ac_jiqi_kuan)
public class JiQiKuanAy extends BaseActivity {
    @ViewInject(value = R.id.tv_order_all_price)
    private TextView tv_order_all_price;// 订单总价
    @ViewInject(value = R.id.tv_jiqi_kuan)
    private TextView tv_jiqi_kuan;// 第几期款
    @ViewInject(value = R.id.tv_jiqi_kuan_jine)
    private TextView tv_jiqi_kuan_jine;// 当前期款金额
    @ViewInject(value = R.id.btn_liji_pay)
    private Button btn_liji_pay;// 立即支付
    @ViewInject(value = R.id.btn_finished_pay)
    private Button btn_finished_pay;// 支付完成按钮

    private Context mContext;
    /**
     * Printed with float formatting, so a money extra of "1500" shows as "￥1500.0".
     */
    private float needPayMoney;// 当前阶段需要支付的价格
    /**
     * 4, 8, 13 and 24 mean paid; 7, 12 and 23 mean pay now. Any other value leaves the labels and
     * buttons as the layout defines them.
     */
    private int mark;// 标记当前是第几期款
    /**
     * getStringExtra returns null for a missing extra, which replaces these "" defaults. The ids
     * are forwarded to PayAy unchanged.
     */
    private String ddId = "";
    private String yygzId = "";
    private String shejiId = "";
    private String time = "";// 时间
    private String orderId = "";// 订单Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // Published before initData runs, so the static reference is set even while the views are
        // still being filled.
        instance = this;

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer JiQiKuanAy's reference in place if that one was created before
        // this one was destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 初始化界面数据
     */
    private void initData() {
        ddId = getIntent().getStringExtra("ddId");
        yygzId = getIntent().getStringExtra("yygzId");
        shejiId = getIntent().getStringExtra("shejiId");
        time = getIntent().getStringExtra("time");// 时间
        orderId = getIntent().getStringExtra("orderId");// 订单Id
        Log.e("666", "yygzId:" + yygzId);
        tv_order_all_price.setText("￥" + getIntent().getStringExtra("zonge"));// 订单总价
        // Expects a numeric string. For example, "1500" gives 1500.0.
        needPayMoney = Float.parseFloat(getIntent().getStringExtra("money"));// 当前期款金额
        mark = Integer.parseInt(getIntent().getStringExtra("mark"));// 第几期款
        switch (mark) {
            // This case never touches btn_liji_pay, so that button keeps whatever visibility the
            // layout gives it.
            case 4:// 一期款
                btn_finished_pay.setVisibility(View.VISIBLE);
                tv_jiqi_kuan.setText("一期款");
                tv_jiqi_kuan_jine.setText("一期款:￥" + needPayMoney);
                // The time extra is inserted as given, between "于" and "已支付".
                btn_finished_pay.setText("于" + time + "已支付");
                break;
            // Each pay-now case shows the pay button and hides the paid button, the reverse of the
            // paid cases.
            case 7:// 立即支付二期款
                btn_liji_pay.setVisibility(View.VISIBLE);
                btn_finished_pay.setVisibility(View.GONE);
                tv_jiqi_kuan.setText("二期款");
                tv_jiqi_kuan_jine.setText("二期款:￥" + needPayMoney);
                break;
            case 8:// 二期款
                btn_finished_pay.setVisibility(View.VISIBLE);
                btn_liji_pay.setVisibility(View.GONE);
                tv_jiqi_kuan.setText("二期款");
                tv_jiqi_kuan_jine.setText("二期款:￥" + needPayMoney);
                btn_finished_pay.setText("于" + time + "已支付");
                break;
            case 12:// 立即支付三期款
                btn_liji_pay.setVisibility(View.VISIBLE);
                btn_finished_pay.setVisibility(View.GONE);
                tv_jiqi_kuan.setText("三期款");
                tv_jiqi_kuan_jine.setText("三期款:￥" + needPayMoney);
                break;
            case 13:// 三期款
                btn_finished_pay.setVisibility(View.VISIBLE);
                btn_liji_pay.setVisibility(View.GONE);
                tv_jiqi_kuan.setText("三期款");
                tv_jiqi_kuan_jine.setText("三期款:￥" + needPayMoney);
                btn_finished_pay.setText("于" + time + "已支付");
                break;
            case 23:// 立即支付四期款
                btn_liji_pay.setVisibility(View.VISIBLE);
                btn_finished_pay.setVisibility(View.GONE);
                tv_jiqi_kuan.setText("四期款");
                tv_jiqi_kuan_jine.setText("四期款:￥" + needPayMoney);
                break;
            case 24:// 四期款
                btn_finished_pay.setVisibility(View.VISIBLE);
                btn_liji_pay.setVisibility(View.GONE);
                tv_jiqi_kuan.setText("四期款");
                tv_jiqi_kuan_jine.setText("四期款:￥" + needPayMoney);
                // 时间改成支付的时间
                btn_finished_pay.setText("于" + time + "已支付");
                break;
        }
    }

    /**
     * 各按钮点击事件的处理
     */
    @Event(value = {R.id.ib_return, R.id.btn_liji_pay}, type = View.OnClickListener.class)
    private void onClick(View v) {
        // Only the back and pay buttons are wired here. btn_finished_pay has no handler.
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;

            case R.id.btn_liji_pay:
                Toast.makeText(this, "支付", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, PayAy.class);
                // The amount goes on as the float's text, for example "1500.0", not as the
                // original extra.
                intent.putExtra("jine", "" + needPayMoney);
                intent.putExtra("ddId", ddId);
                intent.putExtra("yygzId", yygzId);
                intent.putExtra("shejiId", shejiId);
                intent.putExtra("orderId", orderId);
                // This screen is not finished, so it stays on the back stack under PayAy.
                startActivity(intent);
                break;
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy. It is null whenever no JiQiKuanAy is alive.
     */
    public static JiQiKuanAy instance;
}

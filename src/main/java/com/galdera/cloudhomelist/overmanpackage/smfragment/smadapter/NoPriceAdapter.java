/*
 * Binds unquoted orders into list rows, and a row's button opens BaoJiaActivity with that row's
 * order. bindDatas first looks up the row's views into shared fields, then setData copies the
 * order's values into them, so setData depends on that lookup having run first in the same call.
 */
package com.galdera.cloudhomelist.overmanpackage.smfragment.smadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.activity.BaoJiaActivity;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;

/**
 * 类描述：未报价的订单列表适配器
 */

public class NoPriceAdapter extends AbsBaseAdapter<GZResultMessage> {
    private Context context;
    /**
     * These hold the views of whichever row was bound last; each bindDatas call reassigns them.
     */
    private TextView time,fangwu,mianji,fuwu,zhuangxiu,dizhi,btn;
    public NoPriceAdapter(Context context) {
        super(context,R.layout.lyj_nopricefragment_listview);
        this.context=context;
    }
    @Override
    public void bindDatas(ViewHolder helper, final GZResultMessage data) {
        btn=helper.getView(R.id.daidingdan_btn_shengyu_btn);//报价按钮
        time=helper.getView(R.id.show_daidingdan_time);//订单产生时间
        fangwu=helper.getView(R.id.show_xuqiu_daidingdan_type);//需求的房屋类别
        mianji=helper.getView(R.id.show_xuqiu_daidingdan_mianji);//需求的房屋计算单位
        fuwu=helper.getView(R.id.show_xuqiu_daidingdan_fuwu);//需求的房屋户型
        zhuangxiu=helper.getView(R.id.show_xuqiu_daidingdan_style);//需求的装修风格
        dizhi=helper.getView(R.id.show_xuqiu_daidingdan_address);//房屋地址
        // Has to come after the lookups above, because setData writes through these fields.
        setData(data);
        btn.setOnClickListener(new View.OnClickListener() {//点击报价，跳转到报价详情页面
            @Override
            public void onClick(View v) {
                // The intent carries the final data parameter captured by this listener, so each
                // button opens the quote page for its own order even though the view fields are
                // shared.
                Intent intent=new Intent(context,BaoJiaActivity.class);
                intent.putExtra("data",data);
                context.startActivity(intent);
            }
        });
    }
    /**
     * Before any bindDatas call the view fields are still null. Only the base address is shown,
     * not the detail address.
     */
    public void setData(GZResultMessage data){
        time.setText(data.getDingdanshijian());
        fangwu.setText(data.getFangwu_type());
        mianji.setText(data.getMianji());
        fuwu.setText(data.getFangwu_huxing());
        zhuangxiu.setText(data.getFengge());
        dizhi.setText(data.getDizhi());
    }
}

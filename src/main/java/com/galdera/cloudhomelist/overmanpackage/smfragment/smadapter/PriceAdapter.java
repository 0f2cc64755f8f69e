/*
 * Binds quoted orders of type GZDDList.DataEntity into read-only rows. bindDatas looks up the
 * row's seven text views into shared fields, then setData fills them, including a ¥ price line and
 * an area with a ㎡ suffix.
 */
package com.galdera.cloudhomelist.overmanpackage.smfragment.smadapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.GZDDList;

/**
 * 类描述：报价中的订单列表适配器
 */
public class PriceAdapter extends AbsBaseAdapter<GZDDList.DataEntity> {

    /**
     * Package-private fields shared by all rows; they point at the views of the row bound last.
     */
    TextView time, money, fangwu, mianji, huxing, zhuangxiu, dizhi;
    public PriceAdapter(Context context) {
        super(context,R.layout.lyj_pricefragment_ketinglistview );
    }
    
    @Override
    public void bindDatas(ViewHolder helper, final GZDDList.DataEntity data) {
        time = helper.getView(R.id.show_daidingdan_time);
        money = helper.getView(R.id.show_daidingdan_price);
        fangwu = helper.getView(R.id.show_xuqiu_daidingdan_type);
        mianji = helper.getView(R.id.show_xuqiu_daidingdan_mianji);
        huxing = helper.getView(R.id.show_xuqiu_daidingdan_fuwu);
        zhuangxiu = helper.getView(R.id.show_xuqiu_daidingdan_style);
        dizhi = helper.getView(R.id.show_xuqiu_daidingdan_address);

        // Has to follow the lookups, because setData writes through these fields.
        setData(data);

    }

    public void setData(GZDDList.DataEntity data) {
        time.setText(data.getDingdanshijian());
        // The price, prefixed with ¥, is written only when gzBaojia is present. Otherwise the
        // price text is cleared and a log line is written.
        if (data.getGzBaojia() != null) {
            money.setText("报价：¥" + data.getGzBaojia().getJiage());
        }else {
            // Setting empty text, instead of leaving the view alone, stops a price shown earlier
            // in this view from staying on a row that has no quote.
            money.setText("");
            Log.d("Tag", "价格为空");
        }

        fangwu.setText(data.getFangwu_type());
        // A mianji of 120 shows as 120㎡.
        mianji.setText(data.getMianji() + "㎡");
        huxing.setText(data.getFangwu_huxing());
        zhuangxiu.setText(data.getFengge());
        // Only the base address is shown, not the detail address.
        dizhi.setText(data.getDizhi());

    }
}

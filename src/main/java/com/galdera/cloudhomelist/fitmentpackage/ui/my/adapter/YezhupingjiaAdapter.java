/*
 * Fills each review row from a ShejiPinjia.DataEntity by copying six getter values into six
 * TextViews, one to one, with no labels, formatting, click handlers or network calls.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.fitmentpackage.entity.ShejiPinjia;

public class YezhupingjiaAdapter extends AbsBaseAdapter<ShejiPinjia.DataEntity>{

    public YezhupingjiaAdapter(Context context) {
        super(context, R.layout.y_yezhupingjia_fragment_adapter_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, ShejiPinjia.DataEntity message) {
        int position=getDatas().indexOf(message);

        // The six views are found through the ViewHolder by their ids in
        // y_yezhupingjia_fragment_adapter_item.
        TextView m_TextViewName=(TextView)viewHolder.getView(R.id.Fiment_Yezhupinjia_TextView_name);
        TextView m_TextViewTime=(TextView)viewHolder.getView(R.id.Fiment_Yezhupinjia_TextView_Time);
        TextView m_TextViewZhuanye=(TextView)viewHolder.getView(R.id.Fiment_Yezhupinjia_TextView_Zhuanye);
        TextView m_TextViewGoutong=(TextView)viewHolder.getView(R.id.Fiment_Yezhupinjia_TextView_Goutong);
        TextView m_TextViewFuwu=(TextView)viewHolder.getView(R.id.Fiment_Yezhupinjia_TextView_Fuwu);
        TextView m_TextViewContent=(TextView)viewHolder.getView(R.id.Fiment_Yezhupinjia_TextView_Content);

        // Values reach setText unchanged. Each call sets all six views, so nothing is left over
        // from a previous bind.
        m_TextViewName.setText(message.getName());
        m_TextViewTime.setText(message.getTime());
        m_TextViewZhuanye.setText(message.getZhuanye());
        m_TextViewGoutong.setText(message.getGoutong());
        m_TextViewFuwu.setText(message.getFuwu());
        m_TextViewContent.setText(message.getNeirong());

    }
}

/*
 * Binds a custom design entry into a list row. The entry's own name, user and time fill the text
 * fields, while the image and description come from its first attached work. Entries without works
 * show an empty row.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.DingZhiSheJiZuoPingModel;

import org.xutils.x;

public class FirstpageAdapter extends AbsBaseAdapter<DingZhiSheJiZuoPingModel.DataBean> {

    public FirstpageAdapter(Context context) {
        super(context, R.layout.lc_item_firstpage);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, DingZhiSheJiZuoPingModel.DataBean data) {
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        ImageView iv_image = (ImageView) viewHolder.getView(R.id.iv_image);
        TextView tv_decrible = (TextView) viewHolder.getView(R.id.tv_decrible);
        TextView tv_zuo_zhe = (TextView) viewHolder.getView(R.id.tv_zuo_zhe);
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        // A row whose work list is empty is shown with its text and image cleared.
        // A null list throws. The image and description come from the first
        // work only.
        if (data.getSjszpBeanList().size()>0) {
            // The image request is keyed by the first work's imageid, so any later works in the
            // list are never shown.
            x.image().bind(iv_image,"http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid="+data.getSjszpBeanList().get(0).getImageid());
            tv_title.setText(data.getName());
            tv_decrible.setText(data.getSjszpBeanList().get(0).getMiaoshu());
            // The author field shows the entry's username, not a field of the work.
            tv_zuo_zhe.setText(data.getUsername());
            tv_time.setText(data.getTime());
        } else {
            // Setting a null drawable removes any image the view was holding, so no picture is
            // shown for an entry without works.
            iv_image.setImageDrawable(null);
            tv_title.setText("");
            tv_decrible.setText("");
            tv_zuo_zhe.setText("");
            tv_time.setText("");
        }
    }
}

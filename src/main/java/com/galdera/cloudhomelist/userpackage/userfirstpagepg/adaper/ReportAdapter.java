/*
 * Fills a report row with the log text, up to three images and a time. Images come from the item's
 * image-id list, and any image slot without an id is cleared.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.userfirstpagepg.model.RiZhiModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

public class ReportAdapter extends AbsBaseAdapter<RiZhiModel.DataBean> {

    /**
     * Holds the number of image slots to fill for the row being bound. It is recomputed on every
     * bindDatas call, so no value carries over between rows.
     */
    int imageNum;
    public ReportAdapter(Context context) {
        super(context, R.layout.lc_item_report);
    }

    @Override
    public void bindDatas(ViewHolder holder, RiZhiModel.DataBean data) {
        TextView tv_report_shuoming = (TextView)holder.getView(R.id.tv_report_shuoming);
        tv_report_shuoming.setText(data.getLog());
        ImageView[] iv_report = new ImageView[]{(ImageView)holder.getView(R.id.iv_report1), (ImageView)holder.getView(R.id.iv_report2),
                (ImageView)holder.getView(R.id.iv_report3)};
        // at most three image slots in the layout
        if (data.getMyLog().getImages().size() > 3){
            imageNum = 3;
        }else {
            imageNum = data.getMyLog().getImages().size();
        }
        // Fills slots 0 to imageNum-1 with images fetched by id. For example, with 5 ids imageNum
        // is 3, so ids 0 to 2 are shown and ids 3 and 4 are skipped.
        for (int i = 0; i < imageNum; i++) {
            UniversalUtil.displayImage("http://203.0.113.10/app-server//image.kl?method=get&imageid="+data.getMyLog().getImages().get(i).toString(), iv_report[i], null);
        }
        // Clears the remaining slots. For example, with 1 id, slot 0 is filled here and slots 1
        // and 2 get a null drawable, so no image set on them earlier stays on screen.
        for (int i = imageNum; i < 3; i++) {
            iv_report[i].setImageDrawable(null);
        }
        TextView tv_time = (TextView)holder.getView(R.id.tv_report_time);
        tv_time.setText(data.getTime());
    }
}

/*
 * Binds comment rows for the detail list and routes taps on each row's report button to the
 * PLCallBack given at construction. The adapter itself is the single click listener for every
 * report button, and the button's tag identifies which row was tapped.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.overwrite.CircleImageView;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.PingLunListModel;

/**
 * {{详情页中list}}
 */

public class PingLunAdapter extends AbsBaseAdapter<PingLunListModel.DataBean> implements View.OnClickListener {
    private PLCallBack plCallBack;
    private Context mContext;

    public PingLunAdapter(Context context, PLCallBack callBack) {
        super(context, R.layout.lc_item_ping_lun);
        this.mContext = context;
        plCallBack = callBack;
    }

    @Override
    public void bindDatas(ViewHolder pholder, PingLunListModel.DataBean model) {
        CircleImageView iv_ceng_zhu = (CircleImageView) pholder.getView(R.id.iv_ceng_zhu);
        TextView tv_name = (TextView) pholder.getView(R.id.tv_name);
        TextView tv_time = (TextView) pholder.getView(R.id.tv_time);
        TextView tv_content = (TextView) pholder.getView(R.id.tv_content);
        // A null model blanks the three texts so the row shows nothing.
        if (model != null && !"".equals(model)) {
            tv_name.setText(model.getNickname());
            tv_time.setText(model.getTime());
            tv_content.setText(model.getNeirong());
        } else {
            tv_name.setText("");
            tv_time.setText("");
            tv_content.setText("");
        }
        ImageButton ib_ju_bao = (ImageButton) pholder.getView(R.id.ib_ju_bao);
        ib_ju_bao.setOnClickListener(this);
        // The tag carries the row's comment so the callback can tell which one is reported.
        ib_ju_bao.setTag(model);
    }

    @Override
    public void onClick(View v) {
        // Only the report button is registered with this listener, so other ids fall through to
        // default. The callback passed to the constructor must not be null.
        switch (v.getId()) {
            //举报
            case R.id.ib_ju_bao:
                plCallBack.onJuBao(v);
                break;
            default:
                break;
        }
    }

    /**
     * onJuBao receives the clicked button; its tag is that row's comment.
     */
    public interface PLCallBack {
        /**
         * 举报
         */
        void onJuBao(View v);
    }

}

/*
 * Fills one row of the community list from a post model. The author's avatar and each post image
 * are loaded from the server's image method by their image ids. Text views take the content, name,
 * time and the view, like, comment and share counts. Up to three thumbnails are shown, and any
 * slot beyond the post's image count is cleared so it stops showing what the view last displayed.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.adaper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;
import com.galdera.cloudhomelist.userpackage.overwrite.CircleImageView;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.SheQuFirstModel;
import com.galdera.cloudhomelist.userpackage.utils.UniversalUtil;

/**
 * {{社区 list}}
 */

public class CommunityAdapter extends AbsBaseAdapter<SheQuFirstModel.DataEntity> {

    /**
     * Each row is inflated from lc_item_community by the base adapter.
     */
    public CommunityAdapter(Context context) {
        super(context, R.layout.lc_item_community);
    }

    @Override
    public void bindDatas(ViewHolder pholder, SheQuFirstModel.DataEntity model) {
        CircleImageView iv_touxiang = (CircleImageView) pholder.getView(R.id.iv_tou_xiang);
        TextView tv_name = (TextView) pholder.getView(R.id.tv_name);
        TextView tv_time = (TextView) pholder.getView(R.id.tv_time);
        ImageView iv_community1 = (ImageView) pholder.getView(R.id.iv_community1);
        ImageView iv_community2 = (ImageView) pholder.getView(R.id.iv_community2);
        ImageView iv_community3 = (ImageView) pholder.getView(R.id.iv_community3);
        TextView tv_decrible = (TextView) pholder.getView(R.id.tv_decrible);
        TextView tv_liulan_num = (TextView) pholder.getView(R.id.tv_liulan_num);
        TextView tv_dianzhan_num = (TextView) pholder.getView(R.id.tv_dianzhan_num);
        TextView tv_pinglun_num = (TextView) pholder.getView(R.id.tv_pinglun_num);
        TextView tv_shared_num = (TextView) pholder.getView(R.id.tv_shared_num);
        // Nothing is set for a null model, so the row keeps whatever its views already held.
        if (model!=null&&!"".equals(model)){
            UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + model.getPhotoid(), iv_touxiang, null);
            tv_decrible.setText(model.getNeirong());//内容
            tv_liulan_num.setText(model.getLiulan());//浏览
            tv_dianzhan_num.setText(model.getDianzan());//点赞
            tv_pinglun_num.setText(model.getPinglun());//评论
            tv_shared_num.setText(model.getFenxiang());//分享
        }
        if (model!=null&&!"".equals(model)){
            tv_name.setText(model.getNickname());
            tv_time.setText(model.getTime());
            //判断是3 个图片刺容
            if (model.getSqBeanList().size()>=3){
                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + model.getSqBeanList().get(0).getImageid(), iv_community1, null);
                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + model.getSqBeanList().get(1).getImageid(), iv_community2, null);
                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + model.getSqBeanList().get(2).getImageid(), iv_community3, null);
            }else if (model.getSqBeanList().size()==2){//只显示俩张图
                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + model.getSqBeanList().get(0).getImageid(), iv_community1, null);
                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + model.getSqBeanList().get(1).getImageid(), iv_community2, null);
                // The unused third slot gets a white background and no drawable, which blanks it
                // instead of leaving an earlier image in place.
                iv_community3.setBackgroundResource(R.color.white);
                iv_community3.setImageDrawable(null);
            }else if (model.getSqBeanList().size()==1){//只显示一张图
                UniversalUtil.displayImage("http://203.0.113.10/yunjiahui-server//image.kl?method=get&imageid=" + model.getSqBeanList().get(0).getImageid(), iv_community1, null);
                // With one image, slots 2 and 3 are blanked the same way.
                iv_community2.setBackgroundResource(R.color.white);
                iv_community3.setBackgroundResource(R.color.white);
                iv_community2.setImageDrawable(null);
                iv_community3.setImageDrawable(null);
            }else{
                // With no images the drawables are removed, but the backgrounds are left as they
                // were.
                iv_community1.setImageDrawable(null);
                iv_community2.setImageDrawable(null);
                iv_community3.setImageDrawable(null);
            }
        }
    }
}

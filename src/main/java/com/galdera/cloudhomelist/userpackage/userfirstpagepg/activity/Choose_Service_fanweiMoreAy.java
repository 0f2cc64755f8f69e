/*
 * Lets the user switch any of four service labels on or off and, when the return button is
 * pressed, hands the chosen labels back to the caller as one comma-separated string under the
 * extra "serviceArea" with result code 20. Each button has its own boolean flag that decides
 * whether a click adds its label to the shared list or removes it, and the click also swaps the
 * button background to show the state. The list keeps labels in the order they were selected.
 * xUtils fills the view fields and wires the click handler from the annotations, so the init
 * methods have nothing to do.
 */
package com.galdera.cloudhomelist.userpackage.userfirstpagepg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.lc_ac_choose_fuwu_fanwei_more)
public class Choose_Service_fanweiMoreAy extends BaseActivity {


    @ViewInject(R.id.btn_ying_zhuang_design)
    private Button btn_ying_zhuang_design;

    @ViewInject(R.id.btn_ruan_zhuang_design)
    private Button btn_ruan_zhuang_design;

    @ViewInject(R.id.btn_shi_gong_genzhong)
    private Button btn_shi_gong_genzhong;

    @ViewInject(R.id.btn_chan_ping_peigou)
    private Button btn_chan_ping_peigou;


    private Context mContext;
    /**
     * Selected labels in click order. A label is in the list exactly while its flag is true, so
     * the list never holds duplicates.
     */
    private List<String> list=new ArrayList<>();
    /**
     * One flag per button; true means that button's label is currently in list.
     */
    private boolean flag1=false,flag2=false,flag3=false,flag4=false;
    /**
     * i counts additions. Each positionN records the value of i when its label was added. i is
     * only ever incremented, so it counts total selections, not the current list size.
     */
    private int i=0,position1,position2,position3,position4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        initView();
        initData();
        initEvent();
    }

    private void initView() {

    }

    private void initData() {

    }

    private void initEvent() {

    }
    @Event(type = View.OnClickListener.class,value = {R.id.ib_return,R.id.btn_ying_zhuang_design,R.id.btn_ruan_zhuang_design,
            R.id.btn_shi_gong_genzhong,R.id.btn_chan_ping_peigou})
    private void onClick(View v){
        switch (v.getId()){
            case R.id.ib_return:
                // List.toString gives e.g. "[A, B]"; stripping the brackets yields "A, B", and an
                // empty selection yields "".
                String serviceArea = list.toString().replace("[", "").replace("]", "");
                Intent intent3=new Intent();
                intent3.putExtra("serviceArea",serviceArea);
                // Result code 20 lets the caller's onActivityResult tell this screen's result
                // apart from others.
                setResult(20,intent3);
                finish();
                break;
            case R.id.btn_ying_zhuang_design://硬装设计
                // All four button cases use the same toggle. Off to on: add the label, highlight
                // the button, set the flag. On to off: remove the label by value, restore the
                // outline drawable, clear the flag.
                if (!flag1){
                    list.add("硬装设计");
                    position1=i;
                    i++;
                    btn_ying_zhuang_design.setBackgroundResource(R.color.text_color1);
                    flag1=true;
                }else {
                    // remove(Object) matches by equality and keeps the order of the remaining
                    // labels.
                    list.remove("硬装设计");
                    btn_ying_zhuang_design.setBackgroundResource(R.drawable.lc_rectangle_kuang);
                    flag1=false;
                }
                break;
            case R.id.btn_ruan_zhuang_design:
                if (!flag2){
                    list.add("软装设计");
                    position2=i;
                    i++;
                    btn_ruan_zhuang_design.setBackgroundResource(R.color.text_color1);
                    flag2=true;
                }else {
                    list.remove("软装设计");
                    btn_ruan_zhuang_design.setBackgroundResource(R.drawable.lc_rectangle_kuang);
                    flag2=false;
                }
                break;
            case R.id.btn_shi_gong_genzhong:
                if (!flag3){
                    list.add("施工跟踪");
                    position3=i;
                    i++;
                    btn_shi_gong_genzhong.setBackgroundResource(R.color.text_color1);
                    flag3=true;
                }else {
                    list.remove("施工跟踪");
                    btn_shi_gong_genzhong.setBackgroundResource(R.drawable.lc_rectangle_kuang);
                    flag3=false;
                }
                break;
            case R.id.btn_chan_ping_peigou:
                if (!flag4){
                    list.add("产品陪购");
                    position4=i;
                    i++;
                    btn_chan_ping_peigou.setBackgroundResource(R.color.text_color1);
                    flag4=true;
                }else {
                    list.remove("产品陪购");
                    btn_chan_ping_peigou.setBackgroundResource(R.drawable.lc_rectangle_kuang);
                    flag4=false;
                }
                break;
        }
    }
}

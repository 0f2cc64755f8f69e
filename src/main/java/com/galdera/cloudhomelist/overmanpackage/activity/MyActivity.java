/*
 * Main screen with a five-tab bottom bar that swaps fragments into the activity_main_ll container.
 * onCreate sets up xUtils, then stores itself in the static instance and in CacheApp. It then
 * shows DemandFragment with the first tab highlighted. Each tab click commits one transaction that
 * replaces the container with a new fragment. It also repaints all five icons and labels so that
 * only the chosen tab is orange. The first-tab styling is written both in onCreate and in the
 * activity_main_demand case, so the two must be changed together.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.bgfragment.AppealFragment;
import com.galdera.cloudhomelist.overmanpackage.bgfragment.DemandFragment;
import com.galdera.cloudhomelist.overmanpackage.bgfragment.MineFragment;
import com.galdera.cloudhomelist.overmanpackage.bgfragment.ProjectFragment;
import com.galdera.cloudhomelist.overmanpackage.bgfragment.ShopFragment;
import com.galdera.cloudhomelist.userpackage.cache.CacheApp;

import org.xutils.x;

/**
 * 工长/监理
 * 主界面
 */
public class MyActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Each tab has a clickable layout, an icon and a label, and every switch repaints all the
     * icons and labels.
     */
    private LinearLayout yezhu, project, shop, shengsu, mine;
    private ImageView yezhuIv, projectIv, shopIv, shengsuIv, mineIv;
    private TextView yezhuTv, projectTv, shengsuTv, shopTv, mineTv;
    /**
     * Holds the most recently created MyActivity. It is set in onCreate and cleared in onDestroy
     * while it still refers to that activity.
     */
    public static MyActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xUtils is set up before x.view().inject runs below.
        x.Ext.init(getApplication());//初始化
        // Turns on xUtils debug logging.
        x.Ext.setDebug(true);  //输出debug日志，正式使用时关闭掉
        setContentView(R.layout.lyj_activity_main);
        //保存当前Activity
        instance = this;
        //调用CacheApp将该Activity保存到缓存的集合中
        CacheApp.getInstance().addActivity(this);
        //注入事件绑定
        x.view().inject(this);
        initview();
        setListener();
        // The container starts on DemandFragment. The icon and colour setup after the commit
        // repeats the activity_main_demand case so that the bar matches the shown fragment.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.activity_main_ll, new DemandFragment());
        transaction.commit();
        //恢复图标
        yezhuIv.setImageResource(R.mipmap.lyj_yezhu);
        projectIv.setImageResource(R.mipmap.lyj_txiangmu);
        shopIv.setImageResource(R.mipmap.lyj_tshop);
        shengsuIv.setImageResource(R.mipmap.lyj_tshensu);
        mineIv.setImageResource(R.mipmap.lyj_tmine);

        //恢复TextView
        yezhuTv.setTextColor(getResources().getColor(R.color.orange));
        projectTv.setTextColor(getResources().getColor(R.color.grey));
        shopTv.setTextColor(getResources().getColor(R.color.grey));
        shengsuTv.setTextColor(getResources().getColor(R.color.grey));
        mineTv.setTextColor(getResources().getColor(R.color.grey));
    }

    @Override
    protected void onDestroy() {
        // Comparing with this keeps a newer instance from being cleared when an older one is
        // destroyed after it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * This must run before setListener and before the styling in onCreate, because both use these
     * fields.
     */
    private void initview() {
        //Imageview
        yezhuIv = (ImageView) findViewById(R.id.yezhu_img);
        projectIv = (ImageView) findViewById(R.id.project_img);
        shopIv = (ImageView) findViewById(R.id.shop_img);
        shengsuIv = (ImageView) findViewById(R.id.shen_img);
        mineIv = (ImageView) findViewById(R.id.my_img);
        //TextView
        yezhuTv = (TextView) findViewById(R.id.yezhu_txt);
        projectTv = (TextView) findViewById(R.id.project_txt);
        shengsuTv = (TextView) findViewById(R.id.shensu_txt);
        shopTv = (TextView) findViewById(R.id.shop_txt);
        mineTv = (TextView) findViewById(R.id.my_txt);
        //LinearLayout
        yezhu = (LinearLayout) findViewById(R.id.activity_main_demand);
        project = (LinearLayout) findViewById(R.id.activity_main_project);
        shop = (LinearLayout) findViewById(R.id.activity_main_shop);
        shengsu = (LinearLayout) findViewById(R.id.activity_main_appeal);
        mine = (LinearLayout) findViewById(R.id.activity_main_mine);
    }

    /**
     * Only these five layouts send clicks to onClick, so the switch there handles every id it
     * receives.
     */
    private void setListener() {
        yezhu.setOnClickListener(this);
        project.setOnClickListener(this);
        shop.setOnClickListener(this);
        shengsu.setOnClickListener(this);
        mine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A transaction is begun for each click and committed inside the case that matches.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        switch (v.getId()) {
            case R.id.activity_main_demand://业主
                // A new fragment is created on every click, even when the tab is already selected,
                // so that fragment starts over each time.
                transaction.replace(R.id.activity_main_ll, new DemandFragment());
                transaction.commit();
                //恢复图标
                yezhuIv.setImageResource(R.mipmap.lyj_yezhu);
                projectIv.setImageResource(R.mipmap.lyj_txiangmu);
                shopIv.setImageResource(R.mipmap.lyj_tshop);
                shengsuIv.setImageResource(R.mipmap.lyj_tshensu);
                mineIv.setImageResource(R.mipmap.lyj_tmine);
                //恢复TextView
                yezhuTv.setTextColor(getResources().getColor(R.color.orange));
                projectTv.setTextColor(getResources().getColor(R.color.grey));
                shopTv.setTextColor(getResources().getColor(R.color.grey));
                shengsuTv.setTextColor(getResources().getColor(R.color.grey));
                mineTv.setTextColor(getResources().getColor(R.color.grey));
                break;
            case R.id.activity_main_project://项目
                // The selected tab uses a different drawable from its unselected one, for example
                // lyj_xiangmu versus lyj_txiangmu, and its label turns orange.
                transaction.replace(R.id.activity_main_ll, new ProjectFragment());
                transaction.commit();

                //恢复图标
                yezhuIv.setImageResource(R.mipmap.lyj_tyezhu);
                projectIv.setImageResource(R.mipmap.lyj_xiangmu);
                shopIv.setImageResource(R.mipmap.lyj_tshop);
                shengsuIv.setImageResource(R.mipmap.lyj_tshensu);
                mineIv.setImageResource(R.mipmap.lyj_tmine);

                //恢复TextView
                yezhuTv.setTextColor(getResources().getColor(R.color.grey));
                projectTv.setTextColor(getResources().getColor(R.color.orange));
                shopTv.setTextColor(getResources().getColor(R.color.grey));
                shengsuTv.setTextColor(getResources().getColor(R.color.grey));
                mineTv.setTextColor(getResources().getColor(R.color.grey));
                break;
            case R.id.activity_main_shop://货源  (商城)
                // Only the shop icon and label take the selected look here, and the other four go
                // back to grey.
                transaction.replace(R.id.activity_main_ll, new ShopFragment());
                transaction.commit();

                //恢复图标
                yezhuIv.setImageResource(R.mipmap.lyj_tyezhu);
                projectIv.setImageResource(R.mipmap.lyj_txiangmu);
                shopIv.setImageResource(R.mipmap.lyj_shop);
                shengsuIv.setImageResource(R.mipmap.lyj_tshensu);
                mineIv.setImageResource(R.mipmap.lyj_tmine);

                //恢复TextView
                yezhuTv.setTextColor(getResources().getColor(R.color.grey));
                projectTv.setTextColor(getResources().getColor(R.color.grey));
                shopTv.setTextColor(getResources().getColor(R.color.orange));
                shengsuTv.setTextColor(getResources().getColor(R.color.grey));
                mineTv.setTextColor(getResources().getColor(R.color.grey));
                break;
            case R.id.activity_main_appeal://申诉
                // The appeal tab is now the only one shown as selected.
                transaction.replace(R.id.activity_main_ll, new AppealFragment());
                transaction.commit();
                //恢复图标
                yezhuIv.setImageResource(R.mipmap.lyj_tyezhu);
                projectIv.setImageResource(R.mipmap.lyj_txiangmu);
                shopIv.setImageResource(R.mipmap.lyj_tshop);
                shengsuIv.setImageResource(R.mipmap.lyj_shensu);
                mineIv.setImageResource(R.mipmap.lyj_tmine);

                //恢复TextView
                yezhuTv.setTextColor(getResources().getColor(R.color.grey));
                projectTv.setTextColor(getResources().getColor(R.color.grey));
                shopTv.setTextColor(getResources().getColor(R.color.grey));
                shengsuTv.setTextColor(getResources().getColor(R.color.orange));
                mineTv.setTextColor(getResources().getColor(R.color.grey));
                break;
            case R.id.activity_main_mine://我的
                // The mine tab becomes the selected one, and the other four revert to their
                // unselected drawables and grey text.
                transaction.replace(R.id.activity_main_ll, new MineFragment());
                transaction.commit();
                //恢复图标
                yezhuIv.setImageResource(R.mipmap.lyj_tyezhu);
                projectIv.setImageResource(R.mipmap.lyj_txiangmu);
                shopIv.setImageResource(R.mipmap.lyj_tshop);
                shengsuIv.setImageResource(R.mipmap.lyj_tshensu);
                mineIv.setImageResource(R.mipmap.lyj_mine);

                //恢复TextView
                yezhuTv.setTextColor(getResources().getColor(R.color.grey));
                projectTv.setTextColor(getResources().getColor(R.color.grey));
                shopTv.setTextColor(getResources().getColor(R.color.grey));
                shengsuTv.setTextColor(getResources().getColor(R.color.grey));
                mineTv.setTextColor(getResources().getColor(R.color.orange));
                break;

        }
    }

}

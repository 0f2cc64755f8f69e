/*
 * Hosts a two-tab screen that swaps a child fragment inside R.id.vp_nearby_build between MapFg and
 * LinklistFg according to a RadioGroup. onCreateView stores the activity as context, and initData
 * then picks the starting tab from the "linklist" shared value and the map button's checked state.
 * After that, a checked-change listener switches fragments on each selection. switchFragment, from
 * BaseFragment, returns the fragment now shown, which is kept in mCurrentFragment and passed back
 * on the next switch.
 */
package com.galdera.cloudhomelist.userpackage.usernearbybuildpg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseFragment;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.lang.reflect.Field;

public class NearByBuildFg extends BaseFragment implements View.OnClickListener {



    public static final String TAG = NearByBuildFg.class.getSimpleName();
    private Context mContext;
    /**
     * Whatever switchFragment returned last; null before the first switch.
     */
    private Fragment mCurrentFragment = null;
    private RadioGroup mRgBox;
    private RadioButton rb_near_map;
    private RadioButton rb_near_link;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lc_fg_nearby_build,container,false);
        mContext = this.getActivity();
        initView(view);
        initData();
        initEvent();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void initView (View view){
        mRgBox = (RadioGroup) view.findViewById(R.id.act_box_office_rg);
        rb_near_map = (RadioButton) view.findViewById(R.id.rb_near_map);
        rb_near_link = (RadioButton) view.findViewById(R.id.rb_near_link);
    }

    private void initData (){
        // The stored value is read twice; the null check keeps the equals call below from
        // throwing.
        if (SharedUtil.getString(mContext, "linklist") != null) {
            Log.e("666", "2");
            if (SharedUtil.getString(mContext, "linklist").equals("8989")) {
                Log.e("666", "3");
                mCurrentFragment = switchFragment(R.id.vp_nearby_build, mCurrentFragment,LinklistFg.class,null);
                // This click happens before the checked-change listener is attached below, so it
                // only changes the checked state and does not switch fragments a second time.
                rb_near_link.performClick(); //模拟用户点击,单选状态
            }
        }
        // Switches to the map only when the map button is checked at this point, which depends on
        // the layout's initial state and on the click above.
        if (rb_near_map.isChecked()) {  //选择启用地图
                mCurrentFragment = switchFragment(R.id.vp_nearby_build, mCurrentFragment, MapFg.class, null);
        }
        // From here on each selection goes through the listener; an id that matches neither button
        // leaves the current fragment in place.
        mRgBox.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_near_map:
                        mCurrentFragment = switchFragment(R.id.vp_nearby_build,mCurrentFragment,MapFg.class,null);
                        break;
                    case R.id.rb_near_link:
                        mCurrentFragment = switchFragment(R.id.vp_nearby_build,mCurrentFragment,LinklistFg.class,null);
                        break;
                }
            }
        });
    }

    private void initEvent(){

    }

    @Override
    public void onClick(View v) {
    }
}

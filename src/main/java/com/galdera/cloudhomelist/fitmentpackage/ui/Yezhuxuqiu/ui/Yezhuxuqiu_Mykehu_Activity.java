/*
 * Hosts two pages in one container: Yewuxuqiu_MyKehu_Sheji_Fragment behind the left tab and
 * Yewuxuqiu_Mykehu_Yanfang_Fragment behind the right tab. A back area closes the screen. onCreate
 * inflates the layout, then init binds the views, shows the left page and wires the listeners, in
 * that order. Each tab click restyles both tabs and calls switchPages. switchPages keeps every
 * page it adds inside the fragment manager and swaps pages by hiding and showing them, so a page
 * that goes behind keeps its state.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.adapter.BaseActivity;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.fragment.Yewuxuqiu_MyKehu_Sheji_Fragment;
import com.galdera.cloudhomelist.fitmentpackage.ui.Yezhuxuqiu.fragment.Yewuxuqiu_Mykehu_Yanfang_Fragment;

import java.lang.reflect.InvocationTargetException;

public class Yezhuxuqiu_Mykehu_Activity extends BaseActivity implements View.OnClickListener {

    Context mContext;

    Intent mIntent;

    /**
     * The page now in front. switchPages hides it before it looks up the next page, so this field
     * must point at the visible fragment or be null.
     */
    private Fragment cacheFragment;
    /**
     * Set in FindViewDate before the first switchPages call, which uses it at once.
     */
    private FragmentManager fm;

    LinearLayout mLinearLayoutLeft;
    TextView mTextViewLeft;
    TextView mTextViewRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_yezhuxuqiu__mykehu_);
        mContext=this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mTextViewLeft=findViewById(R.id.Yezhuxuqiu_MyKehu_TextView_Left);
        mTextViewRight=findViewById(R.id.Yezhuxuqiu_MyKehu_TextView_Right);
        mLinearLayoutLeft=findViewById(R.id.Yezhuxuqiu_MyKehu_Layout_Left);
    }

    private void FindViewDate() {
        fm = getSupportFragmentManager();
        // The first page is shown through switchPages, which finds it by its TAG after a recreate
        // instead of adding a second copy; the other page, if the manager restored it, is hidden.
        cacheFragment = fm.findFragmentByTag(Yewuxuqiu_Mykehu_Yanfang_Fragment.TAG);
        // Every create shows the left page, so after a recreate the screen returns to the left tab
        // whichever tab was picked before.
        switchPages(Yewuxuqiu_MyKehu_Sheji_Fragment.class, Yewuxuqiu_MyKehu_Sheji_Fragment.TAG);
    }

    private void FindViewEvent() {
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextViewLeft.setOnClickListener(this);
        mTextViewRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two tab views use this listener, so any other id falls through and nothing
        // happens.
        switch (v.getId()){
            case R.id.Yezhuxuqiu_MyKehu_TextView_Left:
                // The picked tab gets its highlighted text colour and background and the other tab
                // is dimmed. The right case below mirrors these four calls.
                mTextViewLeft.setTextColor(Color.parseColor("#ffffff"));
                mTextViewLeft.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_left);
                mTextViewRight.setTextColor(Color.parseColor("#666666"));
                mTextViewRight.setBackgroundResource(R.mipmap.y_taocan_top_right);
                switchPages(Yewuxuqiu_MyKehu_Sheji_Fragment.class, Yewuxuqiu_MyKehu_Sheji_Fragment.TAG);
                break;
            case R.id.Yezhuxuqiu_MyKehu_TextView_Right:
                mTextViewLeft.setTextColor(Color.parseColor("#666666"));
                mTextViewLeft.setBackgroundResource(R.mipmap.y_taocan_top_left);
                mTextViewRight.setTextColor(Color.parseColor("#ffffff"));
                mTextViewRight.setBackgroundResource(R.mipmap.y_yezhuxuqiu_top_right);
                switchPages(Yewuxuqiu_Mykehu_Yanfang_Fragment.class, Yewuxuqiu_Mykehu_Yanfang_Fragment.TAG);
                break;
        }
    }


    /**
     * 切换页面
     */
    private void switchPages(Class<?> clz, String tag) {

        FragmentTransaction ft = fm.beginTransaction();
        // Null only before any page has been recorded, for example on a first launch when no right
        // page was restored.
        if (cacheFragment != null) {
            ft.hide(cacheFragment);
        }
        // Tapping the tab already in front finds the fragment that was just hidden. The show below
        // undoes that hide in the same transaction, so the page stays visible.
        cacheFragment = fm.findFragmentByTag(tag);
        if (cacheFragment != null) {
            ft.show(cacheFragment);
        } else {
            try {
                // getConstructor finds only a public no-argument constructor, so every page class
                // passed in needs one.
                cacheFragment = (Fragment) clz.getConstructor().newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

            // This tag is what the lookup above and the lookup in FindViewDate use to find the
            // page later, instead of adding a second copy.
            ft.add(R.id.Yezhuxuqiu_MyKehu_layout, cacheFragment, tag);
        }
        ft.commit();
    }

}

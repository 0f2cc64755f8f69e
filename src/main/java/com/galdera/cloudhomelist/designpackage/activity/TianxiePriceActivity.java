/*
 * A two-tab screen that swaps a quote fragment and a floor-plan fragment into center_content. The
 * active tab is marked by a highlight text colour and by an orange left or right background image.
 * init selects the quote tab at start. The confirm button opens a centred dialog whose two buttons
 * only dismiss it. Each fragment is created once, kept in a field and reused every time its tab is
 * picked again.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.fragment.BaojiaFragment;
import com.galdera.cloudhomelist.designpackage.fragment.PingMianTuFragment;

public class TianxiePriceActivity extends FragmentActivity implements View.OnClickListener {
    ImageView back;
    /**
     * sure opens the confirmation dialog; baojia and pingmiantu are the left and right tab
     * headers.
     */
    TextView sure, baojia, pingmiantu;

    FragmentManager fragmentManager;
    BaojiaFragment baojiaFragment;
    PingMianTuFragment pingMianTuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.llj_design);
        init();
    }

    private void init() {
        back = (ImageView) findViewById(R.id.back);
        sure = (TextView) findViewById(R.id.sure_baojia);
        baojia = (TextView) findViewById(R.id.baojia);
        pingmiantu = (TextView) findViewById(R.id.pingmiantu);
        // This starting style matches what the baojia click case applies, so the screen opens with
        // the quote tab selected.
        baojia.setTextColor(getResources().getColor(R.color.lljshouyebackground));
        baojia.setBackground(getResources().getDrawable(R.mipmap.llj_left_orange));
        back.setOnClickListener(this);
        sure.setOnClickListener(this);
        baojia.setOnClickListener(this);
        pingmiantu.setOnClickListener(this);
        fragmentManager = getSupportFragmentManager();
        baojiaFragment = new BaojiaFragment();
        // The transaction is not added to the back stack, so the system back button finishes the
        // activity instead of stepping back through tab switches.
        fragmentManager.beginTransaction().replace(R.id.center_content, baojiaFragment).commit();
    }

    @Override
    public void onClick(View v) {
        // Highlights are cleared only when a tab is clicked, so back and sure_baojia keep the
        // current tab highlighted.
        Fragment fragment;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure_baojia:
                showShareDialog();
                break;
            case R.id.baojia:
                clearcolor();
                baojia.setTextColor(getResources().getColor(R.color.lljshouyebackground));
                baojia.setBackground(getResources().getDrawable(R.mipmap.llj_left_orange));
                if (baojiaFragment == null) {
                    baojiaFragment = new BaojiaFragment();
                }
                fragment = baojiaFragment;
                // A transaction is committed even when the tab is already showing, which replaces
                // the fragment with itself.
                fragmentManager.beginTransaction().replace(R.id.center_content, fragment).commit();
                break;
            case R.id.pingmiantu:
                clearcolor();
                pingmiantu.setTextColor(getResources().getColor(R.color.lljshouyebackground));
                pingmiantu.setBackground(getResources().getDrawable(R.mipmap.llj_right_orange));
                if (pingMianTuFragment == null) {
                    pingMianTuFragment = new PingMianTuFragment();
                }
                fragment = pingMianTuFragment;
                // The floor-plan fragment is created on its first selection and kept in a field,
                // so later selections reuse the same instance.
                fragmentManager.beginTransaction().replace(R.id.center_content, fragment).commit();
                break;
        }
    }

    /**
     * Both tabs are reset to the unselected style, and each caller then applies the selected style
     * to one tab. This keeps exactly one tab highlighted.
     */
    private void clearcolor() {
        baojia.setTextColor(getResources().getColor(R.color.lljbutton));
        baojia.setBackground(getResources().getDrawable(R.mipmap.llj_left));
        pingmiantu.setTextColor(getResources().getColor(R.color.lljbutton));
        pingmiantu.setBackground(getResources().getDrawable(R.mipmap.llj_right));
    }

    private void showShareDialog() {
        LayoutInflater inflater = getLayoutInflater();
        // The view is inflated with no parent, so the root size in the layout file is not applied;
        // the window width set below decides the dialog's size.
        View view = LayoutInflater.from(this).inflate(R.layout.lljbaojiadialog, null);

        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        TextView mCancel = (TextView) view.findViewById(R.id.qiangno);
        TextView mSure = (TextView) view.findViewById(R.id.qiangyes);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window is adjusted after show(). Full width with 40 pixels of decor padding on each
        // side makes the dialog span the screen minus 40 pixels at each edge. The padding is in
        // raw pixels, not dp, so the margin looks different at different screen densities.
        Window w = dialog.getWindow();
        w.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        w.setAttributes(lp);

    }
}

/*
 * Binds String items to y_huanjian_mypaihang_item rows through AbsBaseAdapter. bindDatas takes the
 * item's index by indexOf, giving the first equal entry for duplicates, and fills no views.
 */
package com.galdera.cloudhomelist.housepackage.adapter;

import android.content.Context;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.AbsBaseAdapter;

public class Y_MyHuanjianPaihangAdapter extends AbsBaseAdapter<String>  {
    public Y_MyHuanjianPaihangAdapter(Context context) {
        super(context, R.layout.y_huanjian_mypaihang_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, String data) {
        int positon=getDatas().indexOf(data);

    }
}

package com.galdera.cloudhomelist.designpackage.adpater;

import android.view.View;

import com.galdera.cloudhomelist.userpackage.userfirstpagepg.adaper.ProductionDetailViewpageAdapter;

import java.util.ArrayList;

/**
 * The work and case detail screens' name for the app's view pager adapter: each view of the list
 * is one page (see ProductionDetailViewpageAdapter).
 */
public class MyViewpageAdapter extends ProductionDetailViewpageAdapter {

    public MyViewpageAdapter(ArrayList<View> views) {
        super(views);
    }
}

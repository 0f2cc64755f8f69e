/*
 * Shows the quote-entry screen. onCreateView inflates the layout and keeps the root. onViewCreated
 * then calls init, which binds the four quote EditTexts for design, main materials, soft
 * furnishings and other costs.
 */
package com.galdera.cloudhomelist.designpackage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdera.cloudhomelist.R;

/**
 * 填写报价界面
 */
public class BaojiaFragment extends Fragment {

	View view;

    EditText design;
    EditText zhucai;
    EditText ruanzhuang;
    EditText other;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.lljmyproject_tianxiebaojia, null, false);
		return view;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init(view);
	}
	
	/**
	 * Runs from onViewCreated, so the fields stay null until the view exists. Anything that reads
	 * them must run after that.
	 */
	private void init(View view){
		design = (EditText) view.findViewById(R.id.tianxiebaojia_design);
		zhucai = (EditText) view.findViewById(R.id.tianxiebaojia_zhucai);
		ruanzhuang =  (EditText) view.findViewById(R.id.tianxiebaojia_ruanzhuang);
		other =  (EditText) view.findViewById(R.id.tianxiebaojia_other);
	}
	
}

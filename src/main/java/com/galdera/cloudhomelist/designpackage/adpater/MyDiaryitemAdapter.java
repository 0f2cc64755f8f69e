/*
 * Grid adapter for the diary being written; setList passes the current image id list to the
 * inherited setDatas.
 */
package com.galdera.cloudhomelist.designpackage.adpater;

import android.content.Context;

import java.util.List;

/**
 * 一篇日记的图片列表, 同 ShejiMyDiaryDetaislAdapter, 数据用 setList 给出。
 */
public class MyDiaryitemAdapter extends ShejiMyDiaryDetaislAdapter {

    public MyDiaryitemAdapter(Context context) {
        super(context);
    }

    public void setList(List<String> list) {
        setDatas(list);
    }
}

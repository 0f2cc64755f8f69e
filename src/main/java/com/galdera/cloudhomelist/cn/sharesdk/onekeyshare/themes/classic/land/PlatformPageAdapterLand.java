/*
 * Landscape grid with six columns of 64dp cells, compared with three columns of 96dp cells in
 * portrait.
 */
package com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic.land;

import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏: more, lower cells in a row. */
public class PlatformPageAdapterLand extends PlatformPageAdapter {
    public PlatformPageAdapterLand(PlatformPageLand page, ArrayList<Object> cells) {
        super(page, cells, 6, 64);
    }
}

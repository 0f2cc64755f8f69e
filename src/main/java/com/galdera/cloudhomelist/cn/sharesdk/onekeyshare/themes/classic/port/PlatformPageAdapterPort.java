/*
 * Portrait grid with three columns of 96dp cells, so a row holds fewer, taller cells than the
 * six-column landscape grid.
 */
package com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic.port;

import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖屏: three taller cells in a row. */
public class PlatformPageAdapterPort extends PlatformPageAdapter {
    public PlatformPageAdapterPort(PlatformPagePort page, ArrayList<Object> cells) {
        super(page, cells, 3, 96);
    }
}

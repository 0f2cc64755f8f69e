/*
 * Landscape variant of the classic platform page. It asks for landscape orientation before the
 * base page's creation runs. It also overrides the adapter factory so that the page's cells are
 * laid out by the landscape adapter.
 */
package com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic.land;

import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.galdera.cloudhomelist.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {
    public PlatformPageLand(OnekeyShareThemeImpl impl) {
        super(impl);
    }

    @Override
    public void onCreate() {
        // Called before super.onCreate() so that the orientation request comes ahead of everything
        // the base onCreate does.
        requestLandscapeOrientation();
        super.onCreate();
    }

    @Override
    protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
        // Overrides the base factory so the given cells go to the landscape adapter rather than
        // the base one.
        return new PlatformPageAdapterLand(this, cells);
    }
}

/*
 * Single-method callback that is handed a Platform together with its ShareParams object.
 */
package com.galdera.cloudhomelist.cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 分享回调
 */
public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}

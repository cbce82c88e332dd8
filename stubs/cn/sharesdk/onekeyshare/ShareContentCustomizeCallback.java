// Stand-in for ShareSDK's ShareContentCustomizeCallback (not on Maven Central): adjusts what is
// sent to each platform.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}

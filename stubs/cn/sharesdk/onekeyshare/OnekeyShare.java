// Stand-in for ShareSDK, which is not on Maven Central: collects the content; show() shares it to
// Sina Weibo (no chooser) after the customize callback has had its say.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

public class OnekeyShare {

    private final Platform.ShareParams mParams = new Platform.ShareParams();
    private ShareContentCustomizeCallback mCallback;

    public void disableSSOWhenAuthorize() {
        // no sign-in flow in the stand-in
    }

    public void setTitle(String title) {
        mParams.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        mParams.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        mParams.url = url;
    }

    public void setText(String text) {
        mParams.text = text;
    }

    public void setImageUrl(String imageUrl) {
        mParams.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        mParams.imagePath = imagePath;
    }

    public void setComment(String comment) {
        mParams.comment = comment;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCallback = callback;
    }

    public void show(Context context) {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (mCallback != null) {
            mCallback.onShare(platform, mParams);
        }
        platform.share(mParams);
    }
}

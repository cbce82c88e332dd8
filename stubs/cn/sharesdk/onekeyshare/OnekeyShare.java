// Stand-in for ShareSDK's OnekeyShare (not on Maven Central): show() opens no chooser; it keeps
// what it was asked to share (static lastShown, and the params each platform would get, after the
// customize callback) and reports completion to each platform's listener on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class OnekeyShare {

    public static OnekeyShare lastShown;

    public boolean ssoDisabled;
    public String title, titleUrl, url, text, imageUrl, imagePath, comment;
    public final Map<String, Platform.ShareParams> sent = new LinkedHashMap<>();
    private ShareContentCustomizeCallback callback;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        lastShown = this;
        for (String name : new String[]{SinaWeibo.NAME, QQ.NAME, QZone.NAME}) {
            final Platform platform = ShareSDK.getPlatform(name);
            Platform.ShareParams params = new Platform.ShareParams();
            // Only title, titleUrl, text and imagePath go into the params in this stub, so url,
            // imageUrl and comment never reach the callback or the sent map, while the real
            // OnekeyShare passes them on to the platforms.
            params.setTitle(title);
            params.setTitleUrl(titleUrl);
            params.setText(text);
            params.setImagePath(imagePath);
            if (callback != null) {
                callback.onShare(platform, params);
            }
            // Every show() fills params and reports success for all three platforms here, whereas
            // the real OnekeyShare shares only to the platform the user picks in its chooser.
            sent.put(name, params);
            final PlatformActionListener listener = platform.getPlatformActionListener();
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                    }
                });
            }
        }
    }
}

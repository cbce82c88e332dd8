// Stand-in for ShareSDK, which is not on Maven Central: a share target that records what it was
// asked to share and reports completion to its listener.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** Records the share and reports its completion on the main thread. */
    public void share(ShareParams params) {
        params.platform = mName;
        synchronized (ShareSDK.shared) {
            ShareSDK.shared.add(params);
        }
        final PlatformActionListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            });
        }
    }

    /** What is shared to one platform. */
    public static class ShareParams {
        public String platform;
        public String title;
        public String titleUrl;
        public String url;
        public String text;
        public String imageUrl;
        public String imagePath;
        public String comment;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}

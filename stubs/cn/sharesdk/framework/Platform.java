// Stand-in for ShareSDK's Platform (not on Maven Central): a named share target that keeps its
// result listener.
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_SHARE = 9;

    /** What is sent to one platform. */
    public static class ShareParams {
        public String text;
        public String title;
        public String titleUrl;
        public String imagePath;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }
}

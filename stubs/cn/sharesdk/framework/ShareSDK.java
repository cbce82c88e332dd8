// Stand-in for ShareSDK's ShareSDK (not on Maven Central): one Platform object per name.
package cn.sharesdk.framework;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new LinkedHashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}

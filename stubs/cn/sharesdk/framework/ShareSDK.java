// Stand-in for ShareSDK, which is not on Maven Central: one Platform per name, and the record of
// every share made.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {

    /** Every share sent, oldest first. */
    public static final List<Platform.ShareParams> shared = new ArrayList<Platform.ShareParams>();
    private static final Map<String, Platform> PLATFORMS = new HashMap<String, Platform>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}

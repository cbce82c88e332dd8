// Stand-in for the Zhuge analytics SDK, which is not on Maven Central: it sends nothing and
// only keeps the events and identities it is given, in public lists.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ZhugeSDK {

    /** One tracked event: its name and properties (null when none were given). */
    public static class Event {
        public final String name;
        public final JSONObject props;

        public Event(String name, JSONObject props) {
            this.name = name;
            this.props = props;
        }
    }

    /** One identify call: the user id and the profile properties. */
    public static class Identity {
        public final String userId;
        public final JSONObject props;

        public Identity(String userId, JSONObject props) {
            this.userId = userId;
            this.props = props;
        }
    }

    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    public final List<Event> events = new ArrayList<Event>();
    public final List<Identity> identities = new ArrayList<Identity>();

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public synchronized void track(Context context, String event) {
        events.add(new Event(event, null));
    }

    public synchronized void track(Context context, String event, JSONObject props) {
        events.add(new Event(event, props));
    }

    public synchronized void identify(Context context, String userId, JSONObject props) {
        identities.add(new Identity(userId, props));
    }

    /** Bridge handed to WebView.addJavascriptInterface; page events go to the same list. */
    public static class ZhugeJS {

        public ZhugeJS() {
        }

        @JavascriptInterface
        public void track(String event, String propsJson) {
            JSONObject props = null;
            if (propsJson != null && propsJson.length() > 0) {
                try {
                    props = new JSONObject(propsJson);
                } catch (Exception e) {
                    props = null;
                }
            }
            synchronized (INSTANCE) {
                INSTANCE.events.add(new Event(event, props));
            }
        }
    }
}

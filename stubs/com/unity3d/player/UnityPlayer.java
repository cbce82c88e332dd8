// Stand-in for the Unity player library, which is not on Maven Central: a plain coloured view
// that records the messages sent to the engine.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** Every UnitySendMessage call, as {object, method, arg}, oldest first. */
    public static final List<String[]> sentMessages = new ArrayList<String[]>();

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x30, 0x40, 0x50));
    }

    public static void UnitySendMessage(String object, String method, String arg) {
        synchronized (sentMessages) {
            sentMessages.add(new String[]{object, method, arg});
        }
    }

    public View getView() {
        return this;
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public boolean injectEvent(KeyEvent event) {
        return false;
    }

    public boolean injectEvent(MotionEvent event) {
        return false;
    }
}

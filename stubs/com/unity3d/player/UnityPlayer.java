// Stand-in for the Unity player library, which is not on Maven Central: a plain coloured view
// that tracks its lifecycle state and records the messages sent to the engine.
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

    public boolean started;
    public boolean resumed;
    public boolean hasWindowFocus;
    public boolean quit;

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
        started = true;
    }

    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void stop() {
        started = false;
    }

    public void windowFocusChanged(boolean hasFocus) {
        hasWindowFocus = hasFocus;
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

    public void quit() {
        quit = true;
        resumed = false;
        started = false;
    }
}

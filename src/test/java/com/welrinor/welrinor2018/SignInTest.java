package com.welrinor.welrinor2018;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welrinor.welrinor2018.activity.SplashActivity;
import com.welrinor.welrinor2018.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;

public class SignInTest extends AppTest {

    @Test
    public void launcherOpensWelcome() {
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity welcome = follow(splash);
        assertEquals(WelcomeActivity.class, welcome.getClass());
    }
}

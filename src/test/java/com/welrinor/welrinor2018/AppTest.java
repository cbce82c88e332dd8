package com.welrinor.welrinor2018;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.utils.SpUtils;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: the stand-in backend on the port of the app's base URL (started here
 * unless one already runs there), and helpers to wait for its replies and to follow screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static Backend backend;

    protected static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start(8086);
            } catch (RuntimeException e) {
                if (!(e.getCause() instanceof BindException)) {
                    throw e;
                }
            }
        }
        return backend;
    }

    protected AppTest() {
        backend();
    }

    /** Each test starts with no engine player, as the app does before MainActivity. */
    @Before
    public void forgetPlayer() {
        MainActivity.mMyUnityPlayer = null;
    }

    /** Runs the steps while the backend answers an API path with 404, an error status. */
    protected static void whileDown(String path, Runnable steps) {
        Map<String, Object> routes = ReflectionHelpers.getField(backend(), "routes");
        Object route = routes.remove("/api/" + path);
        try {
            steps.run();
        } finally {
            routes.put("/api/" + path, route);
        }
    }

    /** Posts JSON to the backend and returns the reply. */
    protected static JsonObject post(String path, String json) {
        return request(path, null, json);
    }

    /** GET (json null) or POST to the backend, as the user of the token when one is given. */
    protected static JsonObject request(String path, String token, String json) {
        Request.Builder builder = new Request.Builder().url("http://127.0.0.1:8086/" + path);
        if (token != null) {
            builder.header("Authorization", token);
        }
        if (json != null) {
            builder.post(RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a new user in by SMS code through the backend and keeps the token as the app does. */
    protected static String signInNewUser(String mobile) {
        String who = "{\"mobile\":\"" + mobile + "\",\"countryCode\":\"+86\"";
        post("api/cms/v2/message-code", who + "}");
        JsonObject reply = post("api/jwt/v2/token", who + ",\"code\":\"" + backend().lastCode(mobile) + "\"}");
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        SpUtils.getInstance().putString("token", token);
        return token;
    }

    /** Runs the main looper until the condition holds, while the server's replies come in. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass, so that buttons guarded against double taps take the next tap. */
    protected static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Starts the screen that the given one opened last, as the system would. */
    protected static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was opened", intent != null);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not enabled", view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    protected static void clickText(Dialog dialog, String text) {
        for (TextView v : find(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
            if (text.equals(v.getText().toString())) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Opens a row's date picker, sets its columns in order and confirms. */
    protected static void pick(Activity activity, int rowId, int... values) {
        click(activity, rowId);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = find(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<NumberPicker>());
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
        }
        clickText(picker, activity.getString(R.string.person_date_finish));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

/*
 * Exercises the profile screen and its editors against the backend reached through AppTest's
 * request(). openProfile signs in a new user, sets that user's fields with an edit-user call,
 * copies the returned fields into SpUtils under the keys the profile reads, and builds
 * UserInfoActivity. Edit tests open an editor from a row and check the tip shown when saving
 * unchanged. They then change the value by typing, picking a date or dragging a ruler, save, and
 * check the backend and the profile row. openProfile sets mToken and mProfile, so it runs first in
 * each test.
 */
package com.welrinor.welrinor2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.activity.ModifyBitrhdayActivity;
import com.welrinor.welrinor2018.activity.ModifyHeightActivity;
import com.welrinor.welrinor2018.activity.ModifyNickNameActivity;
import com.welrinor.welrinor2018.activity.ModifyWeightActivity;
import com.welrinor.welrinor2018.activity.ModifysexActivity;
import com.welrinor.welrinor2018.activity.MonthlyMagazineActivity;
import com.welrinor.welrinor2018.activity.UserInfoActivity;
import com.welrinor.welrinor2018.utils.SpUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTest {

    /**
     * Token of the signed-in user, used by every backendUser call.
     */
    private String mToken;
    /**
     * Kept so saveAndReturn can pause and resume the profile, and so rows are read from the live
     * screen.
     */
    private ActivityController<UserInfoActivity> mProfile;

    /** A new user who signed in and filled in the registration screens, stored as the app stores it. */
    private UserInfoActivity openProfile(String mobile) {
        mToken = signInNewUser(mobile);
        // The reply carries the stored profile, including the laiaiNumber the backend assigned.
        JsonObject u = backendUser("{\"isInitRegister\":1,\"sex\":\"女\",\"nickName\":\"小艾\","
                + "\"birthday\":\"1990-03-15 00:00:00\",\"userHeight\":\"165\",\"userWeight\":\"55\"}");
        SpUtils sp = SpUtils.getInstance();
        sp.putString("user_phone_num", mobile);
        sp.putString("login_laiai_id", u.get("laiaiNumber").getAsString());
        sp.putString("nickname", u.get("nickName").getAsString());
        sp.putString("sex", u.get("sex").getAsString());
        sp.putString("birthday", u.get("birthday").getAsString());
        sp.putString("height", u.get("userHeight").getAsString());
        sp.putString("weight", u.get("userWeight").getAsString());
        mProfile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        pause(); // the double-tap guard may still hold a tap of the test before
        return mProfile.get();
    }

    /** Sends an edit-user body with the user's token and returns the profile on the backend. */
    private JsonObject backendUser(String json) {
        // With "{}" nothing is changed and the current profile is returned, so the tests use it to
        // read back the backend.
        return request("api/user/v2/edit-user", mToken, json).getAsJsonObject("data").getAsJsonObject("userInfo");
    }

    private static String row(Activity profile, int position) {
        // Adapter items are the shown strings; the avatar row 0 is "".
        return (String) ((ListView) profile.findViewById(R.id.user_info_listview)).getAdapter().getItem(position);
    }

    private static void clickRow(Activity profile, int position) {
        ListView list = profile.findViewById(R.id.user_info_listview);
        // Rows past the laid-out children are built from the adapter, so off-screen positions can
        // still be clicked; the position doubles as the id.
        View row = position < list.getChildCount() ? list.getChildAt(position)
                : list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        // Runs the click's posted work before the caller checks for a started activity or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the editor of a row, saves once unchanged (its tip shows) and returns the editor. */
    private Activity editRow(int position, Class<?> editor, int tip) {
        clickRow(mProfile.get(), position);
        Activity screen = follow(mProfile.get());
        assertEquals(editor, screen.getClass());
        // Saving before any change must show the editor's own tip.
        click(screen, R.id.btn_save);
        assertEquals(screen.getString(tip), toast());
        // Lets the repeat-tap guard lapse so the caller's next click counts.
        pause();
        return screen;
    }

    /** Saves, waits until the screen closes, and comes back to the profile. */
    private void saveAndReturn(Activity screen) {
        click(screen, R.id.btn_save);
        // The editor finishes only after the save succeeds, so the success toast is checked after
        // that.
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.modify_success), toast());
        // Pause and resume on the profile before its rows are read.
        mProfile.pause().resume();
    }

    /** Drags a ruler by a number of steps (one step is 10dp). */
    private static void drag(View ruler, int steps) {
        // A positive count moves the finger left by 10dp per step, e.g. 7 steps at density 1.5 go
        // from x 400 to 295.
        float x = 400, to = x - steps * 10 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void mainEntryOpensProfileWithEightRows() {
        openProfile("13900030001");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btn_user_info);
        Activity profile = follow(main);
        assertEquals(UserInfoActivity.class, profile.getClass());
        // The avatar row is blank, the birthday loses its time, and height and weight carry units.
        String[] rows = {"", "小艾", "女", "13900030001", SpUtils.getInstance().getString("login_laiai_id", ""),
                "1990-03-15", "165cm", "55kg"};
        assertEquals(8, ((ListView) profile.findViewById(R.id.user_info_listview)).getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(rows[i], row(profile, i));
        }
        // The assigned id is eight digits.
        assertTrue(rows[4].matches("\\d{8}"));
    }

    @Test
    public void phoneAndIdRowsGiveModifyTip() {
        UserInfoActivity profile = openProfile("13900030002");
        // Phone and id rows are not editable: each gives the tip toast and starts no activity.
        for (int position : new int[]{3, 4}) {
            clickRow(profile, position);
            assertEquals(profile.getString(R.string.modify_tip), toast());
            assertNull(shadowOf(profile).getNextStartedActivity());
        }
    }

    @Test
    public void nicknameIsChanged() {
        openProfile("13900030003");
        Activity screen = editRow(1, ModifyNickNameActivity.class, R.string.person_modify_nickname_tip);
        type(screen, R.id.et_nickname, "艾草");
        saveAndReturn(screen);
        assertEquals("艾草", backendUser("{}").get("nickName").getAsString());
        assertEquals("艾草", row(mProfile.get(), 1));
    }

    @Test
    public void emptyOrLongNicknameIsRefused() {
        openProfile("13900030004");
        Activity screen = editRow(1, ModifyNickNameActivity.class, R.string.person_modify_nickname_tip);
        type(screen, R.id.et_nickname, "");
        click(screen, R.id.btn_save);
        assertEquals(screen.getString(R.string.person_modify_nickname_tip), toast());
        pause();
        // 21 characters, one more than the 20 in the first two runs, gives the length message.
        type(screen, R.id.et_nickname, "一二三四五六七八九十一二三四五六七八九十一");
        click(screen, R.id.btn_save);
        assertEquals(screen.getString(R.string.person_nickname_most), toast());
        // Both refusals keep the editor open and leave the backend name as it was.
        assertTrue(!screen.isFinishing());
        assertEquals("小艾", backendUser("{}").get("nickName").getAsString());
    }

    @Test
    public void sexIsChanged() {
        openProfile("13900030005");
        // The sex is switched on the backend and in SpUtils, so the editor opens with male
        // selected.
        backendUser("{\"sex\":\"男\"}");
        SpUtils.getInstance().putString("sex", "男");
        Activity screen = editRow(2, ModifysexActivity.class, R.string.person_modify_sex_tip);
        assertEquals("男", backendUser("{}").get("sex").getAsString());
        assertTrue(screen.findViewById(R.id.male).isSelected());
        click(screen, R.id.female);
        assertTrue(screen.findViewById(R.id.female).isSelected() && !screen.findViewById(R.id.male).isSelected());
        pause();
        saveAndReturn(screen);
        assertEquals("女", backendUser("{}").get("sex").getAsString());
        assertEquals("女", row(mProfile.get(), 2));
    }

    @Test
    public void birthdayIsChanged() {
        openProfile("13900030006");
        Activity screen = editRow(5, ModifyBitrhdayActivity.class, R.string.please_fill_in_your_birthday);
        // The date picker shows month and day of the stored birthday.
        assertEquals("03-15", ((TextView) screen.findViewById(R.id.select_date)).getText().toString());
        // Picking the same date changes nothing, so saving still gives the tip.
        pick(screen, R.id.select_date, 3, 15);
        pause();
        click(screen, R.id.btn_save);
        assertEquals(screen.getString(R.string.please_fill_in_your_birthday), toast());
        // One step on this ruler moves the year from 1990 to 1991.
        drag(screen.findViewById(R.id.ruler_weight), 1);
        assertEquals("1991", ((TextView) screen.findViewById(R.id.year_value)).getText().toString());
        pick(screen, R.id.select_date, 7, 20);
        pause();
        saveAndReturn(screen);
        // The backend keeps the date with a midnight time; the row shows only the date.
        assertEquals("1991-07-20 00:00:00", backendUser("{}").get("birthday").getAsString());
        assertEquals("1991-07-20", row(mProfile.get(), 5));
    }

    @Test
    public void heightIsChanged() {
        openProfile("13900030007");
        Activity screen = editRow(6, ModifyHeightActivity.class, R.string.please_fill_in_your_height);
        // One centimetre per step: 165 + 7 = 172.
        drag(screen.findViewById(R.id.ruler_height), 7);
        assertEquals("172cm", ((TextView) screen.findViewById(R.id.height_value)).getText().toString());
        saveAndReturn(screen);
        assertEquals("172", backendUser("{}").get("userHeight").getAsString());
        assertEquals("172cm", row(mProfile.get(), 6));
    }

    @Test
    public void anErrorStatusOnSaveShowsTheNetworkTipAndKeepsTheScreen() {
        openProfile("13900030012");
        Activity screen = editRow(6, ModifyHeightActivity.class, R.string.please_fill_in_your_height);
        drag(screen.findViewById(R.id.ruler_height), 7);
        // The edit-user endpoint fails while the block runs, and the save shows the no-connection
        // tip.
        whileDown("user/v2/edit-user", () -> {
            click(screen, R.id.btn_save);
            waitFor(() -> screen.getString(R.string.unconnect).equals(toast()));
        });
        // The editor stays open and the backend keeps 165.
        assertTrue(!screen.isFinishing());
        assertEquals("165", backendUser("{}").get("userHeight").getAsString());
    }

    @Test
    public void weightIsChanged() {
        openProfile("13900030008");
        Activity screen = editRow(7, ModifyWeightActivity.class, R.string.please_fill_in_your_weight);
        // Negative steps move the finger right: 55 - 3 = 52.
        drag(screen.findViewById(R.id.ruler_weight), -3);
        saveAndReturn(screen);
        assertEquals("52", backendUser("{}").get("userWeight").getAsString());
        assertEquals("52kg", row(mProfile.get(), 7));
    }

    @Test
    public void editorsOpenWithNothingStoredAtTheRegistrationValues() {
        openProfile("13900030011");
        // With these keys emptied and the profile resumed, each editor starts from its default:
        // 1998, 160cm and 50.
        for (String key : new String[]{"birthday", "height", "weight"}) {
            SpUtils.getInstance().putString(key, "");
        }
        mProfile.pause().resume();
        Activity birthday = editRow(5, ModifyBitrhdayActivity.class, R.string.please_fill_in_your_birthday);
        assertEquals("1998", ((TextView) birthday.findViewById(R.id.year_value)).getText().toString());
        pick(birthday, R.id.select_date, 7, 20);
        pause();
        saveAndReturn(birthday);
        assertEquals("1998-07-20 00:00:00", backendUser("{}").get("birthday").getAsString());
        clickRow(mProfile.get(), 6);
        Activity height = follow(mProfile.get());
        assertEquals("160cm", ((TextView) height.findViewById(R.id.height_value)).getText().toString());
        pause();
        saveAndReturn(height);
        assertEquals("160", backendUser("{}").get("userHeight").getAsString());
        clickRow(mProfile.get(), 7);
        Activity weight = follow(mProfile.get());
        assertEquals("50", ((TextView) weight.findViewById(R.id.weight_value)).getText().toString());
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws IOException {
        UserInfoActivity profile = openProfile("13900030009");
        File photo = File.createTempFile("photo", ".png");
        // A 300x200 picture is offered as the picked file.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        clickRow(profile, 0);
        clickText(ShadowDialog.getLatestDialog(), profile.getString(R.string.select_pic_from_mobile));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Hands the file URI back as if picked in the gallery.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The "picture" key being set marks the end of the upload; it then equals "picurl" and the
        // backend's userPic.
        waitFor(() -> !SpUtils.getInstance().getString("picture", "").isEmpty());
        String url = SpUtils.getInstance().getString("picurl", "");
        assertEquals(url, SpUtils.getInstance().getString("picture", ""));
        assertEquals(url, backendUser("{}").get("userPic").getAsString());
        ImageView avatar = ((ListView) profile.findViewById(R.id.user_info_listview)).getChildAt(0).findViewById(R.id.list_tab);
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        // The shown avatar bitmap is 200 wide, not the source's 300.
        assertEquals(200, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        // The stored URL must serve a non-empty body.
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(served.isSuccessful() && served.body().bytes().length > 0);
        }
    }

    @Test
    public void magazineEntryOpensItsScreen() {
        UserInfoActivity profile = openProfile("13900030010");
        click(profile, R.id.iv_monthly_magazine);
        Activity magazine = follow(profile);
        assertEquals(MonthlyMagazineActivity.class, magazine.getClass());
        assertEquals(magazine.getString(R.string.health_monthly),
                ((TextView) magazine.findViewById(R.id.tv_title)).getText().toString());
        // A new user has no magazines, so the empty tip shows.
        assertEquals(View.VISIBLE, magazine.findViewById(R.id.ll_null_tip).getVisibility());
    }
}

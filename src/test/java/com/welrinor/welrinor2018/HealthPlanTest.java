/*
 * Robolectric tests that drive the health plan screens against the backend started by AppTest and
 * then check what the backend stored. Each test signs in under its own mobile number, so every
 * user owns at most the plan that test creates, and `myPlans().get(0)` is that plan. A plan is
 * made either through the NewPlanActivity form or posted straight to `api/health/v2/save` by
 * `savePlan`. `setUp` registers FakeCalendar for the calendar authority and grants both calendar
 * permissions, so reminder events the app writes land in memory and can be counted. `token` must
 * be set before `call` or `myPlans` runs.
 */
package com.welrinor.welrinor2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welrinor.welrinor2018.activity.HealthyPlanActivity;
import com.welrinor.welrinor2018.activity.HealthyPlanDetailsActivity;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.activity.MakePlanActivity;
import com.welrinor.welrinor2018.activity.NewPlanActivity;
import com.welrinor.welrinor2018.activity.PersonalHealthyPlanDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tests that need a saved plan assign `token` from `signInNewUser`; the plain `request` helper
 * sends it as the Authorization header.
 */
public class HealthPlanTest extends AppTest {

    /** The device calendar: rows per table (calendars, events, reminders). */
    public static class FakeCalendar extends ContentProvider {
        /**
         * Keyed by the URI's first path segment, so the events and reminders URIs each get their
         * own list, and an id-suffixed URI maps to the same list as its base.
         */
        final Map<String, List<ContentValues>> tables = new HashMap<>();
        /**
         * One counter serves every table, so ids are unique across tables and start at 1.
         */
        long nextId = 1;

        List<ContentValues> table(Uri uri) {
            // A table is created empty on first use, so querying a never-written table returns an
            // empty cursor rather than failing.
            return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
        }

        List<String> titles() {
            List<String> t = new ArrayList<>();
            // Reads only the events table; a row inserted without a title contributes null.
            for (ContentValues v : table(CalendarContract.Events.CONTENT_URI)) t.add(v.getAsString("title"));
            return t;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Copying matters when a caller reuses one ContentValues.
            // `deletingAsksThenRemovesPlanAndReminders` changes the title between two inserts and
            // still gets two rows with different titles.
            ContentValues row = new ContentValues(values);
            row.put("_id", nextId++);
            table(uri).add(row);
            // The returned URI ends in the new id, which is the form `delete` parses back.
            return ContentUris.withAppendedId(uri, row.getAsLong("_id"));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored: every row of the table comes back,
            // in insertion order. The projection must be non-null, because its length sizes each
            // row.
            MatrixCursor c = new MatrixCursor(projection);
            for (ContentValues v : table(uri)) {
                Object[] row = new Object[projection.length];
                // A column the row never received yields null in the cursor.
                for (int i = 0; i < row.length; i++) row[i] = v.get(projection[i]);
                c.addRow(row);
            }
            return c;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Only the id at the end of the URI selects the row; a selection string has no effect.
            long id = ContentUris.parseId(uri);
            // Returns 1 when a row with that id was removed and 0 when none matched.
            return table(uri).removeIf(v -> v.getAsLong("_id") == id) ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private FakeCalendar calendar;
    private String token;
    /**
     * Kept by `openDetails` so a test can take the details screen through pause, stop and destroy
     * itself.
     */
    private ActivityController<PersonalHealthyPlanDetailsActivity> mDetails;

    @Before
    public void setUp() {
        // Every ContentResolver call to the calendar authority now reaches this instance, whose
        // tables the assertions read directly.
        calendar = Robolectric.setupContentProvider(FakeCalendar.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @Test
    public void newPlanIsSavedWithRemindersAndListed() throws Exception {
        token = signInNewUser("13940000001");
        // Keeps the plan list open, so it can later be handed the form's result and reload.
        MakePlanActivity plans = (MakePlanActivity) fromMain(R.id.btn_make_plan);
        click(plans, R.id.iv_new_plan);
        // Only peeks at the for-result intent, leaving it for `follow` to consume; the same intent
        // is reused later to deliver RESULT_OK back to the list.
        Intent request = shadowOf(plans).peekNextStartedActivityForResult().intent;
        NewPlanActivity form = (NewPlanActivity) follow(plans);
        RecyclerView bodies = form.findViewById(R.id.body_recyclerView);
        // The body part list is filled from the backend; waiting for more than one item makes
        // position 1 tappable below.
        waitFor(() -> bodies.getAdapter() != null && bodies.getAdapter().getItemCount() > 1);

        type(form, R.id.et_plan_name, "晨起养生");
        type(form, R.id.et_plan_user, "妈妈");
        // A 14-day span holds every weekday exactly twice, which yields the six events counted
        // further down.
        LocalDate start = LocalDate.now(), end = start.plusDays(13);
        pick(form, R.id.rl_make_plan_period_start_date_container, start.getYear(), start.getMonthValue(), start.getDayOfMonth());
        pick(form, R.id.rl_make_plan_period_end_date_container, end.getYear(), end.getMonthValue(), end.getDayOfMonth());
        // Monday, Wednesday and Sunday are stored as 1, 3 and 7, as the weekCheckList assertion
        // shows.
        for (int day : new int[]{R.id.tv_btn_monday, R.id.tv_btn_wednesday, R.id.tv_btn_sunday}) click(form, day);
        pick(form, R.id.rl_plan_remind_start_time_container, 8, 0);
        pick(form, R.id.rl_plan_remind_end_time_container, 9, 0);
        RecyclerView points = form.findViewById(R.id.acupoint_recyclerView);
        // Acupoint positions refer to the body part currently selected; tapping body row 1
        // switches the list before the next tap.
        row(points, 0).performClick(); // 头部: 百会
        row(points, 2).performClick(); // 头部: 风池
        row(bodies, 1).performClick();
        row(points, 0).performClick(); // 面部: 印堂
        LinearLayout chosen = form.findViewById(R.id.ll_add_acupoint_container);
        assertEquals("头部: 百会、风池", text(chosen, 0)); // the last acupoint of 头部 is not chosen
        assertEquals("面部: 印堂", text(chosen, 1));
        type(form, R.id.et_plan_target, "睡得更好");
        type(form, R.id.et_plan_level, "3");

        click(form, R.id.iv_add_image);
        // The cover image is a real file downloaded from the backend, so the upload the form
        // starts has actual bytes to send.
        File png = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(backendFile("files/plan/toutong.png"));
        }
        // Answers the picker the form opened with a file URI, as the gallery would.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // `mImgUrl` is read by reflection and becomes non-null once the upload has replied; saving
        // earlier would omit `planPic`.
        waitFor(() -> field(form, "mImgUrl") != null);
        click(form, R.id.btn_make_new_plan);
        // The form finishes only after the backend accepts the plan.
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        JsonObject saved = myPlans().get(0).getAsJsonObject();
        assertEquals("晨起养生", saved.get("planName").getAsString());
        assertEquals("妈妈", saved.get("planUser").getAsString());
        assertEquals(start.toString(), saved.get("startTime").getAsString());
        assertEquals(end.toString(), saved.get("endTime").getAsString());
        // Weekdays are stored as a JSON string nested inside the plan, not as an array field.
        assertEquals("{\"week\":[1,3,7]}", saved.get("weekCheckList").getAsString());
        // Only the 08:00 start reminder time is stored; the seconds part is not checked.
        assertTrue(saved.get("remindTime").getAsString().startsWith("08:00:"));
        assertEquals("睡得更好", saved.get("target").getAsString());
        // `amountUsed` comes from the level field typed as "3"; `acupointNum` counts the chosen
        // acupoints, 2 + 1 = 3.
        assertEquals(3, saved.get("amountUsed").getAsInt());
        assertEquals(3, saved.get("acupointNum").getAsInt());
        assertEquals("{\"头部\":[\"百会\",\"风池\"],\"面部\":[\"印堂\"]}", saved.get("bodyAcupintCheckList").getAsString());
        assertTrue(saved.get("planPic").getAsString().startsWith("http://127.0.0.1:8086/files/"));
        assertEquals(6, calendar.titles().size()); // two weeks of Monday, Wednesday and Sunday
        assertTrue(calendar.titles().stream().allMatch("晨起养生"::equals));
        // One reminder row per event: 3 weekdays × 2 weeks = 6.
        assertEquals(6, calendar.table(CalendarContract.Reminders.CONTENT_URI).size());

        // Delivering the result the list asked for makes it fetch the page again, which then holds
        // the new plan.
        shadowOf(plans).receiveResult(request, Activity.RESULT_OK, new Intent());
        RecyclerView list = plans.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("晨起养生", ((TextView) row(list, 0).findViewById(R.id.tv_plan_name)).getText().toString());
    }

    @Test
    public void periodPickersKeepTheShownDatesAndTheirWeekdays() {
        token = signInNewUser("13940000008");
        NewPlanActivity form = start(NewPlanActivity.class);
        RecyclerView bodies = form.findViewById(R.id.body_recyclerView);
        waitFor(() -> bodies.getAdapter() != null && bodies.getAdapter().getItemCount() > 1);
        type(form, R.id.et_plan_name, "周末调理");
        type(form, R.id.et_plan_user, "爷爷");
        // A Wednesday a year ahead, so the period never touches today and the reminder time of
        // 00:00 is accepted.
        LocalDate wednesday = LocalDate.now().plusYears(1).with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY));
        pickDate(form, R.id.rl_make_plan_period_start_date_container, wednesday);
        pickDate(form, R.id.rl_make_plan_period_end_date_container, wednesday);
        pick(form, R.id.rl_plan_remind_start_time_container, 0, 0); // a later day: any time is fine
        assertEquals("00:00", ((TextView) form.findViewById(R.id.tv_plan_remind_start_time)).getText().toString());
        // Widening the end to the Sunday of that week gives a five-day Wednesday-to-Sunday period.
        pickDate(form, R.id.rl_make_plan_period_end_date_container, wednesday.plusDays(4)); // Sunday
        // An end before the start is rejected with a toast; the saved end date below is still that
        // Sunday.
        pickDate(form, R.id.rl_make_plan_period_end_date_container, wednesday.minusDays(1));
        assertEquals("结束日期不能小于起始日期！", toast());
        // A start in the past is rejected too, and the start remains that Wednesday.
        pickDate(form, R.id.rl_make_plan_period_start_date_container, LocalDate.now().minusDays(1));
        assertEquals("请选择正确的日期！", toast());
        // Monday lies outside the Wednesday-to-Sunday period, so the tap yields the week tip.
        click(form, R.id.tv_btn_monday);
        assertEquals(form.getString(R.string.plan_select_week_tip), toast());
        for (int day : new int[]{R.id.tv_btn_wednesday, R.id.tv_btn_friday, R.id.tv_btn_sunday}) {
            click(form, day);
            assertTrue(form.findViewById(day).isSelected());
        }
        row(form.findViewById(R.id.acupoint_recyclerView), 0).performClick();
        type(form, R.id.et_plan_target, "腿脚暖和");
        type(form, R.id.et_plan_level, "2");
        click(form, R.id.btn_make_new_plan);
        waitFor(form::isFinishing);
        JsonObject saved = myPlans().get(0).getAsJsonObject();
        assertEquals(wednesday + " " + wednesday.plusDays(4), saved.get("startTime").getAsString() + " " + saved.get("endTime").getAsString());
        // The five-day period holds each chosen weekday once, so there are three events.
        assertEquals(3, calendar.titles().size()); // Wednesday, Friday and Sunday of that week
    }

    private static void pickDate(Activity form, int rowId, LocalDate day) {
        // Month is passed as 1–12, in the column order year, month, day.
        pick(form, rowId, day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    @Test
    public void emptyRequiredFieldsAreRefused() {
        // The form checks the user field before the start date: with everything empty, the first
        // toast concerns the user.
        signInNewUser("13940000002");
        NewPlanActivity form = start(NewPlanActivity.class);
        click(form, R.id.btn_make_new_plan);
        assertEquals(form.getString(R.string.plan_user_can_not_empty), toast());
        type(form, R.id.et_plan_user, "爸爸");
        click(form, R.id.btn_make_new_plan);
        assertEquals(form.getString(R.string.plan_period_start_date_can_not_empty), toast());
        // A weekday tap with no dates chosen raises a toast and leaves the day unselected.
        click(form, R.id.tv_btn_monday);
        assertEquals("请先选择起始和结束日期！", toast());
        assertFalse(form.findViewById(R.id.tv_btn_monday).isSelected());
    }

    @Test
    public void detailsShowWeekdaysAndAcupointsByBodyPart() {
        // Starts tomorrow; week days 1, 3 and 7 must appear as three labels in that order.
        PersonalHealthyPlanDetailsActivity details = openDetails("13940000003", 1, "[1,3,7]");
        LinearLayout days = details.findViewById(R.id.ll_add_week_day_container);
        assertEquals(3, days.getChildCount());
        assertEquals("一三日", text(days, 0) + text(days, 1) + text(days, 2));
        LinearLayout parts = details.findViewById(R.id.ll_add_acupoint_container);
        assertEquals(3, parts.getChildCount());
        // The details screen joins acupoints with "、 " (with a space), while the form joins them
        // with "、", as in the other test.
        assertEquals("头部: 百会、 风池", text(parts, 0));
        assertEquals("面部: 印堂", text(parts, 1));
        assertEquals("上肢: 合谷", text(parts, 2));
    }

    @Test
    public void todaysSessionCountsOnceAndProgressMoves() {
        // All seven weekdays are chosen, so today is a plan day whatever the weekday.
        PersonalHealthyPlanDetailsActivity details = openDetails("13940000004", 0, "[1,2,3,4,5,6,7]");
        click(details, R.id.tv_btn_begin_mox);
        waitFor(() -> details.getString(R.string.plan_update_success).equals(toast()));
        // After one successful session the start button is disabled for the rest of the day.
        assertFalse(details.findViewById(R.id.tv_btn_begin_mox).isEnabled());
        int id = myPlans().get(0).getAsJsonObject().get("id").getAsInt();
        call("api/health/v2/update?planId=" + id, null); // a second session the same day
        JsonObject plan = myPlans().get(0).getAsJsonObject();
        // The second call still leaves one day done: 1 of 7 days, 1/7 ≈ 14.3 %, stored as "14".
        assertEquals(1, plan.get("planAlreadyDay").getAsInt());
        assertEquals("14", plan.get("planAlreadyPercent").getAsString());

        MakePlanActivity plans = start(MakePlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(plans.getString(R.string.user_plan_details_already_day, "1", "7", "14"),
                ((TextView) row(list, 0).findViewById(R.id.tv_plan_doing)).getText().toString());

        mDetails.pause().stop().destroy(); // left during the countdown, which then stops
        // Advancing the clock after destroy runs any delayed countdown callbacks with the screen
        // gone; the test fails if one of them throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
    }

    @Test
    public void errorStatusRepliesToSessionAndListShowTheNetworkTip() {
        PersonalHealthyPlanDetailsActivity details = openDetails("13940000009", 0, "[1,2,3,4,5,6,7]");
        // The route is removed only while the lambda runs and is restored afterwards, even if an
        // assertion inside fails.
        whileDown("health/v2/update", () -> {
            click(details, R.id.tv_btn_begin_mox);
            waitFor(() -> details.getString(R.string.unconnect).equals(toast()));
        });
        // A failed session leaves the button enabled, so the user can try again.
        assertTrue(details.findViewById(R.id.tv_btn_begin_mox).isEnabled());
        whileDown("health/v2/page", () -> {
            MakePlanActivity plans = start(MakePlanActivity.class);
            waitFor(() -> plans.getString(R.string.unconnect).equals(toast()));
        });
    }

    @Test
    public void sharingHandsOverTitleLinkAndPicture() {
        PersonalHealthyPlanDetailsActivity details = openDetails("13940000005", 0, "[1,2,3,4,5,6,7]");
        // Cleared first, so `sent` can only be the share opened by this click.
        OnekeyShare.lastShown = null;
        click(details, R.id.iv_share_personal_plan);
        OnekeyShare sent = OnekeyShare.lastShown;
        JsonObject plan = myPlans().get(0).getAsJsonObject();
        // The shared title is the plan name that `savePlan` stores.
        assertEquals("家庭艾灸", sent.title);
        assertTrue(sent.titleUrl.contains("planId=" + plan.get("id").getAsInt()));
        assertEquals(sent.titleUrl, sent.url);
        assertEquals(plan.get("planPic").getAsString(), sent.imageUrl);
        assertEquals(details.getString(R.string.ssdk_oks_share_completed), toast());
    }

    @Test
    public void deletingAsksThenRemovesPlanAndReminders() {
        token = signInNewUser("13940000006");
        // Starts today on Monday and Wednesday; the app's own reminder events are not what is
        // checked here.
        savePlan(0, "[1,3]");
        ContentValues event = new ContentValues();
        // One event carries the plan's name and one does not; afterwards only the other remains,
        // so the app removes calendar events whose title is the plan name.
        for (String title : new String[]{"家庭艾灸", "别的事"}) {
            event.put("title", title);
            calendar.insert(CalendarContract.Events.CONTENT_URI, event);
        }
        MakePlanActivity plans = start(MakePlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.swipemenu).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Opening the confirmation dialog alone deletes nothing.
        assertEquals(1, myPlans().size());
        ask.findViewById(R.id.tv_btn_sure).performClick();
        waitFor(() -> plans.getString(R.string.plan_delete).equals(toast()));
        assertEquals(0, myPlans().size());
        assertEquals(Collections.singletonList("别的事"), calendar.titles());
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void recommendedPlansByTypeOpenTheirDetails() {
        token = signInNewUser("13940000007");
        HealthyPlanActivity screen = (HealthyPlanActivity) fromMain(R.id.btn_healthy_plan);
        RadioGroup tabs = screen.findViewById(R.id.rg_health_type);
        // The first tab is selected on opening and lists three plans.
        waitFor(() -> tabs.getChildCount() == 4 && plansShown(screen) == 3); // 日常保健
        assertEquals("日常保健", text(tabs, 0));
        tabs.getChildAt(1).performClick();
        waitFor(() -> plansShown(screen) == 5); // 常见病调理
        RecyclerView list = screen.findViewById(R.id.rv_health_plan);
        assertEquals("头痛艾灸调理", ((TextView) row(list, 0).findViewById(R.id.tv_health_plan_name)).getText().toString());
        row(list, 0).performClick();
        HealthyPlanDetailsActivity details = (HealthyPlanDetailsActivity) follow(screen);
        assertEquals("头痛艾灸调理", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        LinearLayout parts = details.findViewById(R.id.acupointList);
        assertEquals(3, parts.getChildCount());
        assertEquals("头部: 百会、 太阳、 风池", text(parts, 0));
        assertTrue(((TextView) details.findViewById(R.id.tv_tip)).getText().toString().contains("就医"));
    }

    /** The screen an entry of the main screen opens; the main screen then goes away, as it gives up the shared body view. */
    private static Activity fromMain(int entry) {
        // Waits for no backend data before tapping; the main screen's entry opens its target
        // directly.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), entry);
        Activity next = follow(main.get());
        main.pause().stop().destroy();
        return next;
    }

    private static int plansShown(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_health_plan);
        // Returns -1 until the list and its adapter exist, so `waitFor` keeps polling instead of
        // failing on null.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** A new user's plan from today + startOffset days for a week, opened from My plans. */
    private PersonalHealthyPlanDetailsActivity openDetails(String mobile, int startOffset, String week) {
        token = signInNewUser(mobile);
        savePlan(startOffset, week);
        MakePlanActivity plans = start(MakePlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The details screen is built from the started intent, not through `follow`, so that its
        // controller can be kept in `mDetails`.
        row(list, 0).findViewById(R.id.rl_item_container).performClick();
        mDetails = Robolectric.buildActivity(PersonalHealthyPlanDetailsActivity.class, shadowOf(plans).getNextStartedActivity()).setup();
        return mDetails.get();
    }

    private void savePlan(int startOffset, String week) {
        // The period covers seven days, start through start + 6.
        LocalDate start = LocalDate.now().plusDays(startOffset);
        JsonObject plan = new JsonObject();
        plan.addProperty("planName", "家庭艾灸");
        plan.addProperty("planUser", "奶奶");
        plan.addProperty("target", "温经散寒");
        plan.addProperty("planPic", "http://127.0.0.1:8086/files/plan/toutong.png");
        plan.addProperty("startTime", start.toString());
        plan.addProperty("endTime", start.plusDays(6).toString());
        plan.addProperty("remindTime", "08:00:00");
        plan.addProperty("weekCheckList", "{\"week\":" + week + "}");
        // Four acupoints over three body parts, which is why `acupointNum` is 4.
        plan.addProperty("bodyAcupintCheckList", "{\"头部\":[\"百会\",\"风池\"],\"面部\":[\"印堂\"],\"上肢\":[\"合谷\"]}");
        plan.addProperty("amountUsed", 2);
        plan.addProperty("acupointNum", 4);
        call("api/health/v2/save", plan.toString());
    }

    private JsonArray myPlans() {
        // First page, up to ten rows; each test's user has at most one plan.
        return call("api/health/v2/page?current=1&pageSize=10", null).getAsJsonObject("data").getAsJsonArray("rows");
    }

    /** GET (json null) or POST to the backend as the signed-in user. */
    private JsonObject call(String path, String json) {
        JsonObject reply = request(path, token, json);
        // Any other reply code fails the test at once, so callers can read `data` without further
        // checks.
        assertEquals("0000", reply.get("code").getAsString());
        return reply;
    }

    private static byte[] backendFile(String path) throws IOException {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8086/" + path).build()).execute()) {
            // Downloads raw bytes from a backend path outside /api, such as a plan image.
            return r.body().bytes();
        }
    }

    /** The view of an adapter position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds no view holders until it is measured and laid out; without this,
        // the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only positions that fit on the laid-out screen have a holder; any other position throws
        // a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(ViewGroup parent, int child) {
        // The child must be a TextView, otherwise the cast throws.
        return ((TextView) parent.getChildAt(child)).getText().toString();
    }

    private static Object field(Object target, String name) {
        try {
            // `getDeclaredField` looks only at the object's own class, not its superclasses; a
            // missing field becomes an AssertionError.
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

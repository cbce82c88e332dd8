/*
 * Robolectric tests that drive the acupoint and illness screens end to end. Each test signs in a
 * user, launches screens through ActivityControllers kept in controllers, follows the intents
 * those screens start with open, and checks lists, dialogs and the messages recorded by
 * UnityPlayer. freshPlayer replaces the shared player before each test, and closeScreens tears
 * down every launched screen afterwards. Helpers wait for RecyclerView rows, read texts, find a
 * shown fragment, read the last engine message for a method and synthesize QuickIndexBar touches
 * in the middle of a letter's cell.
 */
package com.welrinor.welrinor2018;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;
import com.welrinor.welrinor2018.activity.FindAcupointActivity;
import com.welrinor.welrinor2018.activity.FindIllnessActivity;
import com.welrinor.welrinor2018.activity.HealthyPlanDetailsActivity;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.activity.RelatedAcuptionActivity;
import com.welrinor.welrinor2018.activity.SearchAcupointActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.model.bean.response.DataDiseaseDetailBean;
import com.welrinor.welrinor2018.model.bean.response.DiseaseBean;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.widget.MyDialogFragment;
import com.welrinor.welrinor2018.widget.QuickIndexBar;
import com.welrinor.welrinor2018.widget.card.CardDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class AcupointTest extends AppTest {

    /**
     * Every controller that launch created, in launch order, so closeScreens can destroy them in
     * reverse.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void freshPlayer() {
        // A new player per test gives each test a view with no parent and no earlier state;
        // sentMessages is static, so it is cleared as well, or messages from earlier tests would
        // satisfy sent().
        MainActivity.mMyUnityPlayer = new UnityPlayer(RuntimeEnvironment.getApplication());
        UnityPlayer.sentMessages.clear();
    }

    @After
    public void closeScreens() {
        // Newest screens go first, so a screen is torn down before the one that opened it.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    private <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        // setup() takes the activity through create, start, post-create, resume and visible before
        // it is returned.
        return c.setup();
    }

    /** Starts the screen the given one opened last; screens under it are paused first, as the system would. */
    private Activity open(Activity from) {
        // getNextStartedActivity consumes the intent, so a second open from the same screen needs
        // a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was opened", intent != null);
        for (ActivityController<?> c : controllers) {
            if (c.get() == from) {
                c.pause();
            }
        }
        try {
            // The target class is read from the intent's component, so the test follows whatever
            // screen was actually requested.
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static View row(Activity a, int listId, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        // Rows of a RecyclerView exist only after layout, so this waits until a holder is present
        // at that position.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T shown(Activity a, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** The argument of the last message of that method sent to the engine, or null. */
    private static String sent(String method) {
        String found = null;
        for (String[] m : UnityPlayer.sentMessages) {
            // Scans every message and keeps overwriting found, so the latest match wins; m[1]
            // holds the method and m[2] its argument.
            if (m[1].equals(method)) {
                found = m[2];
            }
        }
        return found;
    }

    private static void touch(QuickIndexBar bar, int action, String letter) {
        // Aims at the middle of the letter's cell: with height 540, Y (index 24) gives (24 + 0.5)
        // * 540 / 27 = 490, which QuickIndexBar maps back to index 24.
        float y = (Arrays.asList(QuickIndexBar.LETTERS).indexOf(letter) + 0.5f) * bar.getHeight()
                / QuickIndexBar.LETTERS.length;
        // x = 5 only has to land inside the bar; the bar reads nothing but y.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, y, 0));
    }

    private Activity relatedFor(int diseaseId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("diseaseName", name);
        bundle.putInt("sex", 0);
        bundle.putInt("diseaseId", diseaseId);
        Activity related = launch(RelatedAcuptionActivity.class,
                new Intent().putExtra("bundle", bundle)).get();
        // The screen counts as ready once it has sent ShowPart to the engine.
        waitFor(() -> sent("ShowPart") != null);
        return related;
    }

    @Test
    public void acupointScreenListsPartsTheirAcupointsAndAPicture() {
        signInNewUser("13950000001");
        Activity main = launch(MainActivity.class, null).get();
        click(main, R.id.btn_find_acupoint);
        Activity find = open(main);
        assertEquals(FindAcupointActivity.class, find.getClass());
        RecyclerView left = (RecyclerView) find.findViewById(R.id.left_recyclerView);
        // The lists fill later, so the test waits for all 8 body parts before reading rows.
        waitFor(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 8);
        assertEquals(8, MyApp.getInstance().mAllAcupointList.size());
        assertEquals("头部", text(row(find, R.id.left_recyclerView, 0), R.id.tv_accpoint_big_part));
        assertEquals("百会", text(row(find, R.id.right_recyclerView, 0), R.id.tv_accpoint_name));

        // Choosing the second part must replace the right list with its 6 acupoints, mark the left
        // row selected and store position 1 in MyApp.
        row(find, R.id.left_recyclerView, 1).performClick();
        waitFor(() -> "印堂".equals(text(row(find, R.id.right_recyclerView, 0), R.id.tv_accpoint_name)));
        assertTrue(row(find, R.id.left_recyclerView, 1).isSelected());
        assertEquals("(面部)", text(row(find, R.id.right_recyclerView, 0), R.id.tv_s_part));
        assertEquals(6, ((RecyclerView) find.findViewById(R.id.right_recyclerView)).getAdapter().getItemCount());
        assertEquals(1, MyApp.getInstance().getFindAcupointLeftPosition());

        row(find, R.id.right_recyclerView, 0).performClick();
        // Running the main looper commits the fragment transaction, so the picture dialog is in
        // the fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        String url = shown(find, MyDialogFragment.class).getArguments().getString("picUrl");
        assertTrue(url, url.endsWith("/files/acupoint/yintang.png"));
    }

    @Test
    public void searchListsMatchesShowsEmptyTipAndReturnsThePicture() {
        signInNewUser("13950000002");
        ActivityController<FindAcupointActivity> findController = launch(FindAcupointActivity.class, null);
        FindAcupointActivity find = findController.get();
        click(find, R.id.tv_search);
        // Peeked, not consumed, so open() can still take the intent while the request is kept for
        // receiveResult below.
        Intent asked = shadowOf(find).peekNextStartedActivityForResult().intent;
        Activity search = open(find);
        TextView empty = (TextView) search.findViewById(R.id.tv_empty_tip);
        // The empty tip carries the no-result hint before anything is typed.
        assertEquals(search.getString(R.string.hint_find_acupoint_null), empty.getText().toString());

        type(search, R.id.et_illness_search, "风");
        RecyclerView rv = (RecyclerView) search.findViewById(R.id.rv_search_acupoint);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("风池", text(row(search, R.id.rv_search_acupoint, 0), R.id.tv_search_name));
        assertEquals("风府", text(row(search, R.id.rv_search_acupoint, 1), R.id.tv_search_name));

        type(search, R.id.et_illness_search, "不存在");
        View emptyBox = search.findViewById(R.id.search_acupoint_empty);
        waitFor(() -> emptyBox.getVisibility() == View.VISIBLE);
        // Inside whileDown for the by-name endpoint, repeating a search that had matches is
        // expected to toast the unconnect string.
        whileDown("common/v2/acupoint-list-by-name", () -> {
            type(search, R.id.et_illness_search, "风");
            waitFor(() -> search.getString(R.string.unconnect).equals(toast()));
        });

        // A later search for 百会 must hide the empty box and list exactly one match.
        type(search, R.id.et_illness_search, "百会");
        waitFor(() -> emptyBox.getVisibility() == View.GONE && rv.getAdapter().getItemCount() == 1);
        row(search, R.id.rv_search_acupoint, 0).performClick();
        // Tapping a result must finish the search screen with RESULT_OK and the picture URL in
        // img_url.
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertTrue(result.getStringExtra("img_url").endsWith("/files/acupoint/baihui.png"));

        // Delivers that result to the acupoint screen; open() paused it, so it is resumed before
        // the dialog is checked.
        shadowOf(find).receiveResult(asked, Activity.RESULT_OK, result);
        findController.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(result.getStringExtra("img_url"),
                shown(find, MyDialogFragment.class).getArguments().getString("picUrl"));
    }

    @Test
    public void illnessesAreSortedAToZAndALetterJumpsToThem() {
        signInNewUser("13950000003");
        Activity main = launch(MainActivity.class, null).get();
        click(main, R.id.btn_find_illness);
        Activity ill = open(main);
        assertEquals(FindIllnessActivity.class, ill.getClass());
        ListView list = (ListView) ill.findViewById(R.id.list_illness);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
        String[] names = new String[12];
        for (int i = 0; i < 12; i++) {
            names[i] = ((DiseaseBean) list.getAdapter().getItem(i)).getDiseaseName();
        }
        // The expected order is A to Z by the names' initial letters, and the first section header
        // is B.
        assertArrayEquals(new String[]{"便秘", "感冒", "高血压", "肩周炎", "颈椎病", "咳嗽", "疲劳", "失眠",
                "痛经", "头痛", "胃痛", "腰痛"}, names);
        assertEquals("B", text(ill.getWindow().getDecorView(), R.id.tv_letter));

        QuickIndexBar bar = (QuickIndexBar) ill.findViewById(R.id.rightBar);
        // Touch positions depend on the bar's height, so the test waits until it is laid out.
        waitFor(() -> bar.getHeight() > 0);
        // Y is the initial of the last illness, so the list must scroll until position 11 is
        // visible.
        touch(bar, MotionEvent.ACTION_DOWN, "Y");
        TextView hint = (TextView) ill.findViewById(R.id.tv_hint);
        assertEquals("Y", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        waitFor(() -> list.getLastVisiblePosition() == 11);
        // Sliding to J must bring position 3, the first J entry, to the top and update the
        // floating header.
        touch(bar, MotionEvent.ACTION_MOVE, "J");
        waitFor(() -> list.getFirstVisiblePosition() == 3);
        assertEquals("J", text(ill.getWindow().getDecorView(), R.id.tv_letter));
        // Lifting the finger must hide the big letter hint.
        touch(bar, MotionEvent.ACTION_UP, "J");
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void tappedDiseaseOpensTheBodyWithItsPartsAndModelsSwitch() {
        signInNewUser("13950000004");
        Activity ill = launch(FindIllnessActivity.class, null).get();
        ListView list = (ListView) ill.findViewById(R.id.list_illness);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
        // Clicks position 9 with a freshly built row view, as the ListView would on a tap.
        list.performItemClick(list.getAdapter().getView(9, null, list), 9, 0); // 头痛
        Activity related = open(ill);
        assertEquals(RelatedAcuptionActivity.class, related.getClass());
        assertEquals("头痛", text(related.getWindow().getDecorView(), R.id.tv_title));
        // Nothing was stored under unityModel in this test, and the first model message must be 0.
        assertEquals("0", sent("ChooseModelTwoPage"));
        waitFor(() -> sent("ShowPart") != null);
        assertEquals("1a16a5", sent("ShowPart"));
        // The engine's view must have been moved into this screen's frame_unity container.
        assertTrue(((View) MainActivity.mMyUnityPlayer.getView().getParent()).getId() == R.id.frame_unity);

        // Each button must send its model number to the engine and also save it under unityModel.
        click(related, R.id.rb_woman);
        assertEquals("1", sent("ChooseModelTwoPage"));
        assertEquals("1", SpUtils.getInstance().getString("unityModel", ""));
        click(related, R.id.rb_child);
        assertEquals("2", sent("ChooseModelTwoPage"));
        assertEquals("2", SpUtils.getInstance().getString("unityModel", ""));
    }

    @Test
    public void diseaseFoundBySearchOpensTheBodyWithItsTitle() {
        signInNewUser("13950000005");
        // A stored model of 1 must reach both the bundle's sex and the engine message.
        SpUtils.getInstance().putString("unityModel", "1");
        Activity ill = launch(FindIllnessActivity.class, null).get();
        ListView list = (ListView) ill.findViewById(R.id.list_illness);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
        click(ill, R.id.rl_search_container);
        Activity search = open(ill);
        assertEquals(SearchAcupointActivity.class, search.getClass());
        type(search, R.id.et_illness_search, "胃");
        row(search, R.id.rv_search_acupoint, 0).performClick();
        // Peeked so that open() below can still consume the intent.
        Intent opened = shadowOf(search).peekNextStartedActivity();
        Bundle bundle = opened.getBundleExtra("bundle");
        assertEquals("胃痛", bundle.getString("diseaseName"));
        assertEquals(1, bundle.getInt("sex"));
        assertEquals(7, bundle.getInt("diseaseId"));
        Activity related = open(search);
        assertEquals("胃痛", text(related.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("1", sent("ChooseModelTwoPage"));
    }

    @Test
    public void engineTapOnAPartOpensItsCardsAndATabSwitchesThem() {
        signInNewUser("13950000006");
        Activity related = relatedFor(1, "头痛");
        // Simulates the engine reporting a tap on body part 16; the cards are expected in a
        // CardDialogFragment once the looper runs.
        MainActivity.onBodyPartClick(16); // 面部
        shadowOf(Looper.getMainLooper()).idle();
        CardDialogFragment cards = shown(related, CardDialogFragment.class);
        RadioGroup tabs = (RadioGroup) cards.getView().findViewById(R.id.rg_body_part_container);
        ViewPager pager = (ViewPager) cards.getView().findViewById(R.id.hicvp);
        List<RadioButton> parts = new ArrayList<>();
        // Only enabled tabs are counted: 3 parts are expected, and the tapped part 面部 must be the
        // checked one.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).isEnabled()) {
                parts.add((RadioButton) tabs.getChildAt(i));
            }
        }
        assertEquals(3, parts.size());
        assertEquals("面部", parts.get(1).getText().toString());
        assertTrue(parts.get(1).isChecked());
        // The face part has one card; switching to 头部 must give 3.
        assertEquals(1, pager.getAdapter().getCount());

        parts.get(0).performClick(); // 头部: 百会, 太阳, 风池
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(parts.get(0).isChecked() && !parts.get(1).isChecked());
        assertEquals(3, pager.getAdapter().getCount());

        // The first dialog is dismissed so that shown() below finds the new one.
        cards.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity.onBodyPartClick(7); // 足部, not a part of 头痛: no tab is chosen
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup other = (RadioGroup) shown(related, CardDialogFragment.class).getView().findViewById(R.id.rg_body_part_container);
        for (int i = 0; i < other.getChildCount(); i++) {
            assertFalse(((RadioButton) other.getChildAt(i)).isChecked());
        }
    }

    @Test
    public void seeHealthPlanOpensThatPlansDetails() {
        signInNewUser("13950000007");
        Activity related = relatedFor(1, "头痛");
        pause();
        click(related, R.id.see_health_plan);
        // The test waits for the details intent before following it.
        waitFor(() -> shadowOf(related).peekNextStartedActivity() != null);
        Activity details = follow(related);
        assertEquals(HealthyPlanDetailsActivity.class, details.getClass());
        // The details screen must receive the disease id and a DataDiseaseDetailBean whose plan
        // name matches that disease, and must list at least one acupoint.
        assertEquals(1, details.getIntent().getIntExtra("diseaseId", -1));
        assertEquals("头痛艾灸调理", ((DataDiseaseDetailBean) details.getIntent().getSerializableExtra("data")).getPlanName());
        assertTrue(((ViewGroup) details.findViewById(R.id.acupointList)).getChildCount() > 0);
    }

    @Test
    public void withoutAValidTokenTheAcupointScreenSendsToLogin() {
        // With only an expired token stored, opening the screen must lead to the login screen.
        SpUtils.getInstance().putString("token", "expired");
        Activity find = launch(FindAcupointActivity.class, null).get();
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        Intent intent = shadowOf(find).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Masking keeps only these two flags, so the check passes whatever other flags are set, as
        // long as both of these are.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("登录已失效，请重新登录", toast());
    }
}

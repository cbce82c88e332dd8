/*
 * Drives the app's start-up, sign-in and sign-up screens under Robolectric against the backend the
 * base class runs, and checks which activity each step starts, which toasts and dialogs appear and
 * what SpUtils holds afterwards. Helpers chain the screens. welcome() follows the splash to the
 * welcome screen, and verifyScreen() submits a mobile number and returns the code screen.
 * enterCode() fills the code boxes and returns the next screen, or null when only a toast
 * answered. next() clicks a button and follows the activity it started. Server work is
 * asynchronous, so steps wait on a started activity, a toast or a dialog rather than checking at
 * once.
 */
package com.welrinor.welrinor2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welrinor.welrinor2018.activity.CountryActivity;
import com.welrinor.welrinor2018.activity.LaiLoginActivity;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.activity.NewBirthdayActivity;
import com.welrinor.welrinor2018.activity.NewHeightActivity;
import com.welrinor.welrinor2018.activity.NewNickNameActivity;
import com.welrinor.welrinor2018.activity.NewSexActivity;
import com.welrinor.welrinor2018.activity.NewWeightActivity;
import com.welrinor.welrinor2018.activity.SplashActivity;
import com.welrinor.welrinor2018.activity.UserAgreementActivity;
import com.welrinor.welrinor2018.activity.VerifyLoginActivity;
import com.welrinor.welrinor2018.activity.WelcomeActivity;
import com.welrinor.welrinor2018.model.bean.response.VersionInfoBean;
import com.welrinor.welrinor2018.utils.SpUtils;

import backend.Backend;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    /**
     * Advancing the main looper's clock by 500 ms lets delayed work the splash posted within that
     * time run. Only then has it started the activity that follow() returns.
     */
    private static Activity welcome() {
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity welcome = follow(splash);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        return welcome;
    }

    @Test
    public void olderVersionIsOfferedTheUpdateAndSureDownloadsIt() {
        final Activity welcome = welcome();
        // The update dialog appears only once the version reply has been handled, so the test
        // waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = (TextView) dialog.findViewById(R.id.tv_update_content);
        // The dialog shows Backend.FUCTION verbatim, the text Backend.appVersion sends as fuction.
        assertEquals(Backend.FUCTION, content.getText().toString());
        dialog.findViewById(R.id.tv_btn_sure).performClick();
        // The install intent comes only after the download, so the test waits for a started
        // activity before reading it.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent install = shadowOf(welcome).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A non-empty file at the intent's path shows the APK bytes were written before install
        // was offered.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void failedDownloadShowsItsError() {
        // Starts the welcome screen directly and waits for its own update dialog, then hands the
        // screen a version reply whose download cannot succeed.
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // isCurrent 1 marks an update as available and isForce 1 makes it mandatory, the same
        // values Backend.appVersion sends. Port 1 on loopback normally has no listener, so the
        // download fails to connect.
        VersionInfoBean unreachable = new VersionInfoBean();
        unreachable.setIsCurrent(1);
        unreachable.setIsForce(1);
        unreachable.setDownloadUrl("http://127.0.0.1:1/welrinor.apk");
        welcome.getVersionSuccess(unreachable);
        // Clears earlier toasts so the wait below can only end on one raised by the failed
        // download.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure).performClick();
        // Only the presence of a toast is checked, not its text.
        waitFor(() -> toast() != null);
    }

    @Test
    public void forcedUpdateClosedWithBackLeavesStartShut() {
        // Sets the version the app reports about itself through the shadow PackageManager, before
        // the welcome screen asks the server.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // "1.9.0" compares below Backend's MINIMUM "2.0.0" (1 < 2 at the first part), so the reply
        // carries isForce 1.
        info.versionName = "1.9.0";
        Activity welcome = welcome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // A forced update dialog has no cancel button.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel));
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the forced update refused, the start button stays unclickable, so the user cannot
        // go on to sign-in.
        assertFalse(welcome.findViewById(R.id.btn_start).isClickable());
    }

    @Test
    public void currentVersionGetsNoUpdateDialog() {
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // "2.1.3" equals Backend's LATEST, so compare gives 0, isCurrent is 0 and no update is
        // offered.
        info.versionName = "2.1.3";
        final Activity welcome = welcome();
        // The start button becomes clickable once the version reply is handled, so after this wait
        // a dialog would already have shown.
        waitFor(() -> welcome.findViewById(R.id.btn_start).isClickable());
        assertNull(ShadowDialog.getLatestDialog());
        pause();
        click(welcome, R.id.btn_start);
        assertEquals(LoginActivity.class, follow(welcome).getClass());
    }

    /**
     * The code screen opens only after the code request succeeds, as the whileDown case below
     * shows, hence the wait on a started activity.
     */
    private static Activity verifyScreen(String mobile) {
        pause();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone_number, mobile);
        click(login, R.id.next);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity verify = follow(login);
        assertEquals(VerifyLoginActivity.class, verify.getClass());
        return verify;
    }

    /**
     * Puts one digit into each child EditText of verificationCodeInput. A code with more digits
     * than there are boxes makes getChildAt give null and the cast fails.
     */
    private static Activity enterCode(Activity verify, String code) {
        ViewGroup boxes = (ViewGroup) verify.findViewById(R.id.verificationCodeInput);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // Clears earlier toasts so the wait cannot end on a stale one.
        ShadowToast.reset();
        click(verify, R.id.login);
        // Either outcome ends the wait: a started activity for an accepted code, a toast for a
        // refused one.
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null || toast() != null);
        // peek rather than get leaves the intent in place, so follow() can still take it.
        return shadowOf(verify).peekNextStartedActivity() == null ? null : follow(verify);
    }

    @Test
    public void wrongPhoneNumberIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        // Eleven digits, yet the app's own check refuses the number: a toast appears and no
        // activity starts.
        type(login, R.id.et_phone_number, "12345678901");
        pause();
        click(login, R.id.next);
        assertEquals(login.getString(R.string.phone_number_error), toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newNumberSignsInWithItsCodeOnly() {
        Activity verify = verifyScreen("13800000011");
        // The code screen shows the number grouped 3-4-4.
        assertTrue(((TextView) verify.findViewById(R.id.phone_number)).getText().toString().contains("138 0000 0011"));
        assertFalse(verify.findViewById(R.id.send_again).isEnabled());
        // Resend is disabled while the countdown runs; 61 seconds of main-looper time ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(verify.findViewById(R.id.send_again).isEnabled());
        // Picks a code sure to differ from the one sent: 111111 if the sent code is 000000, else
        // 000000. The refusal comes back as null.
        assertNull(enterCode(verify, "000000".equals(backend().lastCode("13800000011")) ? "111111" : "000000"));
        // The right code still works after a wrong try, because Backend.signIn clears a code only
        // once it matched.
        Activity next = enterCode(verify, backend().lastCode("13800000011"));
        assertEquals(NewNickNameActivity.class, next.getClass());
        assertFalse(SpUtils.getInstance().getString("token", "").isEmpty());
    }

    /**
     * Clicks button on from and returns the activity it started, waiting because many steps go
     * through the server before moving on.
     */
    private static Activity next(Activity from, int button) {
        pause();
        click(from, button);
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    @Test
    public void newUserRegistersInFiveStepsAndTheBackendKeepsTheProfile() {
        // Leaves a signed-in account with an empty profile; the nickname screen is then started
        // directly.
        signInNewUser("13800000012");
        Activity nick = start(NewNickNameActivity.class);
        // An empty nickname is refused with a toast before any screen change.
        click(nick, R.id.next);
        assertEquals(nick.getString(R.string.please_fill_in_your_nickname), toast());
        type(nick, R.id.et_nickname, "小明");
        Activity sex = next(nick, R.id.next);
        assertEquals(NewSexActivity.class, sex.getClass());
        click(sex, R.id.male);
        Activity birthday = next(sex, R.id.next);
        assertEquals(NewBirthdayActivity.class, birthday.getClass());
        pick(birthday, R.id.select_date);
        Activity height = next(birthday, R.id.next);
        assertEquals(NewHeightActivity.class, height.getClass());
        // Height and weight are passed without changes, so the profile keeps those screens'
        // starting values, 160 and 50 as asserted below.
        Activity weight = next(height, R.id.next);
        assertEquals(NewWeightActivity.class, weight.getClass());
        assertEquals(MainActivity.class, next(weight, R.id.next).getClass());
        // The stored profile is the one the backend answered with after saving it.
        assertEquals(1, SpUtils.getInstance().getInt("isInitRegister", 0));
        assertEquals("小明", SpUtils.getInstance().getString("nickname", ""));
        // Sex is stored as the app's localized man string, not as a code.
        assertEquals(weight.getString(R.string.man), SpUtils.getInstance().getString("sex", ""));
        assertEquals("160", SpUtils.getInstance().getString("height", ""));
        assertEquals("50", SpUtils.getInstance().getString("weight", ""));
        // Only the year of the picked date is fixed; month and day are not checked.
        assertTrue(SpUtils.getInstance().getString("birthday", "").startsWith("1998-"));
    }

    @Test
    public void knownUserGoesStraightToMain() {
        // This number belongs to an account that already has a profile, so sign-in skips the
        // registration screens.
        Activity verify = verifyScreen("13800000002");
        assertEquals(MainActivity.class, enterCode(verify, backend().lastCode("13800000002")).getClass());
        assertEquals("灸友老王", SpUtils.getInstance().getString("nickname", ""));
    }

    @Test
    public void accountNumberSignsIn() {
        LoginActivity login = start(LoginActivity.class);
        // other_login opens the account-number sign-in screen.
        Activity lai = next(login, R.id.other_login);
        assertEquals(LaiLoginActivity.class, lai.getClass());
        type(lai, R.id.laiai_num, "20180001");
        type(lai, R.id.laiai_psw, "123456");
        // Backend.signIn takes the laiaiNumber/password branch when either key is in the body.
        assertEquals(MainActivity.class, next(lai, R.id.login).getClass());
        assertEquals("20180001", SpUtils.getInstance().getString("login_laiai_id", ""));
    }

    @Test
    public void agreementOpensFromTheCodeScreen() {
        Activity verify = verifyScreen("13800000013");
        Activity agreement = next(verify, R.id.user_agree);
        assertEquals(UserAgreementActivity.class, agreement.getClass());
        assertEquals(agreement.getString(R.string.user_agree), ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void countryPickerSetsTheCodeShown() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_country_code);
        // The country screen is started for a result. The test builds it from that same intent and
        // later hands the result back by hand.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        CountryActivity country = (CountryActivity) org.robolectric.Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        type(country, R.id.et_country_search, "YINGGUO");
        android.widget.ListView list = (android.widget.ListView) country.findViewById(R.id.list_country);
        // Clicks the first row of the filtered list; with this search text that row carries +44.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(country).getResultCode());
        // Delivers the country screen's result to the login screen against the original request
        // intent, as the system would on return.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(country).getResultIntent());
        assertEquals("+44", ((TextView) login.findViewById(R.id.tv_country_code)).getText().toString());
    }

    @Test
    public void errorStatusRepliesToCodeAndLogoutShowTheNetworkTip() {
        // For the duration of the block the named API path answers with an error status. The code
        // request then shows the unconnect tip and no code screen opens.
        whileDown("cms/v2/message-code", () -> {
            pause();
            LoginActivity login = start(LoginActivity.class);
            type(login, R.id.et_phone_number, "13800000015");
            ShadowToast.reset();
            click(login, R.id.next);
            waitFor(() -> login.getString(R.string.unconnect).equals(toast()));
            assertNull(shadowOf(login).peekNextStartedActivity());
        });
        // After the block the path works again, so this sign-in goes through.
        signInNewUser("13800000016");
        MainActivity main = start(MainActivity.class);
        // A failing remove-token request during logout shows the same network tip.
        whileDown("jwt/v2/remove-token", () -> {
            click(main, R.id.btn_logout);
            waitFor(() -> main.getString(R.string.unconnect).equals(toast()));
        });
    }

    @Test
    public void logoutReturnsToLogin() {
        signInNewUser("13800000014");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btn_logout);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logout leaves an empty token rather than removing it; a missing key would return the
        // null default instead.
        assertEquals("", SpUtils.getInstance().getString("token", null));
    }
}

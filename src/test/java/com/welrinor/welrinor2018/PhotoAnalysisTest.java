/*
 * Exercises the photo-analysis flow under Robolectric. A JPEG is painted on the JVM with java.awt:
 * a grey page, with the face picture placed at a chosen offset. Its path is stored under
 * "take_photo_path" and passed in the intent, and DealPictureActivity is built from it. Tests tap
 * a face part and wait until the bottom name shows that part's first acupoint, then check the
 * enabled radio buttons in the left and right containers. assertLines draws the canvas view and
 * uses the recorded lines and circles to tie each point to the face box and each line to a button.
 */
package com.welrinor.welrinor2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.google.gson.Gson;
import com.welrinor.welrinor2018.activity.DealPictureActivity;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.activity.TakePhotoActivity;
import com.welrinor.welrinor2018.model.bean.response.DealPictureBean;
import com.welrinor.welrinor2018.utils.SpUtils;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Legacy graphics mode, so ShadowCanvas keeps the line and circle paint history that assertLines
 * reads back.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PhotoAnalysisTest extends AppTest {

    /**
     * Photo size in pixels; the photo is shown at full screen width, so s = PHOTO_W / screen width
     * turns photo pixels into screen pixels, e.g. on a 480-wide screen s = 1.25 and photo x 300
     * lands at 240.
     */
    private static final int PHOTO_W = 600, PHOTO_H = 800;
    /**
     * Where astronaut.jpg (skimage's astronaut.png, 512x512) goes near the photo's middle; there the
     * cascade's largest box is a weak false one on the suit, right of the face.
     */
    private static final int CENTRE_X = 44, CENTRE_Y = 140;
    /** The face in astronaut.jpg: left, top, right, bottom. */
    private static final Rect FACE = new Rect(174, 64, 276, 166);

    /**
     * Writes a real JPEG where the camera's bytes went (Robolectric's camera gives none): grey,
     * with astronaut.jpg at (x, y) unless x is negative.
     */
    private static void writePhoto(String path, int x, int y) {
        try {
            // TYPE_INT_RGB has no alpha channel, which keeps the image writable by the ImageIO
            // JPEG writer.
            BufferedImage photo = new BufferedImage(PHOTO_W, PHOTO_H, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = photo.createGraphics();
            g.setColor(java.awt.Color.GRAY);
            g.fillRect(0, 0, PHOTO_W, PHOTO_H);
            // A negative x leaves a plain grey picture with no face in it, which the no-face test
            // uses.
            if (x >= 0) {
                // The picture is drawn unscaled at (x, y), so FACE shifted by (x, y) is the face
                // in photo pixels; at the centre offset it spans x 218 to 320 and y 204 to 306.
                g.drawImage(ImageIO.read(PhotoAnalysisTest.class.getResource("/astronaut.jpg")), x, y, null);
            }
            // Overwrites the file at path, the same file the analysis screen later reads.
            ImageIO.write(photo, "jpg", new File(path));
        } catch (IOException e) {
            // The checked IOException becomes an AssertionError, so the test fails without callers
            // declaring it.
            throw new AssertionError(e);
        }
    }

    /**
     * Signs in a new user and names the file after the mobile in the cache dir, so each test
     * writes its own photo.
     */
    private static String photoPath(String mobile) {
        signInNewUser(mobile);
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), mobile + ".jpg").getPath();
    }

    /**
     * The usual setup: a fresh user, the face near the middle, and the analysis screen built on
     * that photo.
     */
    private static DealPictureActivity openAnalysis(String mobile) {
        String path = photoPath(mobile);
        writePhoto(path, CENTRE_X, CENTRE_Y);
        return analyse(path);
    }

    private static DealPictureActivity analyse(String path) {
        // The path goes both into SpUtils and into the intent extra, the two places the shutter
        // test checks TakePhotoActivity puts it.
        SpUtils.getInstance().putString("take_photo_path", path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealPictureActivity.class)
                .putExtra("take_photo_path", path);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(DealPictureActivity.class, intent).setup().get();
    }

    /** Runs frames until the condition holds (layout passes come with frames). */
    private static void frames(java.util.function.BooleanSupplier condition) {
        // Each poll moves the main looper clock on by 20 ms, running posted and delayed work and
        // layout, and then rechecks the condition.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private static void tapPart(Activity a, int id, String firstName) {
        // As in the profile tests, a pause comes before each click so a guard against quick repeat
        // taps does not swallow it.
        pause();
        click(a, id);
        // The bottom name turning into the part's first acupoint marks that the result has arrived
        // and been laid out.
        frames(() -> text(a, R.id.tv_bottom_acupoint_name).equals(firstName));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Collects the enabled radio buttons of the first child RadioGroup of a container; an empty
     * container, as before any part is chosen or with no face, gives an empty list.
     */
    private static List<RadioButton> buttons(Activity a, int containerId) {
        List<RadioButton> list = new ArrayList<>();
        LinearLayout container = a.findViewById(containerId);
        if (container.getChildCount() == 0) {
            return list;
        }
        RadioGroup group = (RadioGroup) container.getChildAt(0);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton b = (RadioButton) group.getChildAt(i);
            // Only enabled buttons count, both for the name lists and for the line anchors.
            if (b.isEnabled()) {
                list.add(b);
            }
        }
        return list;
    }

    private static List<String> names(List<RadioButton> buttons) {
        List<String> list = new ArrayList<>();
        for (RadioButton b : buttons) {
            list.add(b.getText().toString());
        }
        return list;
    }

    /**
     * The lines the canvas draws: one per button, each from its button to a point on the face at
     * (faceX, faceY) of the photo, which is shown at full width; returns the points.
     */
    private static List<PointF> assertLines(Activity a, int count, int faceX, int faceY) {
        View canvasView = a.findViewById(R.id.mfl_canvas);
        // The canvas view is drawn once into an off-screen bitmap of its own size so every
        // drawLine and drawCircle call is recorded.
        Canvas canvas = new Canvas(Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888));
        canvasView.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // One line and one circle per button, e.g. 8 for the eye part with four buttons on each
        // side.
        assertEquals(count, shadow.getLinePaintHistoryCount());
        assertEquals(count, shadow.getCirclePaintHistoryCount());
        int screenW = a.getResources().getDisplayMetrics().widthPixels;
        float s = PHOTO_W * 1f / screenW;
        // The photo sits centred in the space below the toolbar; e.g. a 480x800 screen, s = 1.25
        // (shown height 640) and a 56-pixel toolbar give top = (800 - 56 - 640) / 2 = 52.
        float top = (a.getResources().getDisplayMetrics().heightPixels - a.findViewById(R.id.tool_bar).getHeight() - PHOTO_H / s) / 2;
        ImageView photo = a.findViewById(R.id.iv_pic);
        // Mapping the drawable bounds through the image matrix gives where the picture is shown;
        // these four checks, within half a pixel, confirm the screen conversion used below.
        RectF shown = new RectF(photo.getDrawable().getBounds());
        photo.getImageMatrix().mapRect(shown);
        assertEquals(0, shown.left, 0.5);
        assertEquals(screenW, shown.right, 0.5);
        assertEquals(top, shown.top, 0.5);
        assertEquals(top + PHOTO_H / s, shown.bottom, 0.5);
        List<Float> anchors = new ArrayList<>();
        for (RadioButton b : buttons(a, R.id.ll_left_add_acupoint_container)) {
            // A button's anchor is its vertical centre, with integer division of its height, and
            // must match a line end exactly.
            anchors.add((float) (b.getTop() + b.getHeight() / 2));
        }
        for (RadioButton b : buttons(a, R.id.ll_right_add_acupoint_container)) {
            anchors.add((float) (b.getTop() + b.getHeight() / 2));
        }
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Circle i is paired with line i from the paint history.
            ShadowCanvas.CirclePaintHistoryEvent point = shadow.getDrawnCircle(i);
            points.add(new PointF(point.centerX, point.centerY));
            // The point must lie strictly inside the face box on screen; at the centre offset with
            // s = 1.25 that is x between 174.4 and 256 and y between top + 163.2 and top + 244.8.
            assertTrue(point.centerX > (faceX + FACE.left) / s && point.centerX < (faceX + FACE.right) / s);
            assertTrue(point.centerY > top + (faceY + FACE.top) / s && point.centerY < top + (faceY + FACE.bottom) / s);
            ShadowCanvas.LinePaintHistoryEvent line = shadow.getDrawnLine(i);
            // A line may be drawn either way, so one end must equal the circle centre exactly and
            // the other end is taken as the button end.
            boolean fromButton = line.stopX == point.centerX && line.stopY == point.centerY;
            assertTrue(fromButton || (line.startX == point.centerX && line.startY == point.centerY));
            float buttonY = fromButton ? line.startY : line.stopY;
            // Only the button end's y is checked: it must be positive and equal one of the
            // anchors.
            assertTrue(buttonY > 0 && anchors.contains(buttonY));
        }
        return points;
    }

    @Test
    public void mainEntryShowsPreviewFrameAndPartsAndShutterOpensAnalysisWithThePhoto() {
        signInNewUser("13960000001");
        // Two cameras: back as id 0 with orientation 90, front as id 1 with orientation 270; the
        // CAMERA permission is granted so the screen can open one.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        MainActivity main = start(MainActivity.class);
        pause();
        click(main, R.id.btn_take_photo);
        TakePhotoActivity photo = (TakePhotoActivity) follow(main);

        SurfaceView preview = photo.findViewById(R.id.sv_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The fake holder does not fire its callbacks itself, so they are called here on a copy of
        // the list, with a 480x640 surface.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 640);
        }
        Camera camera = ReflectionHelpers.getField(photo, "mCamera");
        // The front camera, id 1, is the one expected to be opened.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());
        // 90 is what the usual front-camera formula gives for orientation 270 at display rotation
        // 0: (360 - 270 % 360) % 360.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertEquals(View.VISIBLE, photo.getIvPhotoFrame().getVisibility());
        assertNotNull(photo.getIvPhotoFrame().getDrawable());

        RecyclerView parts = photo.findViewById(R.id.rv_body_list);
        // The body list fills after posted work, and then has exactly one entry.
        frames(() -> parts.getChildCount() == 1);
        assertEquals("面部", ((TextView) parts.getChildAt(0).findViewById(R.id.tv_body_name)).getText().toString());

        pause();
        click(photo, R.id.iv_take_photo);
        // peek leaves the started intent in place for follow() to open below.
        Intent next = shadowOf(photo).peekNextStartedActivity();
        String path = next.getStringExtra("take_photo_path");
        assertEquals(DealPictureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, SpUtils.getInstance().getString("take_photo_path", ""));
        assertTrue(new File(path).exists());

        // The file the shutter wrote is replaced by the face photo before the analysis screen
        // opens.
        writePhoto(path, CENTRE_X, CENTRE_Y);
        Activity analysis = follow(photo);
        assertNotNull(((ImageView) analysis.findViewById(R.id.iv_pic)).getDrawable());
        // The hint to choose a part shows until one is tapped.
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.ll_choose_accpoint_before).getVisibility());
        tapPart(analysis, R.id.ll_eye_container, "左睛明");
        assertLines(analysis, 8, CENTRE_X, CENTRE_Y);
    }

    @Test
    public void eachFacePartShowsItsAcupointsWithLinesAndANameShowsItsDescription() {
        DealPictureActivity a = openAnalysis("13960000002");

        tapPart(a, R.id.ll_eye_container, "左睛明");
        assertTrue(a.findViewById(R.id.image_eye).isSelected());
        List<RadioButton> left = buttons(a, R.id.ll_left_add_acupoint_container);
        List<RadioButton> right = buttons(a, R.id.ll_right_add_acupoint_container);
        // Four eye points per side, in this order, and the first left one is checked and
        // described.
        assertEquals("[左睛明, 左攒竹, 左鱼腰, 左瞳子髎]", names(left).toString());
        assertEquals("[右睛明, 右攒竹, 右鱼腰, 右瞳子髎]", names(right).toString());
        assertTrue(left.get(0).isChecked());
        assertEquals(View.GONE, a.findViewById(R.id.ll_choose_accpoint_before).getVisibility());
        assertTrue(text(a, R.id.tv_bottom_acupoint_description).contains("目内眦"));
        assertLines(a, 8, CENTRE_X, CENTRE_Y);

        // Checking a right button moves the bottom name and description to it and unchecks the
        // left one, so one checked state is shared by both groups.
        right.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("右攒竹", text(a, R.id.tv_bottom_acupoint_name));
        assertTrue(text(a, R.id.tv_bottom_acupoint_description).contains("眉头"));
        assertTrue(right.get(1).isChecked() && !left.get(0).isChecked());

        // Switching part moves the selected icon and replaces the buttons; two points per side
        // give 4 lines.
        tapPart(a, R.id.ll_nose_container, "左上迎香");
        assertTrue(a.findViewById(R.id.image_nose).isSelected() && !a.findViewById(R.id.image_eye).isSelected());
        assertEquals("[左上迎香, 左迎香]", names(buttons(a, R.id.ll_left_add_acupoint_container)).toString());
        assertEquals("[右上迎香, 右迎香]", names(buttons(a, R.id.ll_right_add_acupoint_container)).toString());
        assertLines(a, 4, CENTRE_X, CENTRE_Y);

        tapPart(a, R.id.ll_mouth_container, "左口禾髎");
        assertEquals("[右口禾髎, 右地仓]", names(buttons(a, R.id.ll_right_add_acupoint_container)).toString());
        assertLines(a, 4, CENTRE_X, CENTRE_Y);

        tapPart(a, R.id.ll_eyebrow_container, "左阳白");
        assertEquals("[左阳白, 左丝竹空]", names(buttons(a, R.id.ll_left_add_acupoint_container)).toString());
        assertLines(a, 4, CENTRE_X, CENTRE_Y);

        pause();
        // Closing the description hides its container and brings the choose-a-part hint back.
        click(a, R.id.iv_close_bottom_acupoint_description);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_choose_accpoint_before).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_deal_pic_acupoint_description_container).getVisibility());
    }

    @Test
    public void theSameFaceElsewhereMovesItsPointsAndAPictureWithoutAFaceShowsTheMessage() {
        String path = photoPath("13960000003");
        writePhoto(path, CENTRE_X, CENTRE_Y);
        DealPictureActivity centred = analyse(path);
        tapPart(centred, R.id.ll_eye_container, "左睛明");
        // The points for the centred face are kept to compare with the moved face.
        List<PointF> before = assertLines(centred, 8, CENTRE_X, CENTRE_Y);

        // Same file, face moved to the top-left corner, and a new activity built on it.
        writePhoto(path, 0, 0);
        DealPictureActivity moved = analyse(path);
        tapPart(moved, R.id.ll_eye_container, "左睛明");
        List<PointF> after = assertLines(moved, 8, 0, 0);
        float s = PHOTO_W * 1f / moved.getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < 8; i++) {
            // Each point must move by the offset scaled to screen, within 2 pixels; with s = 1.25
            // that is 35.2 left and 112 up.
            assertEquals(before.get(i).x - CENTRE_X / s, after.get(i).x, 2);
            assertEquals(before.get(i).y - CENTRE_Y / s, after.get(i).y, 2);
        }

        writePhoto(path, -1, -1);
        DealPictureActivity noFace = analyse(path);
        pause();
        // A plain click here, since no acupoint name ever shows when there is no face.
        click(noFace, R.id.ll_eye_container);
        frames(() -> "无法识别图片".equals(toast()));
        // No buttons are added and the hint stays.
        assertEquals(0, ((LinearLayout) noFace.findViewById(R.id.ll_left_add_acupoint_container)).getChildCount());
        assertEquals(View.VISIBLE, noFace.findViewById(R.id.ll_choose_accpoint_before).getVisibility());
    }

    @Test
    public void eyePointsWithoutALeftNameAllGoRightAndTheFirstIsChosen() {
        DealPictureActivity a = openAnalysis("13960000005");
        // Feeds success a hand-built response with names that have no side prefix; the same part
        // id goes in the body and as the argument, and positions are "(x,y)" strings.
        a.success(new Gson().fromJson("{\"data\":{\"bodyPartList\":[{\"bodyPartId\":17,\"acupointList\":["
                + "{\"acupointName\":\"睛明\",\"description\":\"目内眦\",\"position\":\"(300,250)\"},"
                + "{\"acupointName\":\"攒竹\",\"description\":\"眉头\",\"position\":\"(295,235)\"},"
                + "{\"acupointName\":\"鱼腰\",\"description\":\"眉中\",\"position\":\"(280,232)\"}]}]}}",
                DealPictureBean.class), 17);
        frames(() -> "睛明".equals(text(a, R.id.tv_bottom_acupoint_name)));
        List<RadioButton> right = buttons(a, R.id.ll_right_add_acupoint_container);
        assertEquals("[睛明, 攒竹, 鱼腰]", names(right).toString());
        assertTrue(right.get(0).isChecked());
        // All three land on the right side, with the first checked, and none on the left.
        assertEquals(0, buttons(a, R.id.ll_left_add_acupoint_container).size());
    }

    @Test
    public void shareShowsTheCodeSavesTheScreenshotAndOpensTheShareThenTakeAgainReturns() {
        DealPictureActivity a = openAnalysis("13960000004");
        tapPart(a, R.id.ll_eye_container, "左睛明");
        File dir = new File(Environment.getExternalStorageDirectory(), "XunAi/screenPic");
        // Cleared so the wait below sees only this share's dialog.
        OnekeyShare.lastShown = null;

        pause();
        click(a, R.id.iv_share);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_shareCode).getVisibility());
        // The share-code overlay shows and the close button is hidden while the screenshot is
        // taken.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_close_bottom_acupoint_description).getVisibility());
        waitFor(() -> OnekeyShare.lastShown != null);
        OnekeyShare shown = OnekeyShare.lastShown;
        // The screenshot is a non-empty file in the screenPic folder under external storage.
        assertTrue(new File(shown.imagePath).length() > 0);
        assertEquals(dir, new File(shown.imagePath).getParentFile());
        assertNull(shown.sent.get(QQ.NAME).text);
        // The success toast follows the share.
        frames(() -> "分享成功".equals(toast()));

        pause();
        click(a, R.id.tv_take_photo_again);
        // Taking the photo again closes the analysis screen.
        assertTrue(a.isFinishing());
    }
}

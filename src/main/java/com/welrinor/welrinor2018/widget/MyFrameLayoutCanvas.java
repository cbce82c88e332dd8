/*
 * Draws, over a photo shown on the same screen, a dot at each acupoint and a line joining it to
 * its radio button on the left or right side. The photo's pixel size is read from the path stored
 * under "take_photo_path", and its width against the screen width gives the factor that maps
 * acupoint coordinates to screen pixels. setInitData sets the photo's vertical offset and
 * setRadioBtnPosition the acupoint list and button anchor points; nothing is drawn until both have
 * run. Highlighting goes through changeSelectLineColor, then refresh to redraw.
 */
package com.welrinor.welrinor2018.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.model.bean.response.DealPictureAcupointBean;
import com.welrinor.welrinor2018.utils.DensityUtil;
import com.welrinor.welrinor2018.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 和FrameLayout合体 用于自定义显示 穴位的
 */
public class MyFrameLayoutCanvas extends View {
    private static final String TAG = MyFrameLayoutCanvas.class.getSimpleName();
    private boolean isNeed2ChangeSelectedLineColor;
    private int mSize;
    /**
     * Index into mAcupointBeanList drawn with mSelectPaint; it starts at 0, so the first acupoint
     * is highlighted until changed.
     */
    private int mSelectPosition;
    private Paint mNormalPaint;
    private Paint mSelectPaint;
    private List<DealPictureAcupointBean> mAcupointBeanList;
    private Context mContext;
    private RadioGroup mLeftRadioGroup, mRightRadioGroup; // 左右两部分的radioGroup
    private List<Point> mLeftRadioBtnPositions;
    private List<Point> mRightRadioBtnPositions;
    /**
     * -1 means setInitData has not run yet, and onDraw draws nothing until then.
     */
    private float mMarginTop = -1;
    private float mScaleFactor; // 图片宽度相对屏幕宽度的缩放比例，用于换算穴位坐标
    private int mBitmapWidth;
    private int mBitmapHeight;
    /**
     * Smaller of the two fit ratios computed in setScale.
     */
    private float mMinScaleFactor;
    private int angle = 0;

    /**
     * Only this constructor stores mContext.
     */
    public MyFrameLayoutCanvas(Context context) {
        this(context, null);
        mContext = context;
    }

    public MyFrameLayoutCanvas(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFrameLayoutCanvas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 变量的初始化操作
        init();
    }

    private void init() {
        // 依据 拍摄的照片 计算宽高比例的
        String path = SpUtils.getInstance().getString("take_photo_path", "");
        // The bitmap is decoded only for its size; decodeFile returns null when the path can't be
        // decoded, and getWidth then throws, so a readable photo must be saved before this view is
        // built.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        mBitmapWidth = bitmap.getWidth();
        mBitmapHeight = bitmap.getHeight();
        // 获取屏幕的基本信息
        int screenWidth = DensityUtil.getScreenWidth(MyApp.getContext());
        DensityUtil.getScreenHeight(MyApp.getContext());
        // Example: a 2160-px-wide photo on a 1080-px screen gives 2.0, so photo coordinates are
        // halved for display.
        mScaleFactor = (mBitmapWidth * 1.0f) / screenWidth;
        // 画笔的基本设置
        mNormalPaint = new Paint();
        mSelectPaint = new Paint();
        mNormalPaint.setAntiAlias(true);
        mSelectPaint.setAntiAlias(true);
        // 2. 画笔的基本信息设置
        mNormalPaint.setStrokeWidth(DensityUtil.dip2px(MyApp.getContext(), 1));
        mSelectPaint.setStrokeWidth(DensityUtil.dip2px(MyApp.getContext(), 1));
        mNormalPaint.setStyle(Paint.Style.FILL);
        mSelectPaint.setStyle(Paint.Style.FILL);
        mNormalPaint.setColor(Color.parseColor("#62d4d9"));
        mSelectPaint.setColor(Color.parseColor("#CF8F12"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 在穴位处画点，并连线到对应的 radioButton
        int rightPointIndex = 0; // 右侧点击radioButton 的索引
        int leftPointIndex = 0; // 左侧点击radioButton 的索引
        // The right list is the guard because removeAllLines clears only it; the left list is
        // always set alongside it in setRadioBtnPosition.
        if (mMarginTop != -1 && mRightRadioBtnPositions != null && mRightRadioBtnPositions.size() > 0) {
            // Beans pair with anchors in order: the nth left bean goes to the nth enabled left
            // button, the nth right bean to the nth enabled right button.
            for (int i = 0; i < mAcupointBeanList.size(); i++) {
                DealPictureAcupointBean bean = mAcupointBeanList.get(i);
                if (bean.isLeft()) {
                    // Extra left beans are skipped, but right beans after them still draw.
                    if (leftPointIndex == mLeftRadioBtnPositions.size()) {
                        //非越界处理
                        continue;
                    }
                    Point beginPoint = mLeftRadioBtnPositions.get(leftPointIndex);
                    int startX = beginPoint.x;
                    String position = bean.getPosition();
                    String positionStr = position.substring(1, position.length() - 1); // 去掉坐标两端的括号
                    String[] split = positionStr.split(",");
                    // 坐标除以 图片基于屏幕的缩放比例
                    float endX = Float.parseFloat(split[0]) / mScaleFactor;
                    // A position "(600,800)" at scale 2 gives (300, 400 + mMarginTop); only y is
                    // moved down by the photo's top offset.
                    float endY = Float.parseFloat(split[1]) / mScaleFactor + mMarginTop;
                    if (i == mSelectPosition) {
                        canvas.drawCircle(endX, endY, DensityUtil.dip2px(MyApp.getContext(), 2), mSelectPaint); // 画一个圆
                        // Left lines run from 2dp right of the button's right edge to the dot.
                        canvas.drawLine(startX + DensityUtil.dip2px(MyApp.getContext(), 2), beginPoint.y, endX, endY, mSelectPaint); //穴位连接画一条线
                    } else {
                        canvas.drawCircle(endX, endY, DensityUtil.dip2px(MyApp.getContext(), 2), mNormalPaint); // 画一个圆
                        canvas.drawLine(startX + DensityUtil.dip2px(MyApp.getContext(), 2), beginPoint.y, endX, endY, mNormalPaint); //穴位连接画一条线
                    }
                    leftPointIndex++;
                } else {
                    // Running out of right anchors ends the whole draw, so left beans later in the
                    // list are not drawn either.
                    if (rightPointIndex == mRightRadioBtnPositions.size()) {
                        return;
                    }
                    Point beginPoint = mRightRadioBtnPositions.get(rightPointIndex);
                    String position = bean.getPosition();
                    String positionStr = position.substring(1, position.length() - 1);
                    String[] split = positionStr.split(",");
                    // 坐标除以 图片基于屏幕的缩放比例
                    float startX = Float.parseFloat(split[0]) / mScaleFactor;
                    float startY = Float.parseFloat(split[1]) / mScaleFactor + mMarginTop;
                    if (i == mSelectPosition) {
                        canvas.drawCircle(startX, startY, DensityUtil.dip2px(MyApp.getContext(), 2), mSelectPaint); // 画一个圆
                        // Right lines run from the dot to 2dp left of the button's left edge.
                        canvas.drawLine(startX, startY, beginPoint.x - DensityUtil.dip2px(MyApp.getContext(), 2), beginPoint.y, mSelectPaint); //穴位连接画一条线
                    } else {
                        canvas.drawCircle(startX, startY, DensityUtil.dip2px(MyApp.getContext(), 2), mNormalPaint); // 画一个圆
                        canvas.drawLine(startX, startY, beginPoint.x - DensityUtil.dip2px(MyApp.getContext(), 2), beginPoint.y, mNormalPaint); //穴位连接画一条线
                    }
                    rightPointIndex++;
                }
            }
        }
    }

    /**
     * 设置初始化所需要的变量
     */
    public void setInitData(int height) {
        // Centres the scaled photo in the screen height minus height: screen 1920, height 200 and
        // a photo 2880 px tall at scale 2 (1440 on screen) give (1920 - 200 - 1440) / 2 = 140.
        int screenHeight = DensityUtil.getScreenHeight(MyApp.getContext());
        // 图片居中显示，计算图片顶部相对本 View 的偏移
        mMarginTop = (screenHeight - height - mBitmapHeight / mScaleFactor) / 2;
        Log.e(TAG, "marginTop = " + mMarginTop);
        Log.e(TAG, "height = " + height);
        Log.e(TAG, "bitmapHeight = " + mBitmapHeight);
    }

    public void setNeedDrawLineCounts(int size) {
        mSize = size;
    }

    /**
     * Must run after both groups are laid out, since getLeft, getTop, getWidth and getHeight read
     * 0 before layout; every child is cast to RadioButton. Both anchor lists are rebuilt from
     * scratch on each call.
     */
    public void setRadioBtnPosition(List<DealPictureAcupointBean> acupointBeanList, RadioGroup leftRadioGroup, RadioGroup rightRadioGroup) {
        mAcupointBeanList = acupointBeanList;
        this.mLeftRadioGroup = leftRadioGroup;
        this.mRightRadioGroup = rightRadioGroup;
        mLeftRadioBtnPositions = new ArrayList<>();
        mRightRadioBtnPositions = new ArrayList<>();
        // 先左侧 再右侧
        int leftCounts = mLeftRadioGroup.getChildCount();
        if (leftCounts > 0) {
            for (int i = 0; i < leftCounts; i++) {
                RadioButton radioButton = (RadioButton) mLeftRadioGroup.getChildAt(i);
                // Disabled buttons get no anchor, so they take no bean in the pairing.
                if (radioButton.isEnabled()) {
                    int left = radioButton.getLeft();
                    Log.e(TAG, "radioButton getLeft() = " + left);
                    int top = radioButton.getTop();
                    int width = radioButton.getWidth();
                    int height = radioButton.getHeight();
                    // Anchor is the middle of the button's right edge in the group's coordinates,
                    // used on this canvas unchanged.
                    Point point = new Point(left + width, top + height / 2);
                    mLeftRadioBtnPositions.add(point);
                }
            }
        }

        int rightCounts = mRightRadioGroup.getChildCount();
        if (rightCounts > 0) {
            for (int i = 0; i < rightCounts; i++) {
                RadioButton radioButton = (RadioButton) mRightRadioGroup.getChildAt(i);
                if (radioButton.isEnabled()) {
                    int left = radioButton.getLeft();
                    Log.e(TAG, "radioButton getLeft() = " + left);
                    int top = radioButton.getTop();
                    // 右侧 radioButton 在屏幕中的左边缘位置
                    int leftEdgeX = DensityUtil.getScreenWidth(MyApp.getContext()) - radioButton.getWidth() - DensityUtil.dip2px(MyApp.getContext(), 10);
                    int height = radioButton.getHeight();
                    Point point = new Point(leftEdgeX, top + height / 2);
                    mRightRadioBtnPositions.add(point);
                }
            }
        }
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Example: a 1080 by 2000 photo fitted into width 540 and height 1000 gives 0.5 both ways, so
     * 0.5.
     */
    public void setScale(int height, int width) {
        float heightScale = (height * 1.0f) / mBitmapHeight;
        float widthScale = (width * 1.0f) / mBitmapWidth;
        mMinScaleFactor = Math.min(widthScale, heightScale);
    }

    /**
     * Only stores the index; call refresh to see the change.
     */
    public void changeSelectLineColor(int position) {
        mSelectPosition = position;
    }

    /**
     * Forgets the button positions and redraws, so no points or lines show until
     * setRadioBtnPosition is called again.
     */
    public void removeAllLines() {
        mRightRadioBtnPositions = null;
        invalidate();
    }

    /**
     * Re-runs init, which decodes the photo again and rebuilds both paints; it neither restores
     * the right anchors nor redraws, so lines return only after setRadioBtnPosition and a redraw.
     */
    public void restoreALlLines() {
        init();
    }
}

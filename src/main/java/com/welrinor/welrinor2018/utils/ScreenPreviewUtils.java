/*
 * Chooses a camera preview size for a surface from a list of supported sizes. getCloselyPreSize
 * asks isPortrait, using the application context, whether to swap the surface dimensions. It then
 * returns the first exact width and height match, or else the size whose width-to-height ratio is
 * nearest the requested one. The singleton has no fields, so all callers share one stateless
 * object.
 */
package com.welrinor.welrinor2018.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera.Size;

import com.welrinor.welrinor2018.app.MyApp;

import java.util.List;

public class ScreenPreviewUtils {

    private static ScreenPreviewUtils instance = null;

    private ScreenPreviewUtils() {

    }

    /**
     * Double-checked locking creates the single instance lazily on the first call.
     */
    public static ScreenPreviewUtils getInstance() {
        if (instance == null) {
            synchronized (ScreenPreviewUtils.class) {
                if (instance == null) {
                    instance = new ScreenPreviewUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 判断手机屏幕方向
     */
    public boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * @return 计算获得最佳的相机预览尺寸
     */
    public Size getCloselyPreSize(int surfaceWidth, int surfaceHeight, List<Size> preSizeList) {

        int ReqTmpWidth;
        int ReqTmpHeight;
        // 当屏幕为竖屏时，此时的surfaceWidth 为 高度，surfaceHeight 为宽度
        if (isPortrait(MyApp.getContext())) {
            // In portrait the dimensions are swapped, so a 1080x1920 surface is looked up as
            // 1920x1080.
            ReqTmpWidth = surfaceHeight;
            ReqTmpHeight = surfaceWidth;
        } else {
            ReqTmpWidth = surfaceWidth;
            ReqTmpHeight = surfaceHeight;
        }
        //先查找preview中是否存在与surfaceview相同宽高的尺寸
        for (Size size : preSizeList) {
            if ((size.width == ReqTmpWidth) && (size.height == ReqTmpHeight)) {
                return size;
            }
        }

        // 得到与传入的宽高比最接近的size
        float reqRatio = ((float) ReqTmpWidth) / ReqTmpHeight;
        float curRatio, deltaRatio;
        // Any finite first difference beats this starting value, so a non-empty list normally
        // yields a size.
        float deltaRatioMin = Float.MAX_VALUE;
        Size retSize = null;
        for (Size size : preSizeList) {
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            // Strict less-than keeps the earliest size on ties: for 1920x1080 (ratio 1.78),
            // 1280x720 (delta 0) wins over 1440x1080 (delta 0.44).
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }
        // An empty list skips both loops and returns null.
        return retSize;
    }
}

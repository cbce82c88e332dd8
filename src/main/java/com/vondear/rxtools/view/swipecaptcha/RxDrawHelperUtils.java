/*
 * Appends a semicircle made of two cubic Bézier quarter arcs onto an existing Path, from
 * startPoint to endPoint, with a radius of half the distance between them. Path.cubicTo continues
 * from the path's last point, so the caller must already have moved or drawn the path to
 * startPoint. The sign of scale sets which side the arc bulges to from the direction of travel,
 * and outer flips it to the other side. This lets the same pair of points carve either a bump or a
 * notch into an outline.
 */
package com.vondear.rxtools.view.swipecaptcha;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * @Description: 画圆工具
 */

public class RxDrawHelperUtils {
    // circle approximation using cubic bezier curves
    private static final float CONTROL_SCALE = 0.55191505f;

    /**
     * 用两段三次贝塞尔曲线从开始点经中间点画半圆到结束点
     *
     * @param startPoint   开始点，按照Path的路径来画圆
     * @param endPoint     结束点，根据圆的大小，算出半径，画圆
     * @param path         要添加曲线的路径
     * @param outer        决定是凸圆还是内凹圆
     */
    public static void drawPartCircle(PointF startPoint, PointF endPoint, Path path, boolean outer) {
        // The midpoint of the chord; shifted by the radius at right angles to the chord, it
        // becomes the apex of the arc.
        PointF middlePoint = new PointF();
        middlePoint.x = (endPoint.x - startPoint.x) / 2 + startPoint.x;
        middlePoint.y = (endPoint.y - startPoint.y) / 2 + startPoint.y;

        // Distance from start to middle, which is the radius; for example, start (0,0) and end
        // (0,20) give middle (0,10) and radius 10, so the handle length is about 5.52.
        float controlPointX2START = (float) Math.sqrt(Math.pow((middlePoint.x - startPoint.x), 2)
                + Math.pow((middlePoint.y - startPoint.y), 2));
        // When start equals end, the radius and the handle are both 0 and the two curves collapse
        // onto the single point.
        float controlPointX2MIDDLE = controlPointX2START * CONTROL_SCALE;

        // Equal x means a vertical chord, so the arc bulges sideways; any other pair takes the
        // else branch, which offsets the control points only along y.
        boolean isTopOrBottom = startPoint.x == endPoint.x;
        if (isTopOrBottom) {
            boolean rightOrLeft = endPoint.y - startPoint.y > 0;
            int scale = rightOrLeft ? 1 : -1;

            // Trace for (0,0) to (0,20), scale 1: the outer arc passes through (10,10), right of
            // the chord; the inner branch mirrors every x offset and passes through (-10,10).
            if (outer) {
                path.cubicTo(startPoint.x + controlPointX2MIDDLE * scale, startPoint.y,
                        middlePoint.x + controlPointX2START * scale, middlePoint.y - controlPointX2MIDDLE * scale,
                        middlePoint.x + controlPointX2START * scale, middlePoint.y);
                path.cubicTo(middlePoint.x + controlPointX2START * scale, middlePoint.y + controlPointX2MIDDLE * scale,
                        endPoint.x + controlPointX2MIDDLE * scale, endPoint.y,
                        endPoint.x, endPoint.y);
            } else {
                path.cubicTo(startPoint.x - controlPointX2MIDDLE * scale, startPoint.y,
                        middlePoint.x - controlPointX2START * scale, middlePoint.y - controlPointX2MIDDLE * scale,
                        middlePoint.x - controlPointX2START * scale, middlePoint.y);
                path.cubicTo(middlePoint.x - controlPointX2START * scale, middlePoint.y + controlPointX2MIDDLE * scale,
                        endPoint.x - controlPointX2MIDDLE * scale, endPoint.y,
                        endPoint.x, endPoint.y);
            }

        } else {
            boolean leftRightOrTop = endPoint.x - startPoint.x > 0;
            // Trace for (0,0) to (20,0), scale 1: the outer apex is (10,-10), above the chord
            // because Android's y axis points down; travelling the other way flips scale and so
            // the side.
            int scale = leftRightOrTop ? 1 : -1;

            if (outer) {
                path.cubicTo(startPoint.x, startPoint.y - controlPointX2MIDDLE * scale,
                        middlePoint.x - controlPointX2MIDDLE * scale, middlePoint.y - controlPointX2START * scale,
                        middlePoint.x, middlePoint.y - controlPointX2START * scale);
                path.cubicTo(middlePoint.x + controlPointX2MIDDLE * scale, middlePoint.y - controlPointX2START * scale,
                        endPoint.x, endPoint.y - controlPointX2MIDDLE * scale,
                        endPoint.x, endPoint.y);
            } else {
                path.cubicTo(startPoint.x, startPoint.y + controlPointX2MIDDLE * scale,
                        middlePoint.x - controlPointX2MIDDLE * scale, middlePoint.y + controlPointX2START * scale,
                        middlePoint.x, middlePoint.y + controlPointX2START * scale);
                path.cubicTo(middlePoint.x + controlPointX2MIDDLE * scale, middlePoint.y + controlPointX2START * scale,
                        endPoint.x, endPoint.y + controlPointX2MIDDLE * scale,
                        endPoint.x, endPoint.y);
            }
        }
    }

}

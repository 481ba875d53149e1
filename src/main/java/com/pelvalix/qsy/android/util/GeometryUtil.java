/*
 * In-place helpers on Android Rect, RectF and Point that scale a rectangle about its center,
 * rotate a rectangle or point about a pivot in degrees, and grow a rectangle to fit another.
 */
package com.pelvalix.qsy.android.util;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public class GeometryUtil {
    public static void scaleRect(RectF rect, float scale) {
        float width = rect.width();
        float height = rect.height();

        // Example: width 100 and scale 1.5 give deltaWidth 50, so left and right each move out by
        // 25 and the center stays put. A scale below 1 shrinks the rectangle.
        float deltaWidth = scale * width - width;
        float deltaHeight = scale * height - height;

        rect.left -= deltaWidth / 2;
        rect.top -= deltaHeight / 2;
        rect.right += deltaWidth / 2;
        rect.bottom += deltaHeight / 2;
    }

    public static void rotateRect(RectF rect, float pivotX, float pivotY, float degree) {
        float centerX = rect.centerX();
        float centerY = rect.centerY();

        float sin = (float) Math.sin(Math.toRadians(degree));
        float cos = (float) Math.cos(Math.toRadians(degree));

        // Only the center is rotated and the rectangle is offset to it, so width, height and axis
        // alignment are unchanged.
        float newCenterX = pivotX + (centerX - pivotX) * cos - (centerY - pivotY) * sin;
        float newCenterY = pivotY + (centerY - pivotY) * cos + (centerX - pivotX) * sin;

        rect.offset(newCenterX - centerX, newCenterY - centerY);
    }

    public static void rotatePoint(Point p, float pivotX, float pivotY, float degree) {
        float sin = (float) Math.sin(Math.toRadians(degree));
        float cos = (float) Math.cos(Math.toRadians(degree));

        // With Android's downward y axis a positive degree turns clockwise on screen, and the int
        // casts truncate toward zero. For example, (10, 0) turned 90° about (0, 0) becomes (0,
        // 10).
        int newX = (int) ((p.x - pivotX) * cos + pivotX - (p.y - pivotY) * sin);
        int newY = (int) (pivotY + (p.y - pivotY) * cos + (p.x - pivotX) * sin);
        p.set(newX, newY);
    }

    /**
     * 扩展 r: 若 r.width 不大于 srcDst.width, 则右边界扩至 left + srcDst.width;
     * 底部下移 interLine 与 max(srcDst.height, minW) 之和.
     *
     * @param r      待扩展的区域
     * @param srcDst Text源字符串画像占据范围
     */
    public static void extendRect(Rect r, Rect srcDst, int interLine, int minW) {
        if (r == null || srcDst == null) return;
        int left = r.left, top = r.top;
        int right = r.right, bottom = r.bottom;
        // Example: r (0, 0, 50, 20), srcDst 80 wide and 30 high, interLine 5 and minW 40 give
        // right 80 and bottom 65. r is never made narrower.
        if (r.width() <= srcDst.width()) {
            right = left + srcDst.width();
        }

        bottom = bottom + interLine + Math.max(srcDst.height(), minW);
        r.set(left, top, right, bottom);
    }
}

/*
 * Interpolates a point on a cubic Bézier curve for property animations. The animator's start and
 * end values are the endpoints and the two constructor points are the control points, so t = 0
 * yields the start and t = 1 the end.
 */
package com.gardabex.hobby.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {


    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {

        // 1 - t
        float omt = 1F - t;

        // 开始设置贝塞尔坐标点
        PointF point = new PointF();

        // 根据公式计算曲线中的X
        point.x = omt * omt * omt * startValue.x
                + 3 * omt * omt * t * pointF1.x
                + 3 * omt * t * t * pointF2.x
                + t * t * t * endValue.x;

        // 根据公式计算曲线中的Y
        point.y = omt * omt * omt * startValue.y
                + 3 * omt * omt * t * pointF1.y
                + 3 * omt * t * t * pointF2.y
                + t * t * t * endValue.y;

        return point;
    }
}

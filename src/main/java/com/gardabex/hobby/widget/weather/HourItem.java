/*
 * Holds one hour's display data: a time label, a rectangle with its windy value, a temperature
 * with its point, and a resource id.
 */
package com.gardabex.hobby.widget.weather;

import android.graphics.Point;
import android.graphics.Rect;

public class HourItem {
    public String time;
    public Rect windyBoxRect;
    public int windy;
    public int temperature;
    public Point tempPoint;
    /**
     * Stays -1 when the no-argument constructor is used.
     */
    public int res = -1;

    public HourItem(){}

    public HourItem(String time, Rect windyBoxRect, int windy, int temperature, Point point,int res) {
        this.time = time;
        this.windyBoxRect = windyBoxRect;
        this.windy = windy;
        this.temperature = temperature;
        this.tempPoint = point;
        this.res = res;
    }
}

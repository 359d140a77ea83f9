/*
 * Stands in for com.bigkoo.pickerview.TimePickerView (Android-PickerView 3.x Builder API), written
 * from the app's calls: wheels for the fields of the Type, starting at the set date (today if none);
 * submit hands the chosen Date to OnTimeSelectListener. The year wheel runs over setRange's years or
 * the years of setRangDate (1900 to 2100 if neither is set); a start date outside them is moved in.
 * Fields the Type does not show keep the start date's values; seconds are 0.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final Style style = new Style();
        private Type type = Type.YEAR_MONTH_DAY;
        private boolean cyclic;
        private Calendar date;
        private int startYear;
        private int endYear;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitText(String text) {
            style.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            style.cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            style.titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            style.titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            style.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            style.cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            style.titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            style.bgColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            style.textColorCenter = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            style.titleSize = size;
            return this;
        }

        public Builder setContentSize(int size) {
            style.contentSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            style.outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** true: the unit (年, 月, ...) stands once beside its wheel; false: on every item. */
        public Builder isCenterLabel(boolean centerLabel) {
            style.centerLabel = centerLabel;
            return this;
        }

        public Builder isDialog(boolean dialog) {
            style.dialog = dialog;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            // Only the years are kept in this stub. The library also limits the months and days of
            // the first and last year to these dates.
            startYear = startDate.get(Calendar.YEAR);
            endYear = endDate.get(Calendar.YEAR);
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final String[] LABELS = {"年", "月", "日", "时", "分"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final OnTimeSelectListener mListener;
    private final Type mType;
    private final boolean mCyclic;
    private final int mStartYear;
    private final int mEndYear;
    private Calendar mDate = Calendar.getInstance();
    /** One wheel per calendar field in FIELDS; null where the Type shows no such field. */
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.style);
        mListener = builder.listener;
        mType = builder.type;
        mCyclic = builder.cyclic;
        mStartYear = builder.startYear != 0 ? builder.startYear : 1900;
        mEndYear = builder.endYear != 0 ? builder.endYear : 2100;
        if (builder.date != null) {
            setDate(builder.date);
        }
    }

    /** The date the wheels start on. */
    public void setDate(Calendar date) {
        mDate = (Calendar) date.clone();
    }

    private boolean shows(int field) {
        switch (mType) {
            case HOURS_MINS:
                return field >= 3;
            case MONTH_DAY_HOUR_MIN:
                return field >= 1;
            default:
                return field <= 2;
        }
    }

    @Override
    void addWheels(LinearLayout row) {
        Calendar start = (Calendar) mDate.clone();
        start.set(Calendar.YEAR, Math.max(mStartYear, Math.min(mEndYear, start.get(Calendar.YEAR))));
        for (int i = 0; i < FIELDS.length; i++) {
            mWheels[i] = null;
            if (shows(i)) {
                mWheels[i] = addWheel(row, mCyclic, LABELS[i]);
                mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        fillDays(chosen());
                    }
                });
            }
        }
        mDate = start;
        fill(start);
    }

    private void fill(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] == null || i == 2) {
                continue;
            }
            int first = i == 0 ? mStartYear : 0;
            int last = i == 0 ? mEndYear : date.getActualMaximum(FIELDS[i]);
            setTexts(mWheels[i], texts(i, first, last), date.get(FIELDS[i]) - first);
        }
        fillDays(date);
    }

    /** The day wheel runs to the last day of the chosen month. */
    private void fillDays(Calendar date) {
        if (mWheels[2] != null) {
            int day = date.get(Calendar.DAY_OF_MONTH);
            setTexts(mWheels[2], texts(2, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH)), day - 1);
        }
    }

    private String[] texts(int field, int first, int last) {
        String[] texts = new String[last - first + 1];
        for (int value = first; value <= last; value++) {
            // Months count from 1 on the wheel, 0 in Calendar.
            int shown = field == 1 ? value + 1 : value;
            String text = field >= 3 && shown < 10 ? "0" + shown : String.valueOf(shown);
            texts[value - first] = style.centerLabel ? text : text + LABELS[field];
        }
        return texts;
    }

    /** The start date with the values on the wheels. */
    private Calendar chosen() {
        Calendar date = (Calendar) mDate.clone();
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null && i != 2) {
                date.set(FIELDS[i], mWheels[i].getValue() + (i == 0 ? mStartYear : 0));
            }
        }
        int day = mWheels[2] != null ? mWheels[2].getValue() + 1 : mDate.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    @Override
    void onSubmit(View submit) {
        if (mListener != null) {
            mListener.onTimeSelect(chosen().getTime(), submit);
        }
    }
}

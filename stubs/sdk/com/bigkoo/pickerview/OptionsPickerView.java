/*
 * Stands in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView 3.x Builder API),
 * written from the app's calls: up to three wheels of options; submit hands the chosen indexes to
 * OnOptionsSelectListener. A flat list is a wheel of its own; a list of lists follows the wheel
 * before it (the second wheel shows list.get(first index), a third list.get(first).get(second)).
 * Options show their getPickerViewText() if they are IPickerViewData, else their text.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final Style style = new Style();
        private boolean linkage = true;
        private boolean[] cyclic = new boolean[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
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

        /** Text size of submit and cancel, in sp. */
        public Builder setSubCalSize(int size) {
            style.subCalSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            style.titleSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            style.contentSize = size;
            return this;
        }

        /** Linked: when a wheel turns, the wheels that follow it go back to their first option. */
        public Builder setLinkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            style.outSideCancelable = cancelable;
            return this;
        }

        /** Options have no unit label, so there is nothing to place. */
        public Builder isCenterLabel(boolean centerLabel) {
            style.centerLabel = centerLabel;
            return this;
        }

        /** A centred dialog rather than a sheet at the bottom. */
        public Builder isDialog(boolean dialog) {
            style.dialog = dialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener mListener;
    private final boolean mLinkage;
    private final boolean[] mCyclic;
    private List<List<?>> mSources = new ArrayList<>();
    private final int[] mSelected = new int[3];
    private final List<NumberPicker> mWheels = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.style);
        mListener = builder.listener;
        mLinkage = builder.linkage;
        mCyclic = builder.cyclic;
    }

    public void setPicker(List<?> options1) {
        setSources(options1);
    }

    public void setPicker(List<?> options1, List<?> options2) {
        setSources(options1, options2);
    }

    public void setPicker(List<?> options1, List<?> options2, List<?> options3) {
        setSources(options1, options2, options3);
    }

    private void setSources(List<?>... sources) {
        mSources = new ArrayList<>();
        for (List<?> source : sources) {
            mSources.add(source != null ? source : new ArrayList<Object>());
        }
        mSelected[0] = mSelected[1] = mSelected[2] = 0;
    }

    /** The options wheel k shows: its list, or the entry of it the earlier wheels select. */
    private List<?> optionsOf(int k) {
        List<?> options = mSources.get(k);
        for (int j = 0; j < k && !options.isEmpty() && options.get(0) instanceof List; j++) {
            int index = mSelected[j];
            options = index < options.size() ? (List<?>) options.get(index) : new ArrayList<Object>();
        }
        return options;
    }

    private static String text(Object option) {
        if (option instanceof IPickerViewData) {
            return ((IPickerViewData) option).getPickerViewText();
        }
        return String.valueOf(option);
    }

    private void fill(int k) {
        List<?> options = optionsOf(k);
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(options.get(i));
        }
        setTexts(mWheels.get(k), texts, mSelected[k]);
        mSelected[k] = options.isEmpty() ? 0 : mWheels.get(k).getValue();
    }

    @Override
    void addWheels(LinearLayout row) {
        mWheels.clear();
        for (int k = 0; k < mSources.size(); k++) {
            final int wheel = k;
            NumberPicker picker = addWheel(row, mCyclic[k], null);
            mWheels.add(picker);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                    mSelected[wheel] = newVal;
                    for (int next = wheel + 1; next < mWheels.size(); next++) {
                        if (mLinkage) {
                            mSelected[next] = 0;
                        }
                        fill(next);
                    }
                }
            });
        }
        for (int k = 0; k < mWheels.size(); k++) {
            fill(k);
        }
    }

    @Override
    void onSubmit(View submit) {
        for (int k = 0; k < mWheels.size(); k++) {
            mSelected[k] = optionsOf(k).isEmpty() ? 0 : mWheels.get(k).getValue();
        }
        if (mListener != null) {
            mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], submit);
        }
    }
}

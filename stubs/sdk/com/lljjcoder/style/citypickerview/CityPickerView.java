/*
 * Stands in for com.lljjcoder.style.citypickerview.CityPickerView (lljjcoder CityPicker), written
 * from the app's calls: a dialog with province, city and district wheels over the data that
 * CityListLoader loaded, styled and started as the CityConfig says. Confirm reports the three
 * choices to OnCityItemClickListener.onSelected (a level with no entries gives null); cancel, back
 * or a tap outside report onCancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private static final String[] GAT = {"香港", "澳门", "台湾"};

    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;
    private List<ProvinceBean> mProvinces = new ArrayList<>();
    private NumberPicker mProvinceWheel;
    private NumberPicker mCityWheel;
    private NumberPicker mDistrictWheel;

    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        mProvinces = new ArrayList<>();
        for (ProvinceBean province : CityListLoader.getInstance().getProvinces()) {
            if (mConfig.showGAT || !isGat(province.name)) {
                mProvinces.add(province);
            }
        }

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (mConfig.titleBackgroundColor != null) {
            bar.setBackgroundColor(Color.parseColor(mConfig.titleBackgroundColor));
        }
        TextView cancel = text(mConfig.cancelText, mConfig.cancelTextColor, mConfig.cancelTextSize);
        TextView title = text(mConfig.title, mConfig.titleTextColor, mConfig.titleTextSize);
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(mConfig.confirmText, mConfig.confirmTextColor, mConfig.confirmTextSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mContext);
        mProvinceWheel = wheel(wheels);
        mCityWheel = wheel(wheels);
        mDistrictWheel = wheel(wheels);
        root.addView(wheels);

        mProvinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        mCityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });
        fill(mProvinceWheel, mProvinces, mConfig.province, mConfig.provinceCyclic);
        fillCities(mConfig.city, mConfig.district);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceBean province = pick(mProvinces, mProvinceWheel);
                CityBean city = pick(cities(), mCityWheel);
                DistrictBean district = pick(districts(), mDistrictWheel);
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onSelected(province, city, district);
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!mConfig.showBackground) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.show();
    }

    private static boolean isGat(String name) {
        for (String gat : GAT) {
            if (name != null && name.contains(gat)) {
                return true;
            }
        }
        return false;
    }

    private List<CityBean> cities() {
        ProvinceBean province = pick(mProvinces, mProvinceWheel);
        return province != null ? province.cities : new ArrayList<CityBean>();
    }

    private List<DistrictBean> districts() {
        CityBean city = pick(cities(), mCityWheel);
        return city != null ? city.districts : new ArrayList<DistrictBean>();
    }

    private void fillCities(String city, String district) {
        fill(mCityWheel, cities(), city, mConfig.cityCyclic);
        fillDistricts(district);
    }

    private void fillDistricts(String district) {
        fill(mDistrictWheel, districts(), district, mConfig.districtCyclic);
    }

    /** Shows the entries' names, on the one named (or the first), and wraps if cyclic. */
    private static void fill(NumberPicker wheel, List<?> entries, String selected, boolean cyclic) {
        String[] names = new String[Math.max(1, entries.size())];
        names[0] = "";
        int index = 0;
        for (int i = 0; i < entries.size(); i++) {
            names[i] = String.valueOf(entries.get(i));
            if (names[i].equals(selected)) {
                index = i;
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private static <T> T pick(List<T> entries, NumberPicker wheel) {
        int index = wheel.getValue();
        return index < entries.size() ? entries.get(index) : null;
    }

    private NumberPicker wheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView text(String text, String color, int sizeSp) {
        TextView view = new TextView(mContext);
        view.setText(text);
        int pad = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        if (color != null) {
            view.setTextColor(Color.parseColor(color));
        }
        if (sizeSp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        return view;
    }
}

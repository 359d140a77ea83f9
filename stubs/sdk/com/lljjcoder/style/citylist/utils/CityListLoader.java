/*
 * Stands in for com.lljjcoder.style.citylist.utils.CityListLoader (lljjcoder CityPicker), written
 * from the app's calls: loads the provinces, their cities and districts once from the asset
 * city_data.json, a JSON array of {"name", "cities": [{"name", "districts": [{"name"}]}]}. The
 * city list and the province tree come from that one file, so either call loads both. Without the
 * asset (the app ships none) the lists stay empty.
 */
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class CityListLoader {

    private static final String ASSET = "city_data.json";
    private static final CityListLoader INSTANCE = new CityListLoader();

    private List<ProvinceBean> mProvinces;

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    public void loadCityData(Context context) {
        load(context);
    }

    public void loadProData(Context context) {
        load(context);
    }

    /** The loaded provinces; empty before loading or without the asset. */
    public List<ProvinceBean> getProvinces() {
        return mProvinces != null ? mProvinces : new ArrayList<ProvinceBean>();
    }

    private synchronized void load(Context context) {
        if (mProvinces != null) {
            return;
        }
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), "UTF-8")) {
            List<ProvinceBean> provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
            mProvinces = provinces != null ? provinces : new ArrayList<ProvinceBean>();
        } catch (IOException e) {
            mProvinces = new ArrayList<>();
        }
    }
}

/*
 * Stands in for com.lljjcoder.citywheel.CityConfig and its Builder (lljjcoder CityPicker), written
 * from the app's calls: how the CityPickerView looks and where it starts. Colours are "#rrggbb"
 * texts, sizes sp. The wheels are NumberPickers, which have no item layout, visible item count,
 * shadow or divider line to set, so those settings are taken and not used.
 */
package com.lljjcoder.citywheel;

public class CityConfig {

    public enum WheelType {
        /** Province, city and district wheels. */
        PRO_CITY_DIS
    }

    public final String title;
    public final int titleTextSize;
    public final String titleTextColor;
    public final String titleBackgroundColor;
    public final String confirmText;
    public final String confirmTextColor;
    public final int confirmTextSize;
    public final String cancelText;
    public final String cancelTextColor;
    public final int cancelTextSize;
    public final WheelType wheelType;
    public final boolean showBackground;
    public final String province;
    public final String city;
    public final String district;
    public final boolean provinceCyclic;
    public final boolean cityCyclic;
    public final boolean districtCyclic;
    public final boolean showGAT;

    private CityConfig(Builder b) {
        title = b.title;
        titleTextSize = b.titleTextSize;
        titleTextColor = b.titleTextColor;
        titleBackgroundColor = b.titleBackgroundColor;
        confirmText = b.confirmText;
        confirmTextColor = b.confirmTextColor;
        confirmTextSize = b.confirmTextSize;
        cancelText = b.cancelText;
        cancelTextColor = b.cancelTextColor;
        cancelTextSize = b.cancelTextSize;
        wheelType = b.wheelType;
        showBackground = b.showBackground;
        province = b.province;
        city = b.city;
        district = b.district;
        provinceCyclic = b.provinceCyclic;
        cityCyclic = b.cityCyclic;
        districtCyclic = b.districtCyclic;
        showGAT = b.showGAT;
    }

    public static class Builder {
        private String title = "";
        private int titleTextSize;
        private String titleTextColor;
        private String titleBackgroundColor;
        private String confirmText = "确定";
        private String confirmTextColor;
        private int confirmTextSize;
        private String cancelText = "取消";
        private String cancelTextColor;
        private int cancelTextSize;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private boolean showBackground = true;
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private boolean showGAT = true;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextSize(int size) {
            titleTextSize = size;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder confirmText(String text) {
            confirmText = text;
            return this;
        }

        public Builder confirmTextSize(int size) {
            confirmTextSize = size;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder cancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder cancelTextSize(int size) {
            cancelTextSize = size;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            wheelType = type;
            return this;
        }

        /** Dims the screen behind the picker. */
        public Builder showBackground(boolean show) {
            showBackground = show;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        /** The province the wheels start on, by name. */
        public Builder province(String name) {
            province = name;
            return this;
        }

        public Builder city(String name) {
            city = name;
            return this;
        }

        public Builder district(String name) {
            district = name;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public Builder setCustomItemLayout(int layoutRes) {
            return this;
        }

        public Builder setCustomItemTextViewId(int id) {
            return this;
        }

        public Builder drawShadows(boolean draw) {
            return this;
        }

        public Builder setLineColor(String color) {
            return this;
        }

        public Builder setLineHeigh(int height) {
            return this;
        }

        /** Whether Hong Kong, Macao and Taiwan are among the provinces. */
        public Builder setShowGAT(boolean show) {
            showGAT = show;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}

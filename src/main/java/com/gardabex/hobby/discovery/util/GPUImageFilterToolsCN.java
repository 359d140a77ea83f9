/*
 * Supplies the photo editor's filter list and the GPUImage filter objects behind it. getAllData
 * lazily builds one shared FilterList whose Chinese names and FilterType values sit at matching
 * indexes, so a picked position maps straight to a type. createFilterForType turns that type into
 * a new filter with a starting value. FilterAdjuster then maps a 0 to 100 slider value onto that
 * filter's own parameter range.
 */
package com.gardabex.hobby.discovery.util;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * 图片滤镜（中文名）：滤镜列表、按类型创建滤镜、可调节滤镜的强度调节
 */
public class GPUImageFilterToolsCN {

    /**
     * The order of the entries in getAllData comes from the addFilter calls, not from this enum.
     */
    public enum FilterType {
        CONTRAST, BRIGHTNESS, SATURATION, SEPIA, GRAYSCALE, SHARPEN, GAMMA, EXPOSURE, HUE,
        INVERT, SKETCH, EMBOSS, PIXELATION, VIGNETTE
    }

    /**
     * 名称与滤镜类型一一对应（同样的顺序）
     */
    public static class FilterList {
        /**
         * Both lists grow together in addFilter, so index i of names always labels index i of
         * filters.
         */
        private final List<String> names = new ArrayList<>();
        private final List<FilterType> filters = new ArrayList<>();

        /**
         * Package-private, so only code in this package can add entries.
         */
        void addFilter(String name, FilterType filter) {
            names.add(name);
            filters.add(filter);
        }

        public List<String> getNames() {
            return names;
        }

        public List<FilterType> getFilters() {
            return filters;
        }
    }

    /**
     * Cache built once; getAllData is synchronized, so concurrent first calls still create a
     * single list.
     */
    private static FilterList sAll;

    public static synchronized FilterList getAllData() {
        if (sAll == null) {
            FilterList list = new FilterList();
            list.addFilter("对比度", FilterType.CONTRAST);
            list.addFilter("亮度", FilterType.BRIGHTNESS);
            list.addFilter("饱和度", FilterType.SATURATION);
            list.addFilter("怀旧", FilterType.SEPIA);
            list.addFilter("黑白", FilterType.GRAYSCALE);
            list.addFilter("锐化", FilterType.SHARPEN);
            list.addFilter("伽马", FilterType.GAMMA);
            list.addFilter("曝光", FilterType.EXPOSURE);
            list.addFilter("色调", FilterType.HUE);
            list.addFilter("反色", FilterType.INVERT);
            list.addFilter("素描", FilterType.SKETCH);
            list.addFilter("浮雕", FilterType.EMBOSS);
            list.addFilter("像素化", FilterType.PIXELATION);
            list.addFilter("暗角", FilterType.VIGNETTE);
            sAll = list;
        }
        return sAll;
    }

    /**
     * Each call returns a new filter, so adjusting one never changes another of the same type; the
     * default branch is reached only by an enum value without a case here.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case CONTRAST:
                // Starting values sit at different slider positions: contrast 2.0 equals
                // adjust(100), brightness 0.5 equals 75, saturation 1.0 and exposure 0.0 equal 50,
                // gamma 2.0 about 67 and hue 90 equals 25.
                return new GPUImageContrastFilter(2.0f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.5f);
            case SATURATION:
                return new GPUImageSaturationFilter(1.0f);
            case SEPIA:
                return new GPUImageSepiaFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case SHARPEN:
                return new GPUImageSharpenFilter();
            case GAMMA:
                return new GPUImageGammaFilter(2.0f);
            case EXPOSURE:
                return new GPUImageExposureFilter(0.0f);
            case HUE:
                return new GPUImageHueFilter(90.0f);
            case INVERT:
                return new GPUImageColorInvertFilter();
            case SKETCH:
                return new GPUImageSketchFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case PIXELATION:
                return new GPUImagePixelationFilter();
            case VIGNETTE:
                // Vignette centred in the image, coloured black (all-zero RGB), with start 0.3 and
                // end 0.75.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            default:
                throw new IllegalStateException("No filter of that type!");
        }
    }

    /**
     * 把 0..100 的进度换算成滤镜参数；不可调节的滤镜 canAdjust() 为 false
     */
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * Grayscale, invert and sketch filters have no parameter here, so they return false and
         * adjust leaves them unchanged.
         */
        public boolean canAdjust() {
            return filter instanceof GPUImageContrastFilter
                    || filter instanceof GPUImageBrightnessFilter
                    || filter instanceof GPUImageSaturationFilter
                    || filter instanceof GPUImageSepiaFilter
                    || filter instanceof GPUImageSharpenFilter
                    || filter instanceof GPUImageGammaFilter
                    || filter instanceof GPUImageExposureFilter
                    || filter instanceof GPUImageHueFilter
                    || filter instanceof GPUImageEmbossFilter
                    || filter instanceof GPUImagePixelationFilter
                    || filter instanceof GPUImageVignetteFilter;
        }

        /**
         * Only the first matching instanceof branch runs; percentage is not clamped, so values
         * outside 0 to 100 go past the range ends: 120 on contrast gives 2.4.
         */
        public void adjust(int percentage) {
            // Examples: brightness at 25 gives -0.5 and at 50 gives 0.0; hue at 50 gives 180; for
            // vignette only the start moves and the end keeps its created value.
            if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSepiaFilter) {
                ((GPUImageSepiaFilter) filter).setIntensity(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
            } else if (filter instanceof GPUImageGammaFilter) {
                ((GPUImageGammaFilter) filter).setGamma(range(percentage, 0.0f, 3.0f));
            } else if (filter instanceof GPUImageExposureFilter) {
                ((GPUImageExposureFilter) filter).setExposure(range(percentage, -10.0f, 10.0f));
            } else if (filter instanceof GPUImageHueFilter) {
                ((GPUImageHueFilter) filter).setHue(range(percentage, 0.0f, 360.0f));
            } else if (filter instanceof GPUImageEmbossFilter) {
                ((GPUImageEmbossFilter) filter).setIntensity(range(percentage, 0.0f, 4.0f));
            } else if (filter instanceof GPUImagePixelationFilter) {
                ((GPUImagePixelationFilter) filter).setPixel(range(percentage, 1.0f, 100.0f));
            } else if (filter instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0.0f, 1.0f));
            }
        }

        /**
         * Linear interpolation from start to end: pixelation at 50 gives 99 * 50 / 100 + 1 = 50.5.
         */
        private static float range(int percentage, float start, float end) {
            return (end - start) * percentage / 100.0f + start;
        }
    }
}

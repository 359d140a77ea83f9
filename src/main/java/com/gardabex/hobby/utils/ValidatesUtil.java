/*
 * Null and emptiness checks: isEmpty tests the object against each known container type in turn,
 * and isNull only compares with null.
 */
package com.gardabex.hobby.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public class ValidatesUtil {

    /**
     * null、空字符串、空集合、空 Map、空数组都算空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Only object arrays match here; a primitive array such as int[] is not an Object[], so
        // even a zero-length one falls through to false.
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        return false;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }
}

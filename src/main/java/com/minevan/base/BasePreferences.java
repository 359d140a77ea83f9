/*
 * Stores app settings as typed key-value pairs in one private SharedPreferences file, using static
 * helpers that write synchronously with commit and read with a caller default. Each method fetches
 * the preferences again from the app context held by GlobalConfig, either directly or through
 * saveString/getString, and stores it in the shared static field. Callers therefore need no init
 * call, but that context must be available first. Objects are kept as Gson JSON strings and read
 * back by Type. The named settings wrap the same file with fixed keys and defaults.
 */
package com.minevan.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.minevan.base.config.AppEnvironment;
import com.minevan.base.config.GlobalConfig;
import com.minevan.base.utils.GsonUtils;

import java.lang.reflect.Type;

/**
 * 设置模块数据存储
 */

public class BasePreferences {
    /**
     * Name of the preferences file. Every method opens this same file, so all keys here share one
     * namespace and clear() wipes every one of them.
     */
    public static final String CONFIG_FILE = "Config57";
    /**
     * Reassigned at the start of every method in this class, so between calls it only holds
     * whatever the latest call fetched.
     */
    protected static SharedPreferences pref;

    private final static String SERVER_ENVIRONMENT = "server_environment";//服务器环境

    private final static String TEST_MODE_IS_OPEN = "test_is_open";            //测试模式是否开启

    public static boolean contains(String key) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        return pref.contains(key);
    }

    /**
     * After removal a later get returns the caller's default. commit() writes to disk before
     * returning, on the calling thread.
     */
    public static void resetByKey(String key) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 存储String
     */
    public static void saveString(String key, String value) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A null default is turned into an empty string, so a missing key yields "" rather than null,
     * which is what getBean tests for.
     */
    public static String getString(String key, String defVal) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        String value = pref.getString(key, (defVal == null ? "" : defVal));
        return value;
    }

    /**
     * 存储long
     */
    public static void saveLong(String key, long value) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException in
     * SharedPreferences, so each key must keep one type.
     */
    public static long getLong(String key, long defVal) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        long value = pref.getLong(key, defVal);
        return value;
    }

    /**
     * 存储Int
     */
    public static void saveInt(String key, int value) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defVal) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        int value = pref.getInt(key, defVal);
        return value;
    }

    /**
     * 存储boolean值
     */
    public static void saveBoolean(String key, boolean value) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defVal) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        boolean value = pref.getBoolean(key, defVal);
        return value;
    }

    /**
     * 存储对象
     */
    public static void saveBean(String key, Object bean) {
        // The bean is stored as its Gson JSON text under a string key, so getBean must be given a
        // Type matching what was saved.
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, GsonUtils.getGson().toJson(bean));
        editor.commit();
    }

    /**
     * Returns null both for a missing key and for an empty stored string, because getString maps
     * the missing case to "" and isEmpty catches it. Otherwise Gson parses the text into typeOfT,
     * and the caller's T is not checked against typeOfT.
     */
    public static <T> T getBean(String key, Type typeOfT) {
        String json = getString(key, null);
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.getGson().fromJson(json, typeOfT);
        } else {
            return null;
        }
    }

    /**
     * Removes every key in the file, including server environment, test mode and alert settings,
     * which then fall back to their defaults.
     */
    public static void clear() {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 获取服务器环境
     */
    public static int getServerEnvironment() {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // The environment is stored as an enum ordinal, so the default is Product's position.
        // Reordering ServerEnvironment would change which environment a stored number selects.
        int value = pref.getInt(SERVER_ENVIRONMENT, AppEnvironment.ServerEnvironment.Product.ordinal());
        return value;
    }

    /**
     * 设置服务器环境
     */
    public static void setServerEnvironment(int environment) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Stored as given with no range check, so a value outside the enum's ordinals comes back
        // unchanged from getServerEnvironment.
        editor.putInt(SERVER_ENVIRONMENT, environment);
        editor.commit();
    }

    /**
     * 获取测试模式是否开启
     */
    public static boolean isInTestMode() {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        // Test mode reads as off until it has been set.
        return pref.getBoolean(TEST_MODE_IS_OPEN, false);
    }

    /**
     * 设置测试模式是否开启
     */
    public static void setIsInTestMode(boolean isInTestMode) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(TEST_MODE_IS_OPEN, isInTestMode);
        editor.commit();
    }

    private static final String IS_VOICE_ALERT = "is_voice_alert";
    /**
     * Voice alerts default to on when never set, while vibrate alerts default to off.
     */
    public static boolean isVoiceAlert() {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        return pref.getBoolean(IS_VOICE_ALERT, true);
    }
    public static void setIsVoiceAlert(boolean isVoiceAlert) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_VOICE_ALERT, isVoiceAlert);
        editor.commit();
    }

    private static final String IS_VIBRATE_ALERT = "is_vibrate_alert";
    public static boolean isVibrateAlert() {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        return pref.getBoolean(IS_VIBRATE_ALERT, false);
    }
    public static void setIsVibrateAlert(boolean isVibrateAlert) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_VIBRATE_ALERT, isVibrateAlert);
        editor.commit();
    }

    private static final String IS_PRINT_INTERRUPT_ALERT = "is_print_interrupt_alert";
    /**
     * Defaults to on when never set, like the voice alert.
     */
    public static boolean isPrintInterruptAlert() {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        return pref.getBoolean(IS_PRINT_INTERRUPT_ALERT, true);
    }
    public static void setIsPrintInterruptAlert(boolean isPrintInterruptAlert) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_PRINT_INTERRUPT_ALERT, isPrintInterruptAlert);
        editor.commit();
    }

    private static final String PRINT_INTERRUPT_TIMES = "print_interrupt_times";
    public static int getPrintInterruptTimes() {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        return pref.getInt(PRINT_INTERRUPT_TIMES, 1);//默认为1次
    }
    /**
     * Stored as given; zero or negative counts are not rejected here.
     */
    public static void setPrintInterruptTimes(int times) {
        pref = GlobalConfig.getAppContext().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PRINT_INTERRUPT_TIMES, times);
        editor.commit();
    }

    public static final String KEY_LOCALUSERINFO = "localUserInfo";

    /**
     * 蓝牙 保存的连接设备
     */
    public static final String KEY_BLUETOOTH_SAVE_DEVICE = "bluetoothSaveDevice";
    /**
     * setGuessToken, getKeyGuesssToken and clearGuessToken all go through this one key.
     */
    public static final String KEY_GUESSS_TOKEN = "guess_token";
    public static void setGuessToken(String accessKey) {
        saveString(KEY_GUESSS_TOKEN, accessKey);
    }
    public static String getKeyGuesssToken() {
        // The null default becomes "" inside getString, so this returns "" when no token is
        // stored.
        return getString(KEY_GUESSS_TOKEN, null);
    }
    public static void clearGuessToken() {
        // putString with a null value removes the key in SharedPreferences, so afterwards
        // getKeyGuesssToken returns "" rather than null.
        saveString(KEY_GUESSS_TOKEN, null);
    }
}

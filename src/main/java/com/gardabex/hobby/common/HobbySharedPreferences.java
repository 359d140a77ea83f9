/*
 * Persists the app's settings as static key/value pairs on top of BasePreferences. Each constant
 * names one stored entry, and many entries get a set, get and clear trio around the inherited
 * saveX and getX helpers, each with a fixed default. Each clear method writes back exactly the
 * default its getter passes, so a cleared entry reads the same as one never written. Lists take a
 * separate path: setDataList serializes them with Gson into the private "Config57" preferences
 * file, and the getXDataList methods decode them back, each into one hard-coded element type.
 * Every list method reopens that file into pref before use, so no call order is needed.
 */
package com.gardabex.hobby.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minevan.base.BasePreferences;
import com.minevan.base.config.GlobalConfig;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.capture.bean.FxInfoBean;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.utils.MMLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统偏好
 *
 */
public class HobbySharedPreferences extends BasePreferences {

    /**
     * key user current user id
     */
    public static final String KEY_CURRENT_USER_ID = "key_current_user_id";
    /**
     * Membership level written by setKeyVip and read by getKeyVip, with 0 as the default.
     */
    public static final String KEY_VIP = "key_vip";

    /**
     * 启动登陆次数
     */
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_USER_ME_INFO = "start_user_me_info";

    /**
     * The three OSS values are kept as plain strings, and each getter passes null as its default,
     * so callers must cope with a null result.
     */
    public static final String KEY_OSS_ACCESSKEY = "oss_accesskey";
    public static final String KEY_OSS_BUCKETNAME = "oss_bucketname";
    public static final String KEY_OSS_SECRETKEY = "oss_secretkey";
    /**
     * The stored strings, not the constant names, identify saved data. Several auth flags share
     * the gaode_ prefix, and changing any string here leaves values saved under the old one
     * unread.
     */
    public static final String KEY_VIDEO_AUTH = "gaode_video_auth";
    public static final String KEY_GAODE_LATITUDE = "gaode_latitude";
    public static final String KEY_PERCENT_AUTH = "gaode_percent_auth";
    public static final String KEY_CREDIT_AUTH = "gaode_credit_auth";
    public static final String KEY_GAODE_ALTITUDE = "gaode_altitude";
    public static final String KEY_GAODE_ADDRESS = "gaode_address";
    public static final String KEY_GAODE_PROVINCE = "gaode_province";
    public static final String KEY_GAODE_CITY = "gaode_city";
    public static final String KEY_GAODE_COUNTRY = "gaode_country";
    public static final String KEY_GAODE_CITY_CODE = "gaode_city_code";
    public static final String KEY_GAODE_PROVINCE_CODE = "gaode_province_code";
    public static final String KEY_GAODE_AD_CODE = "gaode_ad_code";
    public static final String KEYBORREDHEIGHT = "keyBorredHeight";
    public static final String KEY_CARDID_AUTH = "gaode_cardId_auth";
    public static final String KEY_BALANCE_COIN = "keyBalanceCoin";
    public static final String KEY_BALANCE_DIAMOND = "keyBalanceDiamond";
    public static final String KEY_LOGIN_PUBLISH_EVENT = "keyLoginPublishEvent";
    public static final String KEY_USER_GENDER_VIDEOAUTH = "keyUserGenderVideoAuth";
    public static final String KEY_START_APP_TIME = "key_start_app_time";
    public static final String KEY_ADVISE_VIDEO_AUTH = "key_advise_video_auth";
    public static final String KEY_PROPER_PROMPT = "key_proper_prompt";
    public static final String KEY_IS_POP_DIALOG = "key_is_pop_dialog";
    public static final String KEY_ADVISE_VIDEO_AUTH_TIME = "key_advise_video_auth_time";
    /**
     * Unlike most keys here, this stored name has no prefix, so it must not collide with any other
     * key written to the same store.
     */
    public static final String KYE_IS_HIDE = "isHide";
    /**
     * The three ..._INDEX_IS_HIDE entries are read by getters named IsShow that default to true,
     * so an unset entry reads true. Their setters store the argument unchanged.
     */
    public static final String KYE_ACTIVITY_INDEX_IS_HIDE = "kye_activity_index_is_hide";
    public static final String KYE_ARTICLE_INDEX_IS_HIDE = "kye_article_index_is_hide";
    public static final String KYE_ADD_NUMBER_INDEX_IS_HIDE = "kye_add_number_index_is_hide";
    public static final String KEY_VERSION_NAME_TAG="key_version_name_tag";// 服务器返回给的版本号
    /**
     * Paired with KYE_IS_EVENT_NOT_CASH_TWO below. The two are separate integer entries with their
     * own set, get and clear methods, and each defaults to 0.
     */
    public static final String KYE_IS_EVENT_NOT_CASH = "event_not_cash";
    public static final String KYE_IS_REGISTER_SKIP = "kye_is_register_skip";
    public static final String KYE_IS_EVENT_NOT_CASH_TWO = "event_not_cash_two";
    public static final String KEY_SEARCH_HISTORY = "key_search_history";   // 搜索历史标签
    public static final String KEY_USER_REGISTER_INFO = "start_user_register_info";
    public static final String KEY_CHANGZHUDI_TAG="key_changzhudi_tag";
    public static final String KEY_SHOURU_TAG="key_shouru_tag";
    public static final String KEY_QINGGAN_TAG="key_qinggan_tag";
    public static final String KEY_VERSION_DESC_TAG ="key_version_desc_tag";// 版本信息
    public static final String KEY_MAIN_PAGE_FILTER ="main_page_filter";// 主页的筛选数据
    public static final String KEY_NVS_VIDEO_RESOURCE_TAG ="key_nvs_video_resource_tag";// nvs所需的素材
    /**
     * 存储启动次数
     */
    public static void addStartTimes() {
        // Read-modify-write: the current count plus one is saved. With nothing stored, the first
        // call saves 0 + 1 = 1, and a stored 3 becomes 4.
        saveInt(KEY_START_TIME, getStartTimes() + 1);
    }

    /**
     * 获取启动次数
     */
    public static int getStartTimes() {
        return getInt(KEY_START_TIME, 0);
    }

    /**
     * 清理启动次数
     */
    public static void clearStartTimes() {
        // Resets to 0, the same value getStartTimes passes as its default.
        saveInt(KEY_START_TIME, 0);
    }

    /**
     * 存储oss accessKey
     */
    public static void setOssAccessKey(String accesskey) {
        saveString(KEY_OSS_ACCESSKEY, accesskey);
    }

    public static String getOssAccessKey() {
        // Passes null as the default, so a caller must handle a null key before using it.
        return getString(KEY_OSS_ACCESSKEY, null);
    }

    public static void clearOssAccessKey() {
        saveString(KEY_OSS_ACCESSKEY, null);
    }


    /**
     * 存储oss 仓库名
     */
    public static void setOssBuckekName(String buckektname) {
        saveString(KEY_OSS_BUCKETNAME, buckektname);
    }

    public static String getOssBuckekName() {
        return getString(KEY_OSS_BUCKETNAME, null);
    }

    public static void clearOssBuckekName() {
        saveString(KEY_OSS_BUCKETNAME, null);
    }


    /**
     * 存储oss secretKey
     */
    public static void setOssScrectKey(String secretkey) {
        saveString(KEY_OSS_SECRETKEY, secretkey);
    }

    public static String getOssScrectKey() {
        return getString(KEY_OSS_SECRETKEY, null);
    }

    public static void clearOssScrectKey() {
        saveString(KEY_OSS_SECRETKEY, null);
    }

    /**
     * 存储高德经纬度
     */
    public static void setLatitude(String latitude) {
        // Latitude is kept as the text given, with no parsing or range check.
        saveString(KEY_GAODE_LATITUDE, latitude);
    }

    public static String getLatitude() {
        return getString(KEY_GAODE_LATITUDE, null);
    }

    public static void clearLatitude() {
        saveString(KEY_GAODE_LATITUDE, null);
    }

    public static void setAltitude(String altitude) {
        // Altitude follows the same convention as latitude: stored unparsed, with a null default.
        saveString(KEY_GAODE_ALTITUDE, altitude);
    }

    public static String getAltitude() {
        return getString(KEY_GAODE_ALTITUDE, null);
    }

    public static void clearAltitude() {
        saveString(KEY_GAODE_ALTITUDE, null);
    }

    //==================软键盘高度控制=======================
    public static int getKeyborredHeight() {
        // -1 is the default passed when no height has been saved. setKeyborredHeight stores any
        // int unchecked.
        return getInt(KEYBORREDHEIGHT,-1);
    }
    public static void setKeyborredHeight(int height) {
        saveInt(KEYBORREDHEIGHT,height);
    }

    //===============结束=============================
    /**
     * ======================================================================
     * 高德地图
     */
    public static void setAddress(String address) {
        // The address and region entries below all store strings unparsed with a null default. The
        // codes are kept as strings as well.
        saveString(HobbySharedPreferences.KEY_GAODE_ADDRESS, address);
    }

    public static String getAddress() {
        return getString(HobbySharedPreferences.KEY_GAODE_ADDRESS, null);
    }

    public static void clearAddress() {
        saveString(HobbySharedPreferences.KEY_GAODE_ADDRESS, null);
    }

    public static void setKeyGaodeProvince(String address) {
        saveString(HobbySharedPreferences.KEY_GAODE_PROVINCE, address);
    }

    public static String getKeyGaodeProvince() {
        return getString(HobbySharedPreferences.KEY_GAODE_PROVINCE, null);
    }

    public static void clearKeyGaodeProvince() {
        saveString(HobbySharedPreferences.KEY_GAODE_PROVINCE, null);
    }

    public static void setKeyGaodeCity(String address) {
        saveString(HobbySharedPreferences.KEY_GAODE_CITY, address);
    }

    public static String getKeyGaodeCity() {
        return getString(HobbySharedPreferences.KEY_GAODE_CITY, null);
    }

    public static void clearKeyGaodeCity() {
        saveString(HobbySharedPreferences.KEY_GAODE_CITY, null);
    }

    public static void setKeyGaodeCountry(String address) {
        saveString(HobbySharedPreferences.KEY_GAODE_COUNTRY, address);
    }

    public static String getKeyGaodeCountry() {
        return getString(HobbySharedPreferences.KEY_GAODE_COUNTRY, null);
    }

    public static void clearKeyGaodeCountry() {
        saveString(HobbySharedPreferences.KEY_GAODE_COUNTRY, null);
    }

    public static void setKeyGaodeCityCode(String address) {
        saveString(HobbySharedPreferences.KEY_GAODE_CITY_CODE, address);
    }

    public static String getKeyGaodeCityCode() {
        return getString(HobbySharedPreferences.KEY_GAODE_CITY_CODE, null);
    }

    public static void clearKeyGaodeCityCode() {
        saveString(HobbySharedPreferences.KEY_GAODE_CITY_CODE, null);
    }

    public static void setKeyGaodeProvinceCode(String address) {
        saveString(HobbySharedPreferences.KEY_GAODE_PROVINCE_CODE, address);
    }

    public static String getKeyGaodeProvinceCode() {
        return getString(HobbySharedPreferences.KEY_GAODE_PROVINCE_CODE, null);
    }

    public static void clearKeyGaodeProvinceCode() {
        saveString(HobbySharedPreferences.KEY_GAODE_PROVINCE_CODE, null);
    }

    public static void setKeyGaodeAdCode(String address) {
        saveString(HobbySharedPreferences.KEY_GAODE_AD_CODE, address);
    }

    public static String getKeyGaodeAdCode() {
        return getString(HobbySharedPreferences.KEY_GAODE_AD_CODE, null);
    }

    public static void clearKeyGaodeAdCode() {
        saveString(HobbySharedPreferences.KEY_GAODE_AD_CODE, null);
    }

    /**
     * ==================================================视频认证==================================================================
     */
    public static void setVideoAuth(boolean b) {
        // Video auth is a boolean defaulting to false, while credit auth and percent auth below
        // are ints defaulting to 0.
        saveBoolean(HobbySharedPreferences.KEY_VIDEO_AUTH, b);
    }

    public static int getCreditAuth() {
        return getInt(HobbySharedPreferences.KEY_CREDIT_AUTH, 0);
    }

    public static void clearCreditAuth() {
        saveInt(HobbySharedPreferences.KEY_CREDIT_AUTH, 0);
    }

    public static void setCreditAuth(int b) {
        saveInt(HobbySharedPreferences.KEY_CREDIT_AUTH, b);
    }

    public static int getPercentAuth() {
        return getInt(HobbySharedPreferences.KEY_PERCENT_AUTH, 0);
    }

    public static void clearPercentAuth() {
        saveInt(HobbySharedPreferences.KEY_PERCENT_AUTH, 0);
    }

    public static void setPercentAuth(int b) {
        saveInt(HobbySharedPreferences.KEY_PERCENT_AUTH, b);
    }

    public static boolean getVideoAuth() {
        return getBoolean(HobbySharedPreferences.KEY_VIDEO_AUTH, false);
    }

    public static void clearVideoAuth() {
        saveBoolean(HobbySharedPreferences.KEY_VIDEO_AUTH, false);
    }

    /**
     * ======================================================================
     * 设置 cardID
     * ======================================================================
     **/
    public static void setCardIdAuth(boolean b) {
        saveBoolean(HobbySharedPreferences.KEY_CARDID_AUTH, b);
    }

    public static boolean getCardIdAuth() {
        return getBoolean(HobbySharedPreferences.KEY_CARDID_AUTH, false);
    }

    public static void clearCardIdAuth() {
        saveBoolean(HobbySharedPreferences.KEY_CARDID_AUTH, false);
    }

    /**
     * ======================================================================
     * 金币余额
     * ======================================================================
     **/
    public static int getBalanceCoin() {
        // Coin balance as last saved locally, with 0 as the default. clearBalanceCoin stores that
        // same 0.
        return getInt(HobbySharedPreferences.KEY_BALANCE_COIN, 0);
    }

    public static void clearBalanceCoin() {
        saveInt(HobbySharedPreferences.KEY_BALANCE_COIN, 0);
    }

    public static void setBalanceCoin(int balanceCoin) {
        saveInt(HobbySharedPreferences.KEY_BALANCE_COIN, balanceCoin);
    }

    /**
     * ======================================================================
     * 星钻余额
     * ======================================================================
     **/
    public static int getBalanceDiamond() {
        // The matching setter, setBalanceDiamond, sits after the Vip methods. clearBalanceDiamond
        // stores 0, the getter's default.
        return getInt(HobbySharedPreferences.KEY_BALANCE_DIAMOND, 0);
    }

    public static void clearBalanceDiamond() {
        saveInt(HobbySharedPreferences.KEY_BALANCE_DIAMOND, 0);
    }


    /**
     * Stored as an int with default 0. Set, get and clear follow the same pattern as the balances.
     */
    public static void setKeyLoginPublishEvent(int balanceDiamond) {
        saveInt(HobbySharedPreferences.KEY_LOGIN_PUBLISH_EVENT, balanceDiamond);
    }

    public static int getKeyLoginPublishEvent() {
        return getInt(HobbySharedPreferences.KEY_LOGIN_PUBLISH_EVENT, 0);
    }

    public static void clearKeyLoginPublishEvent() {
        saveInt(HobbySharedPreferences.KEY_LOGIN_PUBLISH_EVENT, 0);
    }

    /**
     * ======================================================================
     * Vip
     * ======================================================================
     **/
    public static void setKeyVip(int vip) {
        // Logs the value through MMLog.e before saving it, so each change of the flag is traced.
        MMLog.e("MemberFlag:" + vip);
        saveInt(HobbySharedPreferences.KEY_VIP, vip);
    }

    /**
     * Reads the first not-cash entry. Its setter, setKeyEventCash, appears further down, after the
     * Two variant.
     */
    public static int getKeyEventCash() {
        return getInt(HobbySharedPreferences.KYE_IS_EVENT_NOT_CASH, 0);
    }

    public static void clearKeyEventCash() {
        saveInt(HobbySharedPreferences.KYE_IS_EVENT_NOT_CASH, 0);
    }

    public static void setKeyEventCashTwo(int value) {
        saveInt(HobbySharedPreferences.KYE_IS_EVENT_NOT_CASH_TWO, value);
    }

    public static int getKeyEventCashTwo() {
        return getInt(HobbySharedPreferences.KYE_IS_EVENT_NOT_CASH_TWO, 0);
    }

    public static void clearKeyEventCashTwo() {
        saveInt(HobbySharedPreferences.KYE_IS_EVENT_NOT_CASH_TWO, 0);
    }

    public static void setKeyEventCash(int vip) {
        saveInt(HobbySharedPreferences.KYE_IS_EVENT_NOT_CASH, vip);
    }

    /**
     * Default 0 when setKeyVip has not stored a value.
     */
    public static int getKeyVip() {
        return getInt(HobbySharedPreferences.KEY_VIP, 0);
    }

    public static void clearKeyVip() {
        saveInt(HobbySharedPreferences.KEY_VIP, 0);
    }
    public static void setBalanceDiamond(int balanceDiamond) {
        saveInt(HobbySharedPreferences.KEY_BALANCE_DIAMOND, balanceDiamond);
    }

    /**
     * ======================================================================
     * keyUserGenderVideoAuth 保存用户性别和视频认证
     * ======================================================================
     **/
    public static String getGenderAndVideoAuth(String key) {
        // Reads whatever key the caller passes rather than KEY_USER_GENDER_VIDEOAUTH. The caller
        // therefore decides the key and must use the same one with setGenderAndVideoAuth. null is
        // the default.
        return getString(key, null);
    }

    public static void clearGenderAndVideoAuth(String key) {
        // Writes null under the caller's key, matching the getter's null default.
        saveString(key, null);
    }

    public static void setKeyStartAppTime(String backDay) {
        // Stored as a string with a null default; nothing in this class parses it as a date.
        saveString(HobbySharedPreferences.KEY_START_APP_TIME, backDay);
    }

    public static String getKeyStartAppTime() {
        return getString(HobbySharedPreferences.KEY_START_APP_TIME, null);
    }

    public static void clearKeyStartAppTime() {
        saveString(HobbySharedPreferences.KEY_START_APP_TIME, null);
    }

    public static void setKeyAdviseVideoAuth(int backDay) {
        // A plain int with default 0, shared by setKeyAdviseVideoAuth, getKeyAdviseVideoAuth and
        // clearKeyAdviseVideoAuth. The long value lives separately under
        // KEY_ADVISE_VIDEO_AUTH_TIME.
        saveInt(HobbySharedPreferences.KEY_ADVISE_VIDEO_AUTH, backDay);
    }

    public static int getKeyAdviseVideoAuth() {
        return getInt(HobbySharedPreferences.KEY_ADVISE_VIDEO_AUTH, 0);
    }

    public static void setKeyProperPrompt(int backDay) {
        // KEY_PROPER_PROMPT and KEY_IS_POP_DIALOG are ints defaulting to 0 and have no clear
        // methods, so storing 0 through the setter is how they are reset.
        saveInt(HobbySharedPreferences.KEY_PROPER_PROMPT, backDay);
    }

    public static int getKeyProperPrompt() {
        return getInt(HobbySharedPreferences.KEY_PROPER_PROMPT, 0);
    }

    public static void setKeyIsPopDialog(int backDay) {
        saveInt(HobbySharedPreferences.KEY_IS_POP_DIALOG, backDay);
    }

    public static int getKeyIsPopDialog() {
        return getInt(HobbySharedPreferences.KEY_IS_POP_DIALOG, 0);
    }

    public static void clearKeyAdviseVideoAuth() {
        saveInt(HobbySharedPreferences.KEY_ADVISE_VIDEO_AUTH, 0);
    }

    public static void setKeyAdviseVideoAuthTime(long backDay) {
        // Kept as a long rather than an int. 0 is both the getter's default and the value
        // clearKeyAdviseVideoAuthTime stores.
        saveLong(HobbySharedPreferences.KEY_ADVISE_VIDEO_AUTH_TIME, backDay);
    }

    public static long getKeyAdviseVideoAuthTime() {
        return getLong(HobbySharedPreferences.KEY_ADVISE_VIDEO_AUTH_TIME, 0);
    }

    public static void clearKeyAdviseVideoAuthTime() {
        saveLong(HobbySharedPreferences.KEY_ADVISE_VIDEO_AUTH_TIME, 0);
    }

    public static void setGenderAndVideoAuth(String key, String json) {
        // Writes the JSON string under the caller-supplied key. getGenderAndVideoAuth reads it
        // back only when given the same key.
        saveString(key, json);
    }

     // ================================地球信号显示开关=================================================
    /**
     * get地球信号默认不显示
     */
    public static boolean getIsKeyHide() {
        // Defaults to false, unlike the index show flags below, which default to true.
        return getBoolean(HobbySharedPreferences.KYE_IS_HIDE, false);
    }
    /**
     * save地球信号默认不显示
     */
    public static void setKyeIsHide(boolean isNeedHide) {
        saveBoolean(HobbySharedPreferences.KYE_IS_HIDE, isNeedHide);
    }

    // ================================默认控制活动的显示开关=================================================
    /**
     * get活动显示开关
     */
    public static boolean getActivityIndexIsShow() {
        return getBoolean(HobbySharedPreferences.KYE_ACTIVITY_INDEX_IS_HIDE, true);
    }
    /**
     * save活动显示开关
     */
    public static void setActivityIndexIsShow(boolean isNeedHide) {
        saveBoolean(HobbySharedPreferences.KYE_ACTIVITY_INDEX_IS_HIDE, isNeedHide);
    }

    /**
     * get新版本番号
     */
    public static String getNewVersionName() {
        // Passes an empty string as the default rather than null, unlike the other string getters
        // here.
        return getString(HobbySharedPreferences.KEY_VERSION_NAME_TAG, "");
    }
    /**
     * save新版本番号
     */
    public static void setNewVersionName(String versionName) {
        saveString(HobbySharedPreferences.KEY_VERSION_NAME_TAG, versionName);
    }

    // ================================默认控制附近文章的显示开关=================================================
    /**
     * get附近文章显示开关
     */
    public static boolean getArticleIndexIsShow() {
        return getBoolean(HobbySharedPreferences.KYE_ARTICLE_INDEX_IS_HIDE, true);
    }
    /**
     * save附近文章显示开关
     */
    public static void setArticleIndexIsShow(boolean isNeedHide) {
        saveBoolean(HobbySharedPreferences.KYE_ARTICLE_INDEX_IS_HIDE, isNeedHide);
    }

    // ================================默认控制加号的显示开关=================================================
    /**
     * get首页加号显示开关
     */
    public static boolean getAddNumberIndexIsShow() {
        return getBoolean(HobbySharedPreferences.KYE_ADD_NUMBER_INDEX_IS_HIDE, true);
    }
    /**
     * save首页加号显示开关
     */
    public static void setAddNumberIndexIsShow(boolean isNeedHide) {
        saveBoolean(HobbySharedPreferences.KYE_ADD_NUMBER_INDEX_IS_HIDE, isNeedHide);
    }

    // ===========================三种情况：0代表正常注册，1代表可以选择兴趣但是不跳过，2代表可以跳过
    public static int getRegisterSkip(){
        // Defaults to 0, the first of the three cases listed above.
        return getInt(HobbySharedPreferences.KYE_IS_REGISTER_SKIP, 0);
    }

    public static void setRegisterSkip(int status){
        saveInt(HobbySharedPreferences.KYE_IS_REGISTER_SKIP, status);
    }

    // ===========================默认控制社区收入无数据不显示的标签的显示开关=================================================
    /**
     * get社区模块【收入】标签显示开关
     */
    public static boolean getShouruTag() {
        // The three community tag flags default to false, the opposite of the index show flags
        // above.
        return getBoolean(HobbySharedPreferences.KEY_SHOURU_TAG, false);
    }
    /**
     * save社区模块【收入】标签显示开关
     */
    public static void setShouruTag(boolean isSave) {
        saveBoolean(HobbySharedPreferences.KEY_SHOURU_TAG, isSave);
    }

    /**
     * 控制社区模块【常居地】标签显示开关
     */
    public static boolean getChangzhudiTag() {
        return getBoolean(HobbySharedPreferences.KEY_CHANGZHUDI_TAG, false);
    }
    /**
     * save社区模块【常居地】标签显示开关
     */
    public static void setChangzhudiTag(boolean isSave) {
        saveBoolean(HobbySharedPreferences.KEY_CHANGZHUDI_TAG, isSave);
    }

    /**
     * 控制社区模块【情感状态】标签显示开关
     */
    public static boolean getQingganTag() {
        return getBoolean(HobbySharedPreferences.KEY_QINGGAN_TAG, false);
    }
    /**
     * save社区模块【情感状态】标签显示开关
     */
    public static void setQingganTag(boolean isSave) {
        saveBoolean(HobbySharedPreferences.KEY_QINGGAN_TAG, isSave);
    }

    /*==============集合数据存储与读取==============================*/
    public static <T> void setDataList(String tag, List<T> datalist) {
        // Reassigns the inherited static pref to the private Config57 file on every call, so this
        // works without any earlier setup.
        pref = GlobalConfig.getAppContext().getSharedPreferences("Config57", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A null or empty list is not serialized. The tag is written as null and committed, which
        // Android treats as removing the key, so the getXDataList methods then return an empty
        // list.
        if (CollectionUtils.isEmpty(datalist)) {
            editor.putString(tag, null);
            // commit writes synchronously on the calling thread before returning.
            editor.commit();
            return;
        }

        // Uses the shared Gson from GsonUtils, the same instance the getters decode with, so
        // encoding and decoding share one configuration.
        Gson gson = GsonUtils.getGson();

        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        // The list is stored as one JSON array string; for example, two beans become a two-element
        // array under this tag.
        editor.putString(tag, strJson);
        editor.commit();

    }

    /*==============获取标签数据==============================*/
    public static <T> ArrayList<T> getDataList(String tag) {
        // Returned as-is when the tag is absent, so in that case callers get an empty list, not
        // null.
        ArrayList<T> datalist = new ArrayList<T>();
        // Reopens the same Config57 file setDataList writes, so reads see what it committed.
        pref = GlobalConfig.getAppContext().getSharedPreferences("Config57", Context.MODE_PRIVATE);
        String strJson = pref.getString(tag, null);
        if (strJson == null) {
            return datalist;
        }

        Gson gson = GsonUtils.getGson();
        // The element type comes from the TypeToken, not from T, so elements are decoded as
        // ServiceAllHobbyBean whatever T the caller names. Gson builds List types as ArrayList,
        // which lets the result be assigned to ArrayList. An empty stored string makes fromJson
        // return null, and malformed JSON throws Gson's JsonSyntaxException out of this method.
        datalist = gson.fromJson(strJson, new TypeToken<List<ServiceAllHobbyBean>>() {
        }.getType());
        return datalist;

    }

    /*================获取城市列表===========================*/
    public static <T>ArrayList<T> getCityDataList(String tag) {
        // Same absent-tag rule as getDataList: an empty list comes back when nothing is stored.
        ArrayList<T> datalist = new ArrayList<>();
        pref = GlobalConfig.getAppContext().getSharedPreferences("Config57", Context.MODE_PRIVATE);
        String strJson = pref.getString(tag, null);
        if (strJson == null) {
            return datalist;
        }

        Gson gson = GsonUtils.getGson();
        // Same decoding as getDataList, but into ResponseFilterCityBean elements.
        datalist = gson.fromJson(strJson, new TypeToken<List<ResponseFilterCityBean>>() {
        }.getType());
        return datalist;
    }

    /*================获取视频背景资源列表===========================*/
    public static <T>ArrayList<T> getVideoResourceDataList(String tag) {
        ArrayList<T> datalist = new ArrayList<>();
        pref = GlobalConfig.getAppContext().getSharedPreferences("Config57", Context.MODE_PRIVATE);
        String strJson = pref.getString(tag, null);

        if (strJson == null) {
            return datalist;
        }
        Gson gson = GsonUtils.getGson();
        // Decodes into FxInfoBean elements, whatever T the caller names.
        datalist = gson.fromJson(strJson, new TypeToken<List<FxInfoBean>>() {
        }.getType());
        return datalist;
    }

    /*================获取版本信息列表===========================*/
    public static <T>ArrayList<T> getVersionDescDataList(String tag) {
        ArrayList<T> datalist = new ArrayList<>();
        pref = GlobalConfig.getAppContext().getSharedPreferences("Config57", Context.MODE_PRIVATE);
        String strJson = pref.getString(tag, null);

        if (strJson == null) {
            return datalist;
        }
        Gson gson = GsonUtils.getGson();
        // Decodes into String elements; getHistoryDataList below uses the same type.
        datalist = gson.fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());
        return datalist;
    }

    /*================获取搜索历史数据================================*/
    public static <T>  ArrayList<T> getHistoryDataList(String tag) {
        ArrayList<T> datalist = new ArrayList<T>();
        pref = GlobalConfig.getAppContext().getSharedPreferences("Config57", Context.MODE_PRIVATE);
        String strJson = pref.getString(tag, null);
        if (strJson == null) {
            return datalist;
        }

        Gson gson = GsonUtils.getGson();
        // Decodes the same way as getVersionDescDataList, into String elements.
        datalist = gson.fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());
        return datalist;

    }

    /*==============获取标签数据-====字符串==========================*/
    public static <T>String getDataStr(String tag) {
        pref = GlobalConfig.getAppContext().getSharedPreferences("Config57", Context.MODE_PRIVATE);
        // Returns the stored JSON text undecoded, or null when the tag is absent or was cleared by
        // setDataList with an empty list.
        String strJson = pref.getString(tag, null);
        return strJson;
    }

}

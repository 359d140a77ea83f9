/*
 * Queries Android's connectivity and telephony services to report whether a network is active and
 * what kind it is. The two isNetworkConnect overloads run the same check, one on the application
 * context from GlobalConfig and one on a caller's context. getNetworkType first asks
 * isNetworkTypeWifi and only then reads the mobile radio type. Every method catches exceptions and
 * answers false or an empty string instead of throwing.
 */
package com.minevan.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.minevan.base.config.GlobalConfig;

public class NetMinaUtil {

    /**
     * 获取网络连接信息
     */
    public static boolean isNetworkConnect() {
        try {
            if(GlobalConfig.getAppContext() != null) {
                ConnectivityManager manager = (ConnectivityManager) GlobalConfig.getAppContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo ni = manager.getActiveNetworkInfo();
                    // A network that is still connecting counts as connected, so true can be
                    // returned before traffic can flow.
                    return (ni != null && ni.isConnectedOrConnecting());
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 获取网络连接信息
     */
    public static boolean isNetworkConnect(Context context) {
        try {
            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo ni = manager.getActiveNetworkInfo();
                    return (ni != null && ni.isConnectedOrConnecting());
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Returns "" for a null context or any exception, "wifi" when the active network is Wi-Fi, and
     * otherwise a label for the telephony radio type.
     */
    public static String getNetworkType(Context context) {
        try {
            if (context == null)
                return "";
            // The telephony type describes only the mobile radio, so Wi-Fi has to be detected
            // separately first.
            if (isNetworkTypeWifi(context)) {
                return "wifi";
            }

            // This default stays when the code matches none of the checks below, e.g. a radio type
            // not listed here.
            String iNetworkType = "UNKNOWN";
            TelephonyManager teleManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // If no telephony service is returned, this call throws and the catch turns it into an
            // empty string.
            int mNetworkType = teleManager.getNetworkType();

            // The checks are separate ifs rather than else-if, but each constant is distinct, so
            // at most one branch assigns.
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_CDMA) {
                iNetworkType = "CDMA";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_EDGE) {
                // 2G网络
                iNetworkType = "EDGE";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_EVDO_0) {
                iNetworkType = "EVDO_0";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_EVDO_A) {
                iNetworkType = "EVDO_A";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_GPRS) {
                // 2G网络
                iNetworkType = "GPRS";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_HSDPA) {
                iNetworkType = "HSDPA";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_HSPA) {
                iNetworkType = "HSPA";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_HSUPA) {
                iNetworkType = "HSUPA";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_UMTS) {
                iNetworkType = "UMTS";
            }

            if (mNetworkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                iNetworkType = "UNKNOWN";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_1xRTT) {
                iNetworkType = "1xRTT";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_IDEN) {
                iNetworkType = "iDen";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                iNetworkType = "EVDO_B";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_LTE) {
                iNetworkType = "LTE";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_EHRPD) {
                iNetworkType = "eHRPD";
            }
            if (mNetworkType == TelephonyManager.NETWORK_TYPE_HSPAP) {
                // The HSPAP constant is reported under the label "HSPA+".
                iNetworkType = "HSPA+";
            }

            return iNetworkType;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 判断当前网络类型否是Wifi
     */
    public static boolean isNetworkTypeWifi(Context context) {
        // True only when an active network exists, reports itself available and has the Wi-Fi
        // type; any other case, including an exception, falls through to false.
        if (context == null) {
            return false;
        }
        try {
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // 获取网络连接管理的对象
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    // 判断当前网络是否为Wifi
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}

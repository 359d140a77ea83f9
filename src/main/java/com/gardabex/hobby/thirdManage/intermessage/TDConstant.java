/*
 * Groups string constants for analytics event IDs, labels and attribute keys and values. Each
 * value is written with Java Unicode escapes, which Java reads as ordinary characters, so every
 * constant is a plain String.
 */
package com.gardabex.hobby.thirdManage.intermessage;

public class TDConstant {
    public static final String LABEL_FIRSTOPEN = "\u9996\u6b21\u6253\u5f00\u4f4d";

    public static final String REGISTER_EVENT_ID = "\u6ce8\u518c";
    public static final String LABEL_REGISTER_ID = "\u6ce8\u518c\u4f4d";

    public static final String LOGIN_EVENT_ID = "\u767b\u5f55";
    public static final String LABEL_LOGIN_ID = "\u767b\u5f55\u4f4d";

    /**
     * PAY_LABEL holds the same string as LABEL_CHARGE below, and PAY_AMOUNT_VALUE the same as
     * EVENT_CHARGE, so analytics cannot tell those pairs apart.
     */
    public static final String PAY_LABEL = "\u5145\u503c\u4f4d";
    public static final String PAY_AMOUNT_KEY = "\u5145\u503c\u91d1\u989d";
    public static final String PAY_AMOUNT_VALUE = "\u5145\u503c";

    public static final String WALLET_PAY_EVENT_ID = "\u94b1\u5305\u5145\u503c";
    public static final String CHARGE_DIAMOND_SUCCESS = "\u94bb\u77f3\u5145\u503c\u6210\u529f";

    public static final String MIAN_ACTIVITY_EVENT_ID = "\u9996\u9875\u6d3b\u52a8";
    public static final String DATE_VALUE = "\u7ea6\u4f1a";
    public static final String DATE_LABEL = "\u7ea6\u4f1a\u4f4d";

    /**
     * GIFT_SEND_SUCCESS and ORDER_CLOSE_SUCCESS are EVENT_GIFT and EVENT_ORDERPAY with the same
     * two-character suffix appended.
     */
    public static final String GIFT_SEND_SUCCESS = "\u6253\u8d4f\u6210\u529f";

    public static final String ORDER_CLOSE_SUCCESS = "\u7ed3\u7b97\u6210\u529f";

    public static final String CHARGE_AMOUNT_SUCCESS = "\u4f59\u989d\u5145\u503c\u6210\u529f";

    public static final String ANNOUNCE_GROUP_LABEL = "\u901a\u544a\u7fa4\u4f4d";
    public static final String ANNOUNCE_GROUP_KEY = "\u7edf\u8ba1\u7c7b\u578b";
    public static final String ANNOUNCE_GROUP_VALUE = "\u901a\u544a\u7fa4";

    public static final String MASTER_INDENTIFY_EVENT_ID = "\u6e38\u795e\u8ba4\u8bc1";

    /**
     * These event values pair with the LABEL_ constants just below and with LABEL_FIRSTOPEN at the
     * top.
     */
    public static final String EVENT_FIRSTOPEN = "\u9996\u6b21\u6253\u5f00";
    public static final String EVENT_CHARGE = "\u5145\u503c";
    public static final String EVENT_GIFT = "\u6253\u8d4f";
    public static final String EVENT_ORDERPAY = "\u7ed3\u7b97";

    public static final String LABEL_CHARGE = "\u5145\u503c\u4f4d";
    public static final String LABEL_GIFT = "\u6253\u8d4f\u4f4d";
    public static final String LABEL_ORDERPAY = "\u7ed3\u7b97\u4f4d";



}

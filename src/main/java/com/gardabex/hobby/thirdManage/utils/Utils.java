/*
 * Static helpers for the app's screens: time formatting and parsing, city and last-login labels,
 * checks on the signed-in user, device and network queries, many small dialogs, text spans,
 * screen-relative sizing, starting an IM chat, a city picker, share dispatch, image caching and
 * keyboard hiding. The class holds no state of its own; shared data comes from system services,
 * the account manager and values stored in HobbySharedPreferences. Most dialog helpers follow one
 * path: build a dialog Builder, inflate a layout with no parent, set it as the content, optionally
 * set a message (often styled by a span helper here), attach an OK action and show it. The city
 * picker is built from two lists, loadCityData and filterCity, which both read the same stored
 * city data, so picker indices line up between them.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.minevan.base.account.AccountManager;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ResponseLoginBean;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.gift.bean.ResponseSysGiftBean;
import com.gardabex.hobby.gift.dialog.SendGiftDialog;
import com.gardabex.hobby.home.FilterCityInterface;
import com.gardabex.hobby.home.activity.CashAccountActivity;
import com.gardabex.hobby.home.activity.membercenter.MemberCenterActivity;
import com.gardabex.hobby.home.activity.membercenter.MemberPayActivity;
import com.gardabex.hobby.home.activity.userInfo.EditUserDetailActivity;
import com.gardabex.hobby.home.activity.userInfo.UserVideoActivity;
import com.gardabex.hobby.home.dialog.BuySendGiftDialog;
import com.gardabex.hobby.home.dialog.CashNotEnoughDialog;
import com.gardabex.hobby.information.activity.MyMessageActivity;
import com.gardabex.hobby.information.dialog.PayChatDialog;
import com.gardabex.hobby.thirdManage.intermessage.TDManagerXy;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.EventOneDialog;
import com.gardabex.hobby.widget.EventTwoDialog;
import com.gardabex.hobby.widget.OneTypeDialog;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.gardabex.hobby.widget.VideoAuthDialog;
import com.valvivio.share.model.ShareContent;
import com.valvivio.share.qq.QQShareManager;
import com.valvivio.share.qq.QQZoneShareManager;
import com.valvivio.share.wechat.WechatShareManager;
import com.valvivio.share.weibo.WeiboShareManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static and no instance is created here; callers use Utils.method(...) directly.
 */
public class Utils {
    /**
     * 按照给定的格式，获取日期的String值
     *
     * @param format
     * @param time
     * @return
     */
    public static String getCurrentTime(String format, long time) {
        Date date = new Date(time);
        // A new formatter is built on each call, so no formatter is shared between threads. The
        // pattern is applied in the default locale and the device time zone, so the same time
        // value can give different text on devices set to different zones.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String currentTime = sdf.format(date);//这是转换后的日期
        return currentTime;
    }

    /**
     * 将时间转换成时间戳
     *
     * @param date
     * @return
     */

    public static long getMillsTime(String date) {
        // The pattern is fixed and the device time zone applies. DateFormat.parse(String) stops
        // once the pattern is matched and ignores any trailing text, so a string with a trailing
        // ":ss" part still parses with the seconds dropped.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 0 is the result when parsing fails, so callers cannot tell a parse failure apart from
        // the epoch itself.
        long time = 0;
        try {
            // A string that lacks the time part, or has a different separator, throws
            // ParseException, which is logged; the method then returns 0.
            time = dateformat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    public static String getCurrentTime(long time) {
        // The pattern has two spaces between the date and the time, so the output carries a double
        // space.
        return getCurrentTime("yyyy-MM-dd  HH:mm:ss", time);
    }


    /**
     * @param cityCode 当前code
     * @param distace  距离
     * @return
     */

    public static String getCityName(String cityCode, String distace) {
        // A non-empty distance wins and is returned unchanged; the city code is only consulted
        // when the distance is empty. Example: ("12", "3km") returns "3km"; ("0", "") returns the
        // hidden label; (null, "") returns the unknown label.
        if (TextUtils.isEmpty(distace)) {
            if ("0".equals(cityCode)) {
                distace = "隐身";
            } else if (TextUtils.isEmpty(cityCode)) {
                distace = "未知";
            } else {
                // Any other code must be a decimal integer, since Integer.parseInt throws
                // NumberFormatException otherwise; the matching row's name becomes the result.
                AssetDataBaseManager.CityBean cityBean = AssetDataBaseManager.getManager().queryCityById(Integer.parseInt(cityCode));
                distace = cityBean.getName();
            }
        }
        return distace;
    }


    public static String getCityName(String cityCode, String distace, String localCode) {
        // Logs all three inputs under one tag before any branch runs.
        Log.d("getCityName", "cityCode" + cityCode + " distace:" + distace + " localCode:" + localCode);
        // Unlike the two-argument overload, the city code is checked first here: "0" gives the
        // hidden label whatever the distance holds.
        if (TextUtils.isEmpty(cityCode) || !cityCode.equals("0")) {
            if (!TextUtils.isEmpty(cityCode)) {
                // The local code is compared with the city's name, not with its code.
                AssetDataBaseManager.CityBean cityBean = AssetDataBaseManager.getManager().queryCityById(Integer.parseInt(cityCode));
                String name = cityBean.getName();
                // Same city as the local one: the distance is kept, or the unknown label is used
                // when it is empty. Example: code "5" names city X and localCode is "X", so "2km"
                // stays "2km".
                if (!TextUtils.isEmpty(localCode) && localCode.equals(name)) {
                    if (TextUtils.isEmpty(distace)) {
                        distace = "未知";
                    }
                } else {
                    // Different city: the city's name replaces the distance. Example: code "5"
                    // names X and localCode is "Y", so "2km" becomes "X".
                    AssetDataBaseManager.CityBean cityBean2 = AssetDataBaseManager.getManager().queryCityById(Integer.parseInt(cityCode));
                    distace = cityBean2.getName();
                }
            } else {
                // No city code at all: the distance is kept, or the unknown label is used when it
                // is empty.
                if (TextUtils.isEmpty(distace)) {
                    distace = "未知";
                }

            }
        } else {
            distace = "隐身";
        }
        return distace;
    }

    /**
     * 最后一次登录时间转换
     *
     * @param lastLoginTime
     * @return
     */
    public static String getLastLoginTime(long lastLoginTime) {
        // 登录时间 转换
        String lastLoginText;
        // 0 means no login time is recorded and is shown as the seven-day label.
        if (lastLoginTime == 0) {
            lastLoginText = "7天前";
        } else {
            // Elapsed milliseconds since the login; the divisions below use long arithmetic and
            // only the quotient is cast to int.
            long time = System.currentTimeMillis() - lastLoginTime;
            // Whole days, truncated. Example: 90 minutes gives 5,400,000 ms, so days is 0 and
            // hours is 1, and the text is "1小时前".
            int days = (int) (time / (1000l * 60 * 60 * 24));
            // Seven days or more is capped at the seven-day label.
            if (days >= 7) {
                lastLoginText = "7天前";
            } else if (days > 0) {
                lastLoginText = days + "天前";
            } else {
                int hours = (int) (time / (1000l * 60 * 60));
                if (hours > 0) {
                    lastLoginText = hours + "小时前";
                } else {
                    int minutes = (int) (time / (1000l * 60));
                    if (minutes > 0) {
                        lastLoginText = minutes + "分钟前";
                    } else {
                        int seconds = (int) (time / (1000l));
                        // Under one second is shown as "1秒前". A login time in the future gives a
                        // negative elapsed value; every quotient is then 0 or negative, so it ends
                        // here too. Example: -5000 ms gives seconds -5, which shows "1秒前".
                        lastLoginText = (seconds < 1) ? "1秒前" : (seconds + "秒前");
                    }

                }
            }
        }
        return lastLoginText;
    }

    /**
     * 是否是自己
     *
     * @param userid
     * @return
     */
    public static boolean isOwn(String userid) {
        // The call is made on the stored account id, so a null userid just yields false.
        return AccountManager.getInstance().getAccount().id.equals(userid);
    }

    /**
     * 是否是自己
     *
     * @param userName
     * @return
     */
    public static boolean isOwnByName(String userName) {
        // Reads the login response saved under this key, deserialized through a Gson TypeToken for
        // ResponseLoginBean, and compares its nickname with the given name.
        ResponseLoginBean bean = (ResponseLoginBean) HobbySharedPreferences.getBean("start_user_register_info", new TypeToken<ResponseLoginBean>() {
        }.getType());
        return bean.nickName.equals(userName);
    }

    /**
     * 检查网络监听
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context returns false without touching any service.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            // Only the presence of an active network entry is tested; its connection state is not
            // read.
            if (mNetworkInfo != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取设备的 IMEI
     *
     * @param context
     * @return
     */
    public static String getIMEI(Context context) {
        // TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission at runtime.
        TelephonyManager tmManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imeiStr = tmManager.getDeviceId();
        return imeiStr;
    }

    /**
     * 获取设备品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备型号 如MI2SC
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本 如4.1
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String listToString(List<String> list) {
        // null in gives null out, and an empty list gives "".
        if (list == null)
            return null;
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        for (String string : list) {
            // The flag puts a comma before every element but the first. Example: [a, b, c] gives
            // "a,b,c". A null element is appended as the text "null" by StringBuilder.
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();

    }


    public static List<String> stringToList(String strs) {
        // String.split drops trailing empty pieces: "a,,b," gives [a, "", b], while "" gives a
        // list with one empty string. A null input throws.
        String[] str = strs.split(",");
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on the
        // result throws UnsupportedOperationException.
        return Arrays.asList(str);
    }

    public static void showManyEventOnlineCashDialog(final Activity context, String content) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_certain_cash, null);
        builder.setContentView(layout);
        // setSpannableText styles the four characters before the last two, so content must be at
        // least six characters long.
        builder.setMessage(setSpannableText(context, content))
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pressing OK shows a toast only.
                        MainThreadPostUtils.toast("认证视频");
                    }
                }).create().show();
    }


    public static void showBuyVipDialog(final Activity context) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_buy_vip, null);
        builder.setContentView(layout);
        // setSpannableText2 colors characters 1 and 2 of this fixed message.
        builder.setMessage(setSpannableText2(context, "仅会员才能使用"))
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK opens the member center screen from the given activity.
                        Intent intent = new Intent(context, MemberCenterActivity.class);
                        context.startActivity(intent);
                    }
                }).create().show();
    }

    public static void showSubcriptionDialog(final Activity context) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_btn_subcription, null);
        builder.setContentView(layout);
        // The OK listener runs no code of its own; anything else that happens on a click is up to
        // SingleButtonDialog.
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).create().show();
    }


    public static SpannableString setSpannableText2(Context context, String content) {
        SpannableString sInfo = new SpannableString(content);
        // The span covers indices 1 up to, but not including, 3, so content needs at least three
        // characters, or SpannableString.setSpan throws IndexOutOfBoundsException.
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), 1, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }


    public static void showUpdateVipDialog(final Activity context) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_update_vip, null);
        builder.setContentView(layout);
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK opens the member payment screen.
                Intent intent = new Intent(context, MemberPayActivity.class);
                context.startActivity(intent);
            }
        }).create().show();
    }


    public static void showGoCompleteDataDialog(final Activity context) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_complete_data, null);
        builder.setContentView(layout);
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditUserDetailActivity.class);
                // The extra "scrollTo" with value 1 is passed to the edit-profile screen; what it
                // does there is decided by that activity.
                intent.putExtra("scrollTo", 1);
                context.startActivity(intent);
            }
        }).create().show();
    }

    public static void showGoEditInfoDialog(final Activity context) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_go_edit_info, null);
        builder.setContentView(layout);
        // The message is plain text with embedded line breaks, not a span.
        builder.setMessage("完善的个人资料可以让对方更了解你哦\n将大大提高活动报名成功率\n获得更多小伙伴的青睐")
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EditUserDetailActivity.class);
                        intent.putExtra("scrollTo", 1);
                        context.startActivity(intent);
                    }
                }).create().show();
    }


    public static void showChatConsumeDialog(final Activity context, String content) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_chat_consume, null);
        builder.setContentView(layout);
        // Same flow as showManyEventOnlineCashDialog with a different layout: a message spanned by
        // setSpannableText and an OK that only shows a toast.
        builder.setMessage(setSpannableText(context, content))
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainThreadPostUtils.toast("认证视频");
                    }
                }).create().show();
    }


    public static void showCertifyCarConfirmDialog(final Activity context, String content, final ClickCallBack listener) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_certify_car, null);
        builder.setContentView(layout);
        builder.setMessage(content)
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's listener is invoked on click, so it must not be null.
                        listener.okBtnOnclickLisener();
                    }
                }).create().show();
    }


    public static void showManyEventDialog(final Activity context, String content) {
        final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_video_auth, null);
        builder.setContentView(layout);
        builder.setMessage(setSpannableText(context, content))
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK opens the user video screen.
                        Intent intent = new Intent(context, UserVideoActivity.class);
                        context.startActivity(intent);
                    }
                }).create().show();
    }


    public static void showRegisterVideoDialog(final Activity context) {
        final VideoAuthDialog.Builder builder = new VideoAuthDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_register_video_auth, null);
        builder.setContentView(layout);
        // No message or button is set here; the dialog shows only its inflated layout.
        builder.create().show();
    }


    public static void showBuySendGiftDialog(final Activity context, String content) {
        final BuySendGiftDialog.Builder builder = new BuySendGiftDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_buy_send_gift, null);
        builder.setContentView(layout);
        // The message goes through setSpannableText, so it must have at least six characters; the
        // OK listener is empty.
        builder.setMessage(setSpannableText(context, content))
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).create().show();
    }

    public static void showEventChatDialog(final Activity context, String accId, String name) {
        final EventOneDialog.Builder builder = new EventOneDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_send_event_hello, null);
        builder.setContentView(layout);
        // The dialog receives the chat account id and display name; the callback ignores the text
        // it is handed.
        builder.setAccId(accId).setChatName(name)
                .setOkButton(new EventOneDialog.MyCallBack() {
                    @Override
                    public void callBack(String content) {
                    }
                }).create().show();
    }


    public static void showEventChatDialog(final Activity context, String accId, String name, final String gender, String videoAuth) {
        // 保存到本地的性别数据
        HobbySharedPreferences.setGenderAndVideoAuth(accId, gender + videoAuth);
        final EventOneDialog.Builder builder = new EventOneDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_send_event_hello, null);
        builder.setContentView(layout);
        // Unlike the three-argument overload, gender and video-auth are also passed into the
        // dialog.
        builder.setAccId(accId).setChatName(name).setGender(gender).setVideoAuth(videoAuth)
                .setOkButton(new EventOneDialog.MyCallBack() {
                    @Override
                    public void callBack(String content) {
                    }
                }).create().show();
    }

    public static void showPayChatDialog(Context context) {
        // Takes a plain Context rather than an Activity; the OK listener is empty.
        final PayChatDialog.Builder builder = new PayChatDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_pay_chat, null);
        builder.setContentView(layout);
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).create().show();
    }


    public static void showEventCustomDialog(final Context context, String accId, String name) {
        final EventTwoDialog.Builder builder = new EventTwoDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_event_custom_message, null);
        builder.setContentView(layout);
        // EventTwoDialog with account id and name; OK only shows a toast.
        builder.setAccId(accId).setChatName(name)
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainThreadPostUtils.toast("认证视频");
                    }
                }).create().show();
    }

    public static void showEventCustomDialog2(final Context context, String content) {
        final EventTwoDialog.Builder builder = new EventTwoDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_event_customer_notification, null);
        builder.setContentView(layout);
        // Notification variant: plain message, empty OK listener.
        builder.setMessage(content)
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).create().show();
    }

    public static void showEventCustomDialog3(final Context context, String content) {
        final EventTwoDialog.Builder builder = new EventTwoDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_event_master_notification, null);
        builder.setContentView(layout);
        // Uses the dialog's MyCallBack instead of an OK click listener; the callback body is
        // empty.
        builder.setMessage(content)
                .setCallBack(new EventTwoDialog.MyCallBack() {
                    @Override
                    public void callBack(String content) {
                    }
                }).create().show();
    }

    public static void showGiftDialog(final Activity context, final ResponseSysGiftBean responseSysGiftBean) {
        final SendGiftDialog.Builder builder = new SendGiftDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_send_gift, null);
        builder.setContentView(layout);
        // Prices are turned into strings by concatenation with "". Example: diamPrice 5 becomes
        // "5".
        builder.setIcon(responseSysGiftBean.icon).setMessage(responseSysGiftBean.name).setCash("" + responseSysGiftBean.diamPrice).setStarCoin("" + responseSysGiftBean.coinPrice)
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The gift bean goes back to the calling screen as the activity result, so
                        // this activity must have been started for a result. putExtra only accepts
                        // the bean because its type is Serializable or Parcelable.
                        intent.putExtra("responseSysGiftBean", responseSysGiftBean);
                        context.setResult(Activity.RESULT_OK, intent);
                        context.finish();
                    }
                }).setClickCallBackButton(new SendGiftDialog.ClickCallBack() {
            @Override
            public void clickCallBack(String num) {
                // An empty count and a zero count show the same toast. A non-numeric or
                // out-of-range entry is not taken. Negative counts also get the zero-count toast.
                if (!TextUtils.isEmpty(num)) {
                    int number;
                    try {
                        number = Integer.parseInt(num);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (number > 0) {
                        // The passed bean is changed in place before it is returned. Example: "3"
                        // sets giftCount to 3; the OK path above returns the bean without touching
                        // giftCount.
                        responseSysGiftBean.giftCount = number;
                        Intent intent = new Intent();
                        intent.putExtra("responseSysGiftBean", responseSysGiftBean);
                        context.setResult(Activity.RESULT_OK, intent);
                        context.finish();
                    } else {
                        MainThreadPostUtils.toast("礼物数量不能为0");
                    }
                } else {
                    MainThreadPostUtils.toast("礼物数量不能为0");
                }
            }
        }).create().show();
    }

    public static void showCashNotEnoughDialog(final Activity context) {
        final CashNotEnoughDialog.Builder builder = new CashNotEnoughDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_cash_not_enough, null);
        builder.setContentView(layout);
        builder.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK opens the cash account screen through its own launch helper.
                CashAccountActivity.launch(context);
            }
        }).create().show();
    }

    public static SpannableString setSpannableText(Context context, String content) {
        SpannableString sInfo = new SpannableString(content);
        // The span runs from length-6 up to length-2, so it covers four characters and leaves the
        // last two unstyled. Example: length 10 styles indices 4 to 7. Under six characters the
        // start is negative and setSpan throws. Context.getColor needs API 23 or later.
        sInfo.setSpan(new ForegroundColorSpan(context.getColor(R.color.text_filter_five_color)), content.length() - 6, content.length() - 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getDimension returns pixels, truncated to int; AbsoluteSizeSpan(int) reads it as pixels.
        sInfo.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.event_filter_text_four_size)), content.length() - 6, content.length() - 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    public static SpannableString setSpannableText(Context context, String content, int color, int size, int colorStart, int colorEnd, int sizeStart, int sizeEnd) {
        SpannableString sInfo = new SpannableString(content);
        // Color and size ranges are set separately and may differ; size is in pixels.
        sInfo.setSpan(new ForegroundColorSpan(color), colorStart, colorEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new AbsoluteSizeSpan(size), sizeStart, sizeEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    /**
     * 获取程序的进程名
     *
     * @param context
     * @return
     */
    public static final String getProcessName(Context context) {
        String processName = null;
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        // Polls the running processes until one matches this process id and has a non-empty name,
        // so the method blocks the calling thread until it succeeds.
        while (true) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                // Waits 100 ms between polls. An interrupt is logged and the loop keeps going.
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void fitScreen(Context context, ViewGroup viewGroup, View view, float widthPec, double heightPer, float topMarginPer, float bottomMarginPer, float leftMarginPer, float rightMarginPer) {
        // The branch is chosen by the parent's type, and the view's current LayoutParams is cast
        // to that parent's params type; a mismatch throws ClassCastException. Parents of any other
        // type leave the view unchanged.
        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // 0 in any argument means leave that value alone; other values are fractions of the
            // screen. Widths and left or right margins scale with screen width; heights and top or
            // bottom margins scale with screen height.
            if (heightPer != 0) {
                // Only this RelativeLayout branch reads the special height values. With a screen
                // 1080 px wide: 222 gives 1080, 2222 gives 1080*4/3 = 1440, and 22222 gives
                // 1080*3/4 = 810. Any other value is a fraction of height, so 0.5 on a 1920 px
                // screen gives 960.
                if (heightPer == 222) {
                    // 宽度
                    layoutParams.height = (int) (getScreenWidth(context));
                } else if (heightPer == 2222) {
                    // 长度大于宽度 3:4
                    layoutParams.height = (int) (getScreenWidth(context) * 4.0f / 3.0f);

                } else if (heightPer == 22222) {
                    // 宽度大于高度 4:3
                    layoutParams.height = (int) (getScreenWidth(context) * 3f / 4f);
                } else {
                    // 高度
                    layoutParams.height = (int) (getScreenHeight(context) * heightPer);
                }

            }
            if (widthPec != 0) {

                // The result is truncated by the int cast. Example: 0.333 of 1080 gives 359.
                layoutParams.width = (int) (getScreenWidth(context) * widthPec);
            }

            if (topMarginPer != 0) {
                layoutParams.topMargin = (int) (getScreenHeight(context) * topMarginPer);
            }

            if (bottomMarginPer != 0) {
                layoutParams.bottomMargin = (int) (getScreenHeight(context) * bottomMarginPer);
            }
            if (leftMarginPer != 0) {
                layoutParams.leftMargin = (int) (getScreenWidth(context) * leftMarginPer);
            }
            if (rightMarginPer != 0) {
                layoutParams.rightMargin = (int) (getScreenWidth(context) * rightMarginPer);
            }
        } else if (viewGroup instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (heightPer != 0) {
                // In the LinearLayout and FrameLayout branches the height is always a fraction of
                // screen height, so 222 here would mean 222 screen heights.
                layoutParams.height = (int) (getScreenHeight(context) * heightPer);
            }
            if (widthPec != 0) {
                layoutParams.width = (int) (getScreenWidth(context) * widthPec);
            }
            if (topMarginPer != 0) {
                layoutParams.topMargin = (int) (getScreenHeight(context) * topMarginPer);
            }

            if (bottomMarginPer != 0) {
                layoutParams.bottomMargin = (int) (getScreenHeight(context) * bottomMarginPer);
            }
            if (leftMarginPer != 0) {
                layoutParams.leftMargin = (int) (getScreenWidth(context) * leftMarginPer);
            }
            if (rightMarginPer != 0) {
                layoutParams.rightMargin = (int) (getScreenWidth(context) * rightMarginPer);
            }
        } else if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (heightPer != 0) {
                layoutParams.height = (int) (getScreenHeight(context) * heightPer);
            }
            if (widthPec != 0) {
                layoutParams.width = (int) (getScreenWidth(context) * widthPec);
            }
            if (topMarginPer != 0) {
                layoutParams.topMargin = (int) (getScreenHeight(context) * topMarginPer);
            }
            if (bottomMarginPer != 0) {
                layoutParams.bottomMargin = (int) (getScreenHeight(context) * bottomMarginPer);
            }
            if (leftMarginPer != 0) {
                layoutParams.leftMargin = (int) (getScreenWidth(context) * leftMarginPer);
            }
            if (rightMarginPer != 0) {
                layoutParams.rightMargin = (int) (getScreenWidth(context) * rightMarginPer);
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px 的单位
     */
    public static float dp2Px(Context context, int dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个px）
        float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 offset makes a later int cast round to the nearest pixel. Example: density 2.625
        // and 10 dp give 26.75, which casts to 26.
        return (dpValue * scale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     */
    public static float getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Reads the default display's metrics into a new DisplayMetrics; the pixel width comes
        // back widened to float.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取屏幕宽度 dp值
     */
    public static int getScreenDp(Context context) {
        // Width in pixels divided by density, truncated. Example: 1080 px at density 3 gives 360.
        return (int) (getScreenWidth(context) / getDensity(context));
    }

    /**
     * 获取屏幕高度
     */
    public static float getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    public static void startChat(Context context, String userId, String accId, String name) {
        // The third argument is the message text, so the message body sent to accId is the userId
        // string.
        IMMessage stickerMessage = MessageBuilder.createTextMessage(
                accId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                SessionTypeEnum.P2P, // 聊天类型，单聊或群聊
                userId // 文本消息内容
        );
        // The returned future is not observed, so the chat screen opens without waiting for the
        // send to finish.
        NIMClient.getService(MsgService.class).sendMessage(stickerMessage, false);
        MyMessageActivity.launch(context, accId, name);
    }

    public static void startChat(Context context, String userId, String accId, String name, String gender, String videoAuth) {
        IMMessage stickerMessage = MessageBuilder.createTextMessage(
                accId, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                SessionTypeEnum.P2P, // 聊天类型，单聊或群聊
                userId // 文本消息内容
        );
        NIMClient.getService(MsgService.class).sendMessage(stickerMessage, false);
        // Same send as the four-argument overload, but gender and video-auth also go to the
        // message screen.
        MyMessageActivity.launch(context, accId, name, gender, videoAuth);
    }


    /**
     * One-method callback used by the OK buttons of showCertifyCarConfirmDialog and both
     * showShareGetGlamourDialog overloads.
     */
    public interface ClickCallBack {
        void okBtnOnclickLisener();
    }


    public static void showFilterCity(Context context, final FilterCityInterface callBack) {

        final List<ResponseFilterCityBean.ChildrenEntityXX> options1Items = loadCityData();
        // Stops with a toast when no stored city data exists, so the picker is never built on an
        // empty first wheel.
        if (ValidatesUtil.isEmpty(options1Items)) {
            MainThreadPostUtils.toast("数据异常，请稍后再试");
            return;
        }
        // filterCity reads the same stored data again, so entry i of this list holds the city
        // names of province i in options1Items.
        final List<ArrayList<String>> options2Items = filterCity();

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).name
                        + options2Items.get(options1).get(option2);
                MMLog.i(tx);
                callBack.onFilterCityCallBack(options1Items.get(options1).name, options2Items.get(options1).get(option2));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(context.getResources().getColor(R.color.base_yellow))//标题背景颜色
                .setBgColor(context.getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLinkage(true)//设置是否联动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(false)//点击外部是否dismiss
                .isDialog(true)//是否显示为对话框样式
                .build();

        // Two-level picker: provinces on the first wheel, their city names on the second.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    public static List<ArrayList<String>> filterCity() {
        List<ResponseFilterCityBean.ChildrenEntityXX> options1Items = loadCityData();
        List<ArrayList<String>> options2Items = new ArrayList<>();
        /**
         * 解析数据
         */
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            // Inner list i lists the children of province i by name, in their stored order.
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < options1Items.get(i).children.size(); c++) {//遍历该省份的所有城市
                String CityName = options1Items.get(i).children.get(c).name;
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据,添加空字符串
                if (options1Items.get(i).children.get(c).children == null
                        || options1Items.get(i).children.get(c).children.size() == 0) {
                    // A city with no area data gets one empty string, so its area list is never
                    // empty.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < options1Items.get(i).children.get(c).children.size(); d++) {//该城市对应地区所有数据
                        String AreaName = options1Items.get(i).children.get(c).children.get(d).name;
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // Only the city-name list for each province is added to the result; the area lists are
            // not returned.
            options2Items.add(CityList);
        }
        return options2Items;
    }

    public static List<ResponseFilterCityBean.ChildrenEntityXX> loadCityData() {
        List<ResponseFilterCityBean.ChildrenEntityXX> options1Items = new ArrayList<>();
        // The stored list is read from preferences under "city_data".
        List<ResponseFilterCityBean> responseFilterCityBeans = HobbySharedPreferences.getCityDataList("city_data");
        if (!CollectionUtils.isEmpty(responseFilterCityBeans)) {
            // The provinces are the children of the first stored entry; a missing or empty stored
            // list leaves the empty list created above.
            options1Items = responseFilterCityBeans.get(0).children;
        }
        MMLog.e("loadCityData----" + options1Items.size());
        return options1Items;
    }


    /**
     * menuId对应分享的渠道
     *
     * @param menuId
     */
    public static void shareContent(Context ctx, int menuId, ShareContent shareContent, String type) {
        // Each menu id logs an analytics event named by prefixing type to the channel label, then
        // shares through the string overload. Any other id does nothing; the "weibo" key is not
        // reachable from these ids.
        switch (menuId) {

            case R.id.menu_share_qq:
                TDManagerXy.onEvent(type + "qq分享", "qq分享");
                shareContent(ctx, "qq", shareContent);
                break;
            case R.id.menu_share_qq_zone:
                TDManagerXy.onEvent(type + "qq空间分享", "qq空间分享");
                shareContent(ctx, "qq_zone", shareContent);
                break;
            case R.id.menu_share_weixin:
                TDManagerXy.onEvent(type + "微信分享", "微信分享");
                shareContent(ctx, "weixin", shareContent);
                break;
            case R.id.menu_share_weixin_circle:
                TDManagerXy.onEvent(type + "微信朋友圈分享", "微信朋友圈分享");
                shareContent(ctx, "weixin_circle", shareContent);
                break;
        }
    }

    /**
     * 分享内容封装
     *
     * @param context
     * @param shareBy
     */
    public static void shareContent(Context context, String shareBy, ShareContent shareContent) {

        // Each channel key builds a new share manager for this call. "weixin" passes 0 and
        // "weixin_circle" passes 1 to the same manager class; the other channels pass 3. An
        // unknown key shares nothing.
        if ("weibo".equals(shareBy)) {
            // 分享类型

            WeiboShareManager weiboShareManager = new WeiboShareManager(context);
            weiboShareManager.share(shareContent, 3);
        } else if ("weixin".equals(shareBy)) {
            // 微信分享
            WechatShareManager shareInstance = new WechatShareManager(context);
            shareInstance.share(shareContent, 0);
        } else if ("weixin_circle".equals(shareBy)) {
            // 微信朋友圈分享
            WechatShareManager shareInstance = new WechatShareManager(context);
            shareInstance.share(shareContent, 1);
        } else if ("qq".equals(shareBy)) {
            // QQ分享

            QQShareManager qqShareManager = new QQShareManager(context);
            qqShareManager.share(shareContent, 3);

        } else if ("qq_zone".equals(shareBy)) {
            // QQ空间分享
            QQZoneShareManager qqShareManager = new QQZoneShareManager(context);
            qqShareManager.share(shareContent, 3);
        }
    }


    /**
     * 重载获取本地图片路径方法
     *
     * @param imageUrl 图片网络路径或资源绝对路径
     * @return
     */
    public static String getLocalImagePath(String imageUrl) {
        // 获取默认的保存路径
        String saveFileName = FileUtil.CACHE_IMAGE_DIR
                + "/tmp_pic_" + System.currentTimeMillis() + "jpg_";

        return getLocalImagePath(imageUrl, Bitmap.CompressFormat.JPEG,
                saveFileName);
    }

    /**
     * 获取图片的本地路径
     *
     * @param imageUrl     图片的网络或链接资源
     * @param saveFileName 本地保存路径
     * @return 本地路径
     */
    public static String getLocalImagePath(String imageUrl,
                                           Bitmap.CompressFormat formatType, String saveFileName) {
        // 将图片保存到本地
        Bitmap bitmap = null;

        // Both http and https URLs start with "http" and are downloaded; anything else is treated
        // as a local file path. The download is network I/O, so calling this on the main thread
        // throws NetworkOnMainThreadException, which this IOException catch does not handle.
        if (imageUrl.startsWith("http")) {
            try {

                URL url = new URL(imageUrl); // 创建url
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection(); // 建立连接
                connection.setDoInput(true);
                connection.connect(); // 链接
                InputStream input = connection.getInputStream(); // 开始获取
                bitmap = BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                // A connection or read failure returns null.
                return null;
            }
        } else {
            bitmap = BitmapFactory.decodeFile(imageUrl);
        }

        File imageFile = new File(saveFileName);
        // A bitmap that fails to decode, remote or local, returns "", not null. So callers see
        // three results: null, "" or a file path.
        if (bitmap == null) {
            return "";
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(imageFile));
            // Quality 80 applies to lossy formats such as JPEG; PNG ignores the quality value.
            bitmap.compress(formatType, 80, bos);

            bos.flush();
            bos.close();
        } catch (IOException e) {
            // A write failure is only logged, and the path below is still returned.
            e.printStackTrace();
        }

        return imageFile.getAbsolutePath();
    }

    /**
     * 按条件关闭软键盘
     *
     * @param activity      当前activity
     * @param evX           触摸点的x坐标
     * @param evY           触摸点的y坐标
     * @param exceptedViews 不被关闭的软键盘的区域group
     */
    public static void closeSoftInput(Activity activity, int evX, int evY,
                                      View... exceptedViews) {
        boolean isClose = true;
        // A null or empty list of views means the keyboard is always closed.
        if (null != exceptedViews && exceptedViews.length > 0) {
            for (View view : exceptedViews) {
                Rect rect = new Rect();
                // The touch point must be in the same coordinate space as getGlobalVisibleRect; a
                // touch inside any listed view's visible rect keeps the keyboard open.
                view.getGlobalVisibleRect(rect);
                if (rect.contains(evX, evY)) {
                    isClose = false;
                    break;
                }
            }
        }
        if (isClose) {
            Utils.closeSoftInput(activity);
        }
    }

    /**
     * 关闭输入法
     */
    public static void closeSoftInput(Activity activity) {
        // Without a focused view there is no window token to use, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }


    public static void setVipLevel(int level, ImageView vipIv) {
        // Levels 0 to 8 each pick their own badge drawable; any other level leaves the current
        // image unchanged.
        switch (level) {
            case 0:
                vipIv.setImageResource(R.drawable.v_0);
                break;
            case 1:
                vipIv.setImageResource(R.drawable.v_1);
                break;
            case 2:
                vipIv.setImageResource(R.drawable.v_2);
                break;
            case 3:
                vipIv.setImageResource(R.drawable.v_3);
                break;
            case 4:
                vipIv.setImageResource(R.drawable.v_4);
                break;
            case 5:
                vipIv.setImageResource(R.drawable.v_5);
                break;
            case 6:
                vipIv.setImageResource(R.drawable.v_6);
                break;
            case 7:
                vipIv.setImageResource(R.drawable.v_7);
                break;
            case 8:
                vipIv.setImageResource(R.drawable.v_8);
                break;
        }
    }

    public static void showShareGetGlamourDialog(final Activity context, String content, final ClickCallBack clickCallBack, int start, int end) {
        final OneTypeDialog.Builder builder = new OneTypeDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_one_type_dialog, null);
        builder.setContentView(layout);
        // The message is styled between start and end, so both must lie within the content; the
        // button uses the "get" icon.
        builder.setMessage(setNoticeAdviseSpannableText(context, content, start, end))
                .setResource(R.drawable.get_dailog_button_icon)
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCallBack.okBtnOnclickLisener();
                    }
                }).create().show();
    }

    public static void showShareGetGlamourDialog(final Activity context, String content, final ClickCallBack clickCallBack) {
        final OneTypeDialog.Builder builder = new OneTypeDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_one_type_dialog, null);
        builder.setContentView(layout);
        // Plain message with the auth button icon; OK hands off to the callback.
        builder.setMessage(content)
                .setResource(R.drawable.go_to_auth_button_icon)
                .setOkButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCallBack.okBtnOnclickLisener();
                    }
                }).create().show();
    }

    public static SpannableString setNoticeAdviseSpannableText(Context context, String content, int start, int end) {
        SpannableString sInfo = new SpannableString(content);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getDimension returns pixels; the value is truncated to int and applied as an absolute
        // pixel size over the same range as the color.
        sInfo.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.text_size_24)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }


    public static void showCommontListDialog(Context context, final List<String> optionsItems,
                                             final DialogClickCallBack dialogClickCallBack) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = optionsItems.get(options1);
                dialogClickCallBack.dialogclickLisener(s);
            }
        })
                .setSubCalSize(20)//确定和取消文字大小
                .setOutSideCancelable(true)//点击外部是否dismiss
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * Receives the option text the user chose in showCommontListDialog.
     */
    public interface DialogClickCallBack {
        void dialogclickLisener(String content);
    }
}

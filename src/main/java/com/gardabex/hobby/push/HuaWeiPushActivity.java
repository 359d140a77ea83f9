/*
 * Handles a push message delivered to this Umeng notification-click activity and turns it into a
 * local notification. onMessage parses the raw JSON, reads the optional "extra" object for a type
 * code and a Gson-mapped PushExtBean, then picks a branch by that code. Each branch posts a
 * notification through one of the setNotiType overloads. Most overloads get a fixed target
 * activity class, but type "7" gets an intent built by jump from the bean's convertType. Every
 * notification uses channel "1" and id 1, so a new push replaces the one still shown, and any
 * parse failure is caught so the message is dropped silently.
 */
package com.gardabex.hobby.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.minevan.base.account.AccountManager;
import com.umeng.message.UmengNotifyClickActivity;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.discovery.activity.TrendDetailActivity;
import com.gardabex.hobby.event.activity.ManyPersonSignUpDetailActivity;
import com.gardabex.hobby.event.activity.SinglePersonWomanTravelDetailActivity;
import com.gardabex.hobby.home.activity.ForbideActivity;
import com.gardabex.hobby.home.activity.InfomationWebViewActivity;
import com.gardabex.hobby.home.activity.NewHomeActivity;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.information.activity.DynamicMsgActivity;
import com.gardabex.hobby.information.activity.EventMsgActivity;
import com.gardabex.hobby.information.activity.SystemMsgActivity;
import com.gardabex.hobby.information.bean.PushExtBean;
import com.gardabex.hobby.thirdManage.utils.StringUtils;
import com.gardabex.hobby.utils.MMLog;

import java.util.Random;

import org.json.JSONObject;

public class HuaWeiPushActivity extends UmengNotifyClickActivity {
    private static String TAG = HuaWeiPushActivity.class.getName();
    /**
     * Intent extra key under which the whole raw push message arrives as one JSON string; the same
     * name is also read as a field inside that JSON.
     */
    private static final String MESSAGE_BODY = "body";
    //人员id
    public static final String USER_ID = "user_id";
    //标题
    public static final String TITLE = "title";

    //活动id
    public static final String ID = "id";
    //网址
    public static final String WEB_URL = "web_url";
    //会话id
    public static final String IM_ACCID = "im_accid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huawei_push);
    }

    @Override
    public void onMessage(Intent intent) {
        // All parsing below sits in one try block, so a missing key or bad JSON at any step
        // abandons the whole message and posts no notification.
        super.onMessage(intent);
        try {
            String message = intent.getStringExtra(MESSAGE_BODY);
            MMLog.i("umeng == " + message);

            // The top-level "body" value is itself a JSON string; newobj2 parses it and supplies
            // "custom" (notification text) and "ticker" (notification title) to every branch.
            JSONObject newObj = new JSONObject(message);
            String body = newObj.getString("body");
            PushExtBean pushExtBean = null;
            JSONObject newobj2 = new JSONObject(body);

            Log.d("zhu", "友盟推送消息内容body=：" + body);
            Log.d("zhu", "友盟推送消息内容message=：" + message);

            // Parses the same message a second time to read "extra"; its content equals newObj.
            JSONObject json = new JSONObject(message);
            String msgType = "";
            // isNull is also true when "extra" is absent, so msgType stays "" and no branch below
            // matches, which means no notification.
            if (!json.isNull("extra")) {
                JSONObject extra = new JSONObject(json.getString("extra"));
                // getString throws if "type" or "ext" is missing, which drops the message. "ext"
                // holds a nested JSON string that Gson maps onto PushExtBean.
                msgType = extra.getString("type");
                String ext = extra.getString("ext");
                pushExtBean = new Gson().fromJson(ext, PushExtBean.class);
            }
            //3号类型下 判断有没有认证需求
            if (pushExtBean != null && pushExtBean.type == 3) {
                // The bean's own type field is checked here, apart from msgType; a pass of true
                // only ever sets the video-auth flag to true and never clears it.
                if (pushExtBean.pass)
                    HobbySharedPreferences.setVideoAuth(true);
            }


            MMLog.i("umeng == type " + msgType);
            Log.d("zhu", "友盟推送消息内容msgType=：" + msgType);

            // Types are compared as strings with the literal first, so the empty default is
            // handled without a null check. For example, extra {"type":"3",...} routes to
            // EventMsgActivity and broadcasts "event.msg".
            if ("1".equals(msgType)) {

                //系统消息
                String custom = newobj2.getString("custom");
                String ticker = newobj2.getString("ticker");
                setNotiType(ticker, custom, SystemMsgActivity.class);
                StringUtils.getJsonValue(newobj2, "custom");
                //消息数量刷新
                Intent intent1 = new Intent();
                // An implicit broadcast with no extras; per the comment above it, receivers use it
                // to refresh message counts.
                intent1.setAction("system.msg");
                this.sendBroadcast(intent1);
            } else if ("2".equals(msgType)) {

                //系统消息
                String custom = newobj2.getString("custom");
                String ticker = newobj2.getString("ticker");
                setNotiType(ticker, custom, SystemMsgActivity.class);

                StringUtils.getJsonValue(newobj2, "custom");
                //消息数量刷新
                Intent intent1 = new Intent();
                intent1.setAction("system.msg");
                this.sendBroadcast(intent1);
            } else if ("3".equals(msgType)) {
                //活动消息
                String custom = newobj2.getString("custom");
                String ticker = newobj2.getString("ticker");

                setNotiType(ticker, custom, EventMsgActivity.class);
                StringUtils.getJsonValue(newobj2, "custom");
                //消息数量刷新
                Intent intent1 = new Intent();
                intent1.setAction("event.msg");
                this.sendBroadcast(intent1);


            } else if ("4".equals(msgType)) {
                //账号封禁
                String custom = newobj2.getString("custom");
                String ticker = newobj2.getString("ticker");
                setNotiType(ticker, custom, ForbideActivity.class);
                // Besides posting a notification that opens ForbideActivity, this branch also
                // starts that screen at once.
                ForbideActivity.launch(this);
                StringUtils.getJsonValue(newobj2, "custom");

            } else if ("100".equals(msgType)) {
                //首页刷新
                String custom = newobj2.getString("custom");
                String ticker = newobj2.getString("ticker");
                setNotiType(ticker, custom, NewHomeActivity.class);

            } else if ("5".equals(msgType)) {
                //动态消息
                String custom = newobj2.getString("custom");
                String ticker = newobj2.getString("ticker");
                setNotiType(ticker, custom, DynamicMsgActivity.class);

            } else if ("6".equals(msgType)) {
                //动态消息
                String custom = newobj2.getString("custom");
                String ticker = newobj2.getString("ticker");
                setNotiType(ticker, custom, DynamicMsgActivity.class);

            } else if ("7".equals(msgType)) {
                String custom = newobj2.getString("custom");
                String ticker = newobj2.getString("ticker");
                // pushExtBean can still be null here if Gson returned null for an empty "ext"; the
                // push is then skipped.
                if (pushExtBean != null) {
                    setNotiType(ticker, custom, jump(pushExtBean, this));
                }
            }

        } catch (Exception e) {
            // Also catches exceptions thrown inside jump, such as a non-numeric id when
            // convertType is 2.
            e.printStackTrace();
        }
    }

    /**
     * Builds the tap target for type "7" pushes from the bean's convertType: 1 opens an event
     * detail, 2 opens a web article, 3 opens a trend detail, and any other value opens the home
     * screen.
     */
    private Intent jump(PushExtBean pushExtBean, Context context) {
        //按跳转类型构造目标页面
        Intent intent = null;
        if (pushExtBean.convertType == 1) {
            // The title extra comes from the local database row for categoryId, not from the push
            // payload.
            Hobby hobby = DaoUtils.getHoobyById(pushExtBean.categoryId);
            // The attendee count chooses the screen. With attenders 3 it opens
            // ManyPersonSignUpDetailActivity, and with 1 or 0 it opens
            // SinglePersonWomanTravelDetailActivity.
            if (pushExtBean.attenders > 1)
                intent = new Intent(context, ManyPersonSignUpDetailActivity.class);
            else
                intent = new Intent(context, SinglePersonWomanTravelDetailActivity.class);
            // The same userId is sent under both USER_ID and IM_ACCID, and id is turned into a
            // String through concatenation.
            intent.putExtra(USER_ID, pushExtBean.userId);
            intent.putExtra(ID, "" + pushExtBean.id);
            intent.putExtra(TITLE, hobby.getName());
            intent.putExtra(IM_ACCID, pushExtBean.userId);
        } else if (pushExtBean.convertType == 2) {
            intent = new Intent(context, InfomationWebViewActivity.class);
            InformationItemBean informationItemBean = new InformationItemBean();
            // id must parse as an int here. A NumberFormatException travels up to the catch in
            // onMessage, so no notification is posted.
            informationItemBean.setId(Integer.parseInt(pushExtBean.id));
            informationItemBean.setTitle(pushExtBean.title);
            informationItemBean.setIcon(pushExtBean.icon);
            informationItemBean.setUrl(pushExtBean.url);
            intent.putExtra(WEB_URL, informationItemBean);
            intent.putExtra("position", 0);
        } else if (pushExtBean.convertType == 3) {
            intent = new Intent(context, TrendDetailActivity.class);
            intent.putExtra("moodId", pushExtBean.id);
            // Passes the signed-in account's id, not the push sender's, as userId.
            intent.putExtra("userId", AccountManager.getInstance().getAccount().id);
        } else {
            intent = new Intent(context, NewHomeActivity.class);
        }
        return intent;
    }


    /**
     * Posts a notification that opens class1 with no extras, so every push of a given type lands
     * on the same list screen.
     */
    private void setNotiType(String ticker, String custom, Class<?> class1) {
        // FLAG_ACTIVITY_NEW_TASK is set because the activity is started from a notification,
        // outside any existing task.
        Intent intent = new Intent(this, class1);
        //创建Intent封装PendingIntent
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and flags 0, an existing PendingIntent that matches this intent is
        // reused unchanged. That is harmless here because these intents carry no extras.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                0);
        // Notification channels exist only from API 26, so only that branch creates one and sets
        // its id on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //进行8.0适配
            String channelId = "1";
            new Random(System.nanoTime()).nextInt();
            String AppChannelName = "channel_name";
            NotificationChannel channel = new NotificationChannel(channelId, AppChannelName, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not change its importance, so
            // repeating this call on every push does no harm.
            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setContentText(custom);
            builder.setContentTitle(ticker);
            builder.setSmallIcon(R.drawable.system_hobby);
            builder.setChannelId(channelId);
            builder.setContentIntent(pIntent);
            Notification notification = builder.build();
            // Auto-cancel removes the notification when tapped. Because defaults is assigned
            // rather than OR-ed, sound is the only default enabled.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;
            // The fixed id 1 means each push overwrites the notification shown before it instead
            // of stacking.
            notificationManager.notify(1, notification);
        } else {
            //进行8.0以下的适配
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setContentTitle(ticker);
            builder.setContentText(custom);
            builder.setSmallIcon(R.drawable.system_hobby);
            builder.setContentIntent(pIntent);
            // getNotification is the older builder call, used on the pre-API-26 path.
            Notification notification = builder.getNotification();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;
            notificationManager.notify(1, notification);
        }
    }

    /**
     * Same as the class-based overload, but takes a ready intent from jump, whose extras vary from
     * push to push.
     */
    private void setNotiType(String ticker, String custom, Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, because extras are
        // not part of intent matching. Without it, a second push to the same detail activity would
        // open with the first push's ids.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel and notification steps below match the class-based overload, including the
        // shared channel "1" and id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //进行8.0适配
            String channelId = "1";
            new Random(System.nanoTime()).nextInt();
            String AppChannelName = "channel_name";
            NotificationChannel channel = new NotificationChannel(channelId, AppChannelName, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setContentText(custom);
            builder.setContentTitle(ticker);
            builder.setSmallIcon(R.drawable.system_hobby);
            builder.setChannelId(channelId);
            builder.setContentIntent(pIntent);
            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;
            notificationManager.notify(1, notification);
        } else {
            //进行8.0以下的适配
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setContentTitle(ticker);
            builder.setContentText(custom);
            builder.setSmallIcon(R.drawable.system_hobby);
            builder.setContentIntent(pIntent);
            Notification notification = builder.getNotification();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;
            notificationManager.notify(1, notification);
        }
    }


}

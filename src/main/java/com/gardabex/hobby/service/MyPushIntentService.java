/*
 * Handles push messages passed to this Umeng message service and turns each into a local system
 * notification. It parses the message JSON and takes type and ext from "extra". It records video
 * authorisation for ext type 3 with pass, then picks a target screen by type. The ticker becomes
 * the notification title, and custom, or text when custom is empty, becomes its body. Types 1 to 3
 * also broadcast, type 4 also opens ForbideActivity at once, and type 7 builds its target with
 * jump. Every notification uses channel "1" and id 1.
 */
package com.gardabex.hobby.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.minevan.base.account.AccountManager;
import com.umeng.message.UmengMessageService;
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

/**
 * 在线消息
 */
public class MyPushIntentService extends UmengMessageService {

    private static final String TAG = MyPushIntentService.class.getName();
    /**
     * Intent extra key holding the raw push message JSON.
     */
    private static final String MESSAGE_BODY = "body";
    /**
     * Extra keys for the event detail intents that jump builds; USER_ID and IM_ACCID carry the
     * same value.
     */
    public static final String USER_ID = "user_id";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String IM_ACCID = "im_accid";
    public static final String WEB_URL = "web_url";

    @Override
    public void onMessage(Context context, final Intent intent) {
        try {
            // If this extra is missing, the parse below fails and the catch drops the message with
            // no notification.
            String message = intent.getStringExtra(MESSAGE_BODY);
            MMLog.i("umeng == "+message);
            JSONObject bodyJson = new JSONObject(message);
            // optString gives a nested object's JSON text, so "body" may be an object or a JSON
            // string; a missing key yields "" and the next parse throws.
            String body = bodyJson.optString("body");
            JSONObject json = new JSONObject(body);
            Log.d("pushdebug","友盟推送消息内容body=："+body);
            Log.d("pushdebug","友盟推送消息内容message=："+message);
            String msgType = "";
            // Second parse of the same text; it reads the same fields as bodyJson.
            JSONObject bodyJson1 = new JSONObject(message);
            PushExtBean bean = null;

            // With "extra" absent or null, msgType stays "" and no branch posts anything.
            if (! bodyJson1.isNull("extra")) {
                JSONObject jsonObject = new JSONObject(bodyJson1.optString("extra"));
                msgType = jsonObject.optString("type");
                String ext = jsonObject.optString("ext");
                bean = new Gson().fromJson(ext, PushExtBean.class);
            }
            // Ext type 3 with pass sets the stored video-auth flag; pass false leaves it
            // unchanged.
            if (bean != null && bean.type == 3) {
              if(bean.pass){
                  HobbySharedPreferences.setVideoAuth(true);
              }
            }
            MMLog.i("umeng == type "+ msgType);




            Log.d("pushdebug","友盟推送消息内容msgType=："+msgType);

            //点开通知后，与应用交互
            //1系统类型
            //2任务类型
            //3活动类型
            //4,禁封帐号
            //100  聊天
            //5 点赞类型
            //6发布的动态评论
            //7动态审核结果推送
            if ("1".equals(msgType)) {
                //系统
                String text = json.optString("text");
                String s = json.optString("custom");
                String ticker = json.optString("ticker");


                if (!TextUtils.isEmpty(s)) {
                    // Tapping opens SystemMsgActivity, which tasks (type 2) also use.
                    setNotiType(ticker, s, SystemMsgActivity.class);
                } else {
                    setNotiType(ticker, text, SystemMsgActivity.class);
                }

                // Sent right after the notification is posted and carries only the action, no
                // message data.
                Intent sendIntent = new Intent();
                sendIntent.setAction("system.msg");
                sendBroadcast(sendIntent);

            } else if ("2".equals(msgType)) {
                //任务
                String text = json.optString("text");
                String s = json.optString("custom");
                String ticker = json.optString("ticker");


                if (!TextUtils.isEmpty(s)) {
                    setNotiType(ticker, s, SystemMsgActivity.class);
                } else {
                    setNotiType(ticker, text, SystemMsgActivity.class);
                }
                String s1 = StringUtils.getJsonValue(json, "custom");

                Intent sendIntent = new Intent();
                sendIntent.setAction("system.msg");
                sendBroadcast(sendIntent);
            } else if ("3".equals(msgType)) {
                //活动
                String text = json.optString("text");
                String s = json.optString("custom");
                String ticker = json.optString("ticker");


                if (!TextUtils.isEmpty(s)) {
                    setNotiType(ticker, s, EventMsgActivity.class);
                } else {
                    setNotiType(ticker, text, EventMsgActivity.class);
                }
                String s1 = StringUtils.getJsonValue(json, "custom");

                Intent sendIntent = new Intent();
                // Activity messages broadcast "event.msg" instead of "system.msg".
                sendIntent.setAction("event.msg");
                sendBroadcast(sendIntent);
            } else if ("4".equals(msgType)) {
                String text = json.optString("text");
                String s = json.optString("custom");
                String ticker = json.optString("ticker");


                // Type 4 posts a notification even when custom is empty, because text is never
                // used as a fallback here.
                setNotiType(ticker, s, ForbideActivity.class);
                // The ban screen is also shown immediately; FLAG_ACTIVITY_NEW_TASK is required to
                // start an activity from a service context.
                startActivity(new Intent(this, ForbideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                String s1 = StringUtils.getJsonValue(json, "custom");

            } else if("100".equals(msgType)){
                //聊天
                String text = json.optString("text");
                String s = json.optString("custom");
                String ticker = json.optString("ticker");


                if (!TextUtils.isEmpty(s)) {
                    // Chat notifications open NewHomeActivity.
                    setNotiType(ticker, s, NewHomeActivity.class);
                } else {
                    setNotiType(ticker, text, NewHomeActivity.class);
                }
            } else if("5".equals(msgType)){
                String text = json.optString("text");
                String s = json.optString("custom");
                String ticker = json.optString("ticker");


                // Types 5 and 6 both open DynamicMsgActivity.
                if (!TextUtils.isEmpty(s)) {
                    setNotiType(ticker, s, DynamicMsgActivity.class);
                } else {
                    setNotiType(ticker, text, DynamicMsgActivity.class);
                }

            } else if("6".equals(msgType)){
                String text = json.optString("text");
                String s = json.optString("custom");
                String ticker = json.optString("ticker");


                if (!TextUtils.isEmpty(s)) {
                    setNotiType(ticker, s, DynamicMsgActivity.class);
                } else {
                    setNotiType(ticker, text, DynamicMsgActivity.class);
                }

            } else if("7".equals(msgType)){
                String text = json.optString("text");
                String s = json.optString("custom");
                String ticker = json.optString("ticker");


                // Without a decoded ext, a type 7 message posts nothing.
                if (bean !=null) {
                    if (!TextUtils.isEmpty(s)) {
                        // jump picks the screen from bean.convertType; the Intent overload keeps
                        // the extras that jump added.
                        setNotiType(ticker, s, jump(bean, MyPushIntentService.this));
                    } else {
                        setNotiType(ticker, text, jump(bean, MyPushIntentService.this));
                    }
                }

            }
        } catch (Exception e) {
            // Any failure above is printed, and no notification is posted for that message.
            e.printStackTrace();
        }
    }

    /**
     * Maps an ext payload to the screen that a tapped notification opens. convertType 1 gives an
     * event detail, chosen by attenders: 2 or more opens the many-person screen, 0 or 1 the
     * single-person screen. Type 2 gives an information web page, type 3 a trend detail, and
     * anything else the home screen.
     */
    private Intent jump(PushExtBean bean ,Context context) {
        Intent intent;
        if(bean.convertType==1){//活动

            // Requires a stored Hobby for categoryId, because its name is read without a null
            // check.
            Hobby hoobyById = DaoUtils.getHoobyById(bean.categoryId);
            if(bean.attenders>1){
                intent = new Intent(context, ManyPersonSignUpDetailActivity.class);
            }else {
                intent= new Intent(context, SinglePersonWomanTravelDetailActivity.class);
            }
            intent.putExtra(USER_ID, bean.userId);
            // The event id is passed in string form.
            intent.putExtra(ID, bean.id + "");
            intent.putExtra(TITLE,  hoobyById.getName());
            intent.putExtra(IM_ACCID, bean.userId);


        }else if(bean.convertType==2){//资讯

            intent = new Intent(context, InfomationWebViewActivity.class);
            InformationItemBean itemBean = new InformationItemBean();
            // parseInt requires a numeric id; otherwise NumberFormatException leaves jump and the
            // caller's catch drops the message.
            itemBean.setId(Integer.parseInt(bean.id));
            itemBean.setTitle(bean.title);
            itemBean.setIcon(bean.icon);
            itemBean.setUrl(bean.url);
            intent.putExtra("web_url", itemBean);
            intent.putExtra("position", 0);

      }else if(bean.convertType==3){//动态
          intent = new Intent(context, TrendDetailActivity.class);
          //动态id
          intent.putExtra("moodId",bean.id);
          //用户id
          intent.putExtra("userId", AccountManager.getInstance().getAccount().id);


      }else {
            intent = new Intent(context, NewHomeActivity.class);

        }
        return intent;
    }




    /**
     * Posts a notification that opens className in a new task when tapped, showing title and body
     * as given.
     */
    private void setNotiType(String title,String body, Class className) {
        Intent intent = new Intent(this, className);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with flags 0 reuses a matching existing PendingIntent as it is; these
        // intents carry no extras, so reuse changes nothing visible.
        PendingIntent intent1 = PendingIntent.getActivity(this, 0, intent, 0);
        //8.0以上需要通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both overloads share channel ID "1"; calling createNotificationChannel again with an
            // existing ID does not add a second channel.
            String CHANNEL_ONE_ID = "1";
            Random random = new Random(System.nanoTime());
            int notification_id = random.nextInt();
            String CHANNEL_ONE_NAME = "channel_name";
            NotificationChannel notificationChannel = null;
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setContentText(body);
            builder.setContentTitle(title);
            builder.setSmallIcon(R.drawable.system_hobby);
            builder.setChannelId(CHANNEL_ONE_ID);
            builder.setContentIntent(intent1);
            Notification notification = builder.build();
            // AUTO_CANCEL dismisses the notification on tap; assigning DEFAULT_SOUND replaces any
            // other defaults.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;
            // The fixed id 1 means each new push replaces the notification still showing, whatever
            // its type.
            manager.notify(1, notification);
        } else {
            // Below Android 8.0 no channel is needed, and getNotification builds the same
            // notification.
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setSmallIcon(R.drawable.system_hobby);
            builder.setContentIntent(intent1);
            Notification notification = builder.getNotification();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;
            manager.notify(1, notification);
        }
    }
    /**
     * Variant for type 7 that takes a ready intent from jump; setFlags overwrites its flags with
     * NEW_TASK.
     */
    private void setNotiType(String title,String body,Intent intent1) {
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, so a tap uses the
        // latest moodId or web item.
        PendingIntent intent = PendingIntent.getActivity(this, 0,intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "1";
            Random random = new Random(System.nanoTime());
            int notification_id = random.nextInt();
            String CHANNEL_ONE_NAME = "channel_name";
            NotificationChannel notificationChannel = null;
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setContentText(body);
            builder.setContentTitle(title);
            builder.setSmallIcon(R.drawable.system_hobby);
            builder.setChannelId(CHANNEL_ONE_ID);
            builder.setContentIntent(intent);
            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;
            // Uses the same fixed id 1, so this notification also replaces any notification
            // already showing.
            manager.notify(1, notification);
        } else {
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setSmallIcon(R.drawable.system_hobby);
            builder.setContentIntent(intent);
            Notification notification = builder.getNotification();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults = Notification.DEFAULT_SOUND;
            manager.notify(1, notification);
        }
    }
}

/*
 * Handles taps on push notifications that the Umeng push SDK routes to this activity. It parses
 * the message JSON and reads the type and ext fields from its "extra" object. It records video
 * authorisation when ext carries type 3 with pass set. It then opens NewHomeActivity with the
 * message type and finishes. Types 1 to 3 also send a "system.msg" or "event.msg" broadcast. Any
 * parse error is caught and printed, which leaves this activity on screen.
 */
package com.gardabex.hobby.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import org.json.JSONObject;

/**
 * 离线消息
 */
public class PopPushActivity extends UmengNotifyClickActivity {
    private static String TAG = PopPushActivity.class.getName();
    /**
     * Intent extra key under which the raw push message JSON arrives; onMessage reads it as a
     * string.
     */
    private static final String MESSAGE_BODY = "body";
    /**
     * Extra keys for the event detail screens that jump builds; USER_ID and IM_ACCID both carry
     * the ext's userId.
     */
    public static final String USER_ID = "user_id";
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String IM_ACCID = "im_accid";
    /**
     * Same value as the "web_url" literal that jump uses for the information item extra.
     */
    public static final String WEB_URL = "web_url";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays visible only when parsing fails or the type matches no branch, because only
        // setNotiType calls finish.
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(final Intent intent) {
        super.onMessage(intent);
        // Parsing and the startActivity/finish calls are posted to the UI thread; intent is final
        // so the Runnable can capture it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If this extra is missing, the JSON parse below fails and the catch skips the
                    // whole message.
                    String message = intent.getStringExtra(MESSAGE_BODY);
                    MMLog.i("PopPushActivity == "+message);
                    JSONObject bodyJson = new JSONObject(message);
                    String msgType = "";
                    // optString returns a nested object's JSON text, so the next parse works
                    // whether "body" holds an object or a JSON string; a missing key gives "" and
                    // that parse throws.
                    String body = bodyJson.optString("body");
                    JSONObject json = new JSONObject(body);
                    Log.d("pushdebug","友盟推送消息内容body=："+body);
                    Log.d("pushdebug","友盟推送消息内容message=："+message);
                    // Second parse of the same message text; it holds the same fields as bodyJson.
                    JSONObject bodyJson1 = new JSONObject(message);
                    PushExtBean bean = null;
                    // isNull is true when "extra" is absent or JSON null; msgType then stays ""
                    // and matches no branch, so nothing opens and the activity stays up.
                    if (! bodyJson1.isNull("extra")) {
                        JSONObject jsonObject = new JSONObject(bodyJson1.optString("extra"));
                        msgType = jsonObject.optString("type");
                        String ext = jsonObject.optString("ext");
                        // bean can be null here, so later uses check it first.
                        bean = new Gson().fromJson(ext, PushExtBean.class);
                    }
                    // Ext type 3 with pass turns the stored video-auth flag on; pass false leaves
                    // the stored value as it was rather than clearing it.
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

                        // custom wins over text when it is non-empty; this overload only puts
                        // msgType into the intent either way.
                        if (!TextUtils.isEmpty(s)) {
                            setNotiType(msgType, s, SystemMsgActivity.class);
                        } else {
                            setNotiType(msgType, text, SystemMsgActivity.class);
                        }
                        // finish() only schedules the close, so this broadcast is still sent after
                        // setNotiType returns; it carries just the action.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction("system.msg");
                        sendBroadcast(sendIntent);

                    } else if ("2".equals(msgType)) {
                        //任务
                        String text = json.optString("text");
                        String s = json.optString("custom");
                        String ticker = json.optString("ticker");

                        if (!TextUtils.isEmpty(s)) {
                            setNotiType(msgType, s, SystemMsgActivity.class);
                        } else {
                            setNotiType(msgType, text, SystemMsgActivity.class);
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
                            setNotiType(msgType, s, EventMsgActivity.class);
                        } else {
                            setNotiType(msgType, text, EventMsgActivity.class);
                        }
                        String s1 = StringUtils.getJsonValue(json, "custom");

                        Intent sendIntent = new Intent();
                        // Activity messages use the "event.msg" action instead of "system.msg".
                        sendIntent.setAction("event.msg");
                        sendBroadcast(sendIntent);
                    } else if ("4".equals(msgType)) {
                        String text = json.optString("text");
                        String s = json.optString("custom");
                        String ticker = json.optString("ticker");

                        // custom is passed even when empty; like every type, this still lands on
                        // NewHomeActivity with pushMsgType "4", and no broadcast follows.
                        setNotiType(msgType, s, ForbideActivity.class);
                        String s1 = StringUtils.getJsonValue(json, "custom");

                    } else if("100".equals(msgType)){
                        //聊天
                        String text = json.optString("text");
                        String s = json.optString("custom");
                        String ticker = json.optString("ticker");


                        if (!TextUtils.isEmpty(s)) {
                            setNotiType(msgType, s, NewHomeActivity.class);
                        } else {
                            setNotiType(msgType, text, NewHomeActivity.class);
                        }

                    } else if("5".equals(msgType)){
                        String text = json.optString("text");
                        String s = json.optString("custom");
                        String ticker = json.optString("ticker");


                        // Types 5 and 6 are handled the same way.
                        if (!TextUtils.isEmpty(s)) {
                            setNotiType(msgType, s, DynamicMsgActivity.class);
                        } else {
                            setNotiType(msgType, text, DynamicMsgActivity.class);
                        }

                    } else if("6".equals(msgType)){
                        String text = json.optString("text");
                        String s = json.optString("custom");
                        String ticker = json.optString("ticker");


                        if (!TextUtils.isEmpty(s)) {
                            setNotiType(msgType, s, DynamicMsgActivity.class);
                        } else {
                            setNotiType(msgType, text, DynamicMsgActivity.class);
                        }

                    } else if("7".equals(msgType)){
                        String text = json.optString("text");
                        String s = json.optString("custom");
                        String ticker = json.optString("ticker");

                        // Type 7 needs the decoded ext; without it nothing opens and the activity
                        // is not finished.
                        if (bean !=null) {
                            if (!TextUtils.isEmpty(s)) {
                                // This overload also attaches the bean, so the home screen
                                // receives the ext details along with the type.
                                setNotiType(msgType, s, bean);
                            } else {
                                setNotiType(msgType, text, bean);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any JSON or runtime failure above lands here, and no navigation happens.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds the target intent for an ext payload by convertType. Type 1 opens an event detail:
     * many-person when attenders is above 1 (for example 2), otherwise single-person. Type 2 opens
     * a web page for an information item, 3 opens a trend detail for the current account, and
     * anything else opens the home screen.
     */
    private Intent jump(PushExtBean bean ,Context context) {
        Intent intent;
        if(bean.convertType == 1){//活动
            Hobby hoobyById = DaoUtils.getHoobyById(bean.categoryId);
            if(bean.attenders>1){
                intent = new Intent(context, ManyPersonSignUpDetailActivity.class);
            }else {
                intent= new Intent(context, SinglePersonWomanTravelDetailActivity.class);
            }
            intent.putExtra(PopPushActivity.USER_ID, bean.userId);
            intent.putExtra(PopPushActivity.ID, bean.id + "");
            // Requires a stored Hobby for bean.categoryId, since its name is read without a null
            // check.
            intent.putExtra(PopPushActivity.TITLE,  hoobyById.getName());
            intent.putExtra(PopPushActivity.IM_ACCID, bean.userId);
        }else if(bean.convertType==2){//资讯
            intent = new Intent(context, InfomationWebViewActivity.class);
            InformationItemBean itemBean = new InformationItemBean();
            // parseInt requires a numeric id; otherwise NumberFormatException leaves jump.
            itemBean.setId(Integer.parseInt(bean.id));
            itemBean.setTitle(bean.title);
            itemBean.setIcon(bean.icon);
            itemBean.setUrl(bean.url);
            intent.putExtra("web_url", itemBean);
            // The web view is always opened at position 0.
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
     * Opens NewHomeActivity with pushMsgType set to the message type, then closes this activity;
     * body and className are not put into the intent.
     */
    private void setNotiType(String title,String body, Class className) {
        Intent i = new Intent(this, NewHomeActivity.class);
        i.putExtra("pushMsgType", title);
        startActivity(i);
        finish();
    }
    /**
     * Same as the overload above, but the decoded ext bean also travels as "pushBean".
     */
    private void setNotiType(String title,String body, PushExtBean bean) {
        Intent i = new Intent(this, NewHomeActivity.class);
        i.putExtra("pushMsgType", title);
        i.putExtra("pushBean", bean);

        startActivity(i);

        finish();

    }
}

// Stands in for the NetEase IM UI kit's NimUIKit: sign-in through the IM, and the registry of message view
// holders and the one-to-one session customization that the kit's MessageFragment uses.
package com.netease.nim.uikit;

import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;
import java.util.Map;

public final class NimUIKit {

    private static String account;
    private static SessionCustomization commonP2PSessionCustomization;
    private static LocationProvider locationProvider;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipViewHolder;

    /**
     * Signs in to the IM; on success the kit takes the account as its own.
     */
    public static AbortableFuture<LoginInfo> doLogin(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        final AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                account = param.getAccount();
                LoginSyncDataStatusObserver.getInstance().onLoginSynced();
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    /** 设置当前登录人的id */
    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    /** Forgets the signed-in account (sign-out). */
    public static void clearCache() {
        account = null;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** Tip messages are not sent by the tree; the holder is kept for them. */
    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipViewHolder = viewHolder;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PSessionCustomization = customization;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    /** The holder registered for an attachment class, or null (used by the kit's MessageFragment). */
    public static Class<? extends MsgViewHolderBase> getViewHolder(Class<? extends MsgAttachment> attach) {
        return viewHolders.get(attach);
    }

    /** Used by the kit's MessageFragment; null until the app sets one. */
    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PSessionCustomization;
    }
}

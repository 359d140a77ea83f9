// Stands in for the NetEase IM SDK and its cloud: an IM that runs inside the process. It keeps every
// account's messages, conversations (with unread counts) and teams in memory, signs one account in at a time
// on this client, and hands a message to the receiving account's observers when that account is signed in
// here (at once, or at its next sign-in). Answers and events come on the main thread, as the SDK's do.
// It holds each account's name as the app's server registers it (registerName) and answers it where the SDK
// answers a name. Its state lives as long as the Application it was first used under, so each new Application
// (each test) starts with an empty IM.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InProcessIm implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, TeamService {

    /** Answer codes: 200 done; 302 account or token refused; 403 not allowed; 404 no such team or member; 1000 not signed in. */
    static final int OK = 200, REFUSED = 302, FORBIDDEN = 403, NOT_FOUND = 404, NOT_SIGNED_IN = 1000;

    private static InProcessIm instance;

    /** The Application this state belongs to (null off Android). */
    private final Object app;
    private final Handler main = new Handler(Looper.getMainLooper());

    // cloud side
    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    private final Map<String, String> names = new HashMap<>();
    private int nextTeamId = 100001;

    // client side
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private boolean notificationOn;
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    private InProcessIm(Object app) {
        this.app = app;
    }

    public static synchronized InProcessIm get() {
        Object app = currentApplication();
        // A new Application gets a fresh, empty IM, unlike the SDK, whose cloud keeps accounts,
        // messages and teams across app starts.
        if (instance == null || instance.app != app) {
            instance = new InProcessIm(app);
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- client state

    public synchronized StatusCode getStatus() {
        return status;
    }

    /** The signed-in account, null when signed out. */
    public synchronized String getAccount() {
        return account;
    }

    /**
     * The flag is only stored and nothing reads it, so no status-bar notification is ever shown,
     * unlike after NIMClient.toggleNotification.
     */
    public synchronized void setNotificationOn(boolean on) {
        notificationOn = on;
    }

    /** The app's server registers an account's name with the IM (its user service). */
    public synchronized void registerName(String account, String name) {
        names.put(account, name);
    }

    /** The account's registered name, else the account itself. */
    public synchronized String nameOf(String account) {
        String name = names.get(account);
        return TextUtils.isEmpty(name) ? account : name;
    }

    // ---------------------------------------------------------------- AuthService

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        // Any non-empty account and token is accepted, where the SDK's server checks the token.
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            setStatus(StatusCode.PWD_ERROR);
            return Result.failed(REFUSED);
        }
        account = info.getAccount();
        // Status jumps straight to LOGINED, without the CONNECTING and LOGINING steps the SDK
        // reports first.
        setStatus(StatusCode.LOGINED);
        // 离线消息: what reached this account while it was not signed in here
        Box box = box(account);
        if (!box.undelivered.isEmpty()) {
            List<IMMessage> messages = new ArrayList<>(box.undelivered);
            box.undelivered.clear();
            notifyAll(receiveObservers, messages);
            notifyAll(recentObservers, snapshot(box.recents.values()));
        }
        return Result.success(info);
    }

    @Override
    public synchronized void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    private void setStatus(StatusCode code) {
        status = code;
        notifyAll(statusObservers, code);
    }

    // ---------------------------------------------------------------- observers

    @Override
    public synchronized void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public synchronized void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    private <T> void notifyAll(List<Observer<T>> list, final T event) {
        for (final Observer<T> observer : new ArrayList<>(list)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(event);
                }
            });
        }
    }

    // ---------------------------------------------------------------- MsgService

    @Override
    public synchronized Result<Void> sendMessage(IMMessage message, boolean resend) {
        if (account == null) {
            return Result.failed(NOT_SIGNED_IN);
        }
        Message m = (Message) message;
        if (resend && m.fromAccount != null) {
            return Result.success(null);   // already stored and delivered
        }
        m.fromAccount = account;
        m.time = System.currentTimeMillis();
        String to = m.sessionId;

        Box sender = box(account);
        // The sender's and the receiver's boxes hold the same Message object, so a later
        // setContent or setRemoteExtension on it shows on both sides.
        sender.messages.add(m);
        RecentImpl mine = sender.recent(to, m);

        Box receiver = box(to);
        if (receiver != sender) {
            receiver.messages.add(m);
            receiver.recent(account, m).unread++;
            // Only one account is signed in at a time and the receiver is never the sender here.
            // Its observers therefore get the message only when it next logs in, not at once as
            // with the SDK.
            receiver.undelivered.add(m);
        }
        notifyAll(recentObservers, snapshot(Collections.singletonList(mine)));
        return Result.success(null);
    }

    @Override
    public synchronized Result<List<RecentContact>> queryRecentContacts() {
        if (account == null) {
            return Result.failed(NOT_SIGNED_IN);
        }
        return Result.success(snapshot(box(account).recents.values()));
    }

    /** The signed-in account's messages with sessionId, oldest first (for the UI kit's chat). */
    public synchronized List<IMMessage> history(String sessionId) {
        List<IMMessage> list = new ArrayList<>();
        if (account != null) {
            for (Message m : box(account).messages) {
                if (account.equals(m.fromAccount) ? sessionId.equals(m.sessionId) : sessionId.equals(m.fromAccount)) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** Marks the signed-in account's conversation with sessionId read (the UI kit's chat is showing it). */
    public synchronized void clearUnread(String sessionId) {
        RecentImpl r = account == null ? null : box(account).recents.get(sessionId);
        if (r != null && r.unread > 0) {
            r.unread = 0;
            notifyAll(recentObservers, snapshot(Collections.singletonList(r)));
        }
    }

    private Box box(String account) {
        Box box = boxes.get(account);
        if (box == null) {
            box = new Box();
            boxes.put(account, box);
        }
        return box;
    }

    private static List<RecentContact> snapshot(Iterable<RecentImpl> recents) {
        List<RecentContact> list = new ArrayList<>();
        for (RecentImpl r : recents) {
            list.add(r.copy());
        }
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return list;
    }

    // ---------------------------------------------------------------- TeamService

    @Override
    public synchronized Result<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                            String postscript, List<String> members) {
        if (account == null) {
            return Result.failed(NOT_SIGNED_IN);
        }
        // type and postscript are ignored, and the listed members join at once; the SDK sends
        // invitees of an advanced team an invitation instead.
        TeamImpl team = new TeamImpl(String.valueOf(nextTeamId++), account);
        Serializable name = fields == null ? null : fields.get(TeamFieldEnum.Name);
        team.name = name == null ? null : name.toString();
        team.members.add(account);
        if (members != null) {
            team.members.addAll(members);
        }
        teams.put(team.id, team);
        return Result.success(new CreateTeamResult(team));
    }

    @Override
    public synchronized Result<List<String>> addMembers(String teamId, List<String> accounts) {
        if (account == null) {
            return Result.failed(NOT_SIGNED_IN);
        }
        TeamImpl team = teams.get(teamId);
        if (team == null) {
            return Result.failed(NOT_FOUND);
        }
        if (!team.members.contains(account)) {
            return Result.failed(FORBIDDEN);
        }
        List<String> added = new ArrayList<>();
        for (String a : accounts) {
            if (!TextUtils.isEmpty(a) && team.members.add(a)) {
                added.add(a);
            }
        }
        return Result.success(added);
    }

    @Override
    public synchronized Result<Void> removeMember(String teamId, String member) {
        if (account == null) {
            return Result.failed(NOT_SIGNED_IN);
        }
        TeamImpl team = teams.get(teamId);
        if (team == null || !team.members.contains(member)) {
            return Result.failed(NOT_FOUND);
        }
        // Only the owner may remove a member here; the SDK also lets an advanced team's managers
        // remove ordinary members.
        if (!account.equals(team.owner) || member.equals(team.owner)) {
            return Result.failed(FORBIDDEN);
        }
        team.members.remove(member);
        return Result.success(null);
    }

    // ---------------------------------------------------------------- models

    /** One account's store on the IM's cloud. */
    private static final class Box {
        final List<Message> messages = new ArrayList<>();
        final Map<String, RecentImpl> recents = new LinkedHashMap<>();
        final List<IMMessage> undelivered = new ArrayList<>();

        RecentImpl recent(String contactId, Message last) {
            RecentImpl r = recents.get(contactId);
            if (r == null) {
                r = new RecentImpl(contactId);
                recents.put(contactId, r);
            }
            r.last = last;
            return r;
        }
    }

    public static final class Message implements IMMessage {
        final String sessionId;
        final SessionTypeEnum sessionType;
        final MsgAttachment attachment;
        String content;
        String fromAccount;
        long time;
        Map<String, Object> remoteExtension;

        public Message(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.content = content;
            this.attachment = attachment;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public void setRemoteExtension(Map<String, Object> remoteExtension) {
            this.remoteExtension = remoteExtension;
        }
    }

    private static final class RecentImpl implements RecentContact {
        final String contactId;
        Message last;
        int unread;

        RecentImpl(String contactId) {
            this.contactId = contactId;
        }

        RecentImpl copy() {
            RecentImpl c = new RecentImpl(contactId);
            c.last = last;
            c.unread = unread;
            return c;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.sessionType;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.attachment;
        }

        @Override
        public String getContent() {
            return last.content;
        }

        @Override
        public long getTime() {
            return last.time;
        }

        @Override
        public String getFromNick() {
            return get().nameOf(last.fromAccount);
        }
    }

    private static final class TeamImpl implements Team {
        final String id;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();
        String name;

        TeamImpl(String id, String owner) {
            this.id = id;
            this.owner = owner;
        }

        @Override
        public String getId() {
            return id;
        }
    }

    /** An answer already known when the request returns; the callback gets it on the main thread. */
    public static final class Result<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;

        private Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        static <T> Result<T> success(T value) {
            return new Result<>(OK, value);
        }

        static <T> Result<T> failed(int code) {
            return new Result<>(code, null);
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (code == OK) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }
    }
}

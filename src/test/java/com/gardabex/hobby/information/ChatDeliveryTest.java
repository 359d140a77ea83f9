/*
 * Sends a text between two IM accounts with the NIM UI kit's MessageFragment, hosted in a bare
 * FragmentActivity under a plain Application. Account A types and sends through the fragment, and
 * the text must be the list's first row. A is then logged out, a receive observer is registered,
 * and B logs in; the message must reach the observer and B's recent contacts, unread. Every
 * asynchronous step finishes by idling the main looper, so callbacks have filled the local lists
 * before they are checked.
 */
package com.gardabex.hobby.information;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat: a text typed in the chat screen by account A reaches account B, whose message observer gets
 * it and whose conversation list shows it unread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatDeliveryTest {

    @Test
    public void textFromAReachesBUnread() {
        login("im_a", "token_a");
        // setup() takes the activity through its lifecycle so it can take a fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment chat = new MessageFragment();
        Bundle arguments = new Bundle();
        // The fragment's arguments open a one-to-one session with im_b, shown under the name B.
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        arguments.putSerializable("account", "im_b");
        arguments.putSerializable("receive_name", "B");
        chat.setArguments(arguments);
        // commitNow attaches the fragment at once, so getView() is available on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();

        ((EditText) chat.getView().findViewById(R.id.nim_message_input)).setText("你好");
        chat.getView().findViewById(R.id.nim_message_send).performClick();
        // Runs the posted send work on the main looper.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = chat.getView().findViewById(R.id.nim_message_list);
        // The RecyclerView has no children until it is measured and laid out; 480 by 800 leaves
        // room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("你好", ((TextView) list.getChildAt(0).findViewById(R.id.nim_message_item_text_body)).getText().toString());

        // A logs out before B logs in, and the observer is registered first so messages delivered
        // during B's login reach received.
        NIMClient.getService(AuthService.class).logout();
        final List<IMMessage> received = new ArrayList<>();
        // The boolean argument true registers the observer; false would remove it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                received.addAll(messages);
            }
        }, true);
        login("im_b", "token_b");
        // Exactly one message, from im_a, with the text A sent.
        assertEquals(1, received.size());
        assertEquals("im_a", received.get(0).getFromAccount());
        assertEquals("你好", received.get(0).getContent());

        final List<RecentContact> recents = new ArrayList<>();
        // queryRecentContacts answers through a callback, which runs when the looper is idled
        // below.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                recents.addAll(result);
            }
        });
        shadowOf(getMainLooper()).idle();
        assertEquals(1, recents.size());
        assertEquals("im_a", recents.get(0).getContactId());
        assertEquals("你好", recents.get(0).getContent());
        // One unread, because B never opened the chat.
        assertEquals(1, recents.get(0).getUnreadCount());
    }

    private static void login(String account, String token) {
        // An array so the anonymous callback can set it; onFailed and onException leave it false,
        // so a failed login fails the assertion.
        final boolean[] done = {false};
        NimUIKit.doLogin(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                done[0] = true;
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // Idling the main looper runs the login callback before done is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(true, done[0]);
    }
}

// Stands in for the NetEase IM UI kit's MessageFragment (as the app's kit had it): a one-to-one chat. It shows
// the session's messages through the view holders registered with NimUIKit, and an input panel with the
// session customization's actions, the gift action and a text field. A typed text is held and the host is
// asked through its SendCallBack (paid chat); the host's openChatMsg() sends it. Without a SendCallBack the
// text is sent at once. Arguments: "account" (the peer's IM account), "type", "receive_name".
package com.netease.nim.uikit.session.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.actions.GiftSendAction;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.InProcessIm;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {

    /** The host decides whether the held text may go (e.g. after a paid chat) and then calls openChatMsg(). */
    public interface SendCallBack {
        void sendCallBack();
    }

    private String sessionId;
    private String userId;
    private String receiveName;
    private SendCallBack sendCallBack;
    private String pendingText;

    private final List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;
    private RecyclerView messageList;
    private EditText input;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setSendCallBack(SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        sessionId = (String) arguments.getSerializable("account");
        if (receiveName == null) {
            receiveName = (String) arguments.getSerializable("receive_name");
        }
        View view = inflater.inflate(R.layout.nim_message_fragment, container, false);
        messageList = view.findViewById(R.id.nim_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MsgAdapter(items);
        messageList.setAdapter(adapter);
        input = view.findViewById(R.id.nim_message_input);
        view.findViewById(R.id.nim_message_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClicked();
            }
        });
        LinearLayout actionBar = view.findViewById(R.id.nim_message_actions);
        for (final BaseAction action : actions()) {
            action.setContainer(getActivity(), sessionId);
            Button button = new Button(getContext());
            button.setText(action.getTitleId());
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            actionBar.addView(button);
        }
        return view;
    }

    private List<BaseAction> actions() {
        List<BaseAction> actions = new ArrayList<>();
        // Actions come from NimUIKit's common P2P customization; the kit's MessageFragment takes
        // its customization from a "customization" argument instead.
        SessionCustomization customization = NimUIKit.getCommonP2PSessionCustomization();
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        actions.add(new GiftSendAction(getActivity(), sessionId, userId, receiveName));
        return actions;
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
    }

    private final Observer<List<IMMessage>> incomingObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (sessionId.equals(message.getFromAccount())) {
                    refresh();
                    return;
                }
            }
        }
    };

    /** Shows the session as the IM holds it, and marks it read. */
    private void refresh() {
        if (adapter == null) {
            return;
        }
        items.clear();
        // The whole history is reloaded on every refresh, whereas the kit's message list loads it
        // page by page from MsgService.
        items.addAll(InProcessIm.get().history(sessionId));
        adapter.notifyDataSetChanged();
        if (!items.isEmpty()) {
            messageList.scrollToPosition(items.size() - 1);
        }
        // Read state is cleared on every refresh here; the kit's fragment instead names the
        // chatting account to MsgService in onResume.
        InProcessIm.get().clearUnread(sessionId);
    }

    private void onSendClicked() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        pendingText = text;
        if (sendCallBack != null) {
            sendCallBack.sendCallBack();
        } else {
            openChatMsg();
        }
    }

    /** Sends the text held since the last tap on send, if any. */
    public void openChatMsg() {
        if (pendingText == null) {
            return;
        }
        // Always a P2P session: the "type" argument, which the kit reads, is ignored here.
        IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, pendingText);
        pendingText = null;
        if (input != null) {
            input.setText("");
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                refresh();
            }

            @Override
            public void onFailed(int code) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.nim_send_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                onFailed(1000);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SessionCustomization customization = NimUIKit.getCommonP2PSessionCustomization();
        if (customization != null) {
            customization.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    /** Rows by the holder registered for the message's attachment; text (and the rest) by the text row. */
    private static final class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage> {
        private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

        MsgAdapter(List<IMMessage> data) {
            super(data);
        }

        @Override
        public int getItemViewType(int position) {
            MsgAttachment attachment = data.get(position).getAttachment();
            Class<? extends MsgViewHolderBase> type = attachment == null ? null : NimUIKit.getViewHolder(attachment.getClass());
            if (type == null) {
                type = MsgViewHolderText.class;
            }
            if (!holderTypes.contains(type)) {
                holderTypes.add(type);
            }
            return holderTypes.indexOf(type);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.nim_message_item;
        }

        @Override
        protected RecyclerViewHolder<?, BaseViewHolder, IMMessage> createBinder(int viewType) {
            try {
                return holderTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            } catch (Exception e) {
                throw new IllegalStateException("view holder " + holderTypes.get(viewType), e);
            }
        }
    }
}

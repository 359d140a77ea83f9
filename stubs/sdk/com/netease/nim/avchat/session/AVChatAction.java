// Stands in for the NetEase IM demo's AVChatAction: the audio/video call button of the chat's input panel.
// There is no call engine here, so a tap tells the user that calls are not available.
package com.netease.nim.avchat.session;

import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatAction extends BaseAction {

    public AVChatAction(AVChatType avChatType) {
        super(avChatType == AVChatType.AUDIO ? R.drawable.nim_avchat_audio : R.drawable.nim_avchat_video,
                avChatType == AVChatType.AUDIO ? R.string.nim_avchat_audio : R.string.nim_avchat_video);
    }

    @Override
    public void onClick() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.nim_avchat_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}

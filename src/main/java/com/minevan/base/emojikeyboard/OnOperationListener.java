/*
 * Callbacks from the emoji keyboard for sending text, choosing functions, emoji or faces,
 * backspace, previewing or deleting images, and opening the remind screen.
 */
package com.minevan.base.emojikeyboard;

import com.minevan.base.emojikeyboard.bean.Emojicon;
import com.minevan.base.emojikeyboard.bean.Faceicon;

import java.util.List;

public interface OnOperationListener {
    void send(String content);

    void selectedFunction(int pos);

    void selectedEmoji(Emojicon emojicon);

    void selectedFace(Faceicon faceicon);

    void selectedBackSpace(Emojicon emojicon);

    void goPreviewImage(List<String> imgs, int pos);

    void delete(int pos);

    void goRemindActivity();
}

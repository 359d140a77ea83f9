/*
 * Shows one shared PubDialog held in a static field and reuses it across calls until a cancel path
 * clears it. Both show methods set the title, message and button texts, show the dialog, then
 * attach click handlers: cancel dismisses and clears the field, while confirm only runs the
 * callback and leaves the dialog open. dismissPubDialog closes and clears it from outside. Because
 * the instance is reused, the context and the single- or double-button choice take effect only on
 * a call made while the field is null.
 */
package com.gardabex.hobby.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.gardabex.hobby.widget.PubDialog;

public class PubDialogUtils {

    /**
     * Static reference that keeps the dialog, and the context it was built with, alive until a
     * cancel path or dismissPubDialog sets it to null.
     */
    private static PubDialog pubDialog;

    // 行为对话框 支持单对话框和双对话框按钮
    public static void showPubDialog(Context context, String titleContent, String messageContent,
                                     String confirmString, String cancelString, boolean isSingleButton, boolean isOutTouch,
                                     final PubDialogCallback callback) {
        // A new dialog is built only when none is held; otherwise the existing one is reused with
        // its original context and button layout.
        if (ValidatesUtil.isNull(pubDialog)) {
            if (isSingleButton) {
                pubDialog = new PubDialog(context, isSingleButton);
            } else {
                pubDialog = new PubDialog(context);
            }
        }
        pubDialog.setTitleText(titleContent);
        pubDialog.setMessageText(messageContent);
        pubDialog.setRightText(confirmString);
        pubDialog.setLeftText(cancelString);
        // Back and outside taps cannot close this dialog, so only the cancel button or
        // dismissPubDialog clears the field.
        pubDialog.setCancelable(false);//不可取消
        pubDialog.show();
        // Listeners are set after show() and replace those from any earlier call, since each view
        // holds one click listener.
        pubDialog.dialCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pubDialog.dismiss();
                pubDialog = null;
            }
        });
        // Confirm does not close the dialog; the caller closes it through dismissPubDialog.
        pubDialog.dialConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirmListener();
            }
        });
    }


    // 升级版版本对话框 支持单对话框和双对话框按钮
    public static void showNewVersionDialog(Context context, String titleContent, String messageContent,
                                            String confirmString, String cancelString, boolean isSingleButton, boolean isOutTouch,
                                            final NewVersionDialogCallback callback) {
        if (ValidatesUtil.isNull(pubDialog)) {
            if (isSingleButton) {
                pubDialog = new PubDialog(context, isSingleButton);
            } else {
                pubDialog = new PubDialog(context);
            }
        }
        pubDialog.setTitleText(titleContent);
        pubDialog.setMessageText(messageContent);
        pubDialog.setRightText(confirmString);
        pubDialog.setLeftText(cancelString);
        // Here isOutTouch controls cancelability; closing by back or outside tap also clears the
        // field, so the next call builds a fresh dialog.
        pubDialog.setCancelable(isOutTouch);//是否可取消
        pubDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The identity check keeps a cancel event from a dialog that has already been
                // replaced from clearing the newer instance.
                if (pubDialog == dialog) {
                    pubDialog = null;
                }
            }
        });
        pubDialog.show();
        pubDialog.dialCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared before the callback runs, so a callback that opens another
                // dialog gets a freshly built one.
                pubDialog.dismiss();
                pubDialog = null;
                callback.onCancelListener();
            }
        });
        pubDialog.dialConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirmListener();
            }
        });
    }


    /**
     * Does nothing when no dialog is held.
     */
    public static void dismissPubDialog() {
        if (!ValidatesUtil.isNull(pubDialog)) {
            pubDialog.dismiss();
            pubDialog = null;
        }
    }


    public interface PubDialogCallback {
        void onConfirmListener();
    }

    /**
     * Adds a cancel notification for the update dialog, whose cancel button reports back while the
     * plain dialog's does not.
     */
    public interface NewVersionDialogCallback extends PubDialogCallback {
        void onCancelListener();
    }
}

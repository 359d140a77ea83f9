/*
 * Callback for platform actions: a Bundle on completion, or a bare error or cancel signal.
 */
package com.valvivio.share.model;

import android.os.Bundle;

public interface PlatformActionListener {
    void onComplete(Bundle bundle);
    void onError();
    void onCancel();
}

/*
 * Wraps the TCAgent analytics SDK in static helpers that always pass the application instance as
 * context, so callers supply only an event ID, an optional label and an optional attribute map.
 */
package com.gardabex.hobby.thirdManage.intermessage;

import com.tendcloud.tenddata.TCAgent;
import com.gardabex.hobby.common.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class TDManagerXy {
    public static void initTD() {
        TCAgent.init(BaseApplication.getInstance());
        TCAgent.setReportUncaughtExceptions(true);
    }

    public static void onEvent(String event_id) {
        TCAgent.onEvent(BaseApplication.getInstance(), event_id);
    }

    public static void onEvent(String event_id, Map map) {
        TCAgent.onEvent(BaseApplication.getInstance(), event_id, "", map);
    }

    public static void onEvent(String event_id, String label, Map map) {
        // Copies the caller's map so adding the channel entry never changes it; a null map yields
        // a map holding only the channel ID under a fixed key.
        Map map1 = new HashMap();
        if (map != null) {
            map1.putAll(map);
        }
        map1.put("\u6e20\u9053\u540d", BaseApplication.getInstance().getTDChannelId());
        TCAgent.onEvent(BaseApplication.getInstance(), event_id, label, map1);

    }

    public static void onEvent(String event_id, String label) {
        Map map = new HashMap();
        map.put("\u6e20\u9053\u540d", BaseApplication.getInstance().getTDChannelId());
        TCAgent.onEvent(BaseApplication.getInstance(), event_id, label);

    }
}

// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.team.constant.TeamTypeEnum): the kind of team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    /**
     * Only Advanced; the SDK also has Normal.
     */
    Advanced
}

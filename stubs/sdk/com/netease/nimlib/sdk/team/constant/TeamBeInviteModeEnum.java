// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum): whether an
// invited account must agree; NoAuth adds it at once.
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum {
    /**
     * Only NoAuth; the SDK also has NeedAuth.
     */
    NoAuth
}

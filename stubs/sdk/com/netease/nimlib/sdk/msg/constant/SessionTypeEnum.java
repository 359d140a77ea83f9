// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.constant.SessionTypeEnum): the kind of
// conversation; the tree only holds one-to-one ones.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /**
     * Only P2P; the SDK also has Team.
     */
    P2P
}

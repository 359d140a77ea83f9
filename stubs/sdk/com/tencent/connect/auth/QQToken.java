/*
 * Stand-in for the QQ open SDK's com.tencent.connect.auth.QQToken (not served by any registry
 * here): the token a Tencent instance hands to QzoneShare. The stand-in's shares need nothing
 * from it, so it has no members.
 */
package com.tencent.connect.auth;

public class QQToken {
}

/*
 * Serializable holder of one int flag, hasUserInvite, which reads 0 until set.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class InviteHasBean implements Serializable {

    public int hasUserInvite;  // 用户是否填写邀请人

}

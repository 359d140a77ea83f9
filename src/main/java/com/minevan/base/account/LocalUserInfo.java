/*
 * Serializable account record holding id, TOKEN, GUESSTOKEN, userId and a list of authority
 * entries, persisted by AccountManager as a single bean.
 */
package com.minevan.base.account;

import com.google.gson.reflect.TypeToken;
import com.minevan.base.utils.GsonUtils;

import java.io.Serializable;
import java.util.List;

public class LocalUserInfo implements Serializable {
    //主键
    public String id = "";
    //用来区分用户的一个长key  （即token）
    public String TOKEN = "";
    public String GUESSTOKEN = "";
    public String userId = "";
    public List<EmployeeAuthorityDtl> authorityDtl;


    //存储用户本地信息
    public void setAllInfo(String id, String TOKEN, String userId, String authorityDtl) {
        this.id = id;
        this.TOKEN = TOKEN;
        this.userId = userId;
        // Parses a JSON array with Gson, e.g. [{"vipCode":"A","isVip":1}] gives one entry.
        this.authorityDtl = GsonUtils.getGson().fromJson(authorityDtl, new TypeToken<List<EmployeeAuthorityDtl>>(){}.getType());
    }

    //存储用户本地信息
    public void setAllInfo(String id, String TOKEN, String userId) {
        this.id = id;
        this.TOKEN = TOKEN;
        this.userId = userId;
    }

    //存储用户游客信息
    public void setGuessToken(String token) {
        this.GUESSTOKEN = token;
    }


    /**
     * AccountManager.hasAuthority treats an isVip of exactly 1 as granted.
     */
    public class EmployeeAuthorityDtl implements Serializable {
        public String vipCode;
        public int isVip;
    }

}

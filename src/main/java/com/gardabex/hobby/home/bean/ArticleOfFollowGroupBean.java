/*
 * Serializable group entry with an id, a group name and a selection flag.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class ArticleOfFollowGroupBean implements Serializable {

    public String id;
    public String groupName;
    public boolean isSelect;
}

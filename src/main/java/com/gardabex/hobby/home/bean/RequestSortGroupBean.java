/*
 * Serializable holder of a list of ids that starts empty; the list keeps its entries in the order
 * they were added.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群组排序
 *
 */
public class RequestSortGroupBean implements Serializable{

    public List<String> idList = new ArrayList<>();
}

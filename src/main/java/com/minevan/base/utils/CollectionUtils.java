/*
 * Static helpers that splice one list into a copy of another at a given position, either
 * overwriting from that point on or inserting, plus emptiness checks that treat null as empty.
 * Each splice builds a new ArrayList, so the lists passed in are not modified.
 */
package com.minevan.base.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

	/**
	 * When originList is null or empty, changeList itself is returned. When changeList is null or
	 * empty, originList itself is returned.
	 */
	public static <T>List<T> replaceFromPosition(List<T> originList, List<T> changeList, int position) {
		List<T> result = originList;
        if(originList != null && originList.isEmpty() == false){
            if(changeList != null && changeList.isEmpty() == false){
                // Positions past the end are clamped to the size, so the change lands at the tail;
                // a negative position is not clamped and makes addAll throw.
                if(position > originList.size()){
                    position = originList.size();
                }

                result = new ArrayList<T>(originList);
                int end = position + changeList.size();
                result.addAll(position, changeList);

                //保证改变之后的个数不变
                while (result.size() > end){
                    result.remove(result.size() - 1);
                }
            }
        } else {
        	result = changeList;
        }
		return result;
	}

	/**
	 * Inserts without trimming, e.g. [a,b,c] with [x] at 1 gives [a,x,b,c]. A null or empty origin
	 * yields a new list holding listToAppend's elements, or an empty list if listToAppend is null.
	 */
	public static <T>List<T> appendFromPosition(List<T> originList, List<T> listToAppend, int position) {
		List<T> result = originList;
        if(originList == null || originList.isEmpty()){
            result = new ArrayList<T>();
            if(listToAppend != null) {
                result.addAll(listToAppend);
            }
        } else if(listToAppend != null && listToAppend.isEmpty() == false){
            if(position > originList.size()){
                position = originList.size();
            }

            result = new ArrayList<T>(originList);
            result.addAll(position, listToAppend);
        }

		return result;
	}

	public static <T>boolean isEmpty(Collection<T> list) {
		return list == null || list.isEmpty();
	}

	public static <K, V>boolean isEmpty(Map<K, V> map) {
		// A map counts as empty when it is null or its key set is empty.
		return map == null || isEmpty(map.keySet());
	}

}

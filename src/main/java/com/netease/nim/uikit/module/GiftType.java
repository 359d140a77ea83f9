/*
 * Maps integer gift codes to named gifts; typeOfValue scans the constants in declaration order and
 * returns UNKNOWN for unmatched codes, e.g. 7 yields UNKNOWN and 2 yields BEAR.
 */
package com.netease.nim.uikit.module;

public enum GiftType {
    UNKNOWN(-1), ROSE(0), CHOCOLATE(1), BEAR(2), ICECREAM(3);
    
    private int value;
    
    GiftType(int value) {
        
        this.value = value;
    }
    
    public int getValue() {
        
        return value;
    }
    
    public static GiftType typeOfValue(int value) {
        
        for (GiftType type : GiftType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        
        return UNKNOWN;
    }
}

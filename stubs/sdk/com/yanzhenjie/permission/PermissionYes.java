/*
 * Stand-in for AndPermission's @PermissionYes (com.yanzhenjie:permission 1.0.x). The served
 * versions of the library lack AndPermission.onRequestPermissionsResult, which the app calls, so
 * the few parts of it that the app uses are written here.
 * Marks the method that receives the granted permissions (a List<String>) of a request code.
 */
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionYes {
    int value();
}

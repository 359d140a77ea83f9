/*
 * Empty Serializable class whose instances hold no state.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class RefreshWebBean  implements Serializable {
}

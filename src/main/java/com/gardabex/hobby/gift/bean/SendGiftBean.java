/*
 * Declares no fields; it is only a Serializable type.
 */
package com.gardabex.hobby.gift.bean;

import java.io.Serializable;

public class SendGiftBean implements Serializable {

}

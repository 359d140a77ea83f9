/*
 * Serializable holder for one emoji entry with public fields.
 */
package com.netease.nim.uikit.session.emoji;

import java.io.Serializable;

public class EmotionsBean implements Serializable {
	
	public int id;
	public String name;
	public String icon;
	public String mark;
	public EmotionsBean() {
		
	}

}

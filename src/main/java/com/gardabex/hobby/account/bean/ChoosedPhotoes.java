/*
 * Serializable bean for one row of the album picker, holding an image name and a selection flag.
 */
package com.gardabex.hobby.account.bean;

import java.io.Serializable;

/**
 * 相册选图列表的一项
 */
public class ChoosedPhotoes implements Serializable {
    private String imageName;
    /**
     * The flag can be set but has no getter.
     */
    private boolean select;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

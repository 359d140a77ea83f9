/*
 * Keeps one eagerly created CenterRepo, a DataUnit subclass, shared through getInsatnce.
 */
package com.gardabex.hobby.common;

import com.gardabex.hobby.thirdManage.utils.DataUnit;

public class CenterRepo extends DataUnit {

    private static CenterRepo centerRepo = new CenterRepo();

    public static CenterRepo getInsatnce() {
        return centerRepo;
    }

}

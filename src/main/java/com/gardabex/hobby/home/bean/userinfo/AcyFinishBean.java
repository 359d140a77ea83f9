package com.gardabex.hobby.home.bean.userinfo;

import java.io.Serializable;

/**
 * Description:活动完成
 */
public class AcyFinishBean implements Serializable {

}

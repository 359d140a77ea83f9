/*
 * Serializable container of a task list and one invited-user detail. The list is non-null and
 * empty when created, while userDetail starts null.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InviteUserTaskBean implements Serializable {

    public List<PromotionTaskVo> taskList = new ArrayList<>();

    public UserInviteVo userDetail;

    /**
     * Non-static inner class, so code outside the bean must create it through an enclosing
     * instance, for example bean.new PromotionTaskVo().
     */
    public class PromotionTaskVo {
        public Integer glamour = 0;
        public String title;
        /*
           默认false
         */
        public Boolean hasComplete = false;
    }


    /**
     * Boxed fields other than the two counters start null, while lastUseTime and registerTime are
     * primitives and start at 0.
     */
    public class UserInviteVo {
        public String userIcon;
        public String nickName;
        public long lastUseTime;
        public long registerTime;
        public Integer gender;
        public String userId;
        public Integer memberFlag;
        //  待完成任务数量 默认为0
        public Integer unCompleteTask = 0;
        //   累计魅力值 默认为0
        public Integer totalGlamour = 0;
    }

}

/*
 * Serializable holder for one group's id, names and subscription flag, which starts as false.
 */
package miratro.bean;

import java.io.Serializable;

/**
 * Description: 小组bean
 */

public class ArticleOfFollowRelationGroupBean implements Serializable{

    public String id;
    public String groupName;
    public String channeName;
    public boolean subscription= false;

}

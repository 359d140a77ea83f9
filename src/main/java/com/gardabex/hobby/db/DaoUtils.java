/*
 * Static helpers that read and write Hobby rows through the shared session from DaoManager.
 * Hobbies form a tree by parentId, with top-level rows at parentId 0. Two of the readers change
 * the label "其他" to "新奇" on the objects they load.
 */
package com.gardabex.hobby.db;

import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.db.entity.HobbyDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoUtils {

    public static List<Hobby> getAllHobby(){
        List<Hobby> list = DaoManager.getInstance().getDaoSession().getHobbyDao().loadAll();
        return list;
    }

    public static List<Hobby> getHobbyByParentId(int parentId){
        QueryBuilder<Hobby> qb=DaoManager.getInstance().getDaoSession().getHobbyDao().queryBuilder();

            return qb.where(HobbyDao.Properties.ParentId.eq(parentId)).list();

    }

    public static Hobby getHoobyById(int hobbyId){
        // Returns null when no row has this id, and otherwise the first match.
        Hobby hoobyResultbean = null;
        List<Hobby> hoobybean =DaoManager.getInstance().getDaoSession().getHobbyDao().queryBuilder().where(HobbyDao.Properties.Id.eq(hobbyId)).list();
        if (!CollectionUtils.isEmpty(hoobybean)) {
            // The rename changes only the in-memory object. It reaches the database only if that
            // object is later passed to updateHobby.
            if(hoobybean.get(0).getName().equals("其他")){
                hoobybean.get(0).setName("新奇");
            }
            hoobyResultbean = hoobybean.get(0);
        }
        return hoobyResultbean;
    }

    /**
     * 获取父兴趣
     */
    public static List<Hobby> getParentHoobyById() {
        List<Hobby> hoobybean = DaoManager.getInstance().getDaoSession().getHobbyDao().queryBuilder()
                .where(HobbyDao.Properties.ParentId.eq(0)).list();
        for (Hobby item : hoobybean) {
            if(item.getName().equals("其他")){
                item.setName("新奇");
            }
        }

        return hoobybean;
    }
    /**
     * 获取父兴趣
     */
    public static List<Hobby> getParentEventHoobyById() {
        // Runs the same top-level query as getParentHoobyById but keeps the stored names, so "其他"
        // stays as it is.
        List<Hobby> hoobybean = DaoManager.getInstance().getDaoSession().getHobbyDao().queryBuilder()
                .where(HobbyDao.Properties.ParentId.eq(0)).list();
        return hoobybean;
    }

    public static long insertHobby(Hobby bean){
        // This is a plain insert, so unlike the list overload it does not replace a row whose key
        // already exists.
        return DaoManager.getInstance().getDaoSession().getHobbyDao().insert(bean);
    }

    public static void updateHobby(Hobby bean){
         DaoManager.getInstance().getDaoSession().getHobbyDao().update(bean);
    }

    public static void insertHobby(List<Hobby> list){
        // Writes the whole list in one transaction and replaces any row with the same key.
        DaoManager.getInstance().getDaoSession().getHobbyDao().insertOrReplaceInTx(list);
    }
}

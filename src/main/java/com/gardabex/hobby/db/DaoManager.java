/*
 * Lazily opens the app's greenDAO database and keeps one shared DaoSession for it. init stores an
 * application context, and getDaoSession builds the session on first use and returns that same
 * session afterward. If init was never called, getDaoSession falls back to GlobalConfig's context.
 */
package com.gardabex.hobby.db;

import android.content.Context;

import com.minevan.base.config.GlobalConfig;
import com.gardabex.hobby.db.entity.DaoMaster;
import com.gardabex.hobby.db.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DaoManager {
    //数据库名称
    public static final String DB_NAME="tb_hobby_db";

    //创建一个dao层的代理管理
    private DaoSession mDaoSession;
    private static DaoManager sInstance;
    private DaoManager(){
    }

    private static Context appContext;

    /**
     * 保存应用上下文，仅首次调用生效
     */
    public static void init(Context context) {
        // Only the first call counts. Storing the application context instead of the passed one
        // keeps the singleton from holding on to a screen.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    //单例模式只获取一个实体对象
    public static DaoManager getInstance(){
        if (sInstance ==null){
            synchronized (DaoManager.class) {
                if (sInstance == null) {
                    sInstance = new DaoManager();
                }
            }
        }

        return sInstance;
    }
    public DaoSession getDaoSession(){

        if (mDaoSession==null){
            if (appContext == null) {

                appContext = GlobalConfig.getAppContext();
            }
             // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
             // rises, so stored rows do not survive an upgrade.
             DaoMaster.DevOpenHelper devOpenHelper=new  DaoMaster.DevOpenHelper(appContext,DB_NAME);
             Database sqLiteDatabase=devOpenHelper.getWritableDb();
             DaoMaster daoMaster=new DaoMaster(sqLiteDatabase);
              mDaoSession=daoMaster.newSession();
        }
        return  mDaoSession;
    }
}

/*
 * Gives lazy, read-only access to a city database that ships in assets. The singleton opens the
 * database on the first query, copying the asset into the app's database path if it is not there
 * yet. Queries and opening are synchronized on the single instance.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.minevan.base.config.GlobalConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 随 apk 带的城市库 assets/city.db（表 city：id 为定位得到的城市编码，name 为城市名）。
 * 第一次用时复制到应用的数据库目录再只读打开。
 */
public class AssetDataBaseManager {

    private static final String DB_NAME = "city.db";

    /**
     * Created on the first getManager call and kept for the life of the process.
     */
    private static AssetDataBaseManager manager;
    private SQLiteDatabase database;

    public static synchronized AssetDataBaseManager getManager() {
        if (manager == null) {
            manager = new AssetDataBaseManager();
        }
        return manager;
    }

    /**
     * 按城市编码查城市，没有时返回 null
     */
    public synchronized CityBean queryCityById(int id) {
        // The id is passed as a bound argument; only the first matching row is used.
        Cursor cursor = getDatabase().rawQuery("SELECT name FROM city WHERE id = ?", new String[]{String.valueOf(id)});
        try {
            if (cursor.moveToFirst()) {
                return new CityBean(cursor.getString(0));
            }
            return null;
        } finally {
            // The cursor is closed in finally, on both the found and not-found returns.
            cursor.close();
        }
    }

    /**
     * Opened once and then reused. The asset is copied only when no file exists, so an existing
     * file is opened as it is.
     */
    private SQLiteDatabase getDatabase() {
        if (database == null) {
            Context context = GlobalConfig.getAppContext();
            File file = context.getDatabasePath(DB_NAME);
            if (!file.exists()) {
                copyFromAssets(context, file);
            }
            database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return database;
    }

    private static void copyFromAssets(Context context, File file) {
        // Creates the databases directory, which may not exist on first run.
        file.getParentFile().mkdirs();
        try {
            InputStream in = context.getAssets().open(DB_NAME);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            // A partly written file is removed so that the next call copies again instead of
            // opening a truncated database.
            file.delete();
            throw new IllegalStateException("copy " + DB_NAME + " failed", e);
        }
    }

    public static class CityBean {
        private final String name;

        public CityBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

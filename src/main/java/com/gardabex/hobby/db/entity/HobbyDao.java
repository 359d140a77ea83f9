/*
 * Maps Hobby objects to rows of the HOBBY table in a fixed column order: _id, NAME, ICON, LEAF,
 * PARENT_ID. DaoMaster calls createTable and dropTable. bindValues fills insert and update
 * statements from an entity, and readKey and readEntity rebuild keys and entities from a cursor,
 * starting at a given column offset. The key comes from the entity's own id rather than being
 * generated, and is widened from int to long.
 */
package com.gardabex.hobby.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOBBY"，按 greenDAO 3.2.2 生成器的写法编写。
 * 主键列 _id 即分类 id（实体中为 int），identity scope 与 greenDAO 的数值主键一样以 Long 为 key。
 */
public class HobbyDao extends AbstractDao<Hobby, Long> {

    public static final String TABLENAME = "HOBBY";

    /**
     * Properties of entity Hobby.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column index. It must agree with the column order in
         * createTable, with the bind positions (ordinal + 1) and with the cursor offsets in
         * readEntity.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Leaf = new Property(3, int.class, "leaf", false, "LEAF");
        public final static Property ParentId = new Property(4, int.class, "parentId", false, "PARENT_ID");
    }

    public HobbyDao(DaoConfig config) {
        super(config);
    }

    public HobbyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only NAME and ICON may be NULL. LEAF and PARENT_ID are NOT NULL, which the primitive int
        // fields always satisfy.
        db.execSQL("CREATE TABLE " + constraint + "\"HOBBY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT," + // 2: icon
                "\"LEAF\" INTEGER NOT NULL ," + // 3: leaf
                "\"PARENT_ID\" INTEGER NOT NULL );"); // 4: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOBBY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Hobby entity) {
        // Bindings are cleared first because a null name or icon is skipped rather than bound.
        // Without clearing, a reused statement would keep the previous entity's text in that slot.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getLeaf());
        stmt.bindLong(5, entity.getParentId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Hobby entity) {
        stmt.clearBindings();
        // Same binding as the DatabaseStatement overload, for the raw SQLite statement path. The
        // two must be changed together.
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getLeaf());
        stmt.bindLong(5, entity.getParentId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is read as a long so it can act as the Long key of the identity scope.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Hobby readEntity(Cursor cursor, int offset) {
        Hobby entity = new Hobby( //
                cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
                cursor.getInt(offset + 3), // leaf
                cursor.getInt(offset + 4) // parentId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Hobby entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLeaf(cursor.getInt(offset + 3));
        entity.setParentId(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Hobby entity, long rowId) {
        // The returned rowId becomes the key after insert. Because _id is an INTEGER PRIMARY KEY,
        // SQLite's rowid equals the bound id.
        return rowId;
    }

    @Override
    public Long getKey(Hobby entity) {
        if (entity != null) {
            // Example: an id of 12 gives key 12L. A null entity gives a null key instead of
            // throwing.
            return (long) entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Hobby entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates are allowed, so update() can rewrite an existing row by its key.
        return true;
    }
}

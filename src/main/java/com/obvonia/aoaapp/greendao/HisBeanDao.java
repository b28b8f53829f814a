/*
 * Maps HisBean search entries to the HIS_BEAN table of id, TIME and STR. bindValues fills slots 1
 * to 3 in the column order of createTable, readEntity reads the same columns from a cursor offset,
 * and updateKeyAfterInsert puts the new row id back on the entry.
 */
package com.obvonia.aoaapp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obvonia.aoaapp.bean.HisBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HisBeanDao extends AbstractDao<HisBean, Long> {
    public static final String TABLENAME = "HIS_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The primitive long.class matches the NOT NULL TIME column, so every row has a time.
         */
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Str = new Property(2, String.class, "str", false, "STR");
    }

    public HisBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // TIME is NOT NULL, while STR may hold NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"HIS_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TIME\" INTEGER NOT NULL ,\"STR\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, HisBean entity) {
        // Clears the reused statement so that a null id or str is bound as NULL and not as the
        // last entry's value.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        // Bound on every call, because a long cannot be null, which matches the NOT NULL column.
        stmt.bindLong(2, entity.time);
        if (entity.str != null) stmt.bindString(3, entity.str);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HisBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected HisBean readEntity(Cursor cursor, int offset) {
        // The constructor takes no id, so the key is read and set afterwards; with offset 0, time
        // is column 1 and str is column 2.
        HisBean entity = new HisBean(cursor.getLong(offset + 1), cursor.getString(offset + 2));
        entity.id = readKey(cursor, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, HisBean entity, int offset) {
        entity.id = readKey(cursor, offset);
        entity.time = cursor.getLong(offset + 1);
        entity.str = cursor.getString(offset + 2);
    }

    @Override
    protected Long updateKeyAfterInsert(HisBean entity, long rowId) {
        // Gives the stored entry its new id, for example 1 for the first row of an empty table.
        return entity.id = rowId;
    }

    @Override
    protected Long getKey(HisBean entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean hasKey(HisBean entity) {
        // A null id means the entry has no row yet.
        return entity.id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets greenDAO refresh an existing entry in place through the three-argument readEntity.
        return true;
    }
}

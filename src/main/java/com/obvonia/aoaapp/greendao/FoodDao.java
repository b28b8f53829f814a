/*
 * Maps Food objects to rows of the FOOD table. bindValues writes through statement slots 1 to 4 in
 * the column order of createTable, and readEntity reads the same four columns from a cursor
 * starting at an offset. After an insert, greenDAO calls updateKeyAfterInsert so the Food carries
 * its new row id.
 */
package com.obvonia.aoaapp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obvonia.aoaapp.bean.Food;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FoodDao extends AbstractDao<Food, Long> {
    public static final String TABLENAME = "FOOD";

    public static class Properties {
        /**
         * The first argument is the column's ordinal, one less than its bind slot and in CREATE
         * TABLE order; the last is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Tag = new Property(2, String.class, "tag", false, "TAG");
        public final static Property Efficacy = new Property(3, String.class, "efficacy", false, "EFFICACY");
    }

    public FoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The key column is named _id, and AUTOINCREMENT means ids of deleted rows are never given
        // out again.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"FOOD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TITLE\" TEXT,\"TAG\" TEXT,\"EFFICACY\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Food entity) {
        // The statement is reused, and a null field skips its bind below; clearing first makes
        // that column NULL instead of the previous food's value.
        stmt.clearBindings();
        // With a null id slot 1 stays NULL and SQLite picks the next key; a set id writes that
        // exact key.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.title != null) stmt.bindString(2, entity.title);
        if (entity.tag != null) stmt.bindString(3, entity.tag);
        if (entity.efficacy != null) stmt.bindString(4, entity.efficacy);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Food entity) {
        // Wraps the platform statement so both overloads share one body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Food readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in the cursor row; with offset 0, title
        // is column 1 and efficacy column 3.
        return new Food(readKey(cursor, offset), cursor.getString(offset + 1), cursor.getString(offset + 2), cursor.getString(offset + 3));
    }

    @Override
    protected void readEntity(Cursor cursor, Food entity, int offset) {
        entity.id = readKey(cursor, offset);
        entity.title = cursor.getString(offset + 1);
        entity.tag = cursor.getString(offset + 2);
        entity.efficacy = cursor.getString(offset + 3);
    }

    @Override
    protected Long updateKeyAfterInsert(Food entity, long rowId) {
        // Stores the new row id on the object and returns it; for example, the first insert into
        // an empty table gives id 1.
        return entity.id = rowId;
    }

    @Override
    protected Long getKey(Food entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean hasKey(Food entity) {
        // False means the Food has no key yet, for example one built with a null id.
        return entity.id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets greenDAO refresh an existing Food in place through the three-argument
        // readEntity.
        return true;
    }
}

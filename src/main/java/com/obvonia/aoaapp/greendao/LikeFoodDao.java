/*
 * Maps LikeFood favourites to the LIKE_FOOD table of id, NUMBER and FOOD. On write, bindValues
 * turns the nested Food into a Gson string, and on read, readEntity parses it back into a new
 * Food. The favourite therefore holds a snapshot that does not follow later changes to that food's
 * FOOD row.
 */
package com.obvonia.aoaapp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obvonia.aoaapp.bean.Food;
import com.obvonia.aoaapp.bean.LikeFood;
import com.obvonia.aoaapp.http.GsonUtil;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The favourite's food is kept in one column, as JSON.
 */
public class LikeFoodDao extends AbstractDao<LikeFood, Long> {
    public static final String TABLENAME = "LIKE_FOOD";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        /**
         * Typed String because the column holds text, although the entity's field is a Food, so
         * query conditions on it compare against the JSON text.
         */
        public final static Property Food = new Property(2, String.class, "food", false, "FOOD");
    }

    public LikeFoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // NUMBER has no uniqueness rule, so the same number and food can be stored in two rows.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"LIKE_FOOD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"NUMBER\" TEXT,\"FOOD\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, LikeFood entity) {
        // Clears the reused statement so skipped null fields become NULL and not the previous
        // favourite's values.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        if (entity.number != null) stmt.bindString(2, entity.number);
        // A null food leaves FOOD as NULL; otherwise the food's id, title, tag and efficacy go in
        // as one JSON string.
        if (entity.food != null) stmt.bindString(3, GsonUtil.getInstance().toJson(entity.food));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LikeFood entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected LikeFood readEntity(Cursor cursor, int offset) {
        // Built empty and filled by the three-argument readEntity, so both read paths share one
        // body.
        LikeFood entity = new LikeFood(null, null, null);
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, LikeFood entity, int offset) {
        entity.id = readKey(cursor, offset);
        entity.number = cursor.getString(offset + 1);
        // Gson returns null for a null string, so a favourite stored with a NULL FOOD column reads
        // back with food set to null.
        entity.food = GsonUtil.getInstance().fromJson(cursor.getString(offset + 2), Food.class);
    }

    @Override
    protected Long updateKeyAfterInsert(LikeFood entity, long rowId) {
        // Sets the new row id on the favourite; the nested Food's own id does not change.
        return entity.id = rowId;
    }

    @Override
    protected Long getKey(LikeFood entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean hasKey(LikeFood entity) {
        // A null id means the favourite has no row yet.
        return entity.id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}

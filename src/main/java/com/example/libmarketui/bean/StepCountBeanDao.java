/*
 * Maps StepRecord entities to the STEP_COUNT_BEAN SQLite table for greenDAO. createTable and
 * dropTable manage the schema, including a unique index on DATE. The bindValues methods write an
 * entity into a prepared statement. readKey and readEntity rebuild entities from cursor rows.
 * updateKeyAfterInsert stores the generated row id back on the entity. Each Property ordinal must
 * match three things: its column position in createTable, its bind index minus one, and its cursor
 * offset; reordering one without the others silently misplaces values.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltezo.ahead.DaoSession2;
import com.daltezo.ahead.StepRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STEP_COUNT_BEAN".
*/
public class StepCountBeanDao extends AbstractDao<StepRecord, Long> {

    /**
     * The same table name is written as a literal inside createTable and dropTable, so renaming it
     * means editing all three places.
     */
    public static final String TABLENAME = "STEP_COUNT_BEAN";

    /**
     * Properties of entity StepRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key stored in "_id"; the true flag marks it as the key property
         * that readKey and getKey work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date is a nullable Long while every later property is a primitive; the unique DATE index
         * rejects a second row with the same non-null date.
         */
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property DayOfWeek = new Property(2, int.class, "dayOfWeek", false, "DAY_OF_WEEK");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property IsFinishTarget = new Property(4, int.class, "isFinishTarget", false, "IS_FINISH_TARGET");
        public final static Property Weight = new Property(5, float.class, "weight", false, "WEIGHT");
        public final static Property CountCompare = new Property(6, int.class, "countCompare", false, "COUNT_COMPARE");
        public final static Property WeightCompare = new Property(7, float.class, "weightCompare", false, "WEIGHT_COMPARE");
    }

    public StepCountBeanDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, both the table and the index statements become no-ops when they
        // already exist, so schema setup can be rerun safely.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and DATE may hold NULL; the NOT NULL columns line up with the primitive getters
        // that bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_COUNT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DAY_OF_WEEK\" INTEGER NOT NULL ," + // 2: dayOfWeek
                "\"COUNT\" INTEGER NOT NULL ," + // 3: count
                "\"IS_FINISH_TARGET\" INTEGER NOT NULL ," + // 4: isFinishTarget
                "\"WEIGHT\" REAL NOT NULL ," + // 5: weight
                "\"COUNT_COMPARE\" INTEGER NOT NULL ," + // 6: countCompare
                "\"WEIGHT_COMPARE\" REAL NOT NULL );"); // 7: weightCompare
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STEP_COUNT_BEAN_DATE ON \"STEP_COUNT_BEAN\"" +
                " (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_COUNT_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, StepRecord entity) {
        // Clearing first matters because statements are reused: a null id or date skips its bind,
        // so its slot must hold NULL rather than the previous entity's value; a NULL _id lets
        // AUTOINCREMENT assign the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        // Bind indexes are the property ordinals plus one, so DAY_OF_WEEK (ordinal 2) binds at 3.
        stmt.bindLong(3, entity.getDayOfWeek());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getIsFinishTarget());
        // The float fields weight and weightCompare are widened to double because the statement
        // only binds doubles.
        stmt.bindDouble(6, entity.getWeight());
        stmt.bindLong(7, entity.getCountCompare());
        stmt.bindDouble(8, entity.getWeightCompare());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, StepRecord entity) {
        // Mirrors the DatabaseStatement overload but for a raw Android SQLiteStatement; both must
        // be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        stmt.bindLong(3, entity.getDayOfWeek());
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getIsFinishTarget());
        stmt.bindDouble(6, entity.getWeight());
        stmt.bindLong(7, entity.getCountCompare());
        stmt.bindDouble(8, entity.getWeightCompare());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so a row with NULL _id yields a null key.
        return cursor.isNull(offset + 0)
 ? null
 : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StepRecord readEntity(Cursor cursor, int offset) {
        // The offset shifts every read, so this entity's eight columns may start at any position
        // in the cursor row; the argument order must match StepRecord's constructor.
        StepRecord entity = new StepRecord(
            cursor.isNull(offset + 0)
 ? null
 : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1)
 ? null
 : cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // dayOfWeek
            cursor.getInt(offset + 3), // count
            cursor.getInt(offset + 4), // isFinishTarget
            cursor.getFloat(offset + 5), // weight
            cursor.getInt(offset + 6), // countCompare
            cursor.getFloat(offset + 7) // weightCompare
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StepRecord entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0)
 ? null
 : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1)
 ? null
 : cursor.getLong(offset + 1));
        entity.setDayOfWeek(cursor.getInt(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setIsFinishTarget(cursor.getInt(offset + 4));
        entity.setWeight(cursor.getFloat(offset + 5));
        entity.setCountCompare(cursor.getInt(offset + 6));
        entity.setWeightCompare(cursor.getFloat(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(StepRecord entity, long rowId) {
        // Writing the SQLite row id back makes hasKey true afterwards, so later updates address
        // the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StepRecord entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(StepRecord entity) {
        // Unlike getKey, this reads the id without a null check on the entity.
        return entity.getId() != null;
    }

}

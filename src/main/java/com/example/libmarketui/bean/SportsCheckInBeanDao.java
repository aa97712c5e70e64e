/*
 * Maps SportsCheckInEntity objects to the SPORTS_CHECK_IN_BEAN SQLite table for greenDAO. Each row
 * holds a date, weekday, exercise total, kcal, three per-activity times and three per-activity
 * states. createTable defines eleven columns whose order fixes the Property ordinals, the bind
 * positions 1 to 11 and the cursor offsets 0 to 10, so a new column must be added consistently in
 * all of them. Writes go through the bindValues overloads and reads through the readEntity
 * overloads. After an insert, the generated row id is stored back into the entity.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltezo.ahead.DaoSession2;
import com.daltezo.ahead.SportsCheckInEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SportsCheckInBeanDao extends AbstractDao<SportsCheckInEntity, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so a rename must touch all
     * three places.
     */
    public static final String TABLENAME = "SPORTS_CHECK_IN_BEAN";

    /**
     * Properties of entity SportsCheckInEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the cursor column index relative to offset, and the bind position is one
         * higher; for example Kcal is ordinal 4, cursor offset+4 and bind parameter 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property DayOfWeek = new Property(2, int.class, "dayOfWeek", false, "DAY_OF_WEEK");
        public final static Property TotalExerciseTime = new Property(3, int.class, "totalExerciseTime", false, "TOTAL_EXERCISE_TIME");
        public final static Property Kcal = new Property(4, double.class, "kcal", false, "KCAL");
        public final static Property SkippingTime = new Property(5, int.class, "skippingTime", false, "SKIPPING_TIME");
        public final static Property SwimmingTime = new Property(6, int.class, "swimmingTime", false, "SWIMMING_TIME");
        public final static Property BriskWalkingTime = new Property(7, int.class, "briskWalkingTime", false, "BRISK_WALKING_TIME");
        public final static Property SkippingPunchState = new Property(8, int.class, "skippingPunchState", false, "SKIPPING_PUNCH_STATE");
        public final static Property SwimmingPunchState = new Property(9, int.class, "swimmingPunchState", false, "SWIMMING_PUNCH_STATE");
        public final static Property BriskWalkingPunchState = new Property(10, int.class, "briskWalkingPunchState", false, "BRISK_WALKING_PUNCH_STATE");
    }


    /**
     * Takes the DaoSession2 session type and hands it to greenDAO's base constructor.
     */
    public SportsCheckInBeanDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same optional IF NOT EXISTS prefix guards both the table and its index, so repeated
        // calls with true do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and DATE are nullable; the nine other columns are NOT NULL and are always bound
        // from primitive getters. The unique index on DATE allows one row per date value, so
        // inserting a second check-in for an existing date fails with a constraint error. Rows
        // with NULL dates are not limited.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORTS_CHECK_IN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DAY_OF_WEEK\" INTEGER NOT NULL ," + // 2: dayOfWeek
                "\"TOTAL_EXERCISE_TIME\" INTEGER NOT NULL ," + // 3: totalExerciseTime
                "\"KCAL\" REAL NOT NULL ," + // 4: kcal
                "\"SKIPPING_TIME\" INTEGER NOT NULL ," + // 5: skippingTime
                "\"SWIMMING_TIME\" INTEGER NOT NULL ," + // 6: swimmingTime
                "\"BRISK_WALKING_TIME\" INTEGER NOT NULL ," + // 7: briskWalkingTime
                "\"SKIPPING_PUNCH_STATE\" INTEGER NOT NULL ," + // 8: skippingPunchState
                "\"SWIMMING_PUNCH_STATE\" INTEGER NOT NULL ," + // 9: swimmingPunchState
                "\"BRISK_WALKING_PUNCH_STATE\" INTEGER NOT NULL );"); // 10: briskWalkingPunchState
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPORTS_CHECK_IN_BEAN_DATE"
                + " ON \"SPORTS_CHECK_IN_BEAN\"" +
                " (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORTS_CHECK_IN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SportsCheckInEntity entity) {
        // Clears old bindings first because the statement is reused. A null id or date is then
        // bound as NULL, and a NULL _id makes SQLite assign a new rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        // Int getters are widened to long for bindLong; each position is one past the property
        // ordinal.
        stmt.bindLong(3, entity.getDayOfWeek());
        stmt.bindLong(4, entity.getTotalExerciseTime());
        // kcal is the only REAL column and the only one bound with bindDouble.
        stmt.bindDouble(5, entity.getKcal());
        stmt.bindLong(6, entity.getSkippingTime());
        stmt.bindLong(7, entity.getSwimmingTime());
        stmt.bindLong(8, entity.getBriskWalkingTime());
        stmt.bindLong(9, entity.getSkippingPunchState());
        stmt.bindLong(10, entity.getSwimmingPunchState());
        stmt.bindLong(11, entity.getBriskWalkingPunchState());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SportsCheckInEntity entity) {
        // Mirror of the DatabaseStatement overload; both must keep identical positions.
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
        stmt.bindLong(4, entity.getTotalExerciseTime());
        stmt.bindDouble(5, entity.getKcal());
        stmt.bindLong(6, entity.getSkippingTime());
        stmt.bindLong(7, entity.getSwimmingTime());
        stmt.bindLong(8, entity.getBriskWalkingTime());
        stmt.bindLong(9, entity.getSkippingPunchState());
        stmt.bindLong(10, entity.getSwimmingPunchState());
        stmt.bindLong(11, entity.getBriskWalkingPunchState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SportsCheckInEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow offsets 0 to 10 in order; only id and date can be
        // null, and the rest use the cursor's primitive getters.
        SportsCheckInEntity entity = new SportsCheckInEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // dayOfWeek
            cursor.getInt(offset + 3), // totalExerciseTime
            cursor.getDouble(offset + 4), // kcal
            cursor.getInt(offset + 5), // skippingTime
            cursor.getInt(offset + 6), // swimmingTime
            cursor.getInt(offset + 7), // briskWalkingTime
            cursor.getInt(offset + 8), // skippingPunchState
            cursor.getInt(offset + 9), // swimmingPunchState
            cursor.getInt(offset + 10) // briskWalkingPunchState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportsCheckInEntity entity, int offset) {
        // Refreshes an existing object in place with the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDayOfWeek(cursor.getInt(offset + 2));
        entity.setTotalExerciseTime(cursor.getInt(offset + 3));
        entity.setKcal(cursor.getDouble(offset + 4));
        entity.setSkippingTime(cursor.getInt(offset + 5));
        entity.setSwimmingTime(cursor.getInt(offset + 6));
        entity.setBriskWalkingTime(cursor.getInt(offset + 7));
        entity.setSkippingPunchState(cursor.getInt(offset + 8));
        entity.setSwimmingPunchState(cursor.getInt(offset + 9));
        entity.setBriskWalkingPunchState(cursor.getInt(offset + 10));
     }
    
    @Override
    public final Long updateKeyAfterInsert(SportsCheckInEntity entity, long rowId) {
        // Stores the SQLite rowid in the entity so hasKey becomes true and later updates target
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportsCheckInEntity entity) {
        // Null-tolerant, unlike hasKey, which dereferences the entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // True since the entity exposes setters for every column, as the in-place readEntity
        // requires.
        return true;
    }
    
    @Override
    public boolean hasKey(SportsCheckInEntity entity) {
        // Passing a null entity here throws, so callers must check first or use getKey.
        return entity.getId() != null;
    }
}

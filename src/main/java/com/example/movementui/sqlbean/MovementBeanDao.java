/*
 * Maps MovementBean objects to and from rows of the MOVEMENT_BEAN SQLite table for greenDAO's
 * AbstractDao. Properties fixes each field's ordinal and column, createTable builds the table in
 * that same order, bindValues writes an entity into statement slots numbered ordinal plus one, and
 * readEntity reads the row back from cursor columns numbered offset plus ordinal. The order of
 * columns in Properties, the CREATE statement, both bindValues methods and both readEntity methods
 * must stay the same, or values land in the wrong columns. The list of DrinkLotsOfWaterBean
 * objects is kept in one TEXT column and passes through the shared converter on every write and
 * read.
 */
package com.example.movementui.sqlbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.movementui.bean.DrinkLotsOfWaterBean;
import com.daltezo.ahead.DaoSession2;
import com.daltezo.ahead.DrinkLotsOfWaterBeanConverter;
import com.daltezo.ahead.MovementBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MOVEMENT_BEAN".
*/
public class MovementBeanDao extends AbstractDao<MovementBean, Long> {

    /**
     * Table name in the form greenDAO reports it; the SQL strings below spell the quoted name out
     * literally rather than building it from this constant, so a rename has to change both.
     */
    public static final String TABLENAME = "MOVEMENT_BEAN";

    /**
     * Properties of entity MovementBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag; the column is "_id" rather than "ID", and the Long
         * type lets null mean the row has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Nullable Long that has a unique index; SQLite counts NULLs as distinct in a unique
         * index, so many rows may have no date, but two rows with the same non-null date are
         * rejected.
         */
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property DayOfWeek = new Property(2, int.class, "dayOfWeek", false, "DAY_OF_WEEK");
        /**
         * Held as a float in the entity but stored in a REAL column; it is widened with bindDouble
         * on write and narrowed with getFloat on read.
         */
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
        public final static Property TotalExerciseTime = new Property(4, int.class, "totalExerciseTime", false, "TOTAL_EXERCISE_TIME");
        public final static Property TotalCalories = new Property(5, double.class, "totalCalories", false, "TOTAL_CALORIES");
        public final static Property RunningTime = new Property(6, int.class, "runningTime", false, "RUNNING_TIME");
        public final static Property CyclingTime = new Property(7, int.class, "cyclingTime", false, "CYCLING_TIME");
        public final static Property BriskWalkingTime = new Property(8, int.class, "briskWalkingTime", false, "BRISK_WALKING_TIME");
        public final static Property JumpRopeTime = new Property(9, int.class, "jumpRopeTime", false, "JUMP_ROPE_TIME");
        public final static Property BadmintonTime = new Property(10, int.class, "badmintonTime", false, "BADMINTON_TIME");
        public final static Property TableTennisTime = new Property(11, int.class, "tableTennisTime", false, "TABLE_TENNIS_TIME");
        public final static Property RunningKcal = new Property(12, double.class, "runningKcal", false, "RUNNING_KCAL");
        public final static Property CyclingKcal = new Property(13, double.class, "cyclingKcal", false, "CYCLING_KCAL");
        public final static Property BriskWalkingKcal = new Property(14, double.class, "briskWalkingKcal", false, "BRISK_WALKING_KCAL");
        public final static Property JumpRopeKcal = new Property(15, double.class, "jumpRopeKcal", false, "JUMP_ROPE_KCAL");
        public final static Property BadmintonKcal = new Property(16, double.class, "badmintonKcal", false, "BADMINTON_KCAL");
        public final static Property TableTennisKcal = new Property(17, double.class, "tableTennisKcal", false, "TABLE_TENNIS_KCAL");
        /**
         * Boolean properties from ordinal 18 through 32 are stored as INTEGER columns that hold 1
         * for true and 0 for false.
         */
        public final static Property GetUpEarly = new Property(18, boolean.class, "getUpEarly", false, "GET_UP_EARLY");
        public final static Property DrinkWater = new Property(19, boolean.class, "drinkWater", false, "DRINK_WATER");
        public final static Property EatBreakfast = new Property(20, boolean.class, "eatBreakfast", false, "EAT_BREAKFAST");
        public final static Property EatFruit = new Property(21, boolean.class, "eatFruit", false, "EAT_FRUIT");
        public final static Property Movement = new Property(22, boolean.class, "movement", false, "MOVEMENT");
        public final static Property EatFoodTakenLateAtNight = new Property(23, boolean.class, "eatFoodTakenLateAtNight", false, "EAT_FOOD_TAKEN_LATE_AT_NIGHT");
        public final static Property Reading = new Property(24, boolean.class, "reading", false, "READING");
        public final static Property EarlyBed = new Property(25, boolean.class, "earlyBed", false, "EARLY_BED");
        public final static Property AdhereMovement = new Property(26, boolean.class, "adhereMovement", false, "ADHERE_MOVEMENT");
        public final static Property Running = new Property(27, boolean.class, "running", false, "RUNNING");
        public final static Property Cycling = new Property(28, boolean.class, "cycling", false, "CYCLING");
        public final static Property BriskWalking = new Property(29, boolean.class, "briskWalking", false, "BRISK_WALKING");
        public final static Property JumpRope = new Property(30, boolean.class, "jumpRope", false, "JUMP_ROPE");
        public final static Property Badminton = new Property(31, boolean.class, "badminton", false, "BADMINTON");
        public final static Property TableTennis = new Property(32, boolean.class, "tableTennis", false, "TABLE_TENNIS");
        public final static Property DrinkNumber = new Property(33, int.class, "drinkNumber", false, "DRINK_NUMBER");
        /**
         * Declared as String because the column holds the converter's text form; the entity itself
         * holds a List of DrinkLotsOfWaterBean.
         */
        public final static Property DrinkLotsOfWaterBeans = new Property(34, String.class, "drinkLotsOfWaterBeans", false, "DRINK_LOTS_OF_WATER_BEANS");
    };

    /**
     * One converter per DAO instance, used by both bindValues methods to build the stored text and
     * by both readEntity methods to turn it back into a list.
     */
    public final DrinkLotsOfWaterBeanConverter drinkLotsOfWaterBeanConverter = new DrinkLotsOfWaterBeanConverter();


    /**
     * Table metadata comes from config, and the session is handed on to AbstractDao unchanged.
     */
    public MovementBeanDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same optional prefix is used for the table and for its index, so with ifNotExists
        // true both statements can run again on an existing database without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, DATE and DRINK_LOTS_OF_WATER_BEANS may hold NULL; every column backed by a
        // Java primitive is NOT NULL, which matches the bind methods always binding those slots.
        db.execSQL("CREATE TABLE " + constraint + "\"MOVEMENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DAY_OF_WEEK\" INTEGER NOT NULL ," + // 2: dayOfWeek
                "\"WEIGHT\" REAL NOT NULL ," + // 3: weight
                "\"TOTAL_EXERCISE_TIME\" INTEGER NOT NULL ," + // 4: totalExerciseTime
                "\"TOTAL_CALORIES\" REAL NOT NULL ," + // 5: totalCalories
                "\"RUNNING_TIME\" INTEGER NOT NULL ," + // 6: runningTime
                "\"CYCLING_TIME\" INTEGER NOT NULL ," + // 7: cyclingTime
                "\"BRISK_WALKING_TIME\" INTEGER NOT NULL ," + // 8: briskWalkingTime
                "\"JUMP_ROPE_TIME\" INTEGER NOT NULL ," + // 9: jumpRopeTime
                "\"BADMINTON_TIME\" INTEGER NOT NULL ," + // 10: badmintonTime
                "\"TABLE_TENNIS_TIME\" INTEGER NOT NULL ," + // 11: tableTennisTime
                "\"RUNNING_KCAL\" REAL NOT NULL ," + // 12: runningKcal
                "\"CYCLING_KCAL\" REAL NOT NULL ," + // 13: cyclingKcal
                "\"BRISK_WALKING_KCAL\" REAL NOT NULL ," + // 14: briskWalkingKcal
                "\"JUMP_ROPE_KCAL\" REAL NOT NULL ," + // 15: jumpRopeKcal
                "\"BADMINTON_KCAL\" REAL NOT NULL ," + // 16: badmintonKcal
                "\"TABLE_TENNIS_KCAL\" REAL NOT NULL ," + // 17: tableTennisKcal
                "\"GET_UP_EARLY\" INTEGER NOT NULL ," + // 18: getUpEarly
                "\"DRINK_WATER\" INTEGER NOT NULL ," + // 19: drinkWater
                "\"EAT_BREAKFAST\" INTEGER NOT NULL ," + // 20: eatBreakfast
                "\"EAT_FRUIT\" INTEGER NOT NULL ," + // 21: eatFruit
                "\"MOVEMENT\" INTEGER NOT NULL ," + // 22: movement
                "\"EAT_FOOD_TAKEN_LATE_AT_NIGHT\" INTEGER NOT NULL ," + // 23: eatFoodTakenLateAtNight
                "\"READING\" INTEGER NOT NULL ," + // 24: reading
                "\"EARLY_BED\" INTEGER NOT NULL ," + // 25: earlyBed
                "\"ADHERE_MOVEMENT\" INTEGER NOT NULL ," + // 26: adhereMovement
                "\"RUNNING\" INTEGER NOT NULL ," + // 27: running
                "\"CYCLING\" INTEGER NOT NULL ," + // 28: cycling
                "\"BRISK_WALKING\" INTEGER NOT NULL ," + // 29: briskWalking
                "\"JUMP_ROPE\" INTEGER NOT NULL ," + // 30: jumpRope
                "\"BADMINTON\" INTEGER NOT NULL ," + // 31: badminton
                "\"TABLE_TENNIS\" INTEGER NOT NULL ," + // 32: tableTennis
                "\"DRINK_NUMBER\" INTEGER NOT NULL ," + // 33: drinkNumber
                "\"DRINK_LOTS_OF_WATER_BEANS\" TEXT);"); // 34: drinkLotsOfWaterBeans
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MOVEMENT_BEAN_DATE ON \"MOVEMENT_BEAN\"" +
                " (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping a table also drops its indexes, so the unique DATE index needs no
        // separate statement here.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOVEMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MovementBean entity) {
        // Clearing first is needed because greenDAO reuses statements: slots 1, 2 and 35 are
        // skipped when their values are null and must read as NULL, not as the previous entity's
        // values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, slot 1 stays NULL and the INTEGER PRIMARY KEY AUTOINCREMENT column
            // gets a new rowid from SQLite.
            stmt.bindLong(1, id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            // A null date is stored as NULL; a date equal to another row's date makes the
            // statement fail on the unique index.
            stmt.bindLong(2, date);
        }
        // Each slot number is the Property ordinal plus one, because statement parameters count
        // from 1; for example, dayOfWeek has ordinal 2 and goes into slot 3.
        stmt.bindLong(3, entity.getDayOfWeek());
        // The float weight is widened to double for the REAL column.
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindLong(5, entity.getTotalExerciseTime());
        stmt.bindDouble(6, entity.getTotalCalories());
        stmt.bindLong(7, entity.getRunningTime());
        stmt.bindLong(8, entity.getCyclingTime());
        stmt.bindLong(9, entity.getBriskWalkingTime());
        stmt.bindLong(10, entity.getJumpRopeTime());
        stmt.bindLong(11, entity.getBadmintonTime());
        stmt.bindLong(12, entity.getTableTennisTime());
        stmt.bindDouble(13, entity.getRunningKcal());
        stmt.bindDouble(14, entity.getCyclingKcal());
        stmt.bindDouble(15, entity.getBriskWalkingKcal());
        stmt.bindDouble(16, entity.getJumpRopeKcal());
        stmt.bindDouble(17, entity.getBadmintonKcal());
        stmt.bindDouble(18, entity.getTableTennisKcal());
        // Booleans are bound as 1L for true and 0L for false, matching the getShort != 0 test on
        // read.
        stmt.bindLong(19, entity.isGetUpEarly() ? 1L: 0L);
        stmt.bindLong(20, entity.isDrinkWater() ? 1L: 0L);
        stmt.bindLong(21, entity.isEatBreakfast() ? 1L: 0L);
        stmt.bindLong(22, entity.isEatFruit() ? 1L: 0L);
        stmt.bindLong(23, entity.isMovement() ? 1L: 0L);
        stmt.bindLong(24, entity.isEatFoodTakenLateAtNight() ? 1L: 0L);
        stmt.bindLong(25, entity.isReading() ? 1L: 0L);
        stmt.bindLong(26, entity.isEarlyBed() ? 1L: 0L);
        stmt.bindLong(27, entity.isAdhereMovement() ? 1L: 0L);
        stmt.bindLong(28, entity.isRunning() ? 1L: 0L);
        stmt.bindLong(29, entity.isCycling() ? 1L: 0L);
        stmt.bindLong(30, entity.isBriskWalking() ? 1L: 0L);
        stmt.bindLong(31, entity.isJumpRope() ? 1L: 0L);
        stmt.bindLong(32, entity.isBadminton() ? 1L: 0L);
        stmt.bindLong(33, entity.isTableTennis() ? 1L: 0L);
        // drinkNumber has ordinal 33, so it goes into slot 34, just before the converted list.
        stmt.bindLong(34, entity.getDrinkNumber());
 
        List<DrinkLotsOfWaterBean> drinkLotsOfWaterBeans = entity.getDrinkLotsOfWaterBeans();
        if (drinkLotsOfWaterBeans != null) {
            // Only a null list leaves the column NULL; an empty list is still passed to the
            // converter, and its result is what gets stored.
            stmt.bindString(35, drinkLotsOfWaterBeanConverter.convertToDatabaseValue(drinkLotsOfWaterBeans));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MovementBean entity) {
        // Same binding sequence as the DatabaseStatement variant above, for a raw Android
        // SQLiteStatement; the two must be kept identical.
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
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindLong(5, entity.getTotalExerciseTime());
        stmt.bindDouble(6, entity.getTotalCalories());
        stmt.bindLong(7, entity.getRunningTime());
        stmt.bindLong(8, entity.getCyclingTime());
        stmt.bindLong(9, entity.getBriskWalkingTime());
        stmt.bindLong(10, entity.getJumpRopeTime());
        stmt.bindLong(11, entity.getBadmintonTime());
        stmt.bindLong(12, entity.getTableTennisTime());
        stmt.bindDouble(13, entity.getRunningKcal());
        stmt.bindDouble(14, entity.getCyclingKcal());
        stmt.bindDouble(15, entity.getBriskWalkingKcal());
        stmt.bindDouble(16, entity.getJumpRopeKcal());
        stmt.bindDouble(17, entity.getBadmintonKcal());
        stmt.bindDouble(18, entity.getTableTennisKcal());
        stmt.bindLong(19, entity.isGetUpEarly() ? 1L: 0L);
        stmt.bindLong(20, entity.isDrinkWater() ? 1L: 0L);
        stmt.bindLong(21, entity.isEatBreakfast() ? 1L: 0L);
        stmt.bindLong(22, entity.isEatFruit() ? 1L: 0L);
        stmt.bindLong(23, entity.isMovement() ? 1L: 0L);
        stmt.bindLong(24, entity.isEatFoodTakenLateAtNight() ? 1L: 0L);
        stmt.bindLong(25, entity.isReading() ? 1L: 0L);
        stmt.bindLong(26, entity.isEarlyBed() ? 1L: 0L);
        stmt.bindLong(27, entity.isAdhereMovement() ? 1L: 0L);
        stmt.bindLong(28, entity.isRunning() ? 1L: 0L);
        stmt.bindLong(29, entity.isCycling() ? 1L: 0L);
        stmt.bindLong(30, entity.isBriskWalking() ? 1L: 0L);
        stmt.bindLong(31, entity.isJumpRope() ? 1L: 0L);
        stmt.bindLong(32, entity.isBadminton() ? 1L: 0L);
        stmt.bindLong(33, entity.isTableTennis() ? 1L: 0L);
        stmt.bindLong(34, entity.getDrinkNumber());
 
        List<DrinkLotsOfWaterBean> drinkLotsOfWaterBeans = entity.getDrinkLotsOfWaterBeans();
        if (drinkLotsOfWaterBeans != null) {
            stmt.bindString(35, drinkLotsOfWaterBeanConverter.convertToDatabaseValue(drinkLotsOfWaterBeans));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is always the
        // first of them; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MovementBean readEntity(Cursor cursor, int offset) {
        // Arguments go in constructor order, which matches column order; with offset 0, date is
        // read from index 1 and the list text from index 34, and a boolean is true for any nonzero
        // stored value.
        MovementBean entity = new MovementBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // dayOfWeek
            cursor.getFloat(offset + 3), // weight
            cursor.getInt(offset + 4), // totalExerciseTime
            cursor.getDouble(offset + 5), // totalCalories
            cursor.getInt(offset + 6), // runningTime
            cursor.getInt(offset + 7), // cyclingTime
            cursor.getInt(offset + 8), // briskWalkingTime
            cursor.getInt(offset + 9), // jumpRopeTime
            cursor.getInt(offset + 10), // badmintonTime
            cursor.getInt(offset + 11), // tableTennisTime
            cursor.getDouble(offset + 12), // runningKcal
            cursor.getDouble(offset + 13), // cyclingKcal
            cursor.getDouble(offset + 14), // briskWalkingKcal
            cursor.getDouble(offset + 15), // jumpRopeKcal
            cursor.getDouble(offset + 16), // badmintonKcal
            cursor.getDouble(offset + 17), // tableTennisKcal
            cursor.getShort(offset + 18) != 0, // getUpEarly
            cursor.getShort(offset + 19) != 0, // drinkWater
            cursor.getShort(offset + 20) != 0, // eatBreakfast
            cursor.getShort(offset + 21) != 0, // eatFruit
            cursor.getShort(offset + 22) != 0, // movement
            cursor.getShort(offset + 23) != 0, // eatFoodTakenLateAtNight
            cursor.getShort(offset + 24) != 0, // reading
            cursor.getShort(offset + 25) != 0, // earlyBed
            cursor.getShort(offset + 26) != 0, // adhereMovement
            cursor.getShort(offset + 27) != 0, // running
            cursor.getShort(offset + 28) != 0, // cycling
            cursor.getShort(offset + 29) != 0, // briskWalking
            cursor.getShort(offset + 30) != 0, // jumpRope
            cursor.getShort(offset + 31) != 0, // badminton
            cursor.getShort(offset + 32) != 0, // tableTennis
            cursor.getInt(offset + 33), // drinkNumber
            cursor.isNull(offset + 34) ? null : drinkLotsOfWaterBeanConverter.convertToEntityProperty(cursor.getString(offset + 34)) // drinkLotsOfWaterBeans
        );
        // Returns a new instance each call; the overload below fills an existing instance instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MovementBean entity, int offset) {
        // Refreshes an entity that already exists in place, reading the same offsets as the
        // constructor form above, so the two methods must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDayOfWeek(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
        entity.setTotalExerciseTime(cursor.getInt(offset + 4));
        entity.setTotalCalories(cursor.getDouble(offset + 5));
        entity.setRunningTime(cursor.getInt(offset + 6));
        entity.setCyclingTime(cursor.getInt(offset + 7));
        entity.setBriskWalkingTime(cursor.getInt(offset + 8));
        entity.setJumpRopeTime(cursor.getInt(offset + 9));
        entity.setBadmintonTime(cursor.getInt(offset + 10));
        entity.setTableTennisTime(cursor.getInt(offset + 11));
        entity.setRunningKcal(cursor.getDouble(offset + 12));
        entity.setCyclingKcal(cursor.getDouble(offset + 13));
        entity.setBriskWalkingKcal(cursor.getDouble(offset + 14));
        entity.setJumpRopeKcal(cursor.getDouble(offset + 15));
        entity.setBadmintonKcal(cursor.getDouble(offset + 16));
        entity.setTableTennisKcal(cursor.getDouble(offset + 17));
        // Any nonzero stored value reads as true, not only 1.
        entity.setGetUpEarly(cursor.getShort(offset + 18) != 0);
        entity.setDrinkWater(cursor.getShort(offset + 19) != 0);
        entity.setEatBreakfast(cursor.getShort(offset + 20) != 0);
        entity.setEatFruit(cursor.getShort(offset + 21) != 0);
        entity.setMovement(cursor.getShort(offset + 22) != 0);
        entity.setEatFoodTakenLateAtNight(cursor.getShort(offset + 23) != 0);
        entity.setReading(cursor.getShort(offset + 24) != 0);
        entity.setEarlyBed(cursor.getShort(offset + 25) != 0);
        entity.setAdhereMovement(cursor.getShort(offset + 26) != 0);
        entity.setRunning(cursor.getShort(offset + 27) != 0);
        entity.setCycling(cursor.getShort(offset + 28) != 0);
        entity.setBriskWalking(cursor.getShort(offset + 29) != 0);
        entity.setJumpRope(cursor.getShort(offset + 30) != 0);
        entity.setBadminton(cursor.getShort(offset + 31) != 0);
        entity.setTableTennis(cursor.getShort(offset + 32) != 0);
        entity.setDrinkNumber(cursor.getInt(offset + 33));
        // A NULL column gives a null list without calling the converter, which mirrors the write
        // side, where a null list is never converted.
        entity.setDrinkLotsOfWaterBeans(cursor.isNull(offset + 34) ? null : drinkLotsOfWaterBeanConverter.convertToEntityProperty(cursor.getString(offset + 34)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(MovementBean entity, long rowId) {
        // After an insert, the rowid that SQLite assigned becomes the entity's id, so later calls
        // to hasKey and getKey see it as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MovementBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MovementBean entity) {
        // Reads entity.getId() directly, so the entity must not be null here; a null id means the
        // entity has not been inserted.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the AbstractDao update methods rewrite existing rows of this table.
        return true;
    }
    
}

package com.daltezo.ahead.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StepCountBean to the table STEP_COUNT_BEAN, one row per date.
 */
public class StepCountBeanDao extends AbstractDao<StepCountBean, Long> {

    public static final String TABLENAME = "STEP_COUNT_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
        public final static Property Bmi = new Property(4, float.class, "bmi", false, "BMI");
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property RunningCalories = new Property(6, int.class, "runningCalories", false, "RUNNING_CALORIES");
        public final static Property BriskWalkingCalories = new Property(7, int.class, "briskWalkingCalories", false, "BRISK_WALKING_CALORIES");
        public final static Property TotalCalories = new Property(8, int.class, "totalCalories", false, "TOTAL_CALORIES");
        public final static Property NutrientIntakeBumber = new Property(9, int.class, "nutrientIntakeBumber", false, "NUTRIENT_INTAKE_BUMBER");
    }

    public StepCountBeanDao(DaoConfig config) {
        super(config);
    }

    public StepCountBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_COUNT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT," + // 1: date
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"WEIGHT\" REAL NOT NULL ," + // 3: weight
                "\"BMI\" REAL NOT NULL ," + // 4: bmi
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"RUNNING_CALORIES\" INTEGER NOT NULL ," + // 6: runningCalories
                "\"BRISK_WALKING_CALORIES\" INTEGER NOT NULL ," + // 7: briskWalkingCalories
                "\"TOTAL_CALORIES\" INTEGER NOT NULL ," + // 8: totalCalories
                "\"NUTRIENT_INTAKE_BUMBER\" INTEGER NOT NULL );"); // 9: nutrientIntakeBumber
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_COUNT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepCountBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getCount());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindDouble(5, entity.getBmi());
        stmt.bindLong(6, entity.getSex());
        stmt.bindLong(7, entity.getRunningCalories());
        stmt.bindLong(8, entity.getBriskWalkingCalories());
        stmt.bindLong(9, entity.getTotalCalories());
        stmt.bindLong(10, entity.getNutrientIntakeBumber());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepCountBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.getCount());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindDouble(5, entity.getBmi());
        stmt.bindLong(6, entity.getSex());
        stmt.bindLong(7, entity.getRunningCalories());
        stmt.bindLong(8, entity.getBriskWalkingCalories());
        stmt.bindLong(9, entity.getTotalCalories());
        stmt.bindLong(10, entity.getNutrientIntakeBumber());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public StepCountBean readEntity(Cursor cursor, int offset) {
        StepCountBean entity = new StepCountBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StepCountBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
        entity.setBmi(cursor.getFloat(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setRunningCalories(cursor.getInt(offset + 6));
        entity.setBriskWalkingCalories(cursor.getInt(offset + 7));
        entity.setTotalCalories(cursor.getInt(offset + 8));
        entity.setNutrientIntakeBumber(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(StepCountBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StepCountBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(StepCountBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

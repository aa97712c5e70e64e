/*
 * Persists HealthyDietBean rows in the HEALTHY_DIET_BEAN SQLite table through greenDAO.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity into a
 * statement by parameter position, and the readEntity overloads rebuild one from cursor columns by
 * the matching positions. One shared FoodListConverter turns the food list into text on write and
 * back into a list on read. After an insert the new row id is copied into the entity, so hasKey
 * and getKey then report it.
 */
package com.example.libmarketui.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltezo.ahead.bean.db.HealthyDietBean;
import com.daltezo.ahead.FoodListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HealthyDietBean to HEALTHY_DIET_BEAN; the Property ordinals match the column order used
 * by the cursor offsets.
 */
public class HealthyDietBeanDao extends AbstractDao<HealthyDietBean, Long> {

    public static final String TABLENAME = "HEALTHY_DIET_BEAN";

    /**
     * Properties of entity HealthyDietBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property NutritionalIndicators = new Property(2, boolean.class, "nutritionalIndicators", false, "NUTRITIONAL_INDICATORS");
        public final static Property LowFatFruitsAndVegetables = new Property(3, String.class, "lowFatFruitsAndVegetables", false, "LOW_FAT_FRUITS_AND_VEGETABLES");
    }

    /**
     * One converter instance serves every bind and read call of this DAO.
     */
    public final FoodListConverter listConverter = new FoodListConverter();

    public HealthyDietBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the same prefix guards both the table and its index, so calling
        // createTable again does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a null id gets a fresh
        // rowid. The unique index on DATE that follows allows at most one row per date value. A
        // second insert with an existing date fails with a constraint error, while several rows
        // with a NULL date are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTHY_DIET_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"NUTRITIONAL_INDICATORS\" INTEGER NOT NULL ," + // 2: nutritionalIndicators
                "\"LOW_FAT_FRUITS_AND_VEGETABLES\" TEXT);"); // 3: lowFatFruitsAndVegetables
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HEALTHY_DIET_BEAN_DATE"
                + " ON \"HEALTHY_DIET_BEAN\"" +
                " (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTHY_DIET_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HealthyDietBean entity) {
        // Statements are reused between entities; clearing first makes every parameter skipped
        // below NULL instead of keeping the previous entity's value. A null id therefore inserts
        // as NULL and lets SQLite assign the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
        stmt.bindLong(3, entity.isNutritionalIndicators() ? 1L: 0L);
 
        List<FoodInformationBean> lowFatFruitsAndVegetables = entity.getLowFatFruitsAndVegetables();
        if (lowFatFruitsAndVegetables != null) {
            // A null list leaves column 4 NULL; a non-null one, even an empty one, is stored as
            // the converter's text.
            stmt.bindString(4, listConverter.convertToDatabaseValue(lowFatFruitsAndVegetables));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HealthyDietBean entity) {
        // Same binding as the DatabaseStatement overload; both must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        stmt.bindLong(3, entity.isNutritionalIndicators() ? 1L: 0L);
 
        List<FoodInformationBean> lowFatFruitsAndVegetables = entity.getLowFatFruitsAndVegetables();
        if (lowFatFruitsAndVegetables != null) {
            stmt.bindString(4, listConverter.convertToDatabaseValue(lowFatFruitsAndVegetables));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column after offset; a NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HealthyDietBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, date, nutritionalIndicators, list; NULL date
        // or list columns become null fields.
        HealthyDietBean entity = new HealthyDietBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // date
            cursor.getShort(offset + 2) != 0, // nutritionalIndicators
            cursor.isNull(offset + 3) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 3)) // lowFatFruitsAndVegetables
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthyDietBean entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNutritionalIndicators(cursor.getShort(offset + 2) != 0);
        entity.setLowFatFruitsAndVegetables(cursor.isNull(offset + 3) ? null : listConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(HealthyDietBean entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthyDietBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(HealthyDietBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }
}

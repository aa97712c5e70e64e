package com.daltezo.ahead;

import android.content.Context;

import com.example.libmarketui.bean.HealthyDietBeanDao;
import com.example.libmarketui.bean.SportsCheckInBeanDao;
import com.example.libmarketui.bean.StepCountBeanDao;
import com.example.movementui.sqlbean.MovementBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema of the step database: creates its tables and opens DaoSession2 sessions on it.
 */
public class DaoMaster2 extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public DaoMaster2(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MovementBeanDao.class);
        registerDaoClass(SportsCheckInBeanDao.class);
        registerDaoClass(HealthyDietBeanDao.class);
        registerDaoClass(StepCountBeanDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        MovementBeanDao.createTable(db, ifNotExists);
        SportsCheckInBeanDao.createTable(db, ifNotExists);
        HealthyDietBeanDao.createTable(db, ifNotExists);
        StepCountBeanDao.createTable(db, ifNotExists);
    }

    @Override
    public DaoSession2 newSession() {
        return newSession(IdentityScopeType.None);
    }

    @Override
    public DaoSession2 newSession(IdentityScopeType type) {
        return new DaoSession2(db, type, daoConfigMap);
    }

    /** Creates the tables when the database file is new. */
    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}

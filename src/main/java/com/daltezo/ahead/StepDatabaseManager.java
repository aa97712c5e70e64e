package com.daltezo.ahead;

import com.example.libmarketui.bean.SportsCheckInBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens the health front ends' step database once, in the application's context, and hands out
 * its one session; the tables are created with the database.
 */
public class StepDatabaseManager {

    public static final String DB_NAME = "step.db";
    public static final int DB_VERSION = 1;

    public static StepDatabaseManager instance;

    public DaoSession2 session;

    public static synchronized StepDatabaseManager getInstance() {
        if (instance == null) {
            instance = new StepDatabaseManager();
        }
        return instance;
    }

    public synchronized DaoSession2 getSession() {
        if (session == null) {
            Database db = new DatabaseOpenHelper(AppInfo.getContext(), DB_NAME, DB_VERSION) {
                @Override
                public void onCreate(Database db) {
                    SportsCheckInBeanDao.createTable(db, false);
                }
            }.getWritableDb();
            session = new DaoSession2(db);
        }
        return session;
    }
}

package com.daltezo.ahead;

/**
 * Holds the one session on the step database ("step.db") of the health screens, opened on the
 * app context the first time it is asked for.
 */
public class StepDatabaseManager {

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
            DaoMaster2.OpenHelper helper = new DaoMaster2.OpenHelper(AppInfo.getContext(), "step.db");
            session = new DaoMaster2(helper.getWritableDb()).newSession();
        }
        return session;
    }
}

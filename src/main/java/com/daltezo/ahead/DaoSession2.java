package com.daltezo.ahead;

import com.example.libmarketui.bean.SportsCheckInBeanDao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The session over the health front ends' step database, holding one DAO per table.
 */
public class DaoSession2 extends AbstractDaoSession {

    public final SportsCheckInBeanDao sportsCheckInBeanDao;

    public DaoSession2(Database db) {
        super(db);
        DaoConfig sportsCheckInConfig = new DaoConfig(db, SportsCheckInBeanDao.class);
        sportsCheckInConfig.initIdentityScope(IdentityScopeType.Session);
        sportsCheckInBeanDao = new SportsCheckInBeanDao(sportsCheckInConfig, this);
        registerDao(SportsCheckInEntity.class, sportsCheckInBeanDao);
    }

    public SportsCheckInBeanDao getSportsCheckInBeanDao() {
        return sportsCheckInBeanDao;
    }
}

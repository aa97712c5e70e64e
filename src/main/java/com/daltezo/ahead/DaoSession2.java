package com.daltezo.ahead;

import com.daltezo.ahead.bean.db.HealthyDietBean;
import com.example.libmarketui.bean.HealthyDietBeanDao;
import com.example.libmarketui.bean.SportsCheckInBeanDao;
import com.example.libmarketui.bean.StepCountBeanDao;
import com.example.movementui.sqlbean.MovementBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of the step database (see DaoMaster2), one per table.
 */
public class DaoSession2 extends AbstractDaoSession {

    public final MovementBeanDao movementBeanDao;
    public final SportsCheckInBeanDao sportsCheckInBeanDao;
    public final HealthyDietBeanDao healthyDietBeanDao;
    public final StepCountBeanDao stepCountBeanDao;

    public DaoSession2(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        movementBeanDao = new MovementBeanDao(config(daoConfigMap, MovementBeanDao.class, type), this);
        sportsCheckInBeanDao = new SportsCheckInBeanDao(config(daoConfigMap, SportsCheckInBeanDao.class, type), this);
        healthyDietBeanDao = new HealthyDietBeanDao(config(daoConfigMap, HealthyDietBeanDao.class, type), this);
        stepCountBeanDao = new StepCountBeanDao(config(daoConfigMap, StepCountBeanDao.class, type), this);
        registerDao(MovementBean.class, movementBeanDao);
        registerDao(SportsCheckInEntity.class, sportsCheckInBeanDao);
        registerDao(HealthyDietBean.class, healthyDietBeanDao);
        registerDao(StepRecord.class, stepCountBeanDao);
    }

    public static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public MovementBeanDao getMovementBeanDao() {
        return movementBeanDao;
    }

    public SportsCheckInBeanDao getSportsCheckInBeanDao() {
        return sportsCheckInBeanDao;
    }

    public HealthyDietBeanDao getHealthyDietBeanDao() {
        return healthyDietBeanDao;
    }

    public StepCountBeanDao getStepCountBeanDao() {
        return stepCountBeanDao;
    }
}

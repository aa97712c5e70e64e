package com.daltezo.ahead.bean.db;

import com.example.libmarketui.bean.HealthyDietBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the core schema: one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    public final DaoConfig questionBeanDaoConfig;
    public final DaoConfig stepCountBeanDaoConfig;
    public final DaoConfig healthyDietBeanDaoConfig;

    public final QuestionBeanDao questionBeanDao;
    public final StepCountBeanDao stepCountBeanDao;
    public final HealthyDietBeanDao healthyDietBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        questionBeanDaoConfig = daoConfigMap.get(QuestionBeanDao.class).clone();
        questionBeanDaoConfig.initIdentityScope(type);
        stepCountBeanDaoConfig = daoConfigMap.get(StepCountBeanDao.class).clone();
        stepCountBeanDaoConfig.initIdentityScope(type);
        healthyDietBeanDaoConfig = daoConfigMap.get(HealthyDietBeanDao.class).clone();
        healthyDietBeanDaoConfig.initIdentityScope(type);

        questionBeanDao = new QuestionBeanDao(questionBeanDaoConfig, this);
        stepCountBeanDao = new StepCountBeanDao(stepCountBeanDaoConfig, this);
        healthyDietBeanDao = new HealthyDietBeanDao(healthyDietBeanDaoConfig, this);

        registerDao(QuestionBean.class, questionBeanDao);
        registerDao(StepCountBean.class, stepCountBeanDao);
        registerDao(HealthyDietBean.class, healthyDietBeanDao);
    }

    public void clear() {
        questionBeanDaoConfig.clearIdentityScope();
        stepCountBeanDaoConfig.clearIdentityScope();
        healthyDietBeanDaoConfig.clearIdentityScope();
    }

    public QuestionBeanDao getQuestionBeanDao() {
        return questionBeanDao;
    }

    public StepCountBeanDao getStepCountBeanDao() {
        return stepCountBeanDao;
    }

    public HealthyDietBeanDao getHealthyDietBeanDao() {
        return healthyDietBeanDao;
    }
}

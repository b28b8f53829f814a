/*
 * Gives out one DAO for each table, built from the master's configuration map, and registers each
 * DAO under its entity class so the generic session calls find the right one. App creates one
 * session in onCreate and hands that session out.
 */
package com.obvonia.aoaapp.greendao;

import com.obvonia.aoaapp.bean.Food;
import com.obvonia.aoaapp.bean.HisBean;
import com.obvonia.aoaapp.bean.LikeFood;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final FoodDao foodDao;
    private final LikeFoodDao likeFoodDao;
    private final HisBeanDao hisBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each DAO class must already be registered in DaoMaster's constructor, because config
        // looks it up in the same map.
        foodDao = new FoodDao(config(daoConfigMap, FoodDao.class, type), this);
        likeFoodDao = new LikeFoodDao(config(daoConfigMap, LikeFoodDao.class, type), this);
        hisBeanDao = new HisBeanDao(config(daoConfigMap, HisBeanDao.class, type), this);
        // Registration lets session-level insert, load and delete pick the DAO from the entity's
        // class.
        registerDao(Food.class, foodDao);
        registerDao(LikeFood.class, likeFoodDao);
        registerDao(HisBean.class, hisBeanDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, Class<?> daoClass, IdentityScopeType type) {
        // If the class is not in the map, get returns null and clone throws; cloning gives this
        // session its own copy to set an identity scope on, leaving the master's shared config as
        // it is.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public FoodDao getFoodDao() {
        return foodDao;
    }

    public LikeFoodDao getLikeFoodDao() {
        return likeFoodDao;
    }

    public HisBeanDao getHisBeanDao() {
        return hisBeanDao;
    }
}

/*
 * Database service that fetches the ORMLite Dao for one entity class from the inherited helper on
 * first use and keeps it for later calls.
 */
package com.telnolin.erwang.database.services;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 按实体类缓存 Dao 的数据库服务
 */
public class ErWangTaskStatusService<T, Integer> extends BaseDaoService<T, Integer> {

    private Map<Class<T>, Dao<T, Integer>> mDaoMap;
    private Class<T> clazz;

    public ErWangTaskStatusService(Context context, Class<T> clazz) {
        super(context);
        mDaoMap = new HashMap<>();
        this.clazz = clazz;
    }

    @Override
    public Dao<T, Integer> getDao() throws SQLException {
        // The map is only ever keyed by this instance's clazz, so it holds at most one entry. The
        // first call asks the helper, and later calls return the stored Dao.
        Dao<T, Integer> dao = mDaoMap.get(clazz);
        if (dao == null) {
            dao = mDatabaseHelper.getDao(clazz);
            mDaoMap.put(clazz, dao);
        }
        return dao;
    }

}

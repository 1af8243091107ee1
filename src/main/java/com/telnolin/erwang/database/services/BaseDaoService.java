package com.telnolin.erwang.database.services;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Base of the ORMLite services: the subclass hands out the Dao of its entity, this class queries and
 * writes through it.
 */
public abstract class BaseDaoService<T, ID> {
    protected DatabaseHelper mDatabaseHelper;

    public BaseDaoService(Context context) {
        mDatabaseHelper = DatabaseHelper.getHelper(context);
    }

    public abstract Dao<T, ID> getDao() throws SQLException;

    /** Rows whose columns equal the given values (passed to SQL as arguments). */
    public List<T> query(Map<String, Object> fieldValues) throws SQLException {
        return getDao().queryForFieldValuesArgs(fieldValues);
    }

    public int save(T t) throws SQLException {
        return getDao().create(t);
    }

    public int update(T t) throws SQLException {
        return getDao().update(t);
    }
}

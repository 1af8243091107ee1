/*
 * Process-wide ORMLite helper over the SQLite file erwang.db at schema version 1. getHelper lazily
 * creates a single instance on the application context, and onCreate builds the ErWangTaskStatus
 * table the first time the database is opened.
 */
package com.telnolin.erwang.database.services;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.telnolin.erwang.database.models.ErWangTaskStatus;

import java.sql.SQLException;

/**
 * The app's ORMLite database, holding the ErWangTaskStatus table.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "erwang.db", null, 1);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            // The application context keeps the long-lived singleton from holding an activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, ErWangTaskStatus.class);
        } catch (SQLException e) {
            // Wrapped because onCreate cannot throw SQLException; the error then surfaces when the
            // database is first opened.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}

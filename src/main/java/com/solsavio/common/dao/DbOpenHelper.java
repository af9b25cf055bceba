/*
 * Upgrades the database without losing stored records by only creating tables that are missing.
 */
package com.solsavio.common.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.database.Database;

/**
 * 上传记录库（oes.db）：升级时保留已有的上传记录，只补建缺少的表
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // IF NOT EXISTS keeps existing tables and rows, and it does not alter an existing table's
        // columns.
        DaoMaster.createAllTables(db, true);
    }
}

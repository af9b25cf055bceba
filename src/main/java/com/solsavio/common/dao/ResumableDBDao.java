/*
 * Maps ResumableDB objects to rows of the RESUMABLE_DB SQLite table through greenDAO's
 * AbstractDao, keyed by the sourcePath string. createTable and dropTable manage the schema. The
 * two bindValues methods write an entity's nine fields into an insert or update statement, and
 * readKey and the two readEntity methods turn cursor rows back into objects. Column order is
 * shared by the Properties ordinals, the CREATE TABLE text, the bind indexes (ordinal plus one)
 * and the cursor offsets, so adding or moving a column means changing all four together.
 */
package com.solsavio.common.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solsavio.common.model.ResumableDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.solsavio.common.dao.DaoSession;

public class ResumableDBDao extends AbstractDao<ResumableDB, String> {

    public static final String TABLENAME = "RESUMABLE_DB";

    /**
     * Properties of entity ResumableDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks sourcePath as the primary key; each ordinal is the
         * column's cursor position and one less than its bind index, e.g. Percentage has ordinal 6
         * and binds at 7.
         */
        public final static Property SourcePath = new Property(0, String.class, "sourcePath", true, "SOURCE_PATH");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Baoquan = new Property(2, String.class, "baoquan", false, "BAOQUAN");
        public final static Property OssUrl = new Property(3, String.class, "ossUrl", false, "OSS_URL");
        public final static Property ObjectName = new Property(4, String.class, "objectName", false, "OBJECT_NAME");
        public final static Property Extras = new Property(5, String.class, "extras", false, "EXTRAS");
        /**
         * Percentage and the two flags are primitives, which is why their columns are NOT NULL and
         * why they are bound on every write without a null check.
         */
        public final static Property Percentage = new Property(6, int.class, "percentage", false, "PERCENTAGE");
        public final static Property IsSubmit = new Property(7, boolean.class, "isSubmit", false, "IS_SUBMIT");
        public final static Property IsComplete = new Property(8, boolean.class, "isComplete", false, "IS_COMPLETE");
    }


    public ResumableDBDao(DaoConfig config) {
        super(config);
    }
    
    public ResumableDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call leaves an existing table alone; with false, SQLite
        // raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SOURCE_PATH is TEXT PRIMARY KEY NOT NULL, so each path names at most one row and an
        // entity whose sourcePath is null cannot be inserted; the flags are stored as INTEGER 0 or
        // 1.
        db.execSQL("CREATE TABLE " + constraint + "\"RESUMABLE_DB\" (" + //
                "\"SOURCE_PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: sourcePath
                "\"USER_ID\" TEXT," + // 1: userId
                "\"BAOQUAN\" TEXT," + // 2: baoquan
                "\"OSS_URL\" TEXT," + // 3: ossUrl
                "\"OBJECT_NAME\" TEXT," + // 4: objectName
                "\"EXTRAS\" TEXT," + // 5: extras
                "\"PERCENTAGE\" INTEGER NOT NULL ," + // 6: percentage
                "\"IS_SUBMIT\" INTEGER NOT NULL ," + // 7: isSubmit
                "\"IS_COMPLETE\" INTEGER NOT NULL );"); // 8: isComplete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESUMABLE_DB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ResumableDB entity) {
        // Clearing first matters because statements are reused: a null field is skipped below, and
        // without this step it would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String sourcePath = entity.getSourcePath();
        if (sourcePath != null) {
            stmt.bindString(1, sourcePath);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String baoquan = entity.getBaoquan();
        if (baoquan != null) {
            stmt.bindString(3, baoquan);
        }
 
        String ossUrl = entity.getOssUrl();
        if (ossUrl != null) {
            stmt.bindString(4, ossUrl);
        }
 
        String objectName = entity.getObjectName();
        if (objectName != null) {
            stmt.bindString(5, objectName);
        }
 
        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(6, extras);
        }
        // The primitive fields are always bound; true is written as 1L and false as 0L.
        stmt.bindLong(7, entity.getPercentage());
        stmt.bindLong(8, entity.getIsSubmit() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsComplete() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload above, but for a raw Android
     * SQLiteStatement, so the two must be kept identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ResumableDB entity) {
        stmt.clearBindings();
 
        String sourcePath = entity.getSourcePath();
        if (sourcePath != null) {
            stmt.bindString(1, sourcePath);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String baoquan = entity.getBaoquan();
        if (baoquan != null) {
            stmt.bindString(3, baoquan);
        }
 
        String ossUrl = entity.getOssUrl();
        if (ossUrl != null) {
            stmt.bindString(4, ossUrl);
        }
 
        String objectName = entity.getObjectName();
        if (objectName != null) {
            stmt.bindString(5, objectName);
        }
 
        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(6, extras);
        }
        stmt.bindLong(7, entity.getPercentage());
        stmt.bindLong(8, entity.getIsSubmit() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsComplete() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at the offset itself; a
        // NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ResumableDB readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so they can follow other
        // columns in a joined query; with offset 3, sourcePath is read from column 3 and
        // isComplete from column 11.
        ResumableDB entity = new ResumableDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sourcePath
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // baoquan
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ossUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // objectName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extras
            cursor.getInt(offset + 6), // percentage
            cursor.getShort(offset + 7) != 0, // isSubmit
            cursor.getShort(offset + 8) != 0 // isComplete
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ResumableDB entity, int offset) {
        // Refills an existing object from the same column layout the constructor form uses,
        // overwriting every field, the key included.
        entity.setSourcePath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBaoquan(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOssUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setObjectName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtras(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPercentage(cursor.getInt(offset + 6));
        // Any non-zero stored value reads back as true, which matches the 1 or 0 that bindValues
        // writes.
        entity.setIsSubmit(cursor.getShort(offset + 7) != 0);
        entity.setIsComplete(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    public final String updateKeyAfterInsert(ResumableDB entity, long rowId) {
        // The row id SQLite assigns is ignored, because the key is the caller-supplied sourcePath
        // and inserting does not change it.
        return entity.getSourcePath();
    }
    
    @Override
    public String getKey(ResumableDB entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getSourcePath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ResumableDB entity) {
        // The entity must be non-null here; the result is false when sourcePath is null, meaning
        // the entity has no key yet.
        return entity.getSourcePath() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}

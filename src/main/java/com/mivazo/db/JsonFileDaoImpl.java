/*
 * Implements JsonFileDao on Room. Writes run a prepared four-column INSERT OR REPLACE inside one
 * transaction. Reads run pooled queries by file name, either mapping every row to a JsonFile or
 * reading only the version column.
 */
package com.mivazo.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class JsonFileDaoImpl implements JsonFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JsonFile> __insertionAdapterOfJsonFile;

  public JsonFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJsonFile = new EntityInsertionAdapter<JsonFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JsonFile` (`Id`,`fileName`,`fileContents`,`version`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JsonFile value) {
        // fileId is bound as a number; rows from CacheFileStore leave it at 0, so they are written
        // with Id 0.
        stmt.bindLong(1, value.fileId);
        if (value.fileName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fileName);
        }
        if (value.fileContents == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileContents);
        }
        // version is a primitive double, so this path never writes NULL into it.
        stmt.bindDouble(4, value.version);
      }
    };
  }

  @Override
  public void insertJsonFiles(JsonFile... jsonFiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of one call share a single transaction: every one commits, or if any throws, none
      // does.
      __insertionAdapterOfJsonFile.insert(jsonFiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<JsonFile> findByFileName(String fileName) {
    final String _sql = "select * from jsonfile where fileName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL, which "=" never matches, so the result is an empty list.
    if (fileName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, fileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileContents = CursorUtil.getColumnIndexOrThrow(_cursor, "fileContents");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Rows come in whatever order SQLite returns, since the query has no ORDER BY.
      final List<JsonFile> _result = new ArrayList<JsonFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JsonFile _item;
        _item = new JsonFile();
        _item.fileId = _cursor.getInt(_cursorIndexOfFileId);
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.fileName = null;
        } else {
          _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfFileContents)) {
          _item.fileContents = null;
        } else {
          _item.fileContents = _cursor.getString(_cursorIndexOfFileContents);
        }
        _item.version = _cursor.getDouble(_cursorIndexOfVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double findVersion(String fileName) {
    final String _sql = "select version from jsonfile where fileName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (fileName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, fileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // Returns only the first row's version, or 0.0 when no row matches, which
      // CacheFileStore.getFileVersion passes on.
      if (_cursor.moveToFirst()) {
        // Index 0 because the query selects the version column alone.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column is a String or a number that needs no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements DeeplinkDao on Room: inserts run a prepared INSERT OR REPLACE inside a transaction,
 * and the lookup runs a pooled query and maps the first row to a DeeplinkUtility.
 */
package com.mivazo.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class DeeplinkDaoImpl implements DeeplinkDao {
  private final RoomDatabase roomDatabase;

  private final EntityInsertionAdapter<DeeplinkUtility> insertionAdapter;

  public DeeplinkDaoImpl(RoomDatabase database) {
    this.roomDatabase = database;
    this.insertionAdapter = new EntityInsertionAdapter<DeeplinkUtility>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `deeplinkutility` (`callActionLink`,`deeplinkContent`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeeplinkUtility value) {
        if (value.callActionLink == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.callActionLink);
        }
        if (value.deeplinkContent == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.deeplinkContent);
        }
      }
    };
  }

  @Override
  public void insertDeeplink(DeeplinkUtility deeplinkReference) {
    roomDatabase.assertNotSuspendingTransaction();
    // endTransaction without setTransactionSuccessful rolls back, so if the insert throws nothing
    // is committed.
    roomDatabase.beginTransaction();
    try {
      insertionAdapter.insert(deeplinkReference);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public DeeplinkUtility findDeeplink(String deeplink) {
    final String _sql = "select * from deeplinkutility where callActionLink = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null link binds NULL, and "= NULL" matches no row in SQL, so a null argument returns null.
    if (deeplink == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deeplink);
    }
    roomDatabase.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
    try {
      final int _cursorIndexOfCallActionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "callActionLink");
      final int _cursorIndexOfDeeplinkContent = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplinkContent");
      final DeeplinkUtility _result;
      // Only the first row is mapped; with no row the result is null.
      if (_cursor.moveToFirst()) {
        _result = new DeeplinkUtility();
        if (_cursor.isNull(_cursorIndexOfCallActionLink)) {
          _result.callActionLink = null;
        } else {
          _result.callActionLink = _cursor.getString(_cursorIndexOfCallActionLink);
        }
        if (_cursor.isNull(_cursorIndexOfDeeplinkContent)) {
          _result.deeplinkContent = null;
        } else {
          _result.deeplinkContent = _cursor.getString(_cursorIndexOfDeeplinkContent);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, closing the cursor and returning the statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column is a plain String that needs no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

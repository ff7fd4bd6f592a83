package com.mivazo.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.f0;
import androidx.room.t0;

import b.s.a.k;

import java.util.Collections;
import java.util.List;

/**
 * Room-backed DeeplinkDao. The public field names match the deeplinkutility columns it reads and
 * writes.
 */
public final class DeeplinkDaoImpl implements DeeplinkDao {
  private final RoomDatabase roomDatabase;

  private final f0<DeeplinkUtility> insertionAdapter;

  public DeeplinkDaoImpl(RoomDatabase database) {
    this.roomDatabase = database;
    this.insertionAdapter = new f0<DeeplinkUtility>(database) {
      @Override
      public String d() {
        // OR REPLACE makes an insert that conflicts on a key overwrite the earlier row instead of
        // failing.
        return "INSERT OR REPLACE INTO `deeplinkutility` (`callActionLink`,`deeplinkContent`) VALUES (?,?)";
      }

      @Override
      public void g(k stmt, DeeplinkUtility value) {
        // Parameter indexes follow the column order in the statement above: 1 is the link and 2 is
        // the content.
        if (value.callActionLink == null) {
          stmt.X(1);
        } else {
          stmt.j(1, value.callActionLink);
        }
        if (value.deeplinkContent == null) {
          stmt.X(2);
        } else {
          stmt.j(2, value.deeplinkContent);
        }
      }
    };
  }

  @Override
  public void insertDeeplink(DeeplinkUtility deeplinkReference) {
    roomDatabase.b();
    roomDatabase.c();
    try {
      insertionAdapter.i(deeplinkReference);
      roomDatabase.C();
    } finally {
      roomDatabase.g();
    }
  }

  @Override
  public DeeplinkUtility findDeeplink(String deeplink) {
    final String _sql = "select * from deeplinkutility where callActionLink = ?";
    final t0 _statement = t0.c(_sql, 1);
    if (deeplink == null) {
      _statement.X(1);
    } else {
      _statement.j(1, deeplink);
    }
    roomDatabase.b();
    final Cursor _cursor = androidx.room.a1.c_2.b(roomDatabase, _statement, false, null);
    try {
      final int _cursorIndexOfCallActionLink = androidx.room.a1.b_2.e(_cursor, "callActionLink");
      final int _cursorIndexOfDeeplinkContent = androidx.room.a1.b_2.e(_cursor, "deeplinkContent");
      final DeeplinkUtility _result;
      // Only the first matching row is read. Returns null when nothing matches.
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
      // The cursor and statement are released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

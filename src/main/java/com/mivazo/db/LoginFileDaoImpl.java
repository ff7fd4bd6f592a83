/*
 * Implements LoginFileDao on Room: rows go through a prepared three-column INSERT OR REPLACE, and
 * each insert call runs in its own transaction.
 */
package com.mivazo.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class LoginFileDaoImpl implements LoginFileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginFile> __insertionAdapterOfLoginFile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoginFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginFile = new EntityInsertionAdapter<LoginFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `loginfile` (`jToken`,`loginType`,`loginContents`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginFile value) {
        // Binds by position in the column order of the INSERT; null fields become SQL NULL.
        if (value.jToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.jToken);
        }
        if (value.loginType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.loginType);
        }
        if (value.loginContents == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.loginContents);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM loginfile";
        return _query;
      }
    };
  }

  @Override
  public void insertLoginFiles(LoginFile... loginFile) {
    __db.assertNotSuspendingTransaction();
    // All rows of one call commit together; if any insert throws, endTransaction rolls all of them
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginFile.insert(loginFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  /**
   * Empty because all three columns are plain Strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

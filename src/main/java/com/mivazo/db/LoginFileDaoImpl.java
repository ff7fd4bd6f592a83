package com.mivazo.db;

import androidx.room.RoomDatabase;
import androidx.room.f0;
import androidx.room.w0;

import b.s.a.k;

import java.util.Collections;
import java.util.List;

/**
 * Room-backed LoginFileDao over the loginfile table.
 */
public final class LoginFileDaoImpl implements LoginFileDao {
  private final RoomDatabase __db;

  private final f0<LoginFile> __insertionAdapterOfLoginFile;

  private final w0 __preparedStmtOfDeleteAll;

  public LoginFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginFile = new f0<LoginFile>(__db) {
      @Override
      public String d() {
        // Parameter order is jToken, loginType, loginContents, and the bind code below uses
        // indexes 1 to 3 in that order.
        return "INSERT OR REPLACE INTO `loginfile` (`jToken`,`loginType`,`loginContents`) VALUES (?,?,?)";
      }

      @Override
      public void g(k stmt, LoginFile value) {
        if (value.jToken == null) {
          stmt.X(1);
        } else {
          stmt.j(1, value.jToken);
        }
        if (value.loginType == null) {
          stmt.X(2);
        } else {
          stmt.j(2, value.loginType);
        }
        if (value.loginContents == null) {
          stmt.X(3);
        } else {
          stmt.j(3, value.loginContents);
        }
      }
    };
    // This statement removes every login row; insertLoginFiles does not run it.
    this.__preparedStmtOfDeleteAll = new w0(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM loginfile";
        return _query;
      }
    };
  }

  @Override
  public void insertLoginFiles(LoginFile... loginFile) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfLoginFile.j(loginFile);
      __db.C();
    } finally {
      __db.g();
    }
  }


  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

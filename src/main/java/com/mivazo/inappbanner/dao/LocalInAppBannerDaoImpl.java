/*
 * Implements LocalInAppBannerDao on Room. The constructor prepares an insert adapter and three
 * update statements that are reused across calls. Reads run a pooled query, map each cursor row
 * through readRow, then close the cursor and release the query. Every write runs in its own
 * transaction, and updates share runUpdate for that. Each method first asserts that no suspending
 * transaction is open, so none may be called from inside one.
 */
package com.mivazo.inappbanner.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivazo.jioInAppBanner.pojo.LocalInAppBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed LocalInAppBannerDao over the LocalInAppBanner table. isClicked is stored as 0/1.
 */
public final class LocalInAppBannerDaoImpl implements LocalInAppBannerDao {
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a row that clashes on a key is replaced instead of failing
   * the insert.
   */
  private final EntityInsertionAdapter<LocalInAppBanner> __insertionAdapterOfLocalInAppBanner;

  /**
   * Each SharedSQLiteStatement keeps one compiled statement for reuse; acquire hands it out and
   * release must return it, which runUpdate does.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateClicked;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBanner;

  private final SharedSQLiteStatement __preparedStmtOfUpdateItemCountAndClicked;

  public LocalInAppBannerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalInAppBanner = new EntityInsertionAdapter<LocalInAppBanner>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalInAppBanner` (`id`,`campaign_id`,`campaign_start_date`,`count`,`launchCount`,`frequency`,`period`,`itemCountList`,`isClicked`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalInAppBanner value) {
        // Indices follow the column list of the query above; bindString takes no null, so
        // campaign_id, campaign_start_date and itemCountList must be set before insert.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getCampaign_id());
        stmt.bindString(3, value.getCampaign_start_date());
        stmt.bindLong(4, value.getCount());
        stmt.bindLong(5, value.getLaunchCount());
        stmt.bindLong(6, value.getFrequency());
        stmt.bindLong(7, value.getPeriod());
        stmt.bindString(8, value.getItemCountList());
        stmt.bindLong(9, value.isClicked() ? 1 : 0);
      }
    };
    this.__preparedStmtOfUpdateClicked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the two updates below, only rows whose campaign_id matches change; an unknown
        // campaign updates nothing and raises no error.
        return "UPDATE LocalInAppBanner SET isClicked = ? WHERE campaign_id = ?";
      }
    };
    this.__preparedStmtOfUpdateBanner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LocalInAppBanner SET count = ?, frequency = ?, period = ?, launchCount = ?, campaign_start_date = ?, isClicked = ? WHERE campaign_id = ?";
      }
    };
    this.__preparedStmtOfUpdateItemCountAndClicked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LocalInAppBanner SET itemCountList = ?, isClicked = ? WHERE campaign_id = ?";
      }
    };
  }

  @Override
  public List<LocalInAppBanner> getAll() {
    // The query object comes from a shared pool and must be released, which the finally block does
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalInAppBanner", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count, and an empty table gives an empty list, never null.
      final List<LocalInAppBanner> _result = new ArrayList<LocalInAppBanner>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalInAppBanner getByCampaignId(String campaignId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalInAppBanner WHERE campaign_id = ? LIMIT 1", 1);
    // A null id binds SQL NULL, and campaign_id = NULL matches no row, so a null campaignId always
    // yields null.
    if (campaignId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, campaignId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null when the campaign has no row yet.
      return _cursor.moveToFirst() ? readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indices are looked up by name for every row, and getColumnIndexOrThrow throws if the
   * table lacks a column.
   */
  private LocalInAppBanner readRow(Cursor _cursor) {
    final LocalInAppBanner _item = new LocalInAppBanner();
    _item.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _item.setCampaign_id(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id")));
    _item.setCampaign_start_date(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_start_date")));
    _item.setCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "count")));
    _item.setLaunchCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "launchCount")));
    _item.setFrequency(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "frequency")));
    _item.setPeriod(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "period")));
    _item.setItemCountList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "itemCountList")));
    // Any non-zero value reads back as clicked.
    _item.setClicked(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked")) != 0);
    return _item;
  }

  @Override
  public void insertAll(List<LocalInAppBanner> banners) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: a failure part way ends it without success, so no
    // row of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalInAppBanner.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateClicked(String campaignId, boolean clicked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClicked.acquire();
    _stmt.bindLong(1, clicked ? 1 : 0);
    _stmt.bindString(2, campaignId);
    runUpdate(__preparedStmtOfUpdateClicked, _stmt);
  }

  @Override
  public void updateBanner(String campaignId, Integer count, Integer frequency, int period, int launchCount, String date, boolean clicked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBanner.acquire();
    // A null count or frequency is stored as 1: updateBanner("c1", null, 3, ...) writes count 1
    // and frequency 3.
    _stmt.bindLong(1, count == null ? 1 : count);
    _stmt.bindLong(2, frequency == null ? 1 : frequency);
    _stmt.bindLong(3, period);
    _stmt.bindLong(4, launchCount);
    _stmt.bindString(5, date);
    _stmt.bindLong(6, clicked ? 1 : 0);
    _stmt.bindString(7, campaignId);
    runUpdate(__preparedStmtOfUpdateBanner, _stmt);
  }

  @Override
  public void updateItemCountAndClicked(String campaignId, String itemCountList, boolean clicked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemCountAndClicked.acquire();
    _stmt.bindString(1, itemCountList);
    _stmt.bindLong(2, clicked ? 1 : 0);
    _stmt.bindString(3, campaignId);
    runUpdate(__preparedStmtOfUpdateItemCountAndClicked, _stmt);
  }

  /**
   * Commit, end, then release in the finally block, so the shared statement returns to its pool
   * even when the update throws; the affected-row count is dropped.
   */
  private void runUpdate(SharedSQLiteStatement statement, SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  /**
   * No type converters are needed, since every column maps to an int, a string or the 0/1 flag.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

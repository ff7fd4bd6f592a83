/*
 * Stores and reads orders, order item details, refunds and filters in four SQLite tables through
 * Room. The constructor builds one insertion adapter per entity, each pairing an INSERT OR REPLACE
 * statement with a bind method that fills its placeholders in column order, plus five shared
 * DELETE statements that the clear methods borrow and hand back. Writes run inside a database
 * transaction that commits only when setTransactionSuccessful has been reached. Reads bind a
 * pooled query, turn each cursor row into a new object, and close the cursor and release the query
 * in finally. Several methods pass this instance to the interface's default bodies so those bodies
 * can call back into the methods here.
 */
package com.mivazo.myOrders.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivazo.myOrders.beans.Filter;
import com.mivazo.myOrders.beans.ItemDetail;
import com.mivazo.myOrders.beans.Order;
import com.mivazo.myOrders.beans.Refund;
import com.mivazo.myOrders.beans.RefundHeaderResponse;
import com.mivazo.myOrders.beans.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no data of its own: every field is set once in the constructor and refers either to the
 * database passed in or to statements built against it.
 */
public final class OrdersAndRefundsDaoImpl implements OrdersAndRefundsDao {
  /**
   * The database that every adapter and shared statement below was created with; all transactions
   * and queries go through it.
   */
  private final RoomDatabase __db;

  /**
   * The adapters supply their SQL from createQuery, and bind is called once for each object
   * inserted, so bind must fill the placeholders in exactly the column order of that SQL.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  private final EntityInsertionAdapter<ItemDetail> __insertionAdapterOfItemDetail;

  private final EntityInsertionAdapter<Refund> __insertionAdapterOfRefund;

  private final EntityInsertionAdapter<Filter> __insertionAdapterOfFilter;

  /**
   * Each SharedSQLiteStatement compiles its DELETE once and lends it out through acquire(). Every
   * clear method here calls release() in finally, so later calls can reuse the compiled statement
   * instead of compiling a fresh one.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRefunds;

  private final SharedSQLiteStatement __preparedStmtOfClearOrders;

  private final SharedSQLiteStatement __preparedStmtOfClearFiltersByType;

  private final SharedSQLiteStatement __preparedStmtOfClearFilters;

  private final SharedSQLiteStatement __preparedStmtOfClearItemDetails;

  public OrdersAndRefundsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of a primaryKey of 0, so a new Order whose key is still
        // 0 does not overwrite a row keyed 0 and leaves the key to the table. Any other key, with
        // OR REPLACE, replaces the row that already holds it. Eighteen columns are listed, and
        // bind fills placeholders 1 to 18 in the same order.
        return "INSERT OR REPLACE INTO `Orders` (`primaryKey`,`cartId`,`deliveredDate`,`displayStatus`,`from`,`orderAmount`,`orderId`,`purchasedDate`,`refundText`,`relShipmentId`,`remainItemCount`,`shipmentId`,`source`,`statusDescription`,`totalItemCount`,`verticalCode`,`channelType`,`skuCodes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Order value) {
        // primaryKey, cartId, remainItemCount and totalItemCount are bound with bindLong and no
        // null check, and getOrders reads them back as int. Every string column is checked first
        // and bound as SQL NULL when absent.
        statement.bindLong(1, value.getPrimaryKey());
        statement.bindLong(2, value.getCartId());
        if (value.getDeliveredDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDeliveredDate());
        }
        if (value.getDisplayStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDisplayStatus());
        }
        if (value.getFrom() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFrom());
        }
        if (value.getOrderAmount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOrderAmount());
        }
        if (value.getOrderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOrderId());
        }
        if (value.getPurchasedDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPurchasedDate());
        }
        if (value.getRefundText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getRefundText());
        }
        if (value.getRelShipmentId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getRelShipmentId());
        }
        statement.bindLong(11, value.getRemainItemCount());
        if (value.getShipmentId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getShipmentId());
        }
        if (value.getSource() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSource());
        }
        if (value.getStatusDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getStatusDescription());
        }
        statement.bindLong(15, value.getTotalItemCount());
        if (value.getVerticalCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getVerticalCode());
        }
        if (value.getChannelType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getChannelType());
        }
        if (value.getSkuCodes() == null) {
          // skuCodes is the last column, placeholder 18. getOrders reads it only after
          // constructing the Order and applies it with setSkuCodes.
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getSkuCodes());
        }
      }
    };
    this.__insertionAdapterOfItemDetail = new EntityInsertionAdapter<ItemDetail>(__db) {
      @Override
      public String createQuery() {
        // There is no key placeholder and no nullif here. OR REPLACE overwrites an earlier row
        // only when one of these three values collides with a key or unique column of
        // OrderItemDetails, which this SQL does not name.
        return "INSERT OR REPLACE INTO `OrderItemDetails` (`productimageurl`,`productname`,`skucode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ItemDetail value) {
        if (value.getProductimageurl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getProductimageurl());
        }
        if (value.getProductname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProductname());
        }
        if (value.getSkucode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSkucode());
        }
      }
    };
    this.__insertionAdapterOfRefund = new EntityInsertionAdapter<Refund>(__db) {
      @Override
      public String createQuery() {
        // As with Orders, an id of 0 becomes NULL so the table assigns the key. refundAmount and
        // refundAmt are bound as doubles and refundQty as a long, each only when non-null.
        return "INSERT OR REPLACE INTO `Refunds` (`id`,`orderId`,`rrn`,`refundDate`,`refundAmount`,`showDetails`,`refundStatus`,`returnType`,`refundQty`,`refundAmt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Refund value) {
        statement.bindLong(1, value.getId());
        if (value.getOrderId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrderId());
        }
        if (value.getRrn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRrn());
        }
        if (value.getRefundDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRefundDate());
        }
        if (value.getRefundAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getRefundAmount());
        }
        if (value.getShowDetails() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getShowDetails());
        }
        if (value.getRefundStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getRefundStatus());
        }
        if (value.getReturnType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getReturnType());
        }
        if (value.getRefundQty() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getRefundQty());
        }
        if (value.getRefundAmt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, value.getRefundAmt());
        }
      }
    };
    this.__insertionAdapterOfFilter = new EntityInsertionAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL. key is bound without a null check, while type may be NULL. A
        // NULL type never satisfies type=?, so such rows are skipped by both clearFiltersByType
        // and getFiltersByType.
        return "INSERT OR REPLACE INTO `FiltersEntity` (`id`,`key`,`value`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Filter value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getKey());
        if (value.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getValue());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getType());
        }
      }
    };
    this.__preparedStmtOfClearRefunds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Refunds";
        return _query;
      }
    };
    this.__preparedStmtOfClearOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Orders";
        return _query;
      }
    };
    this.__preparedStmtOfClearFiltersByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by clearFiltersByType each time it acquires this
        // statement.
        final String _query = "DELETE FROM FiltersEntity WHERE type=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFilters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FiltersEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearItemDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OrderItemDetails";
        return _query;
      }
    };
  }

  /**
   * Room asks each DAO for the type converters it relies on. This one needs none, because every
   * column maps directly to a string, a number or null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The whole list goes through one adapter call between `__db.beginTransaction()` and `__db.setTransactionSuccessful()`. `__db.endTransaction()`
   * sits in finally so it runs even when an insert throws partway through the list.
   */
  @Override
  public void saveOrders(final List<Order> orders) {
    // The guard runs first, so a call made from inside a suspending transaction fails before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(List) binds and runs the same compiled statement once per element. An empty list
      // writes nothing but still opens and commits a transaction.
      __insertionAdapterOfOrder.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveFilters(final List<Filter> filters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Filter with id 0 becomes a new row. A Filter carrying a stored id replaces that whole
      // row, type included.
      __insertionAdapterOfFilter.insert(filters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTypedFilters(List<Filter> list, int type) {
    // Hands the work to the interface's default body, with no transaction or guard of its own. If
    // that body calls several write methods here, each commits separately, so a failure partway
    // leaves the earlier calls committed.
    OrdersAndRefundsDao.DefaultImpls.saveTypedFilters(OrdersAndRefundsDaoImpl.this, list, type);
  }

  @Override
  public void clearRefunds() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction, so the release in finally always has a
    // statement to hand back, even when the DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRefunds.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. The count is discarded, so
      // clearing an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRefunds.release(_stmt);
    }
  }

  @Override
  public List<Filter> getFiltersByType(final int type) {
    final String _sql = "SELECT * FROM FiltersEntity WHERE type=?";
    // Borrows a pooled query sized for one argument. It is released in finally so the pool can
    // hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as the query returns it rather than a copy, and null means no
    // cancellation signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If the table lacks any of
      // these columns, the lookup throws here instead of on the first row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the row count. With no matching rows the method returns an empty list, not
      // null.
      final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Filter _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Integer _tmpType;
        // type is nullable. Checking isNull first keeps a NULL type as null instead of whatever
        // getInt would return for it.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        // Filter takes id, key, value and type in the same order the insert adapter binds them.
        _item = new Filter(_tmpId,_tmpKey,_tmpValue,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on any exception from the column lookups or row reads, so neither the
      // cursor nor the pooled query is left held.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The default body runs between `__db.beginTransaction()` and `__db.setTransactionSuccessful()`. Any exception skips `C()` but still
   * reaches `__db.endTransaction()` in finally.
   */
  @Override
  public void saveRefundHeader(RefundHeaderResponse header) {
    __db.beginTransaction();
    try {
      OrdersAndRefundsDao.DefaultImpls.saveRefundHeader(OrdersAndRefundsDaoImpl.this, header);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearOrders() {
    __db.assertNotSuspendingTransaction();
    // Only Orders rows are removed. Refunds and OrderItemDetails are not touched by this
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOrders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearOrders.release(_stmt);
    }
  }

  @Override
  public void clearFiltersByType(final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFiltersByType.acquire();
    int _argIndex = 1;
    // The type is bound before `__db.beginTransaction()`, and the statement is released in finally whether or not
    // the DELETE succeeds.
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // Deletes only rows whose type equals the bound value. Filters of other types stay, and so
      // do rows whose type is NULL.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFiltersByType.release(_stmt);
    }
  }

  @Override
  public List<Refund> getRefunds() {
    final String _sql = "SELECT * FROM Refunds";
    // Takes no arguments and has no ORDER BY, so the whole Refunds table comes back in whatever
    // order SQLite yields.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
      final int _cursorIndexOfRefundDate = CursorUtil.getColumnIndexOrThrow(_cursor, "refundDate");
      final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAmount");
      final int _cursorIndexOfShowDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "showDetails");
      final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refundStatus");
      final int _cursorIndexOfReturnType = CursorUtil.getColumnIndexOrThrow(_cursor, "returnType");
      final int _cursorIndexOfRefundQty = CursorUtil.getColumnIndexOrThrow(_cursor, "refundQty");
      final int _cursorIndexOfRefundAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAmt");
      final List<Refund> _result = new ArrayList<Refund>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Refund _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpRrn;
        if (_cursor.isNull(_cursorIndexOfRrn)) {
          _tmpRrn = null;
        } else {
          _tmpRrn = _cursor.getString(_cursorIndexOfRrn);
        }
        final String _tmpRefundDate;
        if (_cursor.isNull(_cursorIndexOfRefundDate)) {
          _tmpRefundDate = null;
        } else {
          _tmpRefundDate = _cursor.getString(_cursorIndexOfRefundDate);
        }
        // refundAmount and refundAmt come back as Float and refundQty as Integer. Each is null
        // when its column is NULL, matching the nullable values the insert adapter binds.
        final Float _tmpRefundAmount;
        if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
          _tmpRefundAmount = null;
        } else {
          _tmpRefundAmount = _cursor.getFloat(_cursorIndexOfRefundAmount);
        }
        final String _tmpShowDetails;
        if (_cursor.isNull(_cursorIndexOfShowDetails)) {
          _tmpShowDetails = null;
        } else {
          _tmpShowDetails = _cursor.getString(_cursorIndexOfShowDetails);
        }
        final String _tmpRefundStatus;
        if (_cursor.isNull(_cursorIndexOfRefundStatus)) {
          _tmpRefundStatus = null;
        } else {
          _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
        }
        final String _tmpReturnType;
        if (_cursor.isNull(_cursorIndexOfReturnType)) {
          _tmpReturnType = null;
        } else {
          _tmpReturnType = _cursor.getString(_cursorIndexOfReturnType);
        }
        final Integer _tmpRefundQty;
        if (_cursor.isNull(_cursorIndexOfRefundQty)) {
          _tmpRefundQty = null;
        } else {
          _tmpRefundQty = _cursor.getInt(_cursorIndexOfRefundQty);
        }
        final Float _tmpRefundAmt;
        if (_cursor.isNull(_cursorIndexOfRefundAmt)) {
          _tmpRefundAmt = null;
        } else {
          _tmpRefundAmt = _cursor.getFloat(_cursorIndexOfRefundAmt);
        }
        // The constructor arguments follow the Refunds column order used in the insert SQL.
        _item = new Refund(_tmpId,_tmpOrderId,_tmpRrn,_tmpRefundDate,_tmpRefundAmount,_tmpShowDetails,_tmpRefundStatus,_tmpReturnType,_tmpRefundQty,_tmpRefundAmt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveResult(Result result) {
    __db.beginTransaction();
    try {
      // The default body runs inside this transaction. If it calls write methods here, their own
      // begin and end calls nest inside this one. Android commits nested work only when the
      // outermost transaction ends successfully, so a throw anywhere rolls all of it back.
      OrdersAndRefundsDao.DefaultImpls.saveResult(OrdersAndRefundsDaoImpl.this, result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveRefunds(final List<Refund> refunds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Refunds with id 0 are added as new rows. Others replace the stored row with the same id.
      __insertionAdapterOfRefund.insert(refunds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveItemDetails(final List<ItemDetail> details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every detail is written in one transaction, so a failing row leaves none of this list
      // stored.
      __insertionAdapterOfItemDetail.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Order> getOrders() {
    final String _sql = "SELECT * FROM Orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
      final int _cursorIndexOfDeliveredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveredDate");
      final int _cursorIndexOfDisplayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "displayStatus");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfOrderAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAmount");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfPurchasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDate");
      final int _cursorIndexOfRefundText = CursorUtil.getColumnIndexOrThrow(_cursor, "refundText");
      final int _cursorIndexOfRelShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "relShipmentId");
      final int _cursorIndexOfRemainItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remainItemCount");
      final int _cursorIndexOfShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDescription");
      final int _cursorIndexOfTotalItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItemCount");
      final int _cursorIndexOfVerticalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalCode");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
      final int _cursorIndexOfSkuCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "skuCodes");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final int _tmpPrimaryKey;
        // The four numeric columns go to int without isNull checks, just as the insert adapter
        // binds them without null checks.
        _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
        final int _tmpCartId;
        _tmpCartId = _cursor.getInt(_cursorIndexOfCartId);
        final String _tmpDeliveredDate;
        if (_cursor.isNull(_cursorIndexOfDeliveredDate)) {
          _tmpDeliveredDate = null;
        } else {
          _tmpDeliveredDate = _cursor.getString(_cursorIndexOfDeliveredDate);
        }
        final String _tmpDisplayStatus;
        if (_cursor.isNull(_cursorIndexOfDisplayStatus)) {
          _tmpDisplayStatus = null;
        } else {
          _tmpDisplayStatus = _cursor.getString(_cursorIndexOfDisplayStatus);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpOrderAmount;
        if (_cursor.isNull(_cursorIndexOfOrderAmount)) {
          _tmpOrderAmount = null;
        } else {
          _tmpOrderAmount = _cursor.getString(_cursorIndexOfOrderAmount);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpPurchasedDate;
        if (_cursor.isNull(_cursorIndexOfPurchasedDate)) {
          _tmpPurchasedDate = null;
        } else {
          _tmpPurchasedDate = _cursor.getString(_cursorIndexOfPurchasedDate);
        }
        final String _tmpRefundText;
        if (_cursor.isNull(_cursorIndexOfRefundText)) {
          _tmpRefundText = null;
        } else {
          _tmpRefundText = _cursor.getString(_cursorIndexOfRefundText);
        }
        final String _tmpRelShipmentId;
        if (_cursor.isNull(_cursorIndexOfRelShipmentId)) {
          _tmpRelShipmentId = null;
        } else {
          _tmpRelShipmentId = _cursor.getString(_cursorIndexOfRelShipmentId);
        }
        final int _tmpRemainItemCount;
        _tmpRemainItemCount = _cursor.getInt(_cursorIndexOfRemainItemCount);
        final String _tmpShipmentId;
        if (_cursor.isNull(_cursorIndexOfShipmentId)) {
          _tmpShipmentId = null;
        } else {
          _tmpShipmentId = _cursor.getString(_cursorIndexOfShipmentId);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpStatusDescription;
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _tmpStatusDescription = null;
        } else {
          _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
        }
        final int _tmpTotalItemCount;
        _tmpTotalItemCount = _cursor.getInt(_cursorIndexOfTotalItemCount);
        final String _tmpVerticalCode;
        if (_cursor.isNull(_cursorIndexOfVerticalCode)) {
          _tmpVerticalCode = null;
        } else {
          _tmpVerticalCode = _cursor.getString(_cursorIndexOfVerticalCode);
        }
        final String _tmpChannelType;
        if (_cursor.isNull(_cursorIndexOfChannelType)) {
          _tmpChannelType = null;
        } else {
          _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
        }
        // The constructor takes seventeen values, everything but skuCodes. That column is read
        // after construction and applied through setSkuCodes, so that step must stay after this
        // line.
        _item = new Order(_tmpPrimaryKey,_tmpCartId,_tmpDeliveredDate,_tmpDisplayStatus,_tmpFrom,_tmpOrderAmount,_tmpOrderId,_tmpPurchasedDate,_tmpRefundText,_tmpRelShipmentId,_tmpRemainItemCount,_tmpShipmentId,_tmpSource,_tmpStatusDescription,_tmpTotalItemCount,_tmpVerticalCode,_tmpChannelType);
        final String _tmpSkuCodes;
        if (_cursor.isNull(_cursorIndexOfSkuCodes)) {
          _tmpSkuCodes = null;
        } else {
          _tmpSkuCodes = _cursor.getString(_cursorIndexOfSkuCodes);
        }
        _item.setSkuCodes(_tmpSkuCodes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Result getResult() {
    // Delegates to the default body with this instance and no surrounding transaction. If that
    // body reads through several methods here, each read runs on its own.
    return OrdersAndRefundsDao.DefaultImpls.getResult(OrdersAndRefundsDaoImpl.this);
  }

  @Override
  public void clearFilters() {
    __db.assertNotSuspendingTransaction();
    // Deletes filters of every type, unlike clearFiltersByType, which keeps the other types.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFilters.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFilters.release(_stmt);
    }
  }

  @Override
  public RefundHeaderResponse getRefundHeader() {
    // Like getResult, this leaves all work to the default body and opens no transaction.
    return OrdersAndRefundsDao.DefaultImpls.getRefundHeader(OrdersAndRefundsDaoImpl.this);
  }

  @Override
  public List<ItemDetail> fetchItemDetails(final List<String> skuCode) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OrderItemDetails WHERE skucode IN (");
    final int _inputSize = skuCode.size();
    // appendPlaceholders writes one ? per element, separated by commas. For skuCode ["A","B","C"]
    // the SQL ends in IN (?,?,?) and _argCount is 3, so arguments 1 to 3 are bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : skuCode) {
      // A null code is bound as NULL. It matches no row, because a comparison with NULL is never
      // true in SQL. Duplicate codes still return each matching row once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductimageurl = CursorUtil.getColumnIndexOrThrow(_cursor, "productimageurl");
      final int _cursorIndexOfProductname = CursorUtil.getColumnIndexOrThrow(_cursor, "productname");
      final int _cursorIndexOfSkucode = CursorUtil.getColumnIndexOrThrow(_cursor, "skucode");
      // Rows come back in SQLite's order, not the order of skuCode. Codes with no stored detail
      // are simply absent from the result.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1;
        final String _tmpProductimageurl;
        if (_cursor.isNull(_cursorIndexOfProductimageurl)) {
          _tmpProductimageurl = null;
        } else {
          _tmpProductimageurl = _cursor.getString(_cursorIndexOfProductimageurl);
        }
        final String _tmpProductname;
        if (_cursor.isNull(_cursorIndexOfProductname)) {
          _tmpProductname = null;
        } else {
          _tmpProductname = _cursor.getString(_cursorIndexOfProductname);
        }
        final String _tmpSkucode;
        if (_cursor.isNull(_cursorIndexOfSkucode)) {
          _tmpSkucode = null;
        } else {
          _tmpSkucode = _cursor.getString(_cursorIndexOfSkucode);
        }
        _item_1 = new ItemDetail(_tmpProductimageurl,_tmpProductname,_tmpSkucode);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if a column lookup or row read throws.
      _cursor.close();
      _statement.release();
    }
  }
}

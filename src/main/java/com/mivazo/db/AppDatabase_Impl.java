/*
 * Backs the AppDatabase type with a SQLite schema of 24 tables, and hands out nine DAO objects
 * that are all bound to this one database instance. Opening goes through createOpenHelper: its
 * RoomOpenHelper delegate builds every table on a fresh file and drops them when the schema is
 * rebuilt. On each open it also compares every table with the expected columns and indices before
 * any DAO query runs. createInvalidationTracker lists the same 24 table names so that observers
 * hear about writes, and clearAllTables empties all of them in one transaction. The DAO getters
 * share a single lock on this object and cache each DAO in a volatile field, so repeated calls
 * return the same instance.
 */
package com.mivazo.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mivazo.bnb.data.BnbDao;
import com.mivazo.bnb.data.BnbDaoImpl;
import com.mivazo.inappbanner.dao.InAppBannerApi;
import com.mivazo.inappbanner.dao.InAppDaoImpl;
import com.mivazo.inappbanner.dao.LocalInAppBannerDao;
import com.mivazo.inappbanner.dao.LocalInAppBannerDaoImpl;
import com.mivazo.menu.dao.MenuDao;
import com.mivazo.menu.dao.MenuDaoImpl;
import com.mivazo.myOrders.dao.OrdersAndRefundsDao;
import com.mivazo.myOrders.dao.OrdersAndRefundsDaoImpl;
import com.mivazo.profile.data.ProfileDaoImpl;
import com.mivazo.profile.data.ProfileDataSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that fills in the schema-specific hooks the RoomDatabase base calls:
 * building the open helper, building the invalidation tracker, clearing tables, and reporting
 * auto-migrations and type converters. It keeps no state of its own beyond the nine cached DAO
 * references below. Everything else it touches (the callback list, the current database handle,
 * transactions) belongs to the base class and is reached through super or AppDatabase_Impl.this.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null, is assigned at most once inside its getter's synchronized block,
   * and is read without the lock on every later call. Declaring it volatile is what makes that
   * lock-free read see a fully constructed DAO rather than a half-published reference. The value
   * is only ever replaced from null to an instance, never cleared, so it lives as long as this
   * database object.
   */
  private volatile JsonFileDao jsonFileDao;

  /**
   * Filled by loginFileDao() with a LoginFileDaoImpl built on this database; no other method
   * writes it.
   */
  private volatile LoginFileDao loginFileDao;

  /**
   * Filled by deeplinkDao() with a DeeplinkDaoImpl; it stays null until that getter is first
   * called.
   */
  private volatile DeeplinkDao deeplinkDao;

  /**
   * Typed as the InAppBannerApi interface but filled by inAppBannerApi() with an InAppDaoImpl, so
   * the field name and implementation class name differ even though they are one pairing.
   */
  private volatile InAppBannerApi inAppBannerApi;

  /**
   * Filled by localInAppBannerDao() with a LocalInAppBannerDaoImpl, which works against the same
   * file as the banner DAO above.
   */
  private volatile LocalInAppBannerDao localInAppBannerDao;

  /**
   * Filled by bnbDao() with a BnbDaoImpl; it stays null until that getter is first called.
   */
  private volatile BnbDao bnbDao;

  /**
   * Filled by menuDao() with a MenuDaoImpl; it stays null until that getter is first called.
   */
  private volatile MenuDao menuDao;

  /**
   * Typed as ProfileDataSource and filled by profileDataSource() with a ProfileDaoImpl, so the
   * interface and implementation names do not mirror each other.
   */
  private volatile ProfileDataSource profileDataSource;

  /**
   * Filled by ordersAndRefundsDao() with an OrdersAndRefundsDaoImpl; it stays null until that
   * getter is first called.
   */
  private volatile OrdersAndRefundsDao ordersAndRefundsDao;

  /**
   * Returns the single BnbDao for this database using double-checked locking. Trace with two
   * threads: A and B both see null at the unlocked check. A takes the lock, still sees null,
   * builds the DAO and stores it. B then enters the lock, finds the field set by the inner check,
   * and returns A's object instead of building a second one. Any call after that returns from the
   * first check without locking at all.
   */
  @Override
  public BnbDao bnbDao() {
    // Fast path: once the volatile field is set, no lock is taken, so steady-state calls cost one
    // volatile read.
    if (bnbDao != null) {
      return bnbDao;
    }
    // The lock is this database object itself, shared by all nine getters, so two threads creating
    // different DAOs for the first time wait on each other briefly. Any other code that
    // synchronizes on this instance contends with the same lock.
    synchronized(this) {
      // Second check inside the lock; without it, a thread that lost the race at the first check
      // would overwrite the stored DAO with a new one, and callers could hold different instances.
      if(bnbDao == null) {
        // The DAO is handed this database, so its queries run on this instance's open helper and
        // transactions.
        bnbDao = new BnbDaoImpl(this);
      }
      return bnbDao;
    }
  }

  /**
   * Returns the single MenuDao for this database, created lazily on the first call with the same
   * double-checked pattern as bnbDao(). The menu tables it serves (menu header, menu and sub-menu
   * rows) are created in createAllTables and emptied by clearAllTables.
   */
  @Override
  public MenuDao menuDao() {
    if (menuDao != null) {
      return menuDao;
    }
    // Same shared lock as every other getter; holding it only around construction keeps later
    // calls lock-free.
    synchronized(this) {
      if(menuDao == null) {
        // The DAO is built with this database, so it uses the same connection as every other DAO
        // handed out here.
        menuDao = new MenuDaoImpl(this);
      }
      return menuDao;
    }
  }

  /**
   * Returns the single DeeplinkDao, created on first call under the shared lock. The
   * deeplinkutility table it serves is keyed by callActionLink, so each link maps to at most one
   * stored content row.
   */
  @Override
  public DeeplinkDao deeplinkDao() {
    if (deeplinkDao != null) {
      return deeplinkDao;
    }
    synchronized(this) {
      // Re-checked under the lock so concurrent first callers end up sharing one DeeplinkDaoImpl.
      if(deeplinkDao == null) {
        deeplinkDao = new DeeplinkDaoImpl(this);
      }
      return deeplinkDao;
    }
  }

  /**
   * Returns the banner DAO, declared as InAppBannerApi but backed by InAppDaoImpl. It is created
   * lazily like the others and cached for the life of this database object.
   */
  @Override
  public InAppBannerApi inAppBannerApi() {
    if (inAppBannerApi != null) {
      return inAppBannerApi;
    }
    synchronized(this) {
      // Re-checked under the lock; only the thread that finds the field still null constructs the
      // implementation.
      if(inAppBannerApi == null) {
        inAppBannerApi = new InAppDaoImpl(this);
      }
      return inAppBannerApi;
    }
  }

  /**
   * Returns the single JsonFileDao, created on first use under the shared lock. The JsonFile table
   * it serves is keyed by fileName, not by its Id column.
   */
  @Override
  public JsonFileDao jsonFileDao() {
    if (jsonFileDao != null) {
      return jsonFileDao;
    }
    synchronized(this) {
      // Re-checked under the lock so that two racing first calls cannot produce two
      // JsonFileDaoImpl objects.
      if(jsonFileDao == null) {
        jsonFileDao = new JsonFileDaoImpl(this);
      }
      return jsonFileDao;
    }
  }

  /**
   * Returns the single LocalInAppBannerDao, built lazily and cached; it works against the
   * LocalInAppBanner table, whose id is supplied by the writer rather than assigned by SQLite.
   */
  @Override
  public LocalInAppBannerDao localInAppBannerDao() {
    if (localInAppBannerDao != null) {
      return localInAppBannerDao;
    }
    synchronized(this) {
      // Re-checked under the lock before construction, as in every other getter here.
      if(localInAppBannerDao == null) {
        localInAppBannerDao = new LocalInAppBannerDaoImpl(this);
      }
      return localInAppBannerDao;
    }
  }

  /**
   * Returns the single LoginFileDao, built lazily and cached; the loginfile table behind it is
   * keyed by jToken.
   */
  @Override
  public LoginFileDao loginFileDao() {
    if (loginFileDao != null) {
      return loginFileDao;
    }
    synchronized(this) {
      // Re-checked under the lock so that only one LoginFileDaoImpl is ever stored.
      if(loginFileDao == null) {
        loginFileDao = new LoginFileDaoImpl(this);
      }
      return loginFileDao;
    }
  }

  /**
   * Returns the single OrdersAndRefundsDao, built lazily and cached. The Orders, Refunds,
   * FiltersEntity and OrderItemDetails tables are all created in this database's schema.
   */
  @Override
  public OrdersAndRefundsDao ordersAndRefundsDao() {
    if (ordersAndRefundsDao != null) {
      return ordersAndRefundsDao;
    }
    synchronized(this) {
      // Re-checked under the lock before the implementation is created with this database.
      if(ordersAndRefundsDao == null) {
        ordersAndRefundsDao = new OrdersAndRefundsDaoImpl(this);
      }
      return ordersAndRefundsDao;
    }
  }

  /**
   * Returns the profile DAO, declared as ProfileDataSource but implemented by ProfileDaoImpl,
   * built lazily under the shared lock and cached in its volatile field.
   */
  @Override
  public ProfileDataSource profileDataSource() {
    if (profileDataSource != null) {
      return profileDataSource;
    }
    synchronized(this) {
      // Re-checked under the lock so that concurrent first callers share one ProfileDaoImpl.
      if(profileDataSource == null) {
        profileDataSource = new ProfileDaoImpl(this);
      }
      return profileDataSource;
    }
  }

  /**
   * Empties every table of the schema while keeping the tables, then compacts the file. It runs
   * the 24 deletes inside one transaction, so either all tables are emptied or, if one statement
   * throws, the rollback leaves all of them as they were. After the transaction it always runs a
   * full WAL checkpoint, and it runs VACUUM when no transaction is still open. Those last two
   * steps sit in the finally block, so they also run when a delete fails.
   */
  @Override
  public void clearAllTables() {
    // Fails with an exception when called on the main thread, unless the base configuration allows
    // main-thread queries; deleting many tables and vacuuming can take long enough to stall the
    // UI.
    super.assertNotMainThread();
    // The writable handle is obtained before the try block, so a failure to open the database,
    // including a failed schema check, propagates before any delete or cleanup step runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the base class, not directly on the handle, so the base
      // class's transaction bookkeeping covers all the deletes that follow.
      super.beginTransaction();
      // DELETE with no WHERE clause removes every row but keeps the table and its indices. Tables
      // declared with AUTOINCREMENT keep their sqlite_sequence counters, so new ids continue from
      // the old maximum. For example, if the highest Orders primaryKey was 40, the next insert
      // after clearing gets 41, not 1.
      _db.execSQL("DELETE FROM `JsonFile`");
      _db.execSQL("DELETE FROM `loginfile`");
      _db.execSQL("DELETE FROM `deeplinkutility`");
      // No foreign keys are declared anywhere in this schema, so the order of these deletes has no
      // constraint effect; a new table only needs its own DELETE line added to the list.
      _db.execSQL("DELETE FROM `BurgerMenuDataTable`");
      _db.execSQL("DELETE FROM `HeaderTable`");
      _db.execSQL("DELETE FROM `MenuTable`");
      _db.execSQL("DELETE FROM `SubMenuTable`");
      _db.execSQL("DELETE FROM `BnbViewContent`");
      _db.execSQL("DELETE FROM `ScrollHeaderContent`");
      _db.execSQL("DELETE FROM `BVA`");
      _db.execSQL("DELETE FROM `BDM`");
      _db.execSQL("DELETE FROM `WorkFromHomeEssentials`");
      _db.execSQL("DELETE FROM `InAppMainPojo`");
      _db.execSQL("DELETE FROM `InAppBanner`");
      _db.execSQL("DELETE FROM `LocalInAppBanner`");
      _db.execSQL("DELETE FROM `Item`");
      _db.execSQL("DELETE FROM `BGA`");
      _db.execSQL("DELETE FROM `BECA`");
      // The profile and order tables are cleared in the same transaction as the menu and banner
      // tables, so no state is ever observed where only some of them are empty.
      _db.execSQL("DELETE FROM `ProfileDataTable`");
      _db.execSQL("DELETE FROM `ProfileItemsDataTable`");
      _db.execSQL("DELETE FROM `Refunds`");
      _db.execSQL("DELETE FROM `FiltersEntity`");
      _db.execSQL("DELETE FROM `Orders`");
      _db.execSQL("DELETE FROM `OrderItemDetails`");
      // Marked successful only after the last delete; if any statement throws, this line is
      // skipped and endTransaction rolls the whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // In the finally block so the transaction is always closed, even when a delete throws;
      // leaving it open would block later work on this connection.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is refused by SQLite inside a transaction. If the caller wrapped clearAllTables in
      // its own outer transaction, the connection is still in a transaction here and the vacuum is
      // skipped rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the pages freed by the deletes are returned and the file
        // shrinks, instead of keeping the emptied space for reuse.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that lets observers learn which tables were written. It is given this
   * database, two empty mappings and the full list of table names. A table missing from that list
   * would never be reported to observers, even though DAOs can still read and write it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because the schema declares no full-text-search tables, so no shadow table needs to be
    // mapped back to a content table.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are defined; otherwise each view would map to the tables
    // whose changes affect it.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Same 24 names, in the same order, as the CREATE and DELETE statements; names are given
    // exactly as created, including the lower-case loginfile and deeplinkutility.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "JsonFile","loginfile","deeplinkutility","BurgerMenuDataTable","HeaderTable","MenuTable","SubMenuTable","BnbViewContent","ScrollHeaderContent","BVA","BDM","WorkFromHomeEssentials","InAppMainPojo","InAppBanner","LocalInAppBanner","Item","BGA","BECA","ProfileDataTable","ProfileItemsDataTable","Refunds","FiltersEntity","Orders","OrderItemDetails");
  }

  /**
   * Wraps the schema callbacks in a RoomOpenHelper and asks the configured factory for the SQLite
   * open helper. RoomOpenHelper decides which delegate method to call: createAllTables and
   * onCreate for a new file, onValidateSchema when an existing file is opened or migrated,
   * dropAllTables before a destructive rebuild, then onOpen once the database is ready. The stored
   * identity hash is compared against the two hash strings passed at the end of the constructor.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is constructed with schema version 1. The two strings after the delegate are
    // the expected identity hash and an alternate legacy hash; a file whose room_master_table
    // holds neither is treated as having an unexpected schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates every table, the single unique index and the master table on a new file. Each
      // statement uses IF NOT EXISTS, so running it against a file that already has some of these
      // tables leaves those tables unchanged.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by fileName, not by the NOT NULL Id column, so two rows with the same
        // fileName conflict while repeated Id values are accepted. The version column is REAL, so
        // fractional versions such as 2.5 survive a round trip.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JsonFile` (`Id` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `fileContents` TEXT NOT NULL, `version` REAL NOT NULL, PRIMARY KEY(`fileName`))");
        // Keyed by jToken, which is the only NOT NULL column; loginType and loginContents may be
        // stored as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loginfile` (`jToken` TEXT NOT NULL, `loginType` TEXT, `loginContents` TEXT, PRIMARY KEY(`jToken`))");
        // Keyed by callActionLink, so each link holds at most one deeplinkContent; a second insert
        // with the same link conflicts unless the writer uses a replace strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deeplinkutility` (`callActionLink` TEXT NOT NULL, `deeplinkContent` TEXT NOT NULL, PRIMARY KEY(`callActionLink`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting NULL lets SQLite
        // assign the next id. Every flag column is a nullable INTEGER, so a missing flag is stored
        // as NULL rather than 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BurgerMenuDataTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bgMenuColor` TEXT, `webViewErrorMessage` TEXT, `isAfterLoginCoverage` INTEGER, `isAfterLoginHotspot` INTEGER, `isAfterLoginStore` INTEGER, `isBeforeLoginCoverage` INTEGER, `isBeforeLoginHotspot` INTEGER, `isBeforeLoginStore` INTEGER, `isBeforeLoginLocateServiceCenter` INTEGER, `isAfterLoginLocateServiceCenter` INTEGER)");
        // id is the primary key but has no AUTOINCREMENT, so writers choose the ids and inserting
        // an existing id conflicts. The table has both langCodeEnabled and langCodeEnable as
        // separate columns; any schema change has to keep both names exactly, because the
        // validation map repeats them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HeaderTable` (`id` INTEGER NOT NULL, `appShortcutIcon` TEXT, `appShortcutOrder` INTEGER, `appShortcutVisibility` INTEGER, `langCodeEnabled` TEXT, `newItem` TEXT, `newItemID` TEXT, `viewType` INTEGER, `iconVisibility` INTEGER, `title` TEXT NOT NULL, `titleID` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `actionTag` TEXT NOT NULL, `callActionLink` TEXT NOT NULL, `commonActionURL` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `versionType` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `headerVisibility` INTEGER NOT NULL, `headerTypes` TEXT, `payUVisibility` INTEGER NOT NULL, `orderNo` INTEGER, `isDashboardTabVisible` INTEGER NOT NULL, `accessibilityContent` TEXT, `accessibilityContentID` TEXT, `serviceTypes` TEXT, `bannerHeaderVisible` INTEGER, `subTitle` TEXT, `subTitleID` TEXT, `langCodeEnable` TEXT, `bannerScrollInterval` INTEGER NOT NULL, `bannerDelayInterval` INTEGER NOT NULL, `bannerClickable` TEXT NOT NULL, `gaTag` TEXT NOT NULL, `isWebviewBack` INTEGER NOT NULL, `iconRes` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `iconTextColor` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `pId` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `webviewCachingEnabled` INTEGER NOT NULL, `juspayEnabled` INTEGER NOT NULL, `assetCheckingUrl` TEXT, `actionTagXtra` TEXT NOT NULL, `commonActionURLXtra` TEXT NOT NULL, `callActionLinkXtra` TEXT NOT NULL, `headerTypeApplicable` TEXT NOT NULL, `collapseHeader` INTEGER NOT NULL, `collapsedHeaderTypeApplicable` TEXT NOT NULL, `tokenType` INTEGER NOT NULL, `searchWord` TEXT NOT NULL, `mnpStatus` TEXT NOT NULL, `mnpView` INTEGER NOT NULL, `bGColor` TEXT, `headerColor` TEXT, `headerTitleColor` TEXT, `webUrlSuffix` TEXT, PRIMARY KEY(`id`))");
        // Column list identical to HeaderTable, including both language columns; keeping the two
        // as separate tables gives each its own id space, so the same id can appear in both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuTable` (`id` INTEGER NOT NULL, `appShortcutIcon` TEXT, `appShortcutOrder` INTEGER, `appShortcutVisibility` INTEGER, `langCodeEnabled` TEXT, `newItem` TEXT, `newItemID` TEXT, `viewType` INTEGER, `iconVisibility` INTEGER, `title` TEXT NOT NULL, `titleID` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `actionTag` TEXT NOT NULL, `callActionLink` TEXT NOT NULL, `commonActionURL` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `versionType` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `headerVisibility` INTEGER NOT NULL, `headerTypes` TEXT, `payUVisibility` INTEGER NOT NULL, `orderNo` INTEGER, `isDashboardTabVisible` INTEGER NOT NULL, `accessibilityContent` TEXT, `accessibilityContentID` TEXT, `serviceTypes` TEXT, `bannerHeaderVisible` INTEGER, `subTitle` TEXT, `subTitleID` TEXT, `langCodeEnable` TEXT, `bannerScrollInterval` INTEGER NOT NULL, `bannerDelayInterval` INTEGER NOT NULL, `bannerClickable` TEXT NOT NULL, `gaTag` TEXT NOT NULL, `isWebviewBack` INTEGER NOT NULL, `iconRes` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `iconTextColor` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `pId` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `webviewCachingEnabled` INTEGER NOT NULL, `juspayEnabled` INTEGER NOT NULL, `assetCheckingUrl` TEXT, `actionTagXtra` TEXT NOT NULL, `commonActionURLXtra` TEXT NOT NULL, `callActionLinkXtra` TEXT NOT NULL, `headerTypeApplicable` TEXT NOT NULL, `collapseHeader` INTEGER NOT NULL, `collapsedHeaderTypeApplicable` TEXT NOT NULL, `tokenType` INTEGER NOT NULL, `searchWord` TEXT NOT NULL, `mnpStatus` TEXT NOT NULL, `mnpView` INTEGER NOT NULL, `bGColor` TEXT, `headerColor` TEXT, `headerTitleColor` TEXT, `webUrlSuffix` TEXT, PRIMARY KEY(`id`))");
        // Keyed by an auto-assigned subMenuId. menuId is a nullable INTEGER in the slot where the
        // header and menu tables have langCodeEnabled. No foreign key links it to MenuTable, so
        // deleting a menu row leaves its sub-menu rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubMenuTable` (`subMenuId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appShortcutIcon` TEXT, `appShortcutOrder` INTEGER, `appShortcutVisibility` INTEGER, `menuId` INTEGER, `newItem` TEXT, `newItemID` TEXT, `viewType` INTEGER, `iconVisibility` INTEGER, `title` TEXT NOT NULL, `titleID` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `actionTag` TEXT NOT NULL, `callActionLink` TEXT NOT NULL, `commonActionURL` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `versionType` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `headerVisibility` INTEGER NOT NULL, `headerTypes` TEXT, `payUVisibility` INTEGER NOT NULL, `orderNo` INTEGER, `isDashboardTabVisible` INTEGER NOT NULL, `accessibilityContent` TEXT, `accessibilityContentID` TEXT, `serviceTypes` TEXT, `bannerHeaderVisible` INTEGER, `subTitle` TEXT, `subTitleID` TEXT, `langCodeEnable` TEXT, `bannerScrollInterval` INTEGER NOT NULL, `bannerDelayInterval` INTEGER NOT NULL, `bannerClickable` TEXT NOT NULL, `gaTag` TEXT NOT NULL, `isWebviewBack` INTEGER NOT NULL, `iconRes` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `iconTextColor` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `pId` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `webviewCachingEnabled` INTEGER NOT NULL, `juspayEnabled` INTEGER NOT NULL, `assetCheckingUrl` TEXT, `actionTagXtra` TEXT NOT NULL, `commonActionURLXtra` TEXT NOT NULL, `callActionLinkXtra` TEXT NOT NULL, `headerTypeApplicable` TEXT NOT NULL, `collapseHeader` INTEGER NOT NULL, `collapsedHeaderTypeApplicable` TEXT NOT NULL, `tokenType` INTEGER NOT NULL, `searchWord` TEXT NOT NULL, `mnpStatus` TEXT NOT NULL, `mnpView` INTEGER NOT NULL, `bGColor` TEXT, `headerColor` TEXT, `headerTitleColor` TEXT, `webUrlSuffix` TEXT)");
        // The column name order is back-quoted because ORDER is an SQL keyword; queries naming it
        // must quote it too. defaultItem is nullable here, unlike in ScrollHeaderContent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BnbViewContent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order` INTEGER NOT NULL, `resNS` TEXT NOT NULL, `resS` TEXT NOT NULL, `servicesTypeApplicable` TEXT NOT NULL, `defaultItem` INTEGER, `title` TEXT NOT NULL, `titleID` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `actionTag` TEXT NOT NULL, `callActionLink` TEXT NOT NULL, `commonActionURL` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `versionType` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `headerVisibility` INTEGER NOT NULL, `headerTypes` TEXT, `payUVisibility` INTEGER NOT NULL, `orderNo` INTEGER, `isDashboardTabVisible` INTEGER NOT NULL, `accessibilityContent` TEXT, `accessibilityContentID` TEXT, `serviceTypes` TEXT, `bannerHeaderVisible` INTEGER, `subTitle` TEXT, `subTitleID` TEXT, `langCodeEnable` TEXT, `bannerScrollInterval` INTEGER NOT NULL, `bannerDelayInterval` INTEGER NOT NULL, `bannerClickable` TEXT NOT NULL, `gaTag` TEXT NOT NULL, `isWebviewBack` INTEGER NOT NULL, `iconRes` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `iconTextColor` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `pId` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `webviewCachingEnabled` INTEGER NOT NULL, `juspayEnabled` INTEGER NOT NULL, `assetCheckingUrl` TEXT, `actionTagXtra` TEXT NOT NULL, `commonActionURLXtra` TEXT NOT NULL, `callActionLinkXtra` TEXT NOT NULL, `headerTypeApplicable` TEXT NOT NULL, `collapseHeader` INTEGER NOT NULL, `collapsedHeaderTypeApplicable` TEXT NOT NULL, `tokenType` INTEGER NOT NULL, `searchWord` TEXT NOT NULL, `mnpStatus` TEXT NOT NULL, `mnpView` INTEGER NOT NULL, `bGColor` TEXT, `headerColor` TEXT, `headerTitleColor` TEXT, `webUrlSuffix` TEXT)");
        // Adds a NOT NULL userType and makes defaultItem NOT NULL, so every insert has to supply
        // both values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScrollHeaderContent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order` INTEGER NOT NULL, `resNS` TEXT NOT NULL, `resS` TEXT NOT NULL, `servicesTypeApplicable` TEXT NOT NULL, `userType` TEXT NOT NULL, `defaultItem` INTEGER NOT NULL, `newItem` TEXT, `newItemID` TEXT, `title` TEXT NOT NULL, `titleID` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `actionTag` TEXT NOT NULL, `callActionLink` TEXT NOT NULL, `commonActionURL` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `versionType` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `headerVisibility` INTEGER NOT NULL, `headerTypes` TEXT, `payUVisibility` INTEGER NOT NULL, `orderNo` INTEGER, `isDashboardTabVisible` INTEGER NOT NULL, `accessibilityContent` TEXT, `accessibilityContentID` TEXT, `serviceTypes` TEXT, `bannerHeaderVisible` INTEGER, `subTitle` TEXT, `subTitleID` TEXT, `langCodeEnable` TEXT, `bannerScrollInterval` INTEGER NOT NULL, `bannerDelayInterval` INTEGER NOT NULL, `bannerClickable` TEXT NOT NULL, `gaTag` TEXT NOT NULL, `isWebviewBack` INTEGER NOT NULL, `iconRes` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `iconTextColor` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `pId` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `webviewCachingEnabled` INTEGER NOT NULL, `juspayEnabled` INTEGER NOT NULL, `assetCheckingUrl` TEXT, `actionTagXtra` TEXT NOT NULL, `commonActionURLXtra` TEXT NOT NULL, `callActionLinkXtra` TEXT NOT NULL, `headerTypeApplicable` TEXT NOT NULL, `collapseHeader` INTEGER NOT NULL, `collapsedHeaderTypeApplicable` TEXT NOT NULL, `tokenType` INTEGER NOT NULL, `searchWord` TEXT NOT NULL, `mnpStatus` TEXT NOT NULL, `mnpView` INTEGER NOT NULL, `bGColor` TEXT, `headerColor` TEXT, `headerTitleColor` TEXT, `webUrlSuffix` TEXT)");
        // One TEXT column that is also the primary key, so the table behaves as a set of distinct
        // strings: inserting the same visibilityAction twice conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BVA` (`visibilityAction` TEXT NOT NULL, PRIMARY KEY(`visibilityAction`))");
        // Single-column key table: BDM holds distinct defaultEntry strings and nothing else.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BDM` (`defaultEntry` TEXT NOT NULL, PRIMARY KEY(`defaultEntry`))");
        // Uses the shared long column list plus nullable packageName and url; it has no resNS,
        // resS or defaultItem columns, unlike BnbViewContent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkFromHomeEssentials` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order` INTEGER NOT NULL, `servicesTypeApplicable` TEXT NOT NULL, `userType` TEXT NOT NULL, `packageName` TEXT, `url` TEXT, `newItem` TEXT, `newItemID` TEXT, `title` TEXT NOT NULL, `titleID` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `actionTag` TEXT NOT NULL, `callActionLink` TEXT NOT NULL, `commonActionURL` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `versionType` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `headerVisibility` INTEGER NOT NULL, `headerTypes` TEXT, `payUVisibility` INTEGER NOT NULL, `orderNo` INTEGER, `isDashboardTabVisible` INTEGER NOT NULL, `accessibilityContent` TEXT, `accessibilityContentID` TEXT, `serviceTypes` TEXT, `bannerHeaderVisible` INTEGER, `subTitle` TEXT, `subTitleID` TEXT, `langCodeEnable` TEXT, `bannerScrollInterval` INTEGER NOT NULL, `bannerDelayInterval` INTEGER NOT NULL, `bannerClickable` TEXT NOT NULL, `gaTag` TEXT NOT NULL, `isWebviewBack` INTEGER NOT NULL, `iconRes` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `iconTextColor` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `pId` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `webviewCachingEnabled` INTEGER NOT NULL, `juspayEnabled` INTEGER NOT NULL, `assetCheckingUrl` TEXT, `actionTagXtra` TEXT NOT NULL, `commonActionURLXtra` TEXT NOT NULL, `callActionLinkXtra` TEXT NOT NULL, `headerTypeApplicable` TEXT NOT NULL, `collapseHeader` INTEGER NOT NULL, `collapsedHeaderTypeApplicable` TEXT NOT NULL, `tokenType` INTEGER NOT NULL, `searchWord` TEXT NOT NULL, `mnpStatus` TEXT NOT NULL, `mnpView` INTEGER NOT NULL, `bGColor` TEXT, `headerColor` TEXT, `headerTitleColor` TEXT, `webUrlSuffix` TEXT)");
        // A table with only an auto-assigned id; rows carry no other data in this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InAppMainPojo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // id is supplied by the writer (no AUTOINCREMENT). viewType is TEXT here but INTEGER in
        // the menu tables, so values are not interchangeable between them. Most campaign and
        // styling columns are NOT NULL, so an insert missing any of them fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InAppBanner` (`id` INTEGER NOT NULL, `bannerTitle` TEXT NOT NULL, `bannerUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `buttonBgColor` TEXT NOT NULL, `buttonText` TEXT NOT NULL, `whiteListingArray` TEXT, `buttonTextColor` TEXT NOT NULL, `buttonTextID` TEXT NOT NULL, `campaign_end_time` TEXT NOT NULL, `campaign_id` TEXT NOT NULL, `campaign_start_time` TEXT NOT NULL, `campaign_start_date` TEXT NOT NULL, `campaign_end_date` TEXT NOT NULL, `count` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `largeText` TEXT NOT NULL, `largeTextID` TEXT NOT NULL, `period` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `scrollToPosition` INTEGER NOT NULL, `zoomBannerAnimation` TEXT NOT NULL, `smallText` TEXT NOT NULL, `smallTextID` TEXT NOT NULL, `viewType` TEXT NOT NULL, `largeTextColor` TEXT NOT NULL, `smallTextColor` TEXT NOT NULL, `buttonBorderColor` TEXT NOT NULL, `indicatorInActiveColor` TEXT NOT NULL, `indicatorActiveColor` TEXT NOT NULL, `isBannerClick` INTEGER NOT NULL, `pinCodes` TEXT, `triggerType` TEXT, `scaleType` TEXT NOT NULL, `title` TEXT NOT NULL, `titleID` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `actionTag` TEXT NOT NULL, `callActionLink` TEXT NOT NULL, `commonActionURL` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `versionType` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `headerVisibility` INTEGER NOT NULL, `headerTypes` TEXT, `payUVisibility` INTEGER NOT NULL, `orderNo` INTEGER, `isDashboardTabVisible` INTEGER NOT NULL, `accessibilityContent` TEXT, `accessibilityContentID` TEXT, `serviceTypes` TEXT, `bannerHeaderVisible` INTEGER, `subTitle` TEXT, `subTitleID` TEXT, `langCodeEnable` TEXT, `bannerScrollInterval` INTEGER NOT NULL, `bannerDelayInterval` INTEGER NOT NULL, `bannerClickable` TEXT NOT NULL, `gaTag` TEXT NOT NULL, `isWebviewBack` INTEGER NOT NULL, `iconRes` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `iconTextColor` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `pId` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `webviewCachingEnabled` INTEGER NOT NULL, `juspayEnabled` INTEGER NOT NULL, `assetCheckingUrl` TEXT, `actionTagXtra` TEXT NOT NULL, `commonActionURLXtra` TEXT NOT NULL, `callActionLinkXtra` TEXT NOT NULL, `headerTypeApplicable` TEXT NOT NULL, `collapseHeader` INTEGER NOT NULL, `collapsedHeaderTypeApplicable` TEXT NOT NULL, `tokenType` INTEGER NOT NULL, `searchWord` TEXT NOT NULL, `mnpStatus` TEXT NOT NULL, `mnpView` INTEGER NOT NULL, `bGColor` TEXT, `headerColor` TEXT, `headerTitleColor` TEXT, `webUrlSuffix` TEXT, PRIMARY KEY(`id`))");
        // Shares campaign_id, campaign_start_date, count, frequency and period with InAppBanner,
        // but no relation between the two tables is declared, and LocalInAppBanner is keyed by its
        // own supplied id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalInAppBanner` (`id` INTEGER NOT NULL, `campaign_id` TEXT NOT NULL, `campaign_start_date` TEXT NOT NULL, `count` INTEGER NOT NULL, `launchCount` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `period` INTEGER NOT NULL, `itemCountList` TEXT NOT NULL, `isClicked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Has two identifiers: Id is auto-assigned and is the key, while itemId is a separate NOT
        // NULL integer with no uniqueness, so several rows may share one itemId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Item` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `thumbUrl` TEXT NOT NULL, `pinCodes` TEXT, `scaleType` TEXT NOT NULL, `triggerType` TEXT, `whiteListingArray` TEXT, `title` TEXT NOT NULL, `titleID` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `actionTag` TEXT NOT NULL, `callActionLink` TEXT NOT NULL, `commonActionURL` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `versionType` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `headerVisibility` INTEGER NOT NULL, `headerTypes` TEXT, `payUVisibility` INTEGER NOT NULL, `orderNo` INTEGER, `isDashboardTabVisible` INTEGER NOT NULL, `accessibilityContent` TEXT, `accessibilityContentID` TEXT, `serviceTypes` TEXT, `bannerHeaderVisible` INTEGER, `subTitle` TEXT, `subTitleID` TEXT, `langCodeEnable` TEXT, `bannerScrollInterval` INTEGER NOT NULL, `bannerDelayInterval` INTEGER NOT NULL, `bannerClickable` TEXT NOT NULL, `gaTag` TEXT NOT NULL, `isWebviewBack` INTEGER NOT NULL, `iconRes` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `iconTextColor` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `pId` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `webviewCachingEnabled` INTEGER NOT NULL, `juspayEnabled` INTEGER NOT NULL, `assetCheckingUrl` TEXT, `actionTagXtra` TEXT NOT NULL, `commonActionURLXtra` TEXT NOT NULL, `callActionLinkXtra` TEXT NOT NULL, `headerTypeApplicable` TEXT NOT NULL, `collapseHeader` INTEGER NOT NULL, `collapsedHeaderTypeApplicable` TEXT NOT NULL, `tokenType` INTEGER NOT NULL, `searchWord` TEXT NOT NULL, `mnpStatus` TEXT NOT NULL, `mnpView` INTEGER NOT NULL, `bGColor` TEXT, `headerColor` TEXT, `headerTitleColor` TEXT, `webUrlSuffix` TEXT)");
        // Single-column key table: BGA holds distinct goneAction strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BGA` (`goneAction` TEXT NOT NULL, PRIMARY KEY(`goneAction`))");
        // Same shape as BVA: a set of distinct visibilityAction strings, kept in its own table so
        // the two sets never mix.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BECA` (`visibilityAction` TEXT NOT NULL, PRIMARY KEY(`visibilityAction`))");
        // Every column, including the myid key, is nullable. Rows can therefore be inserted with
        // any field missing, and myid is assigned when NULL is given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileDataTable` (`myid` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `titleID` TEXT, `iconURL` TEXT, `actionTag` TEXT, `callActionLink` TEXT, `commonActionURL` TEXT, `appVersion` INTEGER, `versionType` INTEGER, `visibility` INTEGER, `headerVisibility` INTEGER, `headerTypes` TEXT, `payUVisibility` INTEGER, `orderNo` INTEGER, `isDashboardTabVisible` INTEGER, `accessibilityContent` TEXT, `accessibilityContentID` TEXT, `serviceTypes` TEXT, `bannerHeaderVisible` INTEGER, `subTitle` TEXT, `subTitleID` TEXT, `langCodeEnable` TEXT, `bannerScrollInterval` INTEGER, `bannerDelayInterval` INTEGER, `bannerClickable` TEXT, `gaTag` TEXT, `isWebviewBack` INTEGER, `iconRes` TEXT, `iconColor` TEXT, `iconTextColor` TEXT, `pageId` INTEGER, `pId` INTEGER, `accountType` INTEGER, `webviewCachingEnabled` INTEGER, `juspayEnabled` INTEGER, `assetCheckingUrl` TEXT, `actionTagXtra` TEXT, `commonActionURLXtra` TEXT, `callActionLinkXtra` TEXT, `headerTypeApplicable` TEXT, `collapseHeader` INTEGER, `collapsedHeaderTypeApplicable` TEXT, `tokenType` INTEGER, `searchWord` TEXT, `mnpStatus` TEXT, `mnpView` INTEGER, `bGColor` TEXT, `headerColor` TEXT, `headerTitleColor` TEXT, `webUrlSuffix` TEXT)");
        // Uses the shared long column list with the usual NOT NULL constraints, keyed by an
        // auto-assigned id; unlike ProfileDataTable, most fields here are mandatory.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileItemsDataTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `titleID` TEXT NOT NULL, `iconURL` TEXT NOT NULL, `actionTag` TEXT NOT NULL, `callActionLink` TEXT NOT NULL, `commonActionURL` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `versionType` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `headerVisibility` INTEGER NOT NULL, `headerTypes` TEXT, `payUVisibility` INTEGER NOT NULL, `orderNo` INTEGER, `isDashboardTabVisible` INTEGER NOT NULL, `accessibilityContent` TEXT, `accessibilityContentID` TEXT, `serviceTypes` TEXT, `bannerHeaderVisible` INTEGER, `subTitle` TEXT, `subTitleID` TEXT, `langCodeEnable` TEXT, `bannerScrollInterval` INTEGER NOT NULL, `bannerDelayInterval` INTEGER NOT NULL, `bannerClickable` TEXT NOT NULL, `gaTag` TEXT NOT NULL, `isWebviewBack` INTEGER NOT NULL, `iconRes` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `iconTextColor` TEXT NOT NULL, `pageId` INTEGER NOT NULL, `pId` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `webviewCachingEnabled` INTEGER NOT NULL, `juspayEnabled` INTEGER NOT NULL, `assetCheckingUrl` TEXT, `actionTagXtra` TEXT NOT NULL, `commonActionURLXtra` TEXT NOT NULL, `callActionLinkXtra` TEXT NOT NULL, `headerTypeApplicable` TEXT NOT NULL, `collapseHeader` INTEGER NOT NULL, `collapsedHeaderTypeApplicable` TEXT NOT NULL, `tokenType` INTEGER NOT NULL, `searchWord` TEXT NOT NULL, `mnpStatus` TEXT NOT NULL, `mnpView` INTEGER NOT NULL, `bGColor` TEXT, `headerColor` TEXT, `headerTitleColor` TEXT, `webUrlSuffix` TEXT)");
        // orderId and refundStatus are the only mandatory fields besides the key. Both
        // refundAmount and refundAmt exist as separate nullable REAL columns, so each has to be
        // read and written under its own name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Refunds` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT NOT NULL, `rrn` TEXT, `refundDate` TEXT, `refundAmount` REAL, `showDetails` TEXT, `refundStatus` TEXT NOT NULL, `returnType` TEXT, `refundQty` INTEGER, `refundAmt` REAL)");
        // key, value and type are back-quoted because they collide with SQL words. key is
        // mandatory, while value and type may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FiltersEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` INTEGER NOT NULL, `value` TEXT, `type` INTEGER)");
        // The unique index forbids two rows with the same key and the same non-NULL type, for
        // example (3, 1) twice. SQLite treats NULLs in a unique index as distinct, so (3, NULL)
        // can be stored any number of times.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FiltersEntity_key_type` ON `FiltersEntity` (`key`, `type`)");
        // Every column except the auto-assigned primaryKey is NOT NULL; the column from is quoted
        // because it is a keyword. orderAmount is stored as TEXT, and orderId is not unique, so
        // several rows may share it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Orders` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cartId` INTEGER NOT NULL, `deliveredDate` TEXT NOT NULL, `displayStatus` TEXT NOT NULL, `from` TEXT NOT NULL, `orderAmount` TEXT NOT NULL, `orderId` TEXT NOT NULL, `purchasedDate` TEXT NOT NULL, `refundText` TEXT NOT NULL, `relShipmentId` TEXT NOT NULL, `remainItemCount` INTEGER NOT NULL, `shipmentId` TEXT NOT NULL, `source` TEXT NOT NULL, `statusDescription` TEXT NOT NULL, `totalItemCount` INTEGER NOT NULL, `verticalCode` TEXT NOT NULL, `channelType` TEXT NOT NULL, `skuCodes` TEXT NOT NULL)");
        // Keyed by skucode, so each SKU holds one image URL and name; nothing in the schema ties
        // it to the skuCodes text in Orders.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItemDetails` (`productimageurl` TEXT NOT NULL, `productname` TEXT NOT NULL, `skucode` TEXT NOT NULL, PRIMARY KEY(`skucode`))");
        // Bookkeeping table that RoomOpenHelper reads to find which schema wrote this file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so recreating tables overwrites
        // the stored hash instead of adding a second row. The value must equal the identity hash
        // passed to RoomOpenHelper, or the next open treats the file as mismatched.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ef4b6aa675540050578955c8d859fdb')");
      }

      // Drops all 24 tables; RoomOpenHelper calls it before recreating the schema when the
      // database is rebuilt destructively. Unlike clearAllTables it removes the tables themselves,
      // and with them the FiltersEntity index.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing when a table is already missing, for example in a
        // partly created file.
        _db.execSQL("DROP TABLE IF EXISTS `JsonFile`");
        _db.execSQL("DROP TABLE IF EXISTS `loginfile`");
        _db.execSQL("DROP TABLE IF EXISTS `deeplinkutility`");
        _db.execSQL("DROP TABLE IF EXISTS `BurgerMenuDataTable`");
        _db.execSQL("DROP TABLE IF EXISTS `HeaderTable`");
        _db.execSQL("DROP TABLE IF EXISTS `MenuTable`");
        _db.execSQL("DROP TABLE IF EXISTS `SubMenuTable`");
        _db.execSQL("DROP TABLE IF EXISTS `BnbViewContent`");
        _db.execSQL("DROP TABLE IF EXISTS `ScrollHeaderContent`");
        _db.execSQL("DROP TABLE IF EXISTS `BVA`");
        _db.execSQL("DROP TABLE IF EXISTS `BDM`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkFromHomeEssentials`");
        _db.execSQL("DROP TABLE IF EXISTS `InAppMainPojo`");
        _db.execSQL("DROP TABLE IF EXISTS `InAppBanner`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalInAppBanner`");
        _db.execSQL("DROP TABLE IF EXISTS `Item`");
        _db.execSQL("DROP TABLE IF EXISTS `BGA`");
        _db.execSQL("DROP TABLE IF EXISTS `BECA`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileDataTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileItemsDataTable`");
        _db.execSQL("DROP TABLE IF EXISTS `Refunds`");
        _db.execSQL("DROP TABLE IF EXISTS `FiltersEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Orders`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderItemDetails`");
        // mCallbacks is the base class's list of registered callbacks and is null when none were
        // added. Each one is told about the destructive rebuild after the tables are already gone,
        // so it sees an empty schema.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int size = AppDatabase_Impl.this.mCallbacks.size();
          // Indexed loop over a size read once; callbacks are run in registration order.
          for (int i = 0; i < size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs on a brand-new file after createAllTables; here it only forwards to each registered
      // callback's onCreate, in order, so seeding code in a callback sees the empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Null when no callbacks were registered, in which case creation finishes without further
        // work.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
          }
        }
      }

      // Runs once the database is ready. It stores the handle, initialises change tracking, then
      // notifies callbacks. That order means a callback writing in onOpen already has this handle
      // set and tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base class's field, which the base class uses as the
        // current database.
        AppDatabase_Impl.this.mDatabase = _db;
        // Prepares the invalidation tracker on this handle before any callback runs, so writes
        // made from onOpen callbacks can also be noticed by observers.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks are optional; without any, opening ends after tracker setup.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int size = AppDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
          }
        }
      }

      // No work is needed before migrations because the schema defines no full-text-search or view
      // objects that would need preparing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // After a migration, removes any full-text-search sync triggers left in the file; this
      // schema declares no such tables, so the call only clears leftovers.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks an existing file against the expected schema, one table at a time. For each table
      // it builds the expected column map, foreign keys and indices, reads the actual definition
      // from the file, and returns a failed result at the first table that differs. The message
      // names the table and the entity class and prints both the expected and the found
      // definition. Only when all 24 tables match does it report success; RoomOpenHelper then lets
      // the open continue instead of failing.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's expected schema is compared with the one read from the database file.
        final HashMap<String, TableInfo.Column> _columnsJsonFile = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, declared type, whether NOT NULL applies, position in the
        // primary key (0 if not part of it), and default value. Id has position 0 although it is
        // NOT NULL, matching the CREATE statement where fileName is the key.
        _columnsJsonFile.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0, null, 1));
        // Position 1 marks fileName as the first, and only, primary-key column; a second key
        // column would carry 2.
        _columnsJsonFile.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, 1));
        _columnsJsonFile.put("fileContents", new TableInfo.Column("fileContents", "TEXT", true, 0, null, 1));
        _columnsJsonFile.put("version", new TableInfo.Column("version", "REAL", true, 0, null, 1));
        // No foreign keys or indices are expected here, so any index added to JsonFile in the file
        // makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsonFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsonFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsonFile = new TableInfo("JsonFile", _columnsJsonFile, _foreignKeysJsonFile, _indicesJsonFile);
        // Reads the table's actual columns, foreign keys and indices from the open file; if the
        // table is missing, the result has no columns and the comparison below fails.
        final TableInfo _existingJsonFile = TableInfo.read(_db, "JsonFile");
        // Returns at the first mismatch, so a file with several wrong tables reports only the
        // earliest one in this order.
        if (! _infoJsonFile.equals(_existingJsonFile)) {
          // The message carries the table name with its entity class in parentheses, then both
          // definitions, which is what a developer sees when the open fails.
          return new RoomOpenHelper.ValidationResult(false, "JsonFile(com.mivazo.db.JsonFile).\n"
                  + " Expected:\n" + _infoJsonFile + "\n"
                  + " Found:\n" + _existingJsonFile);
        }
        // Three columns expected; jToken is NOT NULL and the key, while loginType and
        // loginContents are nullable, exactly as created.
        final HashMap<String, TableInfo.Column> _columnsLoginFile = new HashMap<String, TableInfo.Column>(3);
        _columnsLoginFile.put("jToken", new TableInfo.Column("jToken", "TEXT", true, 1, null, 1));
        _columnsLoginFile.put("loginType", new TableInfo.Column("loginType", "TEXT", false, 0, null, 1));
        _columnsLoginFile.put("loginContents", new TableInfo.Column("loginContents", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginFile = new TableInfo("loginfile", _columnsLoginFile, _foreignKeysLoginFile, _indicesLoginFile);
        final TableInfo _existingLoginFile = TableInfo.read(_db, "loginfile");
        if (! _infoLoginFile.equals(_existingLoginFile)) {
          return new RoomOpenHelper.ValidationResult(false, "loginfile(com.mivazo.db.LoginFile).\n"
                  + " Expected:\n" + _infoLoginFile + "\n"
                  + " Found:\n" + _existingLoginFile);
        }
        // deeplinkutility expects two NOT NULL TEXT columns, with callActionLink at key position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsDeeplinkutility = new HashMap<String, TableInfo.Column>(2);
        _columnsDeeplinkutility.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", true, 1, null, 1));
        _columnsDeeplinkutility.put("deeplinkContent", new TableInfo.Column("deeplinkContent", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeeplinkutility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeeplinkutility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeeplinkutility = new TableInfo("deeplinkutility", _columnsDeeplinkutility, _foreignKeysDeeplinkutility, _indicesDeeplinkutility);
        final TableInfo _existingDeeplinkutility = TableInfo.read(_db, "deeplinkutility");
        if (! _infoDeeplinkutility.equals(_existingDeeplinkutility)) {
          return new RoomOpenHelper.ValidationResult(false, "deeplinkutility(com.mivazo.db.DeepLinkUtilityFile).\n"
                  + " Expected:\n" + _infoDeeplinkutility + "\n"
                  + " Found:\n" + _existingDeeplinkutility);
        }
        // The capacity passed to each map is the table's column count; it is only a sizing hint
        // and does not affect what is compared.
        final HashMap<String, TableInfo.Column> _columnsBurgerMenuDataTable = new HashMap<String, TableInfo.Column>(11);
        // notNull is false for this id because the CREATE statement gives INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL, and the file reports it that way; marking it true here
        // would make every existing file fail validation.
        _columnsBurgerMenuDataTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsBurgerMenuDataTable.put("bgMenuColor", new TableInfo.Column("bgMenuColor", "TEXT", false, 0, null, 1));
        _columnsBurgerMenuDataTable.put("webViewErrorMessage", new TableInfo.Column("webViewErrorMessage", "TEXT", false, 0, null, 1));
        _columnsBurgerMenuDataTable.put("isAfterLoginCoverage", new TableInfo.Column("isAfterLoginCoverage", "INTEGER", false, 0, null, 1));
        _columnsBurgerMenuDataTable.put("isAfterLoginHotspot", new TableInfo.Column("isAfterLoginHotspot", "INTEGER", false, 0, null, 1));
        _columnsBurgerMenuDataTable.put("isAfterLoginStore", new TableInfo.Column("isAfterLoginStore", "INTEGER", false, 0, null, 1));
        _columnsBurgerMenuDataTable.put("isBeforeLoginCoverage", new TableInfo.Column("isBeforeLoginCoverage", "INTEGER", false, 0, null, 1));
        _columnsBurgerMenuDataTable.put("isBeforeLoginHotspot", new TableInfo.Column("isBeforeLoginHotspot", "INTEGER", false, 0, null, 1));
        _columnsBurgerMenuDataTable.put("isBeforeLoginStore", new TableInfo.Column("isBeforeLoginStore", "INTEGER", false, 0, null, 1));
        _columnsBurgerMenuDataTable.put("isBeforeLoginLocateServiceCenter", new TableInfo.Column("isBeforeLoginLocateServiceCenter", "INTEGER", false, 0, null, 1));
        _columnsBurgerMenuDataTable.put("isAfterLoginLocateServiceCenter", new TableInfo.Column("isAfterLoginLocateServiceCenter", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBurgerMenuDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBurgerMenuDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBurgerMenuDataTable = new TableInfo("BurgerMenuDataTable", _columnsBurgerMenuDataTable, _foreignKeysBurgerMenuDataTable, _indicesBurgerMenuDataTable);
        final TableInfo _existingBurgerMenuDataTable = TableInfo.read(_db, "BurgerMenuDataTable");
        if (! _infoBurgerMenuDataTable.equals(_existingBurgerMenuDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "BurgerMenuDataTable(com.mivazo.menu.pojo.BurgerMenuData).\n"
                  + " Expected:\n" + _infoBurgerMenuDataTable + "\n"
                  + " Found:\n" + _existingBurgerMenuDataTable);
        }
        // Fifty-eight expected columns, one put per column. Adding a field means adding it both
        // here and in the HeaderTable CREATE statement, or every open reports a mismatch.
        final HashMap<String, TableInfo.Column> _columnsHeaderTable = new HashMap<String, TableInfo.Column>(58);
        // id is NOT NULL and key position 1, matching the CREATE statement where it is not
        // auto-assigned.
        _columnsHeaderTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHeaderTable.put("appShortcutIcon", new TableInfo.Column("appShortcutIcon", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("appShortcutOrder", new TableInfo.Column("appShortcutOrder", "INTEGER", false, 0, null, 1));
        _columnsHeaderTable.put("appShortcutVisibility", new TableInfo.Column("appShortcutVisibility", "INTEGER", false, 0, null, 1));
        // langCodeEnabled and, further down, langCodeEnable are two distinct nullable TEXT
        // columns; both entries must stay, because dropping one makes the expected map differ from
        // the file.
        _columnsHeaderTable.put("langCodeEnabled", new TableInfo.Column("langCodeEnabled", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("newItem", new TableInfo.Column("newItem", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("newItemID", new TableInfo.Column("newItemID", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("viewType", new TableInfo.Column("viewType", "INTEGER", false, 0, null, 1));
        _columnsHeaderTable.put("iconVisibility", new TableInfo.Column("iconVisibility", "INTEGER", false, 0, null, 1));
        // From title onwards the columns follow the long list repeated across the menu, banner,
        // item and profile tables; the NOT NULL flags here mirror the CREATE statement one by one.
        _columnsHeaderTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("titleID", new TableInfo.Column("titleID", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("iconURL", new TableInfo.Column("iconURL", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("actionTag", new TableInfo.Column("actionTag", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("commonActionURL", new TableInfo.Column("commonActionURL", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("versionType", new TableInfo.Column("versionType", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("headerVisibility", new TableInfo.Column("headerVisibility", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("headerTypes", new TableInfo.Column("headerTypes", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("payUVisibility", new TableInfo.Column("payUVisibility", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0, null, 1));
        _columnsHeaderTable.put("isDashboardTabVisible", new TableInfo.Column("isDashboardTabVisible", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("accessibilityContent", new TableInfo.Column("accessibilityContent", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("accessibilityContentID", new TableInfo.Column("accessibilityContentID", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("bannerHeaderVisible", new TableInfo.Column("bannerHeaderVisible", "INTEGER", false, 0, null, 1));
        _columnsHeaderTable.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("subTitleID", new TableInfo.Column("subTitleID", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("langCodeEnable", new TableInfo.Column("langCodeEnable", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("bannerScrollInterval", new TableInfo.Column("bannerScrollInterval", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("bannerDelayInterval", new TableInfo.Column("bannerDelayInterval", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("bannerClickable", new TableInfo.Column("bannerClickable", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("gaTag", new TableInfo.Column("gaTag", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("isWebviewBack", new TableInfo.Column("isWebviewBack", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("iconRes", new TableInfo.Column("iconRes", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("iconTextColor", new TableInfo.Column("iconTextColor", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("pId", new TableInfo.Column("pId", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("webviewCachingEnabled", new TableInfo.Column("webviewCachingEnabled", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("juspayEnabled", new TableInfo.Column("juspayEnabled", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("assetCheckingUrl", new TableInfo.Column("assetCheckingUrl", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("actionTagXtra", new TableInfo.Column("actionTagXtra", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("commonActionURLXtra", new TableInfo.Column("commonActionURLXtra", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("callActionLinkXtra", new TableInfo.Column("callActionLinkXtra", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("headerTypeApplicable", new TableInfo.Column("headerTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("collapseHeader", new TableInfo.Column("collapseHeader", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("collapsedHeaderTypeApplicable", new TableInfo.Column("collapsedHeaderTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("searchWord", new TableInfo.Column("searchWord", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("mnpStatus", new TableInfo.Column("mnpStatus", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("mnpView", new TableInfo.Column("mnpView", "INTEGER", true, 0, null, 1));
        _columnsHeaderTable.put("bGColor", new TableInfo.Column("bGColor", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("headerTitleColor", new TableInfo.Column("headerTitleColor", "TEXT", false, 0, null, 1));
        _columnsHeaderTable.put("webUrlSuffix", new TableInfo.Column("webUrlSuffix", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeaderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeaderTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeaderTable = new TableInfo("HeaderTable", _columnsHeaderTable, _foreignKeysHeaderTable, _indicesHeaderTable);
        final TableInfo _existingHeaderTable = TableInfo.read(_db, "HeaderTable");
        // A mismatch here stops validation before MenuTable and later tables are checked.
        if (! _infoHeaderTable.equals(_existingHeaderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "HeaderTable(com.mivazo.menu.pojo.HeaderContent).\n"
                  + " Expected:\n" + _infoHeaderTable + "\n"
                  + " Found:\n" + _existingHeaderTable);
        }
        // Same 58 columns as HeaderTable, validated separately because each table is read from the
        // file on its own.
        final HashMap<String, TableInfo.Column> _columnsMenuTable = new HashMap<String, TableInfo.Column>(58);
        // id again is the supplied, non-null key at position 1.
        _columnsMenuTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMenuTable.put("appShortcutIcon", new TableInfo.Column("appShortcutIcon", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("appShortcutOrder", new TableInfo.Column("appShortcutOrder", "INTEGER", false, 0, null, 1));
        _columnsMenuTable.put("appShortcutVisibility", new TableInfo.Column("appShortcutVisibility", "INTEGER", false, 0, null, 1));
        _columnsMenuTable.put("langCodeEnabled", new TableInfo.Column("langCodeEnabled", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("newItem", new TableInfo.Column("newItem", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("newItemID", new TableInfo.Column("newItemID", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("viewType", new TableInfo.Column("viewType", "INTEGER", false, 0, null, 1));
        _columnsMenuTable.put("iconVisibility", new TableInfo.Column("iconVisibility", "INTEGER", false, 0, null, 1));
        _columnsMenuTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("titleID", new TableInfo.Column("titleID", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("iconURL", new TableInfo.Column("iconURL", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("actionTag", new TableInfo.Column("actionTag", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("commonActionURL", new TableInfo.Column("commonActionURL", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("versionType", new TableInfo.Column("versionType", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("headerVisibility", new TableInfo.Column("headerVisibility", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("headerTypes", new TableInfo.Column("headerTypes", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("payUVisibility", new TableInfo.Column("payUVisibility", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0, null, 1));
        _columnsMenuTable.put("isDashboardTabVisible", new TableInfo.Column("isDashboardTabVisible", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("accessibilityContent", new TableInfo.Column("accessibilityContent", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("accessibilityContentID", new TableInfo.Column("accessibilityContentID", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("bannerHeaderVisible", new TableInfo.Column("bannerHeaderVisible", "INTEGER", false, 0, null, 1));
        _columnsMenuTable.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("subTitleID", new TableInfo.Column("subTitleID", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("langCodeEnable", new TableInfo.Column("langCodeEnable", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("bannerScrollInterval", new TableInfo.Column("bannerScrollInterval", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("bannerDelayInterval", new TableInfo.Column("bannerDelayInterval", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("bannerClickable", new TableInfo.Column("bannerClickable", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("gaTag", new TableInfo.Column("gaTag", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("isWebviewBack", new TableInfo.Column("isWebviewBack", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("iconRes", new TableInfo.Column("iconRes", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("iconTextColor", new TableInfo.Column("iconTextColor", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("pId", new TableInfo.Column("pId", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("webviewCachingEnabled", new TableInfo.Column("webviewCachingEnabled", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("juspayEnabled", new TableInfo.Column("juspayEnabled", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("assetCheckingUrl", new TableInfo.Column("assetCheckingUrl", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("actionTagXtra", new TableInfo.Column("actionTagXtra", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("commonActionURLXtra", new TableInfo.Column("commonActionURLXtra", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("callActionLinkXtra", new TableInfo.Column("callActionLinkXtra", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("headerTypeApplicable", new TableInfo.Column("headerTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("collapseHeader", new TableInfo.Column("collapseHeader", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("collapsedHeaderTypeApplicable", new TableInfo.Column("collapsedHeaderTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("searchWord", new TableInfo.Column("searchWord", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("mnpStatus", new TableInfo.Column("mnpStatus", "TEXT", true, 0, null, 1));
        _columnsMenuTable.put("mnpView", new TableInfo.Column("mnpView", "INTEGER", true, 0, null, 1));
        _columnsMenuTable.put("bGColor", new TableInfo.Column("bGColor", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("headerTitleColor", new TableInfo.Column("headerTitleColor", "TEXT", false, 0, null, 1));
        _columnsMenuTable.put("webUrlSuffix", new TableInfo.Column("webUrlSuffix", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuTable = new TableInfo("MenuTable", _columnsMenuTable, _foreignKeysMenuTable, _indicesMenuTable);
        final TableInfo _existingMenuTable = TableInfo.read(_db, "MenuTable");
        // The message names MenuTable together with the entity class behind it, which tells apart
        // a failure in this table from the identical-looking HeaderTable.
        if (! _infoMenuTable.equals(_existingMenuTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuTable(com.mivazo.menu.pojo.ViewContent).\n"
                  + " Expected:\n" + _infoMenuTable + "\n"
                  + " Found:\n" + _existingMenuTable);
        }
        // Fifty-eight columns, like the menu table, but with subMenuId as the key and menuId
        // instead of langCodeEnabled.
        final HashMap<String, TableInfo.Column> _columnsSubMenuTable = new HashMap<String, TableInfo.Column>(58);
        // subMenuId is reported NOT NULL because its CREATE statement says AUTOINCREMENT NOT NULL,
        // unlike the nullable id of BurgerMenuDataTable.
        _columnsSubMenuTable.put("subMenuId", new TableInfo.Column("subMenuId", "INTEGER", true, 1, null, 1));
        _columnsSubMenuTable.put("appShortcutIcon", new TableInfo.Column("appShortcutIcon", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("appShortcutOrder", new TableInfo.Column("appShortcutOrder", "INTEGER", false, 0, null, 1));
        _columnsSubMenuTable.put("appShortcutVisibility", new TableInfo.Column("appShortcutVisibility", "INTEGER", false, 0, null, 1));
        // menuId is a nullable INTEGER with no expected foreign key or index, so validation
        // accepts sub-menu rows that point to no menu row.
        _columnsSubMenuTable.put("menuId", new TableInfo.Column("menuId", "INTEGER", false, 0, null, 1));
        _columnsSubMenuTable.put("newItem", new TableInfo.Column("newItem", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("newItemID", new TableInfo.Column("newItemID", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("viewType", new TableInfo.Column("viewType", "INTEGER", false, 0, null, 1));
        _columnsSubMenuTable.put("iconVisibility", new TableInfo.Column("iconVisibility", "INTEGER", false, 0, null, 1));
        _columnsSubMenuTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("titleID", new TableInfo.Column("titleID", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("iconURL", new TableInfo.Column("iconURL", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("actionTag", new TableInfo.Column("actionTag", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("commonActionURL", new TableInfo.Column("commonActionURL", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("versionType", new TableInfo.Column("versionType", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("headerVisibility", new TableInfo.Column("headerVisibility", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("headerTypes", new TableInfo.Column("headerTypes", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("payUVisibility", new TableInfo.Column("payUVisibility", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0, null, 1));
        _columnsSubMenuTable.put("isDashboardTabVisible", new TableInfo.Column("isDashboardTabVisible", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("accessibilityContent", new TableInfo.Column("accessibilityContent", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("accessibilityContentID", new TableInfo.Column("accessibilityContentID", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("bannerHeaderVisible", new TableInfo.Column("bannerHeaderVisible", "INTEGER", false, 0, null, 1));
        _columnsSubMenuTable.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("subTitleID", new TableInfo.Column("subTitleID", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("langCodeEnable", new TableInfo.Column("langCodeEnable", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("bannerScrollInterval", new TableInfo.Column("bannerScrollInterval", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("bannerDelayInterval", new TableInfo.Column("bannerDelayInterval", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("bannerClickable", new TableInfo.Column("bannerClickable", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("gaTag", new TableInfo.Column("gaTag", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("isWebviewBack", new TableInfo.Column("isWebviewBack", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("iconRes", new TableInfo.Column("iconRes", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("iconTextColor", new TableInfo.Column("iconTextColor", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("pId", new TableInfo.Column("pId", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("webviewCachingEnabled", new TableInfo.Column("webviewCachingEnabled", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("juspayEnabled", new TableInfo.Column("juspayEnabled", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("assetCheckingUrl", new TableInfo.Column("assetCheckingUrl", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("actionTagXtra", new TableInfo.Column("actionTagXtra", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("commonActionURLXtra", new TableInfo.Column("commonActionURLXtra", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("callActionLinkXtra", new TableInfo.Column("callActionLinkXtra", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("headerTypeApplicable", new TableInfo.Column("headerTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("collapseHeader", new TableInfo.Column("collapseHeader", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("collapsedHeaderTypeApplicable", new TableInfo.Column("collapsedHeaderTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("searchWord", new TableInfo.Column("searchWord", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("mnpStatus", new TableInfo.Column("mnpStatus", "TEXT", true, 0, null, 1));
        _columnsSubMenuTable.put("mnpView", new TableInfo.Column("mnpView", "INTEGER", true, 0, null, 1));
        _columnsSubMenuTable.put("bGColor", new TableInfo.Column("bGColor", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("headerTitleColor", new TableInfo.Column("headerTitleColor", "TEXT", false, 0, null, 1));
        _columnsSubMenuTable.put("webUrlSuffix", new TableInfo.Column("webUrlSuffix", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubMenuTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubMenuTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubMenuTable = new TableInfo("SubMenuTable", _columnsSubMenuTable, _foreignKeysSubMenuTable, _indicesSubMenuTable);
        final TableInfo _existingSubMenuTable = TableInfo.read(_db, "SubMenuTable");
        if (! _infoSubMenuTable.equals(_existingSubMenuTable)) {
          return new RoomOpenHelper.ValidationResult(false, "SubMenuTable(com.mivazo.menu.pojo.SubMenu).\n"
                  + " Expected:\n" + _infoSubMenuTable + "\n"
                  + " Found:\n" + _existingSubMenuTable);
        }
        // Fifty-five columns: it adds order, resNS, resS, servicesTypeApplicable and defaultItem
        // to the long shared list, but has none of the shortcut, newItem, viewType or
        // iconVisibility columns.
        final HashMap<String, TableInfo.Column> _columnsBnbViewContent = new HashMap<String, TableInfo.Column>(55);
        _columnsBnbViewContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The map key and column name are the bare word order; quoting is only needed in SQL text,
        // not in the names compared here.
        _columnsBnbViewContent.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("resNS", new TableInfo.Column("resNS", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("resS", new TableInfo.Column("resS", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("servicesTypeApplicable", new TableInfo.Column("servicesTypeApplicable", "TEXT", true, 0, null, 1));
        // defaultItem is expected nullable in this table; in ScrollHeaderContent the same name is
        // expected NOT NULL, so the two entries are not interchangeable.
        _columnsBnbViewContent.put("defaultItem", new TableInfo.Column("defaultItem", "INTEGER", false, 0, null, 1));
        _columnsBnbViewContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("titleID", new TableInfo.Column("titleID", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("iconURL", new TableInfo.Column("iconURL", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("actionTag", new TableInfo.Column("actionTag", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("commonActionURL", new TableInfo.Column("commonActionURL", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("versionType", new TableInfo.Column("versionType", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("headerVisibility", new TableInfo.Column("headerVisibility", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("headerTypes", new TableInfo.Column("headerTypes", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("payUVisibility", new TableInfo.Column("payUVisibility", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0, null, 1));
        _columnsBnbViewContent.put("isDashboardTabVisible", new TableInfo.Column("isDashboardTabVisible", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("accessibilityContent", new TableInfo.Column("accessibilityContent", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("accessibilityContentID", new TableInfo.Column("accessibilityContentID", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("bannerHeaderVisible", new TableInfo.Column("bannerHeaderVisible", "INTEGER", false, 0, null, 1));
        _columnsBnbViewContent.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("subTitleID", new TableInfo.Column("subTitleID", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("langCodeEnable", new TableInfo.Column("langCodeEnable", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("bannerScrollInterval", new TableInfo.Column("bannerScrollInterval", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("bannerDelayInterval", new TableInfo.Column("bannerDelayInterval", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("bannerClickable", new TableInfo.Column("bannerClickable", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("gaTag", new TableInfo.Column("gaTag", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("isWebviewBack", new TableInfo.Column("isWebviewBack", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("iconRes", new TableInfo.Column("iconRes", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("iconTextColor", new TableInfo.Column("iconTextColor", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("pId", new TableInfo.Column("pId", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("webviewCachingEnabled", new TableInfo.Column("webviewCachingEnabled", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("juspayEnabled", new TableInfo.Column("juspayEnabled", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("assetCheckingUrl", new TableInfo.Column("assetCheckingUrl", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("actionTagXtra", new TableInfo.Column("actionTagXtra", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("commonActionURLXtra", new TableInfo.Column("commonActionURLXtra", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("callActionLinkXtra", new TableInfo.Column("callActionLinkXtra", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("headerTypeApplicable", new TableInfo.Column("headerTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("collapseHeader", new TableInfo.Column("collapseHeader", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("collapsedHeaderTypeApplicable", new TableInfo.Column("collapsedHeaderTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("searchWord", new TableInfo.Column("searchWord", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("mnpStatus", new TableInfo.Column("mnpStatus", "TEXT", true, 0, null, 1));
        _columnsBnbViewContent.put("mnpView", new TableInfo.Column("mnpView", "INTEGER", true, 0, null, 1));
        _columnsBnbViewContent.put("bGColor", new TableInfo.Column("bGColor", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("headerTitleColor", new TableInfo.Column("headerTitleColor", "TEXT", false, 0, null, 1));
        _columnsBnbViewContent.put("webUrlSuffix", new TableInfo.Column("webUrlSuffix", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBnbViewContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBnbViewContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBnbViewContent = new TableInfo("BnbViewContent", _columnsBnbViewContent, _foreignKeysBnbViewContent, _indicesBnbViewContent);
        final TableInfo _existingBnbViewContent = TableInfo.read(_db, "BnbViewContent");
        if (! _infoBnbViewContent.equals(_existingBnbViewContent)) {
          return new RoomOpenHelper.ValidationResult(false, "BnbViewContent(com.mivazo.bnb.data.BnbViewContent).\n"
                  + " Expected:\n" + _infoBnbViewContent + "\n"
                  + " Found:\n" + _existingBnbViewContent);
        }
        // Fifty-eight columns, adding userType and the newItem pair to the BnbViewContent layout.
        final HashMap<String, TableInfo.Column> _columnsScrollHeaderContent = new HashMap<String, TableInfo.Column>(58);
        _columnsScrollHeaderContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsScrollHeaderContent.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("resNS", new TableInfo.Column("resNS", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("resS", new TableInfo.Column("resS", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("servicesTypeApplicable", new TableInfo.Column("servicesTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("userType", new TableInfo.Column("userType", "TEXT", true, 0, null, 1));
        // Expected NOT NULL, matching the CREATE statement for this table only.
        _columnsScrollHeaderContent.put("defaultItem", new TableInfo.Column("defaultItem", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("newItem", new TableInfo.Column("newItem", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("newItemID", new TableInfo.Column("newItemID", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("titleID", new TableInfo.Column("titleID", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("iconURL", new TableInfo.Column("iconURL", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("actionTag", new TableInfo.Column("actionTag", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("commonActionURL", new TableInfo.Column("commonActionURL", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("versionType", new TableInfo.Column("versionType", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("headerVisibility", new TableInfo.Column("headerVisibility", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("headerTypes", new TableInfo.Column("headerTypes", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("payUVisibility", new TableInfo.Column("payUVisibility", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0, null, 1));
        _columnsScrollHeaderContent.put("isDashboardTabVisible", new TableInfo.Column("isDashboardTabVisible", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("accessibilityContent", new TableInfo.Column("accessibilityContent", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("accessibilityContentID", new TableInfo.Column("accessibilityContentID", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("bannerHeaderVisible", new TableInfo.Column("bannerHeaderVisible", "INTEGER", false, 0, null, 1));
        _columnsScrollHeaderContent.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("subTitleID", new TableInfo.Column("subTitleID", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("langCodeEnable", new TableInfo.Column("langCodeEnable", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("bannerScrollInterval", new TableInfo.Column("bannerScrollInterval", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("bannerDelayInterval", new TableInfo.Column("bannerDelayInterval", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("bannerClickable", new TableInfo.Column("bannerClickable", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("gaTag", new TableInfo.Column("gaTag", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("isWebviewBack", new TableInfo.Column("isWebviewBack", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("iconRes", new TableInfo.Column("iconRes", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("iconTextColor", new TableInfo.Column("iconTextColor", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("pId", new TableInfo.Column("pId", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("webviewCachingEnabled", new TableInfo.Column("webviewCachingEnabled", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("juspayEnabled", new TableInfo.Column("juspayEnabled", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("assetCheckingUrl", new TableInfo.Column("assetCheckingUrl", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("actionTagXtra", new TableInfo.Column("actionTagXtra", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("commonActionURLXtra", new TableInfo.Column("commonActionURLXtra", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("callActionLinkXtra", new TableInfo.Column("callActionLinkXtra", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("headerTypeApplicable", new TableInfo.Column("headerTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("collapseHeader", new TableInfo.Column("collapseHeader", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("collapsedHeaderTypeApplicable", new TableInfo.Column("collapsedHeaderTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("searchWord", new TableInfo.Column("searchWord", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("mnpStatus", new TableInfo.Column("mnpStatus", "TEXT", true, 0, null, 1));
        _columnsScrollHeaderContent.put("mnpView", new TableInfo.Column("mnpView", "INTEGER", true, 0, null, 1));
        _columnsScrollHeaderContent.put("bGColor", new TableInfo.Column("bGColor", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("headerTitleColor", new TableInfo.Column("headerTitleColor", "TEXT", false, 0, null, 1));
        _columnsScrollHeaderContent.put("webUrlSuffix", new TableInfo.Column("webUrlSuffix", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScrollHeaderContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScrollHeaderContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScrollHeaderContent = new TableInfo("ScrollHeaderContent", _columnsScrollHeaderContent, _foreignKeysScrollHeaderContent, _indicesScrollHeaderContent);
        final TableInfo _existingScrollHeaderContent = TableInfo.read(_db, "ScrollHeaderContent");
        if (! _infoScrollHeaderContent.equals(_existingScrollHeaderContent)) {
          return new RoomOpenHelper.ValidationResult(false, "ScrollHeaderContent(com.mivazo.bnb.data.ScrollHeaderContent).\n"
                  + " Expected:\n" + _infoScrollHeaderContent + "\n"
                  + " Found:\n" + _existingScrollHeaderContent);
        }
        // A single key column: TEXT, NOT NULL, key position 1.
        final HashMap<String, TableInfo.Column> _columnsBVA = new HashMap<String, TableInfo.Column>(1);
        _columnsBVA.put("visibilityAction", new TableInfo.Column("visibilityAction", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBVA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBVA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBVA = new TableInfo("BVA", _columnsBVA, _foreignKeysBVA, _indicesBVA);
        final TableInfo _existingBVA = TableInfo.read(_db, "BVA");
        if (! _infoBVA.equals(_existingBVA)) {
          return new RoomOpenHelper.ValidationResult(false, "BVA(com.mivazo.bnb.data.BnbVisibleActionEntity).\n"
                  + " Expected:\n" + _infoBVA + "\n"
                  + " Found:\n" + _existingBVA);
        }
        // Same one-column shape as BVA, checked against the BDM table.
        final HashMap<String, TableInfo.Column> _columnsBDM = new HashMap<String, TableInfo.Column>(1);
        _columnsBDM.put("defaultEntry", new TableInfo.Column("defaultEntry", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBDM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBDM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBDM = new TableInfo("BDM", _columnsBDM, _foreignKeysBDM, _indicesBDM);
        final TableInfo _existingBDM = TableInfo.read(_db, "BDM");
        if (! _infoBDM.equals(_existingBDM)) {
          return new RoomOpenHelper.ValidationResult(false, "BDM(com.mivazo.bnb.data.BnbdefaultMapEntity).\n"
                  + " Expected:\n" + _infoBDM + "\n"
                  + " Found:\n" + _existingBDM);
        }
        // Fifty-seven columns, with packageName and url inserted after userType.
        final HashMap<String, TableInfo.Column> _columnsWorkFromHomeEssentials = new HashMap<String, TableInfo.Column>(57);
        _columnsWorkFromHomeEssentials.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkFromHomeEssentials.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("servicesTypeApplicable", new TableInfo.Column("servicesTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("userType", new TableInfo.Column("userType", "TEXT", true, 0, null, 1));
        // packageName and url are the only columns before title that may be NULL in this table.
        _columnsWorkFromHomeEssentials.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("newItem", new TableInfo.Column("newItem", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("newItemID", new TableInfo.Column("newItemID", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("titleID", new TableInfo.Column("titleID", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("iconURL", new TableInfo.Column("iconURL", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("actionTag", new TableInfo.Column("actionTag", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("commonActionURL", new TableInfo.Column("commonActionURL", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("versionType", new TableInfo.Column("versionType", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("headerVisibility", new TableInfo.Column("headerVisibility", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("headerTypes", new TableInfo.Column("headerTypes", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("payUVisibility", new TableInfo.Column("payUVisibility", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("isDashboardTabVisible", new TableInfo.Column("isDashboardTabVisible", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("accessibilityContent", new TableInfo.Column("accessibilityContent", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("accessibilityContentID", new TableInfo.Column("accessibilityContentID", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("bannerHeaderVisible", new TableInfo.Column("bannerHeaderVisible", "INTEGER", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("subTitleID", new TableInfo.Column("subTitleID", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("langCodeEnable", new TableInfo.Column("langCodeEnable", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("bannerScrollInterval", new TableInfo.Column("bannerScrollInterval", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("bannerDelayInterval", new TableInfo.Column("bannerDelayInterval", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("bannerClickable", new TableInfo.Column("bannerClickable", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("gaTag", new TableInfo.Column("gaTag", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("isWebviewBack", new TableInfo.Column("isWebviewBack", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("iconRes", new TableInfo.Column("iconRes", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("iconTextColor", new TableInfo.Column("iconTextColor", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("pId", new TableInfo.Column("pId", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("webviewCachingEnabled", new TableInfo.Column("webviewCachingEnabled", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("juspayEnabled", new TableInfo.Column("juspayEnabled", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("assetCheckingUrl", new TableInfo.Column("assetCheckingUrl", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("actionTagXtra", new TableInfo.Column("actionTagXtra", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("commonActionURLXtra", new TableInfo.Column("commonActionURLXtra", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("callActionLinkXtra", new TableInfo.Column("callActionLinkXtra", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("headerTypeApplicable", new TableInfo.Column("headerTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("collapseHeader", new TableInfo.Column("collapseHeader", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("collapsedHeaderTypeApplicable", new TableInfo.Column("collapsedHeaderTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("searchWord", new TableInfo.Column("searchWord", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("mnpStatus", new TableInfo.Column("mnpStatus", "TEXT", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("mnpView", new TableInfo.Column("mnpView", "INTEGER", true, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("bGColor", new TableInfo.Column("bGColor", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("headerTitleColor", new TableInfo.Column("headerTitleColor", "TEXT", false, 0, null, 1));
        _columnsWorkFromHomeEssentials.put("webUrlSuffix", new TableInfo.Column("webUrlSuffix", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkFromHomeEssentials = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkFromHomeEssentials = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkFromHomeEssentials = new TableInfo("WorkFromHomeEssentials", _columnsWorkFromHomeEssentials, _foreignKeysWorkFromHomeEssentials, _indicesWorkFromHomeEssentials);
        final TableInfo _existingWorkFromHomeEssentials = TableInfo.read(_db, "WorkFromHomeEssentials");
        if (! _infoWorkFromHomeEssentials.equals(_existingWorkFromHomeEssentials)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkFromHomeEssentials(com.mivazo.bnb.data.WorkFromHomeEssentials).\n"
                  + " Expected:\n" + _infoWorkFromHomeEssentials + "\n"
                  + " Found:\n" + _existingWorkFromHomeEssentials);
        }
        // Only the id column is expected, nullable and key position 1, matching INTEGER PRIMARY
        // KEY AUTOINCREMENT without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsInAppMainPojo = new HashMap<String, TableInfo.Column>(1);
        _columnsInAppMainPojo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInAppMainPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInAppMainPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInAppMainPojo = new TableInfo("InAppMainPojo", _columnsInAppMainPojo, _foreignKeysInAppMainPojo, _indicesInAppMainPojo);
        final TableInfo _existingInAppMainPojo = TableInfo.read(_db, "InAppMainPojo");
        if (! _infoInAppMainPojo.equals(_existingInAppMainPojo)) {
          return new RoomOpenHelper.ValidationResult(false, "InAppMainPojo(com.mivazo.jioInAppBanner.pojo.InAppMainPojo).\n"
                  + " Expected:\n" + _infoInAppMainPojo + "\n"
                  + " Found:\n" + _existingInAppMainPojo);
        }
        // The widest table, with 83 columns: banner content, campaign timing and styling fields
        // followed by the long shared list.
        final HashMap<String, TableInfo.Column> _columnsInAppBanner = new HashMap<String, TableInfo.Column>(83);
        // id is NOT NULL and the key, but not auto-assigned, so writers must supply it.
        _columnsInAppBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInAppBanner.put("bannerTitle", new TableInfo.Column("bannerTitle", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("bannerUrl", new TableInfo.Column("bannerUrl", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("buttonBgColor", new TableInfo.Column("buttonBgColor", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("buttonText", new TableInfo.Column("buttonText", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("whiteListingArray", new TableInfo.Column("whiteListingArray", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("buttonTextColor", new TableInfo.Column("buttonTextColor", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("buttonTextID", new TableInfo.Column("buttonTextID", "TEXT", true, 0, null, 1));
        // Campaign start and end times and dates are all NOT NULL TEXT; values are stored as
        // strings, so this schema places no date-format rule on them.
        _columnsInAppBanner.put("campaign_end_time", new TableInfo.Column("campaign_end_time", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("campaign_start_time", new TableInfo.Column("campaign_start_time", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("campaign_start_date", new TableInfo.Column("campaign_start_date", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("campaign_end_date", new TableInfo.Column("campaign_end_date", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("largeText", new TableInfo.Column("largeText", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("largeTextID", new TableInfo.Column("largeTextID", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("scrollToPosition", new TableInfo.Column("scrollToPosition", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("zoomBannerAnimation", new TableInfo.Column("zoomBannerAnimation", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("smallText", new TableInfo.Column("smallText", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("smallTextID", new TableInfo.Column("smallTextID", "TEXT", true, 0, null, 1));
        // viewType is expected as TEXT here, while the menu tables expect an INTEGER column of the
        // same name; changing either type breaks validation for that table only.
        _columnsInAppBanner.put("viewType", new TableInfo.Column("viewType", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("largeTextColor", new TableInfo.Column("largeTextColor", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("smallTextColor", new TableInfo.Column("smallTextColor", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("buttonBorderColor", new TableInfo.Column("buttonBorderColor", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("indicatorInActiveColor", new TableInfo.Column("indicatorInActiveColor", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("indicatorActiveColor", new TableInfo.Column("indicatorActiveColor", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("isBannerClick", new TableInfo.Column("isBannerClick", "INTEGER", true, 0, null, 1));
        // pinCodes, triggerType and whiteListingArray are the banner's nullable list-like fields,
        // all stored as TEXT.
        _columnsInAppBanner.put("pinCodes", new TableInfo.Column("pinCodes", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("triggerType", new TableInfo.Column("triggerType", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("scaleType", new TableInfo.Column("scaleType", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("titleID", new TableInfo.Column("titleID", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("iconURL", new TableInfo.Column("iconURL", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("actionTag", new TableInfo.Column("actionTag", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("commonActionURL", new TableInfo.Column("commonActionURL", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("versionType", new TableInfo.Column("versionType", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("headerVisibility", new TableInfo.Column("headerVisibility", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("headerTypes", new TableInfo.Column("headerTypes", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("payUVisibility", new TableInfo.Column("payUVisibility", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0, null, 1));
        _columnsInAppBanner.put("isDashboardTabVisible", new TableInfo.Column("isDashboardTabVisible", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("accessibilityContent", new TableInfo.Column("accessibilityContent", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("accessibilityContentID", new TableInfo.Column("accessibilityContentID", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("bannerHeaderVisible", new TableInfo.Column("bannerHeaderVisible", "INTEGER", false, 0, null, 1));
        _columnsInAppBanner.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("subTitleID", new TableInfo.Column("subTitleID", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("langCodeEnable", new TableInfo.Column("langCodeEnable", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("bannerScrollInterval", new TableInfo.Column("bannerScrollInterval", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("bannerDelayInterval", new TableInfo.Column("bannerDelayInterval", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("bannerClickable", new TableInfo.Column("bannerClickable", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("gaTag", new TableInfo.Column("gaTag", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("isWebviewBack", new TableInfo.Column("isWebviewBack", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("iconRes", new TableInfo.Column("iconRes", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("iconTextColor", new TableInfo.Column("iconTextColor", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("pId", new TableInfo.Column("pId", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("webviewCachingEnabled", new TableInfo.Column("webviewCachingEnabled", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("juspayEnabled", new TableInfo.Column("juspayEnabled", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("assetCheckingUrl", new TableInfo.Column("assetCheckingUrl", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("actionTagXtra", new TableInfo.Column("actionTagXtra", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("commonActionURLXtra", new TableInfo.Column("commonActionURLXtra", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("callActionLinkXtra", new TableInfo.Column("callActionLinkXtra", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("headerTypeApplicable", new TableInfo.Column("headerTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("collapseHeader", new TableInfo.Column("collapseHeader", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("collapsedHeaderTypeApplicable", new TableInfo.Column("collapsedHeaderTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("searchWord", new TableInfo.Column("searchWord", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("mnpStatus", new TableInfo.Column("mnpStatus", "TEXT", true, 0, null, 1));
        _columnsInAppBanner.put("mnpView", new TableInfo.Column("mnpView", "INTEGER", true, 0, null, 1));
        _columnsInAppBanner.put("bGColor", new TableInfo.Column("bGColor", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("headerTitleColor", new TableInfo.Column("headerTitleColor", "TEXT", false, 0, null, 1));
        _columnsInAppBanner.put("webUrlSuffix", new TableInfo.Column("webUrlSuffix", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInAppBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInAppBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInAppBanner = new TableInfo("InAppBanner", _columnsInAppBanner, _foreignKeysInAppBanner, _indicesInAppBanner);
        final TableInfo _existingInAppBanner = TableInfo.read(_db, "InAppBanner");
        if (! _infoInAppBanner.equals(_existingInAppBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "InAppBanner(com.mivazo.jioInAppBanner.pojo.InAppBanner).\n"
                  + " Expected:\n" + _infoInAppBanner + "\n"
                  + " Found:\n" + _existingInAppBanner);
        }
        // Nine columns, all NOT NULL, with id as the supplied key.
        final HashMap<String, TableInfo.Column> _columnsLocalInAppBanner = new HashMap<String, TableInfo.Column>(9);
        _columnsLocalInAppBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLocalInAppBanner.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, 1));
        _columnsLocalInAppBanner.put("campaign_start_date", new TableInfo.Column("campaign_start_date", "TEXT", true, 0, null, 1));
        _columnsLocalInAppBanner.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsLocalInAppBanner.put("launchCount", new TableInfo.Column("launchCount", "INTEGER", true, 0, null, 1));
        _columnsLocalInAppBanner.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, 1));
        _columnsLocalInAppBanner.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, 1));
        // itemCountList is a NOT NULL TEXT column, so any list stored in it is kept as a single
        // string.
        _columnsLocalInAppBanner.put("itemCountList", new TableInfo.Column("itemCountList", "TEXT", true, 0, null, 1));
        _columnsLocalInAppBanner.put("isClicked", new TableInfo.Column("isClicked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalInAppBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalInAppBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalInAppBanner = new TableInfo("LocalInAppBanner", _columnsLocalInAppBanner, _foreignKeysLocalInAppBanner, _indicesLocalInAppBanner);
        final TableInfo _existingLocalInAppBanner = TableInfo.read(_db, "LocalInAppBanner");
        if (! _infoLocalInAppBanner.equals(_existingLocalInAppBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalInAppBanner(com.mivazo.jioInAppBanner.pojo.LocalInAppBanner).\n"
                  + " Expected:\n" + _infoLocalInAppBanner + "\n"
                  + " Found:\n" + _existingLocalInAppBanner);
        }
        // Fifty-six columns: the item-specific banner fields followed by the long shared list.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(56);
        // Upper-case Id is the auto-assigned key; the lower-case itemId on the next line is a
        // separate, non-unique column, and SQLite column names are matched case-insensitively, so
        // a lower-case id column could not be added beside it.
        _columnsItem.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        _columnsItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
        _columnsItem.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
        _columnsItem.put("pinCodes", new TableInfo.Column("pinCodes", "TEXT", false, 0, null, 1));
        _columnsItem.put("scaleType", new TableInfo.Column("scaleType", "TEXT", true, 0, null, 1));
        _columnsItem.put("triggerType", new TableInfo.Column("triggerType", "TEXT", false, 0, null, 1));
        _columnsItem.put("whiteListingArray", new TableInfo.Column("whiteListingArray", "TEXT", false, 0, null, 1));
        _columnsItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsItem.put("titleID", new TableInfo.Column("titleID", "TEXT", true, 0, null, 1));
        _columnsItem.put("iconURL", new TableInfo.Column("iconURL", "TEXT", true, 0, null, 1));
        _columnsItem.put("actionTag", new TableInfo.Column("actionTag", "TEXT", true, 0, null, 1));
        _columnsItem.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", true, 0, null, 1));
        _columnsItem.put("commonActionURL", new TableInfo.Column("commonActionURL", "TEXT", true, 0, null, 1));
        _columnsItem.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1));
        _columnsItem.put("versionType", new TableInfo.Column("versionType", "INTEGER", true, 0, null, 1));
        _columnsItem.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsItem.put("headerVisibility", new TableInfo.Column("headerVisibility", "INTEGER", true, 0, null, 1));
        _columnsItem.put("headerTypes", new TableInfo.Column("headerTypes", "TEXT", false, 0, null, 1));
        _columnsItem.put("payUVisibility", new TableInfo.Column("payUVisibility", "INTEGER", true, 0, null, 1));
        _columnsItem.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0, null, 1));
        _columnsItem.put("isDashboardTabVisible", new TableInfo.Column("isDashboardTabVisible", "INTEGER", true, 0, null, 1));
        _columnsItem.put("accessibilityContent", new TableInfo.Column("accessibilityContent", "TEXT", false, 0, null, 1));
        _columnsItem.put("accessibilityContentID", new TableInfo.Column("accessibilityContentID", "TEXT", false, 0, null, 1));
        _columnsItem.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0, null, 1));
        _columnsItem.put("bannerHeaderVisible", new TableInfo.Column("bannerHeaderVisible", "INTEGER", false, 0, null, 1));
        _columnsItem.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsItem.put("subTitleID", new TableInfo.Column("subTitleID", "TEXT", false, 0, null, 1));
        _columnsItem.put("langCodeEnable", new TableInfo.Column("langCodeEnable", "TEXT", false, 0, null, 1));
        _columnsItem.put("bannerScrollInterval", new TableInfo.Column("bannerScrollInterval", "INTEGER", true, 0, null, 1));
        _columnsItem.put("bannerDelayInterval", new TableInfo.Column("bannerDelayInterval", "INTEGER", true, 0, null, 1));
        _columnsItem.put("bannerClickable", new TableInfo.Column("bannerClickable", "TEXT", true, 0, null, 1));
        _columnsItem.put("gaTag", new TableInfo.Column("gaTag", "TEXT", true, 0, null, 1));
        _columnsItem.put("isWebviewBack", new TableInfo.Column("isWebviewBack", "INTEGER", true, 0, null, 1));
        _columnsItem.put("iconRes", new TableInfo.Column("iconRes", "TEXT", true, 0, null, 1));
        _columnsItem.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, 1));
        _columnsItem.put("iconTextColor", new TableInfo.Column("iconTextColor", "TEXT", true, 0, null, 1));
        _columnsItem.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
        _columnsItem.put("pId", new TableInfo.Column("pId", "INTEGER", true, 0, null, 1));
        _columnsItem.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsItem.put("webviewCachingEnabled", new TableInfo.Column("webviewCachingEnabled", "INTEGER", true, 0, null, 1));
        _columnsItem.put("juspayEnabled", new TableInfo.Column("juspayEnabled", "INTEGER", true, 0, null, 1));
        _columnsItem.put("assetCheckingUrl", new TableInfo.Column("assetCheckingUrl", "TEXT", false, 0, null, 1));
        _columnsItem.put("actionTagXtra", new TableInfo.Column("actionTagXtra", "TEXT", true, 0, null, 1));
        _columnsItem.put("commonActionURLXtra", new TableInfo.Column("commonActionURLXtra", "TEXT", true, 0, null, 1));
        _columnsItem.put("callActionLinkXtra", new TableInfo.Column("callActionLinkXtra", "TEXT", true, 0, null, 1));
        _columnsItem.put("headerTypeApplicable", new TableInfo.Column("headerTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsItem.put("collapseHeader", new TableInfo.Column("collapseHeader", "INTEGER", true, 0, null, 1));
        _columnsItem.put("collapsedHeaderTypeApplicable", new TableInfo.Column("collapsedHeaderTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsItem.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", true, 0, null, 1));
        _columnsItem.put("searchWord", new TableInfo.Column("searchWord", "TEXT", true, 0, null, 1));
        _columnsItem.put("mnpStatus", new TableInfo.Column("mnpStatus", "TEXT", true, 0, null, 1));
        _columnsItem.put("mnpView", new TableInfo.Column("mnpView", "INTEGER", true, 0, null, 1));
        _columnsItem.put("bGColor", new TableInfo.Column("bGColor", "TEXT", false, 0, null, 1));
        _columnsItem.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
        _columnsItem.put("headerTitleColor", new TableInfo.Column("headerTitleColor", "TEXT", false, 0, null, 1));
        _columnsItem.put("webUrlSuffix", new TableInfo.Column("webUrlSuffix", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo("Item", _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(_db, "Item");
        if (! _infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "Item(com.mivazo.jioInAppBanner.pojo.Item).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        // One-column key table checked against BGA.
        final HashMap<String, TableInfo.Column> _columnsBGA = new HashMap<String, TableInfo.Column>(1);
        _columnsBGA.put("goneAction", new TableInfo.Column("goneAction", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBGA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBGA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBGA = new TableInfo("BGA", _columnsBGA, _foreignKeysBGA, _indicesBGA);
        final TableInfo _existingBGA = TableInfo.read(_db, "BGA");
        if (! _infoBGA.equals(_existingBGA)) {
          return new RoomOpenHelper.ValidationResult(false, "BGA(com.mivazo.bnb.data.BnbGoneActionEntity).\n"
                  + " Expected:\n" + _infoBGA + "\n"
                  + " Found:\n" + _existingBGA);
        }
        // One-column key table; the column is also named visibilityAction, like BVA's, but the two
        // tables are validated separately.
        final HashMap<String, TableInfo.Column> _columnsBECA = new HashMap<String, TableInfo.Column>(1);
        _columnsBECA.put("visibilityAction", new TableInfo.Column("visibilityAction", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBECA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBECA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBECA = new TableInfo("BECA", _columnsBECA, _foreignKeysBECA, _indicesBECA);
        final TableInfo _existingBECA = TableInfo.read(_db, "BECA");
        if (! _infoBECA.equals(_existingBECA)) {
          return new RoomOpenHelper.ValidationResult(false, "BECA(com.mivazo.bnb.data.BnbEqualCheckActionEntity).\n"
                  + " Expected:\n" + _infoBECA + "\n"
                  + " Found:\n" + _existingBECA);
        }
        // Fifty columns, every one nullable, matching a CREATE statement that has no NOT NULL at
        // all.
        final HashMap<String, TableInfo.Column> _columnsProfileDataTable = new HashMap<String, TableInfo.Column>(50);
        // myid is the key at position 1 and nullable, so a NULL on insert gets an auto-assigned
        // value.
        _columnsProfileDataTable.put("myid", new TableInfo.Column("myid", "INTEGER", false, 1, null, 1));
        _columnsProfileDataTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("titleID", new TableInfo.Column("titleID", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("iconURL", new TableInfo.Column("iconURL", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("actionTag", new TableInfo.Column("actionTag", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("commonActionURL", new TableInfo.Column("commonActionURL", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("versionType", new TableInfo.Column("versionType", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("visibility", new TableInfo.Column("visibility", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("headerVisibility", new TableInfo.Column("headerVisibility", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("headerTypes", new TableInfo.Column("headerTypes", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("payUVisibility", new TableInfo.Column("payUVisibility", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("isDashboardTabVisible", new TableInfo.Column("isDashboardTabVisible", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("accessibilityContent", new TableInfo.Column("accessibilityContent", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("accessibilityContentID", new TableInfo.Column("accessibilityContentID", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("bannerHeaderVisible", new TableInfo.Column("bannerHeaderVisible", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("subTitleID", new TableInfo.Column("subTitleID", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("langCodeEnable", new TableInfo.Column("langCodeEnable", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("bannerScrollInterval", new TableInfo.Column("bannerScrollInterval", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("bannerDelayInterval", new TableInfo.Column("bannerDelayInterval", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("bannerClickable", new TableInfo.Column("bannerClickable", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("gaTag", new TableInfo.Column("gaTag", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("isWebviewBack", new TableInfo.Column("isWebviewBack", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("iconRes", new TableInfo.Column("iconRes", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("iconColor", new TableInfo.Column("iconColor", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("iconTextColor", new TableInfo.Column("iconTextColor", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("pageId", new TableInfo.Column("pageId", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("pId", new TableInfo.Column("pId", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("accountType", new TableInfo.Column("accountType", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("webviewCachingEnabled", new TableInfo.Column("webviewCachingEnabled", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("juspayEnabled", new TableInfo.Column("juspayEnabled", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("assetCheckingUrl", new TableInfo.Column("assetCheckingUrl", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("actionTagXtra", new TableInfo.Column("actionTagXtra", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("commonActionURLXtra", new TableInfo.Column("commonActionURLXtra", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("callActionLinkXtra", new TableInfo.Column("callActionLinkXtra", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("headerTypeApplicable", new TableInfo.Column("headerTypeApplicable", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("collapseHeader", new TableInfo.Column("collapseHeader", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("collapsedHeaderTypeApplicable", new TableInfo.Column("collapsedHeaderTypeApplicable", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("searchWord", new TableInfo.Column("searchWord", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("mnpStatus", new TableInfo.Column("mnpStatus", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("mnpView", new TableInfo.Column("mnpView", "INTEGER", false, 0, null, 1));
        _columnsProfileDataTable.put("bGColor", new TableInfo.Column("bGColor", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("headerTitleColor", new TableInfo.Column("headerTitleColor", "TEXT", false, 0, null, 1));
        _columnsProfileDataTable.put("webUrlSuffix", new TableInfo.Column("webUrlSuffix", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileDataTable = new TableInfo("ProfileDataTable", _columnsProfileDataTable, _foreignKeysProfileDataTable, _indicesProfileDataTable);
        final TableInfo _existingProfileDataTable = TableInfo.read(_db, "ProfileDataTable");
        if (! _infoProfileDataTable.equals(_existingProfileDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileDataTable(com.mivazo.myprofile.pojo.ProfileData).\n"
                  + " Expected:\n" + _infoProfileDataTable + "\n"
                  + " Found:\n" + _existingProfileDataTable);
        }
        // Same 50 column names as ProfileDataTable, but with id as the key and the usual NOT NULL
        // flags, so the two tables validate differently despite sharing names.
        final HashMap<String, TableInfo.Column> _columnsProfileItemsDataTable = new HashMap<String, TableInfo.Column>(50);
        // id is NOT NULL and auto-assigned, matching AUTOINCREMENT NOT NULL in the CREATE
        // statement.
        _columnsProfileItemsDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfileItemsDataTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("titleID", new TableInfo.Column("titleID", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("iconURL", new TableInfo.Column("iconURL", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("actionTag", new TableInfo.Column("actionTag", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("callActionLink", new TableInfo.Column("callActionLink", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("commonActionURL", new TableInfo.Column("commonActionURL", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("versionType", new TableInfo.Column("versionType", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("headerVisibility", new TableInfo.Column("headerVisibility", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("headerTypes", new TableInfo.Column("headerTypes", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("payUVisibility", new TableInfo.Column("payUVisibility", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("isDashboardTabVisible", new TableInfo.Column("isDashboardTabVisible", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("accessibilityContent", new TableInfo.Column("accessibilityContent", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("accessibilityContentID", new TableInfo.Column("accessibilityContentID", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("serviceTypes", new TableInfo.Column("serviceTypes", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("bannerHeaderVisible", new TableInfo.Column("bannerHeaderVisible", "INTEGER", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("subTitleID", new TableInfo.Column("subTitleID", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("langCodeEnable", new TableInfo.Column("langCodeEnable", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("bannerScrollInterval", new TableInfo.Column("bannerScrollInterval", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("bannerDelayInterval", new TableInfo.Column("bannerDelayInterval", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("bannerClickable", new TableInfo.Column("bannerClickable", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("gaTag", new TableInfo.Column("gaTag", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("isWebviewBack", new TableInfo.Column("isWebviewBack", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("iconRes", new TableInfo.Column("iconRes", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("iconTextColor", new TableInfo.Column("iconTextColor", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("pId", new TableInfo.Column("pId", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("webviewCachingEnabled", new TableInfo.Column("webviewCachingEnabled", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("juspayEnabled", new TableInfo.Column("juspayEnabled", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("assetCheckingUrl", new TableInfo.Column("assetCheckingUrl", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("actionTagXtra", new TableInfo.Column("actionTagXtra", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("commonActionURLXtra", new TableInfo.Column("commonActionURLXtra", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("callActionLinkXtra", new TableInfo.Column("callActionLinkXtra", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("headerTypeApplicable", new TableInfo.Column("headerTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("collapseHeader", new TableInfo.Column("collapseHeader", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("collapsedHeaderTypeApplicable", new TableInfo.Column("collapsedHeaderTypeApplicable", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("tokenType", new TableInfo.Column("tokenType", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("searchWord", new TableInfo.Column("searchWord", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("mnpStatus", new TableInfo.Column("mnpStatus", "TEXT", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("mnpView", new TableInfo.Column("mnpView", "INTEGER", true, 0, null, 1));
        _columnsProfileItemsDataTable.put("bGColor", new TableInfo.Column("bGColor", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("headerColor", new TableInfo.Column("headerColor", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("headerTitleColor", new TableInfo.Column("headerTitleColor", "TEXT", false, 0, null, 1));
        _columnsProfileItemsDataTable.put("webUrlSuffix", new TableInfo.Column("webUrlSuffix", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileItemsDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileItemsDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileItemsDataTable = new TableInfo("ProfileItemsDataTable", _columnsProfileItemsDataTable, _foreignKeysProfileItemsDataTable, _indicesProfileItemsDataTable);
        final TableInfo _existingProfileItemsDataTable = TableInfo.read(_db, "ProfileItemsDataTable");
        if (! _infoProfileItemsDataTable.equals(_existingProfileItemsDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileItemsDataTable(com.mivazo.myprofile.pojo.Items).\n"
                  + " Expected:\n" + _infoProfileItemsDataTable + "\n"
                  + " Found:\n" + _existingProfileItemsDataTable);
        }
        // Ten columns; only id, orderId and refundStatus are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRefunds = new HashMap<String, TableInfo.Column>(10);
        _columnsRefunds.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRefunds.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
        _columnsRefunds.put("rrn", new TableInfo.Column("rrn", "TEXT", false, 0, null, 1));
        _columnsRefunds.put("refundDate", new TableInfo.Column("refundDate", "TEXT", false, 0, null, 1));
        // refundAmount and refundAmt (below) are both nullable REAL columns, so each must stay in
        // the map under its own name.
        _columnsRefunds.put("refundAmount", new TableInfo.Column("refundAmount", "REAL", false, 0, null, 1));
        _columnsRefunds.put("showDetails", new TableInfo.Column("showDetails", "TEXT", false, 0, null, 1));
        _columnsRefunds.put("refundStatus", new TableInfo.Column("refundStatus", "TEXT", true, 0, null, 1));
        _columnsRefunds.put("returnType", new TableInfo.Column("returnType", "TEXT", false, 0, null, 1));
        _columnsRefunds.put("refundQty", new TableInfo.Column("refundQty", "INTEGER", false, 0, null, 1));
        _columnsRefunds.put("refundAmt", new TableInfo.Column("refundAmt", "REAL", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRefunds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRefunds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRefunds = new TableInfo("Refunds", _columnsRefunds, _foreignKeysRefunds, _indicesRefunds);
        final TableInfo _existingRefunds = TableInfo.read(_db, "Refunds");
        if (! _infoRefunds.equals(_existingRefunds)) {
          return new RoomOpenHelper.ValidationResult(false, "Refunds(com.mivazo.myOrders.beans.Refund).\n"
                  + " Expected:\n" + _infoRefunds + "\n"
                  + " Found:\n" + _existingRefunds);
        }
        // Four columns plus one expected index; the index entry makes the comparison sensitive to
        // the index being present and unique.
        final HashMap<String, TableInfo.Column> _columnsFiltersEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsFiltersEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFiltersEntity.put("key", new TableInfo.Column("key", "INTEGER", true, 0, null, 1));
        // value and type are nullable. Because of that, rows with a NULL type never collide in the
        // unique index, whatever their key.
        _columnsFiltersEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsFiltersEntity.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiltersEntity = new HashSet<TableInfo.ForeignKey>(0);
        // The set holds one index, so the expected definition already includes the unique index
        // built in createAllTables.
        final HashSet<TableInfo.Index> _indicesFiltersEntity = new HashSet<TableInfo.Index>(1);
        // Expected index name, unique flag and column order (key, then type) must all match the
        // file; an index on (type, key), or a non-unique one, fails validation.
        _indicesFiltersEntity.add(new TableInfo.Index("index_FiltersEntity_key_type", true, Arrays.asList("key","type")));
        final TableInfo _infoFiltersEntity = new TableInfo("FiltersEntity", _columnsFiltersEntity, _foreignKeysFiltersEntity, _indicesFiltersEntity);
        final TableInfo _existingFiltersEntity = TableInfo.read(_db, "FiltersEntity");
        if (! _infoFiltersEntity.equals(_existingFiltersEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FiltersEntity(com.mivazo.myOrders.beans.Filter).\n"
                  + " Expected:\n" + _infoFiltersEntity + "\n"
                  + " Found:\n" + _existingFiltersEntity);
        }
        // Eighteen columns, all NOT NULL, with primaryKey as the auto-assigned key.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(18);
        _columnsOrders.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsOrders.put("cartId", new TableInfo.Column("cartId", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("deliveredDate", new TableInfo.Column("deliveredDate", "TEXT", true, 0, null, 1));
        _columnsOrders.put("displayStatus", new TableInfo.Column("displayStatus", "TEXT", true, 0, null, 1));
        // The map uses the bare name from, just as order is used bare elsewhere; only SQL text
        // needs the backticks.
        _columnsOrders.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
        // orderAmount is expected as TEXT, so amounts are validated as strings, not numbers.
        _columnsOrders.put("orderAmount", new TableInfo.Column("orderAmount", "TEXT", true, 0, null, 1));
        _columnsOrders.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
        _columnsOrders.put("purchasedDate", new TableInfo.Column("purchasedDate", "TEXT", true, 0, null, 1));
        _columnsOrders.put("refundText", new TableInfo.Column("refundText", "TEXT", true, 0, null, 1));
        _columnsOrders.put("relShipmentId", new TableInfo.Column("relShipmentId", "TEXT", true, 0, null, 1));
        _columnsOrders.put("remainItemCount", new TableInfo.Column("remainItemCount", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("shipmentId", new TableInfo.Column("shipmentId", "TEXT", true, 0, null, 1));
        _columnsOrders.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columnsOrders.put("statusDescription", new TableInfo.Column("statusDescription", "TEXT", true, 0, null, 1));
        _columnsOrders.put("totalItemCount", new TableInfo.Column("totalItemCount", "INTEGER", true, 0, null, 1));
        _columnsOrders.put("verticalCode", new TableInfo.Column("verticalCode", "TEXT", true, 0, null, 1));
        _columnsOrders.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, 1));
        // skuCodes is a single NOT NULL TEXT column; any list of codes is held in one string per
        // order row.
        _columnsOrders.put("skuCodes", new TableInfo.Column("skuCodes", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("Orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(_db, "Orders");
        if (! _infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "Orders(com.mivazo.myOrders.beans.Order).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // Three NOT NULL TEXT columns; the map is built in a different order from the key column,
        // which does not matter because columns are matched by name.
        final HashMap<String, TableInfo.Column> _columnsOrderItemDetails = new HashMap<String, TableInfo.Column>(3);
        _columnsOrderItemDetails.put("productimageurl", new TableInfo.Column("productimageurl", "TEXT", true, 0, null, 1));
        _columnsOrderItemDetails.put("productname", new TableInfo.Column("productname", "TEXT", true, 0, null, 1));
        // skucode, not the first column, carries key position 1, matching PRIMARY KEY(skucode) in
        // the CREATE statement.
        _columnsOrderItemDetails.put("skucode", new TableInfo.Column("skucode", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItemDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderItemDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderItemDetails = new TableInfo("OrderItemDetails", _columnsOrderItemDetails, _foreignKeysOrderItemDetails, _indicesOrderItemDetails);
        final TableInfo _existingOrderItemDetails = TableInfo.read(_db, "OrderItemDetails");
        if (! _infoOrderItemDetails.equals(_existingOrderItemDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderItemDetails(com.mivazo.myOrders.beans.ItemDetail).\n"
                  + " Expected:\n" + _infoOrderItemDetails + "\n"
                  + " Found:\n" + _existingOrderItemDetails);
        }
        // Reached only when all 24 tables matched; a true result with no message lets
        // RoomOpenHelper finish opening the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6ef4b6aa675540050578955c8d859fdb", "d67f9c667fd6f0c7dc10991f92c0a083");
    // Packs the application context, the database file name from the configuration, and the
    // RoomOpenHelper callback into the configuration object the factory expects.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the kind of SQLite helper used is
    // decided by whoever built that configuration; this method only returns what it creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No automatic migrations are declared, so the list is always empty and any version change
   * relies on migrations supplied through the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns a new empty set because no automatic migration needs a spec class; a non-empty set
   * would require matching spec instances from the builder.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each of the nine DAO interfaces to the converter classes its implementation declares. The
   * base class uses this map to check that every required converter was supplied when the database
   * was built. The map is rebuilt on each call, so callers get a fresh instance.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from the implementation's static getRequiredConverters method, so the DAO
    // implementation, not this class, decides what it needs.
    _typeConvertersMap.put(JsonFileDao.class, JsonFileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LoginFileDao.class, LoginFileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeeplinkDao.class, DeeplinkDaoImpl.getRequiredConverters());
    // Keyed by the InAppBannerApi interface, with the list taken from InAppDaoImpl, the same
    // pairing the inAppBannerApi() getter uses.
    _typeConvertersMap.put(InAppBannerApi.class, InAppDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocalInAppBannerDao.class, LocalInAppBannerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BnbDao.class, BnbDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MenuDao.class, MenuDaoImpl.getRequiredConverters());
    // Keyed by ProfileDataSource with the list from ProfileDaoImpl, matching the class that
    // profileDataSource() instantiates.
    _typeConvertersMap.put(ProfileDataSource.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrdersAndRefundsDao.class, OrdersAndRefundsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}

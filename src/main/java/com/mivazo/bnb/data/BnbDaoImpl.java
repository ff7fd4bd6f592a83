/*
 * Persists and reads back seven Room tables: three wide ones (BnbViewContent, ScrollHeaderContent,
 * WorkFromHomeEssentials) with dozens of columns each, and four one-column string tables (BVA,
 * BGA, BECA, BDM). The constructor builds one insertion adapter and one full-table DELETE
 * statement per table on the RoomDatabase held in __db, and the write methods reuse these inside
 * their own transactions. Reads bind their arguments into a pooled RoomSQLiteQuery, copy each
 * cursor row into a fresh entity through setters, and release the cursor and the query in finally.
 * Wide-table queries keep only visibility=1 rows that pass a version rule, and two of them also
 * match servicesTypeApplicable by substring.
 */
package com.mivazo.bnb.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements BnbDao directly against the RoomDatabase passed to the constructor. Every field is
 * final and assigned once in the constructor, so an instance keeps no per-call state of its own
 * and all data lives in the database. Write methods each open a transaction on __db. Read methods
 * run plain queries and return lists that the caller owns.
 */
public final class BnbDaoImpl implements BnbDao {
    /**
     * The single database that every adapter, shared statement and query in this class is bound
     * to. Transactions are begun and ended on it, it supplies the cursors for reads, and it
     * compiles the one-off statement used by deleteByUserType.
     */
    private final RoomDatabase __db;

    /**
     * Writes BnbViewContent rows with INSERT OR REPLACE across 55 columns. insertBnbViewContent is
     * its only user here, and that method wraps each use in a transaction.
     */
    private final EntityInsertionAdapter<BnbViewContent> __insertionAdapterOfBnbViewContent;

    /**
     * Same role for ScrollHeaderContent, whose insert covers 58 columns. It adds userType, newItem
     * and newItemID, and it binds defaultItem as a primitive instead of a nullable value.
     */
    private final EntityInsertionAdapter<ScrollHeaderContent> __insertionAdapterOfScrollHeaderContent;

    /**
     * Adapter for WorkFromHomeEssentials, covering 57 columns. This table has packageName and url
     * but no resNS, resS or defaultItem columns, so its bind positions match neither of the other
     * wide tables.
     */
    private final EntityInsertionAdapter<WorkFromHomeEssentials> __insertionAdapterOfWorkFromHomeEssentials;

    /**
     * Writes the single visibilityAction string of a BnbVisibleActionEntity into table BVA.
     * getBnbVisibleAction reads that column back.
     */
    private final EntityInsertionAdapter<BnbVisibleActionEntity> __insertionAdapterOfBnbVisibleActionEntity;

    /**
     * Writes the single goneAction string into table BGA. getBnbGoneAction reads it back.
     */
    private final EntityInsertionAdapter<BnbGoneActionEntity> __insertionAdapterOfBnbGoneActionEntity;

    /**
     * Writes into table BECA. The column is also called visibilityAction, but BECA is a separate
     * table from BVA, so values inserted through one adapter never show up in the other's query.
     */
    private final EntityInsertionAdapter<BnbEqualCheckActionEntity> __insertionAdapterOfBnbEqualCheckActionEntity;

    /**
     * Writes the defaultEntry string into table BDM. getBnbDefaultMap returns these values.
     */
    private final EntityInsertionAdapter<BnbdefaultMapEntity> __insertionAdapterOfBnbdefaultMapEntity;

    /**
     * Reusable "DELETE FROM BnbViewContent" statement. Each clear call brackets its use with
     * acquire and release, so repeated clears share one compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearBnbViewContent;

    /**
     * Full-table delete for ScrollHeaderContent. It removes every row, whereas deleteByUserType
     * removes only the rows matching one userType.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearScrollHeaderContent;

    /**
     * Full-table delete for WorkFromHomeEssentials, used only by clearWorkFromHomeEssentials.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearWorkFromHomeEssentials;

    /**
     * Clears table BVA. The three other one-column tables have matching statements below, each
     * bound to exactly one table, so clearing one leaves the rest untouched.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearVisibleAction;

    private final SharedSQLiteStatement __preparedStmtOfClearGoneAction;

    private final SharedSQLiteStatement __preparedStmtOfClearEqualCheckAction;

    private final SharedSQLiteStatement __preparedStmtOfClearDefaultMap;

    /**
     * Builds every adapter and shared statement up front. A statement's SQL from createQuery is
     * compiled only when it is first acquired, so this constructor does not run anything against
     * the database itself. The database passed in must have these tables, or the first use of the
     * matching statement fails to compile.
     */
    public BnbDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter whose createQuery and bind together define how one BnbViewContent
        // becomes one row. The base class calls bind once per entity before executing the insert.
        this.__insertionAdapterOfBnbViewContent = new EntityInsertionAdapter<BnbViewContent>(__db) {
            @Override
            public String createQuery() {
                // The column list and the VALUES placeholders must stay in the same order as the
                // bind calls below. nullif(?, 0) turns a bound id of 0 into NULL; SQLite fills
                // that with a new rowid when id is an INTEGER PRIMARY KEY, and any other id is
                // written as given. OR REPLACE deletes an existing row that conflicts on a unique
                // or primary key before writing the new one, so re-inserting id 7 overwrites row 7
                // instead of failing.
                return "INSERT OR REPLACE INTO `BnbViewContent` (`id`,`order`,`resNS`,`resS`,`servicesTypeApplicable`,`defaultItem`,`title`,`titleID`,`iconURL`,`actionTag`,`callActionLink`,`commonActionURL`,`appVersion`,`versionType`,`visibility`,`headerVisibility`,`headerTypes`,`payUVisibility`,`orderNo`,`isDashboardTabVisible`,`accessibilityContent`,`accessibilityContentID`,`serviceTypes`,`bannerHeaderVisible`,`subTitle`,`subTitleID`,`langCodeEnable`,`bannerScrollInterval`,`bannerDelayInterval`,`bannerClickable`,`gaTag`,`isWebviewBack`,`iconRes`,`iconColor`,`iconTextColor`,`pageId`,`pId`,`accountType`,`webviewCachingEnabled`,`juspayEnabled`,`assetCheckingUrl`,`actionTagXtra`,`commonActionURLXtra`,`callActionLinkXtra`,`headerTypeApplicable`,`collapseHeader`,`collapsedHeaderTypeApplicable`,`tokenType`,`searchWord`,`mnpStatus`,`mnpView`,`bGColor`,`headerColor`,`headerTitleColor`,`webUrlSuffix`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BnbViewContent value) {
                // Position 1 feeds the nullif wrapper: an entity with id 0 gets a fresh key, while
                // one with id 7 targets row 7 and replaces it.
                statement.bindLong(1, value.getId());
                // Primitive ints go straight in with bindLong. No null branch is needed because
                // the getter cannot return null, and a value of 0 is stored as 0.
                statement.bindLong(2, value.getOrder());
                // Each nullable String gets this branch. bindNull keeps SQL NULL distinct from an
                // empty string, and queryBnbViewContent maps NULL back to a null field, so null
                // survives the round trip.
                if (value.getResNS() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getResNS());
                }
                if (value.getResS() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getResS());
                }
                if (value.getServicesTypeApplicable() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getServicesTypeApplicable());
                }
                // defaultItem is a nullable Integer in this entity, so it is checked for null
                // before bindLong. In ScrollHeaderContent the same column is a plain int bound
                // without a check.
                if (value.getDefaultItem() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getDefaultItem());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getTitle());
                }
                if (value.getTitleID() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getTitleID());
                }
                if (value.getIconURL() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getIconURL());
                }
                if (value.getActionTag() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getActionTag());
                }
                if (value.getCallActionLink() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCallActionLink());
                }
                if (value.getCommonActionURL() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCommonActionURL());
                }
                // Positions 13 to 15 hold appVersion, versionType and visibility, the three
                // columns queryBnbViewContent filters on. A row stored with visibility other than
                // 1 stays in the table but is never returned by that query.
                statement.bindLong(13, value.getAppVersion());
                statement.bindLong(14, value.getVersionType());
                statement.bindLong(15, value.getVisibility());
                statement.bindLong(16, value.getHeaderVisibility());
                if (value.getHeaderTypes() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getHeaderTypes());
                }
                statement.bindLong(18, value.getPayUVisibility());
                // orderNo is a nullable Integer, so a missing value is stored as NULL rather than
                // 0 and comes back as null on read.
                if (value.getOrderNo() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, value.getOrderNo());
                }
                // SQLite has no boolean type: true is stored as 1 and false as 0. The read side
                // treats any nonzero value as true.
                final int _tmp;
                _tmp = value.isDashboardTabVisible() ? 1 : 0;
                statement.bindLong(20, _tmp);
                if (value.getAccessibilityContent() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getAccessibilityContent());
                }
                if (value.getAccessibilityContentID() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getAccessibilityContentID());
                }
                if (value.getServiceTypes() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getServiceTypes());
                }
                // bannerHeaderVisible is another nullable Integer. It is bound as a long when
                // present and as NULL otherwise.
                if (value.getBannerHeaderVisible() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, value.getBannerHeaderVisible());
                }
                if (value.getSubTitle() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getSubTitle());
                }
                if (value.getSubTitleID() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getSubTitleID());
                }
                if (value.getLangCodeEnable() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getLangCodeEnable());
                }
                // The two banner intervals are bound with bindLong and read back with getLong, so
                // values beyond int range survive the round trip.
                statement.bindLong(28, value.getBannerScrollInterval());
                statement.bindLong(29, value.getBannerDelayInterval());
                if (value.getBannerClickable() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getBannerClickable());
                }
                if (value.getGaTag() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getGaTag());
                }
                // isWebviewBack uses the same 1/0 encoding as isDashboardTabVisible at position
                // 20.
                final int _tmp_1;
                _tmp_1 = value.isWebviewBack() ? 1 : 0;
                statement.bindLong(32, _tmp_1);
                if (value.getIconRes() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getIconRes());
                }
                if (value.getIconColor() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getIconColor());
                }
                if (value.getIconTextColor() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, value.getIconTextColor());
                }
                // Positions 36 to 40 are primitive ints bound without a check. A value of 0 here
                // is stored as 0, because only the id column goes through nullif.
                statement.bindLong(36, value.getPageId());
                statement.bindLong(37, value.getPId());
                statement.bindLong(38, value.getAccountType());
                statement.bindLong(39, value.getWebviewCachingEnabled());
                statement.bindLong(40, value.getJuspayEnabled());
                if (value.getAssetCheckingUrl() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, value.getAssetCheckingUrl());
                }
                if (value.getActionTagXtra() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, value.getActionTagXtra());
                }
                if (value.getCommonActionURLXtra() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, value.getCommonActionURLXtra());
                }
                if (value.getCallActionLinkXtra() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, value.getCallActionLinkXtra());
                }
                if (value.getHeaderTypeApplicable() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, value.getHeaderTypeApplicable());
                }
                // collapseHeader sits between the nullable header-type strings at 45 and 47.
                // Shifting any bind by one slot would put values into neighbouring columns, and
                // SQLite's loose typing would accept many of them without an error.
                statement.bindLong(46, value.getCollapseHeader());
                if (value.getCollapsedHeaderTypeApplicable() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, value.getCollapsedHeaderTypeApplicable());
                }
                statement.bindLong(48, value.getTokenType());
                if (value.getSearchWord() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, value.getSearchWord());
                }
                if (value.getMnpStatus() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, value.getMnpStatus());
                }
                // mnpStatus at 50 is a String and mnpView at 51 is an int. Keep them in this order
                // to match the column list in createQuery.
                statement.bindLong(51, value.getMnpView());
                if (value.getBGColor() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, value.getBGColor());
                }
                if (value.getHeaderColor() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindString(53, value.getHeaderColor());
                }
                if (value.getHeaderTitleColor() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, value.getHeaderTitleColor());
                }
                // Position 55 is the last placeholder. Adding a column means extending the SQL,
                // this sequence, and the cursor mapping in queryBnbViewContent together.
                if (value.getWebUrlSuffix() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindString(55, value.getWebUrlSuffix());
                }
            }
        };
        // Adapter for ScrollHeaderContent. Its bind sequence follows BnbViewContent, but every
        // position from userType onward is shifted, so the two cannot share binding code.
        this.__insertionAdapterOfScrollHeaderContent = new EntityInsertionAdapter<ScrollHeaderContent>(__db) {
            @Override
            public String createQuery() {
                // 58 columns: the BnbViewContent set plus userType, newItem and newItemID. As with
                // the other wide tables, nullif maps id 0 to NULL so a new key is assigned, and OR
                // REPLACE overwrites a row that has the same key.
                return "INSERT OR REPLACE INTO `ScrollHeaderContent` (`id`,`order`,`resNS`,`resS`,`servicesTypeApplicable`,`userType`,`defaultItem`,`newItem`,`newItemID`,`title`,`titleID`,`iconURL`,`actionTag`,`callActionLink`,`commonActionURL`,`appVersion`,`versionType`,`visibility`,`headerVisibility`,`headerTypes`,`payUVisibility`,`orderNo`,`isDashboardTabVisible`,`accessibilityContent`,`accessibilityContentID`,`serviceTypes`,`bannerHeaderVisible`,`subTitle`,`subTitleID`,`langCodeEnable`,`bannerScrollInterval`,`bannerDelayInterval`,`bannerClickable`,`gaTag`,`isWebviewBack`,`iconRes`,`iconColor`,`iconTextColor`,`pageId`,`pId`,`accountType`,`webviewCachingEnabled`,`juspayEnabled`,`assetCheckingUrl`,`actionTagXtra`,`commonActionURLXtra`,`callActionLinkXtra`,`headerTypeApplicable`,`collapseHeader`,`collapsedHeaderTypeApplicable`,`tokenType`,`searchWord`,`mnpStatus`,`mnpView`,`bGColor`,`headerColor`,`headerTitleColor`,`webUrlSuffix`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ScrollHeaderContent value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getOrder());
                if (value.getResNS() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getResNS());
                }
                if (value.getResS() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getResS());
                }
                if (value.getServicesTypeApplicable() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getServicesTypeApplicable());
                }
                // userType at position 6 is the column deleteByUserType matches on. A row stored
                // with NULL here can never be removed by that method, because = NULL is never true
                // in SQL.
                if (value.getUserType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUserType());
                }
                // defaultItem is a primitive int in this entity and is bound without a null check,
                // so every ScrollHeaderContent row stores a concrete number in this column.
                statement.bindLong(7, value.getDefaultItem());
                // newItem and newItemID, at positions 8 and 9, are nullable strings found only in
                // this table and WorkFromHomeEssentials.
                if (value.getNewItem() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getNewItem());
                }
                if (value.getNewItemID() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getNewItemID());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getTitle());
                }
                if (value.getTitleID() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getTitleID());
                }
                if (value.getIconURL() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getIconURL());
                }
                if (value.getActionTag() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getActionTag());
                }
                if (value.getCallActionLink() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCallActionLink());
                }
                if (value.getCommonActionURL() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getCommonActionURL());
                }
                // The version trio moves to positions 16 to 18 in this table.
                // queryScrollHeaderContent filters on these columns with the same rule as the
                // BnbViewContent query.
                statement.bindLong(16, value.getAppVersion());
                statement.bindLong(17, value.getVersionType());
                statement.bindLong(18, value.getVisibility());
                statement.bindLong(19, value.getHeaderVisibility());
                if (value.getHeaderTypes() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getHeaderTypes());
                }
                statement.bindLong(21, value.getPayUVisibility());
                if (value.getOrderNo() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, value.getOrderNo());
                }
                // Same 1/0 boolean encoding, now at position 23 because of the three extra columns
                // before it.
                final int _tmp;
                _tmp = value.isDashboardTabVisible() ? 1 : 0;
                statement.bindLong(23, _tmp);
                if (value.getAccessibilityContent() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getAccessibilityContent());
                }
                if (value.getAccessibilityContentID() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getAccessibilityContentID());
                }
                if (value.getServiceTypes() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getServiceTypes());
                }
                if (value.getBannerHeaderVisible() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, value.getBannerHeaderVisible());
                }
                if (value.getSubTitle() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getSubTitle());
                }
                if (value.getSubTitleID() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getSubTitleID());
                }
                if (value.getLangCodeEnable() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getLangCodeEnable());
                }
                statement.bindLong(31, value.getBannerScrollInterval());
                statement.bindLong(32, value.getBannerDelayInterval());
                if (value.getBannerClickable() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getBannerClickable());
                }
                if (value.getGaTag() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getGaTag());
                }
                final int _tmp_1;
                _tmp_1 = value.isWebviewBack() ? 1 : 0;
                statement.bindLong(35, _tmp_1);
                if (value.getIconRes() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, value.getIconRes());
                }
                if (value.getIconColor() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, value.getIconColor());
                }
                if (value.getIconTextColor() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, value.getIconTextColor());
                }
                statement.bindLong(39, value.getPageId());
                statement.bindLong(40, value.getPId());
                statement.bindLong(41, value.getAccountType());
                statement.bindLong(42, value.getWebviewCachingEnabled());
                statement.bindLong(43, value.getJuspayEnabled());
                if (value.getAssetCheckingUrl() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, value.getAssetCheckingUrl());
                }
                if (value.getActionTagXtra() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, value.getActionTagXtra());
                }
                if (value.getCommonActionURLXtra() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, value.getCommonActionURLXtra());
                }
                if (value.getCallActionLinkXtra() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, value.getCallActionLinkXtra());
                }
                if (value.getHeaderTypeApplicable() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, value.getHeaderTypeApplicable());
                }
                statement.bindLong(49, value.getCollapseHeader());
                if (value.getCollapsedHeaderTypeApplicable() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, value.getCollapsedHeaderTypeApplicable());
                }
                statement.bindLong(51, value.getTokenType());
                if (value.getSearchWord() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, value.getSearchWord());
                }
                if (value.getMnpStatus() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindString(53, value.getMnpStatus());
                }
                statement.bindLong(54, value.getMnpView());
                if (value.getBGColor() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindString(55, value.getBGColor());
                }
                if (value.getHeaderColor() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindString(56, value.getHeaderColor());
                }
                if (value.getHeaderTitleColor() == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindString(57, value.getHeaderTitleColor());
                }
                // Position 58 closes the list. A bind index beyond the placeholder count is
                // rejected, while a placeholder left unbound defaults to NULL, so the count must
                // match the SQL exactly.
                if (value.getWebUrlSuffix() == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindString(58, value.getWebUrlSuffix());
                }
            }
        };
        // Adapter for WorkFromHomeEssentials. It drops resNS, resS and defaultItem and adds
        // packageName and url, so its positions differ from both other wide tables.
        this.__insertionAdapterOfWorkFromHomeEssentials = new EntityInsertionAdapter<WorkFromHomeEssentials>(__db) {
            @Override
            public String createQuery() {
                // 57 columns, with the same nullif id rule and OR REPLACE conflict handling as the
                // other wide tables.
                return "INSERT OR REPLACE INTO `WorkFromHomeEssentials` (`id`,`order`,`servicesTypeApplicable`,`userType`,`packageName`,`url`,`newItem`,`newItemID`,`title`,`titleID`,`iconURL`,`actionTag`,`callActionLink`,`commonActionURL`,`appVersion`,`versionType`,`visibility`,`headerVisibility`,`headerTypes`,`payUVisibility`,`orderNo`,`isDashboardTabVisible`,`accessibilityContent`,`accessibilityContentID`,`serviceTypes`,`bannerHeaderVisible`,`subTitle`,`subTitleID`,`langCodeEnable`,`bannerScrollInterval`,`bannerDelayInterval`,`bannerClickable`,`gaTag`,`isWebviewBack`,`iconRes`,`iconColor`,`iconTextColor`,`pageId`,`pId`,`accountType`,`webviewCachingEnabled`,`juspayEnabled`,`assetCheckingUrl`,`actionTagXtra`,`commonActionURLXtra`,`callActionLinkXtra`,`headerTypeApplicable`,`collapseHeader`,`collapsedHeaderTypeApplicable`,`tokenType`,`searchWord`,`mnpStatus`,`mnpView`,`bGColor`,`headerColor`,`headerTitleColor`,`webUrlSuffix`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WorkFromHomeEssentials value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getOrder());
                // servicesTypeApplicable is at position 3 here. queryWorkFromHomeEssentials
                // matches this column by substring, so a row stored with NULL in it never appears
                // in that query.
                if (value.getServicesTypeApplicable() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getServicesTypeApplicable());
                }
                if (value.getUserType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUserType());
                }
                // packageName and url are nullable strings that only this table carries. They are
                // bound as NULL when absent.
                if (value.getPackageName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPackageName());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUrl());
                }
                if (value.getNewItem() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getNewItem());
                }
                if (value.getNewItemID() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getNewItemID());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTitle());
                }
                if (value.getTitleID() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getTitleID());
                }
                if (value.getIconURL() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getIconURL());
                }
                if (value.getActionTag() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getActionTag());
                }
                if (value.getCallActionLink() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getCallActionLink());
                }
                if (value.getCommonActionURL() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCommonActionURL());
                }
                // The version trio occupies positions 15 to 17 in this table, one slot earlier
                // than in ScrollHeaderContent.
                statement.bindLong(15, value.getAppVersion());
                statement.bindLong(16, value.getVersionType());
                statement.bindLong(17, value.getVisibility());
                statement.bindLong(18, value.getHeaderVisibility());
                if (value.getHeaderTypes() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getHeaderTypes());
                }
                statement.bindLong(20, value.getPayUVisibility());
                if (value.getOrderNo() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, value.getOrderNo());
                }
                final int _tmp;
                _tmp = value.isDashboardTabVisible() ? 1 : 0;
                statement.bindLong(22, _tmp);
                if (value.getAccessibilityContent() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getAccessibilityContent());
                }
                if (value.getAccessibilityContentID() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getAccessibilityContentID());
                }
                if (value.getServiceTypes() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getServiceTypes());
                }
                if (value.getBannerHeaderVisible() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, value.getBannerHeaderVisible());
                }
                if (value.getSubTitle() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getSubTitle());
                }
                if (value.getSubTitleID() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getSubTitleID());
                }
                if (value.getLangCodeEnable() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getLangCodeEnable());
                }
                statement.bindLong(30, value.getBannerScrollInterval());
                statement.bindLong(31, value.getBannerDelayInterval());
                if (value.getBannerClickable() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getBannerClickable());
                }
                if (value.getGaTag() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getGaTag());
                }
                final int _tmp_1;
                _tmp_1 = value.isWebviewBack() ? 1 : 0;
                statement.bindLong(34, _tmp_1);
                if (value.getIconRes() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, value.getIconRes());
                }
                if (value.getIconColor() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, value.getIconColor());
                }
                if (value.getIconTextColor() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, value.getIconTextColor());
                }
                statement.bindLong(38, value.getPageId());
                statement.bindLong(39, value.getPId());
                statement.bindLong(40, value.getAccountType());
                statement.bindLong(41, value.getWebviewCachingEnabled());
                statement.bindLong(42, value.getJuspayEnabled());
                if (value.getAssetCheckingUrl() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, value.getAssetCheckingUrl());
                }
                if (value.getActionTagXtra() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, value.getActionTagXtra());
                }
                if (value.getCommonActionURLXtra() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, value.getCommonActionURLXtra());
                }
                if (value.getCallActionLinkXtra() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, value.getCallActionLinkXtra());
                }
                if (value.getHeaderTypeApplicable() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, value.getHeaderTypeApplicable());
                }
                statement.bindLong(48, value.getCollapseHeader());
                if (value.getCollapsedHeaderTypeApplicable() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, value.getCollapsedHeaderTypeApplicable());
                }
                statement.bindLong(50, value.getTokenType());
                if (value.getSearchWord() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, value.getSearchWord());
                }
                if (value.getMnpStatus() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, value.getMnpStatus());
                }
                statement.bindLong(53, value.getMnpView());
                if (value.getBGColor() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, value.getBGColor());
                }
                if (value.getHeaderColor() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindString(55, value.getHeaderColor());
                }
                if (value.getHeaderTitleColor() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindString(56, value.getHeaderTitleColor());
                }
                // Position 57 is the final placeholder for this table. It must be kept in step
                // with the column list and with the cursor reads in queryWorkFromHomeEssentials.
                if (value.getWebUrlSuffix() == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindString(57, value.getWebUrlSuffix());
                }
            }
        };
        // Adapter for BVA with one string column, bound as NULL when the entity holds null. OR
        // REPLACE replaces a row only when the new value conflicts with a key or unique constraint
        // on that column; otherwise each insert adds a row.
        this.__insertionAdapterOfBnbVisibleActionEntity = new EntityInsertionAdapter<BnbVisibleActionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BVA` (`visibilityAction`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BnbVisibleActionEntity value) {
                if (value.getVisibilityAction() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getVisibilityAction());
                }
            }
        };
        // Adapter for BGA. It has the same one-column shape and null handling as the BVA adapter,
        // but writes goneAction.
        this.__insertionAdapterOfBnbGoneActionEntity = new EntityInsertionAdapter<BnbGoneActionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BGA` (`goneAction`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BnbGoneActionEntity value) {
                if (value.getGoneAction() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGoneAction());
                }
            }
        };
        // Adapter for BECA. It reads getVisibilityAction from its own entity type and writes into
        // BECA, never into BVA.
        this.__insertionAdapterOfBnbEqualCheckActionEntity = new EntityInsertionAdapter<BnbEqualCheckActionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BECA` (`visibilityAction`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BnbEqualCheckActionEntity value) {
                if (value.getVisibilityAction() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getVisibilityAction());
                }
            }
        };
        // Adapter for BDM, writing defaultEntry. Each inserted value becomes one element of the
        // list getBnbDefaultMap returns.
        this.__insertionAdapterOfBnbdefaultMapEntity = new EntityInsertionAdapter<BnbdefaultMapEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BDM` (`defaultEntry`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BnbdefaultMapEntity value) {
                if (value.getDefaultEntry() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDefaultEntry());
                }
            }
        };
        // Each shared clearing statement holds a parameterless DELETE for one table. It is
        // compiled on first acquire and reused after that.
        this.__preparedStmtOfClearBnbViewContent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of the table is removed whatever its
                // visibility, version or type.
                final String _query = "DELETE FROM BnbViewContent";
                return _query;
            }
        };
        this.__preparedStmtOfClearScrollHeaderContent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ScrollHeaderContent";
                return _query;
            }
        };
        this.__preparedStmtOfClearWorkFromHomeEssentials = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM WorkFromHomeEssentials";
                return _query;
            }
        };
        // Clears BVA only. BECA shares the column name visibilityAction but is cleared by its own
        // statement.
        this.__preparedStmtOfClearVisibleAction = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BVA";
                return _query;
            }
        };
        // Clears BGA. It is used only by clearGoneAction.
        this.__preparedStmtOfClearGoneAction = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BGA";
                return _query;
            }
        };
        // Clears BECA. It is used only by clearEqualCheckAction.
        this.__preparedStmtOfClearEqualCheckAction = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BECA";
                return _query;
            }
        };
        // Clears BDM. After this runs, getBnbDefaultMap returns an empty list until new entries
        // are inserted.
        this.__preparedStmtOfClearDefaultMap = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BDM";
                return _query;
            }
        };
    }

    /**
     * Writes the whole list in one transaction: either every item is stored or, if any insert
     * throws, none are. An empty list commits a transaction that changes nothing.
     */
    @Override
    public void insertBnbViewContent(final List<BnbViewContent> items) {
        // Fails fast when the caller carries a suspending transaction's context while this thread
        // is not inside that transaction, so a blocking write cannot run detached from it.
        __db.assertNotSuspendingTransaction();
        // If a transaction is already open on this thread, this one nests inside it. Nothing is
        // committed until the outermost transaction ends successfully, and a failure at any level
        // rolls back the whole.
        __db.beginTransaction();
        try {
            // The adapter binds each item in turn to its one compiled INSERT OR REPLACE and runs
            // it. A later item in the same list with the same key as an earlier one therefore
            // overwrites it; for example, two items with id 5 leave only the second.
            __insertionAdapterOfBnbViewContent.insert(items);
            // Marks the work for commit. This line is reached only if every insert returned
            // normally.
            __db.setTransactionSuccessful();
        } finally {
            // Commits if the transaction was marked successful and rolls back otherwise. It sits
            // in finally so that an exception still ends the transaction.
            __db.endTransaction();
        }
    }

    /**
     * Transactional list insert for ScrollHeaderContent. Existing rows that are not replaced by
     * key stay in the table; clearScrollHeaderContent or deleteByUserType is what removes them.
     */
    @Override
    public void insertScrollHeaderContent(final List<ScrollHeaderContent> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfScrollHeaderContent.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Transactional list insert for WorkFromHomeEssentials. It keeps the same all-or-nothing
     * behaviour as the other list inserts.
     */
    @Override
    public void insertWorkFromHomeEssentials(final List<WorkFromHomeEssentials> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWorkFromHomeEssentials.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Takes one entity, not a list, and writes its single string into BVA inside its own
     * transaction.
     */
    @Override
    public void insertVisibleAction(final BnbVisibleActionEntity containsList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The single-entity form of insert binds once and executes once. Its generated row id
            // is not returned to the caller.
            __insertionAdapterOfBnbVisibleActionEntity.insert(containsList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one goneAction value into BGA under the same transaction pattern.
     */
    @Override
    public void insertGoneAction(final BnbGoneActionEntity containsList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBnbGoneActionEntity.insert(containsList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one value into BECA under the same transaction pattern.
     */
    @Override
    public void insertEqualCheckAction(final BnbEqualCheckActionEntity containsList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBnbEqualCheckActionEntity.insert(containsList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes one defaultEntry value into BDM under the same transaction pattern.
     */
    @Override
    public void insertDefaultMap(final BnbdefaultMapEntity containsList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBnbdefaultMapEntity.insert(containsList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs BnbDao's default clearAll body, passing this instance and data, inside one transaction,
     * so whatever that body writes commits or rolls back as a unit. Any DAO calls it makes on this
     * instance nest in this transaction rather than committing on their own.
     */
    @Override
    public void clearAll(final String data) {
        __db.beginTransaction();
        try {
            // runs the interface's default implementation inside a single transaction
            BnbDao.DefaultImpls.clearAll(this, data);
            // Reached only if the default body returns without throwing; otherwise endTransaction
            // rolls everything back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every BnbViewContent row in one transaction. The deleted-row count from
     * executeUpdateDelete is discarded, so the caller cannot tell how many rows went.
     */
    @Override
    public void clearBnbViewContent() {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE. If another caller currently holds it, acquire hands
        // back a newly compiled statement instead of waiting.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBnbViewContent.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete runs the statement. It succeeds on an empty table as well,
            // deleting zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction and inside finally, so the cached statement becomes
            // available for reuse even when the delete throws.
            __preparedStmtOfClearBnbViewContent.release(_stmt);
        }
    }

    /**
     * Removes every ScrollHeaderContent row regardless of userType. To remove only one user type's
     * rows, deleteByUserType is the narrower option.
     */
    @Override
    public void clearScrollHeaderContent() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearScrollHeaderContent.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearScrollHeaderContent.release(_stmt);
        }
    }

    /**
     * Empties WorkFromHomeEssentials using the same acquire, transaction and release sequence as
     * the other clears.
     */
    @Override
    public void clearWorkFromHomeEssentials() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearWorkFromHomeEssentials.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearWorkFromHomeEssentials.release(_stmt);
        }
    }

    /**
     * Empties BVA. Values in BECA, despite their identical column name, are unaffected.
     */
    @Override
    public void clearVisibleAction() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearVisibleAction.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearVisibleAction.release(_stmt);
        }
    }

    /**
     * Empties BGA, using the same sequence as the other clears.
     */
    @Override
    public void clearGoneAction() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearGoneAction.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearGoneAction.release(_stmt);
        }
    }

    /**
     * Empties BECA, using the same sequence as the other clears.
     */
    @Override
    public void clearEqualCheckAction() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEqualCheckAction.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearEqualCheckAction.release(_stmt);
        }
    }

    /**
     * Empties BDM. It follows the same acquire, execute, end-transaction and release order as the
     * six methods above it.
     */
    @Override
    public void clearDefaultMap() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDefaultMap.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearDefaultMap.release(_stmt);
        }
    }

    /**
     * Returns every visible BnbViewContent row whose version rule admits appVersion, as a new
     * list. An empty table or no matches gives an empty list, never null.
     */
    @Override
    public List<BnbViewContent> queryBnbViewContent(final String appVersion) {
        // versionType 0 always matches; 1 needs the stored appVersion to be at least the argument,
        // and 2 needs it to be at most. With argument "125", rows (130, type 1) and (120, type 2)
        // pass, (120, type 1) fails, and any type outside 0 to 2 never passes. The argument is
        // bound as text while rows store appVersion through bindLong, so the comparison is numeric
        // only when the column has numeric affinity.
        final String _sql = "select * from BnbViewContent where (versionType=0 OR (versionType=1 AND appVersion >=?)OR (versionType=2 AND appVersion <=?)) AND visibility=1";
        // Takes a pooled query sized for the two placeholders. It must be released after use,
        // which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null appVersion binds NULL, which makes both comparisons unknown. Only versionType 0
        // rows with visibility 1 are then returned.
        if (appVersion == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, appVersion);
        }
        // The same value fills the second placeholder, because each ? is a separate parameter and
        // the SQL uses the version twice.
        if (appVersion == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, appVersion);
        }
        // Checked right before querying, so a read cannot escape an active suspending
        // transaction's context.
        __db.assertNotSuspendingTransaction();
        // Runs the read outside any explicit transaction. Passing false tells DBUtil not to copy
        // the cursor into memory first, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Everything after the query sits in try so that the cursor and the pooled statement are
        // freed even if mapping a row throws.
        try {
            // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
            // throws if a name is absent, so a table missing any of these 55 columns fails here
            // rather than reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfResNS = CursorUtil.getColumnIndexOrThrow(_cursor, "resNS");
            final int _cursorIndexOfResS = CursorUtil.getColumnIndexOrThrow(_cursor, "resS");
            final int _cursorIndexOfServicesTypeApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesTypeApplicable");
            final int _cursorIndexOfDefaultItem = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultItem");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "titleID");
            final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconURL");
            final int _cursorIndexOfActionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTag");
            final int _cursorIndexOfCallActionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "callActionLink");
            final int _cursorIndexOfCommonActionURL = CursorUtil.getColumnIndexOrThrow(_cursor, "commonActionURL");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfVersionType = CursorUtil.getColumnIndexOrThrow(_cursor, "versionType");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            final int _cursorIndexOfHeaderVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "headerVisibility");
            final int _cursorIndexOfHeaderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "headerTypes");
            final int _cursorIndexOfPayUVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "payUVisibility");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
            final int _cursorIndexOfIsDashboardTabVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDashboardTabVisible");
            final int _cursorIndexOfAccessibilityContent = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityContent");
            final int _cursorIndexOfAccessibilityContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityContentID");
            final int _cursorIndexOfServiceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypes");
            final int _cursorIndexOfBannerHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerHeaderVisible");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfSubTitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitleID");
            final int _cursorIndexOfLangCodeEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "langCodeEnable");
            final int _cursorIndexOfBannerScrollInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerScrollInterval");
            final int _cursorIndexOfBannerDelayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerDelayInterval");
            final int _cursorIndexOfBannerClickable = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerClickable");
            final int _cursorIndexOfGaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "gaTag");
            final int _cursorIndexOfIsWebviewBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebviewBack");
            final int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRes");
            final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
            final int _cursorIndexOfIconTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconTextColor");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
            final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
            final int _cursorIndexOfWebviewCachingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "webviewCachingEnabled");
            final int _cursorIndexOfJuspayEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "juspayEnabled");
            final int _cursorIndexOfAssetCheckingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCheckingUrl");
            final int _cursorIndexOfActionTagXtra = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTagXtra");
            final int _cursorIndexOfCommonActionURLXtra = CursorUtil.getColumnIndexOrThrow(_cursor, "commonActionURLXtra");
            final int _cursorIndexOfCallActionLinkXtra = CursorUtil.getColumnIndexOrThrow(_cursor, "callActionLinkXtra");
            final int _cursorIndexOfHeaderTypeApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "headerTypeApplicable");
            final int _cursorIndexOfCollapseHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "collapseHeader");
            final int _cursorIndexOfCollapsedHeaderTypeApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "collapsedHeaderTypeApplicable");
            final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
            final int _cursorIndexOfSearchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWord");
            final int _cursorIndexOfMnpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mnpStatus");
            final int _cursorIndexOfMnpView = CursorUtil.getColumnIndexOrThrow(_cursor, "mnpView");
            final int _cursorIndexOfBGColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bGColor");
            final int _cursorIndexOfHeaderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerColor");
            final int _cursorIndexOfHeaderTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerTitleColor");
            final int _cursorIndexOfWebUrlSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrlSuffix");
            // Presized to the cursor's row count, which for an empty result is zero.
            final List<BnbViewContent> _result = new ArrayList<BnbViewContent>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so a result
            // with no rows skips the loop entirely.
            while (_cursor.moveToNext()) {
                final BnbViewContent _item;
                // Each row gets a new entity filled only through setters, so the entity needs a
                // no-argument constructor and a setter for every column read here.
                _item = new BnbViewContent();
                final int _tmpId;
                // id is read with getInt. For a row first inserted with id 0, this is the key
                // SQLite assigned through the nullif rule.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.setOrder(_tmpOrder);
                final String _tmpResNS;
                // Nullable columns are tested with isNull before reading, so a SQL NULL becomes a
                // null field rather than some default string.
                if (_cursor.isNull(_cursorIndexOfResNS)) {
                    _tmpResNS = null;
                } else {
                    _tmpResNS = _cursor.getString(_cursorIndexOfResNS);
                }
                _item.setResNS(_tmpResNS);
                final String _tmpResS;
                if (_cursor.isNull(_cursorIndexOfResS)) {
                    _tmpResS = null;
                } else {
                    _tmpResS = _cursor.getString(_cursorIndexOfResS);
                }
                _item.setResS(_tmpResS);
                final String _tmpServicesTypeApplicable;
                if (_cursor.isNull(_cursorIndexOfServicesTypeApplicable)) {
                    _tmpServicesTypeApplicable = null;
                } else {
                    _tmpServicesTypeApplicable = _cursor.getString(_cursorIndexOfServicesTypeApplicable);
                }
                _item.setServicesTypeApplicable(_tmpServicesTypeApplicable);
                // defaultItem uses a boxed Integer so that a NULL column stays null instead of
                // turning into 0.
                final Integer _tmpDefaultItem;
                if (_cursor.isNull(_cursorIndexOfDefaultItem)) {
                    _tmpDefaultItem = null;
                } else {
                    _tmpDefaultItem = _cursor.getInt(_cursorIndexOfDefaultItem);
                }
                _item.setDefaultItem(_tmpDefaultItem);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpTitleID;
                if (_cursor.isNull(_cursorIndexOfTitleID)) {
                    _tmpTitleID = null;
                } else {
                    _tmpTitleID = _cursor.getString(_cursorIndexOfTitleID);
                }
                _item.setTitleID(_tmpTitleID);
                final String _tmpIconURL;
                if (_cursor.isNull(_cursorIndexOfIconURL)) {
                    _tmpIconURL = null;
                } else {
                    _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
                }
                _item.setIconURL(_tmpIconURL);
                final String _tmpActionTag;
                if (_cursor.isNull(_cursorIndexOfActionTag)) {
                    _tmpActionTag = null;
                } else {
                    _tmpActionTag = _cursor.getString(_cursorIndexOfActionTag);
                }
                _item.setActionTag(_tmpActionTag);
                final String _tmpCallActionLink;
                if (_cursor.isNull(_cursorIndexOfCallActionLink)) {
                    _tmpCallActionLink = null;
                } else {
                    _tmpCallActionLink = _cursor.getString(_cursorIndexOfCallActionLink);
                }
                _item.setCallActionLink(_tmpCallActionLink);
                final String _tmpCommonActionURL;
                if (_cursor.isNull(_cursorIndexOfCommonActionURL)) {
                    _tmpCommonActionURL = null;
                } else {
                    _tmpCommonActionURL = _cursor.getString(_cursorIndexOfCommonActionURL);
                }
                _item.setCommonActionURL(_tmpCommonActionURL);
                // appVersion, versionType and visibility are read as plain ints with no null
                // check. Every row reaching this line has visibility 1 because of the WHERE
                // clause.
                final int _tmpAppVersion;
                _tmpAppVersion = _cursor.getInt(_cursorIndexOfAppVersion);
                _item.setAppVersion(_tmpAppVersion);
                final int _tmpVersionType;
                _tmpVersionType = _cursor.getInt(_cursorIndexOfVersionType);
                _item.setVersionType(_tmpVersionType);
                final int _tmpVisibility;
                _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                _item.setVisibility(_tmpVisibility);
                final int _tmpHeaderVisibility;
                _tmpHeaderVisibility = _cursor.getInt(_cursorIndexOfHeaderVisibility);
                _item.setHeaderVisibility(_tmpHeaderVisibility);
                final String _tmpHeaderTypes;
                if (_cursor.isNull(_cursorIndexOfHeaderTypes)) {
                    _tmpHeaderTypes = null;
                } else {
                    _tmpHeaderTypes = _cursor.getString(_cursorIndexOfHeaderTypes);
                }
                _item.setHeaderTypes(_tmpHeaderTypes);
                final int _tmpPayUVisibility;
                _tmpPayUVisibility = _cursor.getInt(_cursorIndexOfPayUVisibility);
                _item.setPayUVisibility(_tmpPayUVisibility);
                final Integer _tmpOrderNo;
                if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                    _tmpOrderNo = null;
                } else {
                    _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
                }
                _item.setOrderNo(_tmpOrderNo);
                final boolean _tmpIsDashboardTabVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDashboardTabVisible);
                // Any nonzero stored value counts as true, so both 1 and 2 read as true and only 0
                // reads as false.
                _tmpIsDashboardTabVisible = _tmp != 0;
                _item.setDashboardTabVisible(_tmpIsDashboardTabVisible);
                final String _tmpAccessibilityContent;
                if (_cursor.isNull(_cursorIndexOfAccessibilityContent)) {
                    _tmpAccessibilityContent = null;
                } else {
                    _tmpAccessibilityContent = _cursor.getString(_cursorIndexOfAccessibilityContent);
                }
                _item.setAccessibilityContent(_tmpAccessibilityContent);
                final String _tmpAccessibilityContentID;
                if (_cursor.isNull(_cursorIndexOfAccessibilityContentID)) {
                    _tmpAccessibilityContentID = null;
                } else {
                    _tmpAccessibilityContentID = _cursor.getString(_cursorIndexOfAccessibilityContentID);
                }
                _item.setAccessibilityContentID(_tmpAccessibilityContentID);
                final String _tmpServiceTypes;
                if (_cursor.isNull(_cursorIndexOfServiceTypes)) {
                    _tmpServiceTypes = null;
                } else {
                    _tmpServiceTypes = _cursor.getString(_cursorIndexOfServiceTypes);
                }
                _item.setServiceTypes(_tmpServiceTypes);
                final Integer _tmpBannerHeaderVisible;
                if (_cursor.isNull(_cursorIndexOfBannerHeaderVisible)) {
                    _tmpBannerHeaderVisible = null;
                } else {
                    _tmpBannerHeaderVisible = _cursor.getInt(_cursorIndexOfBannerHeaderVisible);
                }
                _item.setBannerHeaderVisible(_tmpBannerHeaderVisible);
                final String _tmpSubTitle;
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _tmpSubTitle = null;
                } else {
                    _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                _item.setSubTitle(_tmpSubTitle);
                final String _tmpSubTitleID;
                if (_cursor.isNull(_cursorIndexOfSubTitleID)) {
                    _tmpSubTitleID = null;
                } else {
                    _tmpSubTitleID = _cursor.getString(_cursorIndexOfSubTitleID);
                }
                _item.setSubTitleID(_tmpSubTitleID);
                final String _tmpLangCodeEnable;
                if (_cursor.isNull(_cursorIndexOfLangCodeEnable)) {
                    _tmpLangCodeEnable = null;
                } else {
                    _tmpLangCodeEnable = _cursor.getString(_cursorIndexOfLangCodeEnable);
                }
                _item.setLangCodeEnable(_tmpLangCodeEnable);
                // Read as long to match the bindLong used on insert, so large interval values are
                // not truncated to int.
                final long _tmpBannerScrollInterval;
                _tmpBannerScrollInterval = _cursor.getLong(_cursorIndexOfBannerScrollInterval);
                _item.setBannerScrollInterval(_tmpBannerScrollInterval);
                final long _tmpBannerDelayInterval;
                _tmpBannerDelayInterval = _cursor.getLong(_cursorIndexOfBannerDelayInterval);
                _item.setBannerDelayInterval(_tmpBannerDelayInterval);
                final String _tmpBannerClickable;
                if (_cursor.isNull(_cursorIndexOfBannerClickable)) {
                    _tmpBannerClickable = null;
                } else {
                    _tmpBannerClickable = _cursor.getString(_cursorIndexOfBannerClickable);
                }
                _item.setBannerClickable(_tmpBannerClickable);
                final String _tmpGaTag;
                if (_cursor.isNull(_cursorIndexOfGaTag)) {
                    _tmpGaTag = null;
                } else {
                    _tmpGaTag = _cursor.getString(_cursorIndexOfGaTag);
                }
                _item.setGaTag(_tmpGaTag);
                final boolean _tmpIsWebviewBack;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsWebviewBack);
                _tmpIsWebviewBack = _tmp_1 != 0;
                _item.setWebviewBack(_tmpIsWebviewBack);
                final String _tmpIconRes;
                if (_cursor.isNull(_cursorIndexOfIconRes)) {
                    _tmpIconRes = null;
                } else {
                    _tmpIconRes = _cursor.getString(_cursorIndexOfIconRes);
                }
                _item.setIconRes(_tmpIconRes);
                final String _tmpIconColor;
                if (_cursor.isNull(_cursorIndexOfIconColor)) {
                    _tmpIconColor = null;
                } else {
                    _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
                }
                _item.setIconColor(_tmpIconColor);
                final String _tmpIconTextColor;
                if (_cursor.isNull(_cursorIndexOfIconTextColor)) {
                    _tmpIconTextColor = null;
                } else {
                    _tmpIconTextColor = _cursor.getString(_cursorIndexOfIconTextColor);
                }
                _item.setIconTextColor(_tmpIconTextColor);
                final int _tmpPageId;
                _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
                _item.setPageId(_tmpPageId);
                final int _tmpPId;
                _tmpPId = _cursor.getInt(_cursorIndexOfPId);
                _item.setPId(_tmpPId);
                final int _tmpAccountType;
                _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpWebviewCachingEnabled;
                _tmpWebviewCachingEnabled = _cursor.getInt(_cursorIndexOfWebviewCachingEnabled);
                _item.setWebviewCachingEnabled(_tmpWebviewCachingEnabled);
                final int _tmpJuspayEnabled;
                _tmpJuspayEnabled = _cursor.getInt(_cursorIndexOfJuspayEnabled);
                _item.setJuspayEnabled(_tmpJuspayEnabled);
                final String _tmpAssetCheckingUrl;
                if (_cursor.isNull(_cursorIndexOfAssetCheckingUrl)) {
                    _tmpAssetCheckingUrl = null;
                } else {
                    _tmpAssetCheckingUrl = _cursor.getString(_cursorIndexOfAssetCheckingUrl);
                }
                _item.setAssetCheckingUrl(_tmpAssetCheckingUrl);
                final String _tmpActionTagXtra;
                if (_cursor.isNull(_cursorIndexOfActionTagXtra)) {
                    _tmpActionTagXtra = null;
                } else {
                    _tmpActionTagXtra = _cursor.getString(_cursorIndexOfActionTagXtra);
                }
                _item.setActionTagXtra(_tmpActionTagXtra);
                final String _tmpCommonActionURLXtra;
                if (_cursor.isNull(_cursorIndexOfCommonActionURLXtra)) {
                    _tmpCommonActionURLXtra = null;
                } else {
                    _tmpCommonActionURLXtra = _cursor.getString(_cursorIndexOfCommonActionURLXtra);
                }
                _item.setCommonActionURLXtra(_tmpCommonActionURLXtra);
                final String _tmpCallActionLinkXtra;
                if (_cursor.isNull(_cursorIndexOfCallActionLinkXtra)) {
                    _tmpCallActionLinkXtra = null;
                } else {
                    _tmpCallActionLinkXtra = _cursor.getString(_cursorIndexOfCallActionLinkXtra);
                }
                _item.setCallActionLinkXtra(_tmpCallActionLinkXtra);
                final String _tmpHeaderTypeApplicable;
                if (_cursor.isNull(_cursorIndexOfHeaderTypeApplicable)) {
                    _tmpHeaderTypeApplicable = null;
                } else {
                    _tmpHeaderTypeApplicable = _cursor.getString(_cursorIndexOfHeaderTypeApplicable);
                }
                _item.setHeaderTypeApplicable(_tmpHeaderTypeApplicable);
                final int _tmpCollapseHeader;
                _tmpCollapseHeader = _cursor.getInt(_cursorIndexOfCollapseHeader);
                _item.setCollapseHeader(_tmpCollapseHeader);
                final String _tmpCollapsedHeaderTypeApplicable;
                if (_cursor.isNull(_cursorIndexOfCollapsedHeaderTypeApplicable)) {
                    _tmpCollapsedHeaderTypeApplicable = null;
                } else {
                    _tmpCollapsedHeaderTypeApplicable = _cursor.getString(_cursorIndexOfCollapsedHeaderTypeApplicable);
                }
                _item.setCollapsedHeaderTypeApplicable(_tmpCollapsedHeaderTypeApplicable);
                final int _tmpTokenType;
                _tmpTokenType = _cursor.getInt(_cursorIndexOfTokenType);
                _item.setTokenType(_tmpTokenType);
                final String _tmpSearchWord;
                if (_cursor.isNull(_cursorIndexOfSearchWord)) {
                    _tmpSearchWord = null;
                } else {
                    _tmpSearchWord = _cursor.getString(_cursorIndexOfSearchWord);
                }
                _item.setSearchWord(_tmpSearchWord);
                final String _tmpMnpStatus;
                if (_cursor.isNull(_cursorIndexOfMnpStatus)) {
                    _tmpMnpStatus = null;
                } else {
                    _tmpMnpStatus = _cursor.getString(_cursorIndexOfMnpStatus);
                }
                _item.setMnpStatus(_tmpMnpStatus);
                final int _tmpMnpView;
                _tmpMnpView = _cursor.getInt(_cursorIndexOfMnpView);
                _item.setMnpView(_tmpMnpView);
                final String _tmpBGColor;
                if (_cursor.isNull(_cursorIndexOfBGColor)) {
                    _tmpBGColor = null;
                } else {
                    _tmpBGColor = _cursor.getString(_cursorIndexOfBGColor);
                }
                _item.setBGColor(_tmpBGColor);
                final String _tmpHeaderColor;
                if (_cursor.isNull(_cursorIndexOfHeaderColor)) {
                    _tmpHeaderColor = null;
                } else {
                    _tmpHeaderColor = _cursor.getString(_cursorIndexOfHeaderColor);
                }
                _item.setHeaderColor(_tmpHeaderColor);
                final String _tmpHeaderTitleColor;
                if (_cursor.isNull(_cursorIndexOfHeaderTitleColor)) {
                    _tmpHeaderTitleColor = null;
                } else {
                    _tmpHeaderTitleColor = _cursor.getString(_cursorIndexOfHeaderTitleColor);
                }
                _item.setHeaderTitleColor(_tmpHeaderTitleColor);
                final String _tmpWebUrlSuffix;
                if (_cursor.isNull(_cursorIndexOfWebUrlSuffix)) {
                    _tmpWebUrlSuffix = null;
                } else {
                    _tmpWebUrlSuffix = _cursor.getString(_cursorIndexOfWebUrlSuffix);
                }
                _item.setWebUrlSuffix(_tmpWebUrlSuffix);
                // Rows are appended in cursor order. The list is a new ArrayList that the caller
                // may modify freely.
                _result.add(_item);
            }
            // Rows come back in whatever order SQLite produces them, since the SQL has no ORDER
            // BY. The order and orderNo columns are returned but not used for sorting here.
            return _result;
        } finally {
            // The cursor is closed first, then the pooled query is returned. The query object must
            // not be touched after release because the pool may hand it to another caller.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Works like queryBnbViewContent but reads ScrollHeaderContent, with an extra substring filter
     * on servicesTypeApplicable ahead of the version and visibility rules.
     */
    @Override
    public List<ScrollHeaderContent> queryScrollHeaderContent(final String serviceType,
                                                              final String appVersion) {
        // '%'||?||'%' wraps the argument in wildcards, so serviceType "ab" matches a stored
        // "xaby", and also "XABY" because SQLite's LIKE ignores ASCII case by default. An empty
        // string matches every non-NULL value, and any % or _ inside the argument also acts as a
        // wildcard. The version rule and visibility=1 then apply exactly as in
        // queryBnbViewContent.
        final String _sql = "select  * from ScrollHeaderContent where servicesTypeApplicable LIKE '%'||?  ||'%' AND (versionType=0 OR (versionType=1 AND appVersion >=?)OR (versionType=2 AND appVersion <=?)) AND visibility=1";
        // Three placeholders: the service type first, then appVersion twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // A null serviceType makes '%'||NULL||'%' evaluate to NULL, so LIKE is never true and the
        // method returns an empty list whatever the other filters say.
        if (serviceType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serviceType);
        }
        // Both version comparisons get the same value. A null appVersion limits results to
        // versionType 0 rows, as in the BnbViewContent query.
        if (appVersion == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, appVersion);
        }
        if (appVersion == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, appVersion);
        }
        __db.assertNotSuspendingTransaction();
        // Same non-copying, uncancellable query call as the other reads. The cursor stays open
        // until the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfResNS = CursorUtil.getColumnIndexOrThrow(_cursor, "resNS");
            final int _cursorIndexOfResS = CursorUtil.getColumnIndexOrThrow(_cursor, "resS");
            final int _cursorIndexOfServicesTypeApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesTypeApplicable");
            // userType and the two newItem columns are looked up here because ScrollHeaderContent
            // has them and BnbViewContent does not.
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfDefaultItem = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultItem");
            final int _cursorIndexOfNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "newItem");
            final int _cursorIndexOfNewItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "newItemID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "titleID");
            final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconURL");
            final int _cursorIndexOfActionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTag");
            final int _cursorIndexOfCallActionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "callActionLink");
            final int _cursorIndexOfCommonActionURL = CursorUtil.getColumnIndexOrThrow(_cursor, "commonActionURL");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfVersionType = CursorUtil.getColumnIndexOrThrow(_cursor, "versionType");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            final int _cursorIndexOfHeaderVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "headerVisibility");
            final int _cursorIndexOfHeaderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "headerTypes");
            final int _cursorIndexOfPayUVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "payUVisibility");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
            final int _cursorIndexOfIsDashboardTabVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDashboardTabVisible");
            final int _cursorIndexOfAccessibilityContent = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityContent");
            final int _cursorIndexOfAccessibilityContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityContentID");
            final int _cursorIndexOfServiceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypes");
            final int _cursorIndexOfBannerHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerHeaderVisible");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfSubTitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitleID");
            final int _cursorIndexOfLangCodeEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "langCodeEnable");
            final int _cursorIndexOfBannerScrollInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerScrollInterval");
            final int _cursorIndexOfBannerDelayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerDelayInterval");
            final int _cursorIndexOfBannerClickable = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerClickable");
            final int _cursorIndexOfGaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "gaTag");
            final int _cursorIndexOfIsWebviewBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebviewBack");
            final int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRes");
            final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
            final int _cursorIndexOfIconTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconTextColor");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
            final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
            final int _cursorIndexOfWebviewCachingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "webviewCachingEnabled");
            final int _cursorIndexOfJuspayEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "juspayEnabled");
            final int _cursorIndexOfAssetCheckingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCheckingUrl");
            final int _cursorIndexOfActionTagXtra = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTagXtra");
            final int _cursorIndexOfCommonActionURLXtra = CursorUtil.getColumnIndexOrThrow(_cursor, "commonActionURLXtra");
            final int _cursorIndexOfCallActionLinkXtra = CursorUtil.getColumnIndexOrThrow(_cursor, "callActionLinkXtra");
            final int _cursorIndexOfHeaderTypeApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "headerTypeApplicable");
            final int _cursorIndexOfCollapseHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "collapseHeader");
            final int _cursorIndexOfCollapsedHeaderTypeApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "collapsedHeaderTypeApplicable");
            final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
            final int _cursorIndexOfSearchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWord");
            final int _cursorIndexOfMnpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mnpStatus");
            final int _cursorIndexOfMnpView = CursorUtil.getColumnIndexOrThrow(_cursor, "mnpView");
            final int _cursorIndexOfBGColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bGColor");
            final int _cursorIndexOfHeaderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerColor");
            final int _cursorIndexOfHeaderTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerTitleColor");
            final int _cursorIndexOfWebUrlSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrlSuffix");
            final List<ScrollHeaderContent> _result = new ArrayList<ScrollHeaderContent>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ScrollHeaderContent _item;
                _item = new ScrollHeaderContent();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.setOrder(_tmpOrder);
                final String _tmpResNS;
                if (_cursor.isNull(_cursorIndexOfResNS)) {
                    _tmpResNS = null;
                } else {
                    _tmpResNS = _cursor.getString(_cursorIndexOfResNS);
                }
                _item.setResNS(_tmpResNS);
                final String _tmpResS;
                if (_cursor.isNull(_cursorIndexOfResS)) {
                    _tmpResS = null;
                } else {
                    _tmpResS = _cursor.getString(_cursorIndexOfResS);
                }
                _item.setResS(_tmpResS);
                final String _tmpServicesTypeApplicable;
                if (_cursor.isNull(_cursorIndexOfServicesTypeApplicable)) {
                    _tmpServicesTypeApplicable = null;
                } else {
                    _tmpServicesTypeApplicable = _cursor.getString(_cursorIndexOfServicesTypeApplicable);
                }
                _item.setServicesTypeApplicable(_tmpServicesTypeApplicable);
                final String _tmpUserType;
                if (_cursor.isNull(_cursorIndexOfUserType)) {
                    _tmpUserType = null;
                } else {
                    _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                }
                _item.setUserType(_tmpUserType);
                // defaultItem is read with getInt and no null check, matching the primitive
                // binding used on insert.
                final int _tmpDefaultItem;
                _tmpDefaultItem = _cursor.getInt(_cursorIndexOfDefaultItem);
                _item.setDefaultItem(_tmpDefaultItem);
                final String _tmpNewItem;
                if (_cursor.isNull(_cursorIndexOfNewItem)) {
                    _tmpNewItem = null;
                } else {
                    _tmpNewItem = _cursor.getString(_cursorIndexOfNewItem);
                }
                _item.setNewItem(_tmpNewItem);
                final String _tmpNewItemID;
                if (_cursor.isNull(_cursorIndexOfNewItemID)) {
                    _tmpNewItemID = null;
                } else {
                    _tmpNewItemID = _cursor.getString(_cursorIndexOfNewItemID);
                }
                _item.setNewItemID(_tmpNewItemID);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpTitleID;
                if (_cursor.isNull(_cursorIndexOfTitleID)) {
                    _tmpTitleID = null;
                } else {
                    _tmpTitleID = _cursor.getString(_cursorIndexOfTitleID);
                }
                _item.setTitleID(_tmpTitleID);
                final String _tmpIconURL;
                if (_cursor.isNull(_cursorIndexOfIconURL)) {
                    _tmpIconURL = null;
                } else {
                    _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
                }
                _item.setIconURL(_tmpIconURL);
                final String _tmpActionTag;
                if (_cursor.isNull(_cursorIndexOfActionTag)) {
                    _tmpActionTag = null;
                } else {
                    _tmpActionTag = _cursor.getString(_cursorIndexOfActionTag);
                }
                _item.setActionTag(_tmpActionTag);
                final String _tmpCallActionLink;
                if (_cursor.isNull(_cursorIndexOfCallActionLink)) {
                    _tmpCallActionLink = null;
                } else {
                    _tmpCallActionLink = _cursor.getString(_cursorIndexOfCallActionLink);
                }
                _item.setCallActionLink(_tmpCallActionLink);
                final String _tmpCommonActionURL;
                if (_cursor.isNull(_cursorIndexOfCommonActionURL)) {
                    _tmpCommonActionURL = null;
                } else {
                    _tmpCommonActionURL = _cursor.getString(_cursorIndexOfCommonActionURL);
                }
                _item.setCommonActionURL(_tmpCommonActionURL);
                final int _tmpAppVersion;
                _tmpAppVersion = _cursor.getInt(_cursorIndexOfAppVersion);
                _item.setAppVersion(_tmpAppVersion);
                final int _tmpVersionType;
                _tmpVersionType = _cursor.getInt(_cursorIndexOfVersionType);
                _item.setVersionType(_tmpVersionType);
                final int _tmpVisibility;
                _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                _item.setVisibility(_tmpVisibility);
                final int _tmpHeaderVisibility;
                _tmpHeaderVisibility = _cursor.getInt(_cursorIndexOfHeaderVisibility);
                _item.setHeaderVisibility(_tmpHeaderVisibility);
                final String _tmpHeaderTypes;
                if (_cursor.isNull(_cursorIndexOfHeaderTypes)) {
                    _tmpHeaderTypes = null;
                } else {
                    _tmpHeaderTypes = _cursor.getString(_cursorIndexOfHeaderTypes);
                }
                _item.setHeaderTypes(_tmpHeaderTypes);
                final int _tmpPayUVisibility;
                _tmpPayUVisibility = _cursor.getInt(_cursorIndexOfPayUVisibility);
                _item.setPayUVisibility(_tmpPayUVisibility);
                final Integer _tmpOrderNo;
                if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                    _tmpOrderNo = null;
                } else {
                    _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
                }
                _item.setOrderNo(_tmpOrderNo);
                final boolean _tmpIsDashboardTabVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDashboardTabVisible);
                _tmpIsDashboardTabVisible = _tmp != 0;
                _item.setDashboardTabVisible(_tmpIsDashboardTabVisible);
                final String _tmpAccessibilityContent;
                if (_cursor.isNull(_cursorIndexOfAccessibilityContent)) {
                    _tmpAccessibilityContent = null;
                } else {
                    _tmpAccessibilityContent = _cursor.getString(_cursorIndexOfAccessibilityContent);
                }
                _item.setAccessibilityContent(_tmpAccessibilityContent);
                final String _tmpAccessibilityContentID;
                if (_cursor.isNull(_cursorIndexOfAccessibilityContentID)) {
                    _tmpAccessibilityContentID = null;
                } else {
                    _tmpAccessibilityContentID = _cursor.getString(_cursorIndexOfAccessibilityContentID);
                }
                _item.setAccessibilityContentID(_tmpAccessibilityContentID);
                final String _tmpServiceTypes;
                if (_cursor.isNull(_cursorIndexOfServiceTypes)) {
                    _tmpServiceTypes = null;
                } else {
                    _tmpServiceTypes = _cursor.getString(_cursorIndexOfServiceTypes);
                }
                _item.setServiceTypes(_tmpServiceTypes);
                final Integer _tmpBannerHeaderVisible;
                if (_cursor.isNull(_cursorIndexOfBannerHeaderVisible)) {
                    _tmpBannerHeaderVisible = null;
                } else {
                    _tmpBannerHeaderVisible = _cursor.getInt(_cursorIndexOfBannerHeaderVisible);
                }
                _item.setBannerHeaderVisible(_tmpBannerHeaderVisible);
                final String _tmpSubTitle;
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _tmpSubTitle = null;
                } else {
                    _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                _item.setSubTitle(_tmpSubTitle);
                final String _tmpSubTitleID;
                if (_cursor.isNull(_cursorIndexOfSubTitleID)) {
                    _tmpSubTitleID = null;
                } else {
                    _tmpSubTitleID = _cursor.getString(_cursorIndexOfSubTitleID);
                }
                _item.setSubTitleID(_tmpSubTitleID);
                final String _tmpLangCodeEnable;
                if (_cursor.isNull(_cursorIndexOfLangCodeEnable)) {
                    _tmpLangCodeEnable = null;
                } else {
                    _tmpLangCodeEnable = _cursor.getString(_cursorIndexOfLangCodeEnable);
                }
                _item.setLangCodeEnable(_tmpLangCodeEnable);
                final long _tmpBannerScrollInterval;
                _tmpBannerScrollInterval = _cursor.getLong(_cursorIndexOfBannerScrollInterval);
                _item.setBannerScrollInterval(_tmpBannerScrollInterval);
                final long _tmpBannerDelayInterval;
                _tmpBannerDelayInterval = _cursor.getLong(_cursorIndexOfBannerDelayInterval);
                _item.setBannerDelayInterval(_tmpBannerDelayInterval);
                final String _tmpBannerClickable;
                if (_cursor.isNull(_cursorIndexOfBannerClickable)) {
                    _tmpBannerClickable = null;
                } else {
                    _tmpBannerClickable = _cursor.getString(_cursorIndexOfBannerClickable);
                }
                _item.setBannerClickable(_tmpBannerClickable);
                final String _tmpGaTag;
                if (_cursor.isNull(_cursorIndexOfGaTag)) {
                    _tmpGaTag = null;
                } else {
                    _tmpGaTag = _cursor.getString(_cursorIndexOfGaTag);
                }
                _item.setGaTag(_tmpGaTag);
                final boolean _tmpIsWebviewBack;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsWebviewBack);
                _tmpIsWebviewBack = _tmp_1 != 0;
                _item.setWebviewBack(_tmpIsWebviewBack);
                final String _tmpIconRes;
                if (_cursor.isNull(_cursorIndexOfIconRes)) {
                    _tmpIconRes = null;
                } else {
                    _tmpIconRes = _cursor.getString(_cursorIndexOfIconRes);
                }
                _item.setIconRes(_tmpIconRes);
                final String _tmpIconColor;
                if (_cursor.isNull(_cursorIndexOfIconColor)) {
                    _tmpIconColor = null;
                } else {
                    _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
                }
                _item.setIconColor(_tmpIconColor);
                final String _tmpIconTextColor;
                if (_cursor.isNull(_cursorIndexOfIconTextColor)) {
                    _tmpIconTextColor = null;
                } else {
                    _tmpIconTextColor = _cursor.getString(_cursorIndexOfIconTextColor);
                }
                _item.setIconTextColor(_tmpIconTextColor);
                final int _tmpPageId;
                _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
                _item.setPageId(_tmpPageId);
                final int _tmpPId;
                _tmpPId = _cursor.getInt(_cursorIndexOfPId);
                _item.setPId(_tmpPId);
                final int _tmpAccountType;
                _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpWebviewCachingEnabled;
                _tmpWebviewCachingEnabled = _cursor.getInt(_cursorIndexOfWebviewCachingEnabled);
                _item.setWebviewCachingEnabled(_tmpWebviewCachingEnabled);
                final int _tmpJuspayEnabled;
                _tmpJuspayEnabled = _cursor.getInt(_cursorIndexOfJuspayEnabled);
                _item.setJuspayEnabled(_tmpJuspayEnabled);
                final String _tmpAssetCheckingUrl;
                if (_cursor.isNull(_cursorIndexOfAssetCheckingUrl)) {
                    _tmpAssetCheckingUrl = null;
                } else {
                    _tmpAssetCheckingUrl = _cursor.getString(_cursorIndexOfAssetCheckingUrl);
                }
                _item.setAssetCheckingUrl(_tmpAssetCheckingUrl);
                final String _tmpActionTagXtra;
                if (_cursor.isNull(_cursorIndexOfActionTagXtra)) {
                    _tmpActionTagXtra = null;
                } else {
                    _tmpActionTagXtra = _cursor.getString(_cursorIndexOfActionTagXtra);
                }
                _item.setActionTagXtra(_tmpActionTagXtra);
                final String _tmpCommonActionURLXtra;
                if (_cursor.isNull(_cursorIndexOfCommonActionURLXtra)) {
                    _tmpCommonActionURLXtra = null;
                } else {
                    _tmpCommonActionURLXtra = _cursor.getString(_cursorIndexOfCommonActionURLXtra);
                }
                _item.setCommonActionURLXtra(_tmpCommonActionURLXtra);
                final String _tmpCallActionLinkXtra;
                if (_cursor.isNull(_cursorIndexOfCallActionLinkXtra)) {
                    _tmpCallActionLinkXtra = null;
                } else {
                    _tmpCallActionLinkXtra = _cursor.getString(_cursorIndexOfCallActionLinkXtra);
                }
                _item.setCallActionLinkXtra(_tmpCallActionLinkXtra);
                final String _tmpHeaderTypeApplicable;
                if (_cursor.isNull(_cursorIndexOfHeaderTypeApplicable)) {
                    _tmpHeaderTypeApplicable = null;
                } else {
                    _tmpHeaderTypeApplicable = _cursor.getString(_cursorIndexOfHeaderTypeApplicable);
                }
                _item.setHeaderTypeApplicable(_tmpHeaderTypeApplicable);
                final int _tmpCollapseHeader;
                _tmpCollapseHeader = _cursor.getInt(_cursorIndexOfCollapseHeader);
                _item.setCollapseHeader(_tmpCollapseHeader);
                final String _tmpCollapsedHeaderTypeApplicable;
                if (_cursor.isNull(_cursorIndexOfCollapsedHeaderTypeApplicable)) {
                    _tmpCollapsedHeaderTypeApplicable = null;
                } else {
                    _tmpCollapsedHeaderTypeApplicable = _cursor.getString(_cursorIndexOfCollapsedHeaderTypeApplicable);
                }
                _item.setCollapsedHeaderTypeApplicable(_tmpCollapsedHeaderTypeApplicable);
                final int _tmpTokenType;
                _tmpTokenType = _cursor.getInt(_cursorIndexOfTokenType);
                _item.setTokenType(_tmpTokenType);
                final String _tmpSearchWord;
                if (_cursor.isNull(_cursorIndexOfSearchWord)) {
                    _tmpSearchWord = null;
                } else {
                    _tmpSearchWord = _cursor.getString(_cursorIndexOfSearchWord);
                }
                _item.setSearchWord(_tmpSearchWord);
                final String _tmpMnpStatus;
                if (_cursor.isNull(_cursorIndexOfMnpStatus)) {
                    _tmpMnpStatus = null;
                } else {
                    _tmpMnpStatus = _cursor.getString(_cursorIndexOfMnpStatus);
                }
                _item.setMnpStatus(_tmpMnpStatus);
                final int _tmpMnpView;
                _tmpMnpView = _cursor.getInt(_cursorIndexOfMnpView);
                _item.setMnpView(_tmpMnpView);
                final String _tmpBGColor;
                if (_cursor.isNull(_cursorIndexOfBGColor)) {
                    _tmpBGColor = null;
                } else {
                    _tmpBGColor = _cursor.getString(_cursorIndexOfBGColor);
                }
                _item.setBGColor(_tmpBGColor);
                final String _tmpHeaderColor;
                if (_cursor.isNull(_cursorIndexOfHeaderColor)) {
                    _tmpHeaderColor = null;
                } else {
                    _tmpHeaderColor = _cursor.getString(_cursorIndexOfHeaderColor);
                }
                _item.setHeaderColor(_tmpHeaderColor);
                final String _tmpHeaderTitleColor;
                if (_cursor.isNull(_cursorIndexOfHeaderTitleColor)) {
                    _tmpHeaderTitleColor = null;
                } else {
                    _tmpHeaderTitleColor = _cursor.getString(_cursorIndexOfHeaderTitleColor);
                }
                _item.setHeaderTitleColor(_tmpHeaderTitleColor);
                final String _tmpWebUrlSuffix;
                if (_cursor.isNull(_cursorIndexOfWebUrlSuffix)) {
                    _tmpWebUrlSuffix = null;
                } else {
                    _tmpWebUrlSuffix = _cursor.getString(_cursorIndexOfWebUrlSuffix);
                }
                _item.setWebUrlSuffix(_tmpWebUrlSuffix);
                _result.add(_item);
            }
            // Returns the filled list. Rows whose servicesTypeApplicable is NULL never reach it,
            // because LIKE against NULL is not true.
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen on every exit path, including an
            // exception thrown inside a setter.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads WorkFromHomeEssentials with the same service-type substring, version and visibility
     * filters as queryScrollHeaderContent.
     */
    @Override
    public List<WorkFromHomeEssentials> queryWorkFromHomeEssentials(final String serviceType,
                                                                    final String appVersion) {
        // Same filter text as the ScrollHeaderContent query, applied to this table. With
        // serviceType "ab", a row storing "ab,cd" matches, while a row storing NULL never does.
        final String _sql = "select  * from WorkFromHomeEssentials where servicesTypeApplicable LIKE '%'||?  ||'%' AND (versionType=0 OR (versionType=1 AND appVersion >=?)OR (versionType=2 AND appVersion <=?)) AND visibility=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // A null serviceType again yields an empty list, because the LIKE pattern becomes NULL.
        if (serviceType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serviceType);
        }
        if (appVersion == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, appVersion);
        }
        if (appVersion == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, appVersion);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfServicesTypeApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesTypeApplicable");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            // packageName and url are looked up only in this query because only this table stores
            // them.
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "newItem");
            final int _cursorIndexOfNewItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "newItemID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "titleID");
            final int _cursorIndexOfIconURL = CursorUtil.getColumnIndexOrThrow(_cursor, "iconURL");
            final int _cursorIndexOfActionTag = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTag");
            final int _cursorIndexOfCallActionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "callActionLink");
            final int _cursorIndexOfCommonActionURL = CursorUtil.getColumnIndexOrThrow(_cursor, "commonActionURL");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfVersionType = CursorUtil.getColumnIndexOrThrow(_cursor, "versionType");
            final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
            final int _cursorIndexOfHeaderVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "headerVisibility");
            final int _cursorIndexOfHeaderTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "headerTypes");
            final int _cursorIndexOfPayUVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "payUVisibility");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
            final int _cursorIndexOfIsDashboardTabVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDashboardTabVisible");
            final int _cursorIndexOfAccessibilityContent = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityContent");
            final int _cursorIndexOfAccessibilityContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibilityContentID");
            final int _cursorIndexOfServiceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypes");
            final int _cursorIndexOfBannerHeaderVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerHeaderVisible");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfSubTitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitleID");
            final int _cursorIndexOfLangCodeEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "langCodeEnable");
            final int _cursorIndexOfBannerScrollInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerScrollInterval");
            final int _cursorIndexOfBannerDelayInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerDelayInterval");
            final int _cursorIndexOfBannerClickable = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerClickable");
            final int _cursorIndexOfGaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "gaTag");
            final int _cursorIndexOfIsWebviewBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebviewBack");
            final int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRes");
            final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
            final int _cursorIndexOfIconTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconTextColor");
            final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
            final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
            final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
            final int _cursorIndexOfWebviewCachingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "webviewCachingEnabled");
            final int _cursorIndexOfJuspayEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "juspayEnabled");
            final int _cursorIndexOfAssetCheckingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCheckingUrl");
            final int _cursorIndexOfActionTagXtra = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTagXtra");
            final int _cursorIndexOfCommonActionURLXtra = CursorUtil.getColumnIndexOrThrow(_cursor, "commonActionURLXtra");
            final int _cursorIndexOfCallActionLinkXtra = CursorUtil.getColumnIndexOrThrow(_cursor, "callActionLinkXtra");
            final int _cursorIndexOfHeaderTypeApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "headerTypeApplicable");
            final int _cursorIndexOfCollapseHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "collapseHeader");
            final int _cursorIndexOfCollapsedHeaderTypeApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "collapsedHeaderTypeApplicable");
            final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
            final int _cursorIndexOfSearchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "searchWord");
            final int _cursorIndexOfMnpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mnpStatus");
            final int _cursorIndexOfMnpView = CursorUtil.getColumnIndexOrThrow(_cursor, "mnpView");
            final int _cursorIndexOfBGColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bGColor");
            final int _cursorIndexOfHeaderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerColor");
            final int _cursorIndexOfHeaderTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerTitleColor");
            final int _cursorIndexOfWebUrlSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrlSuffix");
            // Presized to the cursor count; an empty result yields an empty list.
            final List<WorkFromHomeEssentials> _result = new ArrayList<WorkFromHomeEssentials>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WorkFromHomeEssentials _item;
                _item = new WorkFromHomeEssentials();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.setOrder(_tmpOrder);
                final String _tmpServicesTypeApplicable;
                if (_cursor.isNull(_cursorIndexOfServicesTypeApplicable)) {
                    _tmpServicesTypeApplicable = null;
                } else {
                    _tmpServicesTypeApplicable = _cursor.getString(_cursorIndexOfServicesTypeApplicable);
                }
                _item.setServicesTypeApplicable(_tmpServicesTypeApplicable);
                final String _tmpUserType;
                if (_cursor.isNull(_cursorIndexOfUserType)) {
                    _tmpUserType = null;
                } else {
                    _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                }
                _item.setUserType(_tmpUserType);
                // packageName and url follow the usual nullable-string rule: NULL in the table
                // becomes null on the entity.
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item.setPackageName(_tmpPackageName);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpNewItem;
                if (_cursor.isNull(_cursorIndexOfNewItem)) {
                    _tmpNewItem = null;
                } else {
                    _tmpNewItem = _cursor.getString(_cursorIndexOfNewItem);
                }
                _item.setNewItem(_tmpNewItem);
                final String _tmpNewItemID;
                if (_cursor.isNull(_cursorIndexOfNewItemID)) {
                    _tmpNewItemID = null;
                } else {
                    _tmpNewItemID = _cursor.getString(_cursorIndexOfNewItemID);
                }
                _item.setNewItemID(_tmpNewItemID);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpTitleID;
                if (_cursor.isNull(_cursorIndexOfTitleID)) {
                    _tmpTitleID = null;
                } else {
                    _tmpTitleID = _cursor.getString(_cursorIndexOfTitleID);
                }
                _item.setTitleID(_tmpTitleID);
                final String _tmpIconURL;
                if (_cursor.isNull(_cursorIndexOfIconURL)) {
                    _tmpIconURL = null;
                } else {
                    _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
                }
                _item.setIconURL(_tmpIconURL);
                final String _tmpActionTag;
                if (_cursor.isNull(_cursorIndexOfActionTag)) {
                    _tmpActionTag = null;
                } else {
                    _tmpActionTag = _cursor.getString(_cursorIndexOfActionTag);
                }
                _item.setActionTag(_tmpActionTag);
                final String _tmpCallActionLink;
                if (_cursor.isNull(_cursorIndexOfCallActionLink)) {
                    _tmpCallActionLink = null;
                } else {
                    _tmpCallActionLink = _cursor.getString(_cursorIndexOfCallActionLink);
                }
                _item.setCallActionLink(_tmpCallActionLink);
                final String _tmpCommonActionURL;
                if (_cursor.isNull(_cursorIndexOfCommonActionURL)) {
                    _tmpCommonActionURL = null;
                } else {
                    _tmpCommonActionURL = _cursor.getString(_cursorIndexOfCommonActionURL);
                }
                _item.setCommonActionURL(_tmpCommonActionURL);
                final int _tmpAppVersion;
                _tmpAppVersion = _cursor.getInt(_cursorIndexOfAppVersion);
                _item.setAppVersion(_tmpAppVersion);
                final int _tmpVersionType;
                _tmpVersionType = _cursor.getInt(_cursorIndexOfVersionType);
                _item.setVersionType(_tmpVersionType);
                final int _tmpVisibility;
                _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                _item.setVisibility(_tmpVisibility);
                final int _tmpHeaderVisibility;
                _tmpHeaderVisibility = _cursor.getInt(_cursorIndexOfHeaderVisibility);
                _item.setHeaderVisibility(_tmpHeaderVisibility);
                final String _tmpHeaderTypes;
                if (_cursor.isNull(_cursorIndexOfHeaderTypes)) {
                    _tmpHeaderTypes = null;
                } else {
                    _tmpHeaderTypes = _cursor.getString(_cursorIndexOfHeaderTypes);
                }
                _item.setHeaderTypes(_tmpHeaderTypes);
                final int _tmpPayUVisibility;
                _tmpPayUVisibility = _cursor.getInt(_cursorIndexOfPayUVisibility);
                _item.setPayUVisibility(_tmpPayUVisibility);
                final Integer _tmpOrderNo;
                if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                    _tmpOrderNo = null;
                } else {
                    _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
                }
                _item.setOrderNo(_tmpOrderNo);
                final boolean _tmpIsDashboardTabVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDashboardTabVisible);
                _tmpIsDashboardTabVisible = _tmp != 0;
                _item.setDashboardTabVisible(_tmpIsDashboardTabVisible);
                final String _tmpAccessibilityContent;
                if (_cursor.isNull(_cursorIndexOfAccessibilityContent)) {
                    _tmpAccessibilityContent = null;
                } else {
                    _tmpAccessibilityContent = _cursor.getString(_cursorIndexOfAccessibilityContent);
                }
                _item.setAccessibilityContent(_tmpAccessibilityContent);
                final String _tmpAccessibilityContentID;
                if (_cursor.isNull(_cursorIndexOfAccessibilityContentID)) {
                    _tmpAccessibilityContentID = null;
                } else {
                    _tmpAccessibilityContentID = _cursor.getString(_cursorIndexOfAccessibilityContentID);
                }
                _item.setAccessibilityContentID(_tmpAccessibilityContentID);
                final String _tmpServiceTypes;
                if (_cursor.isNull(_cursorIndexOfServiceTypes)) {
                    _tmpServiceTypes = null;
                } else {
                    _tmpServiceTypes = _cursor.getString(_cursorIndexOfServiceTypes);
                }
                _item.setServiceTypes(_tmpServiceTypes);
                final Integer _tmpBannerHeaderVisible;
                if (_cursor.isNull(_cursorIndexOfBannerHeaderVisible)) {
                    _tmpBannerHeaderVisible = null;
                } else {
                    _tmpBannerHeaderVisible = _cursor.getInt(_cursorIndexOfBannerHeaderVisible);
                }
                _item.setBannerHeaderVisible(_tmpBannerHeaderVisible);
                final String _tmpSubTitle;
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _tmpSubTitle = null;
                } else {
                    _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                _item.setSubTitle(_tmpSubTitle);
                final String _tmpSubTitleID;
                if (_cursor.isNull(_cursorIndexOfSubTitleID)) {
                    _tmpSubTitleID = null;
                } else {
                    _tmpSubTitleID = _cursor.getString(_cursorIndexOfSubTitleID);
                }
                _item.setSubTitleID(_tmpSubTitleID);
                final String _tmpLangCodeEnable;
                if (_cursor.isNull(_cursorIndexOfLangCodeEnable)) {
                    _tmpLangCodeEnable = null;
                } else {
                    _tmpLangCodeEnable = _cursor.getString(_cursorIndexOfLangCodeEnable);
                }
                _item.setLangCodeEnable(_tmpLangCodeEnable);
                final long _tmpBannerScrollInterval;
                _tmpBannerScrollInterval = _cursor.getLong(_cursorIndexOfBannerScrollInterval);
                _item.setBannerScrollInterval(_tmpBannerScrollInterval);
                final long _tmpBannerDelayInterval;
                _tmpBannerDelayInterval = _cursor.getLong(_cursorIndexOfBannerDelayInterval);
                _item.setBannerDelayInterval(_tmpBannerDelayInterval);
                final String _tmpBannerClickable;
                if (_cursor.isNull(_cursorIndexOfBannerClickable)) {
                    _tmpBannerClickable = null;
                } else {
                    _tmpBannerClickable = _cursor.getString(_cursorIndexOfBannerClickable);
                }
                _item.setBannerClickable(_tmpBannerClickable);
                final String _tmpGaTag;
                if (_cursor.isNull(_cursorIndexOfGaTag)) {
                    _tmpGaTag = null;
                } else {
                    _tmpGaTag = _cursor.getString(_cursorIndexOfGaTag);
                }
                _item.setGaTag(_tmpGaTag);
                final boolean _tmpIsWebviewBack;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsWebviewBack);
                _tmpIsWebviewBack = _tmp_1 != 0;
                _item.setWebviewBack(_tmpIsWebviewBack);
                final String _tmpIconRes;
                if (_cursor.isNull(_cursorIndexOfIconRes)) {
                    _tmpIconRes = null;
                } else {
                    _tmpIconRes = _cursor.getString(_cursorIndexOfIconRes);
                }
                _item.setIconRes(_tmpIconRes);
                final String _tmpIconColor;
                if (_cursor.isNull(_cursorIndexOfIconColor)) {
                    _tmpIconColor = null;
                } else {
                    _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
                }
                _item.setIconColor(_tmpIconColor);
                final String _tmpIconTextColor;
                if (_cursor.isNull(_cursorIndexOfIconTextColor)) {
                    _tmpIconTextColor = null;
                } else {
                    _tmpIconTextColor = _cursor.getString(_cursorIndexOfIconTextColor);
                }
                _item.setIconTextColor(_tmpIconTextColor);
                final int _tmpPageId;
                _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
                _item.setPageId(_tmpPageId);
                final int _tmpPId;
                _tmpPId = _cursor.getInt(_cursorIndexOfPId);
                _item.setPId(_tmpPId);
                final int _tmpAccountType;
                _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpWebviewCachingEnabled;
                _tmpWebviewCachingEnabled = _cursor.getInt(_cursorIndexOfWebviewCachingEnabled);
                _item.setWebviewCachingEnabled(_tmpWebviewCachingEnabled);
                final int _tmpJuspayEnabled;
                _tmpJuspayEnabled = _cursor.getInt(_cursorIndexOfJuspayEnabled);
                _item.setJuspayEnabled(_tmpJuspayEnabled);
                final String _tmpAssetCheckingUrl;
                if (_cursor.isNull(_cursorIndexOfAssetCheckingUrl)) {
                    _tmpAssetCheckingUrl = null;
                } else {
                    _tmpAssetCheckingUrl = _cursor.getString(_cursorIndexOfAssetCheckingUrl);
                }
                _item.setAssetCheckingUrl(_tmpAssetCheckingUrl);
                final String _tmpActionTagXtra;
                if (_cursor.isNull(_cursorIndexOfActionTagXtra)) {
                    _tmpActionTagXtra = null;
                } else {
                    _tmpActionTagXtra = _cursor.getString(_cursorIndexOfActionTagXtra);
                }
                _item.setActionTagXtra(_tmpActionTagXtra);
                final String _tmpCommonActionURLXtra;
                if (_cursor.isNull(_cursorIndexOfCommonActionURLXtra)) {
                    _tmpCommonActionURLXtra = null;
                } else {
                    _tmpCommonActionURLXtra = _cursor.getString(_cursorIndexOfCommonActionURLXtra);
                }
                _item.setCommonActionURLXtra(_tmpCommonActionURLXtra);
                final String _tmpCallActionLinkXtra;
                if (_cursor.isNull(_cursorIndexOfCallActionLinkXtra)) {
                    _tmpCallActionLinkXtra = null;
                } else {
                    _tmpCallActionLinkXtra = _cursor.getString(_cursorIndexOfCallActionLinkXtra);
                }
                _item.setCallActionLinkXtra(_tmpCallActionLinkXtra);
                final String _tmpHeaderTypeApplicable;
                if (_cursor.isNull(_cursorIndexOfHeaderTypeApplicable)) {
                    _tmpHeaderTypeApplicable = null;
                } else {
                    _tmpHeaderTypeApplicable = _cursor.getString(_cursorIndexOfHeaderTypeApplicable);
                }
                _item.setHeaderTypeApplicable(_tmpHeaderTypeApplicable);
                final int _tmpCollapseHeader;
                _tmpCollapseHeader = _cursor.getInt(_cursorIndexOfCollapseHeader);
                _item.setCollapseHeader(_tmpCollapseHeader);
                final String _tmpCollapsedHeaderTypeApplicable;
                if (_cursor.isNull(_cursorIndexOfCollapsedHeaderTypeApplicable)) {
                    _tmpCollapsedHeaderTypeApplicable = null;
                } else {
                    _tmpCollapsedHeaderTypeApplicable = _cursor.getString(_cursorIndexOfCollapsedHeaderTypeApplicable);
                }
                _item.setCollapsedHeaderTypeApplicable(_tmpCollapsedHeaderTypeApplicable);
                final int _tmpTokenType;
                _tmpTokenType = _cursor.getInt(_cursorIndexOfTokenType);
                _item.setTokenType(_tmpTokenType);
                final String _tmpSearchWord;
                if (_cursor.isNull(_cursorIndexOfSearchWord)) {
                    _tmpSearchWord = null;
                } else {
                    _tmpSearchWord = _cursor.getString(_cursorIndexOfSearchWord);
                }
                _item.setSearchWord(_tmpSearchWord);
                final String _tmpMnpStatus;
                if (_cursor.isNull(_cursorIndexOfMnpStatus)) {
                    _tmpMnpStatus = null;
                } else {
                    _tmpMnpStatus = _cursor.getString(_cursorIndexOfMnpStatus);
                }
                _item.setMnpStatus(_tmpMnpStatus);
                final int _tmpMnpView;
                _tmpMnpView = _cursor.getInt(_cursorIndexOfMnpView);
                _item.setMnpView(_tmpMnpView);
                final String _tmpBGColor;
                if (_cursor.isNull(_cursorIndexOfBGColor)) {
                    _tmpBGColor = null;
                } else {
                    _tmpBGColor = _cursor.getString(_cursorIndexOfBGColor);
                }
                _item.setBGColor(_tmpBGColor);
                final String _tmpHeaderColor;
                if (_cursor.isNull(_cursorIndexOfHeaderColor)) {
                    _tmpHeaderColor = null;
                } else {
                    _tmpHeaderColor = _cursor.getString(_cursorIndexOfHeaderColor);
                }
                _item.setHeaderColor(_tmpHeaderColor);
                final String _tmpHeaderTitleColor;
                if (_cursor.isNull(_cursorIndexOfHeaderTitleColor)) {
                    _tmpHeaderTitleColor = null;
                } else {
                    _tmpHeaderTitleColor = _cursor.getString(_cursorIndexOfHeaderTitleColor);
                }
                _item.setHeaderTitleColor(_tmpHeaderTitleColor);
                final String _tmpWebUrlSuffix;
                if (_cursor.isNull(_cursorIndexOfWebUrlSuffix)) {
                    _tmpWebUrlSuffix = null;
                } else {
                    _tmpWebUrlSuffix = _cursor.getString(_cursorIndexOfWebUrlSuffix);
                }
                _item.setWebUrlSuffix(_tmpWebUrlSuffix);
                _result.add(_item);
            }
            // Returns every matching row. The list is never null, though individual string fields
            // on the entities may be.
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, matching the order used by
            // the other reads.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the defaultEntry strings of every BDM row with no filter and no ordering. A stored
     * NULL appears as a null element, and an empty table gives an empty list.
     */
    @Override
    public List<String> getBnbDefaultMap() {
        // select * with no WHERE clause. The loop below reads only column 0 of the result.
        final String _sql = "select  * from BDM";
        // Acquired with zero arguments, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Index 0 is used instead of a name lookup, so the wanted string must be the
                // table's first column.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                // Null entries are kept in the list rather than skipped, so the list size always
                // equals the row count.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every BVA value, with nulls kept as null elements, in the same way getBnbDefaultMap
     * reads BDM.
     */
    @Override
    public List<String> getBnbVisibleAction() {
        final String _sql = "select  * from BVA";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every BGA value using the same single-column read of index 0.
     */
    @Override
    public List<String> getBnbGoneAction() {
        final String _sql = "select  * from BGA";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every BECA value. BVA values are not included even though both tables name their
     * column visibilityAction.
     */
    @Override
    public List<String> getBnbEqualCheckAction() {
        final String _sql = "select  * from BECA";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that this DAO needs no type converters: every column is bound and read as a
     * primitive, a boxed Integer, a long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes only the ScrollHeaderContent rows whose userType equals the argument. Other tables,
     * and rows with a different or NULL userType, are left as they are.
     */
    @Override
    public void deleteByUserType(final String userType) {
        // Same suspending-transaction guard as the other writes, run before any statement is
        // compiled.
        __db.assertNotSuspendingTransaction();
        // Compiles a fresh statement on each call instead of using a shared one, so it is closed
        // in finally rather than released.
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE from ScrollHeaderContent WHERE userType = ?");
        // There is no null branch here, so a value must be passed. Under the default collation the
        // = comparison is exact and case-sensitive, so "Abc" does not remove rows storing "abc".
        _stmt.bindString(1, userType);
        // Binding happens before the transaction starts; only the execution runs inside it.
        __db.beginTransaction();
        try {
            // The number of deleted rows is discarded. Zero matches still commits normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // close is declared to throw IOException through Closeable. The exception is ignored
            // here, so a failure while closing never propagates to the caller after the
            // transaction has already ended.
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }
}

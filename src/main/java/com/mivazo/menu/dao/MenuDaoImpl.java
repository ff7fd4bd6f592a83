/*
 * Moves menu, header, sub-menu and burger-menu records between Java objects and four SQLite tables
 * through Room. The constructor prepares one INSERT OR REPLACE adapter per table, a delete-by-id
 * adapter for MenuTable and four clear-table statements, all tied to the one RoomDatabase held in
 * __db. Writes bind each field to a numbered placeholder, and reads find each column by name, so
 * column lists, placeholder counts and bind slots must stay in step. Three queries keep rows with
 * visibility 1, a serviceTypes substring match and an app-version rule; a fourth lists shortcut
 * rows by appShortcutVisibility and the version rule alone.
 */
package com.mivazo.menu.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivazo.menu.pojo.BurgerMenuData;
import com.mivazo.menu.pojo.ExtraData;
import com.mivazo.menu.pojo.HeaderContent;
import com.mivazo.menu.pojo.LocatorFlag;
import com.mivazo.menu.pojo.SubMenu;
import com.mivazo.menu.pojo.ViewContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each of the three 58-column tables is written slot by slot and read back column by column into
 * setters, in the same field order in every adapter and every reader of that table. A field added
 * to ViewContent, HeaderContent or SubMenu therefore needs a column name in the insert text, one
 * more placeholder, a bind call with the next slot number and a read block in each reader of that
 * table. If any of these is missed, the field is not stored or not restored.
 */
public final class MenuDaoImpl implements MenuDao {
    /**
     * The single database handle that every adapter, shared statement and query below works
     * through. Each method opens its own cursor or transaction on it and closes that cursor or
     * transaction in a finally block before returning, so no cursor and no transaction outlives
     * the call that started it.
     */
    private final RoomDatabase __db;
    /**
     * One insert adapter per table. Each holds its INSERT OR REPLACE text and a bind routine that
     * copies one object into the placeholders. The insert methods near the end of the class pass a
     * single object or a whole list to them inside a transaction.
     */
    private final EntityInsertionAdapter<BurgerMenuData> __insertionAdapterOfBurgerMenuData;
    private final EntityInsertionAdapter<ViewContent> __insertionAdapterOfViewContent;
    private final EntityInsertionAdapter<HeaderContent> __insertionAdapterOfHeaderContent;
    private final EntityInsertionAdapter<SubMenu> __insertionAdapterOfSubMenu;
    private final EntityDeletionOrUpdateAdapter<ViewContent> __deletionAdapterOfViewContent;
    /**
     * Four statements, each of which removes every row of one table. They have no placeholders,
     * and runDelete is the only code that executes them. Because they are SharedSQLiteStatement
     * objects, each can be handed out again on later calls rather than being rebuilt for every
     * delete.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBurgerMenuData;
    private final SharedSQLiteStatement __preparedStmtOfDeleteMenu;
    private final SharedSQLiteStatement __preparedStmtOfDeleteHeader;
    private final SharedSQLiteStatement __preparedStmtOfDeleteSubMenu;

    /**
     * Creates every adapter and shared statement once and ties each one to __db. No SQL runs here.
     * Each object only supplies its text through createQuery, and Room prepares that text when the
     * statement is first acquired, so building the DAO costs no database work.
     */
    public MenuDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Writes one BurgerMenuData as a single flat row. The id, the two ExtraData strings and
        // the eight LocatorFlag booleans become eleven columns, and findBurgerMenus later rebuilds
        // the same three-part object from those columns.
        this.__insertionAdapterOfBurgerMenuData = new EntityInsertionAdapter<BurgerMenuData>(__db) {
            @Override
            public String createQuery() {
                // The text lists eleven columns and has eleven placeholders. Slot n in bind fills
                // the n-th listed column, so bgMenuColor is slot 2 and
                // isAfterLoginLocateServiceCenter is slot 11. With OR REPLACE, a new row that
                // clashes with an existing one on a unique constraint makes SQLite delete the old
                // row and write the new one. A repeated insert with the same key therefore
                // overwrites the row instead of failing.
                return "INSERT OR REPLACE INTO `BurgerMenuDataTable` (`id`,`bgMenuColor`,`webViewErrorMessage`,`isAfterLoginCoverage`,`isAfterLoginHotspot`,`isAfterLoginStore`,`isBeforeLoginCoverage`,`isBeforeLoginHotspot`,`isBeforeLoginStore`,`isBeforeLoginLocateServiceCenter`,`isAfterLoginLocateServiceCenter`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BurgerMenuData value) {
                // id is a nullable Integer here, unlike ViewContent and HeaderContent, whose id is
                // passed without a null check. Null gets bindNull, and a non-null value bindLong.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // ExtraData is flattened into columns 2 and 3 rather than kept as a separate row.
                // A null ExtraData gets bindNull in both slots, which is the same as an ExtraData with
                // two null fields.
                final ExtraData _tmpExtraData = value.getExtraData();
                if (_tmpExtraData != null) {
                    if (_tmpExtraData.getBgMenuColor() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, _tmpExtraData.getBgMenuColor());
                    }
                    if (_tmpExtraData.getWebViewErrorMessage() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmpExtraData.getWebViewErrorMessage());
                    }
                } else {
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                }
                final LocatorFlag _tmpLocatorFlag = value.getLocatorFlag();
                // Each flag is written as 1 for true and 0 for false. The slot order follows the
                // column list: the three after-login flags take slots 4 to 6 and the three
                // before-login flags take slots 7 to 9. After them come the before-login
                // service-center flag in slot 10 and the after-login service-center flag in slot
                // 11.
                if (_tmpLocatorFlag != null) {
                    final int _tmp;
                    _tmp = _tmpLocatorFlag.isAfterLoginCoverage() ? 1 : 0;
                    stmt.bindLong(4, _tmp);
                    final int _tmp_1;
                    _tmp_1 = _tmpLocatorFlag.isAfterLoginHotspot() ? 1 : 0;
                    stmt.bindLong(5, _tmp_1);
                    final int _tmp_2;
                    _tmp_2 = _tmpLocatorFlag.isAfterLoginStore() ? 1 : 0;
                    stmt.bindLong(6, _tmp_2);
                    final int _tmp_3;
                    _tmp_3 = _tmpLocatorFlag.isBeforeLoginCoverage() ? 1 : 0;
                    stmt.bindLong(7, _tmp_3);
                    final int _tmp_4;
                    _tmp_4 = _tmpLocatorFlag.isBeforeLoginHotspot() ? 1 : 0;
                    stmt.bindLong(8, _tmp_4);
                    final int _tmp_5;
                    _tmp_5 = _tmpLocatorFlag.isBeforeLoginStore() ? 1 : 0;
                    stmt.bindLong(9, _tmp_5);
                    final int _tmp_6;
                    _tmp_6 = _tmpLocatorFlag.isBeforeLoginLocateServiceCenter() ? 1 : 0;
                    stmt.bindLong(10, _tmp_6);
                    final int _tmp_7;
                    _tmp_7 = _tmpLocatorFlag.isAfterLoginLocateServiceCenter() ? 1 : 0;
                    stmt.bindLong(11, _tmp_7);
                } else {
                    // A null LocatorFlag gets bindNull in all eight slots, so no flag is written as
                    // false. Reading back then depends on all eight columns being NULL.
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
            }
        };
        // Writes one ViewContent into MenuTable. Fields bound behind a null check, which are
        // Strings and Integers, get bindNull when they are null. Fields bound without a check,
        // such as id, appVersion, visibility and the two booleans, always have a value written, so
        // those columns never receive NULL from this adapter.
        this.__insertionAdapterOfViewContent = new EntityInsertionAdapter<ViewContent>(__db) {
            @Override
            public String createQuery() {
                // HeaderTable uses the same 58-column layout. SubMenuTable uses it too, except
                // that subMenuId replaces id and menuId replaces langCodeEnabled. The number of
                // placeholders, 58, equals the number of listed columns, and bind below fills
                // every slot from 1 to 58 on each call.
                return "INSERT OR REPLACE INTO `MenuTable` (`id`,`appShortcutIcon`,`appShortcutOrder`,`appShortcutVisibility`,`langCodeEnabled`,`newItem`,`newItemID`,`viewType`,`iconVisibility`,`title`,`titleID`,`iconURL`,`actionTag`,`callActionLink`,`commonActionURL`,`appVersion`,`versionType`,`visibility`,`headerVisibility`,`headerTypes`,`payUVisibility`,`orderNo`,`isDashboardTabVisible`,`accessibilityContent`,`accessibilityContentID`,`serviceTypes`,`bannerHeaderVisible`,`subTitle`,`subTitleID`,`langCodeEnable`,`bannerScrollInterval`,`bannerDelayInterval`,`bannerClickable`,`gaTag`,`isWebviewBack`,`iconRes`,`iconColor`,`iconTextColor`,`pageId`,`pId`,`accountType`,`webviewCachingEnabled`,`juspayEnabled`,`assetCheckingUrl`,`actionTagXtra`,`commonActionURLXtra`,`callActionLinkXtra`,`headerTypeApplicable`,`collapseHeader`,`collapsedHeaderTypeApplicable`,`tokenType`,`searchWord`,`mnpStatus`,`mnpView`,`bGColor`,`headerColor`,`headerTitleColor`,`webUrlSuffix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ViewContent value) {
                // id is bound with no null check, so a ViewContent is always written with a
                // numeric id. The MenuTable delete adapter binds it the same way, and the
                // MenuTable readers read it back with plain getInt.
                stmt.bindLong(1, value.getId());
                // Every nullable column follows this pattern. A null field becomes SQL NULL
                // through bindNull, and any other value is bound with the method for its type. The
                // readers mirror this by testing isNull first, so a null String or Integer comes
                // back as null rather than as a default value.
                if (value.getAppShortcutIcon() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAppShortcutIcon());
                }
                // An Integer field such as appShortcutOrder is unboxed and passed to bindLong,
                // which widens it from int to long. Because every int fits in a long, the readers
                // get back exactly the same number when they read it with getInt.
                if (value.getAppShortcutOrder() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getAppShortcutOrder());
                }
                if (value.getAppShortcutVisibility() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getAppShortcutVisibility());
                }
                if (value.getLangCodeEnabled() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLangCodeEnabled());
                }
                if (value.getNewItem() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNewItem());
                }
                if (value.getNewItemID() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNewItemID());
                }
                if (value.getViewType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getViewType());
                }
                if (value.getIconVisibility() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getIconVisibility());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTitle());
                }
                if (value.getTitleID() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTitleID());
                }
                if (value.getIconURL() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getIconURL());
                }
                if (value.getActionTag() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getActionTag());
                }
                if (value.getCallActionLink() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCallActionLink());
                }
                if (value.getCommonActionURL() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCommonActionURL());
                }
                // appVersion and versionType are the two columns that every version-filtering
                // query reads. With versionType 0 the row passes whatever its appVersion is. With
                // versionType 1 it passes when appVersion is at least the caller's version, and
                // with versionType 2 when appVersion is at most that version. A row written with
                // any other versionType is never returned by those queries.
                stmt.bindLong(16, value.getAppVersion());
                stmt.bindLong(17, value.getVersionType());
                // visibility is bound without a null check. findViewContents, findSubMenus and
                // findHeaderContents return only rows where visibility equals 1. A row stored with
                // 0 or any other number stays in the table but is never listed by those three
                // methods.
                stmt.bindLong(18, value.getVisibility());
                stmt.bindLong(19, value.getHeaderVisibility());
                if (value.getHeaderTypes() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getHeaderTypes());
                }
                // payUVisibility is written without a null check and read back with getInt. Unlike
                // visibility, no query in this class filters on it.
                stmt.bindLong(21, value.getPayUVisibility());
                if (value.getOrderNo() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getOrderNo());
                }
                // These columns hold booleans as integers: true is stored as 1 and false as 0. The
                // readers turn any non-zero value back into true, so a value of 2 written into the
                // column some other way would also read as true.
                final int _tmp;
                _tmp = value.isDashboardTabVisible() ? 1 : 0;
                stmt.bindLong(23, _tmp);
                if (value.getAccessibilityContent() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAccessibilityContent());
                }
                if (value.getAccessibilityContentID() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getAccessibilityContentID());
                }
                // serviceTypes is the text that three of the queries search with LIKE '%…%'
                // patterns, so matching is by substring. A caller tag such as "pre" matches a
                // stored serviceTypes of "prepaid" as well as one that contains "pre" on its own.
                if (value.getServiceTypes() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getServiceTypes());
                }
                // bannerHeaderVisible is a nullable Integer, unlike visibility. A missing value is
                // therefore stored as NULL rather than 0, and the readers give it back as null.
                if (value.getBannerHeaderVisible() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getBannerHeaderVisible());
                }
                if (value.getSubTitle() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSubTitle());
                }
                if (value.getSubTitleID() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSubTitleID());
                }
                // langCodeEnable in slot 30 and langCodeEnabled in slot 5 are separate columns
                // with separate getters. Each is written from its own field and read back into its
                // own setter.
                if (value.getLangCodeEnable() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getLangCodeEnable());
                }
                // The two banner intervals are bound as longs and read back with getLong into long
                // locals. A value beyond the int range therefore survives the round trip, which
                // would not hold for the columns read with getInt.
                stmt.bindLong(31, value.getBannerScrollInterval());
                stmt.bindLong(32, value.getBannerDelayInterval());
                if (value.getBannerClickable() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getBannerClickable());
                }
                if (value.getGaTag() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getGaTag());
                }
                final int _tmp_1;
                _tmp_1 = value.isWebviewBack() ? 1 : 0;
                stmt.bindLong(35, _tmp_1);
                if (value.getIconRes() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getIconRes());
                }
                if (value.getIconColor() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getIconColor());
                }
                if (value.getIconTextColor() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getIconTextColor());
                }
                // These five values are bound without a null check and read back with getInt, so
                // each stays an int on both sides. None of the queries in this class filters on
                // any of them.
                stmt.bindLong(39, value.getPageId());
                stmt.bindLong(40, value.getPId());
                stmt.bindLong(41, value.getAccountType());
                stmt.bindLong(42, value.getWebviewCachingEnabled());
                stmt.bindLong(43, value.getJuspayEnabled());
                if (value.getAssetCheckingUrl() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getAssetCheckingUrl());
                }
                if (value.getActionTagXtra() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getActionTagXtra());
                }
                if (value.getCommonActionURLXtra() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getCommonActionURLXtra());
                }
                if (value.getCallActionLinkXtra() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getCallActionLinkXtra());
                }
                if (value.getHeaderTypeApplicable() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getHeaderTypeApplicable());
                }
                stmt.bindLong(49, value.getCollapseHeader());
                if (value.getCollapsedHeaderTypeApplicable() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getCollapsedHeaderTypeApplicable());
                }
                stmt.bindLong(51, value.getTokenType());
                if (value.getSearchWord() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getSearchWord());
                }
                if (value.getMnpStatus() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getMnpStatus());
                }
                // mnpView is an int written without a null check, while mnpStatus just above is a
                // nullable String. The readers follow the same split: mnpStatus goes through
                // isNull and mnpView does not.
                stmt.bindLong(54, value.getMnpView());
                if (value.getBGColor() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getBGColor());
                }
                if (value.getHeaderColor() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getHeaderColor());
                }
                if (value.getHeaderTitleColor() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getHeaderTitleColor());
                }
                // Slot 58 is the last placeholder in createQuery. A column appended to the list
                // would need slot 59 here, a longer placeholder list, and matching read code in
                // findViewContents and findViewContentsByParent, which copy MenuTable rows back
                // into ViewContent.
                if (value.getWebUrlSuffix() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.getWebUrlSuffix());
                }
            }
        };
        // Writes one HeaderContent into HeaderTable using the same column order, slot numbers and
        // null handling as the MenuTable adapter above. The two adapters bind different Java
        // types, so a column change made to one of them does not carry over to the other and has
        // to be repeated by hand.
        this.__insertionAdapterOfHeaderContent = new EntityInsertionAdapter<HeaderContent>(__db) {
            @Override
            public String createQuery() {
                // The column list and 58 placeholders are the same as MenuTable's. That lets
                // findHeaderContents read back, under the same column names, everything written
                // here.
                return "INSERT OR REPLACE INTO `HeaderTable` (`id`,`appShortcutIcon`,`appShortcutOrder`,`appShortcutVisibility`,`langCodeEnabled`,`newItem`,`newItemID`,`viewType`,`iconVisibility`,`title`,`titleID`,`iconURL`,`actionTag`,`callActionLink`,`commonActionURL`,`appVersion`,`versionType`,`visibility`,`headerVisibility`,`headerTypes`,`payUVisibility`,`orderNo`,`isDashboardTabVisible`,`accessibilityContent`,`accessibilityContentID`,`serviceTypes`,`bannerHeaderVisible`,`subTitle`,`subTitleID`,`langCodeEnable`,`bannerScrollInterval`,`bannerDelayInterval`,`bannerClickable`,`gaTag`,`isWebviewBack`,`iconRes`,`iconColor`,`iconTextColor`,`pageId`,`pId`,`accountType`,`webviewCachingEnabled`,`juspayEnabled`,`assetCheckingUrl`,`actionTagXtra`,`commonActionURLXtra`,`callActionLinkXtra`,`headerTypeApplicable`,`collapseHeader`,`collapsedHeaderTypeApplicable`,`tokenType`,`searchWord`,`mnpStatus`,`mnpView`,`bGColor`,`headerColor`,`headerTitleColor`,`webUrlSuffix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HeaderContent value) {
                // As with ViewContent, id is written without a null check. findHeaderContents
                // reads it back with getInt and passes it straight to setId.
                stmt.bindLong(1, value.getId());
                if (value.getAppShortcutIcon() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAppShortcutIcon());
                }
                if (value.getAppShortcutOrder() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getAppShortcutOrder());
                }
                if (value.getAppShortcutVisibility() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getAppShortcutVisibility());
                }
                if (value.getLangCodeEnabled() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLangCodeEnabled());
                }
                if (value.getNewItem() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNewItem());
                }
                if (value.getNewItemID() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNewItemID());
                }
                if (value.getViewType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getViewType());
                }
                if (value.getIconVisibility() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getIconVisibility());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTitle());
                }
                if (value.getTitleID() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTitleID());
                }
                if (value.getIconURL() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getIconURL());
                }
                if (value.getActionTag() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getActionTag());
                }
                if (value.getCallActionLink() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCallActionLink());
                }
                if (value.getCommonActionURL() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCommonActionURL());
                }
                stmt.bindLong(16, value.getAppVersion());
                stmt.bindLong(17, value.getVersionType());
                stmt.bindLong(18, value.getVisibility());
                stmt.bindLong(19, value.getHeaderVisibility());
                // headerTypes is the column that findHeaderContents matches against its
                // headerTypes argument. A null value here is stored as SQL NULL, and NULL LIKE any
                // pattern yields NULL rather than true. Such a row is therefore never returned by
                // that query, however its other columns match.
                if (value.getHeaderTypes() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getHeaderTypes());
                }
                stmt.bindLong(21, value.getPayUVisibility());
                if (value.getOrderNo() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getOrderNo());
                }
                // isDashboardTabVisible is written as 1 or 0, the same as in the MenuTable
                // adapter. findHeaderContents turns it back into a boolean with a != 0 test.
                final int _tmp;
                _tmp = value.isDashboardTabVisible() ? 1 : 0;
                stmt.bindLong(23, _tmp);
                if (value.getAccessibilityContent() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAccessibilityContent());
                }
                if (value.getAccessibilityContentID() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getAccessibilityContentID());
                }
                if (value.getServiceTypes() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getServiceTypes());
                }
                if (value.getBannerHeaderVisible() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getBannerHeaderVisible());
                }
                if (value.getSubTitle() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSubTitle());
                }
                if (value.getSubTitleID() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSubTitleID());
                }
                if (value.getLangCodeEnable() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getLangCodeEnable());
                }
                stmt.bindLong(31, value.getBannerScrollInterval());
                stmt.bindLong(32, value.getBannerDelayInterval());
                if (value.getBannerClickable() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getBannerClickable());
                }
                if (value.getGaTag() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getGaTag());
                }
                final int _tmp_1;
                _tmp_1 = value.isWebviewBack() ? 1 : 0;
                stmt.bindLong(35, _tmp_1);
                if (value.getIconRes() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getIconRes());
                }
                if (value.getIconColor() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getIconColor());
                }
                if (value.getIconTextColor() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getIconTextColor());
                }
                stmt.bindLong(39, value.getPageId());
                stmt.bindLong(40, value.getPId());
                stmt.bindLong(41, value.getAccountType());
                stmt.bindLong(42, value.getWebviewCachingEnabled());
                stmt.bindLong(43, value.getJuspayEnabled());
                if (value.getAssetCheckingUrl() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getAssetCheckingUrl());
                }
                if (value.getActionTagXtra() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getActionTagXtra());
                }
                if (value.getCommonActionURLXtra() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getCommonActionURLXtra());
                }
                if (value.getCallActionLinkXtra() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getCallActionLinkXtra());
                }
                if (value.getHeaderTypeApplicable() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getHeaderTypeApplicable());
                }
                stmt.bindLong(49, value.getCollapseHeader());
                if (value.getCollapsedHeaderTypeApplicable() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getCollapsedHeaderTypeApplicable());
                }
                stmt.bindLong(51, value.getTokenType());
                if (value.getSearchWord() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getSearchWord());
                }
                if (value.getMnpStatus() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getMnpStatus());
                }
                stmt.bindLong(54, value.getMnpView());
                if (value.getBGColor() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getBGColor());
                }
                if (value.getHeaderColor() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getHeaderColor());
                }
                if (value.getHeaderTitleColor() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getHeaderTitleColor());
                }
                // webUrlSuffix closes the list in slot 58, mirroring the MenuTable adapter. Both
                // adapters must grow together if the two tables are to keep the same layout.
                if (value.getWebUrlSuffix() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.getWebUrlSuffix());
                }
            }
        };
        // Writes one SubMenu into SubMenuTable. It differs from the two adapters above in two
        // places. The first column is subMenuId, which passes through nullif. Column 5 is the
        // nullable menuId, which is the value findSubMenus filters on.
        this.__insertionAdapterOfSubMenu = new EntityInsertionAdapter<SubMenu>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) yields NULL when the bound value equals 0 and yields the value
                // itself otherwise. A SubMenu whose subMenuId is 0 is therefore written with NULL
                // in that column, and the table's own definition decides what ends up stored. Any
                // other subMenuId, for example 5, is written unchanged.
                return "INSERT OR REPLACE INTO `SubMenuTable` (`subMenuId`,`appShortcutIcon`,`appShortcutOrder`,`appShortcutVisibility`,`menuId`,`newItem`,`newItemID`,`viewType`,`iconVisibility`,`title`,`titleID`,`iconURL`,`actionTag`,`callActionLink`,`commonActionURL`,`appVersion`,`versionType`,`visibility`,`headerVisibility`,`headerTypes`,`payUVisibility`,`orderNo`,`isDashboardTabVisible`,`accessibilityContent`,`accessibilityContentID`,`serviceTypes`,`bannerHeaderVisible`,`subTitle`,`subTitleID`,`langCodeEnable`,`bannerScrollInterval`,`bannerDelayInterval`,`bannerClickable`,`gaTag`,`isWebviewBack`,`iconRes`,`iconColor`,`iconTextColor`,`pageId`,`pId`,`accountType`,`webviewCachingEnabled`,`juspayEnabled`,`assetCheckingUrl`,`actionTagXtra`,`commonActionURLXtra`,`callActionLinkXtra`,`headerTypeApplicable`,`collapseHeader`,`collapsedHeaderTypeApplicable`,`tokenType`,`searchWord`,`mnpStatus`,`mnpView`,`bGColor`,`headerColor`,`headerTitleColor`,`webUrlSuffix`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubMenu value) {
                // subMenuId is bound with no null check. A value of 0 here is the one case that
                // nullif in createQuery turns into NULL.
                stmt.bindLong(1, value.getSubMenuId());
                if (value.getAppShortcutIcon() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAppShortcutIcon());
                }
                if (value.getAppShortcutOrder() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getAppShortcutOrder());
                }
                if (value.getAppShortcutVisibility() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getAppShortcutVisibility());
                }
                // menuId may be null. A null menuId is stored as SQL NULL, and findSubMenus
                // compares menuId=? against a bound int. A row stored with a NULL menuId is
                // therefore never returned by that query.
                if (value.getMenuId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getMenuId());
                }
                if (value.getNewItem() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNewItem());
                }
                if (value.getNewItemID() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNewItemID());
                }
                if (value.getViewType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getViewType());
                }
                if (value.getIconVisibility() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getIconVisibility());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTitle());
                }
                if (value.getTitleID() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTitleID());
                }
                if (value.getIconURL() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getIconURL());
                }
                if (value.getActionTag() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getActionTag());
                }
                if (value.getCallActionLink() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCallActionLink());
                }
                if (value.getCommonActionURL() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCommonActionURL());
                }
                stmt.bindLong(16, value.getAppVersion());
                stmt.bindLong(17, value.getVersionType());
                stmt.bindLong(18, value.getVisibility());
                stmt.bindLong(19, value.getHeaderVisibility());
                if (value.getHeaderTypes() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getHeaderTypes());
                }
                stmt.bindLong(21, value.getPayUVisibility());
                if (value.getOrderNo() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getOrderNo());
                }
                final int _tmp;
                _tmp = value.isDashboardTabVisible() ? 1 : 0;
                stmt.bindLong(23, _tmp);
                if (value.getAccessibilityContent() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAccessibilityContent());
                }
                if (value.getAccessibilityContentID() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getAccessibilityContentID());
                }
                if (value.getServiceTypes() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getServiceTypes());
                }
                if (value.getBannerHeaderVisible() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getBannerHeaderVisible());
                }
                if (value.getSubTitle() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSubTitle());
                }
                if (value.getSubTitleID() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSubTitleID());
                }
                // SubMenuTable keeps langCodeEnable in slot 30 like the other two tables, but it
                // has no langCodeEnabled column; slot 5 carries menuId instead.
                if (value.getLangCodeEnable() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getLangCodeEnable());
                }
                stmt.bindLong(31, value.getBannerScrollInterval());
                stmt.bindLong(32, value.getBannerDelayInterval());
                if (value.getBannerClickable() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getBannerClickable());
                }
                if (value.getGaTag() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getGaTag());
                }
                final int _tmp_1;
                _tmp_1 = value.isWebviewBack() ? 1 : 0;
                stmt.bindLong(35, _tmp_1);
                if (value.getIconRes() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getIconRes());
                }
                if (value.getIconColor() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getIconColor());
                }
                if (value.getIconTextColor() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getIconTextColor());
                }
                stmt.bindLong(39, value.getPageId());
                stmt.bindLong(40, value.getPId());
                stmt.bindLong(41, value.getAccountType());
                stmt.bindLong(42, value.getWebviewCachingEnabled());
                stmt.bindLong(43, value.getJuspayEnabled());
                if (value.getAssetCheckingUrl() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getAssetCheckingUrl());
                }
                if (value.getActionTagXtra() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getActionTagXtra());
                }
                if (value.getCommonActionURLXtra() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getCommonActionURLXtra());
                }
                if (value.getCallActionLinkXtra() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getCallActionLinkXtra());
                }
                if (value.getHeaderTypeApplicable() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getHeaderTypeApplicable());
                }
                stmt.bindLong(49, value.getCollapseHeader());
                if (value.getCollapsedHeaderTypeApplicable() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getCollapsedHeaderTypeApplicable());
                }
                stmt.bindLong(51, value.getTokenType());
                if (value.getSearchWord() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getSearchWord());
                }
                if (value.getMnpStatus() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getMnpStatus());
                }
                stmt.bindLong(54, value.getMnpView());
                if (value.getBGColor() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getBGColor());
                }
                if (value.getHeaderColor() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getHeaderColor());
                }
                if (value.getHeaderTitleColor() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getHeaderTitleColor());
                }
                if (value.getWebUrlSuffix() == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, value.getWebUrlSuffix());
                }
            }
        };
        // Deletes by id alone. Passing any ViewContent whose id is 7 removes the MenuTable row
        // whose id is 7, whatever the object's other fields hold. When no row has that id, the
        // statement deletes nothing and raises no error.
        this.__deletionAdapterOfViewContent = new EntityDeletionOrUpdateAdapter<ViewContent>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MenuTable` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ViewContent value) {
                // The id is bound with bindLong, exactly as the MenuTable insert binds it, so the
                // same Java value selects the row that insert wrote.
                stmt.bindLong(1, value.getId());
            }
        };
        // Each of these four statements empties a whole table and has no placeholders. They run
        // only through runDelete, which wraps each in its own transaction.
        this.__preparedStmtOfDeleteBurgerMenuData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM BurgerMenuDataTable";
            }
        };
        this.__preparedStmtOfDeleteMenu = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM MenuTable";
            }
        };
        this.__preparedStmtOfDeleteHeader = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM HeaderTable";
            }
        };
        this.__preparedStmtOfDeleteSubMenu = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SubMenuTable";
            }
        };
    }

    /**
     * Returns an empty list. Every column here maps directly to a String, a number, or a boolean
     * stored as an integer, so no type converter class is reported as needed for this DAO.
     */
    public static List<Class<?>> getRequiredConverters(){
        return Collections.emptyList();
    }

    /**
     * Counts every row in MenuTable with no filter, so rows with visibility 0 are counted too. An
     * aggregate without GROUP BY always yields exactly one row, so LIMIT 1 changes nothing: a
     * table of 12 rows returns 12, not 1.
     */
    @Override
    public int count2() {
        final String _sql = "select count(*) FROM MenuTable LIMIT 1";
        // acquire takes a query object from Room's shared pool, sized here for zero arguments. The
        // release in the finally block puts it back, after which it must not be touched.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The count runs directly on __db without a transaction of its own. The false and null
        // arguments mean the same as in the other readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) always produces one row, so moveToFirst succeeds even on an empty table,
            // which yields a row holding 0. The 0 fallback applies only if the cursor comes back
            // with no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and then the query is released in finally. This returns the
            // query to Room's pool even when getInt throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists visible MenuTable rows for one service context and app version. A row passes when
     * visibility is 1, when its serviceTypes satisfies one of the tag clauses, and when its
     * versionType and appVersion pass the version rule. The SQL has no ORDER BY, so the list comes
     * back in whatever order SQLite produces. The result is a fresh list that is empty when
     * nothing matches.
     */
    @Override
    public List<ViewContent> findViewContents(String unionString, int version, String deafultTag) {
        // The tag clauses, in order: serviceTypes contains unionString, equals 'all', contains
        // deafultTag, or contains 'z0' together with either unionString or 'common'. The first
        // clause already admits any row containing unionString, so the only rows the last group
        // adds are those containing both 'z0' and 'common'. Example with unionString "prepaid" and
        // deafultTag "home": "prepaid,x" passes through clause one, "all" through clause two, and
        // "z0,common" through the group.
        final String _sql = "select * from MenuTable Where  visibility=1 AND ( serviceTypes LIKE '%'||?||'%' OR serviceTypes='all' OR serviceTypes LIKE '%'||? ||'%' OR((serviceTypes LIKE '%'|| 'z0'||'%') AND (serviceTypes LIKE '%'||? ||'%' OR serviceTypes LIKE '%common%' ))) AND (versionType=0 OR (versionType=1 AND appVersion >=?)OR (versionType=2 AND appVersion <=?))";
        // The count passed to RoomSQLiteQuery.c equals the number of ? placeholders in _sql, five here. Adding
        // or removing a placeholder means changing this number and renumbering every later slot.
        // Slots are numbered by where each ? appears in the text, not by the order of the Java
        // parameters. That is why deafultTag sits in slot 2, between the two unionString slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // A null unionString makes '%'||?||'%' evaluate to NULL, so each LIKE test using it yields
        // NULL instead of true. The row can then pass only through 'all', deafultTag, or 'z0'
        // together with 'common'. A null deafultTag in slot 2 removes its own clause in the same
        // way.
        if (unionString == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, unionString);
        }
        if (deafultTag == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, deafultTag);
        }
        // unionString is used a second time for the placeholder inside the 'z0' group. A null
        // unionString therefore gets bindNull in both slot 1 and slot 3, not just one.
        if (unionString == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, unionString);
        }
        // The caller's version fills both version placeholders: slot 4 for the versionType 1 test
        // and slot 5 for the versionType 2 test. With version 50, a versionType 1 row with
        // appVersion 60 passes because 60 >= 50, while one with appVersion 40 fails. A versionType
        // 2 row with appVersion 40 passes because 40 <= 50.
        _statement.bindLong(4, version);
        _statement.bindLong(5, version);
        // This check runs before the cursor is opened. A call made from inside a suspending
        // transaction therefore fails at once, before any SQL runs.
        __db.assertNotSuspendingTransaction();
        // The false argument asks DBUtil for the cursor as it is, without copying it first, and
        // null means the query has no cancellation signal. The cursor is closed in the finally
        // block below, whether the loop ends normally or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, rather than for every
            // row. getColumnIndexOrThrow throws when a name is missing from the result. Renaming a
            // MenuTable column without changing the matching name here makes the whole query fail
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppShortcutIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutIcon");
            final int _cursorIndexOfAppShortcutOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutOrder");
            final int _cursorIndexOfAppShortcutVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutVisibility");
            final int _cursorIndexOfLangCodeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "langCodeEnabled");
            final int _cursorIndexOfNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "newItem");
            final int _cursorIndexOfNewItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "newItemID");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfIconVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "iconVisibility");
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
            final int _cursorIndexOfDashboardTabVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDashboardTabVisible");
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
            // getCount gives the number of matching rows, so the list is created at its final
            // capacity. With no matches, the method returns an empty list, never null.
            final List<ViewContent> _result = new ArrayList<ViewContent>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ViewContent _item;
                _item = new ViewContent();
                // id has no isNull check and is set from getInt on every row. This matches the
                // insert adapter, which always writes a number into that column.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpAppShortcutIcon;
                // Each nullable column is tested with isNull before it is read, so SQL NULL is set
                // explicitly as null. This is the same rule the insert adapter applied when
                // writing the value.
                if (_cursor.isNull(_cursorIndexOfAppShortcutIcon)) {
                    _tmpAppShortcutIcon = null;
                } else {
                    _tmpAppShortcutIcon = _cursor.getString(_cursorIndexOfAppShortcutIcon);
                }
                _item.setAppShortcutIcon(_tmpAppShortcutIcon);
                final Integer _tmpAppShortcutOrder;
                if (_cursor.isNull(_cursorIndexOfAppShortcutOrder)) {
                    _tmpAppShortcutOrder = null;
                } else {
                    _tmpAppShortcutOrder = _cursor.getInt(_cursorIndexOfAppShortcutOrder);
                }
                _item.setAppShortcutOrder(_tmpAppShortcutOrder);
                final Integer _tmpAppShortcutVisibility;
                if (_cursor.isNull(_cursorIndexOfAppShortcutVisibility)) {
                    _tmpAppShortcutVisibility = null;
                } else {
                    _tmpAppShortcutVisibility = _cursor.getInt(_cursorIndexOfAppShortcutVisibility);
                }
                _item.setAppShortcutVisibility(_tmpAppShortcutVisibility);
                final String _tmpLangCodeEnabled;
                if (_cursor.isNull(_cursorIndexOfLangCodeEnabled)) {
                    _tmpLangCodeEnabled = null;
                } else {
                    _tmpLangCodeEnabled = _cursor.getString(_cursorIndexOfLangCodeEnabled);
                }
                _item.setLangCodeEnabled(_tmpLangCodeEnabled);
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
                final Integer _tmpViewType;
                if (_cursor.isNull(_cursorIndexOfViewType)) {
                    _tmpViewType = null;
                } else {
                    _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
                }
                _item.setViewType(_tmpViewType);
                final Integer _tmpIconVisibility;
                if (_cursor.isNull(_cursorIndexOfIconVisibility)) {
                    _tmpIconVisibility = null;
                } else {
                    _tmpIconVisibility = _cursor.getInt(_cursorIndexOfIconVisibility);
                }
                _item.setIconVisibility(_tmpIconVisibility);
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
                // Fields such as appVersion are read with getInt and no isNull check, because the
                // insert adapter always writes a number into them. Their setters take plain
                // values, so there is no null path on this side either.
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
                // orderNo is nullable, so a NULL stays null here. findSubMenus sorts on this
                // column, but this query does not.
                final Integer _tmpOrderNo;
                if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                    _tmpOrderNo = null;
                } else {
                    _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
                }
                _item.setOrderNo(_tmpOrderNo);
                // The stored 0 or 1 becomes false or true through != 0, which undoes the 1/0
                // conversion the insert adapter applied.
                final boolean _tmpIsDashboardTabVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDashboardTabVisible);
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
                // serviceTypes is returned exactly as stored, so callers see the whole string that
                // the LIKE clauses matched, not just the part equal to their tag.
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
                // bannerScrollInterval and bannerDelayInterval come back through getLong into long
                // locals, so they keep the full width they were written with.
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
                // isWebviewBack uses the same != 0 conversion as isDashboardTabVisible and has no
                // isNull check.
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
                // collapseHeader is read as a plain int, since the MenuTable insert always writes
                // a number into it.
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
                // Each row becomes a new ViewContent, and no object is reused between iterations.
                // Items in the returned list are therefore independent of each other and of the
                // cursor, which is closed right after.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cleanup matches count2: the cursor is closed first and the query then goes back
            // to Room's pool. This happens whether the loop finished or a getter threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every BurgerMenuData row, rebuilding the nested ExtraData and LocatorFlag from their
     * flattened columns. How many rows exist depends on how callers combine insertBurgerMenuData
     * and deleteBurgerMenuData; nothing in this method limits the result to one row.
     */
    @Override
    public List<BurgerMenuData> findBurgerMenus() {
        // The query has no WHERE and no ORDER BY, so it returns all rows in whatever order SQLite
        // produces.
        final String _sql = "select * from BurgerMenuDataTable";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These eleven names are the columns listed in the BurgerMenuData insert. If any one
            // is missing from the table, getColumnIndexOrThrow throws before the first row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBgMenuColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgMenuColor");
            final int _cursorIndexOfWebViewErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewErrorMessage");
            final int _cursorIndexOfIsAfterLoginCoverage = CursorUtil.getColumnIndexOrThrow(_cursor, "isAfterLoginCoverage");
            final int _cursorIndexOfIsAfterLoginHotspot = CursorUtil.getColumnIndexOrThrow(_cursor, "isAfterLoginHotspot");
            final int _cursorIndexOfIsAfterLoginStore = CursorUtil.getColumnIndexOrThrow(_cursor, "isAfterLoginStore");
            final int _cursorIndexOfIsBeforeLoginCoverage = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeforeLoginCoverage");
            final int _cursorIndexOfIsBeforeLoginHotspot = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeforeLoginHotspot");
            final int _cursorIndexOfIsBeforeLoginStore = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeforeLoginStore");
            final int _cursorIndexOfIsBeforeLoginLocateServiceCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeforeLoginLocateServiceCenter");
            final int _cursorIndexOfIsAfterLoginLocateServiceCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "isAfterLoginLocateServiceCenter");
            // As in the other readers, the list has room for every row from the start and is
            // empty, not null, when the table has no rows.
            final List<BurgerMenuData> _result = new ArrayList<BurgerMenuData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BurgerMenuData _item;
                final ExtraData _tmpExtraData;
                // ExtraData is rebuilt unless both of its columns are NULL. A row with bgMenuColor
                // "blue" and a NULL webViewErrorMessage yields an ExtraData holding "blue" and
                // null. A row with both columns NULL yields a null ExtraData, even if what was
                // saved was an ExtraData whose two fields were null.
                if (!(_cursor.isNull(_cursorIndexOfBgMenuColor) && _cursor.isNull(_cursorIndexOfWebViewErrorMessage))) {
                    final String _tmpBgMenuColor;
                    if (_cursor.isNull(_cursorIndexOfBgMenuColor)) {
                        _tmpBgMenuColor = null;
                    } else {
                        _tmpBgMenuColor = _cursor.getString(_cursorIndexOfBgMenuColor);
                    }
                    final String _tmpWebViewErrorMessage;
                    if (_cursor.isNull(_cursorIndexOfWebViewErrorMessage)) {
                        _tmpWebViewErrorMessage = null;
                    } else {
                        _tmpWebViewErrorMessage = _cursor.getString(_cursorIndexOfWebViewErrorMessage);
                    }
                    // The constructor takes both values by position, bgMenuColor first. Both are
                    // Strings, so a change in ExtraData's parameter order would swap the two
                    // values here without any compile error.
                    _tmpExtraData = new ExtraData(_tmpBgMenuColor,_tmpWebViewErrorMessage);
                } else {
                    _tmpExtraData = null;
                }
                final LocatorFlag _tmpLocatorFlag;
                // LocatorFlag follows the same rule across its eight columns. It is built when any
                // one of them is non-NULL and is null only when all eight are NULL. A null
                // LocatorFlag on write gets bindNull in all eight, so it can come back as null. A
                // LocatorFlag whose flags are all false was written as eight 0s and comes back as
                // a LocatorFlag with every flag false.
                if (!(_cursor.isNull(_cursorIndexOfIsAfterLoginCoverage) && _cursor.isNull(_cursorIndexOfIsAfterLoginHotspot) && _cursor.isNull(_cursorIndexOfIsAfterLoginStore) && _cursor.isNull(_cursorIndexOfIsBeforeLoginCoverage) && _cursor.isNull(_cursorIndexOfIsBeforeLoginHotspot) && _cursor.isNull(_cursorIndexOfIsBeforeLoginStore) && _cursor.isNull(_cursorIndexOfIsBeforeLoginLocateServiceCenter) && _cursor.isNull(_cursorIndexOfIsAfterLoginLocateServiceCenter))) {
                    final boolean _tmpIsAfterLoginCoverage;
                    final int _tmp;
                    // Each flag reads as true for any non-zero value and false for 0. When some
                    // flag columns in a row are NULL and others are not, the NULL ones still pass
                    // through getInt here without an isNull check.
                    _tmp = _cursor.getInt(_cursorIndexOfIsAfterLoginCoverage);
                    _tmpIsAfterLoginCoverage = _tmp != 0;
                    final boolean _tmpIsAfterLoginHotspot;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsAfterLoginHotspot);
                    _tmpIsAfterLoginHotspot = _tmp_1 != 0;
                    final boolean _tmpIsAfterLoginStore;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsAfterLoginStore);
                    _tmpIsAfterLoginStore = _tmp_2 != 0;
                    final boolean _tmpIsBeforeLoginCoverage;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsBeforeLoginCoverage);
                    _tmpIsBeforeLoginCoverage = _tmp_3 != 0;
                    final boolean _tmpIsBeforeLoginHotspot;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsBeforeLoginHotspot);
                    _tmpIsBeforeLoginHotspot = _tmp_4 != 0;
                    final boolean _tmpIsBeforeLoginStore;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsBeforeLoginStore);
                    _tmpIsBeforeLoginStore = _tmp_5 != 0;
                    final boolean _tmpIsBeforeLoginLocateServiceCenter;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsBeforeLoginLocateServiceCenter);
                    _tmpIsBeforeLoginLocateServiceCenter = _tmp_6 != 0;
                    final boolean _tmpIsAfterLoginLocateServiceCenter;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsAfterLoginLocateServiceCenter);
                    _tmpIsAfterLoginLocateServiceCenter = _tmp_7 != 0;
                    // All eight booleans are passed by position, in the same order the insert
                    // binds them, with the before-login service-center flag ahead of the
                    // after-login one. Every parameter is a boolean, so reordering LocatorFlag's
                    // constructor parameters would mix up the flags without any compile error.
                    _tmpLocatorFlag = new LocatorFlag(_tmpIsAfterLoginCoverage,_tmpIsAfterLoginHotspot,_tmpIsAfterLoginStore,_tmpIsBeforeLoginCoverage,_tmpIsBeforeLoginHotspot,_tmpIsBeforeLoginStore,_tmpIsBeforeLoginLocateServiceCenter,_tmpIsAfterLoginLocateServiceCenter);
                } else {
                    _tmpLocatorFlag = null;
                }
                // BurgerMenuData is built with its no-argument constructor only after both nested
                // parts exist. It then receives the id and the two parts through setters.
                _item = new BurgerMenuData();
                final Integer _tmpId;
                // Unlike the ids in the three larger tables, this id is nullable. A NULL column
                // gives a null Integer, which mirrors the bindNull the insert uses for a null id.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setExtraData(_tmpExtraData);
                _item.setLocatorFlag(_tmpLocatorFlag);
                _result.add(_item);
            }
            // The list holds one BurgerMenuData per table row, in cursor order.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists visible SubMenuTable rows for one menuId. It uses the same tag and version rules as
     * findViewContents and sorts by orderNo ascending. In ascending order SQLite places NULLs
     * first, so sub-menus with no orderNo lead the list.
     */
    @Override
    public List<SubMenu> findSubMenus(String unionString, int menuId, int version, String deafultTag) {
        // menuId=? comes first in the text, so menuId takes slot 1 and every tag and version
        // placeholder sits one slot later than in findViewContents.
        final String _sql = "select * from SubMenuTable Where  visibility=1 AND menuId=?  AND ( serviceTypes LIKE '%'||?||'%' OR serviceTypes='all' OR serviceTypes LIKE '%'||? ||'%' OR ((serviceTypes LIKE '%'|| 'z0'||'%') AND (serviceTypes LIKE '%'||? ||'%' OR serviceTypes LIKE '%common%'))) AND (versionType=0 OR (versionType=1 AND appVersion >=?)OR (versionType=2 AND appVersion <=?))  ORDER BY orderNo ASC";
        // There are six placeholders, in text order: menuId, unionString, deafultTag, unionString
        // again, and version twice. Adding a condition with a placeholder means raising this count
        // and renumbering every bind that follows the new placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        // menuId is a plain int parameter, so this slot has no null path, unlike the string slots
        // that follow.
        _statement.bindLong(1, menuId);
        if (unionString == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, unionString);
        }
        if (deafultTag == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, deafultTag);
        }
        // Slot 4 repeats unionString for the placeholder inside the 'z0' group. Both slots must
        // receive the same value; otherwise the group would test a different tag from the first
        // clause.
        if (unionString == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, unionString);
        }
        // Slots 5 and 6 carry the same version for the versionType 1 and versionType 2 tests. With
        // version 50, a row with appVersion 60 passes only under versionType 1, and a row with
        // appVersion 40 passes only under versionType 2.
        _statement.bindLong(5, version);
        _statement.bindLong(6, version);
        __db.assertNotSuspendingTransaction();
        // The cursor arrives already sorted by orderNo, and this method does no sorting of its
        // own.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The first column looked up is subMenuId, not id. Because lookups are by name, the
            // difference from the MenuTable layout does not change how any other column is read.
            final int _cursorIndexOfSubMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "subMenuId");
            final int _cursorIndexOfAppShortcutIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutIcon");
            final int _cursorIndexOfAppShortcutOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutOrder");
            final int _cursorIndexOfAppShortcutVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutVisibility");
            final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
            final int _cursorIndexOfNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "newItem");
            final int _cursorIndexOfNewItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "newItemID");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfIconVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "iconVisibility");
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
            // The sizing is the same as in the other readers. The SubMenu list is empty, not null,
            // when no row matches the menuId.
            final List<SubMenu> _result = new ArrayList<SubMenu>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SubMenu _item;
                _item = new SubMenu();
                // subMenuId is read with getInt and no isNull check, so the value is set directly,
                // even for a row whose subMenuId column is NULL.
                _item.setSubMenuId(_cursor.getInt(_cursorIndexOfSubMenuId));
                final String _tmpAppShortcutIcon;
                if (_cursor.isNull(_cursorIndexOfAppShortcutIcon)) {
                    _tmpAppShortcutIcon = null;
                } else {
                    _tmpAppShortcutIcon = _cursor.getString(_cursorIndexOfAppShortcutIcon);
                }
                _item.setAppShortcutIcon(_tmpAppShortcutIcon);
                final Integer _tmpAppShortcutOrder;
                if (_cursor.isNull(_cursorIndexOfAppShortcutOrder)) {
                    _tmpAppShortcutOrder = null;
                } else {
                    _tmpAppShortcutOrder = _cursor.getInt(_cursorIndexOfAppShortcutOrder);
                }
                _item.setAppShortcutOrder(_tmpAppShortcutOrder);
                final Integer _tmpAppShortcutVisibility;
                if (_cursor.isNull(_cursorIndexOfAppShortcutVisibility)) {
                    _tmpAppShortcutVisibility = null;
                } else {
                    _tmpAppShortcutVisibility = _cursor.getInt(_cursorIndexOfAppShortcutVisibility);
                }
                _item.setAppShortcutVisibility(_tmpAppShortcutVisibility);
                // menuId goes back through isNull into a nullable Integer. Every row this query
                // returns matched menuId=?, so in practice each one holds the argument's value.
                final Integer _tmpMenuId;
                if (_cursor.isNull(_cursorIndexOfMenuId)) {
                    _tmpMenuId = null;
                } else {
                    _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
                }
                _item.setMenuId(_tmpMenuId);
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
                final Integer _tmpViewType;
                if (_cursor.isNull(_cursorIndexOfViewType)) {
                    _tmpViewType = null;
                } else {
                    _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
                }
                _item.setViewType(_tmpViewType);
                final Integer _tmpIconVisibility;
                if (_cursor.isNull(_cursorIndexOfIconVisibility)) {
                    _tmpIconVisibility = null;
                } else {
                    _tmpIconVisibility = _cursor.getInt(_cursorIndexOfIconVisibility);
                }
                _item.setIconVisibility(_tmpIconVisibility);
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
            // The loop appends rows in cursor order, so the list keeps the orderNo ordering the
            // SQL produced.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists visible HeaderTable rows that pass the tag and version rules of findViewContents and
     * whose headerTypes contains the headerTypes argument. There is no ORDER BY, so the list comes
     * in whatever order SQLite returns.
     */
    @Override
    public List<HeaderContent> findHeaderContents(String unionString, String headerTypes,
            int version, String deafultTag) {
        // The headerTypes test follows the tag group in the text, so its placeholder is slot 4,
        // between the third tag slot and the two version slots. It is a substring test: an
        // argument of "home" matches a stored "home,top" and also a stored "homepage".
        final String _sql = "select * from HeaderTable Where visibility=1 AND (serviceTypes LIKE '%'||?||'%' OR serviceTypes='all' OR serviceTypes LIKE '%'||? ||'%' OR  ((serviceTypes LIKE '%'|| 'z0'||'%') AND (serviceTypes LIKE '%'||? ||'%' OR serviceTypes LIKE '%common%' ))) AND headerTypes LIKE '%'||?||'%' AND (versionType=0 OR (versionType=1 AND appVersion >=?)OR (versionType=2 AND appVersion <=?))";
        // There are six slots, in text order: unionString, deafultTag, unionString, headerTypes,
        // version, version.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        if (unionString == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, unionString);
        }
        if (deafultTag == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, deafultTag);
        }
        if (unionString == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, unionString);
        }
        // A null headerTypes argument makes the LIKE pattern NULL, so no row can satisfy that
        // condition and the method returns an empty list.
        if (headerTypes == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, headerTypes);
        }
        // version takes slots 5 and 6 here, one slot later than in findViewContents, because of
        // the headerTypes slot before them.
        _statement.bindLong(5, version);
        _statement.bindLong(6, version);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppShortcutIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutIcon");
            final int _cursorIndexOfAppShortcutOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutOrder");
            final int _cursorIndexOfAppShortcutVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutVisibility");
            final int _cursorIndexOfLangCodeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "langCodeEnabled");
            final int _cursorIndexOfNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "newItem");
            final int _cursorIndexOfNewItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "newItemID");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfIconVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "iconVisibility");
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
            final List<HeaderContent> _result = new ArrayList<HeaderContent>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HeaderContent _item;
                _item = new HeaderContent();
                // id goes through getInt with no null check, which matches how the HeaderContent
                // insert writes it.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpAppShortcutIcon;
                if (_cursor.isNull(_cursorIndexOfAppShortcutIcon)) {
                    _tmpAppShortcutIcon = null;
                } else {
                    _tmpAppShortcutIcon = _cursor.getString(_cursorIndexOfAppShortcutIcon);
                }
                _item.setAppShortcutIcon(_tmpAppShortcutIcon);
                final Integer _tmpAppShortcutOrder;
                if (_cursor.isNull(_cursorIndexOfAppShortcutOrder)) {
                    _tmpAppShortcutOrder = null;
                } else {
                    _tmpAppShortcutOrder = _cursor.getInt(_cursorIndexOfAppShortcutOrder);
                }
                _item.setAppShortcutOrder(_tmpAppShortcutOrder);
                final Integer _tmpAppShortcutVisibility;
                if (_cursor.isNull(_cursorIndexOfAppShortcutVisibility)) {
                    _tmpAppShortcutVisibility = null;
                } else {
                    _tmpAppShortcutVisibility = _cursor.getInt(_cursorIndexOfAppShortcutVisibility);
                }
                _item.setAppShortcutVisibility(_tmpAppShortcutVisibility);
                final String _tmpLangCodeEnabled;
                if (_cursor.isNull(_cursorIndexOfLangCodeEnabled)) {
                    _tmpLangCodeEnabled = null;
                } else {
                    _tmpLangCodeEnabled = _cursor.getString(_cursorIndexOfLangCodeEnabled);
                }
                _item.setLangCodeEnabled(_tmpLangCodeEnabled);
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
                final Integer _tmpViewType;
                if (_cursor.isNull(_cursorIndexOfViewType)) {
                    _tmpViewType = null;
                } else {
                    _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
                }
                _item.setViewType(_tmpViewType);
                final Integer _tmpIconVisibility;
                if (_cursor.isNull(_cursorIndexOfIconVisibility)) {
                    _tmpIconVisibility = null;
                } else {
                    _tmpIconVisibility = _cursor.getInt(_cursorIndexOfIconVisibility);
                }
                _item.setIconVisibility(_tmpIconVisibility);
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
                // headerTypes comes back as the full stored string that the LIKE test matched, not
                // only the part equal to the argument.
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
            // The list holds one new HeaderContent per matching row and is empty when no row
            // matches.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists MenuTable rows marked for app shortcuts, sorted by appShortcutOrder ascending and
     * filtered only by appShortcutVisibility and the version rule. It does not test visibility or
     * serviceTypes. A row that findViewContents leaves out can therefore still appear here.
     */
    @Override
    public List<ViewContent> findViewContentsByParent(int version) {
        // appShortcutVisibility=1 drops rows where that column is NULL or holds any number other
        // than 1. Rows with a NULL appShortcutOrder sort ahead of numbered rows, because SQLite
        // places NULLs first in ascending order.
        final String _sql = "SELECT * FROM MenuTable WHERE appShortcutVisibility=1 AND (versionType=0 OR (versionType=1 AND appVersion >=?)OR (versionType=2 AND appVersion <=?)) ORDER BY appShortcutOrder ASC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // There are only two placeholders, both holding the caller's version: slot 1 for the
        // versionType 1 test and slot 2 for the versionType 2 test.
        _statement.bindLong(1, version);
        _statement.bindLong(2, version);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAppShortcutIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutIcon");
            final int _cursorIndexOfAppShortcutOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutOrder");
            final int _cursorIndexOfAppShortcutVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "appShortcutVisibility");
            final int _cursorIndexOfLangCodeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "langCodeEnabled");
            final int _cursorIndexOfNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "newItem");
            final int _cursorIndexOfNewItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "newItemID");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfIconVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "iconVisibility");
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
            final List<ViewContent> _result = new ArrayList<ViewContent>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ViewContent _item;
                _item = new ViewContent();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpAppShortcutIcon;
                if (_cursor.isNull(_cursorIndexOfAppShortcutIcon)) {
                    _tmpAppShortcutIcon = null;
                } else {
                    _tmpAppShortcutIcon = _cursor.getString(_cursorIndexOfAppShortcutIcon);
                }
                _item.setAppShortcutIcon(_tmpAppShortcutIcon);
                final Integer _tmpAppShortcutOrder;
                if (_cursor.isNull(_cursorIndexOfAppShortcutOrder)) {
                    _tmpAppShortcutOrder = null;
                } else {
                    _tmpAppShortcutOrder = _cursor.getInt(_cursorIndexOfAppShortcutOrder);
                }
                // appShortcutOrder, the sort key of this query, comes back as a nullable Integer.
                // Items sorted first for having no value therefore carry null here.
                _item.setAppShortcutOrder(_tmpAppShortcutOrder);
                final Integer _tmpAppShortcutVisibility;
                if (_cursor.isNull(_cursorIndexOfAppShortcutVisibility)) {
                    _tmpAppShortcutVisibility = null;
                } else {
                    _tmpAppShortcutVisibility = _cursor.getInt(_cursorIndexOfAppShortcutVisibility);
                }
                _item.setAppShortcutVisibility(_tmpAppShortcutVisibility);
                final String _tmpLangCodeEnabled;
                if (_cursor.isNull(_cursorIndexOfLangCodeEnabled)) {
                    _tmpLangCodeEnabled = null;
                } else {
                    _tmpLangCodeEnabled = _cursor.getString(_cursorIndexOfLangCodeEnabled);
                }
                _item.setLangCodeEnabled(_tmpLangCodeEnabled);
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
                final Integer _tmpViewType;
                if (_cursor.isNull(_cursorIndexOfViewType)) {
                    _tmpViewType = null;
                } else {
                    _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
                }
                _item.setViewType(_tmpViewType);
                final Integer _tmpIconVisibility;
                if (_cursor.isNull(_cursorIndexOfIconVisibility)) {
                    _tmpIconVisibility = null;
                } else {
                    _tmpIconVisibility = _cursor.getInt(_cursorIndexOfIconVisibility);
                }
                _item.setIconVisibility(_tmpIconVisibility);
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
            // Items are appended in the order the cursor delivers them, which is appShortcutOrder
            // order. Rows with equal values keep whatever relative order SQLite gave them.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes one BurgerMenuData inside its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back, so no partial
     * row remains. Because of OR REPLACE, an existing row that clashes on a unique key is replaced
     * rather than causing a failure.
     */
    @Override
    public void insertBurgerMenuData(BurgerMenuData burgerMenuData) {
        __db.assertNotSuspendingTransaction();
        // The transaction is opened before the insert and ended in finally, so every exit path
        // closes it, including the one where the insert throws.
        __db.beginTransaction();
        try {
            // The single object goes through the same shared insert statement that the list-based
            // methods use.
            __insertionAdapterOfBurgerMenuData.insert(burgerMenuData);
            // This marks the work to be committed. endTransaction commits only when this line has
            // been reached.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits when setTransactionSuccessful ran and rolls back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction, one row per item in list order. With OR REPLACE,
     * two items that clash on a unique key leave only the later one. If any item fails, the
     * transaction rolls back and nothing from the list is kept. An empty list commits with no
     * change.
     */
    @Override
    public void insertMenu(List<ViewContent> viewContents) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes its one insert statement once per element, reusing it
            // instead of preparing a new statement for each row.
            __insertionAdapterOfViewContent.insert(viewContents);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Performs the same all-or-nothing list write as insertMenu, aimed at HeaderTable through the
     * HeaderContent adapter.
     */
    @Override
    public void insertHeader(List<HeaderContent> headerContents) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As in insertMenu, a failure partway through the list rolls back the rows this call
            // had already written.
            __insertionAdapterOfHeaderContent.insert(headerContents);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Performs the same list write as insertMenu, into SubMenuTable. For items whose subMenuId is
     * 0, nullif in the insert text writes that column as NULL instead of 0.
     */
    @Override
    public void insertSubMenu(List<SubMenu> subMenus) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each SubMenu goes through the SubMenu adapter's nullif and menuId handling, and all
            // of them share this call's transaction.
            __insertionAdapterOfSubMenu.insert(subMenus);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties BurgerMenuDataTable; this statement touches no other table.
     */
    @Override
    public void deleteBurgerMenuData() {
        runDelete(__preparedStmtOfDeleteBurgerMenuData);
    }

    /**
     * Empties MenuTable only. This statement leaves SubMenuTable and HeaderTable as they are, so
     * clearing every table takes a call to each of the four delete methods.
     */
    @Override
    public void deleteMenu() {
        runDelete(__preparedStmtOfDeleteMenu);
    }

    /**
     * Empties HeaderTable through the shared statement built for it in the constructor.
     */
    @Override
    public void deleteHeader() {
        runDelete(__preparedStmtOfDeleteHeader);
    }

    /**
     * Empties SubMenuTable through the shared statement built for it in the constructor.
     */
    @Override
    public void deleteSubMenu() {
        runDelete(__preparedStmtOfDeleteSubMenu);
    }

    /**
     * Runs one of the four table-clearing statements inside a transaction and afterwards hands the
     * shared statement back for reuse. The row count from executeUpdateDelete is discarded, so
     * callers cannot tell whether the table held any rows. On an empty table the delete simply
     * removes nothing.
     */
    private void runDelete(SharedSQLiteStatement statement) {
        __db.assertNotSuspendingTransaction();
        // This call holds the statement from before the transaction opens until after it ends, so
        // no other delete uses this object while this one is running.
        final SupportSQLiteStatement _stmt = statement.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete runs the DELETE with no bound arguments, because none of the
            // four statements has a placeholder.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release sits in finally after endTransaction, so the statement is handed back
            // even when the delete or the commit throws.
            statement.release(_stmt);
        }
    }
}

/*
 * Persists one profile header record and a list of profile menu items in two SQLite tables through
 * Room, and reads them back. Writes go through two insertion adapters whose INSERT OR REPLACE
 * statements bind fifty placeholders in the exact order of their column lists. Deletes go through
 * two shared DELETE statements run by one helper, and each write runs in its own transaction.
 * Reads resolve every column index by name once, then copy each column through setters, turning
 * SQL NULL into Java null for object fields and 1/0 integers into booleans. The header is written
 * from a nested CommonBean and read back as a nested MyProfile that is null when all its columns
 * are NULL, while items are filtered by visibility and app version and sorted by order number.
 */
package com.mivazo.profile.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivazo.bean.CommonBean;
import com.mivazo.myprofile.pojo.Items;
import com.mivazo.myprofile.pojo.MyProfile;
import com.mivazo.myprofile.pojo.ProfileData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ProfileDataSource over the single RoomDatabase passed to the constructor. Every
 * statement holder is built once there and reused by each later call, so the methods share
 * compiled statements instead of preparing SQL on every insert or delete.
 */
public final class ProfileDaoImpl implements ProfileDataSource {
    /**
     * Database handle used for every transaction, raw query and shared statement in this class;
     * the adapters and delete statements are bound to this same instance.
     */
    private final RoomDatabase __db;

    /**
     * Writes one ProfileData per call into ProfileDataTable, replacing an existing row when the
     * new row clashes with it on a primary or unique key.
     */
    private final EntityInsertionAdapter<ProfileData> __insertionAdapterOfProfileData;

    /**
     * Writes Items rows into ProfileItemsDataTable; its id placeholder passes through nullif in
     * the SQL, so an id of 0 is stored as NULL rather than as 0.
     */
    private final EntityInsertionAdapter<Items> __insertionAdapterOfItems;

    /**
     * Reusable DELETE for ProfileDataTable; runDelete acquires it before each run and releases it
     * afterwards so the next clear can reuse the same compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearProfileData;

    /**
     * Reusable DELETE for ProfileItemsDataTable, handled by runDelete the same way as the profile
     * delete; clearing one table never touches the other.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearItems;

    /**
     * Only creates the four statement holders against the given database. Each holder asks for its
     * SQL through createQuery the first time it is acquired, so building this object runs no SQL
     * and does not open the database.
     */
    public ProfileDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileData = new EntityInsertionAdapter<ProfileData>(__db) {
            @Override
            public String createQuery() {
                // Lists the fifty target columns in the order the bind method fills them:
                // placeholder n receives the value meant for the n-th column here. Adding,
                // removing or moving a column means shifting every later bind index as well,
                // otherwise values land in the wrong columns without any error. OR REPLACE deletes
                // an existing row that clashes on a primary or unique key and inserts the new one,
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `ProfileDataTable` (`myid`,`title`,`titleID`,`iconURL`,`actionTag`,`callActionLink`,`commonActionURL`,`appVersion`,`versionType`,`visibility`,`headerVisibility`,`headerTypes`,`payUVisibility`,`orderNo`,`isDashboardTabVisible`,`accessibilityContent`,`accessibilityContentID`,`serviceTypes`,`bannerHeaderVisible`,`subTitle`,`subTitleID`,`langCodeEnable`,`bannerScrollInterval`,`bannerDelayInterval`,`bannerClickable`,`gaTag`,`isWebviewBack`,`iconRes`,`iconColor`,`iconTextColor`,`pageId`,`pId`,`accountType`,`webviewCachingEnabled`,`juspayEnabled`,`assetCheckingUrl`,`actionTagXtra`,`commonActionURLXtra`,`callActionLinkXtra`,`headerTypeApplicable`,`collapseHeader`,`collapsedHeaderTypeApplicable`,`tokenType`,`searchWord`,`mnpStatus`,`mnpView`,`bGColor`,`headerColor`,`headerTitleColor`,`webUrlSuffix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the statement from one ProfileData: placeholder 1 takes the id, and the nested
            // CommonBean supplies placeholders 2 to 50, or NULL for all of them when there is no
            // bean.
            @Override
            public void bind(
                    SupportSQLiteStatement stmt, ProfileData value) {
                // The id is a nullable wrapper, so a missing id is written as SQL NULL; unboxing a
                // null id straight into bindLong would throw a NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // The nested bean is read once into a local. When it is null, the else branch
                // binds NULL to every column the bean owns, and getProfileData relies on exactly
                // that all-NULL pattern to rebuild a null MyProfile.
                final CommonBean _myProfile = value.getMyProfile();
                if (_myProfile != null) {
                    // Every String field follows this rule: a null value binds SQL NULL, otherwise
                    // the text is bound unchanged. The check is needed because bindString does not
                    // accept null.
                    if (_myProfile.getTitle() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, _myProfile.getTitle());
                    }
                    // titleID is bound independently of title, so one can be NULL while the other
                    // holds text; nothing here ties the two together.
                    if (_myProfile.getTitleID() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _myProfile.getTitleID());
                    }
                    if (_myProfile.getIconURL() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _myProfile.getIconURL());
                    }
                    if (_myProfile.getActionTag() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _myProfile.getActionTag());
                    }
                    if (_myProfile.getCallActionLink() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _myProfile.getCallActionLink());
                    }
                    if (_myProfile.getCommonActionURL() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _myProfile.getCommonActionURL());
                    }
                    // These four getters return primitive ints, so they are bound directly and are
                    // never NULL whenever a bean is present. getProfileData depends on this: any
                    // row written with a bean has non-NULL numbers here, so it can never match the
                    // all-NULL test on read.
                    stmt.bindLong(8, _myProfile.getAppVersion());
                    stmt.bindLong(9, _myProfile.getVersionType());
                    stmt.bindLong(10, _myProfile.getVisibility());
                    stmt.bindLong(11, _myProfile.getHeaderVisibility());
                    // headerTypes is text at placeholder 12, between the numeric headerVisibility
                    // and payUVisibility; the indexes keep counting across types and follow the
                    // column list only.
                    if (_myProfile.getHeaderTypes() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _myProfile.getHeaderTypes());
                    }
                    stmt.bindLong(13, _myProfile.getPayUVisibility());
                    // orderNo is a nullable number, so an absent value is stored as NULL rather
                    // than 0 and stays distinguishable from an explicit order of 0.
                    if (_myProfile.getOrderNo() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindLong(14, _myProfile.getOrderNo());
                    }
                    // SQLite has no boolean column type, so the flag is stored as 1 for true and 0
                    // for false; the read side treats any non-zero value as true.
                    final int _tmp;
                    _tmp = _myProfile.isDashboardTabVisible() ? 1 : 0;
                    stmt.bindLong(15, _tmp);
                    // The accessibility text and its ID are separate nullable columns, 16 and 17,
                    // each checked on its own.
                    if (_myProfile.getAccessibilityContent() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _myProfile.getAccessibilityContent());
                    }
                    if (_myProfile.getAccessibilityContentID() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _myProfile.getAccessibilityContentID());
                    }
                    if (_myProfile.getServiceTypes() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _myProfile.getServiceTypes());
                    }
                    // bannerHeaderVisible is a nullable number like orderNo, bound with bindLong
                    // rather than as text, with NULL kept for an absent value.
                    if (_myProfile.getBannerHeaderVisible() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindLong(19, _myProfile.getBannerHeaderVisible());
                    }
                    if (_myProfile.getSubTitle() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _myProfile.getSubTitle());
                    }
                    if (_myProfile.getSubTitleID() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _myProfile.getSubTitleID());
                    }
                    if (_myProfile.getLangCodeEnable() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _myProfile.getLangCodeEnable());
                    }
                    // The two banner intervals are bound with bindLong without a null check; the
                    // read side uses getLong into long setters, so they are not narrowed to int on
                    // the way back.
                    stmt.bindLong(23, _myProfile.getBannerScrollInterval());
                    stmt.bindLong(24, _myProfile.getBannerDelayInterval());
                    if (_myProfile.getBannerClickable() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _myProfile.getBannerClickable());
                    }
                    if (_myProfile.getGaTag() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _myProfile.getGaTag());
                    }
                    // Same 1/0 encoding as the dashboard flag, placed at 27 to match the
                    // isWebviewBack column.
                    final int _tmp_1;
                    _tmp_1 = _myProfile.isWebviewBack() ? 1 : 0;
                    stmt.bindLong(27, _tmp_1);
                    if (_myProfile.getIconRes() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _myProfile.getIconRes());
                    }
                    if (_myProfile.getIconColor() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _myProfile.getIconColor());
                    }
                    if (_myProfile.getIconTextColor() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _myProfile.getIconTextColor());
                    }
                    // Five primitive ints, placeholders 31 to 35, bound without null checks; the
                    // read side restores them with getInt.
                    stmt.bindLong(31, _myProfile.getPageId());
                    stmt.bindLong(32, _myProfile.getPId());
                    stmt.bindLong(33, _myProfile.getAccountType());
                    stmt.bindLong(34, _myProfile.getWebviewCachingEnabled());
                    stmt.bindLong(35, _myProfile.getJuspayEnabled());
                    // assetCheckingUrl and the three Xtra fields, placeholders 36 to 39, are all
                    // nullable text using the same null-to-NULL rule.
                    if (_myProfile.getAssetCheckingUrl() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _myProfile.getAssetCheckingUrl());
                    }
                    if (_myProfile.getActionTagXtra() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _myProfile.getActionTagXtra());
                    }
                    if (_myProfile.getCommonActionURLXtra() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _myProfile.getCommonActionURLXtra());
                    }
                    if (_myProfile.getCallActionLinkXtra() == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, _myProfile.getCallActionLinkXtra());
                    }
                    if (_myProfile.getHeaderTypeApplicable() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindString(40, _myProfile.getHeaderTypeApplicable());
                    }
                    // collapseHeader, tokenType and mnpView are primitive ints mixed in among
                    // nullable strings, so their indexes come from their place in the column list,
                    // not from any grouping by type.
                    stmt.bindLong(41, _myProfile.getCollapseHeader());
                    if (_myProfile.getCollapsedHeaderTypeApplicable() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindString(42, _myProfile.getCollapsedHeaderTypeApplicable());
                    }
                    stmt.bindLong(43, _myProfile.getTokenType());
                    if (_myProfile.getSearchWord() == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindString(44, _myProfile.getSearchWord());
                    }
                    if (_myProfile.getMnpStatus() == null) {
                        stmt.bindNull(45);
                    } else {
                        stmt.bindString(45, _myProfile.getMnpStatus());
                    }
                    stmt.bindLong(46, _myProfile.getMnpView());
                    // The three color fields, 47 to 49, are stored as text exactly as the bean
                    // returns them; nothing is parsed or checked before storing.
                    if (_myProfile.getBGColor() == null) {
                        stmt.bindNull(47);
                    } else {
                        stmt.bindString(47, _myProfile.getBGColor());
                    }
                    if (_myProfile.getHeaderColor() == null) {
                        stmt.bindNull(48);
                    } else {
                        stmt.bindString(48, _myProfile.getHeaderColor());
                    }
                    if (_myProfile.getHeaderTitleColor() == null) {
                        stmt.bindNull(49);
                    } else {
                        stmt.bindString(49, _myProfile.getHeaderTitleColor());
                    }
                    // webUrlSuffix is the fiftieth and last column, so 50 is the highest
                    // placeholder this statement has.
                    if (_myProfile.getWebUrlSuffix() == null) {
                        stmt.bindNull(50);
                    } else {
                        stmt.bindString(50, _myProfile.getWebUrlSuffix());
                    }
                } else {
                    // No bean: each of placeholders 2 to 50 is bound to NULL so none of the fifty
                    // is left unset, and the stored row carries only its id. When getProfileData
                    // reads such a row back, every one of these 49 columns is NULL, so it returns
                    // a ProfileData whose MyProfile is null.
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                }
            }
        };
        // Mirrors the profile adapter column for column over the items table, but binds straight
        // from a flat Items object, with no nested bean and therefore no all-NULL branch.
        this.__insertionAdapterOfItems = new EntityInsertionAdapter<Items>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL before the insert, while any other
                // id passes through unchanged: ids 0 and 7 are written as NULL and 7. If id is the
                // table's integer primary key, SQLite assigns a fresh rowid for the NULL, and a
                // non-zero id that already exists is replaced through OR REPLACE.
                return "INSERT OR REPLACE INTO `ProfileItemsDataTable` (`id`,`title`,`titleID`,`iconURL`,`actionTag`,`callActionLink`,`commonActionURL`,`appVersion`,`versionType`,`visibility`,`headerVisibility`,`headerTypes`,`payUVisibility`,`orderNo`,`isDashboardTabVisible`,`accessibilityContent`,`accessibilityContentID`,`serviceTypes`,`bannerHeaderVisible`,`subTitle`,`subTitleID`,`langCodeEnable`,`bannerScrollInterval`,`bannerDelayInterval`,`bannerClickable`,`gaTag`,`isWebviewBack`,`iconRes`,`iconColor`,`iconTextColor`,`pageId`,`pId`,`accountType`,`webviewCachingEnabled`,`juspayEnabled`,`assetCheckingUrl`,`actionTagXtra`,`commonActionURLXtra`,`callActionLinkXtra`,`headerTypeApplicable`,`collapseHeader`,`collapsedHeaderTypeApplicable`,`tokenType`,`searchWord`,`mnpStatus`,`mnpView`,`bGColor`,`headerColor`,`headerTitleColor`,`webUrlSuffix`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Items value) {
                // The id is a primitive, so it is bound without a null check; the mapping of 0 to
                // NULL happens in the SQL above, not here.
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getTitleID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitleID());
                }
                if (value.getIconURL() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIconURL());
                }
                if (value.getActionTag() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getActionTag());
                }
                if (value.getCallActionLink() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCallActionLink());
                }
                if (value.getCommonActionURL() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCommonActionURL());
                }
                stmt.bindLong(8, value.getAppVersion());
                stmt.bindLong(9, value.getVersionType());
                stmt.bindLong(10, value.getVisibility());
                stmt.bindLong(11, value.getHeaderVisibility());
                if (value.getHeaderTypes() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getHeaderTypes());
                }
                stmt.bindLong(13, value.getPayUVisibility());
                // orderNo stays nullable in the items table too. That matters in getItems, where
                // SQLite's ascending sort puts NULL values before every number.
                if (value.getOrderNo() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getOrderNo());
                }
                // Booleans again become 1 or 0; getItems reads them back with a non-zero test.
                final int _tmp;
                _tmp = value.isDashboardTabVisible() ? 1 : 0;
                stmt.bindLong(15, _tmp);
                if (value.getAccessibilityContent() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAccessibilityContent());
                }
                if (value.getAccessibilityContentID() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAccessibilityContentID());
                }
                if (value.getServiceTypes() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getServiceTypes());
                }
                if (value.getBannerHeaderVisible() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getBannerHeaderVisible());
                }
                if (value.getSubTitle() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSubTitle());
                }
                if (value.getSubTitleID() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSubTitleID());
                }
                if (value.getLangCodeEnable() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getLangCodeEnable());
                }
                stmt.bindLong(23, value.getBannerScrollInterval());
                stmt.bindLong(24, value.getBannerDelayInterval());
                if (value.getBannerClickable() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getBannerClickable());
                }
                if (value.getGaTag() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getGaTag());
                }
                final int _tmp_1;
                _tmp_1 = value.isWebviewBack() ? 1 : 0;
                stmt.bindLong(27, _tmp_1);
                if (value.getIconRes() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getIconRes());
                }
                if (value.getIconColor() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getIconColor());
                }
                if (value.getIconTextColor() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getIconTextColor());
                }
                // The primitive ints pageId to juspayEnabled go to placeholders 31 to 35 without
                // null checks, in the same order as the profile adapter.
                stmt.bindLong(31, value.getPageId());
                stmt.bindLong(32, value.getPId());
                stmt.bindLong(33, value.getAccountType());
                stmt.bindLong(34, value.getWebviewCachingEnabled());
                stmt.bindLong(35, value.getJuspayEnabled());
                if (value.getAssetCheckingUrl() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getAssetCheckingUrl());
                }
                if (value.getActionTagXtra() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getActionTagXtra());
                }
                if (value.getCommonActionURLXtra() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getCommonActionURLXtra());
                }
                if (value.getCallActionLinkXtra() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getCallActionLinkXtra());
                }
                if (value.getHeaderTypeApplicable() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getHeaderTypeApplicable());
                }
                stmt.bindLong(41, value.getCollapseHeader());
                if (value.getCollapsedHeaderTypeApplicable() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getCollapsedHeaderTypeApplicable());
                }
                stmt.bindLong(43, value.getTokenType());
                if (value.getSearchWord() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getSearchWord());
                }
                if (value.getMnpStatus() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getMnpStatus());
                }
                stmt.bindLong(46, value.getMnpView());
                if (value.getBGColor() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getBGColor());
                }
                if (value.getHeaderColor() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getHeaderColor());
                }
                if (value.getHeaderTitleColor() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getHeaderTitleColor());
                }
                if (value.getWebUrlSuffix() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getWebUrlSuffix());
                }
            }
        };
        // Neither DELETE has a WHERE clause, so each one removes every row of its table. Only
        // runDelete executes them.
        this.__preparedStmtOfClearProfileData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ProfileDataTable";
                return _query;
            }
        };
        // Counterpart for the items table; a full reset of both tables takes both clearProfileData
        // and clearItems.
        this.__preparedStmtOfClearItems = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ProfileItemsDataTable";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list: this class registers no type converters, because every column is
     * written with bindLong, bindString or bindNull and read with getInt, getLong or getString.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the stored profile built from the first row of ProfileDataTable, or null when the
     * table has no rows.
     */
    @Override
    public ProfileData getProfileData() {
        // The query has no WHERE or ORDER BY, and only the first row the cursor yields is mapped;
        // any further rows are ignored.
        final String _sql = "select * from ProfileDataTable";
        // Borrows a pooled query object declared with zero arguments. The finally block must
        // release it so the pool can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's check for blocking access from a coroutine context tied to a suspending
        // transaction; in that case it throws IllegalStateException before any query runs.
        __db.assertNotSuspendingTransaction();
        // Runs the SELECT. The false flag means the cursor is not copied into memory first and the
        // null means the query cannot be cancelled, so the live cursor must be closed in finally.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is resolved by name before any row is read, so the per-field
            // reads below use fixed positions. A missing column throws IllegalArgumentException
            // here instead of reading the wrong data. In this table the key column is named myid.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "myid");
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
            final int _cursorIndexOfWebviewBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebviewBack");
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
            // Stays null unless the cursor has at least one row.
            final ProfileData _result;
            // moveToFirst returns false for an empty table, which leads to the null result below;
            // otherwise only this first row is mapped.
            if (_cursor.moveToFirst()) {
                final MyProfile _tmpMyProfile;
                // The nested profile counts as absent only when all 49 of its columns are NULL. A
                // row written by the adapter with a null bean passes this test. A row written with
                // any bean never does, because appVersion and the other primitive columns are
                // always bound as numbers. A single non-NULL column, for example only title, is
                // enough to build a whole MyProfile.
                if (_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTitleID) && _cursor.isNull(_cursorIndexOfIconURL) && _cursor.isNull(_cursorIndexOfActionTag) && _cursor.isNull(_cursorIndexOfCallActionLink) && _cursor.isNull(_cursorIndexOfCommonActionURL) && _cursor.isNull(_cursorIndexOfAppVersion) && _cursor.isNull(_cursorIndexOfVersionType) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfHeaderVisibility) && _cursor.isNull(_cursorIndexOfHeaderTypes) && _cursor.isNull(_cursorIndexOfPayUVisibility) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfIsDashboardTabVisible) && _cursor.isNull(_cursorIndexOfAccessibilityContent) && _cursor.isNull(_cursorIndexOfAccessibilityContentID) && _cursor.isNull(_cursorIndexOfServiceTypes) && _cursor.isNull(_cursorIndexOfBannerHeaderVisible) && _cursor.isNull(_cursorIndexOfSubTitle) && _cursor.isNull(_cursorIndexOfSubTitleID) && _cursor.isNull(_cursorIndexOfLangCodeEnable) && _cursor.isNull(_cursorIndexOfBannerScrollInterval) && _cursor.isNull(_cursorIndexOfBannerDelayInterval) && _cursor.isNull(_cursorIndexOfBannerClickable) && _cursor.isNull(_cursorIndexOfGaTag) && _cursor.isNull(_cursorIndexOfWebviewBack) && _cursor.isNull(_cursorIndexOfIconRes) && _cursor.isNull(_cursorIndexOfIconColor) && _cursor.isNull(_cursorIndexOfIconTextColor) && _cursor.isNull(_cursorIndexOfPageId) && _cursor.isNull(_cursorIndexOfPId) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfWebviewCachingEnabled) && _cursor.isNull(_cursorIndexOfJuspayEnabled) && _cursor.isNull(_cursorIndexOfAssetCheckingUrl) && _cursor.isNull(_cursorIndexOfActionTagXtra) && _cursor.isNull(_cursorIndexOfCommonActionURLXtra) && _cursor.isNull(_cursorIndexOfCallActionLinkXtra) && _cursor.isNull(_cursorIndexOfHeaderTypeApplicable) && _cursor.isNull(_cursorIndexOfCollapseHeader) && _cursor.isNull(_cursorIndexOfCollapsedHeaderTypeApplicable) && _cursor.isNull(_cursorIndexOfTokenType) && _cursor.isNull(_cursorIndexOfSearchWord) && _cursor.isNull(_cursorIndexOfMnpStatus) && _cursor.isNull(_cursorIndexOfMnpView) && _cursor.isNull(_cursorIndexOfBGColor) && _cursor.isNull(_cursorIndexOfHeaderColor) && _cursor.isNull(_cursorIndexOfHeaderTitleColor) && _cursor.isNull(_cursorIndexOfWebUrlSuffix)) {
                    _tmpMyProfile = null;
                } else {
                    // From here each column is copied through its matching setter. Text and
                    // nullable numbers check isNull first, so SQL NULL becomes Java null rather
                    // than a default value.
                    _tmpMyProfile = new MyProfile();
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    _tmpMyProfile.setTitle(_tmpTitle);
                    final String _tmpTitleID;
                    if (_cursor.isNull(_cursorIndexOfTitleID)) {
                        _tmpTitleID = null;
                    } else {
                        _tmpTitleID = _cursor.getString(_cursorIndexOfTitleID);
                    }
                    _tmpMyProfile.setTitleID(_tmpTitleID);
                    final String _tmpIconURL;
                    if (_cursor.isNull(_cursorIndexOfIconURL)) {
                        _tmpIconURL = null;
                    } else {
                        _tmpIconURL = _cursor.getString(_cursorIndexOfIconURL);
                    }
                    _tmpMyProfile.setIconURL(_tmpIconURL);
                    final String _tmpActionTag;
                    if (_cursor.isNull(_cursorIndexOfActionTag)) {
                        _tmpActionTag = null;
                    } else {
                        _tmpActionTag = _cursor.getString(_cursorIndexOfActionTag);
                    }
                    _tmpMyProfile.setActionTag(_tmpActionTag);
                    final String _tmpCallActionLink;
                    if (_cursor.isNull(_cursorIndexOfCallActionLink)) {
                        _tmpCallActionLink = null;
                    } else {
                        _tmpCallActionLink = _cursor.getString(_cursorIndexOfCallActionLink);
                    }
                    _tmpMyProfile.setCallActionLink(_tmpCallActionLink);
                    final String _tmpCommonActionURL;
                    if (_cursor.isNull(_cursorIndexOfCommonActionURL)) {
                        _tmpCommonActionURL = null;
                    } else {
                        _tmpCommonActionURL = _cursor.getString(_cursorIndexOfCommonActionURL);
                    }
                    _tmpMyProfile.setCommonActionURL(_tmpCommonActionURL);
                    // Primitive columns skip the null check. In rows written by the adapter above,
                    // whenever this branch runs the bean was present, so every one of these
                    // columns holds a number.
                    final int _tmpAppVersion;
                    _tmpAppVersion = _cursor.getInt(_cursorIndexOfAppVersion);
                    _tmpMyProfile.setAppVersion(_tmpAppVersion);
                    final int _tmpVersionType;
                    _tmpVersionType = _cursor.getInt(_cursorIndexOfVersionType);
                    _tmpMyProfile.setVersionType(_tmpVersionType);
                    final int _tmpVisibility;
                    _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                    _tmpMyProfile.setVisibility(_tmpVisibility);
                    final int _tmpHeaderVisibility;
                    _tmpHeaderVisibility = _cursor.getInt(_cursorIndexOfHeaderVisibility);
                    _tmpMyProfile.setHeaderVisibility(_tmpHeaderVisibility);
                    final String _tmpHeaderTypes;
                    if (_cursor.isNull(_cursorIndexOfHeaderTypes)) {
                        _tmpHeaderTypes = null;
                    } else {
                        _tmpHeaderTypes = _cursor.getString(_cursorIndexOfHeaderTypes);
                    }
                    _tmpMyProfile.setHeaderTypes(_tmpHeaderTypes);
                    final int _tmpPayUVisibility;
                    _tmpPayUVisibility = _cursor.getInt(_cursorIndexOfPayUVisibility);
                    _tmpMyProfile.setPayUVisibility(_tmpPayUVisibility);
                    // orderNo keeps its null check, so an absent order number comes back as null
                    // rather than 0.
                    final Integer _tmpOrderNo;
                    if (_cursor.isNull(_cursorIndexOfOrderNo)) {
                        _tmpOrderNo = null;
                    } else {
                        _tmpOrderNo = _cursor.getInt(_cursorIndexOfOrderNo);
                    }
                    _tmpMyProfile.setOrderNo(_tmpOrderNo);
                    // Decodes the stored 1/0 flag: any non-zero value is true, so a stored 2 would
                    // also read as true.
                    final boolean _tmpIsDashboardTabVisible;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsDashboardTabVisible);
                    _tmpIsDashboardTabVisible = _tmp != 0;
                    _tmpMyProfile.setDashboardTabVisible(_tmpIsDashboardTabVisible);
                    final String _tmpAccessibilityContent;
                    if (_cursor.isNull(_cursorIndexOfAccessibilityContent)) {
                        _tmpAccessibilityContent = null;
                    } else {
                        _tmpAccessibilityContent = _cursor.getString(_cursorIndexOfAccessibilityContent);
                    }
                    _tmpMyProfile.setAccessibilityContent(_tmpAccessibilityContent);
                    final String _tmpAccessibilityContentID;
                    if (_cursor.isNull(_cursorIndexOfAccessibilityContentID)) {
                        _tmpAccessibilityContentID = null;
                    } else {
                        _tmpAccessibilityContentID = _cursor.getString(_cursorIndexOfAccessibilityContentID);
                    }
                    _tmpMyProfile.setAccessibilityContentID(_tmpAccessibilityContentID);
                    final String _tmpServiceTypes;
                    if (_cursor.isNull(_cursorIndexOfServiceTypes)) {
                        _tmpServiceTypes = null;
                    } else {
                        _tmpServiceTypes = _cursor.getString(_cursorIndexOfServiceTypes);
                    }
                    _tmpMyProfile.setServiceTypes(_tmpServiceTypes);
                    final Integer _tmpBannerHeaderVisible;
                    if (_cursor.isNull(_cursorIndexOfBannerHeaderVisible)) {
                        _tmpBannerHeaderVisible = null;
                    } else {
                        _tmpBannerHeaderVisible = _cursor.getInt(_cursorIndexOfBannerHeaderVisible);
                    }
                    // bannerHeaderVisible comes back as a nullable Integer, so a NULL column stays
                    // null instead of becoming 0, mirroring the bindNull path on insert.
                    _tmpMyProfile.setBannerHeaderVisible(_tmpBannerHeaderVisible);
                    final String _tmpSubTitle;
                    if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                        _tmpSubTitle = null;
                    } else {
                        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                    }
                    _tmpMyProfile.setSubTitle(_tmpSubTitle);
                    final String _tmpSubTitleID;
                    if (_cursor.isNull(_cursorIndexOfSubTitleID)) {
                        _tmpSubTitleID = null;
                    } else {
                        _tmpSubTitleID = _cursor.getString(_cursorIndexOfSubTitleID);
                    }
                    _tmpMyProfile.setSubTitleID(_tmpSubTitleID);
                    final String _tmpLangCodeEnable;
                    if (_cursor.isNull(_cursorIndexOfLangCodeEnable)) {
                        _tmpLangCodeEnable = null;
                    } else {
                        _tmpLangCodeEnable = _cursor.getString(_cursorIndexOfLangCodeEnable);
                    }
                    _tmpMyProfile.setLangCodeEnable(_tmpLangCodeEnable);
                    // The banner intervals are read with getLong to match their long setters and
                    // the bindLong used when writing.
                    final long _tmpBannerScrollInterval;
                    _tmpBannerScrollInterval = _cursor.getLong(_cursorIndexOfBannerScrollInterval);
                    _tmpMyProfile.setBannerScrollInterval(_tmpBannerScrollInterval);
                    final long _tmpBannerDelayInterval;
                    _tmpBannerDelayInterval = _cursor.getLong(_cursorIndexOfBannerDelayInterval);
                    _tmpMyProfile.setBannerDelayInterval(_tmpBannerDelayInterval);
                    final String _tmpBannerClickable;
                    if (_cursor.isNull(_cursorIndexOfBannerClickable)) {
                        _tmpBannerClickable = null;
                    } else {
                        _tmpBannerClickable = _cursor.getString(_cursorIndexOfBannerClickable);
                    }
                    _tmpMyProfile.setBannerClickable(_tmpBannerClickable);
                    final String _tmpGaTag;
                    if (_cursor.isNull(_cursorIndexOfGaTag)) {
                        _tmpGaTag = null;
                    } else {
                        _tmpGaTag = _cursor.getString(_cursorIndexOfGaTag);
                    }
                    _tmpMyProfile.setGaTag(_tmpGaTag);
                    // Same flag decoding for the isWebviewBack column, stored through
                    // setWebviewBack.
                    final boolean _tmpWebviewBack;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfWebviewBack);
                    _tmpWebviewBack = _tmp_1 != 0;
                    _tmpMyProfile.setWebviewBack(_tmpWebviewBack);
                    final String _tmpIconRes;
                    if (_cursor.isNull(_cursorIndexOfIconRes)) {
                        _tmpIconRes = null;
                    } else {
                        _tmpIconRes = _cursor.getString(_cursorIndexOfIconRes);
                    }
                    _tmpMyProfile.setIconRes(_tmpIconRes);
                    final String _tmpIconColor;
                    if (_cursor.isNull(_cursorIndexOfIconColor)) {
                        _tmpIconColor = null;
                    } else {
                        _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
                    }
                    _tmpMyProfile.setIconColor(_tmpIconColor);
                    final String _tmpIconTextColor;
                    if (_cursor.isNull(_cursorIndexOfIconTextColor)) {
                        _tmpIconTextColor = null;
                    } else {
                        _tmpIconTextColor = _cursor.getString(_cursorIndexOfIconTextColor);
                    }
                    _tmpMyProfile.setIconTextColor(_tmpIconTextColor);
                    final int _tmpPageId;
                    _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
                    _tmpMyProfile.setPageId(_tmpPageId);
                    final int _tmpPId;
                    _tmpPId = _cursor.getInt(_cursorIndexOfPId);
                    _tmpMyProfile.setPId(_tmpPId);
                    final int _tmpAccountType;
                    // accountType through juspayEnabled are plain ints read with getInt, matching
                    // the unconditional bindLong calls on insert.
                    _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
                    _tmpMyProfile.setAccountType(_tmpAccountType);
                    final int _tmpWebviewCachingEnabled;
                    _tmpWebviewCachingEnabled = _cursor.getInt(_cursorIndexOfWebviewCachingEnabled);
                    _tmpMyProfile.setWebviewCachingEnabled(_tmpWebviewCachingEnabled);
                    final int _tmpJuspayEnabled;
                    _tmpJuspayEnabled = _cursor.getInt(_cursorIndexOfJuspayEnabled);
                    _tmpMyProfile.setJuspayEnabled(_tmpJuspayEnabled);
                    final String _tmpAssetCheckingUrl;
                    if (_cursor.isNull(_cursorIndexOfAssetCheckingUrl)) {
                        _tmpAssetCheckingUrl = null;
                    } else {
                        _tmpAssetCheckingUrl = _cursor.getString(_cursorIndexOfAssetCheckingUrl);
                    }
                    _tmpMyProfile.setAssetCheckingUrl(_tmpAssetCheckingUrl);
                    final String _tmpActionTagXtra;
                    if (_cursor.isNull(_cursorIndexOfActionTagXtra)) {
                        _tmpActionTagXtra = null;
                    } else {
                        _tmpActionTagXtra = _cursor.getString(_cursorIndexOfActionTagXtra);
                    }
                    _tmpMyProfile.setActionTagXtra(_tmpActionTagXtra);
                    final String _tmpCommonActionURLXtra;
                    if (_cursor.isNull(_cursorIndexOfCommonActionURLXtra)) {
                        _tmpCommonActionURLXtra = null;
                    } else {
                        _tmpCommonActionURLXtra = _cursor.getString(_cursorIndexOfCommonActionURLXtra);
                    }
                    _tmpMyProfile.setCommonActionURLXtra(_tmpCommonActionURLXtra);
                    final String _tmpCallActionLinkXtra;
                    if (_cursor.isNull(_cursorIndexOfCallActionLinkXtra)) {
                        _tmpCallActionLinkXtra = null;
                    } else {
                        _tmpCallActionLinkXtra = _cursor.getString(_cursorIndexOfCallActionLinkXtra);
                    }
                    _tmpMyProfile.setCallActionLinkXtra(_tmpCallActionLinkXtra);
                    final String _tmpHeaderTypeApplicable;
                    if (_cursor.isNull(_cursorIndexOfHeaderTypeApplicable)) {
                        _tmpHeaderTypeApplicable = null;
                    } else {
                        _tmpHeaderTypeApplicable = _cursor.getString(_cursorIndexOfHeaderTypeApplicable);
                    }
                    _tmpMyProfile.setHeaderTypeApplicable(_tmpHeaderTypeApplicable);
                    final int _tmpCollapseHeader;
                    _tmpCollapseHeader = _cursor.getInt(_cursorIndexOfCollapseHeader);
                    _tmpMyProfile.setCollapseHeader(_tmpCollapseHeader);
                    final String _tmpCollapsedHeaderTypeApplicable;
                    if (_cursor.isNull(_cursorIndexOfCollapsedHeaderTypeApplicable)) {
                        _tmpCollapsedHeaderTypeApplicable = null;
                    } else {
                        _tmpCollapsedHeaderTypeApplicable = _cursor.getString(_cursorIndexOfCollapsedHeaderTypeApplicable);
                    }
                    _tmpMyProfile.setCollapsedHeaderTypeApplicable(_tmpCollapsedHeaderTypeApplicable);
                    final int _tmpTokenType;
                    _tmpTokenType = _cursor.getInt(_cursorIndexOfTokenType);
                    _tmpMyProfile.setTokenType(_tmpTokenType);
                    final String _tmpSearchWord;
                    if (_cursor.isNull(_cursorIndexOfSearchWord)) {
                        _tmpSearchWord = null;
                    } else {
                        _tmpSearchWord = _cursor.getString(_cursorIndexOfSearchWord);
                    }
                    _tmpMyProfile.setSearchWord(_tmpSearchWord);
                    final String _tmpMnpStatus;
                    if (_cursor.isNull(_cursorIndexOfMnpStatus)) {
                        _tmpMnpStatus = null;
                    } else {
                        _tmpMnpStatus = _cursor.getString(_cursorIndexOfMnpStatus);
                    }
                    _tmpMyProfile.setMnpStatus(_tmpMnpStatus);
                    final int _tmpMnpView;
                    _tmpMnpView = _cursor.getInt(_cursorIndexOfMnpView);
                    _tmpMyProfile.setMnpView(_tmpMnpView);
                    final String _tmpBGColor;
                    if (_cursor.isNull(_cursorIndexOfBGColor)) {
                        _tmpBGColor = null;
                    } else {
                        _tmpBGColor = _cursor.getString(_cursorIndexOfBGColor);
                    }
                    _tmpMyProfile.setBGColor(_tmpBGColor);
                    final String _tmpHeaderColor;
                    if (_cursor.isNull(_cursorIndexOfHeaderColor)) {
                        _tmpHeaderColor = null;
                    } else {
                        _tmpHeaderColor = _cursor.getString(_cursorIndexOfHeaderColor);
                    }
                    _tmpMyProfile.setHeaderColor(_tmpHeaderColor);
                    final String _tmpHeaderTitleColor;
                    if (_cursor.isNull(_cursorIndexOfHeaderTitleColor)) {
                        _tmpHeaderTitleColor = null;
                    } else {
                        _tmpHeaderTitleColor = _cursor.getString(_cursorIndexOfHeaderTitleColor);
                    }
                    _tmpMyProfile.setHeaderTitleColor(_tmpHeaderTitleColor);
                    final String _tmpWebUrlSuffix;
                    if (_cursor.isNull(_cursorIndexOfWebUrlSuffix)) {
                        _tmpWebUrlSuffix = null;
                    } else {
                        _tmpWebUrlSuffix = _cursor.getString(_cursorIndexOfWebUrlSuffix);
                    }
                    // webUrlSuffix is the last column mapped; at this point every column the
                    // profile adapter writes after the id has been read back.
                    _tmpMyProfile.setWebUrlSuffix(_tmpWebUrlSuffix);
                }
                // The outer ProfileData is created whenever a row exists, even when its nested
                // profile is null, so a null result from this method means only an empty table.
                _result = new ProfileData();
                final Integer _tmpId;
                // myid is nullable here, matching the bindNull path in the insert adapter.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                _result.setMyProfile(_tmpMyProfile);
            } else {
                // Reached only when the table is empty.
                _result = null;
            }
            // The result is returned from inside try, so the finally block runs first and the
            // cursor and query are already released when the caller receives it.
            return _result;
        } finally {
            // Closes the cursor before releasing the pooled query. Both steps run whether mapping
            // succeeded or threw partway through a row.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the visible items that apply to the given app version, in ascending orderNo. The
     * result is a new list that is empty, never null, when nothing matches.
     */
    @Override
    public List<Items> getItems(int appVersion) {
        // Only rows with visibility exactly 1 pass. versionType 0 always applies; type 1 applies
        // when the row's appVersion is at least the argument; type 2 applies when it is at most
        // the argument; any other versionType is dropped. Example with argument 50: a type 1 row
        // at 45 fails because 45 >= 50 is false, a type 2 row at 45 passes because 45 <= 50, and a
        // type 0 row passes whatever its appVersion. NULL orderNo values sort before all numbers.
        final String _sql = "select * from ProfileItemsDataTable Where  visibility=1 AND (versionType=0 OR (versionType=1 AND appVersion >=?) OR (versionType=2 AND appVersion <=?))  ORDER BY orderNo ASC";
        // Acquires a pooled query declared with two arguments, one for each ? in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        long _tmp;
        _tmp = appVersion;
        // Both placeholders receive the same app version. The int is widened to long for binding,
        // so every int value is bound exactly.
        _statement.bindLong(1, _tmp);
        long _tmp_1;
        _tmp_1 = appVersion;
        _statement.bindLong(2, _tmp_1);
        // Same suspending-transaction guard as in getProfileData, applied before the query runs.
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // In the items table the key column is named id, not myid as in the profile table.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
            final int _cursorIndexOfWebviewBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebviewBack");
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
            // Presized to the row count so appending items does not have to grow the list.
            final List<Items> _result = new ArrayList<Items>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once in the
            // query's orderNo order, and the loop body never runs for an empty result.
            while (_cursor.moveToNext()) {
                final Items _item;
                _item = new Items();
                // id is read without a null check because Items holds it in an int; a key the
                // insert turned from 0 into NULL and had assigned by SQLite comes back as that
                // assigned value.
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                // Text fields follow the same isNull-then-getString pattern as getProfileData, one
                // column at a time in column-list order.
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
                // appVersion and versionType are copied into the item even though the WHERE clause
                // already filtered on them.
                _item.setAppVersion(_tmpAppVersion);
                final int _tmpVersionType;
                _tmpVersionType = _cursor.getInt(_cursorIndexOfVersionType);
                _item.setVersionType(_tmpVersionType);
                final int _tmpVisibility;
                _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
                // visibility always reads as 1 here, because the query keeps no other value.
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
                // Flags are decoded with a non-zero test, as in getProfileData.
                final boolean _tmpIsDashboardTabVisible;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDashboardTabVisible);
                _tmpIsDashboardTabVisible = _tmp_2 != 0;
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
                // bannerHeaderVisible stays a nullable Integer, so a NULL column comes back as
                // null rather than 0.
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
                final boolean _tmpWebviewBack;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfWebviewBack);
                _tmpWebviewBack = _tmp_3 != 0;
                _item.setWebviewBack(_tmpWebviewBack);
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
                // Items are appended in cursor order, so the list keeps the ascending orderNo
                // order from the query.
                _result.add(_item);
            }
            // The list is returned only after the whole cursor has been consumed; the finally
            // block then closes the cursor and releases the query.
            return _result;
        } finally {
            // Cursor first, then the pooled query, on both the normal and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts or replaces one ProfileData in its own transaction. Only a clash on a key replaces a
     * row, so a null or new id adds a row. Because getProfileData maps just the first row, calling
     * clearProfileData before inserting keeps the table at one row.
     */
    @Override
    public void insertProfileData(ProfileData profileData) {
        // Same suspending-transaction guard as the reads, checked before the transaction opens.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the insert all-or-nothing: if the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the work back.
        __db.beginTransaction();
        try {
            // The adapter acquires its shared statement, fills it through the bind method above,
            // executes it and releases the statement again.
            __insertionAdapterOfProfileData.insert(profileData);
            __db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing only when it was marked successful
            // beforehand.
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces every item in one transaction, so the whole list is stored or, if any
     * item fails, none of it is; an empty list commits without writing rows.
     */
    @Override
    public void insertItems(List<Items> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter reuses one compiled statement for the whole list, binding and executing
            // it once per item in list order. With duplicate ids in the list, the later item
            // replaces the earlier one under OR REPLACE.
            __insertionAdapterOfItems.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every profile row; getProfileData returns null from then until the next insert.
     */
    @Override
    public void clearProfileData() {
        runDelete(__preparedStmtOfClearProfileData);
    }

    /**
     * Deletes every item row; getItems returns an empty list from then until items are inserted
     * again.
     */
    @Override
    public void clearItems() {
        runDelete(__preparedStmtOfClearItems);
    }

    /**
     * Runs one shared statement without parameters in its own transaction and hands it back
     * afterwards. Both clear methods route through here, so the order of acquire, transaction and
     * release lives in one place.
     */
    private void runDelete(SharedSQLiteStatement statement) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts, and the matching release sits
        // in the finally block, so it goes back to its holder even if the delete throws.
        final SupportSQLiteStatement _stmt = statement.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows; the count is not used, and
            // an already empty table simply deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is ended first, committing or rolling back the delete, and only then
            // is the shared statement released for reuse.
            __db.endTransaction();
            statement.release(_stmt);
        }
    }
}

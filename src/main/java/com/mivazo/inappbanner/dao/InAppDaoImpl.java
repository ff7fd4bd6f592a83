/*
 * Reads and writes in-app banner rows and their item rows in a Room SQLite database through
 * statements that bind each value by hand. Writes go through insertion adapters that bind every
 * entity field to a fixed placeholder position and run INSERT OR REPLACE, with each list inserted
 * inside one transaction. Reads bind filter arguments into a pooled RoomSQLiteQuery, map each
 * cursor row back into a new entity, and close the cursor and release the query in a finally
 * block. The bulk deletes share runDelete, which acquires a reusable statement, runs it inside a
 * transaction and releases it. One converter instance turns the white-listing value into text on
 * write and back on read, so stored text must round-trip through that converter.
 */
package com.mivazo.inappbanner.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivazo.jioInAppBanner.pojo.InAppBanner;
import com.mivazo.jioInAppBanner.pojo.InAppMainPojo;
import com.mivazo.jioInAppBanner.pojo.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements InAppBannerApi over a RoomDatabase, with one prepared statement object per write kind
 * built once in the constructor. The unchecked suppression covers the raw ArrayList instances that
 * the two fetch methods fill and return as typed lists.
 */
@SuppressWarnings("unchecked")
public final class InAppDaoImpl implements InAppBannerApi {
    /**
     * Every adapter, shared statement and query in this class runs against this database, and the
     * class uses it for transactions and for the suspending-transaction guard.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<InAppMainPojo> mainPojoInsertionAdapter;

    /**
     * Owns the 83-column INSERT OR REPLACE for InAppBanner and rebinds one banner per row when
     * insertBanners passes it a list.
     */
    private final EntityInsertionAdapter<InAppBanner> bannerInsertionAdapter;

    /**
     * Owns the 56-column INSERT OR REPLACE for Item, used by insertItems; its key column goes
     * through nullif so that an id of 0 is not stored as a literal key.
     */
    private final EntityInsertionAdapter<Item> itemInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<InAppBanner> bannerDeletionAdapter;

    private final SharedSQLiteStatement deleteAllMainPojos;

    /**
     * Reusable whole-table DELETE for Item, run through runDelete by deleteAllItems.
     */
    private final SharedSQLiteStatement deleteAllItems;

    /**
     * Reusable whole-table DELETE for InAppBanner, run through runDelete by deleteAllBanners.
     */
    private final SharedSQLiteStatement deleteAllBanners;

    private final SharedSQLiteStatement deleteBannersByCampaignId;

    /**
     * Shared by both insertion adapters (serialize) and both fetch methods (deserialize) for the
     * whiteListingArray column. The same instance handles writes and reads, so text written by one
     * path has to be readable by the other.
     */
    private final SortIdConverter converter = new SortIdConverter();

    /**
     * Builds every adapter and shared statement against the given database up front. Each one only
     * holds its SQL and binding logic here, and the database compiles and reuses the statement
     * when a method first acquires it.
     */
    public InAppDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.mainPojoInsertionAdapter = new EntityInsertionAdapter<InAppMainPojo>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, InAppMainPojo inAppMainPojo) {
                if (inAppMainPojo.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, inAppMainPojo.getId().intValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `InAppMainPojo` (`id`) VALUES (?)";
            }
        };
        // Bind positions 1 through 83 in this method follow the column order of the createQuery
        // string below one for one. Adding, removing or reordering a column in one place without
        // the other stores values under the wrong column names and does not raise an error.
        this.bannerInsertionAdapter = new EntityInsertionAdapter<InAppBanner>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, InAppBanner inAppBanner) {
                // The banner id is a primitive, so it is always bound and never NULL. Combined
                // with INSERT OR REPLACE, a second banner with the same id overwrites the first,
                // and a banner left at 0 replaces any earlier banner also stored with id 0.
                statement.bindLong(1, (long) inAppBanner.getId());
                // Nullable text fields all follow the same pattern: a null getter result binds SQL
                // NULL, and anything else binds as TEXT, including the empty string. The fetch
                // query later treats empty and NULL alike for pinCodes, triggerType and the
                // campaign dates.
                if (inAppBanner.getBannerTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, inAppBanner.getBannerTitle());
                }
                if (inAppBanner.getBannerUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, inAppBanner.getBannerUrl());
                }
                if (inAppBanner.getThumbUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inAppBanner.getThumbUrl());
                }
                if (inAppBanner.getButtonBgColor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, inAppBanner.getButtonBgColor());
                }
                if (inAppBanner.getButtonText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, inAppBanner.getButtonText());
                }
                // The white-listing value is first turned into a string by the shared converter. A
                // null result from the converter is stored as SQL NULL, and on read a NULL column
                // hands null back into deserialize.
                String serialize = InAppDaoImpl.this.converter.serialize(inAppBanner.getWhiteListingArray());
                if (serialize == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, serialize);
                }
                if (inAppBanner.getButtonTextColor() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, inAppBanner.getButtonTextColor());
                }
                if (inAppBanner.getButtonTextID() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, inAppBanner.getButtonTextID());
                }
                if (inAppBanner.getCampaign_end_time() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, inAppBanner.getCampaign_end_time());
                }
                if (inAppBanner.getCampaign_id() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, inAppBanner.getCampaign_id());
                }
                if (inAppBanner.getCampaign_start_time() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, inAppBanner.getCampaign_start_time());
                }
                if (inAppBanner.getCampaign_start_date() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, inAppBanner.getCampaign_start_date());
                }
                if (inAppBanner.getCampaign_end_date() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, inAppBanner.getCampaign_end_date());
                }
                // Primitive int fields are widened to long and bound unconditionally. They cannot
                // be NULL in the row, so a field never set in Java is stored as 0.
                statement.bindLong(15, (long) inAppBanner.getCount());
                statement.bindLong(16, (long) inAppBanner.getFrequency());
                if (inAppBanner.getLargeText() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, inAppBanner.getLargeText());
                }
                if (inAppBanner.getLargeTextID() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, inAppBanner.getLargeTextID());
                }
                // period, priority and scrollToPosition are stored as plain integers. priority is
                // the value fetchInAppBanners sorts ascending, so a smaller number comes earlier
                // in its result.
                statement.bindLong(19, (long) inAppBanner.getPeriod());
                statement.bindLong(20, (long) inAppBanner.getPriority());
                statement.bindLong(21, (long) inAppBanner.getScrollToPosition());
                if (inAppBanner.getZoomBannerAnimation() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, inAppBanner.getZoomBannerAnimation());
                }
                if (inAppBanner.getSmallText() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, inAppBanner.getSmallText());
                }
                if (inAppBanner.getSmallTextID() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, inAppBanner.getSmallTextID());
                }
                if (inAppBanner.getViewType() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, inAppBanner.getViewType());
                }
                if (inAppBanner.getLargeTextColor() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, inAppBanner.getLargeTextColor());
                }
                if (inAppBanner.getSmallTextColor() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, inAppBanner.getSmallTextColor());
                }
                if (inAppBanner.getButtonBorderColor() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, inAppBanner.getButtonBorderColor());
                }
                if (inAppBanner.getIndicatorInActiveColor() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, inAppBanner.getIndicatorInActiveColor());
                }
                if (inAppBanner.getIndicatorActiveColor() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, inAppBanner.getIndicatorActiveColor());
                }
                // Booleans are stored as 1 or 0. The fetch code maps them back with != 0, so any
                // nonzero stored value reads as true.
                statement.bindLong(31, inAppBanner.isBannerClick() ? 1 : 0);
                if (inAppBanner.getPinCodes() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, inAppBanner.getPinCodes());
                }
                if (inAppBanner.getTriggerType() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, inAppBanner.getTriggerType());
                }
                if (inAppBanner.getScaleType() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, inAppBanner.getScaleType());
                }
                if (inAppBanner.getTitle() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, inAppBanner.getTitle());
                }
                if (inAppBanner.getTitleID() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, inAppBanner.getTitleID());
                }
                if (inAppBanner.getIconURL() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, inAppBanner.getIconURL());
                }
                if (inAppBanner.getActionTag() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, inAppBanner.getActionTag());
                }
                if (inAppBanner.getCallActionLink() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, inAppBanner.getCallActionLink());
                }
                if (inAppBanner.getCommonActionURL() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, inAppBanner.getCommonActionURL());
                }
                // appVersion and versionType are the pair the fetch queries test against the
                // caller's version. versionType chooses the comparison, 0, 1 or 2, and appVersion
                // is the stored bound it compares with.
                statement.bindLong(41, (long) inAppBanner.getAppVersion());
                statement.bindLong(42, (long) inAppBanner.getVersionType());
                // visibility is stored as an int, and the fetch queries keep only rows where it is
                // at least 1. A banner stored with 0 or a negative value is inserted but never
                // returned by fetchInAppBanners.
                statement.bindLong(43, (long) inAppBanner.getVisibility());
                statement.bindLong(44, (long) inAppBanner.getHeaderVisibility());
                if (inAppBanner.getHeaderTypes() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, inAppBanner.getHeaderTypes());
                }
                statement.bindLong(46, (long) inAppBanner.getPayUVisibility());
                // orderNo is a boxed Integer, so null binds SQL NULL rather than 0. intValue is
                // only called on the non-null branch, which avoids an unboxing
                // NullPointerException.
                if (inAppBanner.getOrderNo() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindLong(47, (long) inAppBanner.getOrderNo().intValue());
                }
                statement.bindLong(48, inAppBanner.isDashboardTabVisible() ? 1 : 0);
                if (inAppBanner.getAccessibilityContent() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, inAppBanner.getAccessibilityContent());
                }
                if (inAppBanner.getAccessibilityContentID() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, inAppBanner.getAccessibilityContentID());
                }
                if (inAppBanner.getServiceTypes() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, inAppBanner.getServiceTypes());
                }
                // bannerHeaderVisible is also a nullable Integer. Keeping NULL distinct from 0
                // lets the read side restore null instead of a zero.
                if (inAppBanner.getBannerHeaderVisible() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindLong(52, (long) inAppBanner.getBannerHeaderVisible().intValue());
                }
                if (inAppBanner.getSubTitle() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindString(53, inAppBanner.getSubTitle());
                }
                if (inAppBanner.getSubTitleID() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, inAppBanner.getSubTitleID());
                }
                if (inAppBanner.getLangCodeEnable() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindString(55, inAppBanner.getLangCodeEnable());
                }
                // The scroll interval is widened from the getter's value and the delay interval is
                // bound as given. The fetch side reads both back with getLong.
                statement.bindLong(56, (long) inAppBanner.getBannerScrollInterval());
                statement.bindLong(57, inAppBanner.getBannerDelayInterval());
                if (inAppBanner.getBannerClickable() == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindString(58, inAppBanner.getBannerClickable());
                }
                if (inAppBanner.getGaTag() == null) {
                    statement.bindNull(59);
                } else {
                    statement.bindString(59, inAppBanner.getGaTag());
                }
                // isWebviewBack is stored as 1 or 0 in the same way as the other boolean columns.
                statement.bindLong(60, inAppBanner.isWebviewBack() ? 1 : 0);
                if (inAppBanner.getIconRes() == null) {
                    statement.bindNull(61);
                } else {
                    statement.bindString(61, inAppBanner.getIconRes());
                }
                if (inAppBanner.getIconColor() == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindString(62, inAppBanner.getIconColor());
                }
                if (inAppBanner.getIconTextColor() == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindString(63, inAppBanner.getIconTextColor());
                }
                // This group of integer fields is bound without null checks in the same way as the
                // other primitives, so unset values persist as 0.
                statement.bindLong(64, (long) inAppBanner.getPageId());
                statement.bindLong(65, (long) inAppBanner.getPId());
                statement.bindLong(66, (long) inAppBanner.getAccountType());
                statement.bindLong(67, (long) inAppBanner.getWebviewCachingEnabled());
                statement.bindLong(68, (long) inAppBanner.getJuspayEnabled());
                if (inAppBanner.getAssetCheckingUrl() == null) {
                    statement.bindNull(69);
                } else {
                    statement.bindString(69, inAppBanner.getAssetCheckingUrl());
                }
                if (inAppBanner.getActionTagXtra() == null) {
                    statement.bindNull(70);
                } else {
                    statement.bindString(70, inAppBanner.getActionTagXtra());
                }
                if (inAppBanner.getCommonActionURLXtra() == null) {
                    statement.bindNull(71);
                } else {
                    statement.bindString(71, inAppBanner.getCommonActionURLXtra());
                }
                if (inAppBanner.getCallActionLinkXtra() == null) {
                    statement.bindNull(72);
                } else {
                    statement.bindString(72, inAppBanner.getCallActionLinkXtra());
                }
                if (inAppBanner.getHeaderTypeApplicable() == null) {
                    statement.bindNull(73);
                } else {
                    statement.bindString(73, inAppBanner.getHeaderTypeApplicable());
                }
                statement.bindLong(74, (long) inAppBanner.getCollapseHeader());
                if (inAppBanner.getCollapsedHeaderTypeApplicable() == null) {
                    statement.bindNull(75);
                } else {
                    statement.bindString(75, inAppBanner.getCollapsedHeaderTypeApplicable());
                }
                statement.bindLong(76, (long) inAppBanner.getTokenType());
                if (inAppBanner.getSearchWord() == null) {
                    statement.bindNull(77);
                } else {
                    statement.bindString(77, inAppBanner.getSearchWord());
                }
                if (inAppBanner.getMnpStatus() == null) {
                    statement.bindNull(78);
                } else {
                    statement.bindString(78, inAppBanner.getMnpStatus());
                }
                statement.bindLong(79, (long) inAppBanner.getMnpView());
                if (inAppBanner.getBGColor() == null) {
                    statement.bindNull(80);
                } else {
                    statement.bindString(80, inAppBanner.getBGColor());
                }
                if (inAppBanner.getHeaderColor() == null) {
                    statement.bindNull(81);
                } else {
                    statement.bindString(81, inAppBanner.getHeaderColor());
                }
                if (inAppBanner.getHeaderTitleColor() == null) {
                    statement.bindNull(82);
                } else {
                    statement.bindString(82, inAppBanner.getHeaderTitleColor());
                }
                // Position 83 is the last placeholder. The count of bind calls here must equal the
                // number of question marks in createQuery for every column to receive a value.
                if (inAppBanner.getWebUrlSuffix() == null) {
                    statement.bindNull(83);
                } else {
                    statement.bindString(83, inAppBanner.getWebUrlSuffix());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE makes inserting an existing id delete the old row and write the new
                // one, so a banner list can be re-inserted without a separate delete. Column count
                // and placeholder count are both 83.
                return "INSERT OR REPLACE INTO `InAppBanner` (`id`,`bannerTitle`,`bannerUrl`,`thumbUrl`,`buttonBgColor`,`buttonText`,`whiteListingArray`,`buttonTextColor`,`buttonTextID`,`campaign_end_time`,`campaign_id`,`campaign_start_time`,`campaign_start_date`,`campaign_end_date`,`count`,`frequency`,`largeText`,`largeTextID`,`period`,`priority`,`scrollToPosition`,`zoomBannerAnimation`,`smallText`,`smallTextID`,`viewType`,`largeTextColor`,`smallTextColor`,`buttonBorderColor`,`indicatorInActiveColor`,`indicatorActiveColor`,`isBannerClick`,`pinCodes`,`triggerType`,`scaleType`,`title`,`titleID`,`iconURL`,`actionTag`,`callActionLink`,`commonActionURL`,`appVersion`,`versionType`,`visibility`,`headerVisibility`,`headerTypes`,`payUVisibility`,`orderNo`,`isDashboardTabVisible`,`accessibilityContent`,`accessibilityContentID`,`serviceTypes`,`bannerHeaderVisible`,`subTitle`,`subTitleID`,`langCodeEnable`,`bannerScrollInterval`,`bannerDelayInterval`,`bannerClickable`,`gaTag`,`isWebviewBack`,`iconRes`,`iconColor`,`iconTextColor`,`pageId`,`pId`,`accountType`,`webviewCachingEnabled`,`juspayEnabled`,`assetCheckingUrl`,`actionTagXtra`,`commonActionURLXtra`,`callActionLinkXtra`,`headerTypeApplicable`,`collapseHeader`,`collapsedHeaderTypeApplicable`,`tokenType`,`searchWord`,`mnpStatus`,`mnpView`,`bGColor`,`headerColor`,`headerTitleColor`,`webUrlSuffix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds an Item in the same style as the banner adapter, with positions 1 through 56
        // following the column order of this adapter's createQuery.
        this.itemInsertionAdapter = new EntityInsertionAdapter<Item>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Item inAppBannerItem) {
                // The key is bound as its raw int, and the SQL wraps this placeholder in nullif(?,
                // 0), so a value of 0 reaches the table as NULL. If Id is the table's integer
                // primary key, SQLite then assigns a fresh key instead of every new item colliding
                // on 0.
                statement.bindLong(1, (long) inAppBannerItem.getId());
                // itemId links an item to a group. fetchInAppBannerItems selects on exact equality
                // with this column, so items are looked up by this value and not by Id.
                statement.bindLong(2, (long) inAppBannerItem.getItemId());
                if (inAppBannerItem.getThumbUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, inAppBannerItem.getThumbUrl());
                }
                if (inAppBannerItem.getPinCodes() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inAppBannerItem.getPinCodes());
                }
                if (inAppBannerItem.getScaleType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, inAppBannerItem.getScaleType());
                }
                if (inAppBannerItem.getTriggerType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, inAppBannerItem.getTriggerType());
                }
                // The white-listing value uses the same converter instance as the banner adapter,
                // so both tables hold the same text form for this field.
                String serialize = InAppDaoImpl.this.converter.serialize(inAppBannerItem.getWhiteListingArray());
                if (serialize == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, serialize);
                }
                if (inAppBannerItem.getTitle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, inAppBannerItem.getTitle());
                }
                if (inAppBannerItem.getTitleID() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, inAppBannerItem.getTitleID());
                }
                if (inAppBannerItem.getIconURL() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, inAppBannerItem.getIconURL());
                }
                if (inAppBannerItem.getActionTag() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, inAppBannerItem.getActionTag());
                }
                if (inAppBannerItem.getCallActionLink() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, inAppBannerItem.getCallActionLink());
                }
                if (inAppBannerItem.getCommonActionURL() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, inAppBannerItem.getCommonActionURL());
                }
                statement.bindLong(14, (long) inAppBannerItem.getAppVersion());
                statement.bindLong(15, (long) inAppBannerItem.getVersionType());
                statement.bindLong(16, (long) inAppBannerItem.getVisibility());
                statement.bindLong(17, (long) inAppBannerItem.getHeaderVisibility());
                if (inAppBannerItem.getHeaderTypes() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, inAppBannerItem.getHeaderTypes());
                }
                statement.bindLong(19, (long) inAppBannerItem.getPayUVisibility());
                // Items are read back ordered by orderNo. Storing NULL here, and not 0, affects
                // that order: SQLite sorts NULL before all numbers in ascending order, so items
                // without an order number come first.
                if (inAppBannerItem.getOrderNo() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, (long) inAppBannerItem.getOrderNo().intValue());
                }
                // isDashboardTabVisible is stored as 1 or 0 and read back with != 0.
                statement.bindLong(21, inAppBannerItem.isDashboardTabVisible() ? 1 : 0);
                if (inAppBannerItem.getAccessibilityContent() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, inAppBannerItem.getAccessibilityContent());
                }
                if (inAppBannerItem.getAccessibilityContentID() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, inAppBannerItem.getAccessibilityContentID());
                }
                if (inAppBannerItem.getServiceTypes() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, inAppBannerItem.getServiceTypes());
                }
                if (inAppBannerItem.getBannerHeaderVisible() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, (long) inAppBannerItem.getBannerHeaderVisible().intValue());
                }
                if (inAppBannerItem.getSubTitle() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, inAppBannerItem.getSubTitle());
                }
                if (inAppBannerItem.getSubTitleID() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, inAppBannerItem.getSubTitleID());
                }
                if (inAppBannerItem.getLangCodeEnable() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, inAppBannerItem.getLangCodeEnable());
                }
                statement.bindLong(29, (long) inAppBannerItem.getBannerScrollInterval());
                // The delay interval is bound as given, as for banners, and read back with
                // getLong.
                statement.bindLong(30, inAppBannerItem.getBannerDelayInterval());
                if (inAppBannerItem.getBannerClickable() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, inAppBannerItem.getBannerClickable());
                }
                if (inAppBannerItem.getGaTag() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, inAppBannerItem.getGaTag());
                }
                statement.bindLong(33, inAppBannerItem.isWebviewBack() ? 1 : 0);
                if (inAppBannerItem.getIconRes() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, inAppBannerItem.getIconRes());
                }
                if (inAppBannerItem.getIconColor() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, inAppBannerItem.getIconColor());
                }
                if (inAppBannerItem.getIconTextColor() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, inAppBannerItem.getIconTextColor());
                }
                statement.bindLong(37, (long) inAppBannerItem.getPageId());
                statement.bindLong(38, (long) inAppBannerItem.getPId());
                statement.bindLong(39, (long) inAppBannerItem.getAccountType());
                statement.bindLong(40, (long) inAppBannerItem.getWebviewCachingEnabled());
                statement.bindLong(41, (long) inAppBannerItem.getJuspayEnabled());
                if (inAppBannerItem.getAssetCheckingUrl() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, inAppBannerItem.getAssetCheckingUrl());
                }
                if (inAppBannerItem.getActionTagXtra() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, inAppBannerItem.getActionTagXtra());
                }
                if (inAppBannerItem.getCommonActionURLXtra() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, inAppBannerItem.getCommonActionURLXtra());
                }
                if (inAppBannerItem.getCallActionLinkXtra() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, inAppBannerItem.getCallActionLinkXtra());
                }
                if (inAppBannerItem.getHeaderTypeApplicable() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, inAppBannerItem.getHeaderTypeApplicable());
                }
                // collapseHeader, tokenType and mnpView are primitives bound without a null
                // branch, so they are stored as 0 when unset.
                statement.bindLong(47, (long) inAppBannerItem.getCollapseHeader());
                if (inAppBannerItem.getCollapsedHeaderTypeApplicable() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, inAppBannerItem.getCollapsedHeaderTypeApplicable());
                }
                statement.bindLong(49, (long) inAppBannerItem.getTokenType());
                if (inAppBannerItem.getSearchWord() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, inAppBannerItem.getSearchWord());
                }
                if (inAppBannerItem.getMnpStatus() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, inAppBannerItem.getMnpStatus());
                }
                statement.bindLong(52, (long) inAppBannerItem.getMnpView());
                if (inAppBannerItem.getBGColor() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindString(53, inAppBannerItem.getBGColor());
                }
                if (inAppBannerItem.getHeaderColor() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, inAppBannerItem.getHeaderColor());
                }
                if (inAppBannerItem.getHeaderTitleColor() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindString(55, inAppBannerItem.getHeaderTitleColor());
                }
                // Position 56 closes the Item column list. It must stay aligned with the last
                // column name and the last placeholder in createQuery.
                if (inAppBannerItem.getWebUrlSuffix() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindString(56, inAppBannerItem.getWebUrlSuffix());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Apart from nullif(?, 0) on the first placeholder this follows the banner insert.
                // With OR REPLACE, an Item whose nonzero Id already exists overwrites the stored
                // row.
                return "INSERT OR REPLACE INTO `Item` (`Id`,`itemId`,`thumbUrl`,`pinCodes`,`scaleType`,`triggerType`,`whiteListingArray`,`title`,`titleID`,`iconURL`,`actionTag`,`callActionLink`,`commonActionURL`,`appVersion`,`versionType`,`visibility`,`headerVisibility`,`headerTypes`,`payUVisibility`,`orderNo`,`isDashboardTabVisible`,`accessibilityContent`,`accessibilityContentID`,`serviceTypes`,`bannerHeaderVisible`,`subTitle`,`subTitleID`,`langCodeEnable`,`bannerScrollInterval`,`bannerDelayInterval`,`bannerClickable`,`gaTag`,`isWebviewBack`,`iconRes`,`iconColor`,`iconTextColor`,`pageId`,`pId`,`accountType`,`webviewCachingEnabled`,`juspayEnabled`,`assetCheckingUrl`,`actionTagXtra`,`commonActionURLXtra`,`callActionLinkXtra`,`headerTypeApplicable`,`collapseHeader`,`collapsedHeaderTypeApplicable`,`tokenType`,`searchWord`,`mnpStatus`,`mnpView`,`bGColor`,`headerColor`,`headerTitleColor`,`webUrlSuffix`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.bannerDeletionAdapter = new EntityDeletionOrUpdateAdapter<InAppBanner>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, InAppBanner inAppBanner) {
                statement.bindLong(1, (long) inAppBanner.getId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `InAppBanner` WHERE `id` = ?";
            }
        };
        this.deleteAllMainPojos = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM InAppMainPojo";
            }
        };
        this.deleteAllItems = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Item";
            }
        };
        this.deleteAllBanners = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM InAppBanner";
            }
        };
        this.deleteBannersByCampaignId = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM InAppBanner Where campaign_id = ?";
            }
        };
    }

    /**
     * Reports that this class needs no externally supplied type converters. The white-listing
     * converter it uses is the one it creates for itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns banners that pass every filter in the query, ordered by priority. The list is empty
     * when nothing matches and is built fresh on each call, so it reflects the table at the moment
     * of the query.
     */
    @Override // com.mivazo.inappbanner.dao.InAppBannerApi
    public List<InAppBanner> fetchInAppBanners(String serviceType, int appVersion, String currentTime, String currentDate, String pinCode, String triggerType) {
        // The 7 passed to acquire is the number of placeholders and must match the bind calls
        // below. visibility must be at least 1. serviceTypes and pinCodes use substring LIKE,
        // which ignores ASCII case by SQLite's default and treats % or _ in the argument as
        // wildcards. Rows with an empty or NULL pinCodes or triggerType pass those filters for any
        // argument. The date window is skipped when either date is empty or NULL, but the time
        // window has no such escape.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from InAppBanner Where visibility>=1 AND serviceTypes LIKE '%'||? ||'%' AND ((pinCodes LIKE '%'||? ||'%') OR NULLIF(pinCodes, '') IS NULL) AND (triggerType = ? OR NULLIF(triggerType, '') IS NULL) AND (versionType=0 OR (versionType=1 AND appVersion >=?)OR (versionType=2 AND appVersion <=?)) AND ((? BETWEEN campaign_start_date AND campaign_end_date) OR (NULLIF(campaign_start_date, '') IS NULL) OR (NULLIF(campaign_end_date, '') IS NULL)) AND (? BETWEEN campaign_start_time AND campaign_end_time) ORDER BY priority ASC", 7);
        // A null serviceType binds NULL, so the pattern '%'||NULL||'%' is itself NULL and LIKE
        // never yields true. The call then returns an empty list. A value such as "AB" matches
        // serviceTypes "X,AB" and also "ABC", because the test is a substring match.
        if (serviceType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, serviceType);
        }
        // A null pinCode makes the pinCodes LIKE test NULL. Only rows whose pinCodes is NULL or
        // empty then survive, through the NULLIF branch.
        if (pinCode == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, pinCode);
        }
        // triggerType is compared with =, so the match is exact and case-sensitive, unlike the
        // LIKE filters. A null argument leaves only rows whose triggerType is NULL or empty.
        if (triggerType == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, triggerType);
        }
        // The same version fills both comparison placeholders. With 45 bound, a row with
        // versionType 1 and appVersion 50 passes because 50 >= 45, a row with versionType 2 and
        // appVersion 40 passes because 40 <= 45, and a row with versionType 3 matches no branch
        // and is dropped.
        long version = (long) appVersion;
        query.bindLong(4, version);
        query.bindLong(5, version);
        // currentDate is compared with BETWEEN on TEXT columns, so the comparison is by string
        // order. Bound and stored dates must share a format whose text order equals their time
        // order, such as zero-padded fields ordered from largest unit to smallest.
        if (currentDate == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, currentDate);
        }
        // currentTime also compares as text against campaign_start_time and campaign_end_time. A
        // row whose start or end time is NULL yields NULL for BETWEEN and is never returned, and a
        // row whose start sorts after its end as text matches no time. With zero-padded times,
        // "09:30" falls between "08:00" and "18:00".
        if (currentTime == null) {
            query.bindNull(7);
        } else {
            query.bindString(7, currentTime);
        }
        // Room's guard against running this blocking read inside a transaction opened by its
        // suspending API. It throws instead of running the query there.
        this.db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal. The returned cursor is live and must be closed, which the finally block below
        // does.
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Each column index is resolved once, before the row loop, so each row reads by cached
            // position. A missing column name throws IllegalArgumentException here, before any
            // entity is built.
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfBannerTitle = CursorUtil.getColumnIndexOrThrow(cursor, "bannerTitle");
            int indexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "bannerUrl");
            int indexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            int indexOfButtonBgColor = CursorUtil.getColumnIndexOrThrow(cursor, "buttonBgColor");
            int indexOfButtonText = CursorUtil.getColumnIndexOrThrow(cursor, "buttonText");
            int indexOfWhiteListingArray = CursorUtil.getColumnIndexOrThrow(cursor, "whiteListingArray");
            int indexOfButtonTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "buttonTextColor");
            int indexOfButtonTextID = CursorUtil.getColumnIndexOrThrow(cursor, "buttonTextID");
            int indexOfCampaignEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_end_time");
            int indexOfCampaignId = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_id");
            int indexOfCampaignStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_start_time");
            int indexOfCampaignStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_start_date");
            int indexOfCampaignEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_end_date");
            int indexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int indexOfFrequency = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
            int indexOfLargeText = CursorUtil.getColumnIndexOrThrow(cursor, "largeText");
            int indexOfLargeTextID = CursorUtil.getColumnIndexOrThrow(cursor, "largeTextID");
            int indexOfPeriod = CursorUtil.getColumnIndexOrThrow(cursor, "period");
            int indexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            int indexOfScrollToPosition = CursorUtil.getColumnIndexOrThrow(cursor, "scrollToPosition");
            int indexOfZoomBannerAnimation = CursorUtil.getColumnIndexOrThrow(cursor, "zoomBannerAnimation");
            int indexOfSmallText = CursorUtil.getColumnIndexOrThrow(cursor, "smallText");
            int indexOfSmallTextID = CursorUtil.getColumnIndexOrThrow(cursor, "smallTextID");
            int indexOfViewType = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
            int indexOfLargeTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "largeTextColor");
            int indexOfSmallTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "smallTextColor");
            int indexOfButtonBorderColor = CursorUtil.getColumnIndexOrThrow(cursor, "buttonBorderColor");
            int indexOfIndicatorInActiveColor = CursorUtil.getColumnIndexOrThrow(cursor, "indicatorInActiveColor");
            int indexOfIndicatorActiveColor = CursorUtil.getColumnIndexOrThrow(cursor, "indicatorActiveColor");
            int indexOfIsBannerClick = CursorUtil.getColumnIndexOrThrow(cursor, "isBannerClick");
            int indexOfPinCodes = CursorUtil.getColumnIndexOrThrow(cursor, "pinCodes");
            int indexOfTriggerType = CursorUtil.getColumnIndexOrThrow(cursor, "triggerType");
            int indexOfScaleType = CursorUtil.getColumnIndexOrThrow(cursor, "scaleType");
            int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int indexOfTitleID = CursorUtil.getColumnIndexOrThrow(cursor, "titleID");
            int indexOfIconURL = CursorUtil.getColumnIndexOrThrow(cursor, "iconURL");
            int indexOfActionTag = CursorUtil.getColumnIndexOrThrow(cursor, "actionTag");
            int indexOfCallActionLink = CursorUtil.getColumnIndexOrThrow(cursor, "callActionLink");
            int indexOfCommonActionURL = CursorUtil.getColumnIndexOrThrow(cursor, "commonActionURL");
            int indexOfAppVersion = CursorUtil.getColumnIndexOrThrow(cursor, "appVersion");
            int indexOfVersionType = CursorUtil.getColumnIndexOrThrow(cursor, "versionType");
            int indexOfVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
            int indexOfHeaderVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "headerVisibility");
            int indexOfHeaderTypes = CursorUtil.getColumnIndexOrThrow(cursor, "headerTypes");
            int indexOfPayUVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "payUVisibility");
            int indexOfOrderNo = CursorUtil.getColumnIndexOrThrow(cursor, "orderNo");
            int indexOfIsDashboardTabVisible = CursorUtil.getColumnIndexOrThrow(cursor, "isDashboardTabVisible");
            int indexOfAccessibilityContent = CursorUtil.getColumnIndexOrThrow(cursor, "accessibilityContent");
            int indexOfAccessibilityContentID = CursorUtil.getColumnIndexOrThrow(cursor, "accessibilityContentID");
            int indexOfServiceTypes = CursorUtil.getColumnIndexOrThrow(cursor, "serviceTypes");
            int indexOfBannerHeaderVisible = CursorUtil.getColumnIndexOrThrow(cursor, "bannerHeaderVisible");
            int indexOfSubTitle = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
            int indexOfSubTitleID = CursorUtil.getColumnIndexOrThrow(cursor, "subTitleID");
            int indexOfLangCodeEnable = CursorUtil.getColumnIndexOrThrow(cursor, "langCodeEnable");
            int indexOfBannerScrollInterval = CursorUtil.getColumnIndexOrThrow(cursor, "bannerScrollInterval");
            int indexOfBannerDelayInterval = CursorUtil.getColumnIndexOrThrow(cursor, "bannerDelayInterval");
            int indexOfBannerClickable = CursorUtil.getColumnIndexOrThrow(cursor, "bannerClickable");
            int indexOfGaTag = CursorUtil.getColumnIndexOrThrow(cursor, "gaTag");
            int indexOfIsWebviewBack = CursorUtil.getColumnIndexOrThrow(cursor, "isWebviewBack");
            int indexOfIconRes = CursorUtil.getColumnIndexOrThrow(cursor, "iconRes");
            int indexOfIconColor = CursorUtil.getColumnIndexOrThrow(cursor, "iconColor");
            int indexOfIconTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "iconTextColor");
            int indexOfPageId = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
            int indexOfPId = CursorUtil.getColumnIndexOrThrow(cursor, "pId");
            int indexOfAccountType = CursorUtil.getColumnIndexOrThrow(cursor, "accountType");
            int indexOfWebviewCachingEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "webviewCachingEnabled");
            int indexOfJuspayEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "juspayEnabled");
            int indexOfAssetCheckingUrl = CursorUtil.getColumnIndexOrThrow(cursor, "assetCheckingUrl");
            int indexOfActionTagXtra = CursorUtil.getColumnIndexOrThrow(cursor, "actionTagXtra");
            int indexOfCommonActionURLXtra = CursorUtil.getColumnIndexOrThrow(cursor, "commonActionURLXtra");
            int indexOfCallActionLinkXtra = CursorUtil.getColumnIndexOrThrow(cursor, "callActionLinkXtra");
            int indexOfHeaderTypeApplicable = CursorUtil.getColumnIndexOrThrow(cursor, "headerTypeApplicable");
            int indexOfCollapseHeader = CursorUtil.getColumnIndexOrThrow(cursor, "collapseHeader");
            int indexOfCollapsedHeaderTypeApplicable = CursorUtil.getColumnIndexOrThrow(cursor, "collapsedHeaderTypeApplicable");
            int indexOfTokenType = CursorUtil.getColumnIndexOrThrow(cursor, "tokenType");
            int indexOfSearchWord = CursorUtil.getColumnIndexOrThrow(cursor, "searchWord");
            int indexOfMnpStatus = CursorUtil.getColumnIndexOrThrow(cursor, "mnpStatus");
            int indexOfMnpView = CursorUtil.getColumnIndexOrThrow(cursor, "mnpView");
            int indexOfBGColor = CursorUtil.getColumnIndexOrThrow(cursor, "bGColor");
            int indexOfHeaderColor = CursorUtil.getColumnIndexOrThrow(cursor, "headerColor");
            int indexOfHeaderTitleColor = CursorUtil.getColumnIndexOrThrow(cursor, "headerTitleColor");
            int indexOfWebUrlSuffix = CursorUtil.getColumnIndexOrThrow(cursor, "webUrlSuffix");
            // The list is presized to the cursor's row count so it does not grow while filling.
            // With no matching rows, the count is 0 and the loop body never runs.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Rows arrive in priority ascending order from the query's ORDER BY, and each one
            // becomes a new InAppBanner appended in that order.
            while (cursor.moveToNext()) {
                InAppBanner inAppBanner = new InAppBanner();
                // Primitive columns are read with getInt without an isNull check. On Android, a
                // NULL read this way comes back as 0.
                inAppBanner.setId(cursor.getInt(indexOfId));
                inAppBanner.setBannerTitle(cursor.isNull(indexOfBannerTitle) ? null : cursor.getString(indexOfBannerTitle));
                inAppBanner.setBannerUrl(cursor.isNull(indexOfBannerUrl) ? null : cursor.getString(indexOfBannerUrl));
                inAppBanner.setThumbUrl(cursor.isNull(indexOfThumbUrl) ? null : cursor.getString(indexOfThumbUrl));
                inAppBanner.setButtonBgColor(cursor.isNull(indexOfButtonBgColor) ? null : cursor.getString(indexOfButtonBgColor));
                inAppBanner.setButtonText(cursor.isNull(indexOfButtonText) ? null : cursor.getString(indexOfButtonText));
                // The stored text, or null for a NULL column, goes through the converter's
                // deserialize to rebuild the white-listing value, mirroring serialize in the
                // banner adapter.
                inAppBanner.setWhiteListingArray(this.converter.deserialize(cursor.isNull(indexOfWhiteListingArray) ? null : cursor.getString(indexOfWhiteListingArray)));
                inAppBanner.setButtonTextColor(cursor.isNull(indexOfButtonTextColor) ? null : cursor.getString(indexOfButtonTextColor));
                inAppBanner.setButtonTextID(cursor.isNull(indexOfButtonTextID) ? null : cursor.getString(indexOfButtonTextID));
                inAppBanner.setCampaign_end_time(cursor.isNull(indexOfCampaignEndTime) ? null : cursor.getString(indexOfCampaignEndTime));
                inAppBanner.setCampaign_id(cursor.isNull(indexOfCampaignId) ? null : cursor.getString(indexOfCampaignId));
                inAppBanner.setCampaign_start_time(cursor.isNull(indexOfCampaignStartTime) ? null : cursor.getString(indexOfCampaignStartTime));
                inAppBanner.setCampaign_start_date(cursor.isNull(indexOfCampaignStartDate) ? null : cursor.getString(indexOfCampaignStartDate));
                inAppBanner.setCampaign_end_date(cursor.isNull(indexOfCampaignEndDate) ? null : cursor.getString(indexOfCampaignEndDate));
                inAppBanner.setCount(cursor.getInt(indexOfCount));
                inAppBanner.setFrequency(cursor.getInt(indexOfFrequency));
                inAppBanner.setLargeText(cursor.isNull(indexOfLargeText) ? null : cursor.getString(indexOfLargeText));
                inAppBanner.setLargeTextID(cursor.isNull(indexOfLargeTextID) ? null : cursor.getString(indexOfLargeTextID));
                inAppBanner.setPeriod(cursor.getInt(indexOfPeriod));
                inAppBanner.setPriority(cursor.getInt(indexOfPriority));
                inAppBanner.setScrollToPosition(cursor.getInt(indexOfScrollToPosition));
                inAppBanner.setZoomBannerAnimation(cursor.isNull(indexOfZoomBannerAnimation) ? null : cursor.getString(indexOfZoomBannerAnimation));
                inAppBanner.setSmallText(cursor.isNull(indexOfSmallText) ? null : cursor.getString(indexOfSmallText));
                inAppBanner.setSmallTextID(cursor.isNull(indexOfSmallTextID) ? null : cursor.getString(indexOfSmallTextID));
                inAppBanner.setViewType(cursor.isNull(indexOfViewType) ? null : cursor.getString(indexOfViewType));
                inAppBanner.setLargeTextColor(cursor.isNull(indexOfLargeTextColor) ? null : cursor.getString(indexOfLargeTextColor));
                inAppBanner.setSmallTextColor(cursor.isNull(indexOfSmallTextColor) ? null : cursor.getString(indexOfSmallTextColor));
                inAppBanner.setButtonBorderColor(cursor.isNull(indexOfButtonBorderColor) ? null : cursor.getString(indexOfButtonBorderColor));
                inAppBanner.setIndicatorInActiveColor(cursor.isNull(indexOfIndicatorInActiveColor) ? null : cursor.getString(indexOfIndicatorInActiveColor));
                inAppBanner.setIndicatorActiveColor(cursor.isNull(indexOfIndicatorActiveColor) ? null : cursor.getString(indexOfIndicatorActiveColor));
                // The 1 or 0 stored by the insertion adapter is turned back into a boolean. Any
                // nonzero value reads as true.
                inAppBanner.setBannerClick(cursor.getInt(indexOfIsBannerClick) != 0);
                inAppBanner.setPinCodes(cursor.isNull(indexOfPinCodes) ? null : cursor.getString(indexOfPinCodes));
                inAppBanner.setTriggerType(cursor.isNull(indexOfTriggerType) ? null : cursor.getString(indexOfTriggerType));
                inAppBanner.setScaleType(cursor.isNull(indexOfScaleType) ? null : cursor.getString(indexOfScaleType));
                inAppBanner.setTitle(cursor.isNull(indexOfTitle) ? null : cursor.getString(indexOfTitle));
                inAppBanner.setTitleID(cursor.isNull(indexOfTitleID) ? null : cursor.getString(indexOfTitleID));
                inAppBanner.setIconURL(cursor.isNull(indexOfIconURL) ? null : cursor.getString(indexOfIconURL));
                inAppBanner.setActionTag(cursor.isNull(indexOfActionTag) ? null : cursor.getString(indexOfActionTag));
                inAppBanner.setCallActionLink(cursor.isNull(indexOfCallActionLink) ? null : cursor.getString(indexOfCallActionLink));
                inAppBanner.setCommonActionURL(cursor.isNull(indexOfCommonActionURL) ? null : cursor.getString(indexOfCommonActionURL));
                inAppBanner.setAppVersion(cursor.getInt(indexOfAppVersion));
                inAppBanner.setVersionType(cursor.getInt(indexOfVersionType));
                inAppBanner.setVisibility(cursor.getInt(indexOfVisibility));
                inAppBanner.setHeaderVisibility(cursor.getInt(indexOfHeaderVisibility));
                inAppBanner.setHeaderTypes(cursor.isNull(indexOfHeaderTypes) ? null : cursor.getString(indexOfHeaderTypes));
                inAppBanner.setPayUVisibility(cursor.getInt(indexOfPayUVisibility));
                // orderNo and bannerHeaderVisible check isNull first so that a NULL column becomes
                // a null Integer. Reading with getInt alone would turn it into 0.
                inAppBanner.setOrderNo(cursor.isNull(indexOfOrderNo) ? null : Integer.valueOf(cursor.getInt(indexOfOrderNo)));
                inAppBanner.setDashboardTabVisible(cursor.getInt(indexOfIsDashboardTabVisible) != 0);
                inAppBanner.setAccessibilityContent(cursor.isNull(indexOfAccessibilityContent) ? null : cursor.getString(indexOfAccessibilityContent));
                inAppBanner.setAccessibilityContentID(cursor.isNull(indexOfAccessibilityContentID) ? null : cursor.getString(indexOfAccessibilityContentID));
                inAppBanner.setServiceTypes(cursor.isNull(indexOfServiceTypes) ? null : cursor.getString(indexOfServiceTypes));
                inAppBanner.setBannerHeaderVisible(cursor.isNull(indexOfBannerHeaderVisible) ? null : Integer.valueOf(cursor.getInt(indexOfBannerHeaderVisible)));
                inAppBanner.setSubTitle(cursor.isNull(indexOfSubTitle) ? null : cursor.getString(indexOfSubTitle));
                inAppBanner.setSubTitleID(cursor.isNull(indexOfSubTitleID) ? null : cursor.getString(indexOfSubTitleID));
                inAppBanner.setLangCodeEnable(cursor.isNull(indexOfLangCodeEnable) ? null : cursor.getString(indexOfLangCodeEnable));
                // Both interval columns are read as longs, so values wider than an int survive the
                // read.
                inAppBanner.setBannerScrollInterval(cursor.getLong(indexOfBannerScrollInterval));
                inAppBanner.setBannerDelayInterval(cursor.getLong(indexOfBannerDelayInterval));
                inAppBanner.setBannerClickable(cursor.isNull(indexOfBannerClickable) ? null : cursor.getString(indexOfBannerClickable));
                inAppBanner.setGaTag(cursor.isNull(indexOfGaTag) ? null : cursor.getString(indexOfGaTag));
                inAppBanner.setWebviewBack(cursor.getInt(indexOfIsWebviewBack) != 0);
                inAppBanner.setIconRes(cursor.isNull(indexOfIconRes) ? null : cursor.getString(indexOfIconRes));
                inAppBanner.setIconColor(cursor.isNull(indexOfIconColor) ? null : cursor.getString(indexOfIconColor));
                inAppBanner.setIconTextColor(cursor.isNull(indexOfIconTextColor) ? null : cursor.getString(indexOfIconTextColor));
                inAppBanner.setPageId(cursor.getInt(indexOfPageId));
                inAppBanner.setPId(cursor.getInt(indexOfPId));
                inAppBanner.setAccountType(cursor.getInt(indexOfAccountType));
                inAppBanner.setWebviewCachingEnabled(cursor.getInt(indexOfWebviewCachingEnabled));
                inAppBanner.setJuspayEnabled(cursor.getInt(indexOfJuspayEnabled));
                inAppBanner.setAssetCheckingUrl(cursor.isNull(indexOfAssetCheckingUrl) ? null : cursor.getString(indexOfAssetCheckingUrl));
                inAppBanner.setActionTagXtra(cursor.isNull(indexOfActionTagXtra) ? null : cursor.getString(indexOfActionTagXtra));
                inAppBanner.setCommonActionURLXtra(cursor.isNull(indexOfCommonActionURLXtra) ? null : cursor.getString(indexOfCommonActionURLXtra));
                inAppBanner.setCallActionLinkXtra(cursor.isNull(indexOfCallActionLinkXtra) ? null : cursor.getString(indexOfCallActionLinkXtra));
                inAppBanner.setHeaderTypeApplicable(cursor.isNull(indexOfHeaderTypeApplicable) ? null : cursor.getString(indexOfHeaderTypeApplicable));
                inAppBanner.setCollapseHeader(cursor.getInt(indexOfCollapseHeader));
                inAppBanner.setCollapsedHeaderTypeApplicable(cursor.isNull(indexOfCollapsedHeaderTypeApplicable) ? null : cursor.getString(indexOfCollapsedHeaderTypeApplicable));
                inAppBanner.setTokenType(cursor.getInt(indexOfTokenType));
                inAppBanner.setSearchWord(cursor.isNull(indexOfSearchWord) ? null : cursor.getString(indexOfSearchWord));
                inAppBanner.setMnpStatus(cursor.isNull(indexOfMnpStatus) ? null : cursor.getString(indexOfMnpStatus));
                inAppBanner.setMnpView(cursor.getInt(indexOfMnpView));
                inAppBanner.setBGColor(cursor.isNull(indexOfBGColor) ? null : cursor.getString(indexOfBGColor));
                inAppBanner.setHeaderColor(cursor.isNull(indexOfHeaderColor) ? null : cursor.getString(indexOfHeaderColor));
                inAppBanner.setHeaderTitleColor(cursor.isNull(indexOfHeaderTitleColor) ? null : cursor.getString(indexOfHeaderTitleColor));
                inAppBanner.setWebUrlSuffix(cursor.isNull(indexOfWebUrlSuffix) ? null : cursor.getString(indexOfWebUrlSuffix));
                // Each fully populated banner is appended, which keeps the cursor's priority order
                // in the returned list.
                arrayList.add(inAppBanner);
            }
            // Returns a new list that the caller owns. It is never null, and it is empty when no
            // row passed the filters.
            return arrayList;
        } finally {
            // Runs on normal return and on any exception from the mapping above, so the cursor is
            // closed and the pooled query is released in both cases. Releasing before closing, or
            // skipping release, would leak the cursor or drain the query pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns items of one itemId group that pass the same visibility, service-type, pin-code,
     * trigger and version filters as banners, ordered by orderNo. There is no date or time window
     * in this query.
     */
    @Override // com.mivazo.inappbanner.dao.InAppBannerApi
    public List<Item> fetchInAppBannerItems(String serviceType, int itemId, int appVersion, String pinCode, String triggerType) {
        // Six placeholders in order: itemId, serviceType, pinCode, triggerType, then the version
        // twice. The version clause behaves as in fetchInAppBanners: 0 always passes, 1 keeps rows
        // whose stored appVersion is at least the argument, 2 keeps rows whose stored appVersion
        // is at most it, and any other type is dropped.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Item Where visibility>=1 AND itemId=? AND serviceTypes LIKE '%'||? ||'%' AND ((pinCodes LIKE '%'||? ||'%') OR NULLIF(pinCodes, '') IS NULL) AND (triggerType = ? OR NULLIF(triggerType, '') IS NULL) AND (versionType=0 OR (versionType=1 AND appVersion >=?)OR (versionType=2 AND appVersion <=?)) ORDER BY orderNo ASC", 6);
        // itemId is a primitive and always bound. Equality against the itemId column means an
        // unknown group returns an empty list.
        query.bindLong(1, (long) itemId);
        // As in the banner query, a null serviceType makes the LIKE pattern NULL, so nothing
        // matches and the result is empty.
        if (serviceType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, serviceType);
        }
        // A null pinCode leaves only items with NULL or empty pinCodes, and a non-null one matches
        // by substring.
        if (pinCode == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, pinCode);
        }
        if (triggerType == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, triggerType);
        }
        // The single version argument fills placeholders 5 and 6, which are the two branches of
        // the versionType test.
        long version = (long) appVersion;
        query.bindLong(5, version);
        query.bindLong(6, version);
        // Same guard as the banner read: the call refuses to run inside a suspending Room
        // transaction.
        this.db.assertNotSuspendingTransaction();
        // Opens a live, uncopied cursor with no cancellation signal. The finally block below is
        // what closes it.
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // The key column is named "Id" with a capital I, matching the Item insert statement. A
            // lookup under "id" would not be expected to find it.
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int indexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
            int indexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            int indexOfPinCodes = CursorUtil.getColumnIndexOrThrow(cursor, "pinCodes");
            int indexOfScaleType = CursorUtil.getColumnIndexOrThrow(cursor, "scaleType");
            int indexOfTriggerType = CursorUtil.getColumnIndexOrThrow(cursor, "triggerType");
            int indexOfWhiteListingArray = CursorUtil.getColumnIndexOrThrow(cursor, "whiteListingArray");
            int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int indexOfTitleID = CursorUtil.getColumnIndexOrThrow(cursor, "titleID");
            int indexOfIconURL = CursorUtil.getColumnIndexOrThrow(cursor, "iconURL");
            int indexOfActionTag = CursorUtil.getColumnIndexOrThrow(cursor, "actionTag");
            int indexOfCallActionLink = CursorUtil.getColumnIndexOrThrow(cursor, "callActionLink");
            int indexOfCommonActionURL = CursorUtil.getColumnIndexOrThrow(cursor, "commonActionURL");
            int indexOfAppVersion = CursorUtil.getColumnIndexOrThrow(cursor, "appVersion");
            int indexOfVersionType = CursorUtil.getColumnIndexOrThrow(cursor, "versionType");
            int indexOfVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
            int indexOfHeaderVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "headerVisibility");
            int indexOfHeaderTypes = CursorUtil.getColumnIndexOrThrow(cursor, "headerTypes");
            int indexOfPayUVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "payUVisibility");
            int indexOfOrderNo = CursorUtil.getColumnIndexOrThrow(cursor, "orderNo");
            int indexOfIsDashboardTabVisible = CursorUtil.getColumnIndexOrThrow(cursor, "isDashboardTabVisible");
            int indexOfAccessibilityContent = CursorUtil.getColumnIndexOrThrow(cursor, "accessibilityContent");
            int indexOfAccessibilityContentID = CursorUtil.getColumnIndexOrThrow(cursor, "accessibilityContentID");
            int indexOfServiceTypes = CursorUtil.getColumnIndexOrThrow(cursor, "serviceTypes");
            int indexOfBannerHeaderVisible = CursorUtil.getColumnIndexOrThrow(cursor, "bannerHeaderVisible");
            int indexOfSubTitle = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
            int indexOfSubTitleID = CursorUtil.getColumnIndexOrThrow(cursor, "subTitleID");
            int indexOfLangCodeEnable = CursorUtil.getColumnIndexOrThrow(cursor, "langCodeEnable");
            int indexOfBannerScrollInterval = CursorUtil.getColumnIndexOrThrow(cursor, "bannerScrollInterval");
            int indexOfBannerDelayInterval = CursorUtil.getColumnIndexOrThrow(cursor, "bannerDelayInterval");
            int indexOfBannerClickable = CursorUtil.getColumnIndexOrThrow(cursor, "bannerClickable");
            int indexOfGaTag = CursorUtil.getColumnIndexOrThrow(cursor, "gaTag");
            int indexOfIsWebviewBack = CursorUtil.getColumnIndexOrThrow(cursor, "isWebviewBack");
            int indexOfIconRes = CursorUtil.getColumnIndexOrThrow(cursor, "iconRes");
            int indexOfIconColor = CursorUtil.getColumnIndexOrThrow(cursor, "iconColor");
            int indexOfIconTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "iconTextColor");
            int indexOfPageId = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
            int indexOfPId = CursorUtil.getColumnIndexOrThrow(cursor, "pId");
            int indexOfAccountType = CursorUtil.getColumnIndexOrThrow(cursor, "accountType");
            int indexOfWebviewCachingEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "webviewCachingEnabled");
            int indexOfJuspayEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "juspayEnabled");
            int indexOfAssetCheckingUrl = CursorUtil.getColumnIndexOrThrow(cursor, "assetCheckingUrl");
            int indexOfActionTagXtra = CursorUtil.getColumnIndexOrThrow(cursor, "actionTagXtra");
            int indexOfCommonActionURLXtra = CursorUtil.getColumnIndexOrThrow(cursor, "commonActionURLXtra");
            int indexOfCallActionLinkXtra = CursorUtil.getColumnIndexOrThrow(cursor, "callActionLinkXtra");
            int indexOfHeaderTypeApplicable = CursorUtil.getColumnIndexOrThrow(cursor, "headerTypeApplicable");
            int indexOfCollapseHeader = CursorUtil.getColumnIndexOrThrow(cursor, "collapseHeader");
            int indexOfCollapsedHeaderTypeApplicable = CursorUtil.getColumnIndexOrThrow(cursor, "collapsedHeaderTypeApplicable");
            int indexOfTokenType = CursorUtil.getColumnIndexOrThrow(cursor, "tokenType");
            int indexOfSearchWord = CursorUtil.getColumnIndexOrThrow(cursor, "searchWord");
            int indexOfMnpStatus = CursorUtil.getColumnIndexOrThrow(cursor, "mnpStatus");
            int indexOfMnpView = CursorUtil.getColumnIndexOrThrow(cursor, "mnpView");
            int indexOfBGColor = CursorUtil.getColumnIndexOrThrow(cursor, "bGColor");
            int indexOfHeaderColor = CursorUtil.getColumnIndexOrThrow(cursor, "headerColor");
            int indexOfHeaderTitleColor = CursorUtil.getColumnIndexOrThrow(cursor, "headerTitleColor");
            int indexOfWebUrlSuffix = CursorUtil.getColumnIndexOrThrow(cursor, "webUrlSuffix");
            // Presized from the row count, and empty when the group has no passing items.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Rows arrive ordered by orderNo ascending, with NULL orderNo rows first under
            // SQLite's ordering.
            while (cursor.moveToNext()) {
                Item inAppBannerItem = new Item();
                // Id and itemId are primitives read with getInt, so a NULL in either column would
                // surface as 0.
                inAppBannerItem.setId(cursor.getInt(indexOfId));
                inAppBannerItem.setItemId(cursor.getInt(indexOfItemId));
                inAppBannerItem.setThumbUrl(cursor.isNull(indexOfThumbUrl) ? null : cursor.getString(indexOfThumbUrl));
                inAppBannerItem.setPinCodes(cursor.isNull(indexOfPinCodes) ? null : cursor.getString(indexOfPinCodes));
                inAppBannerItem.setScaleType(cursor.isNull(indexOfScaleType) ? null : cursor.getString(indexOfScaleType));
                inAppBannerItem.setTriggerType(cursor.isNull(indexOfTriggerType) ? null : cursor.getString(indexOfTriggerType));
                // The white-listing text is rebuilt through the same converter that wrote it in
                // the item adapter.
                inAppBannerItem.setWhiteListingArray(this.converter.deserialize(cursor.isNull(indexOfWhiteListingArray) ? null : cursor.getString(indexOfWhiteListingArray)));
                inAppBannerItem.setTitle(cursor.isNull(indexOfTitle) ? null : cursor.getString(indexOfTitle));
                inAppBannerItem.setTitleID(cursor.isNull(indexOfTitleID) ? null : cursor.getString(indexOfTitleID));
                inAppBannerItem.setIconURL(cursor.isNull(indexOfIconURL) ? null : cursor.getString(indexOfIconURL));
                inAppBannerItem.setActionTag(cursor.isNull(indexOfActionTag) ? null : cursor.getString(indexOfActionTag));
                inAppBannerItem.setCallActionLink(cursor.isNull(indexOfCallActionLink) ? null : cursor.getString(indexOfCallActionLink));
                inAppBannerItem.setCommonActionURL(cursor.isNull(indexOfCommonActionURL) ? null : cursor.getString(indexOfCommonActionURL));
                inAppBannerItem.setAppVersion(cursor.getInt(indexOfAppVersion));
                inAppBannerItem.setVersionType(cursor.getInt(indexOfVersionType));
                inAppBannerItem.setVisibility(cursor.getInt(indexOfVisibility));
                inAppBannerItem.setHeaderVisibility(cursor.getInt(indexOfHeaderVisibility));
                inAppBannerItem.setHeaderTypes(cursor.isNull(indexOfHeaderTypes) ? null : cursor.getString(indexOfHeaderTypes));
                inAppBannerItem.setPayUVisibility(cursor.getInt(indexOfPayUVisibility));
                // A NULL orderNo stays null instead of becoming 0, which keeps the value
                // consistent with the ascending order the rows came in.
                inAppBannerItem.setOrderNo(cursor.isNull(indexOfOrderNo) ? null : Integer.valueOf(cursor.getInt(indexOfOrderNo)));
                inAppBannerItem.setDashboardTabVisible(cursor.getInt(indexOfIsDashboardTabVisible) != 0);
                inAppBannerItem.setAccessibilityContent(cursor.isNull(indexOfAccessibilityContent) ? null : cursor.getString(indexOfAccessibilityContent));
                inAppBannerItem.setAccessibilityContentID(cursor.isNull(indexOfAccessibilityContentID) ? null : cursor.getString(indexOfAccessibilityContentID));
                inAppBannerItem.setServiceTypes(cursor.isNull(indexOfServiceTypes) ? null : cursor.getString(indexOfServiceTypes));
                inAppBannerItem.setBannerHeaderVisible(cursor.isNull(indexOfBannerHeaderVisible) ? null : Integer.valueOf(cursor.getInt(indexOfBannerHeaderVisible)));
                inAppBannerItem.setSubTitle(cursor.isNull(indexOfSubTitle) ? null : cursor.getString(indexOfSubTitle));
                inAppBannerItem.setSubTitleID(cursor.isNull(indexOfSubTitleID) ? null : cursor.getString(indexOfSubTitleID));
                inAppBannerItem.setLangCodeEnable(cursor.isNull(indexOfLangCodeEnable) ? null : cursor.getString(indexOfLangCodeEnable));
                // The scroll and delay intervals are read as longs, matching how the banner query
                // reads them.
                inAppBannerItem.setBannerScrollInterval(cursor.getLong(indexOfBannerScrollInterval));
                inAppBannerItem.setBannerDelayInterval(cursor.getLong(indexOfBannerDelayInterval));
                inAppBannerItem.setBannerClickable(cursor.isNull(indexOfBannerClickable) ? null : cursor.getString(indexOfBannerClickable));
                inAppBannerItem.setGaTag(cursor.isNull(indexOfGaTag) ? null : cursor.getString(indexOfGaTag));
                inAppBannerItem.setWebviewBack(cursor.getInt(indexOfIsWebviewBack) != 0);
                inAppBannerItem.setIconRes(cursor.isNull(indexOfIconRes) ? null : cursor.getString(indexOfIconRes));
                inAppBannerItem.setIconColor(cursor.isNull(indexOfIconColor) ? null : cursor.getString(indexOfIconColor));
                inAppBannerItem.setIconTextColor(cursor.isNull(indexOfIconTextColor) ? null : cursor.getString(indexOfIconTextColor));
                inAppBannerItem.setPageId(cursor.getInt(indexOfPageId));
                inAppBannerItem.setPId(cursor.getInt(indexOfPId));
                inAppBannerItem.setAccountType(cursor.getInt(indexOfAccountType));
                inAppBannerItem.setWebviewCachingEnabled(cursor.getInt(indexOfWebviewCachingEnabled));
                inAppBannerItem.setJuspayEnabled(cursor.getInt(indexOfJuspayEnabled));
                inAppBannerItem.setAssetCheckingUrl(cursor.isNull(indexOfAssetCheckingUrl) ? null : cursor.getString(indexOfAssetCheckingUrl));
                inAppBannerItem.setActionTagXtra(cursor.isNull(indexOfActionTagXtra) ? null : cursor.getString(indexOfActionTagXtra));
                inAppBannerItem.setCommonActionURLXtra(cursor.isNull(indexOfCommonActionURLXtra) ? null : cursor.getString(indexOfCommonActionURLXtra));
                inAppBannerItem.setCallActionLinkXtra(cursor.isNull(indexOfCallActionLinkXtra) ? null : cursor.getString(indexOfCallActionLinkXtra));
                inAppBannerItem.setHeaderTypeApplicable(cursor.isNull(indexOfHeaderTypeApplicable) ? null : cursor.getString(indexOfHeaderTypeApplicable));
                inAppBannerItem.setCollapseHeader(cursor.getInt(indexOfCollapseHeader));
                inAppBannerItem.setCollapsedHeaderTypeApplicable(cursor.isNull(indexOfCollapsedHeaderTypeApplicable) ? null : cursor.getString(indexOfCollapsedHeaderTypeApplicable));
                inAppBannerItem.setTokenType(cursor.getInt(indexOfTokenType));
                inAppBannerItem.setSearchWord(cursor.isNull(indexOfSearchWord) ? null : cursor.getString(indexOfSearchWord));
                inAppBannerItem.setMnpStatus(cursor.isNull(indexOfMnpStatus) ? null : cursor.getString(indexOfMnpStatus));
                inAppBannerItem.setMnpView(cursor.getInt(indexOfMnpView));
                inAppBannerItem.setBGColor(cursor.isNull(indexOfBGColor) ? null : cursor.getString(indexOfBGColor));
                inAppBannerItem.setHeaderColor(cursor.isNull(indexOfHeaderColor) ? null : cursor.getString(indexOfHeaderColor));
                inAppBannerItem.setHeaderTitleColor(cursor.isNull(indexOfHeaderTitleColor) ? null : cursor.getString(indexOfHeaderTitleColor));
                inAppBannerItem.setWebUrlSuffix(cursor.isNull(indexOfWebUrlSuffix) ? null : cursor.getString(indexOfWebUrlSuffix));
                // Appends each item in cursor order, so the list keeps the orderNo sequence from
                // the query.
                arrayList.add(inAppBannerItem);
            }
            // Returns a fresh, non-null list, which is empty when no items matched.
            return arrayList;
        } finally {
            // Closes the cursor and returns the query to Room's pool even if mapping a row throws,
            // as the banner read does.
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes the whole list as one atomic unit. Each banner goes through INSERT OR REPLACE, so ids
     * already present are overwritten, and a failure part way through leaves none of the list
     * written.
     */
    @Override // com.mivazo.inappbanner.dao.InAppBannerApi
    public void insertBanners(List<InAppBanner> banners) {
        // Rejects this blocking write inside a suspending Room transaction before any transaction
        // is opened.
        db.assertNotSuspendingTransaction();
        // Opening the transaction before the insert lets every row commit together. Without it,
        // each INSERT would commit on its own and a failure could leave part of the list stored.
        db.beginTransaction();
        try {
            // Acquires the banner statement once, rebinds it through the banner adapter for each
            // element and executes it. An empty list runs no statement and commits an empty
            // transaction.
            bannerInsertionAdapter.insert(banners);
            // Marks the transaction for commit. This runs only if the insert did not throw, so an
            // exception skips it and the transaction rolls back.
            db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back depending on whether setTransactionSuccessful ran. It sits in
            // finally so the transaction is never left open.
            db.endTransaction();
        }
    }

    /**
     * Inserts a list of items atomically in the same way as insertBanners. Through nullif, items
     * with Id 0 are written with a NULL key and the others replace any stored item with the same
     * Id.
     */
    @Override // com.mivazo.inappbanner.dao.InAppBannerApi
    public void insertItems(List<Item> items) {
        // Same suspending-transaction guard as the other write paths.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Binds and runs the Item insert for each element inside the open transaction, so all
            // items commit together or none do.
            itemInsertionAdapter.insert(items);
            db.setTransactionSuccessful();
        } finally {
            // Ends the transaction as a commit only when setTransactionSuccessful was reached, and
            // as a rollback otherwise.
            db.endTransaction();
        }
    }

    /**
     * Empties the InAppBanner table using the shared whole-table delete statement. Items are kept,
     * so clearing both tables needs a call to deleteAllItems as well.
     */
    @Override // com.mivazo.inappbanner.dao.InAppBannerApi
    public void deleteAllBanners() {
        runDelete(deleteAllBanners);
    }

    /**
     * Empties the Item table through the same helper. Banner rows are not touched.
     */
    @Override // com.mivazo.inappbanner.dao.InAppBannerApi
    public void deleteAllItems() {
        runDelete(deleteAllItems);
    }

    /**
     * Runs any parameterless shared delete statement inside a transaction. The statement passed in
     * must not need bound arguments, because none are bound here.
     */
    private void runDelete(SharedSQLiteStatement statement) {
        // Checks for a suspending transaction before acquiring the statement, so a rejected call
        // never holds a statement it would have to release.
        db.assertNotSuspendingTransaction();
        // acquire hands back the statement compiled for this SharedSQLiteStatement, reusing it
        // when it is not in use elsewhere. It must be given back through release, which the
        // finally block does.
        SupportSQLiteStatement stmt = statement.acquire();
        // The transaction is opened only after the statement is acquired, so the acquired
        // statement is always released after the transaction ends.
        db.beginTransaction();
        try {
            // Executes the DELETE and returns the number of rows removed, which this method
            // discards. Deleting from an empty table succeeds and affects 0 rows.
            stmt.executeUpdateDelete();
            // Reached only when the delete did not throw. It allows endTransaction to commit
            // instead of rolling back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Releases the statement after the transaction has ended, on success and on failure.
            // Skipping this would keep the statement marked as in use, and a later acquire would
            // have to compile a new one.
            statement.release(stmt);
        }
    }
}

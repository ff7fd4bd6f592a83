/*
 * Describes one submenu entry, read from JSON by Gson, sharing the shortcut, icon visibility,
 * new-item and view-type fields of the header and view entries. It adds a boxed menuId taken from
 * the payload and a plain subMenuId with no annotation, and has no language-code field. Strings
 * start empty, Integers at 0 and viewType at 1.
 */
package com.mivazo.menu.pojo;

import com.google.gson.annotations.SerializedName;
import com.mivazo.bean.CommonBean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one is what Gson uses, and the field
 * initializers hold for missing keys.
 */
public final class SubMenu extends CommonBean implements Serializable {
    public static final int $stable = 8;

    @SerializedName("appShortcutIcon")
    private String appShortcutIcon = "";
    @SerializedName("appShortcutOrder")
    private Integer appShortcutOrder = 0;
    @SerializedName("appShortcutVisibility")
    private Integer appShortcutVisibility = 0;
    @SerializedName("iconVisibility")
    private Integer iconVisibility = 0;
    /**
     * Boxed and starting at 0, so an entry without a menuId key reports 0, while an explicit JSON
     * null leaves it null.
     */
    @SerializedName("menuId")
    private Integer menuId = 0;
    @SerializedName("newItem")
    private String newItem = "";
    @SerializedName("newItemID")
    private String newItemID = "";
    /**
     * Primitive int without annotation, defaulting to 0; it is the only id here that can never be
     * null.
     */
    private int subMenuId;
    /**
     * Starts at 1 while the other Integers start at 0, so a missing key yields 1.
     */
    @SerializedName("viewType")
    private Integer viewType = 1;

    public final String getAppShortcutIcon() {
        return this.appShortcutIcon;
    }

    public final Integer getAppShortcutOrder() {
        return this.appShortcutOrder;
    }

    public final Integer getAppShortcutVisibility() {
        return this.appShortcutVisibility;
    }

    public final Integer getIconVisibility() {
        return this.iconVisibility;
    }

    public final Integer getMenuId() {
        return this.menuId;
    }

    public final String getNewItem() {
        return this.newItem;
    }

    public final String getNewItemID() {
        return this.newItemID;
    }

    public final int getSubMenuId() {
        return this.subMenuId;
    }

    public final Integer getViewType() {
        return this.viewType;
    }

    public final void setAppShortcutIcon(String appShortcutIcon) {
        this.appShortcutIcon = appShortcutIcon;
    }

    public final void setAppShortcutOrder(Integer appShortcutOrder) {
        this.appShortcutOrder = appShortcutOrder;
    }

    public final void setAppShortcutVisibility(Integer appShortcutVisibility) {
        this.appShortcutVisibility = appShortcutVisibility;
    }

    public final void setIconVisibility(Integer iconVisibility) {
        this.iconVisibility = iconVisibility;
    }

    public final void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public final void setNewItem(String newItem) {
        this.newItem = newItem;
    }

    public final void setNewItemID(String newItemID) {
        this.newItemID = newItemID;
    }

    public final void setSubMenuId(int subMenuId) {
        this.subMenuId = subMenuId;
    }

    public final void setViewType(Integer viewType) {
        this.viewType = viewType;
    }
}

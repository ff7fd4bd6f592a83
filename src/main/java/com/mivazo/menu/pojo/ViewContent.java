/*
 * Describes one view entry of the menu, read from JSON by Gson, carrying the same shortcut, icon
 * visibility, language code, new-item and view-type fields as a header entry, plus a nested list
 * of submenu entries. Strings start empty, Integers at 0 and viewType at 1, so those getters
 * return non-null values for keys the payload omits. The nested list is the exception, with no
 * initial value.
 */
package com.mivazo.menu.pojo;

import com.google.gson.annotations.SerializedName;
import com.mivazo.bean.CommonBean;

import java.io.Serializable;
import java.util.List;

public final class ViewContent extends CommonBean implements Serializable {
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
     * id is an unannotated primitive int, so it stays 0 until setId is called.
     */
    private int id;
    @SerializedName("langCodeEnabled")
    private String langCodeEnabled = "";
    @SerializedName("newItem")
    private String newItem = "";
    @SerializedName("newItemID")
    private String newItemID = "";
    /**
     * Unlike every other field, subMenu has no initializer, so it is null on a new instance and
     * after parsing JSON without this key; callers must check for null before iterating.
     */
    @SerializedName("subMenu")
    private List<SubMenu> subMenu;
    /**
     * Starts at 1 while the other Integers start at 0.
     */
    @SerializedName("viewType")
    private Integer viewType = 1;

    /**
     * Gson calls this no-argument constructor, which is why the initializers keep their values for
     * keys missing from the payload.
     */
    public ViewContent() {
    }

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

    public final int getId() {
        return this.id;
    }

    public final String getLangCodeEnabled() {
        return this.langCodeEnabled;
    }

    public final String getNewItem() {
        return this.newItem;
    }

    public final String getNewItemID() {
        return this.newItemID;
    }

    public final List<SubMenu> getSubMenu() {
        return this.subMenu;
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

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLangCodeEnabled(String langCodeEnabled) {
        this.langCodeEnabled = langCodeEnabled;
    }

    public final void setNewItem(String newItem) {
        this.newItem = newItem;
    }

    public final void setNewItemID(String newItemID) {
        this.newItemID = newItemID;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getSubMenu.
     */
    public final void setSubMenu(List<SubMenu> subMenu) {
        this.subMenu = subMenu;
    }

    public final void setViewType(Integer viewType) {
        this.viewType = viewType;
    }
}

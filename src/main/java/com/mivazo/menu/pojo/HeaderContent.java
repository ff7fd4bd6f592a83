/*
 * Describes one header entry of the menu, read from JSON by Gson, with shortcut icon, order and
 * visibility, icon visibility, an enabled language code, new-item markers and a view type. Every
 * string and boxed field has a non-null initial value, so an entry missing those keys still
 * returns usable values. viewType starts at 1 while the other Integers start at 0, and id is a
 * plain unannotated int.
 */
package com.mivazo.menu.pojo;

import com.google.gson.annotations.SerializedName;
import com.mivazo.bean.CommonBean;

import java.io.Serializable;

public final class HeaderContent extends CommonBean implements Serializable {
    public static final int $stable = 8;

    /**
     * Gson builds instances through the no-argument constructor, so these initial values survive
     * for any key missing from the payload; a key sent as JSON null still overwrites a boxed or
     * string field with null.
     */
    @SerializedName("appShortcutIcon")
    private String appShortcutIcon = "";
    @SerializedName("appShortcutOrder")
    private Integer appShortcutOrder = 0;
    @SerializedName("appShortcutVisibility")
    private Integer appShortcutVisibility = 0;
    @SerializedName("iconVisibility")
    private Integer iconVisibility = 0;
    /**
     * Plain int with no annotation, so it defaults to 0 and, unlike the boxed fields, can never be
     * null.
     */
    private int id;
    @SerializedName("langCodeEnabled")
    private String langCodeEnabled = "";
    @SerializedName("newItem")
    private String newItem = "";
    @SerializedName("newItemID")
    private String newItemID = "";
    /**
     * Defaults to 1, not 0 like the other Integer fields, so getViewType on a new or partly filled
     * entry returns 1.
     */
    @SerializedName("viewType")
    private Integer viewType = 1;

    /**
     * Keep this no-argument constructor: Gson relies on it so that the field initializers above
     * are applied.
     */
    public HeaderContent() {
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

    public final void setViewType(Integer viewType) {
        this.viewType = viewType;
    }
}

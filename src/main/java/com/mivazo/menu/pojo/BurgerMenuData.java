/*
 * Holds one whole menu payload as Gson maps it from JSON: extra data, a locator flag, and lists of
 * header and view contents, each found under the key named in its annotation. Every annotated
 * field starts null, so callers see null for any key the payload leaves out.
 */
package com.mivazo.menu.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class BurgerMenuData implements Serializable {
    public static final int $stable = 8;

    /**
     * Each annotation string must match the JSON key exactly; renaming the Java field is harmless,
     * but editing the string stops that key from being read.
     */
    @SerializedName("extraData")
    private ExtraData extraData;
    @SerializedName("headerContent")
    private List<HeaderContent> headerContent;
    @SerializedName("locatorFlag")
    private LocatorFlag locatorFlag;
    @SerializedName("viewContent")
    private List<ViewContent> viewContent;
    /**
     * Starts at 0 rather than null, so getId returns 0 on a new instance, while setId still
     * accepts null.
     */
    private Integer id = 0;

    public BurgerMenuData() {
    }

    public final ExtraData getExtraData() {
        return this.extraData;
    }

    public final List<HeaderContent> getHeaderContent() {
        return this.headerContent;
    }

    public final Integer getId() {
        return this.id;
    }

    public final LocatorFlag getLocatorFlag() {
        return this.locatorFlag;
    }

    public final List<ViewContent> getViewContent() {
        return this.viewContent;
    }

    public final void setExtraData(ExtraData extraData) {
        this.extraData = extraData;
    }

    public final void setHeaderContent(List<HeaderContent> headerContent) {
        this.headerContent = headerContent;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setLocatorFlag(LocatorFlag locatorFlag) {
        this.locatorFlag = locatorFlag;
    }

    public final void setViewContent(List<ViewContent> viewContent) {
        this.viewContent = viewContent;
    }
}

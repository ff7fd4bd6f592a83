/*
 * Describes one menu entry, adding sort keys, app-shortcut settings, icon visibility, a sub-menu
 * title and two nested lists of child entries to the inherited bean fields, so entries form a
 * tree. Three ways to duplicate an entry differ in depth. getClone and copy move field values
 * across but share the child lists, bundle and coupon URL list by reference. clone1 rebuilds the
 * whole tree through a Gson round trip, so nested entries become new objects.
 */
package com.mivazo.bean;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivazo.utilities.ExceptionLogger;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuBean extends CommonBean implements Serializable {
   private  int PrepaidSortID =0 ;
    private int PostpaidSortID = 0;
   private  String menuId = "";
    private String subMenuTitle = "";
    private int AppShortcutVisibility = 0;
    private int appShortcutOrder = 0;
    /**
     * Icons start visible (1) while app shortcuts start hidden (0), and a bean keeps these values
     * until the setters are called.
     */
    private int iconVisibility = 1;
    private String appShortcutIcon = "";
    private String AppShortcutIconURL = "";
    /**
     * Both child lists stay null until a setter runs, so readers of the getters must handle null
     * as well as empty.
     */
    private ArrayList<MenuBean> subMenuBeanList = null;
    private ArrayList<MenuBean> subHidenMenuBeanList = null;
    private int outSideSortingOrder;
    private ArrayList<String> subscribererList;
    private ArrayList<String> urlsMyCouponRedeem = null;

    public int getAppShortcutVisibility() {
        return AppShortcutVisibility;
    }

    public void setAppShortcutVisibility(int appShortcutVisibility) {
        AppShortcutVisibility = appShortcutVisibility;
    }

    public int getAppShortcutOrder() {
        return appShortcutOrder;
    }

    public void setAppShortcutOrder(int appShortcutOrder) {
        this.appShortcutOrder = appShortcutOrder;
    }

    public int getIconVisibility() {
        return iconVisibility;
    }

    public void setIconVisibility(int iconVisibility) {
        this.iconVisibility = iconVisibility;
    }

    public String getAppShortcutIcon() {
        return appShortcutIcon;
    }

    public void setAppShortcutIcon(String appShortcutIcon) {
        this.appShortcutIcon = appShortcutIcon;
    }

    public String getAppShortcutIconURL() {
        return AppShortcutIconURL;
    }

    public void setAppShortcutIconURL(String appShortcutIconURL) {
        AppShortcutIconURL = appShortcutIconURL;
    }

    public int getPrepaidSortID() {
        return PrepaidSortID;
    }

    public void setPrepaidSortID(int prepaidSortID) {
        PrepaidSortID = prepaidSortID;
    }

    public int getPostpaidSortID() {
        return PostpaidSortID;
    }

    public void setPostpaidSortID(int postpaidSortID) {
        PostpaidSortID = postpaidSortID;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getSubMenuTitle() {
        return subMenuTitle;
    }

    public void setSubMenuTitle(String subMenuTitle) {
        this.subMenuTitle = subMenuTitle;
    }


    public ArrayList<MenuBean> getSubHidenMenuBeanList() {
        return subHidenMenuBeanList;
    }

    public void setSubHidenMenuBeanList(ArrayList<MenuBean> subMenuBeanHidenList) {
        this.subHidenMenuBeanList = subMenuBeanHidenList;
    }

    public ArrayList<MenuBean> getSubMenuBeanList() {
        return subMenuBeanList;
    }

    public void setSubMenuBeanList(ArrayList<MenuBean> subMenuBeanList) {
        this.subMenuBeanList = subMenuBeanList;
    }




    public int getOutSideSortingOrder() {
        return outSideSortingOrder;
    }

    public void setOutSideSortingOrder(int outSideSortingOrder) {
        this.outSideSortingOrder = outSideSortingOrder;
    }

    /**
     * Builds a fresh entry from the current getters. menuId is reset to an empty string, and
     * appShortcutOrder, appShortcutIcon, AppShortcutIconURL and urlsMyCouponRedeem are not carried
     * over, so they keep their defaults (0, empty, empty, null). If any step throws, the exception
     * is logged and the partly filled bean is still returned.
     */
    public MenuBean getClone() {
        MenuBean menuBean = new MenuBean();
        try {
            menuBean.setActionTag(getActionTag());
            menuBean.setBundle(getBundle());
            menuBean.setCallActionLink(getCallActionLink());
            menuBean.setCommonActionURL(getCommonActionURL());
            menuBean.setCleverTapEvent(isCleverTapEvent());
            menuBean.setIconURL(getIconURL());
            menuBean.setIconURL(getIconURL());
            menuBean.setMenuId("");
            menuBean.setTitle(getTitle());
            menuBean.setOutSideSortingOrder(getOutSideSortingOrder());
            menuBean.setPostpaidSortID(getPostpaidSortID());
            menuBean.setPrepaidSortID(getPrepaidSortID());
            menuBean.setVisibility(getVisibility());
            menuBean.setIconVisibility(getIconVisibility());
            menuBean.setAppShortcutVisibility(getAppShortcutVisibility());
            menuBean.setAppVersion(getAppVersion());
            menuBean.setSubMenuTitle(getSubMenuTitle());
            // The clone shares these lists with this entry, so adding or removing a child through
            // either bean changes both.
            menuBean.setSubMenuBeanList(getSubMenuBeanList());
            menuBean.setSubHidenMenuBeanList(getSubHidenMenuBeanList());
            menuBean.setWebviewBack(isWebviewBack());
        }catch (Exception e){
            ExceptionLogger.logException(e);
        }
        return menuBean;
    }

    public ArrayList<String> getUrlsMyCouponRedeem() {
        return urlsMyCouponRedeem;
    }

    public void setUrlsMyCouponRedeem(ArrayList<String> urlsMyCouponRedeem) {
        this.urlsMyCouponRedeem = urlsMyCouponRedeem;
    }

    /**
     * Serializes this entry, including every nested MenuBean in the child lists, to JSON and
     * parses it back. The result shares no list or child objects with the source. Fields left out
     * of the JSON keep the values the implicit no-argument constructor gives them.
     */
    @Override
    public MenuBean clone1() {
        Gson gson = new GsonBuilder().create();
        MenuBean temp = gson.fromJson(gson.toJson(this, MenuBean.class), MenuBean.class);
        return temp;
    }

    /**
     * Overwrites this entry in place from menuBean after the superclass copy. menuBean must be
     * non-null because its fields are read directly. Unlike getClone, this keeps menuId, the
     * app-shortcut fields and the coupon URL list. Lists and bundle are assigned by reference, not
     * duplicated.
     */
    public void copy(MenuBean menuBean) {
        super.copy(menuBean);
        this.setIconVisibility(menuBean.iconVisibility);
        this.setAppShortcutIcon(menuBean.appShortcutIcon);
        this.setAppShortcutIconURL(menuBean.AppShortcutIconURL);
        this.setAppShortcutOrder(menuBean.appShortcutOrder);
        this.setAppShortcutVisibility(menuBean.AppShortcutVisibility);
        this.setMenuId(menuBean.menuId);
        this.setBundle(menuBean.getBundle());
        this.setOutSideSortingOrder(menuBean.outSideSortingOrder);
        this.setPostpaidSortID(menuBean.PostpaidSortID);
        this.setPrepaidSortID(menuBean.PrepaidSortID);
        this.setSubHidenMenuBeanList(menuBean.subHidenMenuBeanList);
        this.setSubMenuBeanList(menuBean.subMenuBeanList);
        this.setSubMenuTitle(menuBean.subMenuTitle);
        this.setUrlsMyCouponRedeem(menuBean.urlsMyCouponRedeem);
    }
}

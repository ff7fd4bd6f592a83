/*
 * Declares the storage operations for menu data: a count, lookups filtered by ids, language code
 * and a start/end pair, bulk inserts of each record type, and deletes that take no arguments, one
 * per type.
 */
package com.mivazo.menu.dao;

import com.mivazo.menu.pojo.BurgerMenuData;
import com.mivazo.menu.pojo.HeaderContent;
import com.mivazo.menu.pojo.SubMenu;
import com.mivazo.menu.pojo.ViewContent;

import java.util.List;

public interface MenuDao {

    int count2();

    List<ViewContent> findViewContents(String filterOprtId, int submenuid, String langCode);

    List<BurgerMenuData> findBurgerMenus();

    /**
     * yyStart is an int while yyEnd is a String, so callers pass the two bounds in different
     * types.
     */
    List<SubMenu> findSubMenus(String filterOprtId, int menuid, int yyStart, String yyEnd);

    List<HeaderContent> findHeaderContents(String filterMenuId, String langCode, int yyStart, String yyEnd);

    List<ViewContent> findViewContentsByParent(int position);

    void insertBurgerMenuData(BurgerMenuData burgerMenuData);

    void insertMenu(List<ViewContent> viewContents);

    void insertHeader(List<HeaderContent> headerContents);

    void insertSubMenu(List<SubMenu> subMenus);

    void deleteBurgerMenuData();

    void deleteMenu();

    void deleteHeader();

    void deleteSubMenu();
}

/*
 * Turns layout resource ids into generated binding objects for the data binding runtime. A layout
 * id is first translated through layoutIds into a dense internal number from 1 to 66.
 * getDataBinder picks one of two factory methods by that number, and the chosen case checks the
 * root view's tag before constructing the binding class. getLayoutId does the reverse lookup from
 * a root tag string to a layout id through layoutIdsByTag, and convertBrIdToString turns numeric
 * variable ids into names. The two static tables and the switch cases must agree on each layout's
 * number and its "layout/<name>_0" tag, so adding or removing a layout means editing all three
 * places.
 */
package com.mivazo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.databinding.ActionBarBindingImpl;
import com.mivazo.databinding.AccountListBinding;
import com.mivazo.databinding.AccountServiceBinding;
import com.mivazo.databinding.BannerItemAltBindingImpl;
import com.mivazo.databinding.BannerItemBindingImpl;
import com.mivazo.databinding.BannerSubmitBinding;
import com.mivazo.databinding.BannerVideoBinding;
import com.mivazo.databinding.BannerVideoItemBinding;
import com.mivazo.databinding.BottomNavigationBindingImpl;
import com.mivazo.databinding.BurgerMenuItemBinding;
import com.mivazo.databinding.CardRecyclerRefreshBindingImpl;
import com.mivazo.databinding.DashboardActivityBindingImpl;
import com.mivazo.databinding.DashboardActivityBinding2;
import com.mivazo.databinding.DashboardBinding2;
import com.mivazo.databinding.DashboardBindingImpl;
import com.mivazo.databinding.DashboardMainContentBinding2;
import com.mivazo.databinding.DashboardWebViewBinding;
import com.mivazo.databinding.DialogBinding;
import com.mivazo.databinding.DialogContentBinding;
import com.mivazo.databinding.DrawerMenuBindingImpl;
import com.mivazo.databinding.EditTextBindingImpl;
import com.mivazo.databinding.ErrorLayoutBindingImpl;
import com.mivazo.databinding.FrameCardBinding;
import com.mivazo.databinding.FullScreenWithScrollInAppBannerLayoutBinding;
import com.mivazo.databinding.HeaderBannerBinding;
import com.mivazo.databinding.HelpfulTipsBinding;
import com.mivazo.databinding.InAppBannerBinding;
import com.mivazo.databinding.InAppBannerBinding2;
import com.mivazo.databinding.InAppBannerBinding3;
import com.mivazo.databinding.JioMartSignInWithOtpBinding2;
import com.mivazo.databinding.LanguageSelectionBindingImpl;
import com.mivazo.databinding.LayoutSectionBinding;
import com.mivazo.databinding.LinkedAccountsBindingImpl;
import com.mivazo.databinding.LoginBindingImpl;
import com.mivazo.databinding.MainHeaderBindingImpl;
import com.mivazo.databinding.MenuBannerBindingImpl;
import com.mivazo.databinding.MenuItemBinding;
import com.mivazo.databinding.MobileNumberBindingImpl;
import com.mivazo.databinding.MyAccountBinding;
import com.mivazo.databinding.MyAccountBindingImpl;
import com.mivazo.databinding.NewOutsideLoginGridviewItemBinding;
import com.mivazo.databinding.NoConnDevicesBinding;
import com.mivazo.databinding.NoInternetBindingImpl;
import com.mivazo.databinding.NoPlanBinding;
import com.mivazo.databinding.PermissionBinding;
import com.mivazo.databinding.PermissionDialogBinding;
import com.mivazo.databinding.PromoBannerBinding;
import com.mivazo.databinding.ProfileSettingsBinding;
import com.mivazo.databinding.ProgressDialogBindingImpl;
import com.mivazo.databinding.QrScannerBindingImpl;
import com.mivazo.databinding.RechargeHistoryBinding;
import com.mivazo.databinding.RecyclerBinding;
import com.mivazo.databinding.ScrollViewBindingImpl;
import com.mivazo.databinding.SearchListBindingImpl;
import com.mivazo.databinding.SelectLanguageBindingImpl;
import com.mivazo.databinding.ServiceCardBindingImpl;
import com.mivazo.databinding.ShimmerBinding;
import com.mivazo.databinding.ShimmerLayoutBindingImpl;
import com.mivazo.databinding.ShimmerLoginBinding;
import com.mivazo.databinding.ShimmerViewBinding;
import com.mivazo.databinding.SignInVerifyBindingImpl;
import com.mivazo.databinding.SingleViewBinding;
import com.mivazo.databinding.SplashAnimationBinding;
import com.mivazo.databinding.TabUsageBindingImpl;
import com.mivazo.databinding.WebViewLayoutBindingImpl;
import com.mivazo.databinding.WebViewLoadingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the internal numbers 1 to 66 that the switch cases below
   * use. The capacity of 66 equals the entry count, so the array never grows. SparseIntArray.get
   * returns 0 for a missing key, which is why 0 is never used as an internal number and why
   * getDataBinder treats anything not greater than 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(66);

  static {
    // Numbers follow the alphabetical order of the layout names, one per layout. The number chosen
    // here decides which factory group builds the layout, because getDataBinder routes by (number
    // - 1) / 50.
    layoutIds.put(R.layout.actionbar_home_new, 1);
    layoutIds.put(R.layout.actionbar_menu_and_service_new, 2);
    layoutIds.put(R.layout.activity_my_jio_splash_screen, 3);
    layoutIds.put(R.layout.auto_scroll_row_view, 4);
    layoutIds.put(R.layout.bottom_sheet_content_view, 5);
    layoutIds.put(R.layout.bottom_sheet_in_app_banner_layout, 6);
    layoutIds.put(R.layout.burgermenu_webview_fragment, 7);
    layoutIds.put(R.layout.card_dashboard, 8);
    layoutIds.put(R.layout.centre_large_with_items_in_app_banner_layout, 9);
    layoutIds.put(R.layout.centre_small_in_app_banner_layout, 10);
    layoutIds.put(R.layout.centre_top_in_app_banner_layout, 11);
    layoutIds.put(R.layout.custom_snackbar_layout, 12);
    layoutIds.put(R.layout.dashboard_activity, 13);
    layoutIds.put(R.layout.dashboard_activity_new_design, 14);
    layoutIds.put(R.layout.dashboard_recycler_header, 15);
    layoutIds.put(R.layout.dashboard_webview_layout, 16);
    layoutIds.put(R.layout.dashboard_webview_ui, 17);
    layoutIds.put(R.layout.dialog_multiple_permissions, 18);
    layoutIds.put(R.layout.dialog_yes, 19);
    layoutIds.put(R.layout.divider_grey_horizontal, 20);
    layoutIds.put(R.layout.floating_in_app_banner_layout, 21);
    layoutIds.put(R.layout.fragment_common_tab, 22);
    layoutIds.put(R.layout.fragment_custom_dialog_pop_up, 23);
    layoutIds.put(R.layout.fragment_language_custom_dialog_pop_up, 24);
    layoutIds.put(R.layout.fragment_main_helpful_tips, 25);
    layoutIds.put(R.layout.fragment_menu, 26);
    layoutIds.put(R.layout.fragment_myjio_webview_scrollable, 27);
    layoutIds.put(R.layout.fragment_negative_cases_screen_handling, 28);
    layoutIds.put(R.layout.full_screen_in_app_banner_layout, 29);
    layoutIds.put(R.layout.full_screen_with_scroll_in_app_banner_layout, 30);
    layoutIds.put(R.layout.header_prepaid_volte_new, 31);
    layoutIds.put(R.layout.in_app_banner_item_layout, 32);
    layoutIds.put(R.layout.in_app_banner_main_layout, 33);
    layoutIds.put(R.layout.jio_mart_dialog_permission, 34);
    layoutIds.put(R.layout.jio_mart_fragment_sign_up, 35);
    layoutIds.put(R.layout.jio_phone_tab_fragment, 36);
    layoutIds.put(R.layout.jiomart_sign_in, 37);
    layoutIds.put(R.layout.jiomart_sign_in_with_otp, 38);
    layoutIds.put(R.layout.layout_list_search, 39);
    layoutIds.put(R.layout.layout_list_search_single_item, 40);
    layoutIds.put(R.layout.layout_login_click, 41);
    layoutIds.put(R.layout.layout_no_conn_devices, 42);
    layoutIds.put(R.layout.layout_section, 43);
    layoutIds.put(R.layout.list_header_item_burger_menu, 44);
    layoutIds.put(R.layout.list_item_dynamic_burger_menu, 45);
    layoutIds.put(R.layout.login_shimmer_view_loading, 46);
    layoutIds.put(R.layout.logout_popup, 47);
    layoutIds.put(R.layout.main_header_shimmer_loding, 48);
    layoutIds.put(R.layout.menu_item_banner, 49);
    layoutIds.put(R.layout.my_account_administer_new_design, 50);
    layoutIds.put(R.layout.my_account_section_new_design, 51);
    layoutIds.put(R.layout.my_account_section_non_jio, 52);
    layoutIds.put(R.layout.my_jio_scanner_fragment, 53);
    layoutIds.put(R.layout.my_profile_fragment, 54);
    layoutIds.put(R.layout.myaccount_shimmer_loading, 55);
    layoutIds.put(R.layout.new_outside_login_gridview_item, 56);
    layoutIds.put(R.layout.new_recharge_design, 57);
    layoutIds.put(R.layout.non_logged_switch_to_jio, 58);
    layoutIds.put(R.layout.nonjio_profile_settings, 59);
    layoutIds.put(R.layout.nonjio_switch_dialog, 60);
    layoutIds.put(R.layout.popup_select_service, 61);
    layoutIds.put(R.layout.pull_to_refresh_view, 62);
    layoutIds.put(R.layout.row_overview_common_layout, 63);
    layoutIds.put(R.layout.useful_links_shimmer_loading, 64);
    layoutIds.put(R.layout.view_pager_promo_banner, 65);
    // 66 is the highest number in use. A new layout appended after this one would take 67 and be
    // routed to createBindingGroupTwo, which covers numbers up to 100 before getDataBinder would
    // need a third group.
    layoutIds.put(R.layout.view_title_new_databinding, 66);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts only the exact tag string
   * for its layout's root; any other non-null tag raises IllegalArgumentException carrying the
   * received value instead of building a binding. For example, R.layout.dialog_yes maps to 19 in
   * layoutIds, (19 - 1) / 50 = 0 selects this method, and case 19 compares the tag against
   * "layout/dialog_yes_0" before constructing DialogContentBinding.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Switching on the dense internal number keeps these cases independent of the actual values
    // the R.layout ids get.
    switch(internalId) {
      case  1:{ 
        // equals is called on the literal, so a tag that is not a String just fails the match and
        // falls through to the throw. A null tag never reaches this point because getDataBinder
        // rejects it first.
        if ("layout/actionbar_home_new_0".equals(tag)) {
          return new DashboardActivityBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the tag it received, which shows which
        // root view was passed under the wrong layout id.
        throw new IllegalArgumentException("The tag for actionbar_home_new is invalid. Received: " + tag);
      }
      // Every case follows the same pattern of one exact tag comparison and one constructor, so a
      // layout's number, its tag literal and its binding class must change together.
      case  2:{ 
        if ("layout/actionbar_menu_and_service_new_0".equals(tag)) {
          return new DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionbar_menu_and_service_new is invalid. Received: " + tag);
      }
      case  3:{ 
        if ("layout/activity_my_jio_splash_screen_0".equals(tag)) {
          return new SplashAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_jio_splash_screen is invalid. Received: " + tag);
      }
      case  4:{ 
        if ("layout/auto_scroll_row_view_0".equals(tag)) {
          return new HeaderBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_scroll_row_view is invalid. Received: " + tag);
      }
      case  5:{ 
        if ("layout/bottom_sheet_content_view_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_content_view is invalid. Received: " + tag);
      }
      case  6:{ 
        if ("layout/bottom_sheet_in_app_banner_layout_0".equals(tag)) {
          return new InAppBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_in_app_banner_layout is invalid. Received: " + tag);
      }
      case  7:{ 
        if ("layout/burgermenu_webview_fragment_0".equals(tag)) {
          return new WebViewLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for burgermenu_webview_fragment is invalid. Received: " + tag);
      }
      case  8:{ 
        if ("layout/card_dashboard_0".equals(tag)) {
          return new FrameCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_dashboard is invalid. Received: " + tag);
      }
      case  9:{ 
        if ("layout/centre_large_with_items_in_app_banner_layout_0".equals(tag)) {
          return new InAppBannerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for centre_large_with_items_in_app_banner_layout is invalid. Received: " + tag);
      }
      case  10:{ 
        if ("layout/centre_small_in_app_banner_layout_0".equals(tag)) {
          return new BannerItemAltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for centre_small_in_app_banner_layout is invalid. Received: " + tag);
      }
      case  11:{ 
        if ("layout/centre_top_in_app_banner_layout_0".equals(tag)) {
          return new BannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for centre_top_in_app_banner_layout is invalid. Received: " + tag);
      }
      case  12:{ 
        if ("layout/custom_snackbar_layout_0".equals(tag)) {
          return new NoInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_snackbar_layout is invalid. Received: " + tag);
      }
      case  13:{ 
        if ("layout/dashboard_activity_0".equals(tag)) {
          return new DashboardActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_activity is invalid. Received: " + tag);
      }
      case  14:{ 
        if ("layout/dashboard_activity_new_design_0".equals(tag)) {
          return new CardRecyclerRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_activity_new_design is invalid. Received: " + tag);
      }
      case  15:{ 
        if ("layout/dashboard_recycler_header_0".equals(tag)) {
          return new MainHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_recycler_header is invalid. Received: " + tag);
      }
      case  16:{ 
        if ("layout/dashboard_webview_layout_0".equals(tag)) {
          return new DashboardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_webview_layout is invalid. Received: " + tag);
      }
      case  17:{ 
        if ("layout/dashboard_webview_ui_0".equals(tag)) {
          return new DashboardWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_webview_ui is invalid. Received: " + tag);
      }
      case  18:{ 
        if ("layout/dialog_multiple_permissions_0".equals(tag)) {
          return new PermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multiple_permissions is invalid. Received: " + tag);
      }
      case  19:{ 
        if ("layout/dialog_yes_0".equals(tag)) {
          return new DialogContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yes is invalid. Received: " + tag);
      }
      case  20:{ 
        if ("layout/divider_grey_horizontal_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for divider_grey_horizontal is invalid. Received: " + tag);
      }
      case  21:{ 
        if ("layout/floating_in_app_banner_layout_0".equals(tag)) {
          return new BannerSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_in_app_banner_layout is invalid. Received: " + tag);
      }
      case  22:{ 
        if ("layout/fragment_common_tab_0".equals(tag)) {
          return new TabUsageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_tab is invalid. Received: " + tag);
      }
      case  23:{ 
        if ("layout/fragment_custom_dialog_pop_up_0".equals(tag)) {
          return new SelectLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_dialog_pop_up is invalid. Received: " + tag);
      }
      case  24:{ 
        if ("layout/fragment_language_custom_dialog_pop_up_0".equals(tag)) {
          return new LanguageSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_custom_dialog_pop_up is invalid. Received: " + tag);
      }
      case  25:{ 
        if ("layout/fragment_main_helpful_tips_0".equals(tag)) {
          return new HelpfulTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_helpful_tips is invalid. Received: " + tag);
      }
      case  26:{ 
        if ("layout/fragment_menu_0".equals(tag)) {
          return new DrawerMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case  27:{ 
        if ("layout/fragment_myjio_webview_scrollable_0".equals(tag)) {
          return new WebViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myjio_webview_scrollable is invalid. Received: " + tag);
      }
      case  28:{ 
        if ("layout/fragment_negative_cases_screen_handling_0".equals(tag)) {
          return new ErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_negative_cases_screen_handling is invalid. Received: " + tag);
      }
      case  29:{ 
        if ("layout/full_screen_in_app_banner_layout_0".equals(tag)) {
          return new BannerVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_in_app_banner_layout is invalid. Received: " + tag);
      }
      case  30:{ 
        if ("layout/full_screen_with_scroll_in_app_banner_layout_0".equals(tag)) {
          return new FullScreenWithScrollInAppBannerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_with_scroll_in_app_banner_layout is invalid. Received: " + tag);
      }
      case  31:{ 
        if ("layout/header_prepaid_volte_new_0".equals(tag)) {
          return new AccountServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_prepaid_volte_new is invalid. Received: " + tag);
      }
      case  32:{ 
        if ("layout/in_app_banner_item_layout_0".equals(tag)) {
          return new BannerVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for in_app_banner_item_layout is invalid. Received: " + tag);
      }
      case  33:{ 
        if ("layout/in_app_banner_main_layout_0".equals(tag)) {
          return new InAppBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for in_app_banner_main_layout is invalid. Received: " + tag);
      }
      case  34:{ 
        if ("layout/jio_mart_dialog_permission_0".equals(tag)) {
          return new PermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for jio_mart_dialog_permission is invalid. Received: " + tag);
      }
      case  35:{ 
        if ("layout/jio_mart_fragment_sign_up_0".equals(tag)) {
          return new SignInVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jio_mart_fragment_sign_up is invalid. Received: " + tag);
      }
      case  36:{ 
        if ("layout/jio_phone_tab_fragment_0".equals(tag)) {
          return new ScrollViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jio_phone_tab_fragment is invalid. Received: " + tag);
      }
      case  37:{ 
        if ("layout/jiomart_sign_in_0".equals(tag)) {
          return new MobileNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jiomart_sign_in is invalid. Received: " + tag);
      }
      case  38:{ 
        if ("layout/jiomart_sign_in_with_otp_0".equals(tag)) {
          return new JioMartSignInWithOtpBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for jiomart_sign_in_with_otp is invalid. Received: " + tag);
      }
      case  39:{ 
        if ("layout/layout_list_search_0".equals(tag)) {
          return new SearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_search is invalid. Received: " + tag);
      }
      case  40:{ 
        if ("layout/layout_list_search_single_item_0".equals(tag)) {
          return new EditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_search_single_item is invalid. Received: " + tag);
      }
      case  41:{ 
        if ("layout/layout_login_click_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_click is invalid. Received: " + tag);
      }
      case  42:{ 
        if ("layout/layout_no_conn_devices_0".equals(tag)) {
          return new NoConnDevicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_conn_devices is invalid. Received: " + tag);
      }
      case  43:{ 
        if ("layout/layout_section_0".equals(tag)) {
          return new LayoutSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_section is invalid. Received: " + tag);
      }
      case  44:{ 
        if ("layout/list_header_item_burger_menu_0".equals(tag)) {
          return new BurgerMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_header_item_burger_menu is invalid. Received: " + tag);
      }
      case  45:{ 
        if ("layout/list_item_dynamic_burger_menu_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dynamic_burger_menu is invalid. Received: " + tag);
      }
      case  46:{ 
        if ("layout/login_shimmer_view_loading_0".equals(tag)) {
          return new ShimmerLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_shimmer_view_loading is invalid. Received: " + tag);
      }
      case  47:{ 
        if ("layout/logout_popup_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for logout_popup is invalid. Received: " + tag);
      }
      case  48:{ 
        if ("layout/main_header_shimmer_loding_0".equals(tag)) {
          return new ShimmerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_header_shimmer_loding is invalid. Received: " + tag);
      }
      case  49:{ 
        if ("layout/menu_item_banner_0".equals(tag)) {
          return new MenuBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_banner is invalid. Received: " + tag);
      }
      // Case 50 is the last one this method handles: (50 - 1) / 50 = 0, while 51 gives 50 / 50 = 1
      // and goes to createBindingGroupTwo. The split between the two methods has to follow that
      // division.
      case  50:{ 
        if ("layout/my_account_administer_new_design_0".equals(tag)) {
          return new ServiceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_administer_new_design is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. getDataBinder sends only 1 to 50
    // here and each of those has a case, so a null result would mean layoutIds holds a number that
    // no case handles.
    return null;
  }

  /**
   * Applies the same contract as createBindingGroupOne to internal numbers 51 to 66: an exact tag
   * match builds the binding, and any other non-null tag throws. For example,
   * R.layout.view_pager_promo_banner maps to 65, (65 - 1) / 50 = 1 selects this method, and case
   * 65 builds PromoBannerBinding only when the tag is "layout/view_pager_promo_banner_0".
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // 51 is the smallest number for which (n - 1) / 50 equals 1, so it opens the second group.
      case  51:{ 
        if ("layout/my_account_section_new_design_0".equals(tag)) {
          return new MyAccountBinding(component, view);
        }
        // As in the first group, a mismatched tag fails loudly here. getLayoutId maps a tag back
        // to its layout through the same tag strings, so a view whose tag resolved to this layout
        // through getLayoutId passes this check.
        throw new IllegalArgumentException("The tag for my_account_section_new_design is invalid. Received: " + tag);
      }
      case  52:{ 
        if ("layout/my_account_section_non_jio_0".equals(tag)) {
          return new MyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_section_non_jio is invalid. Received: " + tag);
      }
      case  53:{ 
        if ("layout/my_jio_scanner_fragment_0".equals(tag)) {
          return new QrScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_jio_scanner_fragment is invalid. Received: " + tag);
      }
      case  54:{ 
        if ("layout/my_profile_fragment_0".equals(tag)) {
          return new BottomNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_profile_fragment is invalid. Received: " + tag);
      }
      case  55:{ 
        if ("layout/myaccount_shimmer_loading_0".equals(tag)) {
          return new ShimmerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for myaccount_shimmer_loading is invalid. Received: " + tag);
      }
      case  56:{ 
        if ("layout/new_outside_login_gridview_item_0".equals(tag)) {
          return new NewOutsideLoginGridviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_outside_login_gridview_item is invalid. Received: " + tag);
      }
      case  57:{ 
        if ("layout/new_recharge_design_0".equals(tag)) {
          return new RechargeHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_recharge_design is invalid. Received: " + tag);
      }
      case  58:{ 
        if ("layout/non_logged_switch_to_jio_0".equals(tag)) {
          return new NoPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for non_logged_switch_to_jio is invalid. Received: " + tag);
      }
      case  59:{ 
        if ("layout/nonjio_profile_settings_0".equals(tag)) {
          return new ProfileSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nonjio_profile_settings is invalid. Received: " + tag);
      }
      case  60:{ 
        if ("layout/nonjio_switch_dialog_0".equals(tag)) {
          return new AccountListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nonjio_switch_dialog is invalid. Received: " + tag);
      }
      case  61:{ 
        if ("layout/popup_select_service_0".equals(tag)) {
          return new LinkedAccountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_select_service is invalid. Received: " + tag);
      }
      case  62:{ 
        if ("layout/pull_to_refresh_view_0".equals(tag)) {
          return new ProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pull_to_refresh_view is invalid. Received: " + tag);
      }
      case  63:{ 
        if ("layout/row_overview_common_layout_0".equals(tag)) {
          return new DashboardMainContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_overview_common_layout is invalid. Received: " + tag);
      }
      case  64:{ 
        if ("layout/useful_links_shimmer_loading_0".equals(tag)) {
          return new ShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for useful_links_shimmer_loading is invalid. Received: " + tag);
      }
      case  65:{ 
        if ("layout/view_pager_promo_banner_0".equals(tag)) {
          return new PromoBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pager_promo_banner is invalid. Received: " + tag);
      }
      // 66 is the last number assigned. Numbers 67 to 100 would also be routed here by
      // getDataBinder, but they have no case and would fall through to return null.
      case  66:{ 
        if ("layout/view_title_new_databinding_0".equals(tag)) {
          return new ActionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_new_databinding is invalid. Received: " + tag);
      }
    }
    // Returns null for an id without a case, and getDataBinder passes that null straight back to
    // its caller.
    return null;
  }

  /**
   * Lists the other mappers the data binding runtime consults next to this one. Returning the
   * library's base-adapters mapper lets the runtime also resolve whatever that mapper knows about.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is built on each call; nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for a layout with a single root view. The layout id is translated to an internal
   * number, the root's tag is required, and the number picks the factory group. Layouts not listed
   * in layoutIds return null, meaning this mapper has no binding for them.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout id unknown to this mapper yields 0 here, the default that SparseIntArray.get
    // returns for a missing key.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only numbers 1 to 66 pass. A value of 0 means the layout is not mapped here, so the method
    // goes straight to return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so views from unrelated
      // layouts never need to carry one.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag is a hard error rather than a missing binding. Every
      // factory case relies on the tag to confirm the view really belongs to the requested layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method
      int switchVal = (localizedLayoutId - 1) / 50;
      // For example, internal number 1 gives 0 / 50 = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 =
      // 1 and 66 gives 65 / 50 = 1. Integer division truncates, so each run of 50 consecutive
      // numbers shares one method.
      switch(switchVal) {
        // Numbers 1 to 50.
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        // Covers numbers 51 to 100. A layout numbered 101 or higher would need another case and
        // factory method here; otherwise its request would end at return null.
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped layouts and for any group value that has no case.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views. It returns null for a null
   * or empty array. For a mapped layout it requires a tag on the first root and throws the same
   * RuntimeException as the single-view form when that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard is what keeps views[0] below from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload; 0 means the layout is not mapped
    // here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** Root tag "layout/<name>_0" to R.layout id, for DataBindingUtil.bind(View) on a root it did not inflate. */
  private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(66);

  static {
    // Each key must repeat exactly the tag literal used in the matching factory case. If a key
    // differed from its case, getLayoutId would report a layout whose binding then fails with
    // IllegalArgumentException. The initial capacity of 66 rounds up to a table of 128 slots, so
    // all 66 entries fit without a rehash.
    layoutIdsByTag.put("layout/actionbar_home_new_0", R.layout.actionbar_home_new);
    layoutIdsByTag.put("layout/actionbar_menu_and_service_new_0", R.layout.actionbar_menu_and_service_new);
    layoutIdsByTag.put("layout/activity_my_jio_splash_screen_0", R.layout.activity_my_jio_splash_screen);
    layoutIdsByTag.put("layout/auto_scroll_row_view_0", R.layout.auto_scroll_row_view);
    layoutIdsByTag.put("layout/bottom_sheet_content_view_0", R.layout.bottom_sheet_content_view);
    layoutIdsByTag.put("layout/bottom_sheet_in_app_banner_layout_0", R.layout.bottom_sheet_in_app_banner_layout);
    layoutIdsByTag.put("layout/burgermenu_webview_fragment_0", R.layout.burgermenu_webview_fragment);
    layoutIdsByTag.put("layout/card_dashboard_0", R.layout.card_dashboard);
    layoutIdsByTag.put("layout/centre_large_with_items_in_app_banner_layout_0", R.layout.centre_large_with_items_in_app_banner_layout);
    layoutIdsByTag.put("layout/centre_small_in_app_banner_layout_0", R.layout.centre_small_in_app_banner_layout);
    layoutIdsByTag.put("layout/centre_top_in_app_banner_layout_0", R.layout.centre_top_in_app_banner_layout);
    layoutIdsByTag.put("layout/custom_snackbar_layout_0", R.layout.custom_snackbar_layout);
    layoutIdsByTag.put("layout/dashboard_activity_0", R.layout.dashboard_activity);
    layoutIdsByTag.put("layout/dashboard_activity_new_design_0", R.layout.dashboard_activity_new_design);
    layoutIdsByTag.put("layout/dashboard_recycler_header_0", R.layout.dashboard_recycler_header);
    layoutIdsByTag.put("layout/dashboard_webview_layout_0", R.layout.dashboard_webview_layout);
    layoutIdsByTag.put("layout/dashboard_webview_ui_0", R.layout.dashboard_webview_ui);
    layoutIdsByTag.put("layout/dialog_multiple_permissions_0", R.layout.dialog_multiple_permissions);
    layoutIdsByTag.put("layout/dialog_yes_0", R.layout.dialog_yes);
    layoutIdsByTag.put("layout/divider_grey_horizontal_0", R.layout.divider_grey_horizontal);
    layoutIdsByTag.put("layout/floating_in_app_banner_layout_0", R.layout.floating_in_app_banner_layout);
    layoutIdsByTag.put("layout/fragment_common_tab_0", R.layout.fragment_common_tab);
    layoutIdsByTag.put("layout/fragment_custom_dialog_pop_up_0", R.layout.fragment_custom_dialog_pop_up);
    layoutIdsByTag.put("layout/fragment_language_custom_dialog_pop_up_0", R.layout.fragment_language_custom_dialog_pop_up);
    layoutIdsByTag.put("layout/fragment_main_helpful_tips_0", R.layout.fragment_main_helpful_tips);
    layoutIdsByTag.put("layout/fragment_menu_0", R.layout.fragment_menu);
    layoutIdsByTag.put("layout/fragment_myjio_webview_scrollable_0", R.layout.fragment_myjio_webview_scrollable);
    layoutIdsByTag.put("layout/fragment_negative_cases_screen_handling_0", R.layout.fragment_negative_cases_screen_handling);
    layoutIdsByTag.put("layout/full_screen_in_app_banner_layout_0", R.layout.full_screen_in_app_banner_layout);
    layoutIdsByTag.put("layout/full_screen_with_scroll_in_app_banner_layout_0", R.layout.full_screen_with_scroll_in_app_banner_layout);
    layoutIdsByTag.put("layout/header_prepaid_volte_new_0", R.layout.header_prepaid_volte_new);
    layoutIdsByTag.put("layout/in_app_banner_item_layout_0", R.layout.in_app_banner_item_layout);
    layoutIdsByTag.put("layout/in_app_banner_main_layout_0", R.layout.in_app_banner_main_layout);
    layoutIdsByTag.put("layout/jio_mart_dialog_permission_0", R.layout.jio_mart_dialog_permission);
    layoutIdsByTag.put("layout/jio_mart_fragment_sign_up_0", R.layout.jio_mart_fragment_sign_up);
    layoutIdsByTag.put("layout/jio_phone_tab_fragment_0", R.layout.jio_phone_tab_fragment);
    layoutIdsByTag.put("layout/jiomart_sign_in_0", R.layout.jiomart_sign_in);
    layoutIdsByTag.put("layout/jiomart_sign_in_with_otp_0", R.layout.jiomart_sign_in_with_otp);
    layoutIdsByTag.put("layout/layout_list_search_0", R.layout.layout_list_search);
    layoutIdsByTag.put("layout/layout_list_search_single_item_0", R.layout.layout_list_search_single_item);
    layoutIdsByTag.put("layout/layout_login_click_0", R.layout.layout_login_click);
    layoutIdsByTag.put("layout/layout_no_conn_devices_0", R.layout.layout_no_conn_devices);
    layoutIdsByTag.put("layout/layout_section_0", R.layout.layout_section);
    layoutIdsByTag.put("layout/list_header_item_burger_menu_0", R.layout.list_header_item_burger_menu);
    layoutIdsByTag.put("layout/list_item_dynamic_burger_menu_0", R.layout.list_item_dynamic_burger_menu);
    layoutIdsByTag.put("layout/login_shimmer_view_loading_0", R.layout.login_shimmer_view_loading);
    layoutIdsByTag.put("layout/logout_popup_0", R.layout.logout_popup);
    layoutIdsByTag.put("layout/main_header_shimmer_loding_0", R.layout.main_header_shimmer_loding);
    layoutIdsByTag.put("layout/menu_item_banner_0", R.layout.menu_item_banner);
    layoutIdsByTag.put("layout/my_account_administer_new_design_0", R.layout.my_account_administer_new_design);
    layoutIdsByTag.put("layout/my_account_section_new_design_0", R.layout.my_account_section_new_design);
    layoutIdsByTag.put("layout/my_account_section_non_jio_0", R.layout.my_account_section_non_jio);
    layoutIdsByTag.put("layout/my_jio_scanner_fragment_0", R.layout.my_jio_scanner_fragment);
    layoutIdsByTag.put("layout/my_profile_fragment_0", R.layout.my_profile_fragment);
    layoutIdsByTag.put("layout/myaccount_shimmer_loading_0", R.layout.myaccount_shimmer_loading);
    layoutIdsByTag.put("layout/new_outside_login_gridview_item_0", R.layout.new_outside_login_gridview_item);
    layoutIdsByTag.put("layout/new_recharge_design_0", R.layout.new_recharge_design);
    layoutIdsByTag.put("layout/non_logged_switch_to_jio_0", R.layout.non_logged_switch_to_jio);
    layoutIdsByTag.put("layout/nonjio_profile_settings_0", R.layout.nonjio_profile_settings);
    layoutIdsByTag.put("layout/nonjio_switch_dialog_0", R.layout.nonjio_switch_dialog);
    layoutIdsByTag.put("layout/popup_select_service_0", R.layout.popup_select_service);
    layoutIdsByTag.put("layout/pull_to_refresh_view_0", R.layout.pull_to_refresh_view);
    layoutIdsByTag.put("layout/row_overview_common_layout_0", R.layout.row_overview_common_layout);
    layoutIdsByTag.put("layout/useful_links_shimmer_loading_0", R.layout.useful_links_shimmer_loading);
    layoutIdsByTag.put("layout/view_pager_promo_banner_0", R.layout.view_pager_promo_banner);
    // Last of the 66 entries, one for each entry in layoutIds. Both tables keep the same
    // alphabetical order, so a missing or extra entry shows up when they are compared side by
    // side.
    layoutIdsByTag.put("layout/view_title_new_databinding_0", R.layout.view_title_new_databinding);
  }

  /**
   * Reverse lookup for when only a root view's tag is known: returns the R.layout id for a known
   * tag and 0 otherwise. 0 works as the not-found value because resource ids in R are never 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so a null tag would simply miss the lookup. This early return
    // makes the null case explicit and skips the lookup.
    if(tag == null) {
      return 0;
    }
    // The lookup is exact: a tag with another suffix, such as "layout/dialog_yes_1", or with
    // different letter case gets null here.
    Integer id = layoutIdsByTag.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // the int is returned.
    return id == null ? 0 : id;
  }

  /** Variable ids as the binding classes use them (no BR class: they pass the numbers). */
  @Override
  public String convertBrIdToString(int localId) {
    // The ids are not contiguous: 0 to 3, 8 and 12 have names, and any other value, such as 5 or
    // 9, falls to the default branch.
    switch(localId) {
      // Id 0 maps to "_all", the name the data binding library uses for a change notification that
      // covers every property, not a single variable.
      case 0: return "_all";
      // Each named id must match the number under which the binding classes refer to that
      // variable, or lookups by name would point at the wrong variable.
      case 1: return "viewModel";
      case 2: return "banner";
      case 3: return "context";
      case 8: return "content";
      case 12: return "errorViewModel";
      // Unknown ids return null rather than throwing, so the caller decides how to treat an id
      // this mapper does not name.
      default: return null;
    }
  }
}

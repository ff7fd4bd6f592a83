package com.mivazo

import android.view.View

/**
 * Ids of the views of the burger menu (layout fragment_menu) that BurgerMenuFragment looks up.
 */
object ViewIds {
    val menuRecyclerView = R.id.rv_menu_list
    val menuConstraintLayout = R.id.lnr_profile
    val menuImageView = R.id.close_img
    val menuTextView = R.id.btn_profile_navigation

    /** The menu's root RelativeLayout carries no id, so no view is found for it. */
    val menuRelativeLayout = View.NO_ID
}

/*
 * Builds a CommonBean that carries the given call action link, with fixed header, visibility, tag
 * and back settings and the fragment transition animation turned on.
 */
package com.mivazo.jetpackComponents

import com.mivazo.bean.CommonBean
import com.mivazo.utilities.AppConstants

fun createCallActionBean(callAction: String): CommonBean {
    return CommonBean().apply {
        callActionLink = callAction;
        isWebviewBack = false;
        actionTag = "T001";
        headerTypes = AppConstants.defaultErrorCode;
        visibility = 1;
        headerVisibility = 1;
        headerTypeApplicable = "";
        collapseHeader = 0;
        isFragmentTransitionAnim = true;
    }
}

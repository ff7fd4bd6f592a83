package com.mivazo.jetpackComponents

import com.mivazo.bean.CommonBean
import com.mivazo.utilities.AppConstants

/**
 * Builds a bean that opens callAction with a visible, uncollapsed header and transition animation.
 */
fun createCallActionBean(callAction: String): CommonBean {
    return CommonBean().apply {
        setCallActionLink(callAction);
        setWebviewBack(false);
        setActionTag("T001");
        setHeaderTypes(AppConstants.defaultErrorCode);
        setVisibility(1);
        setHeaderVisibility(1);
        setHeaderTypeApplicable("");
        setCollapseHeader(0);
        setFragmentTransitionAnim(true);
    }
}

/*
 * Gathers 33 views of a card layout as final fields on an abstract ViewDataBinding: a CardView
 * root, rows built from icon, LinearLayout and text views, two count texts, a second nested card
 * with its own container and balance texts, a loader ConstraintLayout and a more icon. A subclass
 * maps the inflated card once and passes every view to the constructor, after which callers use
 * these fields directly. The class itself declares no variables or setters, so it binds no data.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewMedium;

public abstract class ServiceCardBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout despite the loader name; the subclass fills it from
     * R.id.cc_switch_account_loading.
     */
    public final ConstraintLayout switchAccountLoader;

    public final FrameLayout newFrame;

    public final AppCompatImageView fttxFeatureIcon;

    public final AppCompatImageView jioHomeIcon;

    public final AppCompatImageView portingStatusIcon;

    public final AppCompatImageView serviceTypeIcon;

    public final ImageView jinyIcon;

    public final TextViewMedium linkAccountCountText;

    /**
     * A second count text beside linkAccountCountText; each is filled from its own layout id, so
     * text set on one does not reach the other.
     */
    public final TextViewMedium linkAccountCountOldText;

    public final LinearLayout addLinkAccountLayout;

    public final LinearLayout fttxFeatureLayout;

    public final LinearLayout insideLinkAccountLayout;

    public final LinearLayout jioHomeLayout;

    public final LinearLayout portTypeLayout;

    public final LinearLayout serviceIdTypeLayout;

    public final LinearLayout serviceTypeLayout;

    public final ConstraintLayout mainButtonLayout;

    public final AppCompatImageView moreIcon;

    /**
     * Root of the card, filled from slot 0 of the subclass's array; every other mapped view lies
     * inside it.
     */
    public final CardView rootCard;

    public final ConstraintLayout newRechargeContainer;

    /**
     * A CardView separate from rootCard; because both share a type, swapping their constructor
     * arguments would compile and bind the wrong card.
     */
    public final CardView newRechargeCard;

    public final TextViewMedium balanceAmountText;

    public final TextViewMedium currentServiceIdText;

    public final TextViewMedium currentServiceLastUseText;

    public final TextViewMedium currentServiceTypeText;

    public final TextViewMedium fttxFeatureText;

    public final TextViewMedium jioHomeText;

    public final TextViewMedium linkNowText;

    public final RelativeLayout linkNowLayout;

    public final TextViewMedium portingStatusText;

    public final TextViewMedium switchAccountText;

    public final TextViewMedium talktimeBalanceText;

    public final TextViewMedium rechargePaybillText;

    /**
     * Takes 33 views after the three ViewDataBinding arguments; 13 of them are TextViewMedium and
     * 7 are LinearLayout, and since Java matches by position, any reorder here must be mirrored in
     * the subclass's super call.
     */
    protected ServiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout switchAccountLoader, FrameLayout newFrame, AppCompatImageView fttxFeatureIcon, AppCompatImageView jioHomeIcon, AppCompatImageView portingStatusIcon, AppCompatImageView serviceTypeIcon, ImageView jinyIcon, TextViewMedium linkAccountCountText, TextViewMedium linkAccountCountOldText, LinearLayout addLinkAccountLayout, LinearLayout fttxFeatureLayout, LinearLayout insideLinkAccountLayout, LinearLayout jioHomeLayout, LinearLayout portTypeLayout, LinearLayout serviceIdTypeLayout, LinearLayout serviceTypeLayout, ConstraintLayout mainButtonLayout, AppCompatImageView moreIcon, CardView rootCard, ConstraintLayout newRechargeContainer, CardView newRechargeCard, TextViewMedium balanceAmountText, TextViewMedium currentServiceIdText, TextViewMedium currentServiceLastUseText, TextViewMedium currentServiceTypeText, TextViewMedium fttxFeatureText, TextViewMedium jioHomeText, TextViewMedium linkNowText, RelativeLayout linkNowLayout, TextViewMedium portingStatusText, TextViewMedium switchAccountText, TextViewMedium talktimeBalanceText, TextViewMedium rechargePaybillText) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
        // because it watches none.
        super(_bindingComponent, _root, _localFieldCount);
        this.switchAccountLoader = switchAccountLoader;
        this.newFrame = newFrame;
        this.fttxFeatureIcon = fttxFeatureIcon;
        this.jioHomeIcon = jioHomeIcon;
        this.portingStatusIcon = portingStatusIcon;
        this.serviceTypeIcon = serviceTypeIcon;
        this.jinyIcon = jinyIcon;
        this.linkAccountCountText = linkAccountCountText;
        this.linkAccountCountOldText = linkAccountCountOldText;
        this.addLinkAccountLayout = addLinkAccountLayout;
        this.fttxFeatureLayout = fttxFeatureLayout;
        this.insideLinkAccountLayout = insideLinkAccountLayout;
        this.jioHomeLayout = jioHomeLayout;
        this.portTypeLayout = portTypeLayout;
        this.serviceIdTypeLayout = serviceIdTypeLayout;
        this.serviceTypeLayout = serviceTypeLayout;
        this.mainButtonLayout = mainButtonLayout;
        this.moreIcon = moreIcon;
        this.rootCard = rootCard;
        this.newRechargeContainer = newRechargeContainer;
        this.newRechargeCard = newRechargeCard;
        this.balanceAmountText = balanceAmountText;
        this.currentServiceIdText = currentServiceIdText;
        this.currentServiceLastUseText = currentServiceLastUseText;
        this.currentServiceTypeText = currentServiceTypeText;
        this.fttxFeatureText = fttxFeatureText;
        this.jioHomeText = jioHomeText;
        this.linkNowText = linkNowText;
        this.linkNowLayout = linkNowLayout;
        this.portingStatusText = portingStatusText;
        this.switchAccountText = switchAccountText;
        this.talktimeBalanceText = talktimeBalanceText;
        this.rechargePaybillText = rechargePaybillText;
    }
}

/*
 * Gives typed access to a profile screen's views: a card, a header divider, a detail block, a
 * settings list, a manage-accounts row with its label, a change-password label, an image and a
 * mobile-number text. ProfileSettingsBinding is the concrete subclass shown that fills these
 * fields from the inflated tree.
 */
package com.mivazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivazo.custom.TextViewLight;
import com.mivazo.custom.TextViewMedium;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    public final CardView njCardView;

    public final View njHeaderLine;

    public final LinearLayout njProfileDetail;

    public final RecyclerView profileSettingsRecycler;

    public final RelativeLayout manageAccountsLayout;

    public final TextViewMedium changePassText;

    public final TextViewMedium manageAccountText;

    public final ImageView previewName;

    public final TextViewLight mobileNumber;

    /**
     * Each argument is stored in the field of the same name, in parameter order, so subclasses
     * must pass views in this sequence regardless of their slot numbers.
     */
    protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView njCardView
        , View njHeaderLine
        , LinearLayout njProfileDetail
        , RecyclerView profileSettingsRecycler
        , RelativeLayout manageAccountsLayout
        , TextViewMedium changePassText
        , TextViewMedium manageAccountText
        , ImageView previewName
        , TextViewLight mobileNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.njCardView = njCardView;
        this.njHeaderLine = njHeaderLine;
        this.njProfileDetail = njProfileDetail;
        this.profileSettingsRecycler = profileSettingsRecycler;
        this.manageAccountsLayout = manageAccountsLayout;
        this.changePassText = changePassText;
        this.manageAccountText = manageAccountText;
        this.previewName = previewName;
        this.mobileNumber = mobileNumber;
    }
}

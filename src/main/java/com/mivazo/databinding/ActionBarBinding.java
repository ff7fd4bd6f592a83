/*
 * Holds final references to the views of a toolbar layout so screens can reach them without
 * lookups. A concrete subclass supplies the views, and this class only stores them. The
 * constructor passes the root view, binding component and local field count to ViewDataBinding,
 * then assigns each view to its field, so every field is set exactly once before any subclass code
 * runs. Field types are fixed here, so a subclass cast that disagrees with the inflated view fails
 * with ClassCastException during construction.
 */
package com.mivazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
    /**
     * Parameters are positional and several share a type: two ButtonViewLight in a row, three
     * TextViewLight in a row, and many RelativeLayout spread through the list. Passing two
     * same-typed arguments in swapped order still compiles but binds the wrong views.
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActionBarBindingImpl passes 0.
     */
    protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.ImageButton btActionbarProfile
        , android.widget.RelativeLayout commondImagebuttonTitleLeftbutton
        , com.mivazo.custom.ButtonViewLight commondImagebuttonTitleRightbutton
        , com.mivazo.custom.ButtonViewLight commondImagebuttonTitleRightbutton01
        , com.mivazo.custom.TextViewLight commondTextviewTitleName
        , com.mivazo.custom.TextViewLight doneTv
        , com.mivazo.custom.TextViewLight editTv
        , com.mivazo.custom.CircleImageView homeUserIcon
        , android.widget.ImageView ivLine
        , android.widget.ImageView ivMenuDrawer
        , android.widget.LinearLayout llPrepaidVolteHeader1
        , android.widget.RelativeLayout rlCommondTitleContainer
        , android.widget.RelativeLayout rlDone
        , android.widget.RelativeLayout rlEdit
        , android.widget.RelativeLayout rlHeaderDivider
        , android.widget.RelativeLayout rlLayout1
        , android.widget.RelativeLayout rlMap
        , android.widget.RelativeLayout rlMyAppLink
        , android.widget.RelativeLayout sliderRl
        , android.widget.ImageButton supportIcon
        , android.widget.RelativeLayout toolbarContainer
        , com.mivazo.custom.ButtonViewLight tvAccountNumberHome
        , com.mivazo.custom.TextViewLight tvNoInternetConnection
        , com.mivazo.custom.TextViewLight tvUpdateCount
        , android.widget.LinearLayout updateBadge
    ) {
        // The base constructor must run first. The assignments below only copy the arguments, and
        // nothing here checks for null; the @NonNull marks are annotations only.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.btActionbarProfile = btActionbarProfile;
        this.commondImagebuttonTitleLeftbutton = commondImagebuttonTitleLeftbutton;
        this.commondImagebuttonTitleRightbutton = commondImagebuttonTitleRightbutton;
        this.commondImagebuttonTitleRightbutton01 = commondImagebuttonTitleRightbutton01;
        this.commondTextviewTitleName = commondTextviewTitleName;
        this.doneTv = doneTv;
        this.editTv = editTv;
        this.homeUserIcon = homeUserIcon;
        this.ivLine = ivLine;
        this.ivMenuDrawer = ivMenuDrawer;
        this.llPrepaidVolteHeader1 = llPrepaidVolteHeader1;
        this.rlCommondTitleContainer = rlCommondTitleContainer;
        this.rlDone = rlDone;
        this.rlEdit = rlEdit;
        this.rlHeaderDivider = rlHeaderDivider;
        this.rlLayout1 = rlLayout1;
        this.rlMap = rlMap;
        this.rlMyAppLink = rlMyAppLink;
        this.sliderRl = sliderRl;
        this.supportIcon = supportIcon;
        this.toolbarContainer = toolbarContainer;
        this.tvAccountNumberHome = tvAccountNumberHome;
        this.tvNoInternetConnection = tvNoInternetConnection;
        this.tvUpdateCount = tvUpdateCount;
        this.updateBadge = updateBadge;
    }
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageButton btActionbarProfile;
    /**
     * Typed as a RelativeLayout, not an ImageButton, so the subclass cast must match the layout's
     * actual view class.
     */
    @NonNull
    public final android.widget.RelativeLayout commondImagebuttonTitleLeftbutton;
    @NonNull
    public final com.mivazo.custom.ButtonViewLight commondImagebuttonTitleRightbutton;
    @NonNull
    public final com.mivazo.custom.ButtonViewLight commondImagebuttonTitleRightbutton01;
    @NonNull
    public final com.mivazo.custom.TextViewLight commondTextviewTitleName;
    @NonNull
    public final com.mivazo.custom.TextViewLight doneTv;
    @NonNull
    public final com.mivazo.custom.TextViewLight editTv;
    @NonNull
    public final com.mivazo.custom.CircleImageView homeUserIcon;
    @NonNull
    public final android.widget.ImageView ivLine;
    @NonNull
    public final android.widget.ImageView ivMenuDrawer;
    @NonNull
    public final android.widget.LinearLayout llPrepaidVolteHeader1;
    @NonNull
    public final android.widget.RelativeLayout rlCommondTitleContainer;
    @NonNull
    public final android.widget.RelativeLayout rlDone;
    @NonNull
    public final android.widget.RelativeLayout rlEdit;
    @NonNull
    public final android.widget.RelativeLayout rlHeaderDivider;
    @NonNull
    public final android.widget.RelativeLayout rlLayout1;
    @NonNull
    public final android.widget.RelativeLayout rlMap;
    @NonNull
    public final android.widget.RelativeLayout rlMyAppLink;
    @NonNull
    public final android.widget.RelativeLayout sliderRl;
    @NonNull
    public final android.widget.ImageButton supportIcon;
    /**
     * In ActionBarBindingImpl this receives slot 0 of the bindings array, which is the layout
     * root.
     */
    @NonNull
    public final android.widget.RelativeLayout toolbarContainer;
    /**
     * Typed as ButtonViewLight even though the other tv-prefixed fields are TextViewLight, so keep
     * the subclass cast in step with it.
     */
    @NonNull
    public final com.mivazo.custom.ButtonViewLight tvAccountNumberHome;
    @NonNull
    public final com.mivazo.custom.TextViewLight tvNoInternetConnection;
    @NonNull
    public final com.mivazo.custom.TextViewLight tvUpdateCount;
    @NonNull
    public final android.widget.LinearLayout updateBadge;
}

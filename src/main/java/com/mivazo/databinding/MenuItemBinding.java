/*
 * Binds one menu row: a ViewContent and a Context drive the row's icon, title colour and title
 * text. Each setter stores its value, sets its own dirty bit under the lock and requests a rebind.
 * executeBindings then reads and clears the bits and re-runs only the helpers those bits select.
 * Bit 0x1 is content, 0x2 is context and 0x4 is set by invalidateAll.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.custom.TextViewMedium;
import com.mivazo.menu.pojo.ViewContent;
import com.mivazo.utilities.BannerViewBinder;

public class MenuItemBinding extends ListItemDynamicBurgerMenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, then the icon and title found through their tags, since no id
        // table is given; the constructor clears those tags afterwards.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextViewMedium) bindings[2]
        );
        this.menuIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the 0x7 and 0x5 masks, so a full invalidation re-runs the
            // icon, colour and title steps.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
        synchronized(this) {
            // The OR keeps bits already pending, so calling setContext and then setContent before
            // a pass leaves 0x3 and both sets of steps run together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setContent(ViewContent Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset inside the lock, so a setter running during the pass marks a
        // new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contentTitleID = null;
        ViewContent content = this.content;
        Context context = this.context;
        String contentTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Content fields are read only when content is non-null; otherwise the title and
                // titleID stay null and are still passed on below.
                if (content != null) {
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.titleID
                    contentTitleID = content.getTitleID();
                }
        }

        // Mask 0x5 covers content and full invalidation but not context: setContext alone (0x2)
        // skips the icon and colour, which do not take the context.
        if ((dirtyFlags & 0x5L) != 0) {
            BannerViewBinder.loadMenuIcon(this.menuIcon, content);
            BannerViewBinder.applyIconTextColor(this.titleText, content);
        }

        // The title uses both content and context, so any of the three bits re-applies it.
        // Example: flags 0x2 fail the 0x5 test but pass 0x7, so only the title is reset.
        if ((dirtyFlags & 0x7L) != 0) {
            BannerViewBinder.setTextViewTitle(this.titleText, context, contentTitle, contentTitleID);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

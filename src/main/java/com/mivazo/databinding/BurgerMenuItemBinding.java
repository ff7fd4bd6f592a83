/*
 * Fills a burger menu row from a ViewContent and a Context. setContent raises dirty bit 1,
 * setContext raises bit 2 and invalidateAll raises bit 4, and each requests a rebind.
 * executeBindings then reads the title and its title id from the content. It re-applies the icon
 * and text color only when a content change or a full invalidate is pending, and it sets the title
 * text on any pending change.
 */
package com.mivazo.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.bean.CommonBean;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.menu.pojo.ViewContent;
import com.mivazo.utilities.BannerViewBinder;

public class BurgerMenuItemBinding extends BurgerMenuItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // img_menu, slot 2, is found by id. The title view in slot 1 and the root in slot 0 come
        // from tags, which is why only those two have their tags cleared below.
        sViewsWithIds.put(R.id.img_menu, 2);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public BurgerMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Initializes the burger menu list item binding
     *
     * @param bindingComponent  DataBinding provider
     * @param root              View on which the databinding will be generated
     * @param bindings          Object array containing the view references
     */
    private BurgerMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[2],
                (TextViewMedium) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= (long) 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setContent(ViewContent content) {
        this.mViewContent = content;
        synchronized(this) {
            mDirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // create local variable references
        CommonBean content = this.mViewContent;
        Context context = this.mContext;

        String titleId;
        String title;

        // Any of the three bits lets the title be read. With no content, both strings stay null
        // and are still passed on below.
        if ( (dirtyFlags & 7L) != 0L ) {
            if (content != null) {
                titleId = content.getTitleID();
                title = content.getTitle();
            } else {
                title = null;
                titleId = null;
            }
        } else {
            title = null;
            titleId = null;
        }

        // Mask 5 skips a context-only change. After setContext alone the flags are 2 and 2 & 5 =
        // 0, so the color is left as is, while 2 & 7 = 2 still resets the title.
        if ( (dirtyFlags & 5L) != 0L ) {
            BannerViewBinder.applyIconTextColor(this.title, content);
        }

        if ( (dirtyFlags & 7L) != 0L ) {
            // this.title is the text view; the bare title is the string read above.
            BannerViewBinder.setTextViewTitle(this.title, context, title, titleId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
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

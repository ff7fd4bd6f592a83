package com.mivazo.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivazo.R;
import com.mivazo.custom.TextViewMedium;
import com.mivazo.menu.pojo.ViewContent;

/**
 * Layout binding for burger menu items.
 *
 * The class is a base ViewDataBinding which contains two variables.
 *
 *  - Context: The context used when binding the item.
 *  - ViewContent: The content item containing the menu data
 */
public abstract class ListItemDynamicBurgerMenuBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView menuIcon;
    public final TextViewMedium titleText;
    // variables
    protected ViewContent content;

    protected Context context;

    protected ListItemDynamicBurgerMenuBinding(Object object, View view, int item, AppCompatImageView img_menu, TextViewMedium textViewMedium) {
        super(object, view, item);

        this.menuIcon = img_menu;
        this.titleText = textViewMedium;
    }

    /**
     * Binds an already inflated view with the default component. Nothing is inflated here.
     */
    public static ListItemDynamicBurgerMenuBinding inflate(View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemDynamicBurgerMenuBinding inflate(View root, Object component) {
        // Binds against list_item_dynamic_burger_menu. The cast assumes the binding produced for
        // that layout extends this class.
        return (ListItemDynamicBurgerMenuBinding) bind(component, root, R.layout.list_item_dynamic_burger_menu);
    }

    public abstract void setContext(Context context);

    public abstract void setContent(ViewContent content);

}

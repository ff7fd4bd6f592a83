package com.mivazo.menu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.MyJioFragment
import com.mivazo.menu.adapter.DynamicBurgerMenuAdapter
import com.mivazo.menu.pojo.ViewContent

/**
 * The "second_level_menu" screen: the sub-menu of the burger-menu row passed under "MENU_BEAN",
 * listed as menu rows. A tap on a row navigates as a first-level row does.
 */
class SecondLevelMenuFragment : MyJioFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setBaseView(RecyclerView(inflater.context))
        init()
        return baseView
    }

    override fun init() {
        initViews()
        initListeners()
    }

    override fun initViews() {
        val menuItem = arguments?.getSerializable("MENU_BEAN") as? ViewContent ?: return
        val rows = menuItem.subMenu.orEmpty().map { subMenu ->
            ViewContent().also {
                it.copy(subMenu)
                it.viewType = subMenu.viewType
            }
        }
        val list = baseView as RecyclerView
        list.layoutManager = LinearLayoutManager(mActivity)
        list.adapter = DynamicBurgerMenuAdapter(mActivity).also { it.setMenuItems(rows) }
    }

    override fun initListeners() {
    }
}

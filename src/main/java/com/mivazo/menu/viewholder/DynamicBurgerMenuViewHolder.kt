/*
 * RecyclerView holder exposing its ListItemDynamicBurgerMenuBinding so adapters can reach the
 * row's views.
 */
package com.mivazo.menu.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.mivazo.databinding.ListItemDynamicBurgerMenuBinding

class DynamicBurgerMenuViewHolder(val binding: ListItemDynamicBurgerMenuBinding) : RecyclerView.ViewHolder(binding.root)

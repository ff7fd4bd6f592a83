/*
 * Bare RecyclerView holder for any View, adding no behavior.
 */
package com.mivazo.menu.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GenericViewHolder(view: View) : RecyclerView.ViewHolder(view)

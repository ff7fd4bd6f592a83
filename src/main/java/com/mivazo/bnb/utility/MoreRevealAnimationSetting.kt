/*
 * Serializable holder for the View a reveal animation works on.
 */
package com.mivazo.bnb.utility

import android.view.View
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MoreRevealAnimationSetting(@field:SerializedName("view") var view: View) : Serializable

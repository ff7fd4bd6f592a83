package com.mivazo.bnb.data

import androidx.lifecycle.MutableLiveData

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//This class is for Bottom Navigation Bar
data class BottomNavigationBean(
        @SerializedName("bnbDefaultMap")
        var bnbDefaultMap: List<String>? = emptyList(),
        @SerializedName("bnbViewContent")
        var bnbViewContent: List<BnbViewContent>? = emptyList(),
        @SerializedName("bnbVisibleAction")
        var bnbVisibleAction: List<String>? = emptyList(),
        @SerializedName("bnbGoneAction")
        var bnbGoneAction: List<String>? = emptyList(),
        @SerializedName("bnbEqualCheckAction")
        var bnbEqualCheckAction: List<String>? = emptyList(),
        @SerializedName("scrollHeaderContent")
        var scrollHeaderContent: List<ScrollHeaderContent>? = emptyList(),
        @SerializedName("workFromHomeEssentials")
        var workFromHomeEssentials: List<WorkFromHomeEssentials>? = emptyList(),
        var bottomNavigationBean: MutableLiveData<BottomNavigationBean>? = null
) : Serializable

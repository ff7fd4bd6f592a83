package com.mivazo.viewmodels.scanner.universalqr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped holder of the last accepted scanned URL.
 */
class ScannerSharedViewModel : ViewModel() {

    private val scannedUrl = MutableLiveData<String>()

    fun getScannedUrl(): MutableLiveData<String> {
        return scannedUrl
    }
}

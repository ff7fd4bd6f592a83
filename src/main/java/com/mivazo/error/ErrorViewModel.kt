package com.mivazo.error

import androidx.lifecycle.ViewModel

/**
 * View model of the error layout (negative cases screen); the layout reads no state from it yet.
 */
class ErrorViewModel : ViewModel()

package com.mivazo.error

import androidx.lifecycle.ViewModel

/** The model of the error screen (fragment_negative_cases_screen_handling); the layout binds no expression from it. */
class ErrorViewModel : ViewModel()

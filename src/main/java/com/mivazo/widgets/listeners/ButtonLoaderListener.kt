package com.mivazo.widgets.listeners

/**
 * Lets a view model swap a screen's action button for a progress indicator while a request runs.
 */
interface ButtonLoaderListener {
    fun showLoader()

    fun hideLoader()
}

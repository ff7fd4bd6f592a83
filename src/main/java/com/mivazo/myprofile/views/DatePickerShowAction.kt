/*
 * Zero-argument callback that shows the DatePickerDialog it was built with.
 */
package com.mivazo.myprofile.views

import android.app.DatePickerDialog

internal class DatePickerShowAction(private val datePickerDialog: DatePickerDialog): () -> Unit {
    override fun invoke() {
        datePickerDialog.show()
    }
}

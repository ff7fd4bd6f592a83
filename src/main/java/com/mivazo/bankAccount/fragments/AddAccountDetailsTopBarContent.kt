/*
 * Draws the fragment's top bar with the localized account-details title and a
 * CloseAccountDetailsAction as its close callback.
 */
package com.mivazo.bankAccount.fragments

import androidx.compose.runtime.Composable
import com.mivazo.R

@Composable
fun AddAccountDetailsTopBarContent(fragment: AddAccountDetailsFragment) {
    fragment.topBar(fragment.getLocalizedString("accountDetails", "accountDetailsID", R.string.account_details), CloseAccountDetailsAction(fragment))
}

package com.mivazo.bankAccount.fragments

/**
 * Bottom button action, used only while attemptsLeft is above zero.
 */
class SubmitAccountDetailsAction(private val fragment: AddAccountDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        // Ignore the tap while a request is still loading
        if (!fragment.addAccountDetailsViewModel.loadingState.value) {
            fragment.saveAccountDetails()
        }
    }
}

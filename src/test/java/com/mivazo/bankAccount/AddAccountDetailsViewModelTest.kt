/*
 * Checks AddAccountDetailsViewModel's bank account validation against the local PortalStub server:
 * before each test the server is started and the config synced until an API URL is stored, then
 * each check calls validateBankDetails and polls until loading ends. The IFSC decides the outcome
 * here: the test expects SBIN0001234 to pass and ZZZZ0001234 to fail. Results are read from
 * validationResult, pennyDropResult and attemptsLeft, and the private access token is read by
 * reflection.
 */
package com.mivazo.bankAccount

import com.mivazo.TestJioMartApplication
import android.os.Looper
import com.mivazo.bankAccount.beans.BankDetailsBean
import com.mivazo.bankAccount.viewmodels.AddAccountDetailsViewModel
import com.mivazo.db.CacheFileStore
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Refund bank account check against the gateway stand-in: a token, then the penny drop.
 * Kept under src/test/pending until AddAccountDetailsViewModel is in the build (it waits on AppUtils,
 * CacheFileStore and JioMartCoroutinesUtils, which wait on DashboardActivity); then move it to src/test/java.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class AddAccountDetailsViewModelTest {

    @Before
    fun gateway() {
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
        // The view model builds its requests from this URL, so no check may start before it is
        // stored.
        waitFor { CacheFileStore.getApiUrl().isNotEmpty() }
    }

    /**
     * Returns once loadingState reads false; results are read only after that.
     */
    private fun verify(vm: AddAccountDetailsViewModel, bean: BankDetailsBean) {
        vm.validateBankDetails(bean)
        waitFor { !vm.loadingState.value }
    }

    @Test
    fun validAccountPassesThePennyDropAndKeepsItsToken() {
        val vm = AddAccountDetailsViewModel()
        val bean = BankDetailsBean("Ravi Kumar", "SBIN0001234", "123456789012", "State Bank", "Tirupati", "123456789012")
        verify(vm, bean)
        assertEquals(true, vm.validationResult.value)
        assertEquals("SUCCESS", vm.pennyDropResult!!.status)

        // Read by reflection; assertSame below checks that the second check reuses the same token
        // object instead of fetching a new one.
        val token = tokenOf(vm)
        verify(vm, bean)
        assertSame(token, tokenOf(vm))
        // a successful check takes no attempt
        assertEquals(2, vm.attemptsLeft.value)
    }

    @Test
    fun failedCheckCountsDownTheAttempts() {
        val vm = AddAccountDetailsViewModel()
        val bean = BankDetailsBean("Ravi Kumar", "ZZZZ0001234", "123456789012", "", "", "123456789012")
        verify(vm, bean)
        assertEquals(false, vm.validationResult.value)
        assertEquals("FAILED", vm.pennyDropResult!!.status)
        // Attempts go 2, then 1 after the first failure and 0 after the second.
        assertEquals(1, vm.attemptsLeft.value)
        verify(vm, bean)
        assertEquals(0, vm.attemptsLeft.value)
    }

    private fun tokenOf(vm: AddAccountDetailsViewModel): Any? =
        AddAccountDetailsViewModel::class.java.getDeclaredField("accessToken").apply { isAccessible = true }.get(vm)

    /**
     * Throws IllegalStateException "timed out" after 15 s; each round idles the main looper so
     * values posted to it arrive.
     */
    private fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/*
 * Runs AuthenticationRepositoryImpl against the portal stub started in setUp. The test asks for an
 * OTP for a random mobile number and keeps the returned reference key. It reads the OTP the stub
 * recorded for that number. It then sends the session query first with a wrong code and then with
 * the right one, expecting an Error carrying the attempts message and then a Success.
 */
package com.mivazo.jetpackComponents

import com.mivazo.TestJioMartApplication
import com.mivazo.jetpackComponents.repository.ApiResult
import com.mivazo.jetpackComponents.repository.AuthenticationRepositoryImpl
import com.mivazo.stubs.PortalStub
import com.mivazo.utilities.AppHelper
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * OTP sign-in against the portal stand-in: initiate_login_after_checks gives the reference key, the
 * session call refuses a wrong OTP with the attempts left and accepts the one sent by SMS.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class AuthenticationRepositoryTest {

    @Before
    fun setUp() {
        PortalStub.start()
        AppHelper.syncConfigFile("TtdFilesVersionV1")
    }

    @Test
    fun otpFromTheStandInCompletesTheSession() = runBlocking {
        val repository = AuthenticationRepositoryImpl()
        // "9" followed by nine random digits always gives a ten-digit number starting with 9, for
        // example 9123456789.
        val mobile = "9" + (100_000_000..999_999_999).random()

        val sent = repository.loginWithMobileNumber(mobile)
        assertTrue(sent is ApiResult.Success)
        // The assertion smart-casts `sent` to Success, and its value is the reference key sent as
        // "rk".
        val key = sent.value!!
        val otp = PortalStub.lastOtp(mobile)
        fun query(code: String) = JSONObject().put("mobile_no", mobile).put("rk", key).put("otp", code).put("channel", "app-android")

        // The wrong code is chosen so that it can never equal the real one: 111111 when the OTP is
        // 000000, otherwise 000000.
        val wrong = repository.completeSessionWithMobileAndOtp(query(if (otp == "000000") "111111" else "000000"))
        assertTrue(wrong is ApiResult.Error)
        // After this first failed try, the message reports 2 attempts left.
        assertEquals("The OTP you entered is incorrect. 2 attempts left.", wrong.message)

        assertTrue(repository.completeSessionWithMobileAndOtp(query(otp)) is ApiResult.Success)
    }
}

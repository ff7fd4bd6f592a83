/*
 * Verifies a bank account by penny drop and exposes the loading flag, result and remaining
 * attempts as Compose state. validateBankDetails checks the cached access token first. If that
 * token is unusable, it sets pendingValidation and calls generateToken, which stores the parsed
 * token and calls validateBankDetails again. With a usable token, the penny drop runs on the IO
 * dispatcher and its response is read on Main, where the result fields are set, loading is cleared
 * and an attempt may be counted.
 */
package com.mivazo.bankAccount.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.mivazo.bankAccount.beans.BankDetailsBean
import com.mivazo.bankAccount.beans.InfiBeamAccessToken
import com.mivazo.bankAccount.beans.PennyDropResult
import com.mivazo.bean.CoroutinesResponse
import com.mivazo.coroutines.InfiBeamCoroutineUtils
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddAccountDetailsViewModel : ViewModel() {

    // Set when a validation has to wait for a fresh access token
    private var pendingValidation = false

    /**
     * Cached across calls and replaced each time generateToken parses a new one from the response.
     */
    private var accessToken: InfiBeamAccessToken? = null

    /**
     * A plain property rather than Compose state, so setting it alone does not trigger
     * recomposition; it is only set when the response has both success and data.
     */
    var pennyDropResult: PennyDropResult? = null

    val requestParams: HashMap<String, String> = HashMap()

    /**
     * bankDetails is only carried through so the pending validation can be rerun once the token
     * arrives.
     */
    private fun generateToken(bankDetails: BankDetailsBean) {
        loadingState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val token =
                async { InfiBeamCoroutineUtils().generateInfiBeamAccessToken() }.await() as CoroutinesResponse

            withContext(Dispatchers.Main) {

                try {
                    if (token?.responseEntity != null) {
                        if (token.status == 0) {
                            token.responseEntity?.let {
                                // If result is missing or not a map, this cast throws, and the
                                // catch below clears loading and logs the exception.
                                val map = it["result"] as LinkedTreeMap<*, *>

                                if (map.containsKey("access_token")) {
                                    // Converting the nested map to a JSON tree lets Gson bind it
                                    // onto InfiBeamAccessToken's fields.
                                    val obj = Gson().toJsonTree(map["access_token"]).asJsonObject
                                    accessToken =
                                        Gson().fromJson(obj, InfiBeamAccessToken::class.java)

                                    // Loading is left on here because validateBankDetails turns it
                                    // on itself and clears it when the penny drop finishes.
                                    if (pendingValidation) {
                                        validateBankDetails(bankDetails)
                                        pendingValidation = false
                                    } else {
                                        loadingState.value = false
                                    }
                                } else {
                                    loadingState.value = false
                                }
                            }

                        } else {
                            loadingState.value = false
                        }
                    } else {
                        loadingState.value = false
                    }
                } catch (e: Exception) {
                    loadingState.value = false
                    ExceptionLogger.logException(e)
                }
            }
        }

    }

    private fun isTokenValid(token: InfiBeamAccessToken?): Boolean {
        // expiresAt must be strictly after now, so a token expiring at this instant already forces
        // a refresh.
        return token != null && !AppUtils.isNullOrEmpty(token.key) && token.expiresAt.compareTo(Date()) > 0
    }

    fun validateBankDetails(bankDetails: BankDetailsBean) {

        if (!isTokenValid(accessToken)) {
            pendingValidation = true
            generateToken(bankDetails)
        } else {
            loadingState.value = true
            viewModelScope.launch(Dispatchers.IO) {
                val res: CoroutinesResponse = async {
                    // The key is read only after the validity check above has passed.
                    InfiBeamCoroutineUtils().initiatePennyDrop(bankDetails, accessToken!!.key)
                }.await()
                withContext(Dispatchers.Main) {
                    val map = res.responseEntity

                    // A null entity skips parsing but still reaches the countdown below, so it
                    // uses up an attempt.
                    if (map != null) {
                        try {
                            if (res.status == 0) {

                                if (map.containsKey("success") && map.containsKey("data")) {
                                    // A non-Boolean success value throws here, and the catch logs
                                    // it while leaving the previous validationResult unchanged.
                                    validationResult.value = map["success"] as Boolean
                                    val obj =
                                        Gson().toJsonTree(map["data"]).asJsonObject
                                    pennyDropResult =
                                        Gson().fromJson(obj, PennyDropResult::class.java)
                                    AppLogger.logDebug("PennyDrop", res.responseDataString.toString())
                                }

                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }

                    loadingState.value = false
                    // This counts down after every finished penny-drop request but a successful
                    // one, so failed or malformed responses count.
                    if (validationResult.value != true) attemptsLeft.value--
                    AppLogger.logDebug("PennyDropAttempts", attemptsLeft.value.toString())
                }
            }
        }
    }


    /**
     * With a start of 2, two penny-drop checks fail before this reaches zero.
     */
    val attemptsLeft = mutableStateOf(2)

    /**
     * Null until a penny drop returns a readable success flag, then true or false.
     */
    val validationResult = mutableStateOf<Boolean?>(null)

    /**
     * Set at the start of a token fetch or penny drop and cleared on every finishing path.
     */
    val loadingState = mutableStateOf(false)

    init {

        if (requestParams.isEmpty()) {
            requestParams.clear()
        }
    }

}

/*
 * Sends two login requests, one that starts a login for a mobile number and one that completes a
 * session from caller-supplied query parameters, and turns each response map into an ApiResult.
 * Both methods follow the same path: return an Error at once when AppConfig reports no network,
 * otherwise switch to Dispatchers.IO, call getDataAsync and read the entity's "status". A
 * "success" status is followed down a fixed chain of nested maps to the wanted values. A "fail"
 * status gives an Error carrying reason.reason_eng, and anything else gives an Error with no
 * message. The session step also saves the raw response, Base64-encoded, in OverlayPrefs.
 */
package com.mivazo.jetpackComponents.repository

import com.mivazo.AppConfig
import com.mivazo.JioMartApplication
import com.mivazo.coroutines.JioMartCoroutinesUtils
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Holds no fields, and each call creates its own JioMartCoroutinesUtils.
 */
class AuthenticationRepositoryImpl {
        /**
         * Example: {status: success, result: {otp_details: {random_key: "k"}}} gives Success("k").
         * If random_key is present but not a String, the result is Success(null).
         */
        suspend fun loginWithMobileNumber(mobileNumber:String): ApiResult<String> {

            // The connectivity check runs on the caller's dispatcher before any switch to IO, so
            // an offline call returns without making a request.
            if (!AppConfig.networkConnected)
            {
                return ApiResult.Error("Internet Connectivity issue")
            }
            else{
                return withContext(Dispatchers.IO) {

                    // The mobile number is the only query parameter, sent as mobile_no, and no
                    // header is passed.
                    val getJiomartResponse = JioMartCoroutinesUtils().getDataAsync(callingFor = "sdn/rest/v1/initiate_login_after_checks?", pathVariable = "", queryParams = JSONObject().apply {
                        put("mobile_no",mobileNumber)
                    }, header = null)

                    val responseEntity = getJiomartResponse?.responseEntity

                    // A null response, an empty entity or one without "status" falls through to
                    // the final Error() with no message.
                    val apiResult =responseEntity?.takeIf {
                        it.isNotEmpty() && it.containsKey("status")
                    }?.let {
                        // The status is compared by equality with the string, so any other value
                        // or type ends in the last else branch.
                        if (it["status"] == "success"){
                            try {
                                responseEntity.takeIf{
                                    it.containsKey("result")
                                }?.let {
                                    (it["result"] as? Map<String, Any>)?.takeIf {
                                        it.containsKey("otp_details")
                                    }?.let {
                                        (it["otp_details"] as? Map<String, Any>)?.takeIf {
                                            it.containsKey("random_key")
                                        }?.let {
                                            ApiResult.Success(it["random_key"] as? String)
                                        } ?: ApiResult.Error()
                                    }
                                } ?: ApiResult.Error()
                            } catch (e: Exception) {
                                // Only exceptions raised inside this branch are caught here; the
                                // getDataAsync call above is outside the try.
                                ExceptionLogger.logException(e)
                                ApiResult.ExceptionError(e)
                            }
                        }else if (it["status"] == "fail"){
                                try {
                                    responseEntity.takeIf{
                                        it.containsKey("reason")
                                    }?.let {
                                        (it["reason"] as? Map<String, Any>)?.takeIf {
                                            it.containsKey("reason_eng")
                                        }?.let {
                                            // Example: {status: fail, reason: {reason_eng: "msg"}}
                                            // gives Error("msg").
                                            ApiResult.Error(it["reason_eng"] as? String)
                                        } ?: ApiResult.Error()
                                    } ?: ApiResult.Error()
                                } catch (e: Exception) {
                                    ExceptionLogger.logException(e)
                                    ApiResult.ExceptionError(e)
                                }
                        }else{
                            ApiResult.Error()
                        }
                    }  ?: ApiResult.Error()
                    // The last expression of the withContext block becomes the return value of the
                    // suspend function.
                    apiResult
                }
            }

        }

        /**
         * Success requires result.session.id and result.session.user_id and is returned as
         * Pair(id, user_id), both converted with toString.
         */
        suspend fun completeSessionWithMobileAndOtp(queryParams:JSONObject): ApiResult<Pair<String,String>> {

            if (!AppConfig.networkConnected)
            {
                return ApiResult.Error("Internet Connectivity issue")
            }
            else{
                return  withContext(Dispatchers.IO) {

                    // The caller's queryParams are passed through unchanged.
                    val getJiomartResponse = JioMartCoroutinesUtils().getDataAsync(callingFor = "sdn/rest/v1/session/complete/using_mobileno_n_otp?", pathVariable = "", queryParams = queryParams, header = null)

                    val responseEntit = getJiomartResponse?.responseEntity
                    val apiResult =  responseEntit?.takeIf {
                        it.isNotEmpty() && it.containsKey("status")
                    }?.let {
                        if (it["status"] == "success"){
                            try {
                                responseEntit.takeIf{
                                    it.containsKey("result")
                                }?.let {
                                    (it["result"] as? Map<String, Any>)?.takeIf {
                                        it.containsKey("session")
                                    }?.let {
                                        (it["session"] as? Map<String, Any>)?.takeIf {
                                            // Both keys must exist and their string forms must be
                                            // non-blank, so a numeric id such as 123 passes as
                                            // "123".
                                            it.containsKey("id") && it.containsKey("user_id") && !it["id"].toString().isBlank() && !it["user_id"].toString().isBlank()
                                        }?.let {
                                            // Keep the raw session response for later use
                                            OverlayPrefs.setString(JioMartApplication.getInstance(), "jiomart_session_response_data", AppUtils.encodeBase64(getJiomartResponse.responseDataString.toString()))
                                            // The preference write runs before Success is built,
                                            // so if encoding or storing throws, the catch below
                                            // returns ExceptionError instead of the pair.
                                            ApiResult.Success(Pair(it["id"].toString(),it["user_id"].toString()))
                                        } ?: ApiResult.Error()
                                    }
                                } ?: ApiResult.Error()
                            } catch (e: Exception) {
                                ExceptionLogger.logException(e)
                                ApiResult.ExceptionError(e)
                            }
                        }else if (it["status"] == "fail"){
                            try {
                                responseEntit.takeIf{
                                    it.containsKey("reason")
                                }?.let {
                                    (it["reason"] as? Map<String, Any>)?.takeIf {
                                        it.containsKey("reason_eng")
                                    }?.let {
                                        // The message is null when reason_eng is present but not a
                                        // String.
                                        ApiResult.Error(it["reason_eng"] as? String)
                                    } ?: ApiResult.Error()
                                } ?: ApiResult.Error()
                            } catch (e: Exception) {
                                ExceptionLogger.logException(e)
                                ApiResult.ExceptionError(e)
                            }
                        }else{
                            // Reached for any status other than "success" or "fail".
                            ApiResult.Error()
                        }
                    } ?: ApiResult.Error()
                    apiResult
                }
            }

        }
}

/*
 * Holds one customer account record as an immutable set of profile, verification, membership and
 * order-count values that can be passed through Java serialization.
 */
package com.mivazo.business

import java.io.Serializable

/**
 * Equality, hashing and copy use every constructor property. The Any-typed properties reject null
 * when built from Kotlin, and Java serialization of an instance succeeds only if each stored value
 * is itself serializable.
 */
data class YourDetails(
    val block_status: String,
    val cod_allowed: Boolean,
    val created_time: String,
    val date_of_birth: String,
    val display_name_full: String,
    val display_name_short: String,
    val email: String,
    val email_verified: Boolean,
    val firstname: String,
    val gender: String,
    val group_name: Any,
    val id: Int,
    val is_employee: Boolean,
    val is_migrated: Boolean,
    val juspay_id: Any,
    val lastname: String,
    val mobile_no: String,
    val mobile_no_verified: Boolean,
    val new_customer: Any,
    val new_customer_last_checked_time: Any,
    val nms_customer_id: Any,
    val paytm_customer_token: Any,
    val paytm_openid_token: Any,
    val preferred_billing_address: Int,
    val preferred_shipping_address: Int,
    val prime: Boolean,
    val prime_valid_till_time: Any,
    val received_order_count: Int,
    val registered_channel: Any,
    val registration_source: Any,
    val segments: Any,
    val some_type: Any,
    val universal_cart_id: Any,
    val updated_time: String
) : Serializable

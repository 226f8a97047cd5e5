/*
 * Carries a profile edit: the first and last names, full billing and shipping address objects, and
 * a list of meta data strings.
 */
package com.velvemex.app234724.Mvvm.model.request.EditProfile

/** The body of a profile edit. */
import com.velvemex.app234724.Mvvm.model.response.UserDetails.Billing
import com.velvemex.app234724.Mvvm.model.response.UserDetails.Shipping

data class CustomerEditProfileRequest(
    var first_name: String,
    var last_name: String,
    var billing: Billing,
    var shipping: Shipping,
    var meta_data: ArrayList<String>
)

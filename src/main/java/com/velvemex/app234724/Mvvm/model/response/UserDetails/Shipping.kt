/*
 * Holds a shipping address and contact block that Gson fills from JSON, each property bound to the
 * snake_case key named in its @SerializedName annotation.
 */
package com.velvemex.app234724.Mvvm.model.response.UserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is typed Any?, so Gson keeps whatever JSON type arrives, such as a string, a
 * number read as Double, or null; callers must check or convert before use.
 */
data class Shipping(

	@Expose
	@SerializedName("first_name")
	var first_name: Any? = null,

	@Expose
	@SerializedName("last_name")
	var last_name: Any? = null,

	@Expose
	@SerializedName("company")
	var company: Any? = null,

	@Expose
	@SerializedName("address_1")
	var address_1: Any? = null,

	@Expose
	@SerializedName("address_2")
	var address_2: Any? = null,

	@Expose
	@SerializedName("city")
	var city: Any? = null,

	@Expose
	@SerializedName("postcode")
	var postcode: Any? = null,

	@Expose
	@SerializedName("country")
	var country: Any? = null,

	@Expose
	@SerializedName("state")
	var state: Any? = null,

	@Expose
	@SerializedName("email")
	var email: Any? = null,

	@Expose
	@SerializedName("phone")
	var phone: Any? = null
)

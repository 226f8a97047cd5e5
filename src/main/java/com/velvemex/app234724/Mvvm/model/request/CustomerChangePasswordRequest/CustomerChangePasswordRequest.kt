package com.velvemex.app234724.Mvvm.model.request.CustomerChangePasswordRequest

/** The body of a password change. */
data class CustomerChangePasswordRequest(
    var old_pass: String,
    var new_pass: String,
    var cnfrm_pass: String
)

package com.velvemex.app234724.Mvvm.model.response.ForgetPasswordResponse

/** The site's answer to a forgotten password (also read off an error reply). */
data class ForgetResonse(
    var message: String? = null
)

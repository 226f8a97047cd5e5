package com.velvemex.app234724.Mvvm.model.response.ForgetPasswordResponse

/** A reply or request body whose fields no caller reads or sets. */
class ForgetResonse

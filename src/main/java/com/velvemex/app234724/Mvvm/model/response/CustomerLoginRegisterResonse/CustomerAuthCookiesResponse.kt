package com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse

/** A reply or request body whose fields no caller reads or sets. */
class CustomerAuthCookiesResponse

package com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest

/** A reply or request body whose fields no caller reads or sets. */
class CustomerUserVerifyRequest

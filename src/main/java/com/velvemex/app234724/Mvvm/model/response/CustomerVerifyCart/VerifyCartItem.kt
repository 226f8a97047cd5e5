package com.velvemex.app234724.Mvvm.model.response.CustomerVerifyCart

/** A reply or request body whose fields no caller reads or sets. */
class VerifyCartItem

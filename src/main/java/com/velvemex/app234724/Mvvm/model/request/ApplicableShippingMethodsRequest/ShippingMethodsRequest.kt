package com.velvemex.app234724.Mvvm.model.request.ApplicableShippingMethodsRequest

/** A reply or request body whose fields no caller reads or sets. */
class ShippingMethodsRequest

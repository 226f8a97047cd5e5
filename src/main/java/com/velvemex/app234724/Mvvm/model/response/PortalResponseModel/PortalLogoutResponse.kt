package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** A reply or request body whose fields no caller reads or sets. */
class PortalLogoutResponse

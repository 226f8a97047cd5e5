/*
 * A callback passing clientId, clientScret and appName strings, in that order.
 */
package com.velvemex.app234724.Mvvm.presenter

interface PortalAppListClick {
    fun _portalAppListClickListner(clientId: String, clientScret: String, appName: String)
}

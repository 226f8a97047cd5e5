/*
 * A callback, selectSite, in which clientId may be null and clientSecert is an untyped Any?.
 */
package com.velvemex.app234724.Mvvm.presenter

interface MultiSiteSelect {
fun selectSite(clientId: String?, clientSecert: Any?)
}

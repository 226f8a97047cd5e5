/*
 * A callback, languageClick, that receives one code string from the caller.
 */
package com.velvemex.app234724.Mvvm.presenter

interface SelectMultiLanguage {
fun languageClick(code : String)
}

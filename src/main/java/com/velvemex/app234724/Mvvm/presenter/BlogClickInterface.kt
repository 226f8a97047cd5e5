/*
 * One callback passing three strings, value, id and title, to the implementer.
 */
package com.velvemex.app234724.Mvvm.presenter

interface BlogClickInterface {
    fun adapterClickBlog(value : String, id : String, title: String )
}

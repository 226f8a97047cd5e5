/*
 * A callback, menuClick, that takes seven positional strings, from objects through date.
 */
package com.velvemex.app234724.Mvvm.presenter

interface MenuClickInterface {
    fun menuClick(objects: String, type: String, url: String, object_id: String, post_content: String, title: String, date: String)
}

/*
 * The callback takes seven positional string arguments, so implementers and callers must keep
 * their order identical.
 */
package com.velvemex.app234724.Mvvm.presenter

/*
Default menu loop item click
*/
interface DefaultMenuClick{
    fun defaultItemMenuClick(
        firstvalue: String, slug: String, post_type : String, invidual_selected_item_id: String
        , item_title : String, rest_base: String, item_name: String)
}

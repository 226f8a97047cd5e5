/*
 * Shows a store's side-menu entries as RecyclerView rows, each with a name, an icon and a click
 * that goes to DefaultMenuClick. onCreateViewHolder inflates a row, and onBindViewHolder passes
 * the item, the adapter's context and the listener to ViewHolder.bind. Theme colors and the icon
 * URL come from the store saved in the NewSharedPreference singleton. bind runs each step in its
 * own try block, so a failure in one step skips only that step.
 */
package com.velvemex.app234724.Mvvm.adapter.Sidemenu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.custom_pro_menus
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.getProgressDrawable
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * The adapter keeps the list it is given rather than a copy, so updateMultiList also changes the
 * caller's list.
 */
class CustomerDefaultMenuListAdapter(
    private val mContext: Context,
    var defaultMenuItem: ArrayList<custom_pro_menus>,
    var defaultMenuClick: DefaultMenuClick

) :
    RecyclerView.Adapter<CustomerDefaultMenuListAdapter.ViewHolder>() {

    /**
     * Replaces the contents in place and sends no change notification, so the rows update only
     * when the adapter is next notified. Passing the adapter's own list empties it, because clear
     * runs before addAll.
     */
    fun updateMultiList(menu: ArrayList<custom_pro_menus>) {
        defaultMenuItem.clear()
        defaultMenuItem.addAll(menu)
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Holders are reused, so if the lookup in bind fails, this keeps the style from an earlier
         * bind, or stays null and the color step is skipped.
         */
        private var baseStyle: BaseStyle? = null
        var progressdrawable: CircularProgressDrawable
        var _menuItemDefault: TextView?
        var _relativeDefault: RelativeLayout?
        var _imageMenu: ImageView?

        init {
            progressdrawable= getProgressDrawable(itemView.context)
            _menuItemDefault = itemView.findViewById(R.id._menuItemDefault)
            _relativeDefault = itemView.findViewById(R.id._relativeDefault)
            _imageMenu= itemView.findViewById(R.id._imageMenu)
        }

        @SuppressLint("SetTextI18n")
        fun bind(defaultMenu: custom_pro_menus, context: Context, defaultMenuClick: DefaultMenuClick) {
            try {
                baseStyle = NewSharedPreference.instance.selectedNewStore!!.theme!!.base_style
            } catch (e: Exception) {
            }

            try {

                var _iconType: String? = ""
                // An unknown icon type leaves _iconType as "", which puts an empty segment (two
                // slashes) in the path.
                if (defaultMenu.item_icon_type.equals("light")) {
                    _iconType =
                        NewSharedPreference.instance.selectedNewStore!!.aws_directory!!.icons!!.light
                } else if (defaultMenu.item_icon_type.equals("regular")) {
                    _iconType =
                        NewSharedPreference.instance.selectedNewStore!!.aws_directory!!.icons!!.regular

                } else if (defaultMenu.item_icon_type.equals("bold")) {
                    _iconType =
                        NewSharedPreference.instance.selectedNewStore!!.aws_directory!!.icons!!.bold

                }

                // For example, aws_url A, icon folder L and item_icon h.png give "A/L/h.png".
                var _imagePath =
                    NewSharedPreference.instance.selectedNewStore!!.aws_url + "/" + _iconType + "/" + defaultMenu.item_icon
                var imagePathMenus = defaultMenu.item_icon.toString()
                Log.e("_imagePathMenus", imagePathMenus)

                try {
                    // An empty icon name hides the image instead of loading a path that ends in a
                    // slash.
                    if (imagePathMenus != "") {
                        Glide.with(context)
                            .load(_imagePath)
                            .into(_imageMenu!!)
                        Log.e("_imagePath", _imagePath)
                    } else {

                        _imageMenu!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    _imageMenu!!.visibility = View.GONE
                }

            } catch (e: Exception) {


            }

            try {
                // Status must parse as an integer; a non-numeric value throws and leaves the row
                // unchanged. Only 1 shows the row and its name, and any other value hides the whole
                // row.
                if (Integer.valueOf(defaultMenu.status).equals(1)) {

                    _relativeDefault!!.visibility = View.VISIBLE
                    _menuItemDefault?.setText(defaultMenu.item_name)
                } else {

                    _relativeDefault!!.visibility = View.GONE
                }
            } catch (e: Exception) {

            }
            try {
                // Color.parseColor throws on a string it cannot read. That exception, or a null
                // baseStyle, skips both calls, and the row keeps its layout colors. The same color
                // tints both the text and the icon.
                _menuItemDefault!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
                _imageMenu!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            } catch (e: Exception) {
            }

            try {
                // The listener runs when the row is clicked, not during bind, so this try does not
                // cover it; a missing slug, post_type, selected item id or name is passed as "".
                _relativeDefault?.setOnClickListener {
                    defaultMenuClick.defaultItemMenuClick(
                        defaultMenu.item_type,
                        defaultMenu.slug.orEmpty(),
                        defaultMenu.post_type.orEmpty(),
                        defaultMenu.individual_selected_item_id.orEmpty(),
                        defaultMenu.item_title,
                        defaultMenu.rest_base,
                        defaultMenu.item_name.orEmpty()
                    )
                }
            } catch (e: java.lang.Exception) {
            }

        }
    }


    /**
     * The row is inflated with parent for its layout params but is not attached, because
     * RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.infulate_defaultmenu_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new click listener is set on every bind, so a reused row always reports the item at
        // its current position.
        val menuItem = defaultMenuItem[position]
        holder.bind(menuItem, mContext, defaultMenuClick)
    }

    override fun getItemCount() = defaultMenuItem.size
}

package com.velvemex.app234724.Mvvm.views.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.wacApp
import com.velvemex.app234724.R

class CustomerSideMenuFromBottomNaviagtionFragment : Fragment(), MenuClickInterface,
    MenuClickIncludeInterface, View.OnClickListener, MenuClickICategoryInterface, DefaultMenuClick {

  private var _linearblog: RelativeLayout? = null
  private var poweredLin: RelativeLayout? = null
  private var powered_text: TextView? = null
  private var _relativeShare: RelativeLayout? = null
  private var _relativeCall: RelativeLayout? = null
  private var _relativeEmail: RelativeLayout? = null

  private var mainLaysetting: LinearLayout? = null
  private var _menuItemNamesetting: TextView? = null
  private var _imageSetting: ImageView? = null

  private var mainLaymyaccount: LinearLayout? = null
  private var _menuItemNameMyAccont: TextView? = null
  private var _imageUser: ImageView? = null

  private var mainLayMyApps: LinearLayout? = null
  private var _menuItemNameMyApps: TextView? = null
  private var _imageMyApps: ImageView? = null

  private var _textVersionName: TextView? = null
  private var baseStyle: BaseStyle? = null

  /**
   * Sets the visibility and labels of the side menu items from the stored app settings.
   */
  private fun defalutMenuCondition() {

    if (wacApp.IS_DEMO == true) {
      mainLayMyApps!!.visibility = View.GONE
      _imageMyApps!!.visibility = View.VISIBLE
      _menuItemNameMyApps!!.setText(R.string.my_apps_side_menu)
    } else {
      mainLayMyApps!!.visibility = View.GONE
      _imageMyApps!!.visibility = View.GONE

    }

    // Each section sits in its own try so that a missing store setting (any `!!` on null) stops
    // only that section. The views it would have set keep their previous visibility, and the later
    // sections still run.
    try {
      if (NewSharedPreference.getInstance()
              .selectedNewStore!!.theme!!.app_settings!!.menu!!.custom_menu_blogs!!.enable == true
      ) {
        _linearblog!!.visibility = View.VISIBLE
      } else {
        _linearblog!!.visibility = View.GONE
      }
    } catch (e: Exception) {
    }
    try {
      val whiteLabelFeature = NewSharedPreference.getInstance()
          .selectedNewStore!!.theme!!.subscription_add_ons!!.white_label_feature
      val status = whiteLabelFeature?.status
      if (whiteLabelFeature != null && status != null && status == 0) {
        poweredLin!!.visibility = View.GONE
        powered_text!!.setText(R.string.powered_by)
      } else {
        poweredLin!!.visibility = View.GONE

      }
    } catch (e: Exception) {
    }

    // Login and signup count as enabled only when this flag's integer value prints as "0". Any
    // other value goes to the settings branch below.
    try {
      if (
          NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.general_settings!!.disable_login_signup_module!!
              .toInt().toString() == "0"
      ) {
        // Only service type 4 or 5 with store authorization 2 takes the first branch. These fields
        // are compared through toString, so a null becomes "null" and falls through to the else
        // paths.
        if (NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString() == "4"
            ||
            NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString() == "5") {
          if (NewSharedPreference.getInstance().selectedNewStore!!.store_authorization.toString() == "2") {
            mainLaymyaccount!!.visibility = View.VISIBLE
            _imageUser!!.visibility = View.VISIBLE
            mainLaysetting!!.visibility = View.GONE
            try {
              val name = NewSharedPreference.getInstance().getString(Constants.name)
              val lname = NewSharedPreference.getInstance().getString(Constants.lname)
              val isgust = NewSharedPreference.getInstance()
                  .getBoolean(Constants.IS_GUEST)
              if (isgust) {
                // An empty stored first name gives the generic "my account" label. Otherwise the
                // label is the hi string, a space, the first name, a space and the last name, so
                // an empty last name leaves a trailing space.
                val isFirstRun = name.length == 0
                if (isFirstRun) {
                  _menuItemNameMyAccont!!.text = getString(R.string.myAccount)
                } else {
                  _menuItemNameMyAccont!!.text = getString(R.string.hi) + " " + name + " "+ lname

                }
              } else {
                _menuItemNameMyAccont!!.text = getString(R.string.myAccount)
              }

            } catch (e: Exception) {
              e.printStackTrace()
            }
            _menuItemNameMyAccont!!.text = baseStyle!!.header_app_name!!.toString()
          } else {
            mainLaymyaccount!!.visibility = View.VISIBLE
            _imageUser!!.visibility = View.VISIBLE
            mainLaysetting!!.visibility = View.GONE
            _imageSetting!!.visibility = View.VISIBLE
          }
        } else {
          mainLaymyaccount!!.visibility = View.VISIBLE
          _imageUser!!.visibility = View.VISIBLE
          mainLaysetting!!.visibility = View.GONE
          _imageSetting!!.visibility = View.VISIBLE
          try {
            val name = NewSharedPreference.getInstance().getString(Constants.name)
            val lname = NewSharedPreference.getInstance().getString(Constants.lname)
            val isgust = NewSharedPreference.getInstance()
                .getBoolean(Constants.IS_GUEST)
            if (isgust) {
              val isFirstRun = name.length == 0
              if (isFirstRun) {
                _menuItemNameMyAccont!!.text = getString(R.string.myAccount)
              } else {
                _menuItemNameMyAccont!!.text = getString(R.string.hi) + " " + name + " "+ lname

              }
            } else {
              _menuItemNameMyAccont!!.text = getString(R.string.myAccount)
            }

          } catch (e: Exception) {
            e.printStackTrace()
          }
          _menuItemNameMyAccont!!.text = baseStyle!!.header_app_name!!.toString()
        }
      } else {
        mainLaysetting!!.visibility = View.VISIBLE
        _imageSetting!!.visibility = View.VISIBLE

        _imageUser!!.visibility = View.GONE
        try {
          // An active bottom menu item whose type contains "settings" hides the side menu settings
          // entry. This is a substring match, so a type such as "app_settings" also counts. A
          // missing item list skips the loop and leaves the entry visible.
          for (items in NewSharedPreference.getInstance()
              .selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!) {
            if (items.status == 1) {
              if (items.item_type.contains("settings")) {
                mainLaysetting!!.visibility = View.GONE
              }
            }
          }
        } catch (e: Exception) {
        }
        _menuItemNamesetting!!.text = baseStyle!!.header_app_name!!.toString()
      }
    } catch (e: Exception) {
    }

    // show the share, e-mail and call entries according to the store settings
    try {
      // A share flag whose integer value is 0 hides the share entry. Any other value shows it.
      if (NewSharedPreference.getInstance()
              .selectedNewStore!!.theme!!.app_settings!!.general_settings!!.app_share_allowed_bool!!
              .toInt()
              .toString() == "0"
      ) {
        _relativeShare!!.visibility = View.GONE
      } else {
        _relativeShare!!.visibility = View.VISIBLE
      }

      // The email and call entries are hidden only for an empty string. A null value becomes
      // "null" through toString and keeps the entry visible.
      if (NewSharedPreference.getInstance()
              .selectedNewStore!!.theme!!.app_settings!!.app_business_details!!.business_contact_email.toString() ==
          ""
      ) {
        _relativeEmail!!.visibility = View.GONE
      } else {
        _relativeEmail!!.visibility = View.VISIBLE
      }

      if (NewSharedPreference.getInstance()
              .selectedNewStore!!.theme!!.app_settings!!.app_business_details!!.business_contact_phone.toString() ==
          ""
      ) {
        _relativeCall!!.visibility = View.GONE
      } else {
        _relativeCall!!.visibility = View.VISIBLE
      }

      // The version label is shown only when every setting read above succeeded, because any
      // exception jumps past this line.
      _textVersionName!!.visibility = View.VISIBLE
    } catch (e: Exception) {
    }
  }

}

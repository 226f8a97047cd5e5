package com.velvemex.app234724.Mvvm.views.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.MyAccount.CustomerMyAccountActivity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_Login_Activity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_MyApps_Activity
import com.velvemex.app234724.Mvvm.views.activity.Settings.CustomerSettingsActivity
import com.velvemex.app234724.R

class CustomerSideMenuFromBottomNaviagtionFragment : Fragment(), MenuClickInterface, MenuClickIncludeInterface,
    View.OnClickListener, MenuClickICategoryInterface, DefaultMenuClick {

    // Sends taps from the side menu to their screens; when the target is also a bottom
    // navigation item, that item is highlighted.
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id._imageUser -> {
                var isExistBottom = ""
                try {
                    // Any null in the store, theme or menu chain throws here and the outer catch
                    // swallows it, so isExistBottom stays "" as if profile were not in the bottom
                    // menu. The loop has no break, so the last matching position wins.
                    for (i in 0 until NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size) {
                        if (NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.app_settings?.app_bottom_menu?.bottom_menu_items!![i].item_type.equals(
                                "profile")) {
                            Log.e("isBottom", i.toString())
                            // "FromBottom" is set only when profile is found in the bottom menu;
                            // otherwise the stored value is left as it was.
                            NewSharedPreference.getInstance().putString("FromBottom", "1")
                            isExistBottom = i.toString()
                        } else {
                            Log.e("isBottom", "2")
                        }

                    }
                    try {
                        // The bottom menu position picks which navigation item is checked: 0 home,
                        // 1 search, 2 category, 3 cart, 4 account. Any other index, or no match,
                        // leaves the selection unchanged, and a failed cast to NewMainActivity is
                        // ignored.
                        when (isExistBottom) {
                            "0" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home).isChecked =
                                    true
                            }
                            "1" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search).isChecked =
                                    true
                            }
                            "2" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category).isChecked =
                                    true
                            }

                            "3" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart).isChecked =
                                    true
                            }

                            "4" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account).isChecked =
                                    true
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
                try {
                    // "isBottom" is set to "1" when a side menu screen opens, and the skip action
                    // sets it back to "0".
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    NewSharedPreference.getInstance().putString("from", "sidemenu")
                    val homeFragment2 = CustomerMyAccountFragment()
                    val manager: FragmentManager? = fragmentManager
                    val args = Bundle()
                    // The back button argument is passed only when profile is one of the bottom
                    // menu items; otherwise the fragment gets no arguments.
                    if (isExistBottom != "") {
                        args.putString("iv_back", "yes")
                        homeFragment2.arguments = args
                    }

                    // The fragment is added on top of the container rather than replacing it, so
                    // the screen below stays in place and back returns to it.
                    val transaction: FragmentTransaction = manager!!.beginTransaction()
                    val count: Int = manager.backStackEntryCount
                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, homeFragment2, "FirstFragment")
                    transaction.commit()
                } catch (e: Exception) {
                    // This runs when there is no fragment manager or the transaction throws. The
                    // account screen then opens as an activity, with "iv_back" nested in a bundle
                    // under "extra", and the host activity is finished.
                    val intent = Intent(requireActivity(), CustomerMyAccountActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    intent.putExtra("extra", bundle)
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
            R.id._imageMyApps -> {
                // The portal session flag picks the destination, and both paths finish the current
                // activity, so back does not return here.
                if (NewSharedPreference.getInstance().getBoolean(Constants.IS_PORTAL_SESSION)) {
                    startActivity(Intent(requireActivity(), Portal_MyApps_Activity::class.java))
                    requireActivity().finish()
                } else {
                    startActivity(Intent(requireActivity(), Portal_Login_Activity::class.java))
                    requireActivity().finish()
                }
            }
            R.id._imageSetting -> {
                var isExistBottom = ""
                try {
                    val count = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size
                    for (i in 0 until count) {
                        if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type.equals(
                                "settings")) {
                            Log.e("isBottom", i.toString())
                            isExistBottom = i.toString()

                        } else {
                            Log.e("isBottom", "2")
                        }

                    }
                    try {
                        when (isExistBottom) {
                            "0" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home).isChecked =
                                    true
                            }
                            "1" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search).isChecked =
                                    true
                            }
                            "2" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category).isChecked =
                                    true
                            }

                            "3" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart).isChecked =
                                    true
                            }

                            "4" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account).isChecked =
                                    true
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
                try {
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    NewSharedPreference.getInstance().putString("isBottommenu", "1")
                    val args = Bundle()
                    NewSharedPreference.getInstance().putString("from", "sidemenu")
                    val homeFragment2 = CustomerSettingsFragment()
                    val manager: FragmentManager? = fragmentManager
                    NewSharedPreference.getInstance().putString("FromBottom", "")

                    // This is the reverse of the profile branch: the back button argument is
                    // passed only when settings is not a bottom menu item, and "FromBottom" is
                    // first cleared and then set to "0" in that case.
                    if (isExistBottom == ""){
                        NewSharedPreference.getInstance().putString("FromBottom", "0")
                        args.putString("iv_back", "yes")
                        homeFragment2.arguments = args
                    }

                    val transaction: FragmentTransaction = manager!!.beginTransaction()
                    val count: Int = manager.backStackEntryCount
                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, homeFragment2, "FirstFragment")
                    transaction.commit()
                } catch (e: Exception) {
                    // Unlike the profile fallback, the host activity is kept, so back returns to
                    // it.
                    val intent = Intent(requireActivity(), CustomerSettingsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    intent.putExtra("extra", bundle)
                    startActivity(intent)
                }
            }

            R.id._linearblog -> {
                try {
                    Log.e("isStatusBottom", "true")
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val data = Bundle()
                    // The blog screen reads its title from the section label argument, and the
                    // "OpenBlog" tag lets it be found later. Any failure here is ignored, so the
                    // tap does nothing.
                    data.putString(Constants.SECTION_NAME_LABEL, "Blogs")
                    val blogChildFragment = CustomerBlogPaggereFregment()
                    val manager: FragmentManager? = fragmentManager
                    blogChildFragment.arguments = data
                    val transaction: FragmentTransaction = manager!!.beginTransaction()
                    val count: Int = manager.backStackEntryCount
                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, blogChildFragment, "OpenBlog")
                    transaction.commit()
                } catch (e: Exception) {
                }
            }

            R.id._relativeCall -> {
                try {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call, so the call permission is not needed.
                    callIntent.data = Uri.parse("tel:" + NewSharedPreference.getInstance()
                        .getSelectedNewStore()!!.theme!!.app_settings!!.app_business_details!!.business_contact_phone)
                    startActivity(callIntent)
                } catch (activityException: ActivityNotFoundException) {
                    activityException.printStackTrace()
                }
            }
            R.id._relativeEmail -> {
                try {
                    // A "mailto:" URI with ACTION_VIEW opens an email app addressed to the store
                    // contact.
                    val emailIntent = Intent(Intent.ACTION_VIEW)
                    val data = Uri.parse(
                        "mailto:" + NewSharedPreference.getInstance()
                            .getSelectedNewStore()!!.theme!!.app_settings!!.app_business_details!!.business_contact_email)
                    emailIntent.data = data
                    startActivity(emailIntent)
                } catch (activityException: ActivityNotFoundException) {
                    activityException.printStackTrace()
                }
            }

            R.id._relativeShare -> {
                var url = ""
                // An empty share URL falls back to the Play Store listing for this app's own
                // package name.
                url = if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.general_settings!!.app_share_url.equals("")
                ) {
                    "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                } else {
                    NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.general_settings!!.app_share_url.toString()

                }
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                shareIntent.type = "text/plain"
                // Add data to the intent, the receiving app will decide
                // what to do with it.
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                try {
                    // The chooser asks the user to pick a receiving app each time, rather than
                    // using a default.
                    startActivity(Intent.createChooser(shareIntent, "Share via"))
                } catch (e: ActivityNotFoundException) {
                    // optional fallback
                    startActivity(Intent.createChooser(shareIntent, "Share via"))
                }
            }

            // Skip pops the parent back stack. If the pop throws, the whole activity is finished
            // and no removals are tried.
            R.id._relateSkip -> {
                try {
                    NewSharedPreference.getInstance().putString("isBottom", "0")
                    val manager: FragmentManager = parentFragmentManager
                    manager.popBackStack()
                } catch (e: Exception) {
                    requireActivity().finish()
                    return
                }
                try {
                    // Each tagged fragment may be absent. The inner tries let a missing
                    // "FirstFragmentHome" or "myorders" be skipped, while a missing "OpenProduct"
                    // throws and is silently caught by the outer block.
                    val transaction = parentFragmentManager.beginTransaction()
                    val fragment = parentFragmentManager.findFragmentByTag("myorders")
                    val OpenProduct = parentFragmentManager.findFragmentByTag("OpenProduct")

                    try {
                        val fragment2 =
                            parentFragmentManager.findFragmentByTag("FirstFragmentHome")
                        transaction.remove(fragment2!!)
                    } catch (e: Exception) {
                    }
                    try {
                        transaction.remove(fragment!!)
                    } catch (e: Exception) {
                    }
                    transaction.remove(OpenProduct!!)
                } catch (e: Exception) {
                }
            }
        }
    }

}

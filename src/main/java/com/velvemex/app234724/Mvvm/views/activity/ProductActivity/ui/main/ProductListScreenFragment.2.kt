package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.R
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.wacApp
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_Login_Activity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_MyApps_Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductListScreenFragment : Fragment(), RemoveSearchItemClick, SearchItemClick {
    private var _imageGridBy: ImageView? = null
    private var _imageListBy: ImageView? = null
    private var _recyclerProducts: RecyclerView? = null
    private var product_list_screen: RelativeLayout? = null
    private var _relativeNoProductFound: RelativeLayout? = null
    private var _productProgress: ProgressBar? = null
    private var _floatingMyApps: FloatingActionButton? = null
    private var searchList: ArrayList<String>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.productlist_fragment, container, false)
        try {
            // The second test is true for any non-null value, so the bar is shown whenever the
            // whole settings chain is non-null; a null link throws and leaves the navigation bar
            // as it was.
            if (!NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.equals("") || !NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.equals(
                    null
                )
            ) {
                val activity = activity as NewMainActivity?
                activity!!.navigationView!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
        try {
            // Bound to the fragment's lifecycle, so the callback is removed when the fragment is
            // destroyed.
            activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val manager: FragmentManager
                    try {
                        // "FromBottom" set to "1" makes back close the activity. It is cleared
                        // first so that it acts only once.
                        if (NewSharedPreference.getInstance().getString(
                                "FromBottom"
                            )?.equals("1") == true
                        ) {
                            NewSharedPreference.getInstance().putString(
                                "FromBottom", ""
                            )
                            requireActivity().finish()
                            return
                        }
                        // parentFragmentManager throws when the fragment is detached; the catch
                        // then clears "pageTitle" and closes the activity instead.
                        manager = parentFragmentManager
                        manager.popBackStack()
                    } catch (e: Exception) {
                        NewSharedPreference.getInstance().putString("pageTitle", "")
                        requireActivity().finish()
                        return
                    }
                    try {
                        val transaction = manager.beginTransaction()
                        val mycategory = manager.findFragmentByTag("mycategory")
                        val MyAppsFragment = manager.findFragmentByTag("myorders")
                        val myordersfirst = manager.findFragmentByTag("myordersfirst")
                        val OpenProduct = manager.findFragmentByTag("OpenProduct")
                        val fragmentByTag = manager.findFragmentByTag("FirstFragmentHome")
                        // Each removal has its own catch so that a tag with no fragment throws
                        // only there and does not skip the removals after it.
                        try {
                            transaction.remove(mycategory!!)
                        } catch (e: Exception) {
                        }
                        try {
                            transaction.remove(MyAppsFragment!!)
                        } catch (e: Exception) {
                        }
                        try {
                            transaction.remove(myordersfirst!!)
                        } catch (e: Exception) {
                        }
                        try {
                            transaction.remove(OpenProduct!!)
                        } catch (e: Exception) {
                        }
                        transaction.remove(fragmentByTag!!)
                    } catch (e: Exception) {
                    }
                }
            })
        } catch (e: Exception) {
        }
        // Filters are reset each time this view is built, so the list starts unfiltered.
        NewSharedPreference.getInstance().removeFilterArray()
        searchList = ArrayList()
        _recyclerProducts = rootView.findViewById(R.id._recyclerProducts)
        _relativeNoProductFound = rootView.findViewById(R.id._relativeNoProductFound)
        _productProgress = rootView.findViewById(R.id._productProgress)
        _imageListBy = rootView.findViewById(R.id._imageListBy)
        _imageGridBy = rootView.findViewById(R.id._imageGridBy)
        product_list_screen = rootView.findViewById(R.id.product_list_screen)
        // A click listener makes the root clickable, so taps stop here and do not fall through to
        // views drawn beneath this fragment.
        product_list_screen!!.setOnClickListener {

            Log.e("nothing", "1")
        }

        NewSharedPreference.getInstance().putString("isSecond", "")
        try {
            // These are stored statically, so they outlive this view until the next call replaces
            // them.
            Companion.context = requireActivity()
            Companion.setContext(requireActivity())
            val manager = requireFragmentManager()
            Companion.setFragment(manager)
        } catch (e: Exception) {
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the Mobile Ads SDK before any banner below is loaded.
        MobileAds.initialize(requireContext()) {}
        NewSharedPreference.getInstance().putString(Constants.isLoadStatus(), "0")
        _floatingMyApps = view.findViewById(R.id._floatingMyApps)
        _floatingMyApps!!.setAlpha(0.7f)
        _floatingMyApps!!.setOnClickListener {
            try {
                val vibrator =
                    requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // Short 80 ms pulse as tap feedback before the screen changes.
                vibrator.vibrate(80)
                if (NewSharedPreference.getInstance().getBoolean(Constants.IS_PORTAL_SESSION)) {
                    val intent =
                        Intent(requireActivity(), Portal_MyApps_Activity::class.java)
                    // The new screen starts on top of a cleared task, and this activity is
                    // finished so back cannot return to it.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    requireActivity().finish()
                } else {
                    val intent =
                        Intent(requireActivity(), Portal_Login_Activity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    requireActivity().finish()
                }
            } catch (e: Exception) {
            }
        }
        try {
            // If this check throws, the button keeps the visibility set in the layout.
            if (java.lang.Boolean.valueOf(wacApp.IS_DEMO).equals(true)) {
                _floatingMyApps!!.visibility = View.VISIBLE
            } else {
                _floatingMyApps!!.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        try {
            // A null anywhere in the store, theme or monetization chain throws and is caught, so
            // the page shows without ads.
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization != null) {

                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_toggle != null
                ) {
                    if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_toggle == 1
                    ) {
                        // Only the first ad entry is read, and its position must be exactly "top"
                        // or "bottom" in that case; any other value adds no banner. An empty ad
                        // list throws, and the catch prints it.
                        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_position.equals(
                                "top",
                                ignoreCase = false
                            )
                        ) {
                            val adView = AdView(requireContext())
                            adView.setAdSize(AdSize.BANNER)
                            adView.adUnitId = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_unit_id!!
                            view.findViewById<RelativeLayout>(R.id.adViewTop)!!.addView(adView)
                            val adRequest = AdRequest.Builder().build()
                            adView.loadAd(adRequest)
                        } else if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_position.equals(
                                "bottom",
                                ignoreCase = false
                            )
                        ) {
                            val adView = AdView(requireContext())
                            adView.setAdSize(AdSize.BANNER)
                            adView.adUnitId = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_unit_id!!
                            view.findViewById<RelativeLayout>(R.id.adViewBottom)!!.addView(adView)
                            val adRequest = AdRequest.Builder().build()
                            adView.loadAd(adRequest)
                        }
                    }
                }
            }
        } catch (e: Exception) {
              e.printStackTrace()
        }
    }

    /**
     * Static holders for the last activity context and fragment manager set in onCreateView; both
     * stay null if that step threw.
     */
    companion object {
        private var context: Context? = null
        var manager: FragmentManager? = null
        fun getContext(): Context? {
            return context
        }
        fun setContext(context: Context?) {
            Companion.context = context
        }
        fun setFragment(manager: FragmentManager?) {
            Companion.manager = manager
        }
    }

}

package com.velvemex.app234724.Mvvm.views.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.AppBottomMenu
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.AppSettings
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlog
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlogCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeCart
import com.velvemex.app234724.Mvvm.presenter.ClickHomePageMore
import com.velvemex.app234724.Mvvm.presenter.ClickHomeProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeSaleProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickIndividualProductCategory
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.Mvvm.presenter.WebviewclickAdapter
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.Progress
import com.velvemex.app234724.R
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class CustomerHomeFragment : Fragment(), PageClickInterface, BlogClickInterface,
    ClickHomeProductCategory, ClickHomeSaleProductCategory, ClickHomeCart, ClickHomeBlog,
    ClickHomePageMore,
    ClickHomeBlogCategory, ClickIndividualProductCategory,WebviewclickAdapter {
    private var mprogress: Progress? = null
    private lateinit var arrayListenable: ArrayList<String>
    private var bottomsize: String = ""

    private var pageClick: PageClickInterface? = null
    private var blogClick: BlogClickInterface? = null
    private var categoryClick: ClickHomeProductCategory? = null
    private var saleProductClick: ClickHomeSaleProductCategory? = null
    private var cartCLick: ClickHomeCart? = null
    private var webviewclickAdapter: WebviewclickAdapter? = null
    private var blogListCLick: ClickHomeBlog? = null
    private var clickHomePagesMore: ClickHomePageMore? = null
    private var clickHomeBlog: ClickHomeBlogCategory? = null
    private var clickIndividualProductCategory: ClickIndividualProductCategory? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null


    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("isActive","1")
        // Tied to this fragment's lifecycle, so it only intercepts Back while the fragment is at
        // least started. It clears "FromBottom" and closes the whole activity rather than popping
        // the back stack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            @SuppressLint("NewApi") override fun handleOnBackPressed() {
                try {
                    NewSharedPreference.instance!!.putString("FromBottom", "");
                    requireActivity().finish()
                } catch (e: Exception) {

                }
            }
        })


        try {
            NewSharedPreference.instance!!.putString("isOrder", "5")
        } catch (e: java.lang.Exception) {
        }
        pageClick = this
        blogClick = this
        categoryClick = this
        saleProductClick = this
        cartCLick = this
        webviewclickAdapter = this
        blogListCLick = this
        clickHomePagesMore = this
        clickHomeBlog = this
        clickIndividualProductCategory = this

        try {
            // The companion keeps the activity and fragment manager in static fields until the
            // next onCreate replaces them.
            Companion.context = requireActivity()
            Companion.setContext(requireActivity())
            // requireFragmentManager throws when the fragment is not attached; the catch then
            // leaves the previous manager in place.
            Companion.setFragment(requireFragmentManager())
        } catch (e: Exception) {

        }

        try {
            val dataStore = NewSharedPreference.instance!!.getSelectedNewStore()
            val theme: Theme = dataStore!!.theme!!

            val appSetteng: AppSettings = theme.app_settings!!
            val appBottomBar: AppBottomMenu = appSetteng.app_bottom_menu!!
            val bottomList = appBottomBar.bottom_menu_items!!
            // Holds the item count as text, e.g. 4 menu items gives "4". If any link in the chain
            // above is null, the !! throws and bottomsize stays "".
            bottomsize = bottomList.size.toString()
            Log.e("bottomSize", bottomsize)
        } catch (e: Exception) {

        }

        try {
            timer = Timer()
            initializeTimerTask()
            // Runs the task at once, then every 10,000 ms on the Timer's own background thread.
            // initializeTimerTask must assign timerTask before this call; a null task makes
            // schedule throw, and the catch leaves the timer running with nothing scheduled.
            timer!!.schedule(timerTask, 0, 10000)
        } catch (e: Exception) {

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_customer_home, container, false)

        // Resets these keys to empty strings every time the view is built.
        try {
            NewSharedPreference.instance!!.putString("FromBottom", "")
            NewSharedPreference.instance!!.putString(Constants.slug, "")
            NewSharedPreference.instance!!.putString(Constants.rest_base, "")
            NewSharedPreference.instance!!.putString(Constants.item_name, "")
            NewSharedPreference.instance!!.putString(Constants.post_type, "")
            NewSharedPreference.instance!!.putString(Constants.itemId, "")

        } catch (e: java.lang.Exception) {
        }

        try {

            arrayListenable = ArrayList()

        } catch (e: Exception) {

        }
        try {

            // Assumes the host context is a FragmentActivity; otherwise the cast fails and
            // mprogress stays null.
            mprogress= Progress((getContext()) as FragmentActivity)
            // The progress dialog cannot be dismissed with Back.
            mprogress!!.setCancelable(false)

        } catch (e: Exception) {

        }


        return rootView
    }

    /**
     * Only logs around the superclass call; behaviour is unchanged.
     */
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        Log.e("Resume","1")
        super.setHasOptionsMenu(hasMenu)
        Log.e("Resume","1")
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        Log.e("Resume","1")
        super.setMenuVisibility(menuVisible)
        Log.e("Resume","1")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e("Resume","1")
        super.setUserVisibleHint(isVisibleToUser)
        Log.e("Resume","1")
    }




    companion object {
        private var context: Context? = null
        private var manager: FragmentManager? = null

        fun setContext(context: Context) {
            this.context = context
        }

        fun setFragment(fragmentManager: FragmentManager) {
            manager = fragmentManager
        }
    }


}

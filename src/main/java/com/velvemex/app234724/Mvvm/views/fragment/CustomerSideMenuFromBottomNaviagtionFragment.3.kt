package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerDefaultMenuListAdapter
import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerMenuCategoryListAdapter
import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerMenuIncludeListAdapter
import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerMenuListAdapter
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.NoInternetActivityNew
import com.velvemex.app234724.Mvvm.utils.UtilsValidation
import com.velvemex.app234724.Mvvm.viewmodel.SideMenuViewModel
import com.velvemex.app234724.Mvvm.views.activity.BlogList.BlogListViewModel
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.velvemex.app234724.R
import com.google.gson.Gson

/**
 * This is a side menu opened from the bottom navigation. It picks the default or custom menu from
 * the stored store settings and handles the clicks from its own menu adapters.
 */
@Suppress("UNREACHABLE_CODE", "WHEN_ELSE_IS_REQUIRED")
class CustomerSideMenuFromBottomNaviagtionFragment (): Fragment(),MenuClickInterface, MenuClickIncludeInterface,
    View.OnClickListener,MenuClickICategoryInterface,DefaultMenuClick{

    private var _menuItemNameMyAccont:TextView? = null
    private var _menuItemNamesetting:TextView? = null
    private var _menuItemNameMyApps:TextView? = null
    private var _relateSkip:RelativeLayout? = null
    private var _menuItemName:TextView? = null
    private var _menuItemNameBlog:TextView? = null
    private var _menuItemCall:TextView? = null
    private var _menuItemShare:TextView? = null
    private var poweredLin:RelativeLayout? = null
    private var powered_text:TextView? = null
    private var _textVersionName:TextView? = null
    private var _imageEmail:ImageView? = null
    private var _imageCall:ImageView? = null
    private var _imageShare:ImageView? = null
    private var _imageUser:ImageView? = null
    private var _imageSetting:ImageView? = null
    private var _imageMyApps:ImageView? = null
    private var _imageCross:ImageView? = null
    private var _recyclerMenu:RecyclerView? = null
    private var _recyclerMenuCategory:RecyclerView? = null
    private var _recyclerMenuData:RecyclerView? = null
    private var _defaultFromrecyclerMenu:RecyclerView? = null
    private var _relativeShare:RelativeLayout? = null
    private var _relativeCall:RelativeLayout? = null
    private var _relativeEmail:RelativeLayout? = null
    private var _progressBar:ProgressBar? = null
    private var _linearblog:RelativeLayout? = null
    /**
     * A value of 1 means the main_menu bottom item is active, and the skip button is hidden.
     */
    private var _crossVisible: Int? = 0
    private lateinit var viewModel: SideMenuViewModel
    private lateinit var viewModelPages: PageDetailsViewModel
    private lateinit var viewModelPost: BlogListViewModel
    private lateinit var adapterDefaultMenu:CustomerDefaultMenuListAdapter

    private lateinit var arrayList: ArrayList<String>
    private var mainLaymyaccount:LinearLayout? = null
    private var mainLaysetting:LinearLayout? = null
    private var mainLayMyApps: LinearLayout? = null
    private var defaultMenuClick: DefaultMenuClick? = null
    private var _relativeMenuBackground:RelativeLayout? = null
    /**
     * Holds the include[] query that is built from the configured pages.
     */
    private  var finalvalue:String =""
    /**
     * Sent instead of the built query when there are no include values.
     */
    private  var finalvalueBalnk:String ="include[]"

    // Binds the views and click listeners, creates the view models and menu
    // adapters, loads the side menu data and sets the skip button visibility.
    // If loading fails, the whole menu setup runs again in a simpler form.
    private fun _iniytViews(view: View) {
        _menuItemNameMyAccont =
            view.findViewById<TextView>(R.id._menuItemNameMyAccont)
        _imageMyApps =
            view.findViewById<ImageView>(R.id._imageMyApps)
        _progressBar =
            view.findViewById<ProgressBar>(R.id._progressBar)
        _imageCall =
            view.findViewById<ImageView>(R.id._imageCall)
        _imageEmail =
            view.findViewById<ImageView>(R.id._imageEmail)
        _imageShare =
            view.findViewById<ImageView>(R.id._imageShare)
        _imageSetting =
            view.findViewById<ImageView>(R.id._imageSetting)
        _imageUser =
            view.findViewById<ImageView>(R.id._imageUser)

        _recyclerMenu =
            view.findViewById<RecyclerView>(R.id._recyclerMenu)
        _defaultFromrecyclerMenu =
            view.findViewById<RecyclerView>(R.id._defaultFromrecyclerMenu)
        _recyclerMenuCategory =
            view.findViewById<RecyclerView>(R.id._recyclerMenuCategory)

        _recyclerMenuData =
            view.findViewById<RecyclerView>(R.id._recyclerMenuData)

        _menuItemNameBlog =
            view.findViewById<TextView>(R.id._menuItemNameBlog)
        _menuItemCall =
            view.findViewById<TextView>(R.id._menuItemCall)
        _menuItemShare =
            view.findViewById<TextView>(R.id._menuItemShare)
        _imageCross =
            view.findViewById<ImageView>(R.id._imageCross)
        _menuItemName =
            view.findViewById<TextView>(R.id._menuItemName)
        _menuItemNamesetting =
            view.findViewById<TextView>(R.id._menuItemNamesetting)

        _menuItemNameMyApps =
            view.findViewById<TextView>(R.id._menuItemNameMyApps)
        _relateSkip =
            view.findViewById<RelativeLayout>(R.id._relateSkip)
        poweredLin =
            view.findViewById<RelativeLayout>(R.id.poweredLin)
        powered_text =
            view.findViewById<TextView>(R.id.powered_text)
        _textVersionName =
            view.findViewById<TextView>(R.id._textVersionName)
        _linearblog =
            view.findViewById<RelativeLayout>(R.id._linearblog)
        mainLaymyaccount =
            view.findViewById<LinearLayout>(R.id.mainLaymyaccount)
        mainLaysetting =
            view.findViewById<LinearLayout>(R.id.mainLaysetting)
        mainLayMyApps =
            view.findViewById<LinearLayout>(R.id.mainLayMyApps)

        _relativeCall =
            view.findViewById<RelativeLayout>(R.id._relativeCall)
        _relativeMenuBackground =
            view.findViewById<RelativeLayout>(R.id._relativeMenuBackground)
        _relativeEmail =
            view.findViewById<RelativeLayout>(R.id._relativeEmail)
        _relativeShare =
            view.findViewById<RelativeLayout>(R.id._relativeShare)
        // The !! calls require every one of these ids to exist in the inflated layout. A missing
        // id throws NullPointerException here.
        _linearblog!!.setOnClickListener(this)

        _relativeCall!!.setOnClickListener(this)
        _relativeEmail!!.setOnClickListener(this)
        _relativeShare!!.setOnClickListener(this)
        mainLaymyaccount!!.setOnClickListener(this)
        mainLayMyApps!!.setOnClickListener(this)
        mainLaysetting!!.setOnClickListener(this)
        _relateSkip!!.setOnClickListener(this)
        _imageUser!!.setOnClickListener(this)
        _imageSetting!!.setOnClickListener(this)
        _imageMyApps!!.setOnClickListener(this)

        // The view models are scoped to the activity, so this fragment shares their state with the
        // activity and with other fragments in it.
        viewModel = ViewModelProviders.of(requireActivity()).get(SideMenuViewModel::class.java)
        viewModelPages = ViewModelProvider(requireActivity()).get(PageDetailsViewModel::class.java)
        viewModelPost = ViewModelProvider(requireActivity()).get(BlogListViewModel::class.java)

        // The fragment itself receives the clicks from all three menu adapters. These fields must
        // be set before the adapters are built below.
        menuClickInterface = this
        menuClickIncludeInterface = this
        menuClickICategoryInterface = this

        // Each adapter starts with an empty list, so the recycler views show nothing until data is
        // set.
        customerMenuListAdapter = CustomerMenuListAdapter(ArrayList(), requireActivity(), menuClickInterface!!)
        customerMenuCategoryListAdapter = CustomerMenuCategoryListAdapter(ArrayList(), requireActivity(), menuClickICategoryInterface!!)
        customerMenuCategoryIncludeListAdapter = CustomerMenuIncludeListAdapter(ArrayList(), requireActivity(), menuClickIncludeInterface!!)
        arrayList = ArrayList()
        // If this throws, adapterDefaultMenu stays uninitialized, and any later read of it throws
        // UninitializedPropertyAccessException.
        try {
             defaultMenuClick =this
            adapterDefaultMenu = CustomerDefaultMenuListAdapter(requireContext(),
                ArrayList(),defaultMenuClick!!)
        }catch (ex:Exception){
            Log.e("Exception",ex.toString())
        }
        try {
            // With service equal to 2, no side menu data is loaded here, and only the skip-button
            // logic at the end runs.
            if( NewSharedPreference.getInstance().selectedNewStore!!.service!=2) {
                // The comparison is case-sensitive and exact. Every menu_type other than "custom",
                // including "custom_pro", takes this default-menu path. Inside it, "custom_pro"
                // only suppresses the cache and load calls.
                if(!NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                        .app_settings!!.menu!!.menu_type.equals("custom",ignoreCase = false) ){
                    if(UtilsValidation.isOnline(requireContext())){
                        _progressBar!!.visibility=View.GONE
                        // The brackets are stripped from the printed default_menus value. A value
                        // that prints as [main, footer] becomes "main, footer". This variable has
                        // no "menu_name=" prefix, so each call below adds it.
                        val _menuValue:String=NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                            .app_settings!!.menu!!.default_menus.toString().replace("[","").replace("]","")
                        try {
                            // A missing or malformed "_menuData" cache throws when it is parsed or
                            // assigned. The catch below then requests the menu from the server
                            // instead.
                            val menuValue = NewSharedPreference.getInstance()
                                .getString("_menuData")
                            val jsonTutorial: Array<CustomerSideMenuRespnse> =
                                Gson().fromJson(
                                    (menuValue), Array<CustomerSideMenuRespnse>::class.java
                                )
                            // When fromJson returns null for a missing cache, the assignment
                            // throws, and the catch loads the menu from the server.
                            customerSideRespnse = (jsonTutorial.toList())
                            // A non-empty cache is drawn straight away without a server request.
                            // An empty cache falls through to a request.
                            if(!customerSideRespnse.isEmpty() && customerSideRespnse!= null){
                                if(NewSharedPreference.getInstance()
                                        .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){
                                    setupMenuData(customerSideRespnse)
                                }
                            }else{
                                // The progress bar is already hidden above. Hiding it again here
                                // has no further effect.
                                _progressBar!!.visibility=View.GONE
                                if(NewSharedPreference.getInstance()
                                        .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){
                                    observeLoadMenuData("menu_name="+_menuValue)
                                }
                            }
                        }catch (ex:Exception){
                            observeLoadMenuData("menu_name="+_menuValue)
                        }
                    }else{
                        // Offline on the default-menu path opens the no-internet screen and loads
                        // no menu. The custom path makes no connectivity check.
                        startActivity(Intent(
                            requireActivity(),
                            NoInternetActivityNew::class.java
                        ))

                    }
                }else{
                    // Categories and pages are checked one after the other, so a custom menu can
                    // load both, either, or neither.
                    if((NewSharedPreference.getInstance()
                            .selectedNewStore!!.theme!!.app_settings!!
                            .menu!!.custom_menu_categories!!.enable) == true){
                        // service_type is turned into text and ".0" is dropped before parsing, so
                        // 3.0 becomes "3" and then 3. Categories load only for values up to 3.
                        // Text that is not a whole number throws, and the outer catch takes over.
                        if(NewSharedPreference.getInstance().selectedNewStore!!.service_type
                                .toString().replace(".0","")
                                .toInt() <=3){
                            try {
                                val menuValue = NewSharedPreference.getInstance()
                                    .getString("_menuCategoryData")
                                val jsonTutorial: Array<CustomerSideMenuCategoryRespnse> =
                                    Gson().fromJson(
                                        (menuValue),
                                        Array<CustomerSideMenuCategoryRespnse>::class.java
                                    )
                                customerSideMenuCategoryRespnse=(jsonTutorial.toList())
                                Log.e("customerSideMenuCategoryRespnse",
                                    customerSideMenuCategoryRespnse.toString())
                                if(!customerSideMenuCategoryRespnse.isEmpty() && customerSideMenuCategoryRespnse!= null){

                                    if(NewSharedPreference.getInstance()
                                            .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){

                                        // When the cache has categories, the load is started and
                                        // the cached list is also set on the menu.
                                        observeSideMenuCategoryLoadData()
                                        setUpMenu(customerSideMenuCategoryRespnse)

                                    }
                                }else{
                                    // An empty category cache hides the spinner and relies on the
                                    // load alone.
                                    _progressBar!!.visibility=View.GONE
                                    if(NewSharedPreference.getInstance()
                                            .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){
                                        observeSideMenuCategoryLoadData()
                                    }
                                }
                            }catch (ex:Exception){
                                observeSideMenuCategoryLoadData()
                            }
                        }

                    }
                    // The pages block does not depend on the categories block. It runs whenever
                    // custom_menu_pages is enabled.
                    if((NewSharedPreference.getInstance()
                            .selectedNewStore!!.theme!!.app_settings!!
                            .menu!!.custom_menu_pages!!.enable) == true ){
                        if((NewSharedPreference.getInstance()
                                .selectedNewStore!!.theme!!.app_settings!!
                                .menu!!.custom_menu_pages!!.enable) == true ){
                            // The include list is printed, its brackets are removed, and it is
                            // split on commas. For example, [5, 9] becomes "5, 9" and then ["5", "
                            // 9"]. The space after each comma stays on the value.
                            val StringArray:List<String> =
                                (NewSharedPreference.getInstance()
                                    .selectedNewStore!!.theme!!.app_settings!!
                                    .menu!!.custom_menu_pages!!.include!!).toString()
                                    .replace("[", "").replace("]","")
                                    .split(",")
                            Log.e("StringArray",StringArray.toString())
                            if(StringArray.isEmpty()){
                                try {
                                    val menuValue = NewSharedPreference.getInstance()
                                        .getString("_menuIncludeData")
                                    val jsonTutorial: Array<CustomerSideMenuIncludeRespnse> =
                                        Gson().fromJson((menuValue),
                                            Array<CustomerSideMenuIncludeRespnse>::class.java
                                        )

                                    // The cached include pages come from "_menuIncludeData". A
                                    // parse failure goes to the catch, which still starts the
                                    // load.
                                    customerSideIncludeRespnse=(jsonTutorial.toList())
                                    if(!customerSideIncludeRespnse.isEmpty() && customerSideIncludeRespnse!= null){

                                        if(NewSharedPreference.getInstance()
                                                .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){
                                            // With no include values, the request carries only the
                                            // bare "include[]" key.
                                            observeSideMenuPagesLoadData(finalvalueBalnk)
                                            setUpLoadData(customerSideIncludeRespnse)
                                        }
                                    }else{
                                        if(NewSharedPreference.getInstance()
                                                .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){
                                            observeSideMenuPagesLoadData(finalvalueBalnk)
                                        }
                                    }
                                }catch (ex:Exception){
                                    observeSideMenuPagesLoadData(finalvalueBalnk)
                                }

                            }else{

                                for(i in 0 until StringArray.size){
                                    val value =StringArray.get(i)
                                    // Each value becomes its own include[] pair with a trailing
                                    // "&". For ["5", " 9"] this gives "include[]=5&include[]= 9&".
                                    finalvalue= finalvalue+"include[]="+value+"&"
                                }
                                try {
                                    val menuValue = NewSharedPreference.getInstance()
                                        .getString("_menuIncludeData")
                                    val jsonTutorial: Array<CustomerSideMenuIncludeRespnse> =
                                        Gson().fromJson((menuValue),
                                            Array<CustomerSideMenuIncludeRespnse>::class.java
                                        )

                                    customerSideIncludeRespnse=(jsonTutorial.toList())
                                    if(!customerSideIncludeRespnse.isEmpty() && customerSideIncludeRespnse!= null){

                                        // Unlike the empty-include branch, this one makes no
                                        // custom_pro check, so it runs for "custom" menus of any
                                        // subtype.
                                        observeSideMenuPagesLoadData(finalvalue)
                                        setUpLoadData(customerSideIncludeRespnse)

                                    }else{

                                        observeSideMenuPagesLoadData(finalvalue)
                                    }
                                }catch (ex:Exception){
                                    observeSideMenuPagesLoadData(finalvalue)
                                }

                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Runs only when something above throws, such as a null anywhere in the
            // selectedNewStore settings chain or a service_type that does not parse. It checks for
            // "custom" first and skips both the service check and the custom_pro checks. Anything
            // that throws in here is swallowed, so the menu may stay empty.
            try {
                if(NewSharedPreference.getInstance()
                        .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type.equals("custom",ignoreCase = false) ){
                    if((NewSharedPreference.getInstance()
                            .selectedNewStore!!.theme!!.app_settings!!
                            .menu!!.custom_menu_categories!!.enable) == true){
                        if(NewSharedPreference.getInstance().selectedNewStore!!.service_type
                                .toString().replace(".0","")
                                .toInt() <=3){
                            try {
                                val menuValue = NewSharedPreference.getInstance()
                                    .getString("_menuCategoryData")
                                val jsonTutorial: Array<CustomerSideMenuCategoryRespnse> =
                                    Gson().fromJson(
                                        (menuValue),
                                        Array<CustomerSideMenuCategoryRespnse>::class.java
                                    )
                                customerSideMenuCategoryRespnse=(jsonTutorial.toList())
                                Log.e("customerSideMenuCategoryRespnse",
                                    customerSideMenuCategoryRespnse.toString())
                                if(!customerSideMenuCategoryRespnse.isEmpty() && customerSideMenuCategoryRespnse!= null){
                                    // In this fallback, a non-empty category cache is loaded and
                                    // shown with no custom_pro check.
                                    observeSideMenuCategoryLoadData()
                                    setUpMenu(customerSideMenuCategoryRespnse)
                                }else{
                                    _progressBar!!.visibility=View.GONE
                                    observeSideMenuCategoryLoadData()
                                }
                            }catch (ex:Exception){
                                observeSideMenuCategoryLoadData()
                            }
                        }
                    }
                    if((NewSharedPreference.getInstance()
                            .selectedNewStore!!.theme!!.app_settings!!
                            .menu!!.custom_menu_pages!!.enable) == true ){
                        if((NewSharedPreference.getInstance()
                                .selectedNewStore!!.theme!!.app_settings!!
                                .menu!!.custom_menu_pages!!.enable) == true ){
                            val StringArray:List<String> =
                                (NewSharedPreference.getInstance()
                                    .selectedNewStore!!.theme!!.app_settings!!
                                    .menu!!.custom_menu_pages!!.include!!).toString()
                                    .replace("[", "").replace("]","")
                                    .split(",")
                            Log.e("StringArray",StringArray.toString())
                            if(StringArray.isEmpty()){
                                try {
                                    val menuValue = NewSharedPreference.getInstance()
                                        .getString("_menuIncludeData")
                                    val jsonTutorial: Array<CustomerSideMenuIncludeRespnse> =
                                        Gson().fromJson((menuValue),
                                            Array<CustomerSideMenuIncludeRespnse>::class.java
                                        )

                                    customerSideIncludeRespnse=(jsonTutorial.toList())
                                    if(!customerSideIncludeRespnse.isEmpty() && customerSideIncludeRespnse!= null){
                                        observeSideMenuPagesLoadData(finalvalueBalnk)
                                        setUpLoadData(customerSideIncludeRespnse)
                                    }else{
                                        observeSideMenuPagesLoadData(finalvalueBalnk)
                                    }
                                }catch (ex:Exception){
                                    observeSideMenuPagesLoadData(finalvalueBalnk)
                                }
                            }else{
                                for(i in 0 until StringArray.size){
                                    val value =StringArray.get(i)
                                    finalvalue= finalvalue+"include[]="+value+"&"
                                }
                                try {
                                    val menuValue = NewSharedPreference.getInstance()
                                        .getString("_menuIncludeData")
                                    val jsonTutorial: Array<CustomerSideMenuIncludeRespnse> =
                                        Gson().fromJson((menuValue),
                                            Array<CustomerSideMenuIncludeRespnse>::class.java
                                        )

                                    customerSideIncludeRespnse=(jsonTutorial.toList())
                                    if(!customerSideIncludeRespnse.isEmpty() && customerSideIncludeRespnse!= null){
                                        observeSideMenuPagesLoadData(finalvalue)
                                        setUpLoadData(customerSideIncludeRespnse)
                                    }else{
                                        observeSideMenuPagesLoadData(finalvalue)
                                    }
                                }catch (ex:Exception){
                                    observeSideMenuPagesLoadData(finalvalue)
                                }
                            }
                        }
                    }
                }else{
                    if(UtilsValidation.isOnline(requireContext())){
                        _progressBar!!.visibility=View.GONE
                        // Unlike the earlier default-menu branch, this value already carries the
                        // "menu_name=" prefix.
                        val _menuValue:String="menu_name="+NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                            .app_settings!!.menu!!.default_menus.toString().replace("[","").replace("]","")
                        try {
                            val menuValue = NewSharedPreference.getInstance()
                                .getString("_menuData")
                            val jsonTutorial: Array<CustomerSideMenuRespnse> =
                                Gson().fromJson(
                                    (menuValue), Array<CustomerSideMenuRespnse>::class.java
                                )
                            customerSideRespnse = (jsonTutorial.toList())
                            // In the fallback, the cached default menu is drawn with no custom_pro
                            // check.
                            if(!customerSideRespnse.isEmpty() && customerSideRespnse!= null){
                                setupMenuData(customerSideRespnse)
                            }else{
                                _progressBar!!.visibility=View.GONE
                                observeLoadMenuData(_menuValue)
                            }
                        }catch (ex:Exception){
                            observeLoadMenuData(_menuValue)
                        }
                    }else{
                        startActivity(Intent(
                            requireContext(),
                            NoInternetActivityNew::class.java
                        ))
                    }
                }
            } catch (ex: Exception) {

            }
        }

        try {
            // Scans every bottom menu item. If several are "main_menu", the last one's status
            // wins.
            for (i in 0 until NewSharedPreference.getInstance()
                .selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!
                .bottom_menu_items!!.size) {
                if(NewSharedPreference.getInstance()
                        .selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type=="main_menu"){
                    _crossVisible = NewSharedPreference.getInstance()
                        .selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].status
                }
            }
        }catch (ex:Exception){
            // Any failure while reading the bottom menu resets this to 0, which leaves the skip
            // button visible.
            _crossVisible=0
        }

        // Only a status of exactly 1 hides the skip button. A null status or any other value shows
        // it.
        if(_crossVisible != null && _crossVisible==1){
            _relateSkip!!.visibility=View.GONE
        }else{
            _relateSkip!!.visibility=View.VISIBLE
        }
    }
    private  lateinit var  customerMenuListAdapter:CustomerMenuListAdapter
    private  lateinit var  customerMenuCategoryListAdapter:CustomerMenuCategoryListAdapter
    private  lateinit var  customerMenuCategoryIncludeListAdapter:CustomerMenuIncludeListAdapter

    private  var  menuClickInterface: MenuClickInterface? = null
    private  var  menuClickIncludeInterface: MenuClickIncludeInterface? = null
    private  var  menuClickICategoryInterface: MenuClickICategoryInterface? = null

}

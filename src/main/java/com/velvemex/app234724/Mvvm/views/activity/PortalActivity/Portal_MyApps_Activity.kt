/*
 * Lists the signed-in account's apps through MyAppsPaggingViewModel, which each load(page) call
 * fills. appList answers with a page number and its apps, and the screen keeps that number and
 * whether the page was empty. Reaching the bottom asks for the next page unless one is loading or
 * the last came back empty; typing a search reloads from page 1. A tap stores the app's client id
 * and secret and restarts from SplashActivity in a cleared task, and sign out returns to the
 * portal sign-in the same way.
 */
package com.velvemex.app234724.Mvvm.views.activity.PortalActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.PortalAppsList.PortalAppSearchListAdapter
import com.velvemex.app234724.Mvvm.di.ProductAppModule
import com.velvemex.app234724.Mvvm.presenter.AppsLoadMore
import com.velvemex.app234724.Mvvm.presenter.PortalAppListClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.MyAppsPaggingViewModel
import com.velvemex.app234724.Mvvm.viewmodel.MyAppsPaggingViewModel_Factory
import com.velvemex.app234724.Mvvm.viewmodel.PortalSignInSignUpViewModel
import com.velvemex.app234724.Mvvm.views.activity.Splash.SplashActivity
import com.velvemex.app234724.R

/**
 * The demo portal's My apps: the signed-in account's apps (picture and name), searched by name and
 * a page more loaded as the list reaches its end. A tap opens that app's store: its client id and
 * secret become the app's client and the launcher loads its store. Sign out ends the portal session.
 */
class Portal_MyApps_Activity : AppCompatActivity(), PortalAppListClick, AppsLoadMore {
    private val viewModel by ViewModelLazy(MyAppsPaggingViewModel::class, PortalMyAppsStoreLambda(this), PortalMyAppsFactoryLambda(this))
    lateinit var adapter: PortalAppSearchListAdapter
    /**
     * The last page number appList reported; the scroll listener asks for page + 1.
     */
    private var page = 1
    /**
     * Set once a page comes back empty, which stops loads on scroll; the next non-empty result,
     * such as a new page 1, clears it.
     */
    private var ended = false

    /** This screen's view models: the apps through their kept factory, and the portal session's. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            // The factory has one initializer per view model class, so each class asked of
            // ViewModelProvider(this) gets its own builder; the apps model takes its API service
            // straight from ProductAppModule.
            initializer { MyAppsPaggingViewModel_Factory.newInstance(ProductAppModule.providesApiService()) }
            initializer { PortalSignInSignUpViewModel() }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_portal_my_apps)
        val session = ViewModelProvider(this)[PortalSignInSignUpViewModel::class.java]
        val progress = findViewById<View>(R.id.progressBar)
        val empty = findViewById<View>(R.id.portalNoApps)
        adapter = PortalAppSearchListAdapter(ArrayList(), this, this, this)
        val list = findViewById<RecyclerView>(R.id.portalAppList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) being false means the list is at its bottom, and the
                // loading check stops one scroll from asking several times. Example: page 2 shown,
                // bottom reached, not loading, not ended, so _loadmore(3).
                if (!recyclerView.canScrollVertically(1) && !ended && viewModel.loading.value != true) _loadmore(page + 1)
            }
        })
        viewModel.loading.observe(this) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.defaultLoadError.observe(this) { Portal_Login_Activity.showError(this, it) }
        viewModel.appList.observe(this) { (number, apps) ->
            page = number
            ended = apps.isEmpty()
            adapter.updateAppList(apps, if (number == 1) 4 else 0)
            // The empty view follows the adapter's count after the update, not the page's size, so
            // an empty later page leaves the list showing.
            empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        findViewById<EditText>(R.id.portalSearch).doAfterTextChanged {
            viewModel.search = it.toString().trim()
            // Each edit sets the search term on the view model first, then reloads from page 1.
            _loadmore(1)
        }
        // session is a separate PortalSignInSignUpViewModel; its logoutDataModel answer below
        // restarts the portal sign-in in a cleared task.
        findViewById<View>(R.id.portalLogout).setOnClickListener { session.logout() }
        session.logoutDataModel.observe(this) {
            startActivity(Intent(this, Portal_Login_Activity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
        _loadmore(1)
    }

    override fun _loadmore(value: Int) = viewModel.load(value)

    override fun _portalAppListClickListner(clientId: String, clientScret: String, appName: String) {
        val preferences = NewSharedPreference.getInstance()
        preferences.putString(Constants.AMS_CLIENT_ID, clientId)
        preferences.putString(Constants.AMS_CLIENT_SECRET, clientScret)
        // The same client id is stored under a second key as well.
        preferences.putString(Constants.INTENT_AMS_CLIENT_ID, clientId)
        // Clearing the kept dashboard response keeps the splash from reusing it for the newly
        // chosen app.
        preferences.putString("responseDashBoardData", "") // the home kept is the last app's
        startActivity(Intent(this, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}

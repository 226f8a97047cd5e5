/*
 * Builds a paged list whose adapter gets a load-state header and footer with retry, and feeds it
 * the PagingData collected from MyOrderPaggingViewModel while the view is started. The view model
 * comes from a lazy delegate created through a store and factory built around
 * CustomerMyOrdersViewModelsFragment(this). onCreateView publishes the list's views, context,
 * fragment manager and container id in companion fields, which OrderClick and the first-page check
 * read. OrderClick therefore works only after a list view has been created.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.MyOrders.MyOrderListPageAdapter
import com.velvemex.app234724.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.Line_itemss
import com.velvemex.app234724.Mvvm.viewmodel.MyOrderPaggingViewModel
import com.velvemex.app234724.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

/**
 * My orders: the signed-in customer's orders, page by page (MyOrderListPageAdapter draws the rows),
 * or once a first page without any is in, the empty state. A row opens its order's details (OrderClick) over the
 * list, in the same container.
 */
@AndroidEntryPoint
class CustomerMyOrdersFragment : Hilt_CustomerMyOrdersFragment() {
    /**
     * Injected by Hilt when the fragment attaches, so it is ready by onCreateView.
     */
    @Inject
    lateinit var myOrderListPageAdapter: MyOrderListPageAdapter

    private val owner = CustomerMyOrdersViewModelsFragment(this)
    /**
     * Created on first access, which is the collection in onCreateView, not at construction.
     */
    private val viewModel: MyOrderPaggingViewModel by createViewModelLazy(
        MyOrderPaggingViewModel::class, CustomerMyOrdersViewModelsStore(owner),
        factoryProducer = CustomerMyOrdersViewModelsFactory(owner, this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_my_orders, container, false)
        view.findViewById<TextView>(R.id._tootlbarHeading).setText(R.string.my_orders)
        themeToolbar(this, view)
        // Set on every view creation; the companion keeps these values after the view is gone,
        // until the next list replaces them.
        appContext = requireActivity()
        manager = parentFragmentManager
        // The fragment's own container id, so the details are added to the same container over the
        // list.
        Companion.container = id
        noOrderLay = view.findViewById(R.id._relativeNoOrders)
        progress = view.findViewById(R.id._progressOrders)
        myOrdersRecyclerView = view.findViewById<RecyclerView>(R.id._recyclerOrders).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            // The header shows the load state before the first rows and the footer after the last;
            // each retry object is given the same adapter.
            adapter = myOrderListPageAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapter(CustomerMyOrdersInitviewFirstRetry(myOrderListPageAdapter)),
                footer = LoaderStateAdapter(CustomerMyOrdersInitviewSecondRetry(myOrderListPageAdapter))
            )
        }
        // Collection pauses while the view is below started and ends with the view's lifecycle;
        // collectLatest drops an unfinished submit when a newer paging stream arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.orders.collectLatest { submitInitviewOrders(it) }
        }
        return view
    }

    /** The list's views and host, which the rows and the first-page check reach; set while a list is shown. */
    companion object {
        var myOrdersRecyclerView: RecyclerView? = null
        var noOrderLay: View? = null
        var progress: View? = null
        var appContext: Context? = null
        private var manager: FragmentManager? = null
        /**
         * Zero until the first list is created.
         */
        private var container = 0

        fun newInstance() = CustomerMyOrdersFragment()

        /** Shows the order's details (CustomerOrderDetailsFragment, its keys as the details activity's "extra") over the list. */
        fun OrderClick(
            id: String, status: String, createdDate: String, email: String, paymentMethod: String,
            lineItems: List<Line_itemss>?, name: String, billingCompany: String, _bemail: String, _bphone: String,
            _address: String, _bstate: String, bcountry: String, bpostcode: String, shippingName: String,
            scompany: String, saddress: String, sstate: String, scountry: String, spostCode: String,
            discountTax: String, discountTotal: String, shippingTax: String, shippingTotal: String, cartTax: String,
            totalTax: String, total: String, _totalprice: Double, notes: String
        ) {
            // Every argument is passed under its own key; orderId carries id.
            val details = CustomerOrderDetailsFragment.newInstance()
            // A null lineItems is stored as an empty ArrayList, so the details always find a list.
            details.arguments = bundleOf(
                "orderId" to id, "status" to status, "createdDate" to createdDate, "email" to email,
                "paymentMethod" to paymentMethod, "lineItems" to ArrayList(lineItems.orEmpty()), "name" to name,
                "billingCompany" to billingCompany, "_bemail" to _bemail, "_bphone" to _bphone, "_address" to _address,
                "_bstate" to _bstate, "bcountry" to bcountry, "bpostcode" to bpostcode, "shippingName" to shippingName,
                "scompany" to scompany, "saddress" to saddress, "sstate" to sstate, "scountry" to scountry,
                "spostCode" to spostCode, "discountTax" to discountTax, "discountTotal" to discountTotal,
                "shippingTax" to shippingTax, "shippingTotal" to shippingTotal, "cartTax" to cartTax,
                "totalTax" to totalTax, "total" to total, "_totalprice" to _totalprice, "notes" to notes
            )
            // add, not replace, keeps the list underneath, and the back stack entry lets Back
            // remove the details and show the list again; manager must already have been set by
            // onCreateView.
            manager!!.beginTransaction().add(container, details, "OrderDetailsFragment").addToBackStack(null).commit()
        }
    }
}

/*
 * Builds the category screen. onCreateView sets the heading, the back handling and the adapter,
 * and onViewCreated then asks the view model to load. When the view model signals, the observer
 * reads the cached JSON from preferences, parses it into the list and gives the list to the
 * adapter. A tapped category adds ProductListScreenFragment on top of this screen, in the same
 * container and on the back stack.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.Mvvm.adapter.ProductCategory.CustomeProductListCategoryFirstAdapter
import com.velvemex.app234724.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.CustomerCategoryViewModel
import com.velvemex.app234724.R
import com.google.gson.Gson

/**
 * The product categories as a tree (the view model loads them and caches them as
 * "productCategoryResponse"); a tap lists the category's products.
 */
class CustomerProductCategoryFragment : Fragment() {

    /**
     * Set when the view model answers; reading it before then throws.
     */
    lateinit var customerCategoryResponseModel:List<CustomerCategoryResponseModel>
    var mFragment: Fragment? = null

    /**
     * Created in onCreateView with openCategory as its tap handler, so it exists before
     * onViewCreated's observer fills it.
     */
    var customerProductListCategoryFirstAdapter: CustomeProductListCategoryFirstAdapter?=null
    private var viewModel: CustomerCategoryViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_customer_product_category, container, false)

        view.setOnClickListener { }
        // The SECTION_NAME_LABEL argument is used when present. Otherwise, and with no arguments
        // at all, the heading is the categories string.
        view.findViewById<TextView>(R.id._tootlbarHeading).text =
            arguments?.getString(Constants.SECTION_NAME_LABEL) ?: getString(R.string.categories)
        val back = view.findViewById<RelativeLayout>(R.id.relateBack)
        // Only this fragment's own arguments are read here, not an activity's "extra" bundle.
        back.visibility = if (arguments?.getString("iv_back") == "yes") View.VISIBLE else View.GONE
        back.setOnClickListener { parentFragmentManager.popBackStack() }
        // The callback is tied to viewLifecycleOwner, so it goes away with the view. While the
        // view exists, system Back pops the back stack even when the arrow is hidden.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { back.performClick() }
        customerProductListCategoryFirstAdapter = CustomeProductListCategoryFirstAdapter { openCategory(it) }
        val recycler = view.findViewById<RecyclerView>(R.id.category_recycler)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = customerProductListCategoryFirstAdapter
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the same view model serves each new view of it.
        viewModel = ViewModelProvider(this)[CustomerCategoryViewModel::class.java]
        // the view model answers once it has cached the tree
        viewModel!!.customerCategoryRespnse.observe(viewLifecycleOwner) {
            // The observed value itself is ignored; the list always comes from the JSON that the
            // view model cached under this key.
            val  decodresultOfGetPostType = NewSharedPreference.instance.getString("productCategoryResponse")
            customerCategoryResponseModel=Gson().fromJson(decodresultOfGetPostType,Array<CustomerCategoryResponseModel>::class.java).toList()

            for (index in 0 until customerCategoryResponseModel.size){
                if (customerCategoryResponseModel[index].term_id!! == 18){
                    Log.e("childeresn",""+customerCategoryResponseModel[index].children.toString())
                }
            }
            customerProductListCategoryFirstAdapter!!.updateCategories(customerCategoryResponseModel)
        }
        // Called after observe is registered, so the answer reaches this view's observer.
        viewModel!!.categoryLoadData()
    }

    /** Lists the category's products over this screen. */
    private fun openCategory(category: CustomerCategoryResponseModel) {
        NewSharedPreference.instance.putString("isBottom", "1")
        val fragment = ProductListScreenFragment()
        fragment.arguments = Bundle().apply {
            putString(Constants.TITLE, category.name)
            // A category without a term_id is sent as 0.
            putInt(Constants.CATEGORY_ID, category.term_id ?: 0)
            putString(Constants.SECTION_NAME, "")
        }
        // Uses add, not replace, in this fragment's own container id, so the categories stay
        // underneath and popping the back stack shows them again.
        parentFragmentManager.beginTransaction().addToBackStack(null).add(id, fragment, "FirstFragment").commit()
    }

    companion object {
        fun newInstance(): Fragment {
            return CustomerProductCategoryFragment()
        }
    }
}

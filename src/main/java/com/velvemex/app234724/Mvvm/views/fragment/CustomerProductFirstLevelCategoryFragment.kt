package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.adapter.ProductCategory.CustomeProductListCategoryFirstAdapter
import com.velvemex.app234724.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.CustomerCategoryViewModel
import com.velvemex.app234724.R
import com.google.gson.Gson

class CustomerProductFirstLevelCategoryFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before the view is created throws.
     */
    lateinit var customerCategoryResponseModel:List<CustomerCategoryResponseModel>
    var mFragment: Fragment? = null

    var customerProductListCategoryFirstAdapter: CustomeProductListCategoryFirstAdapter?=null
    private var viewModel: CustomerCategoryViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_customer_product_category, container, false)

        val  decodresultOfGetPostType = NewSharedPreference.instance.getString("productCategoryResponse")
        // The stored value must be a JSON array; if the entry is missing, fromJson returns null
        // and toList throws.
        customerCategoryResponseModel=Gson().fromJson(decodresultOfGetPostType,Array<CustomerCategoryResponseModel>::class.java).toList()

        for (index in 0 until customerCategoryResponseModel.size){
            // Throws if any entry has a null term_id; only entries with id 18 have their children
            // logged.
            if (customerCategoryResponseModel[index].term_id!! == 18){
                Log.e("childeresn",""+customerCategoryResponseModel[index].children.toString())
            }
        }
        return view
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads its data from shared preferences.
         */
        fun newInstance(): Fragment {
            return CustomerProductFirstLevelCategoryFragment()
        }
    }
}

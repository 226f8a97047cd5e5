/*
 * Shows one product's details by handing the inflated view to a ProductDetailsScreen, which loads
 * and displays it. onViewCreated builds the screen first, then titles the toolbar with the stored
 * item_title and loads the stored itemId. Closing the screen pops the parent back stack, and its
 * view models come from a provider scoped to this fragment.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.VariationListNew
import com.velvemex.app234724.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductDetails.ProductDetailsScreen
import com.velvemex.app234724.R
import io.reactivex.functions.Consumer

/**
 * The product that a menu item names (prefs itemId and item_title, written by the side menu).
 * Its options are chosen in VariationListNew, which hands them to CustomerProductDetailsActivity's
 * choices.
 */
class CustomerProductDetailsFragment : Fragment() {
    private lateinit var screen: ProductDetailsScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The last lambda reads screen only when it is called, so the Consumer it returns must not
        // run before this assignment completes. A call during construction throws, because the
        // lateinit property is still unset.
        screen = ProductDetailsScreen(requireActivity(), viewLifecycleOwner, ViewModelProvider(this), view,
            CustomerProductDetailsActivity, VariationListNew::class.java, { parentFragmentManager.popBackStack() }) { add ->
            Consumer { rows -> screen.mergeIntoCart(add, rows as List<*>?) }
        }
        val preferences = NewSharedPreference.getInstance()
        view.findViewById<TextView>(R.id._tootlbarHeading).text = preferences.getString(Constants.item_title)
        // The stored id may be a decimal text: "42.0" becomes "42", "12.9" is cut to "12", and
        // text that is no number becomes "".
        screen.load(preferences.getString(Constants.itemId).toDoubleOrNull()?.toInt()?.toString().orEmpty())
    }

    companion object {
        fun newInstance() = CustomerProductDetailsFragment()
    }
}

/*
 * Declares ten classes with no body that only keep what they are built with. Each holds the
 * context, and all but DrawerCategoryAdapter and FeaturedItemsAdapter also hold a click listener
 * of a presenter interface. With no members beyond these properties, none of them binds or
 * displays data.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Context
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlogCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeCart
import com.velvemex.app234724.Mvvm.presenter.ClickHomePageMore
import com.velvemex.app234724.Mvvm.presenter.ClickHomeProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeSaleProductCategory
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface

/*
 * The lists of the home's drawer variant (CustomerHomeFragment.initAdapters()), which builds them
 * with the screen's context and the home as their click listener; nothing reads them.
 */

class DrawerCategoryAdapter(val context: Context)

class HomeProductCategoryAdapter(val context: Context, val categoryClick: ClickHomeProductCategory)

class HomeProductSaleCategoryAdapter(val context: Context, val saleProductClick: ClickHomeSaleProductCategory)

class CartClickAdapter(val context: Context, val cartClick: ClickHomeCart)

class HomeBlogCategoryAdapter(val context: Context, val blogCategoryClick: ClickHomeBlogCategory)

class HomeBlogAdapter(val context: Context, val blogClick: BlogClickInterface)

class HomePagesAdapter(val context: Context, val pageClick: PageClickInterface)

/**
 * AddPagesAdapter and AddPageCategory take the same ClickHomePageMore listener type.
 */
class AddPagesAdapter(val context: Context, val pageMoreClick: ClickHomePageMore)

class AddPageCategory(val context: Context, val pageMoreClick: ClickHomePageMore)

class FeaturedItemsAdapter(val context: Context)

package com.velvemex.app234724.Mvvm.utils

import com.velvemex.app234724.BuildConfig

/**
 * Keys of the app's preferences, bundles and intents (each key is its own name), and the few
 * values that the screens read from here.
 */
object Constants {
    // the site and portal roots (settings: the start writes them, ApiModule reads them)
    const val AMS_WEBSITE_LINK = "AMS_WEBSITE_LINK"
    const val AMS_PORTAL_LINK = "AMS_PORTAL_LINK"
    const val AMS_CLIENT_ID = "AMS_CLIENT_ID"
    const val AMS_CLIENT_SECRET = "AMS_CLIENT_SECRET"
    const val INTENT_AMS_CLIENT_ID = "INTENT_AMS_CLIENT_ID"
    // the portal account signed in on the demo build (with IS_PORTAL_SESSION): its session token
    const val PORTAL_TOKEN = "PORTAL_TOKEN"
    const val VERSIONNAME = "VERSIONNAME"
    const val APP_CODE_VERSION = BuildConfig.VERSION_CODE.toString()

    // endpoint paths, relative to AMS_WEBSITE_LINK
    const val getCustomerProductsApi = "getCustomerProductsApi"
    const val getCustomerSearchProductApi = "getCustomerSearchProductApi"
    const val getCustomerDetailsApi = "getCustomerDetailsApi"
    const val getCustomerReviewApi = "getCustomerReviewApi"
    const val getCustomerProductReviewApi = "getCustomerProductReviewApi"
    const val getCustomPostApi = "getCustomPostApi"
    const val getBlogsApi = "getBlogsApi"
    const val getPagesApi = "getPagesApi"
    const val couponApi = "couponApi"
    const val customerSideMenuApi = "customerSideMenuApi"
    const val customerSideMenuPagesApi = "customerSideMenuPagesApi"
    const val customerGetAllCategoryApi = "customerGetAllCategoryApi"
    const val getAllBlogCategoryApi = "getAllBlogCategoryApi"
    const val getCountryApi = "getCountryApi"
    const val getCheckOutFieldApi = "getCheckOutFieldApi"
    const val getCreateOrderApi = "getCreateOrderApi"
    const val getCreateGuestOrderApi = "getCreateGuestOrderApi"
    const val getMyOrdersApi = "getMyOrdersApi"
    const val getUserProfileApi = "getUserProfileApi"
    const val getUserProfileDetailsApi = "getUserProfileDetailsApi"
    const val getUserChangePasswordApi = "getUserChangePasswordApi"
    const val getRegisterApi = "getRegisterApi"
    const val getLoginApi = "getLoginApi"
    const val getUserVerifyApi = "getUserVerifyApi"
    const val getForgetPasswordApi = "getForgetPasswordApi"
    const val getLogoutApi = "getLogoutApi"
    const val getAccountDeleteApi = "getAccountDeleteApi"
    const val getEffectiveDiscountApi = "getEffectiveDiscountApi"
    const val finalUrl = "finalUrl"

    // session and store settings; the signed-in customer (CustomerSession writes and clears them):
    // IS_GUEST is true while a customer is signed in (the side menu then greets name and lname),
    // token is the session that ApiModule sends, user_id the customer's id on the site
    const val IS_GUEST = "IS_GUEST"
    const val token = "token"
    const val user_id = "user_id"
    const val IS_PORTAL_SESSION = "IS_PORTAL_SESSION"
    const val name = "name"
    const val lname = "lname"
    const val location = "location"
    const val languageCode = "languageCode"
    const val isLoadStatus = "isLoadStatus"
    fun isLoadStatus() = isLoadStatus
    const val currencyPosition = "currencyPosition"
    const val priceDecimalDigit = "priceDecimalDigit"
    const val taxDisplayInProductPrice = "taxDisplayInProductPrice"
    const val productReviewsOnOff = "productReviewsOnOff"
    const val wooCommerceStockFormat = "wooCommerceStockFormat"
    const val wooCommerceNotiFyStockFormat = "wooCommerceNotiFyStockFormat"
    const val stockStatus = "stockStatus"
    const val showOutOfStock = "showOutOfStock"
    const val patterType = "patterType"
    const val ddiscount_Badge_Text_Colour = "ddiscount_Badge_Text_Colour"
    const val discount_Badge_Bg_Colour = "discount_Badge_Bg_Colour"
    const val FILTERSELECTED = "FILTERSELECTED"

    // the bottom or menu item that opened a screen
    const val bottomItemType = "bottomItemType"
    const val itemId = "itemId"
    const val item_name = "item_name"
    const val item_title = "item_title"
    const val post_type = "post_type"
    const val rest_base = "rest_base"
    const val slug = "slug"

    // bundle and intent keys
    const val DASHBOARD = "DASHBOARD"
    const val TITLE = "TITLE"
    const val CATEGORY_ID = "CATEGORY_ID"
    const val CATEGORIES_ID = "CATEGORIES_ID"
    const val SECTION_NAME = "SECTION_NAME"
    const val SECTION_NAME_LABEL = "SECTION_NAME_LABEL"
    const val sectionName = "sectionName"
    const val searchKeyBoard = "searchKeyBoard"
    const val STICKY = "STICKY"

    /** The store's currency symbol, put before or after prices; the settings load sets it. */
    var currencySymbol = ""
}

/*
 * Reached through Theme.getSubscription_add_ons; status stays null when the reply omits it.
 */
package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The store's add-ons. */
data class SubscriptionAddOns(
    var white_label_feature: WhiteLabelFeature? = null
) {
    data class WhiteLabelFeature(var status: Int? = null)
}

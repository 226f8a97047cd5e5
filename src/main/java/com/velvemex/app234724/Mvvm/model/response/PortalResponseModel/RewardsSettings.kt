package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** Whether the rewards and referral screen shows (1). */
data class RewardsSettings(
    var enable_app_rewards_referral_screen_bool: Int? = null
)

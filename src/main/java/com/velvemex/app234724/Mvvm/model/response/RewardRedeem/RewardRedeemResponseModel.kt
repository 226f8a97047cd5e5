package com.velvemex.app234724.Mvvm.model.response.RewardRedeem

/** The reply to a reward redemption, also read off an error reply. */
data class RewardRedeemResponseModel(
    var message: Any? = null,
    var errors: Any? = null
)

package com.velvemex.app234724.Mvvm.model.response.RewardRedeem

/** The reply to a reward redemption (the points and what they take off), also read off an error reply. */
data class RewardRedeemResponseModel(
    var message: Any? = null,
    var errors: Any? = null,
    var points: Int? = null,
    var discount: String? = null
)

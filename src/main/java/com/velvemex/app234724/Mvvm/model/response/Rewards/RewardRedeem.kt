package com.velvemex.app234724.Mvvm.model.response.Rewards

/** The signed-in customer's reward points and what they are worth. */
data class RewardRedeem(
    var points: Int? = null,
    var points_value: String? = null
)

package com.a3733.cwbgamebox.ui.home.cdetail

import ads.AdSdkHolder

/**
 * Reward-ad listener whose reward and close callbacks both do nothing.
 */
class RewardCallback : AdSdkHolder.RewardListener() {

    override fun onReward(isReward: Boolean) {
    }

    override fun onClose() {
    }
}

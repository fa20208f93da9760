/*
 * Maps a subscription plan to a device limit. The five listed plans give 10, and every other plan
 * keeps the default of 4.
 */
package eu.evrolor.cerebro.group

import eu.evrolor.cerebro.setting.SubscriptionPlan
import shared.toolkit.provider.Provider

class PlanDeviceLimit(private val plan: SubscriptionPlan) : Provider<Int> {

    override fun get(): Int {
        var limit = 4
        when (plan) {
            SubscriptionPlan._999Days, SubscriptionPlan._7Days, SubscriptionPlan._30Days, SubscriptionPlan._90Days, SubscriptionPlan._365Days -> limit = 10
            else -> {}
        }
        return limit
    }
}

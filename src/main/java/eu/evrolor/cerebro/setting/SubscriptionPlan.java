package eu.evrolor.cerebro.setting;

/**
 * The subscription plan of a device. The day plans allow the larger device limit (PlanDeviceLimit).
 */
public enum SubscriptionPlan {
    FREE, _7Days, _30Days, _90Days, _365Days, _999Days
}

package eu.evrolor.cerebro.setting;

/**
 * The subscription plan of a device. The day plans allow the larger device limit (PlanDeviceLimit).
 */
public enum SubscriptionPlan {
    FREE, _7Days, _30Days, _90Days, _365Days, _999Days;

    /** The plan of this many days (DeviceManager.Device.getPlanType()); FREE for 0 or days no plan has. */
    public static SubscriptionPlan of(int days) {
        for (SubscriptionPlan plan : values()) {
            if (plan.name().equals("_" + days + "Days")) {
                return plan;
            }
        }
        return FREE;
    }
}

/*
 * Checks PlanDeviceLimit for every SubscriptionPlan value: FREE must give 4 devices and every
 * other plan 10, with the plan name shown when an assertion fails.
 */
package eu.evrolor.cerebro.group;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import eu.evrolor.cerebro.setting.SubscriptionPlan;

public class PlanDeviceLimitTest {
    @Test
    public void dayPlansAllowTenDevicesOthersFour() {
        for (SubscriptionPlan plan : SubscriptionPlan.values()) {
            int expected = plan == SubscriptionPlan.FREE ? 4 : 10;
            assertEquals(plan.name(), expected, (int) new PlanDeviceLimit(plan).get());
        }
    }
}

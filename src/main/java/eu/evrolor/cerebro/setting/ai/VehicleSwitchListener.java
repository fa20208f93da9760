/*
 * Sets or clears the vehicle bit in the page's enable mask, then posts that mask to the camera.
 */
package eu.evrolor.cerebro.setting.ai;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * The vehicle switch.
 */
class VehicleSwitchListener extends RecognitionSwitchListener {
    VehicleSwitchListener(AiRecognitionFrag frag) {
        super(frag, ServiceGrantBit.SERVICE_GRANT_VEHICLE_BIT);
    }
}

/*
 * Ties the fire switch to the fire bit that RecognitionSwitchListener sets or clears.
 */
package eu.evrolor.cerebro.setting.ai;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * The fire switch.
 */
class FireSwitchListener extends RecognitionSwitchListener {
    FireSwitchListener(AiRecognitionFrag frag) {
        super(frag, ServiceGrantBit.SERVICE_GRANT_FIRE_BIT);
    }
}

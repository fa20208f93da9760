/*
 * Ties the age switch to the age bit that RecognitionSwitchListener sets or clears.
 */
package eu.evrolor.cerebro.setting.ai;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * The age switch.
 */
class AgeSwitchListener extends RecognitionSwitchListener {
    AgeSwitchListener(AiRecognitionFrag frag) {
        super(frag, ServiceGrantBit.SERVICE_GRANT_AGE_BIT);
    }
}

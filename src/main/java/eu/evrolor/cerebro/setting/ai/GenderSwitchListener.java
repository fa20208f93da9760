/*
 * Ties the gender switch to the gender bit that RecognitionSwitchListener sets or clears.
 */
package eu.evrolor.cerebro.setting.ai;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * The gender switch.
 */
class GenderSwitchListener extends RecognitionSwitchListener {
    GenderSwitchListener(AiRecognitionFrag frag) {
        super(frag, ServiceGrantBit.SERVICE_GRANT_GENDER_BIT);
    }
}

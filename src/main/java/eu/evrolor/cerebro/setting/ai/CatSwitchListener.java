/*
 * Ties the cat switch to the cat bit that RecognitionSwitchListener sets or clears.
 */
package eu.evrolor.cerebro.setting.ai;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * The cat switch.
 */
class CatSwitchListener extends RecognitionSwitchListener {
    CatSwitchListener(AiRecognitionFrag frag) {
        super(frag, ServiceGrantBit.SERVICE_GRANT_CAT_BIT);
    }
}

/*
 * Ties the bird switch to the bird bit that RecognitionSwitchListener sets or clears.
 */
package eu.evrolor.cerebro.setting.ai;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * The bird switch.
 */
class BirdSwitchListener extends RecognitionSwitchListener {
    BirdSwitchListener(AiRecognitionFrag frag) {
        super(frag, ServiceGrantBit.SERVICE_GRANT_BIRD_BIT);
    }
}

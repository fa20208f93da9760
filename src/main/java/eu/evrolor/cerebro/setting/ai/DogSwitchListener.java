/*
 * Ties the dog switch to the dog bit that RecognitionSwitchListener sets or clears.
 */
package eu.evrolor.cerebro.setting.ai;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * The dog switch.
 */
class DogSwitchListener extends RecognitionSwitchListener {
    DogSwitchListener(AiRecognitionFrag frag) {
        super(frag, ServiceGrantBit.SERVICE_GRANT_DOG_BIT);
    }
}

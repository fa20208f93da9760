/*
 * Ties the face switch to the face bit that RecognitionSwitchListener sets or clears.
 */
package eu.evrolor.cerebro.setting.ai;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * The face switch.
 */
class FaceSwitchListener extends RecognitionSwitchListener {
    FaceSwitchListener(AiRecognitionFrag frag) {
        super(frag, ServiceGrantBit.SERVICE_GRANT_FACE_BIT);
    }
}

/*
 * Ties the human switch to the human bit that RecognitionSwitchListener sets or clears.
 */
package eu.evrolor.cerebro.setting.ai;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * The human switch.
 */
class HumanSwitchListener extends RecognitionSwitchListener {
    HumanSwitchListener(AiRecognitionFrag frag) {
        super(frag, ServiceGrantBit.SERVICE_GRANT_HUMAN_BIT);
    }
}

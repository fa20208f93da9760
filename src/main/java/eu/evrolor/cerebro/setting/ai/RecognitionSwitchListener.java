package eu.evrolor.cerebro.setting.ai;

import android.widget.CompoundButton;

import eu.evrolor.cerebro.setting.alert.SetRecognitionRequest;

import events.bus.provider.BusProvider;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * A feature's switch: asks the camera for the page's enable mask with the feature's bit set or cleared.
 * The page takes the mask from the camera's reply.
 */
class RecognitionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final AiRecognitionFrag frag;
    private final ServiceGrantBit feature;

    RecognitionSwitchListener(AiRecognitionFrag frag, ServiceGrantBit feature) {
        this.frag = frag;
        this.feature = feature;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int bit = 1 << feature.getValue();
        BusProvider.getInstance().post(new SetRecognitionRequest(feature,
                isChecked ? frag.enabledFlags | bit : frag.enabledFlags & ~bit));
    }
}

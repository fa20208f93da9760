package eu.evrolor.cerebro.setting.ai;

import android.view.View;

import com.evrolor.icam.util.DeviceManager;

import eu.evrolor.cerebro.soteria_ai.R;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * The panel of pet and fire detection on the AI page: shown when the device is granted one of them.
 */
class AiPanelController {
    private static final ServiceGrantBit[] PANEL = {ServiceGrantBit.SERVICE_GRANT_DOG_BIT,
            ServiceGrantBit.SERVICE_GRANT_CAT_BIT, ServiceGrantBit.SERVICE_GRANT_BIRD_BIT,
            ServiceGrantBit.SERVICE_GRANT_FIRE_BIT};

    private final View panel;
    private final DeviceManager.Device device;

    AiPanelController(View root, DeviceManager.Device device) {
        this.panel = root.findViewById(R.id.layoutSettingAiPanel);
        this.device = device;
    }

    void refresh() {
        boolean granted = false;
        for (ServiceGrantBit bit : PANEL) {
            granted |= ((device.getServiceGrant() >> bit.getValue()) & 1) == 1;
        }
        panel.setVisibility(granted ? View.VISIBLE : View.GONE);
    }
}

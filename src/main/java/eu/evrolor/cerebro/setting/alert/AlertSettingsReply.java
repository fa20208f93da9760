/*
 * Immutable event that holds the camera's current alert settings, copied as given.
 */
package eu.evrolor.cerebro.setting.alert;

import eu.evrolor.cerebro.setting.AlertLevel;
import eu.evrolor.cerebro.setting.AlertMode;
import eu.evrolor.cerebro.setting.AlertTrigger;
import eu.evrolor.cerebro.setting.AlertType;
import eu.evrolor.cerebro.setting.AudioSensorMode;

/**
 * The camera's alert settings.
 */
public class AlertSettingsReply {
    public final AlertType frontPir;
    public final AlertTrigger backPir;
    public final AlertLevel audioSensitivity;
    public final AudioSensorMode audioSensor;
    public final AlertMode alertMode;

    /**
     * The argument order differs from AlertSettingRequest, with audio sensitivity before audio
     * sensor, so callers must follow this order.
     */
    public AlertSettingsReply(AlertType frontPir, AlertTrigger backPir, AlertLevel audioSensitivity,
                              AudioSensorMode audioSensor, AlertMode alertMode) {
        this.frontPir = frontPir;
        this.backPir = backPir;
        this.audioSensitivity = audioSensitivity;
        this.audioSensor = audioSensor;
        this.alertMode = alertMode;
    }
}

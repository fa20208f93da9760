/*
 * Immutable request object whose constructor only copies its six arguments, so a sender fills
 * every field and uses UNKNOWN for each setting it leaves alone.
 */
package eu.evrolor.cerebro.setting.alert;

import eu.evrolor.cerebro.setting.AlertLevel;
import eu.evrolor.cerebro.setting.AlertMode;
import eu.evrolor.cerebro.setting.AlertTarget;
import eu.evrolor.cerebro.setting.AlertTrigger;
import eu.evrolor.cerebro.setting.AlertType;
import eu.evrolor.cerebro.setting.AudioSensorMode;

/**
 * Request: change the alert settings; each UNKNOWN field is left as it is. The reply is AlertModeReply.
 */
public class AlertSettingRequest {
    /**
     * Front and back PIR use different enums, AlertType for the front and AlertTrigger for the
     * back.
     */
    public final AlertType frontPir;
    public final AlertTrigger backPir;
    public final AudioSensorMode audioSensor;
    public final AlertLevel audioSensitivity;
    /**
     * This is the one field that AlertSettingsReply does not carry back.
     */
    public final AlertTarget target;
    public final AlertMode alertMode;

    public AlertSettingRequest(AlertType frontPir, AlertTrigger backPir, AudioSensorMode audioSensor,
                               AlertLevel audioSensitivity, AlertTarget target, AlertMode alertMode) {
        this.frontPir = frontPir;
        this.backPir = backPir;
        this.audioSensor = audioSensor;
        this.audioSensitivity = audioSensitivity;
        this.target = target;
        this.alertMode = alertMode;
    }
}

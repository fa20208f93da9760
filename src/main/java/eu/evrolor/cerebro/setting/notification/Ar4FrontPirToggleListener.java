package eu.evrolor.cerebro.setting.notification;

/**
 * On AR4 cameras the front motion switch sets zone enhance.
 */
class Ar4FrontPirToggleListener extends ZoneEnhanceToggleListener {
    Ar4FrontPirToggleListener(SensorAlertFrag fragment) {
        super(fragment);
    }
}

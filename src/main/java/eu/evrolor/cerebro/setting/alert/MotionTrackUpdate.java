package eu.evrolor.cerebro.setting.alert;

/**
 * The stored motion tracking settings changed: the page reads them again.
 */
public class MotionTrackUpdate {
}

package eu.evrolor.cerebro.setting.alert;

/**
 * An alarm clock's sound on the phone. The voice greeting page keeps a field of this type and calls nothing on it.
 */
public class AlarmAlert {
}

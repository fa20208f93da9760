package eu.evrolor.cerebro.setting;

/**
 * What a schedule does to its setting when it starts.
 */
public enum OnOffState {
    ON, OFF
}

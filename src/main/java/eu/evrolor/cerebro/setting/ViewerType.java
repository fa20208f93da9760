package eu.evrolor.cerebro.setting;

/**
 * Kind of viewer. Requests carry the ordinal, so the order is the camera's type code: 0 app, 1 browser
 * once, 2 browser multiple.
 */
public enum ViewerType {
    APP, BROWSER_ONCE, BROWSER_MULTIPLE, UNKNOWN
}

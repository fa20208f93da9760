// Stand-in for the cloud client's feature names (not served by any registry).
package cloud.api.client.config;

public enum Feature {
    PHONE_ALARM
}

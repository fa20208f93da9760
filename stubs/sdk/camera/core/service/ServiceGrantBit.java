// Stand-in for the camera SDK's AI service bits (not served by any registry): the bit position of each
// AI service in a camera's grant mask and enable mask.
package sdk.camera.core.service;

public enum ServiceGrantBit {
    SERVICE_GRANT_FACE_BIT(0),
    SERVICE_GRANT_HUMAN_BIT(1),
    SERVICE_GRANT_VEHICLE_BIT(2),
    SERVICE_GRANT_DOG_BIT(3),
    SERVICE_GRANT_CAT_BIT(4),
    SERVICE_GRANT_BIRD_BIT(5),
    SERVICE_GRANT_AGE_BIT(6),
    SERVICE_GRANT_GENDER_BIT(7),
    SERVICE_GRANT_FIRE_BIT(8),
    SERVICE_GRANT_FACE_TYPE_BIT(9);

    private final int value;

    ServiceGrantBit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

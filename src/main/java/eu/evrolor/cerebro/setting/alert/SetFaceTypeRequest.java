package eu.evrolor.cerebro.setting.alert;

/**
 * Request: set the type (0 normal, 1 VIP, 2 blocked, 3 guest) of the face with this id. The camera's status
 * is asked for afterwards.
 */
public class SetFaceTypeRequest {
    public final int id;
    public final int type;

    public SetFaceTypeRequest(int id, int type) {
        this.id = id;
        this.type = type;
    }
}

package eu.evrolor.cerebro.setting.alert;

/**
 * Request: remove the face of this name from the camera. The camera's status is asked for afterwards.
 */
public class RemoveFaceRequest {
    public final String name;

    public RemoveFaceRequest(String name) {
        this.name = name;
    }
}

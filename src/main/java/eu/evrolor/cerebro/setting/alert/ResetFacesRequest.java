package eu.evrolor.cerebro.setting.alert;

/**
 * Request: remove every face from the camera. The camera's status is asked for afterwards.
 */
public class ResetFacesRequest {
}

package eu.evrolor.cerebro.setting.viewer;

/**
 * Request: the camera removes the viewer with this amid. The reply is RemoveViewerCredResult.
 */
public class RemoveViewerEvent {
    public final String amid;

    public RemoveViewerEvent(String amid) {
        this.amid = amid;
    }
}

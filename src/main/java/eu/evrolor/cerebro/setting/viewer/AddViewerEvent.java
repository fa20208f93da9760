package eu.evrolor.cerebro.setting.viewer;

/**
 * Request: the camera creates a viewer with this name and type (the ViewerType ordinal). The reply is
 * AddViewerCredReply.
 */
public class AddViewerEvent {
    public final String name;
    public final int type;

    public AddViewerEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }
}

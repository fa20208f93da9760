/*
 * Holds one ViewerList in a final field that cannot be reassigned after construction.
 */
package eu.evrolor.cerebro.setting.viewer;

import camera.api.model.ViewerList;

/**
 * The camera's viewers.
 */
public class ViewerListEvent {
    public final ViewerList viewerList;

    public ViewerListEvent(ViewerList viewerList) {
        this.viewerList = viewerList;
    }
}

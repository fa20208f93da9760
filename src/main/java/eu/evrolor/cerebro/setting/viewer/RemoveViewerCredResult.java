package eu.evrolor.cerebro.setting.viewer;

import camera.api.model.ViewerList;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;

/**
 * Reply to RemoveViewerEvent: the camera's viewers after the removal.
 */
public class RemoveViewerCredResult {
    public final ResultCode result;
    public final ViewerList viewerList;

    public RemoveViewerCredResult(ResultCode result, ViewerList viewerList) {
        this.result = result;
        this.viewerList = viewerList;
    }
}

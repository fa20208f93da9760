package eu.evrolor.cerebro.setting.viewer;

import camera.api.model.ViewerList;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;

/**
 * Reply to AddViewerEvent: the camera's viewers, sorted, and the index of the new one in them.
 */
public class AddViewerCredReply {
    public final ResultCode result;
    public final int index;
    public final ViewerList viewerList;

    public AddViewerCredReply(ResultCode result, int index, ViewerList viewerList) {
        this.result = result;
        this.index = index;
        this.viewerList = viewerList;
    }
}

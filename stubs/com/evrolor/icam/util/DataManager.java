// Stand-in for the maker's data store (not served by any registry): the signed-in user and the cameras, both
// read from the one store of cameras (DeviceManager over the camera stand-in). The user is the current
// camera's account: its id is the camera's id (AMID).
package com.evrolor.icam.util;

import org.json.JSONObject;

import device.sdk.common.camera.Camera;

public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public UserSession getCurrentUser() {
        return new UserSession(Camera.getInstance().state());
    }

    public DeviceManager.Device getCamera(String uid) {
        return DeviceManager.getInstance().getCamera(uid);
    }

    /** The signed-in user, read from the camera's state. */
    public static class UserSession {
        private final JSONObject state;

        UserSession(JSONObject state) {
            this.state = state;
        }

        public String getId() {
            return state.optString("id");
        }

        public String getDisplayName() {
            return state.optString("user_display_name");
        }

        public String getUuid() {
            return state.optString("user_uuid");
        }
    }
}

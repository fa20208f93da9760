// Stand-in for the maker's device list (not served by any registry): the one store of cameras, which is
// the camera stand-in (device.sdk.common.camera.Camera); its current camera is that camera.
package com.evrolor.icam.util;

import org.json.JSONArray;

import device.sdk.common.camera.Camera;
import device.sdk.common.model.DeviceModel;
import device.sdk.common.model.DeviceModels;

import sdk.camera.core.status.DeviceState;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public Device getCurrentDevice() {
        return new Device(Camera.getInstance());
    }

    public Device getCurrentCamera() {
        return getCurrentDevice();
    }

    /** The device with this id, or null when the store holds none. */
    public Device getDevice(String id) {
        Device device = getCurrentDevice();
        return device.getId().equals(id) ? device : null;
    }

    /** The device the settings pages are about: the current one. */
    public Device getSelectedDevice() {
        return getCurrentDevice();
    }

    public Device getCamera(String id) {
        return getDevice(id);
    }

    public DeviceModel getDeviceModel() {
        return DeviceModels.of(getCurrentCamera());
    }

    /** A camera as the app knows it, read from the camera's state. */
    public static class Device {
        private final Camera camera;

        Device(Camera camera) {
            this.camera = camera;
        }

        public String getId() {
            return camera.state().optString("id");
        }

        /** A camera another user shared to this one: its settings are read-only here. */
        public boolean isShared() {
            return camera.state().optBoolean("shared");
        }

        public String getModel() {
            return camera.state().optString("model");
        }

        public JSONArray getFeatures() {
            return camera.state().optJSONArray("features");
        }

        public int getFeatureFlags() {
            return camera.state().optInt("feature_flags");
        }

        public int getMotionTrackConfig() {
            return camera.state().optInt("motion_track_config");
        }

        public String getFirmwareVersion() {
            return camera.state().optString("firmware_version");
        }

        /** The emergency phone book as the camera keeps it: JSON text, a list of {name, number}. */
        public String getPhoneBook() {
            return camera.state().optString("phone_book");
        }

        public boolean setPhoneBook(String phoneBook) {
            return camera.set("phone_book", phoneBook);
        }

        /** Days of the device's subscription plan, 0 for the free plan (see SubscriptionPlan.of). */
        public int getPlanType() {
            return camera.state().optInt("plan_type");
        }

        /** A DeviceState value: OFFLINE for an offline camera, else the camera's status. */
        public int getStatus() {
            return camera.state().optBoolean("offline") ? DeviceState.OFFLINE.getValue() : camera.state().optInt("status");
        }

        public String getAccessKey() {
            return camera.state().optString("access_key");
        }

        /** The AI services granted to the device, one bit each (ServiceGrantBit). */
        public int getServiceGrant() {
            return camera.state().optInt("service_grant");
        }

        /** The camera's Gmail service was refused by Google with its account's grant. */
        public boolean isAuthInvalid() {
            return camera.state().optBoolean("gmail_auth_invalid");
        }
    }
}

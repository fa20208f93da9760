// Stand-in for the camera device (a device can't be had here): it keeps its state in memory, starts
// from camera.json beside this file, applies each command it is sent and answers from what it holds.
package device.sdk.common.camera;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Camera {
    private static Camera instance;

    private final JSONObject state;

    private Camera(JSONObject state) {
        this.state = state;
    }

    public static synchronized Camera getInstance() {
        if (instance == null) {
            try (InputStream in = Camera.class.getResourceAsStream("camera.json")) {
                instance = new Camera(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException("camera.json", e);
            }
        }
        return instance;
    }

    /** Turns the camera off and on: the next getInstance() starts again from camera.json. */
    public static synchronized void reset() {
        instance = null;
    }

    public JSONObject state() {
        return state;
    }

    /** Joins a Wi-Fi network that the camera sees, when the password and protocol version fit. */
    public synchronized boolean joinWifi(String ssid, String password, byte protocolVersion) {
        JSONObject networks = state.optJSONObject("networks");
        if (protocolVersion > state.optInt("protocol_version") || networks == null
                || !networks.has(ssid) || !networks.optString(ssid).equals(password)) {
            return false;
        }
        return set("network", ssid);
    }

    /** Joins the wired network, when a cable is plugged in. */
    public synchronized boolean joinEthernet(byte protocolVersion) {
        if (protocolVersion > state.optInt("protocol_version") || !state.optBoolean("ethernet_cable")) {
            return false;
        }
        return set("network", "ethernet");
    }

    /** Applies one setting; an offline camera applies nothing. */
    public synchronized boolean set(String key, Object value) {
        if (state.optBoolean("offline")) {
            return false;
        }
        try {
            state.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    // ----------- Face learning -------
    // face_names: {"users": [{"id", "name", "type", "learned"}]}; a learning code is good for one face.

    /** A copy of the face name table. */
    public synchronized JSONObject faceNames() {
        try {
            return new JSONObject(state.optJSONObject("face_names").toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Issues a face learning code, or null while offline or in a special mode (status other than 0). */
    public synchronized String newLearningCode() {
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        return state.optInt("status") == 0 && set("learning_code", code) ? code : null;
    }

    /** Learns a new face named by its code: the new user entry, or null without the access key or code. */
    public synchronized JSONObject learnFace(String accessKey, String code) {
        if (!online() || !state.optString("access_key").equals(accessKey)
                || code == null || !code.equals(state.optString("learning_code", null))) {
            return null;
        }
        state.remove("learning_code");
        int id = 0;
        for (int i = 0; i < users().length(); i++) {
            id = Math.max(id, users().optJSONObject(i).optInt("id"));
        }
        JSONObject user = new JSONObject(Map.of("id", id + 1, "name", code, "type", 0, "learned", 1));
        users().put(user);
        return user;
    }

    /** Renames a face; into a name the table has, the two faces become one, their learned counts added. */
    public synchronized boolean renameFace(String oldName, String newName) {
        int from = find("name", oldName);
        int to = find("name", newName);
        if (!online() || from < 0) {
            return false;
        }
        JSONObject user = users().optJSONObject(from);
        if (to < 0 || to == from) {
            return put(user, "name", newName);
        }
        JSONObject target = users().optJSONObject(to);
        users().remove(from);
        return put(target, "learned", target.optInt("learned") + user.optInt("learned"));
    }

    public synchronized boolean removeFace(String name) {
        int i = find("name", name);
        return online() && i >= 0 && users().remove(i) != null;
    }

    public synchronized boolean resetFaces() {
        return set("face_names", new JSONObject(Map.of("users", new JSONArray())));
    }

    public synchronized boolean setFaceType(int id, int type) {
        int i = find("id", id);
        return online() && i >= 0 && put(users().optJSONObject(i), "type", type);
    }

    private boolean online() {
        return !state.optBoolean("offline");
    }

    private JSONArray users() {
        return state.optJSONObject("face_names").optJSONArray("users");
    }

    /** The index of the first user whose key has this value, -1 for none. */
    private int find(String key, Object value) {
        for (int i = 0; i < users().length(); i++) {
            if (String.valueOf(value).equals(users().optJSONObject(i).optString(key))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}

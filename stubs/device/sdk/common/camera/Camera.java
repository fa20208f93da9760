// Stand-in for the camera device (a device can't be had here): it keeps its state in memory, starts
// from camera.json beside this file, applies each command it is sent and answers from what it holds.
package device.sdk.common.camera;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Camera {
    private static Camera instance;

    private final JSONObject state;
    private final SecureRandom random = new SecureRandom();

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

    /** Reads a Wi-Fi QR code held in front of its lens and joins the network that the code names. */
    public synchronized boolean joinQr(Bitmap image, byte protocolVersion) {
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            return joinWifi(field(text, "S"), field(text, "P"), protocolVersion);
        } catch (ReaderException e) {
            return false;
        }
    }

    /** One field of a Wi-Fi QR text, its backslash escapes undone ("" when absent). */
    private static String field(String text, String name) {
        Matcher m = Pattern.compile("[:;]" + name + ":((?:\\\\.|[^;\\\\])*)").matcher(text);
        return m.find() ? m.group(1).replaceAll("\\\\(.)", "$1") : "";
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
        return online() && put(state, key, value);
    }

    private boolean online() {
        return !state.optBoolean("offline");
    }

    /** Answers a search on the network with its id and address, for its owner only, when online (else null). */
    public synchronized JSONObject discover(String userId) {
        if (!online() || !state.optString("owner").equals(userId)) {
            return null;
        }
        JSONObject found = new JSONObject();
        put(found, "ipc_id", state.optString("ipc_id"));
        put(found, "ip_address", state.optString("ip_address"));
        return found;
    }

    /** Whether the firmware runs schedules. */
    public synchronized boolean supportsSchedules() {
        return state.optBoolean("firmware_schedule");
    }

    /** A copy of the schedules of one setting type (empty when it has none). */
    public synchronized JSONArray schedules(String settingType) {
        JSONArray list = state.optJSONObject("schedules").optJSONArray(settingType);
        try {
            return new JSONArray(list == null ? "[]" : list.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns one schedule on or off; refused for an unknown or read-only schedule, or when offline. */
    public synchronized boolean setScheduleEnabled(String settingType, int id, boolean enabled) {
        JSONArray list = state.optJSONObject("schedules").optJSONArray(settingType);
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject schedule = list.optJSONObject(i);
            if (schedule.optInt("id") == id) {
                return online() && !schedule.optBoolean("read_only") && put(schedule, "enabled", enabled);
            }
        }
        return false;
    }

    /** Enters or leaves controller pairing mode. */
    public synchronized void setControllerPairing(boolean on) {
        set("controller_pairing", on);
    }

    /**
     * In pairing mode, pairs the controller whose button is pressed: true once paired, false when no
     * controller slot is free, null while no button is pressed (or out of pairing mode).
     */
    public synchronized Boolean pairController() {
        String pressed = state.optString("controller_button");
        JSONArray paired = state.optJSONArray("controllers");
        if (!state.optBoolean("controller_pairing") || pressed.isEmpty()) {
            return null;
        }
        if (paired.length() >= state.optInt("controller_slots")) {
            return false;
        }
        paired.put(pressed);
        return true;
    }

    private static boolean put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Creates a viewer (type 0 app, 1 browser once, 2 browser multiple) with a new amid and a random
     * six-digit passcode; returns its amid, or null when the camera is offline.
     */
    public synchronized String addViewer(String name, int type) {
        if (!online()) {
            return null;
        }
        try {
            String amid;
            do {
                amid = String.format("%s-%08X", state.optString("id"), random.nextInt());
            } while (viewerIndex(amid) >= 0);
            state.optJSONArray("viewers").put(new JSONObject().put("name", name).put("type", type).put("amid", amid)
                    .put("passcode", String.format("%06d", random.nextInt(1000000))));
            return amid;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Removes the viewer with this amid; false when the camera is offline or holds no such viewer. */
    public synchronized boolean removeViewer(String amid) {
        int index = viewerIndex(amid);
        if (!online() || index < 0) {
            return false;
        }
        state.optJSONArray("viewers").remove(index);
        return true;
    }

    private int viewerIndex(String amid) {
        JSONArray viewers = state.optJSONArray("viewers");
        for (int i = 0; i < viewers.length(); i++) {
            if (viewers.optJSONObject(i).optString("amid").equals(amid)) {
                return i;
            }
        }
        return -1;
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
        String code = String.valueOf(100000 + random.nextInt(900000));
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
}

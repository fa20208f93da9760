// Stand-in for the camera API's viewer list (not served by any registry): the viewers a camera holds, read
// from the camera's "viewers" state (name, type 0 app / 1 browser once / 2 browser multiple, amid, passcode).
package camera.api.model;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewerList {
    private final String cameraId;
    private final List<Viewer> viewers = new ArrayList<>();

    public ViewerList(String cameraId, JSONArray viewers) {
        this.cameraId = cameraId;
        for (int i = 0; viewers != null && i < viewers.length(); i++) {
            JSONObject v = viewers.optJSONObject(i);
            this.viewers.add(new Viewer(v.optString("name"), v.optInt("type"), v.optString("amid"), v.optString("passcode")));
        }
    }

    public List<Viewer> getViewers() {
        return viewers;
    }

    public int size() {
        return viewers.size();
    }

    public Viewer get(int index) {
        return viewers.get(index);
    }

    public String getCameraId() {
        return cameraId;
    }

    /** Sorts the viewers by name, in place. */
    public void sort() {
        viewers.sort(Comparator.comparing(Viewer::getName));
    }

    public static class Viewer {
        private final String name;
        private final int type;
        private final String amid;
        private final String passcode;

        Viewer(String name, int type, String amid, String passcode) {
            this.name = name;
            this.type = type;
            this.amid = amid;
            this.passcode = passcode;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getAmid() {
            return amid;
        }

        public String getPasscode() {
            return passcode;
        }
    }
}

// Stand-in for the Google Drive client (Drive is a server that can't be had here). The Drive is the one the camera
// takes its music from: camera.json's "google_drive" (its client_id, refresh_token and free_bytes). It refuses a
// grant it did not give, a file past its free space and a name it already holds; a stored file joins the
// camera's "music_files".
package cloud.api.client.drive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import device.sdk.common.camera.Camera;

public class DriveClient {
    /** Drive's refusal; reason is Drive's code for it ("invalid_grant", "storageQuotaExceeded", ...). */
    public static class DriveException extends Exception {
        public final String reason;

        DriveException(String reason, String message) {
            super(message);
            this.reason = reason;
        }
    }

    private final String clientId;
    private final String refreshToken;

    public DriveClient(String clientId, String clientSecret, String refreshToken) {
        this.clientId = clientId;
        this.refreshToken = refreshToken;
    }

    public void upload(File file, String name) throws IOException, DriveException {
        long size = Files.size(file.toPath());
        Camera camera = Camera.getInstance();
        synchronized (camera) {
            JSONObject drive = camera.state().optJSONObject("google_drive");
            if (drive == null || refreshToken.isEmpty() || !refreshToken.equals(drive.optString("refresh_token"))
                    || !clientId.equals(drive.optString("client_id"))) {
                throw new DriveException("invalid_grant", "Token has been expired or revoked.");
            }
            long free = drive.optLong("free_bytes");
            if (size > free) {
                throw new DriveException("storageQuotaExceeded", "The Drive storage quota has been exceeded.");
            }
            JSONArray files = camera.state().optJSONArray("music_files");
            for (int i = 0; files != null && i < files.length(); i++) {
                if (name.equals(files.optJSONObject(i).optString("name"))) {
                    throw new DriveException("duplicate", "A file named " + name + " is already there.");
                }
            }
            try {
                camera.state().put("music_files", (files == null ? new JSONArray() : files)
                        .put(new JSONObject().put("type", 1).put("name", name)));
                drive.put("free_bytes", free - size);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
    }
}

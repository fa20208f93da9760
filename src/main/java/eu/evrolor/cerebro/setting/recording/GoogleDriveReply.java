package eu.evrolor.cerebro.setting.recording;

/**
 * The Google Drive the camera takes its files from: the credentials an upload to it uses.
 */
public class GoogleDriveReply {
    public final String accessToken;
    public final String clientId;
    public final String clientSecret;
    public final String refreshToken;

    public GoogleDriveReply(String accessToken, String clientId, String clientSecret, String refreshToken) {
        this.accessToken = accessToken;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.refreshToken = refreshToken;
    }
}

package eu.evrolor.cerebro.service.gdu;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.File;
import java.io.IOException;

import cloud.api.client.drive.DriveClient;

/**
 * Uploads one file (extras UploadFilePath, UploadFileName) to the camera's Google Drive with its credentials
 * (GDClientId, GDClientSecret, GDRefreshToken), and sends the UploadResultCode to the GDReceiver; an
 * ErrorMessage carries Drive's text under "ErrorMessage".
 */
public class GDUploadFileService extends IntentService {
    /** Files above 10 MB are not uploaded. */
    static final long MAX_BYTES = 10L * 1024 * 1024;

    public enum UploadResultCode {
        UploadSuccess, UploadFail, NotEnoughStorage, LargerSize, InvalidGrant, ErrorMessage;

        /** The code sent for this value is its ordinal; an unknown code is UploadFail. */
        public static UploadResultCode fromCode(int code) {
            return code >= 0 && code < values().length ? values()[code] : UploadFail;
        }
    }

    public GDUploadFileService() {
        super("GDUploadFileService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File file = new File(intent.getStringExtra("UploadFilePath"));
        Bundle data = new Bundle();
        UploadResultCode result = UploadResultCode.UploadSuccess;
        if (file.length() > MAX_BYTES) {
            result = UploadResultCode.LargerSize;
        } else {
            try {
                new DriveClient(intent.getStringExtra("GDClientId"), intent.getStringExtra("GDClientSecret"),
                        intent.getStringExtra("GDRefreshToken")).upload(file, intent.getStringExtra("UploadFileName"));
            } catch (DriveClient.DriveException e) {
                switch (e.reason) {
                    case "invalid_grant":
                        result = UploadResultCode.InvalidGrant;
                        break;
                    case "storageQuotaExceeded":
                        result = UploadResultCode.NotEnoughStorage;
                        break;
                    default:
                        result = UploadResultCode.ErrorMessage;
                        data.putString("ErrorMessage", e.getMessage());
                }
            } catch (IOException e) {
                result = UploadResultCode.UploadFail;
            }
        }
        ResultReceiver receiver = intent.getParcelableExtra("GDReceiver");
        receiver.send(result.ordinal(), data);
    }
}

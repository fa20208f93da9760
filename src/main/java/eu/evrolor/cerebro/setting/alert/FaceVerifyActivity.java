package eu.evrolor.cerebro.setting.alert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cloud.api.client.aws.sqs.SqsSessionProvider;

import com.evrolor.icam.util.DataManager;
import com.evrolor.icam.util.DialogUtil;

import java.util.List;

/**
 * Sends a face's verified learn files to the cloud queue: started with the learn data (the extras below),
 * it opens a queue session, and SqsSessionCallback sends the files that have a result. Finishes with
 * RESULT_OK and EXTRA_COUNT (the files sent), or with 2 when nothing could be sent.
 */
public class FaceVerifyActivity extends Activity {
    static final String TAG = "FaceVerifyActivity";
    /** The learn files' SHA-1 hashes, a JSON array. */
    public static final String EXTRA_LEARN_FILES = "learn_files";
    /** The local files (paths) of the learning. */
    public static final String EXTRA_FILE_PATHS = "file_paths";
    /** Each local file's verification result, null where it has none. */
    public static final String EXTRA_FILE_RESULTS = "file_results";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_FACE_NAME = "face_name";
    public static final String EXTRA_LEARN_ID = "learn_id";
    public static final String EXTRA_COUNT = "count";

    String learnFilesJson;
    List<String> filePaths;
    String[] fileResults;
    String userId;
    String faceName;
    String learnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        learnFilesJson = intent.getStringExtra(EXTRA_LEARN_FILES);
        filePaths = intent.getStringArrayListExtra(EXTRA_FILE_PATHS);
        fileResults = intent.getStringArrayExtra(EXTRA_FILE_RESULTS);
        userId = intent.getStringExtra(EXTRA_USER_ID);
        faceName = intent.getStringExtra(EXTRA_FACE_NAME);
        learnId = intent.getStringExtra(EXTRA_LEARN_ID);
        SqsSessionProvider.getInstance().openSession(
                new SqsSessionCallback(this, DataManager.getInstance().getCurrentUser()));
    }

    void showProgressDialog(int titleRes) {
        DialogUtil.showProgress(true, this, titleRes);
    }
}

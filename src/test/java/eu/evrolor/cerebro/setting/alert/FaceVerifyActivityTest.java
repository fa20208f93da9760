/*
 * Starts the face verify activity with extras holding a learn list, local file paths and per-file
 * results, then checks the result it finishes with and the message it hands to the SQS session
 * provider. The files are real temporary files, so their SHA-1 digests can be matched against the
 * learn list. Camera and SqsSessionProvider are static singletons, reset before each test so that
 * received messages and offline flags do not carry over between tests.
 */
package eu.evrolor.cerebro.setting.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cloud.api.client.aws.sqs.SqsSessionProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import device.sdk.common.camera.Camera;

@RunWith(RobolectricTestRunner.class)
public class FaceVerifyActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() {
        Camera.reset();
        SqsSessionProvider.reset();
    }

    private String file(String content) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), content);
        return file.getPath();
    }

    /**
     * Runs the activity through setup; in every case here the activity is already finishing
     * afterwards, so the shadow's result code and intent are final.
     */
    private static ShadowActivity start(String learnFiles, ArrayList<String> paths, String... results) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceVerifyActivity.class)
                .putExtra(FaceVerifyActivity.EXTRA_LEARN_FILES, learnFiles)
                .putStringArrayListExtra(FaceVerifyActivity.EXTRA_FILE_PATHS, paths)
                .putExtra(FaceVerifyActivity.EXTRA_FILE_RESULTS, results)
                .putExtra(FaceVerifyActivity.EXTRA_USER_ID, "3")
                .putExtra(FaceVerifyActivity.EXTRA_FACE_NAME, "Kim")
                .putExtra(FaceVerifyActivity.EXTRA_LEARN_ID, "L7");
        FaceVerifyActivity activity = Robolectric.buildActivity(FaceVerifyActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }

    @Test
    public void matchingLearnFilesWithResultsAreSentWithTheUser() throws Exception {
        // Three files with distinct content; the learn list holds the digests of the first and
        // third files plus one digest that matches no file.
        String a = file("face a"), b = file("face b"), c = file("face c");
        String learnFiles = new JSONArray().put(DigestUtils.sha1Hex("face a")).put(DigestUtils.sha1Hex("face c"))
                .put(DigestUtils.sha1Hex("other")).toString();
        ArrayList<String> paths = new ArrayList<>(List.of(a, b, c));

        // Only the first file is both listed and has a non-null result. The second has a result
        // but no listed digest, and the third is listed but its result is null, so the count is 1.
        ShadowActivity activity = start(learnFiles, paths, "ok", "ok", null);

        assertEquals(Activity.RESULT_OK, activity.getResultCode());
        assertEquals(1, activity.getResultIntent().getIntExtra(FaceVerifyActivity.EXTRA_COUNT, -1));
        JSONObject sent = SqsSessionProvider.getInstance().received.get(0);
        assertEquals("[\"" + DigestUtils.sha1Hex("face a") + "\"]", sent.getJSONArray("files").toString());
        // The sent identity combines the user, name and learn id extras with camera values and the
        // SHA-256 hex of a fixed UUID string.
        assertEquals("3 Kim L7 CAM001 Alex " + DigestUtils.sha256Hex("0f8e4b1c-5a2d-4c3e-9b7a-1d2e3f4a5b6c"),
                sent.getString("user_id") + " " + sent.getString("name") + " " + sent.getString("learn_id") + " "
                        + sent.getString("amid") + " " + sent.getString("display_name") + " "
                        + sent.getString("sha256_uuid"));
    }

    @Test
    public void sessionFailureOrAnErrorFinishesWith2() throws Exception {
        ArrayList<String> paths = new ArrayList<>(List.of(file("face a")));
        // A learn list that is not JSON ends the activity with code 2.
        assertEquals(2, start("not a list", paths, "ok").getResultCode());

        // An offline session also yields 2, and no message is received.
        SqsSessionProvider.getInstance().offline = true;
        assertEquals(2, start("[]", paths, "ok").getResultCode());
        assertEquals(0, SqsSessionProvider.getInstance().received.size());
    }
}

/*
 * Receives the result of requesting an SQS session on behalf of FaceVerifyActivity. When the
 * session is ready, it keeps each learn file hash that matches the hash of a local file path whose
 * result is non-null. It then builds an op 1 message with the user, face name, learn id, kept
 * files, account details, a hashed uuid and a timestamp in seconds. The message is sent through
 * SqsSendTask while a progress dialog shows, and UploadResultCallback receives the number of files
 * sent. If any step throws, or if the session fails, the activity finishes with result code 2.
 */
package eu.evrolor.cerebro.setting.alert;

import cloud.api.client.aws.sqs.SqsSendTask;
import cloud.api.client.aws.sqs.SqsSession;
import cloud.api.client.aws.sqs.SqsSessionProvider;

import com.evrolor.icam.util.AppUtils;
import com.evrolor.icam.util.DataManager;
import com.evrolor.icam.util.DialogUtil;

import common.codec.digest.util.HashUtil;

import eu.evrolor.cerebro.soteria_ai.R;

import org.json.JSONArray;
import org.json.JSONObject;

class SqsSessionCallback implements SqsSessionProvider.Callback {


    final FaceVerifyActivity activity;

    final DataManager.UserSession session;

    SqsSessionCallback(FaceVerifyActivity activity, DataManager.UserSession session)  {
        this.activity = activity;
        this.session = session;
    }


    @Override
    public void onSessionReady(SqsSession sqsSession) {
        try {

            JSONArray in = new JSONArray(activity.learnFilesJson);
            JSONArray out = new JSONArray();

            // Checks each learn file against the hash of every path. For example, with in =
            // ["a","b"], hash(path[1]) = "b" and fileResults[1] non-null, out becomes ["b"] and
            // sentCount is 1.
            for (int i = 0; i < in.length(); i++) {
                String learnFile = in.getString(i);
                for (int j = 0; j < activity.filePaths.size(); j++) {
                    String file = activity.filePaths.get(j);

                    String sha1 = HashUtil.hash(file);

                    if (learnFile.equals(sha1)) {
                        // The paths, fileResults and their hashes are matched by the same index j.
                        if (activity.fileResults[j] != null) {
                            out.put(learnFile);
                        }
                        // Stops at the first matching path, even one with a null result, so each
                        // learn file is added at most once.
                        break;
                    }
                }
            }

            int sentCount = out.length();

            JSONObject post = new JSONObject();
            post.put("op", 1);
            post.put("user_id", activity.userId);
            post.put("name", activity.faceName);
            post.put("learn_id", activity.learnId);
            post.put("files", out);
            post.put("amid", session.getId());
            post.put("display_name", session.getDisplayName());
            post.put("sha256_uuid",
                    AppUtils.sha256(session.getUuid()));
            // Milliseconds are turned into whole seconds, so 1234567 ms becomes 1234.
            post.put("time", System.currentTimeMillis() / 1000);

            activity.showProgressDialog(R.string.common_setting);

            new SqsSendTask(sqsSession, post, new UploadResultCallback(this, sentCount)).execute();
        } catch (Exception e) {
            e.printStackTrace();

            activity.setResult(2);

            activity.finish();
        }
    }

    @Override
    public void onSessionFailed() {

        DialogUtil.log(activity.TAG, "Fail to get SQSSession");

        activity.setResult(2);

        activity.finish();
    }
}

package eu.evrolor.cerebro.setting.alert;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evrolor.icam.util.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
 * An audio file from the phone to upload: picked from the phone's files or recorded with the phone's recorder
 * app. The answer is copied into the app's cache on a worker thread, and the copy's path and name go to the
 * callback on the UI thread. The copy is kept until its upload has ended (refresh) or the tracker is released.
 */
public class UploadTracker {
    public interface Callback {
        void onFileReady(String path, String name);
    }

    private final ComponentActivity activity;
    private final Callback callback;
    private final ActivityResultLauncher<String> picker;
    private final ActivityResultLauncher<Intent> recorder;
    private Thread copying;
    private File copy;

    public UploadTracker(ComponentActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        picker = registry.register("upload_pick", new ActivityResultContracts.GetContent(), this::copy);
        recorder = registry.register("upload_record", new ActivityResultContracts.StartActivityForResult(),
                result -> copy(result.getData() == null ? null : result.getData().getData()));
    }

    public void pickFile() {
        picker.launch("audio/*");
    }

    public void record() {
        recorder.launch(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
    }

    /** The page has left the screen: a copy still running is given up, so nothing uploads unseen. */
    public void pause() {
        if (copying != null) {
            copying.interrupt();
        }
    }

    /** The upload has ended: its copy is deleted. */
    public void refresh() {
        if (copy != null) {
            copy.delete();
            copy = null;
        }
    }

    public void release() {
        pause();
        refresh();
        picker.unregister();
        recorder.unregister();
    }

    private void copy(Uri uri) {
        if (uri == null) {
            return; // nothing was chosen
        }
        copying = new Thread(() -> {
            String name = name(uri);
            File file = new File(activity.getCacheDir(), name);
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (Thread.interrupted()) {
                        throw new InterruptedIOException();
                    }
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                AppLog.warn("Audio file not copied: " + e);
                file.delete();
                return;
            }
            activity.runOnUiThread(() -> {
                copy = file;
                callback.onFileReady(file.getPath(), name);
            });
        });
        copying.start();
    }

    /** The file's name as its provider tells it, else the last part of its address. */
    private String name(Uri uri) {
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }
}

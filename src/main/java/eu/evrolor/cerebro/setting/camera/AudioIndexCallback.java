package eu.evrolor.cerebro.setting.camera;

import com.evrolor.icam.util.AppLog;
import com.evrolor.icam.util.DialogUtil;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the audio index page: each link to a language folder {@code <a href="fr-FR/">Name</a>} is a speech
 * language; other links (such as the parent folder) are not. The languages go
 * to the page on its UI thread, which then lists them (doListMusic) or shows its language by name.
 */
class AudioIndexCallback implements Callback {
    private static final Pattern LANGUAGE = Pattern.compile("<a href=\"([a-z]{2,3}(?:-[A-Za-z0-9]{2,4})?)/\">([^<]+)</a>");

    private final VoiceGreetingFrag frag;
    private final boolean doListMusic;

    AudioIndexCallback(VoiceGreetingFrag frag, boolean doListMusic) {
        this.frag = frag;
        this.doListMusic = doListMusic;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppLog.warn("Audio index not read: " + e);
        deliver(frag.new LanguageMap());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        VoiceGreetingFrag.LanguageMap languages = frag.new LanguageMap();
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful()) {
                Matcher link = LANGUAGE.matcher(body.string());
                while (link.find()) {
                    languages.put(link.group(1), link.group(2).trim());
                }
            }
        }
        languages.fillValueList();
        deliver(languages);
    }

    private void deliver(VoiceGreetingFrag.LanguageMap languages) {
        frag.activity.runOnUiThread(() -> {
            frag.speechLanguageLoading = false;
            if (doListMusic) {
                DialogUtil.showProgress(false, frag.activity, 0);
            }
            // No languages: the page keeps what it shows. A page already gone shows nothing.
            if (languages.isEmpty() || frag.getView() == null) {
                return;
            }
            frag.languageMap = languages;
            if (doListMusic) {
                frag.showSpeechLanguageList();
            } else {
                frag.updateSpeechLanguageView();
            }
        });
    }
}

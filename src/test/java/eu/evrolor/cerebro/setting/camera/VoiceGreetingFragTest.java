/*
 * Tests the voice greeting page: the time assistant range bar, alarm clocks and their sound
 * picker, uploads of phone files through the upload service, the speech language list read from an
 * HTTP index, and the Gmail account section. A local HttpServer serves the language index for the
 * whole class, and its address is published in the audio.index.url system property. Static helpers
 * read the latest dialog, its list and its message, and run the started upload service inline.
 * Most tests open the page with page(), which waits until the language label is filled.
 */
package eu.evrolor.cerebro.setting.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import device.sdk.common.camera.Camera;
import eu.evrolor.cerebro.service.gdu.GDUploadFileService;
import eu.evrolor.cerebro.setting.SettingTestBase;
import eu.evrolor.cerebro.setting.speech.MusicFileListRequest;
import eu.evrolor.cerebro.soteria_ai.R;
import events.bus.provider.BusProvider;

@RunWith(RobolectricTestRunner.class)
public class VoiceGreetingFragTest extends SettingTestBase {
    static HttpServer server;
    View page;

    @BeforeClass
    public static void serveAudioIndex() throws Exception {
        // Port 0 lets the system pick a free port; the chosen port is read back when the property
        // is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Three links, a parent entry and two languages; the language test expects only the two
        // languages to be offered.
        byte[] index = "<a href=\"../\">Parent</a><br><a href=\"en-US/\">English</a><br><a href=\"de-DE/\">Deutsch</a>".getBytes();
        server.createContext("/index.html", x -> {
            x.sendResponseHeaders(200, index.length);
            x.getResponseBody().write(index);
            x.close();
        });
        server.start();
        System.setProperty("audio.index.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/index.html");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    void page() throws Exception {
        page = open(VoiceGreetingFrag.class);
        // The language label is filled after opening rather than at once; waiting for English lets
        // later steps act on a settled page.
        waitFor(() -> "English".equals(text(page, R.id.txt_SpeechLanguage)));
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Polls at most 300 times, idling the main looper and sleeping 10 ms on each pass, so
        // roughly three seconds pass before the final assertion fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(Object in, int id) {
        return ((TextView) (in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id))).getText().toString();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String message() {
        return text(dialog(), android.R.id.message);
    }

    static void ok() {
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static ListView list() {
        ListView music = dialog().findViewById(R.id.listview_music_list);
        // Uses the dialog's music list view when it has one, and otherwise the AlertDialog's own
        // list.
        return music == null ? ((AlertDialog) dialog()).getListView() : music;
    }

    static String[] musicList() {
        // Posting the request on the event bus opens the sound list dialog; its items are read
        // after the looper idles.
        BusProvider.getInstance().post(new MusicFileListRequest("SPEECH_NAME"));
        idle();
        String[] items = new String[list().getCount()];
        for (int i = 0; i < items.length; i++) items[i] = list().getItemAtPosition(i).toString();
        return items;
    }

    static JSONObject state() {
        return Camera.getInstance().state();
    }

    static String alarm(int i) {
        JSONObject a = state().optJSONArray("alarm_clocks").optJSONObject(i);
        // Formats one alarm as minute of day, repeat mask, enabled flag and audio path, the form
        // the alarm tests assert.
        return a.optInt("minute_of_day") + " " + a.optInt("repeat_days") + " " + a.optInt("enabled") + " " + a.optString("audio_path");
    }

    // Robolectric's ResultReceiver answers on the sending thread, so the service's work runs on the main thread here.
    static void runService() {
        // Takes the intent the page started and calls onHandleIntent directly through reflection,
        // so the upload finishes before the result dialog is read.
        Intent started = shadowOf(app()).getNextStartedService();
        ReflectionHelpers.callInstanceMethod(Robolectric.setupService(GDUploadFileService.class), "onHandleIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, started));
    }

    String upload(String path, String name) {
        ((VoiceGreetingFrag) host.get().getSupportFragmentManager().getFragments().get(0)).uploadFile(path, name);
        runService();
        return message();
    }

    static String file(String name, long size) throws Exception {
        File f = new File(app().getFilesDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
            // setLength sizes the file without writing any content, so the size checks are cheap
            // to reach.
            out.setLength(size);
        }
        return f.getPath();
    }

    @Test
    public void timeAssistantShowsAndSendsItsHours() throws Exception {
        page();
        host.pause().resume();
        Switch on = page.findViewById(R.id.switch_time_assistant);
        assertTrue(on.isShown() && on.isChecked());
        View bar = page.findViewById(R.id.rangebar_time_assistant);
        assertTrue(bar.isShown());
        // The bar is inset by the 8.5 px thumb radius on each side, 17 px in all, which leaves 24
        // gaps for 25 hour ticks; tick n sits at 8.5 + n × tick.
        float tick = (bar.getWidth() - 17) / 24f; // 25 ticks from x = 8.5, the thumb radius
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 8.5f + 7 * tick, 30, 0));
        // Pressing at tick 7 and releasing at tick 9 is expected to store a start hour of 9, while
        // the end hour reads 22.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 8.5f + 9 * tick, 30, 0));
        assertEquals("9 22", camera("time_assistant_start") + " " + camera("time_assistant_end"));

        camera("offline", true);
        // While offline the click's write fails, and the switch returns to checked.
        on.performClick();
        idle();
        assertTrue(on.isChecked());
    }

    @Test
    public void timeAssistantHoursAreClampedToTheDay() throws Exception {
        // Out-of-range hours are clamped when written back: −3 becomes 0 and 30 becomes 24.
        camera("time_assistant_start", -3);
        camera("time_assistant_end", 30);
        page();
        ((Switch) page.findViewById(R.id.switch_time_assistant)).setChecked(false);
        assertEquals("OFF 0 24", camera("time_assistant") + " " + camera("time_assistant_start") + " " + camera("time_assistant_end"));
    }

    @Test
    public void alarmClocksAreAddedEditedDeletedAndSwitched() throws Exception {
        page();
        ListView alarms = page.findViewById(R.id.listview_alarm_clock);
        View row = alarms.getAdapter().getView(0, null, alarms);
        assertEquals("07 30 Default Mon Fri", text(row, R.id.text_time_hour) + " " + text(row, R.id.text_time_minute)
                + " " + text(row, R.id.text_alarm_sound) + " " + text(row, R.id.text_alarm_repeat));
        assertTrue(((Switch) row.findViewById(R.id.switch_alarm_enable)).isChecked());

        page.findViewById(R.id.alarm_clock_add_txt).performClick();
        Dialog alarm = dialog();
        ((ToggleButton) alarm.findViewById(R.id.tgBtn_alarm_clock_sat)).setChecked(true);
        alarm.findViewById(R.id.layoutAddAlarmClockPicker).performClick();
        ((TimePickerDialog) dialog()).updateTime(8, 15);
        ok();
        alarm.findViewById(R.id.layoutAddAlarmAudio).performClick();
        idle();
        // Position 1 of the sound list is birds.mp3, following the Default entry.
        list().performItemClick(null, 1, 0);
        assertEquals("birds.mp3", text(alarm, R.id.txt_alarm_sound_dialog));
        alarm.findViewById(R.id.btn_alarm_clock_save).performClick();
        idle();
        // Saturday alone gives the mask 64 = 1 << 6, and the new alarm is appended after the
        // existing one.
        assertEquals("495 64 1 birds.mp3", alarm(1));
        assertEquals(2, alarms.getCount());

        // Row 0 is the original alarm; deleting it leaves the new alarm as the only entry.
        alarms.performItemClick(null, 0, 0);
        dialog().findViewById(R.id.btn_alarm_clock_delete).performClick();
        idle();
        assertEquals(1, state().optJSONArray("alarm_clocks").length());

        ((Switch) page.findViewById(R.id.switch_alarm_clock)).setChecked(false);
        assertEquals("OFF", camera("alarm_clock"));
        assertEquals("495 64 0 birds.mp3", alarm(0));
        assertEquals(View.GONE, page.findViewById(R.id.layoutSettingAlarmClockAddList).getVisibility());
    }

    @Test
    public void alarmDaysFollowTheMaskAndSevenIsTheLimit() throws Exception {
        JSONArray seven = new JSONArray();
        // Seven copies of the first alarm fill the camera up to its limit.
        for (int i = 0; i < 7; i++) seven.put(state().optJSONArray("alarm_clocks").get(0));
        camera("alarm_clocks", seven);
        page();
        page.findViewById(R.id.alarm_clock_add_txt).performClick();
        assertEquals("A camera holds at most 7 alarms.", message());

        ((ListView) page.findViewById(R.id.listview_alarm_clock)).performItemClick(null, 3, 0);
        ViewGroup week = (ViewGroup) dialog().findViewById(R.id.tgBtn_alarm_clock_sun).getParent();
        String days = "";
        // Reads the seven toggles in layout order, Sunday first; row 3 is a copy of the first
        // alarm, whose days are Monday and Friday.
        for (int i = 0; i < 7; i++) days += ((ToggleButton) week.getChildAt(i)).isChecked() ? 1 : 0;
        assertEquals("0100010", days); // Sunday first
    }

    @Test
    public void musicListOffersWavAndMp3FilesOrAPrompt() throws Exception {
        // With no SD card, the request shows a prompt instead of a list.
        camera("sd_status", "UNPLUGGED");
        page();
        BusProvider.getInstance().post(new MusicFileListRequest("SPEECH_NAME"));
        idle();
        assertEquals("Insert an SD card into the camera.", message());

        camera("sd_status", "PLUGGED");
        // Only .wav and .mp3 names are offered after the Default entry, and an uppercase extension
        // such as .WAV counts too.
        assertArrayEquals(new String[] {"Default", "birds.mp3", "bell.WAV"}, musicList());
        camera("music_files", new JSONArray("[{\"type\":1,\"name\":\"a.txt\"}]"));
        assertArrayEquals(new String[] {"No sound files on the SD card. Tap to upload one."}, musicList());
        // When SPEAKER is the only listed feature, the empty-list prompt names the camera instead
        // of the SD card.
        camera("features", new JSONArray("[\"SPEAKER\"]"));
        assertArrayEquals(new String[] {"No sound files on the camera. Tap to upload one."}, musicList());
    }

    @Test
    public void phoneFileIsUploadedThroughDriveToTheCamera() throws Exception {
        page();
        page.findViewById(R.id.alarm_clock_add_txt).performClick();
        dialog().findViewById(R.id.layoutAddAlarmAudio).performClick();
        idle();
        // Confirms the dialog that follows the sound tap; position 0 of the latest list then
        // starts an activity for a result.
        ok();
        list().performItemClick(null, 0, 0);
        ShadowActivity activity = shadowOf(host.get());
        // Answers that activity with a 1000-byte local file.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(file("chime.mp3", 1000)))));
        // The service does not start at once, so the test polls until a started service appears.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        runService();
        assertEquals("The file is uploaded.", message());

        ok();
        // After confirming, the uploaded file is listed at position 3, behind Default and the two
        // files already on the card.
        assertEquals("chime.mp3", list().getItemAtPosition(3).toString());
    }

    @Test
    public void driveRefusalsShowTheirMessages() throws Exception {
        page();
        // 10485761 bytes is one byte over 10 × 1024 × 1024, the largest size accepted.
        assertEquals("Files up to 10 MB can be uploaded.", upload(file("big.wav", 10485761), "big.wav"));
        // The remaining cases follow the Drive state: a 6000-byte file exceeds the room left, a
        // name taken by birds.mp3 clashes, a missing path fails, and a revoked refresh token is
        // refused.
        assertEquals("Google Drive has no room for this file.", upload(file("long.wav", 6000), "long.wav"));
        assertEquals("A file named birds.mp3 is already there.", upload(file("b.mp3", 10), "birds.mp3"));
        assertEquals("The upload failed.", upload("/no/such.mp3", "such.mp3"));
        state().optJSONObject("google_drive").put("refresh_token", "revoked");
        assertEquals("Google refused the account. Choose it again.", upload(file("c.mp3", 10), "c.mp3"));
    }

    @Test
    public void speechLanguageIsPickedFromTheAudioIndex() throws Exception {
        page();
        assertEquals("Installed", text(page, R.id.txt_SpeechLanguage_Status));
        page.findViewById(R.id.txt_SpeechLanguage).performClick();
        // Two choices, so the parent link of the index is not among them.
        assertEquals(2, list().getCount());
        list().performItemClick(null, 1, 0);
        idle();
        // Picking the second entry writes de-DE, and the page marks the download as under way.
        assertEquals("de-DE DOWNLOADING", camera("speech_language") + " " + camera("speech_language_status"));
        assertEquals("Deutsch", text(page, R.id.txt_SpeechLanguage));

        // An offline write leaves the label on the previous choice.
        camera("offline", true);
        page.findViewById(R.id.txt_SpeechLanguage).performClick();
        list().performItemClick(null, 0, 0);
        idle();
        assertEquals("Deutsch", text(page, R.id.txt_SpeechLanguage));
    }

    @Test
    public void languageStatusRefreshShowsTheCamerasAnswer() throws Exception {
        camera("speech_language_status", "DOWNLOADING");
        page();
        assertEquals("Downloading", text(page, R.id.txt_SpeechLanguage_Status));
        camera("speech_language_status", "COMPLETE");
        // The refresh button rereads the status from the camera.
        page.findViewById(R.id.btn_lan_status_refresh).performClick();
        idle();
        assertEquals("Installed", text(page, R.id.txt_SpeechLanguage_Status));
    }

    @Test
    public void gmailAccountIsChosenAndCleared() throws Exception {
        page();
        Switch gmail = page.findViewById(R.id.switch_gservice_status);
        gmail.setChecked(true);
        // Without the Google services package, the switch is refused with a message and turned
        // back off.
        assertEquals("Google services are missing on this phone.", message());
        assertFalse(gmail.isChecked());

        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Once a package named com.google.android.gms is installed, the switch starts the account
        // picker.
        shadowOf(app().getPackageManager()).installPackage(gms);
        gmail.setChecked(true);
        ShadowActivity activity = shadowOf(host.get());
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@gmail.com"));
        idle();
        assertEquals("ON me@gmail.com", camera("gmail") + " " + camera("gmail_account"));
        assertTrue(gmail.isChecked());
        assertEquals("me@gmail.com", text(page, R.id.gServiceAccount));

        page.findViewById(R.id.del_account_btn).performClick();
        ok();
        // The trailing space shows that the account was cleared to an empty string.
        assertEquals("OFF ", camera("gmail") + " " + camera("gmail_account"));
        assertFalse(gmail.isChecked());
    }

    @Test
    public void accountChosenWhileThePageIsRecreatedIsKept() throws Exception {
        page();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app().getPackageManager()).installPackage(gms);
        ((Switch) page.findViewById(R.id.switch_gservice_status)).setChecked(true);
        Intent picker = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        // The result is delivered to the recreated activity, and the chosen account must still
        // reach the camera.
        host.recreate();
        shadowOf(host.get()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@gmail.com"));
        idle();
        assertEquals("ON me@gmail.com", camera("gmail") + " " + camera("gmail_account"));
    }

    @Test
    public void gmailSectionShowsInvalidAuthAndNoSupport() throws Exception {
        camera("gmail", "ON");
        camera("gmail_account", "me@gmail.com");
        camera("gmail_auth_invalid", true);
        page();
        assertEquals(View.VISIBLE, page.findViewById(R.id.gmail_warning).getVisibility());
        // Tears the first host down before a second page is opened with support turned off.
        host.pause().stop().destroy();
        camera("gmail_supported", false);
        page();
        assertEquals(View.VISIBLE, page.findViewById(R.id.txt_gservice_not_support).getVisibility());
    }

    @Test
    public void sharedCameraDisablesTheGmailSection() throws Exception {
        camera("shared", true);
        page();
        Switch gmail = page.findViewById(R.id.switch_gservice_status);
        assertFalse(gmail.isEnabled());
        // The switch's grandparent row is dimmed to an alpha of 0.4.
        assertEquals(0.4f, ((View) gmail.getParent().getParent()).getAlpha(), 0.001);
    }
}

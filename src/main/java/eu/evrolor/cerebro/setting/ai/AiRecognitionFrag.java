/*
 * Shows and edits a device's AI detection settings: face recognition with its list of learned
 * faces, human, vehicle, dog, cat, bird, age, gender and fire detection, and a GDPR switch. Event
 * bus replies store two bit masks, grantedFlags (from serviceGrant) and enabledFlags (from
 * recognizeType), and each update*UI method redraws one feature's row from its bit; refreshAllUI
 * redraws them all. The bus is registered only between onResume and onPause. onCreateView must run
 * before any redraw because it binds the views, sets deviceId and builds aiPanelController. Face
 * learning runs on a FaceSessionManager session and is driven by the eventHandler messages LEARN,
 * ABORT, PAUSE and RESUME.
 */
package eu.evrolor.cerebro.setting.ai;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import sdk.camera.core.learning.face.FaceLearningSession;
import sdk.camera.core.learning.face.FaceLearningTask;
import sdk.camera.core.learning.face.FaceRenameTask;
import sdk.camera.core.learning.face.FaceSessionManager;
import sdk.camera.core.service.ServiceGrantBit;
import sdk.camera.core.status.DeviceState;

import com.evrolor.icam.util.AppLog;
import com.evrolor.icam.util.DeviceManager;
import com.evrolor.icam.util.DeviceStatusManager;
import com.evrolor.icam.util.DialogUtil;
import com.evrolor.icam.util.feature.FaceTypeGrant;

import eu.evrolor.cerebro.gdpr.GdprPresenter;
import eu.evrolor.cerebro.group.PlanDeviceLimit;
import eu.evrolor.cerebro.setting.BaseSettingFragment;
import eu.evrolor.cerebro.setting.SubscriptionPlan;
import eu.evrolor.cerebro.setting.alert.AgeDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.BirdDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.CatDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.DogDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.FaceRecognitionInfoReply;
import eu.evrolor.cerebro.setting.alert.FireDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.GenderDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionLearningCodeReply;
import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionNameTableEvent;
import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionSettingReply;
import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionSettingRequest;
import eu.evrolor.cerebro.setting.alert.HumanRecognitionInfoReply;
import eu.evrolor.cerebro.setting.alert.VehicleRecognitionInfoReply;
import eu.evrolor.cerebro.setting.recording.GetCloudStatusReply;
import eu.evrolor.cerebro.soteria_ai.R;
import eu.evrolor.cerebro.storage.DeviceStorage;

import events.bus.provider.BusProvider;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.greenrobot.eventbus.Subscribe;

public class AiRecognitionFrag extends BaseSettingFragment {
    /**
     * Bundle key for pendingLearning, so the flag is kept if the fragment is recreated while
     * FaceLearningActivity is open.
     */
    private static final String PENDING_LEARNING = "PENDING_LEARNING";
    /**
     * Created in onCreateView. The dog, cat, bird and fire redraws call its refresh, so they
     * cannot run before the view exists.
     */
    private AiPanelController aiPanelController;

    enum RecognitionState {
        STOPPED,
        PAUSE,
        RESUME,
        DETECTING,
        LEARNING,
        SHOWING_IMGS
    }

    /**
     * One learned face, read from the name table's users array. The redraw stores it as the tag of
     * a row's name view, count view, text group and set-as button. The -1 and empty defaults match
     * the optInt and optString fallbacks used when it is filled.
     */
    class FaceUserInfo {
        int id = -1;
        int type = -1;
        String name = "";
    }

    /**
     * Bound by ButterKnife.inject in onCreateView and set to null again in onDestroyView, so each
     * is null outside that window.
     */
    @InjectView(R.id.layoutSettingFRGp) LinearLayout mlayoutSettingFRGp;
    @InjectView(R.id.layoutSettingFaceRecognition) LinearLayout mlayoutSettingFaceRecognition;
    @InjectView(R.id.layoutSettingHumanRecognition) LinearLayout mlayoutSettingHumanRecognition;
    @InjectView(R.id.layoutSettingVehicleRecognition) LinearLayout mlayoutSettingVehicleRecognition;
    @InjectView(R.id.layoutSettingDogDetection) LinearLayout mlayoutSettingDogDetection;
    @InjectView(R.id.layoutSettingCatDetection) LinearLayout mlayoutSettingCatDetection;
    @InjectView(R.id.layoutSettingBirdDetection) LinearLayout mlayoutSettingBirdDetection;
    @InjectView(R.id.switch_face_recognition) Switch mSwitchFaceRecognition;
    @InjectView(R.id.layout_recognized_users) LinearLayout mLayout_recognized_users;
    @InjectView(R.id.switch_human_recognition) Switch mSwitchHumanRecognition;
    @InjectView(R.id.switch_vehicle_recognition) Switch mSwitchVehicleRecognition;
    @InjectView(R.id.switch_dog_detection) Switch mSwitchDogDetection;
    @InjectView(R.id.switch_cat_detection) Switch mSwitchCatDetection;
    @InjectView(R.id.switch_bird_detection) Switch mSwitchBirdDetection;
    @InjectView(R.id.layoutSettingAgeGp) LinearLayout mlayoutSettingAgeGp;
    @InjectView(R.id.switch_age_detection) Switch mSwitchAgeDetection;
    @InjectView(R.id.layoutSettingGenderGp) LinearLayout mlayoutSettingGenderGp;
    @InjectView(R.id.switch_gender_detection) Switch mSwitchGenderDetection;
    @InjectView(R.id.layoutSettingFireRecognition) LinearLayout mlayoutSettingFireGp;
    @InjectView(R.id.switch_fire_recognition) Switch mSwitchFireDetection;
    @InjectView(R.id.rlContactListGP) RelativeLayout rlContactListGP;
    @InjectView(R.id.layoutSettingGDPR) ViewGroup gdprLayout;
    @InjectView(R.id.switch_GDPR) Switch gdprSwitch;

    /**
     * Set just before FaceLearningActivity is launched and consumed once in onResume(). It is also
     * written to and read from the Bundle in onSaveInstanceState() and onViewStateRestored() under
     * PENDING_LEARNING.
     */
    private boolean pendingLearning = false;
    /**
     * Cleared to null each time showAddFaceDialog opens, and selectedIndex is set to -1 at the
     * same moment.
     */
    String pendingName;
    Context appContext;
    FragmentActivity activity;
    Handler eventHandler;
    /**
     * The last table from GetFaceRecognitionNameTableEvent; its users array drives the face rows.
     * It is null before the first event, and the face redraw then lists no faces because the
     * resulting exception is caught.
     */
    JSONObject faceNameTable;
    int selectedIndex;
    int selectedUserId = -1;
    /**
     * Holds one feature's on/off state per bit, with bit 0 for face recognition. It starts at -1,
     * whose 32 bits are all 1, so until a reply arrives every isEnable test reads true. Each reply
     * replaces the whole mask with its recognizeType.
     */
    int enabledFlags = -1;
    /**
     * Uses the same bit layout as enabledFlags. Because it starts at 0, every feature is drawn
     * dimmed, disabled and unchecked until onGetFaceRecognitionSettingReply arrives.
     */
    private int grantedFlags = 0;
    /**
     * Recomputed from bit 0 of enabledFlags at the start of every face redraw, so the value
     * written in onGetFaceRecognitionSettingReply is replaced there.
     */
    private boolean faceRecognitionEnabled;
    /**
     * Empty until onCreateView copies the selected device's id. Every DeviceManager lookup,
     * session call and DeviceStorage here is keyed by it.
     */
    String deviceId = "";
    /**
     * Read by startFaceLearning, startFaceUpdate and updateFaceName. The update and rename paths
     * abort when it is null, and the learning path opens a session first.
     */
    FaceLearningSession learningSession;
    /**
     * Set only from a non-empty learning-code reply, then passed to both kinds of
     * FaceLearningTask.
     */
    String learningCode;
    RecognitionState currentState;
    /**
     * The chained assignment sets both currentState and lastState to STOPPED.
     */
    RecognitionState lastState = currentState = RecognitionState.STOPPED;
    /**
     * Holds the learning dialog opened in onGetFaceRecognitionLearningCodeReply.
     */
    DialogInterface dialog = null;
    /**
     * onPause() drops every callback still pending on this handler.
     */
    private Handler delayHandler = new Handler();
    // bit positions of each feature inside the grant and enable masks
    final int humanBit    = ServiceGrantBit.SERVICE_GRANT_HUMAN_BIT.getValue();
    final int vehicleBit  = ServiceGrantBit.SERVICE_GRANT_VEHICLE_BIT.getValue();
    final int dogBit      = ServiceGrantBit.SERVICE_GRANT_DOG_BIT.getValue();
    final int catBit      = ServiceGrantBit.SERVICE_GRANT_CAT_BIT.getValue();
    final int birdBit     = ServiceGrantBit.SERVICE_GRANT_BIRD_BIT.getValue();
    final int ageBit      = ServiceGrantBit.SERVICE_GRANT_AGE_BIT.getValue();
    final int genderBit   = ServiceGrantBit.SERVICE_GRANT_GENDER_BIT.getValue();
    final int fireBit     = ServiceGrantBit.SERVICE_GRANT_FIRE_BIT.getValue();

    /**
     * Each listener is built once with this fragment and shared by every row, so the redraw tags
     * each clicked view to tell rows apart: a name String on the learn and remove buttons and a
     * FaceUserInfo on the set-as button.
     */
    private View.OnClickListener resetAllListener = new ResetAllClickListener(this);
    private View.OnClickListener learnListener = new LearnClickListener(this);
    private View.OnClickListener removeListener = new RemoveClickListener(this);
    private View.OnClickListener setAsListener = new SetAsClickListener(this);
    private View.OnClickListener recognizeMeListener = new RecognizeMeClickListener(this);
    /**
     * dismissProgress posts its dismissal only while this is non-null.
     */
    ProgressDialog progressDialog = null;

    @Override
    public void onDestroyView() {
        // Clears every injected view field (see the ViewInjector's reset) before super.onDestroyView().
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Replies sent while paused do not reach this fragment, and onResume redraws from the
        // stored masks instead.
        BusProvider.getInstance().unregister(this);
        eventHandler.sendEmptyMessage(FaceEventHandler.PAUSE);
        delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        eventHandler.sendEmptyMessage(FaceEventHandler.RESUME);
        // Redraws from whatever masks the fields hold, which are the initial values if no reply
        // has arrived yet.
        refreshAllUI();
        // The flag is cleared before showSettingsPage so that only the first resume after
        // FaceLearningActivity requests a status update, and later resumes do not.
        if (pendingLearning) {
            pendingLearning = false;
            showSettingsPage();
        }
    }

    @Subscribe
    public void onGetFaceRecognitionSettingReply(GetFaceRecognitionSettingReply r) {
        AppLog.debug("r.isFaceRecognitionSupported: " + r.isFaceRecognitionSupported);
        AppLog.debug("r.isFaceRecognitionEnabled: " + r.isFaceRecognitionEnabled);
        AppLog.debug("r.recognizeType: " + r.recognizeType);
        AppLog.debug("r.serviceGrant: " + r.serviceGrant);
        // All three values are stored before a single full redraw, since every update*UI method
        // reads both masks.
        faceRecognitionEnabled = r.isFaceRecognitionEnabled;
        enabledFlags = r.recognizeType;
        grantedFlags = r.serviceGrant;
        refreshAllUI();
    }

    @Subscribe
    public void onFaceRecognitionInfoReply(FaceRecognitionInfoReply r) {
        // A non-zero result keeps the previous enabledFlags, so the redraw below sets the face
        // switch back to its stored state and undoes the on-screen toggle.
        if (r.result != 0) {
            DialogUtil.showMessage(activity, R.string.face_recognizing_des4);
        } else {
            enabledFlags = r.recognizeType;
        }
        updateFaceRecognitionUI();
    }

    @Subscribe
    public void onGetFaceRecognitionLearningCodeReply(GetFaceRecognitionLearningCodeReply r) {
        AppLog.debug("onGetFaceRecognitionLearningCodeReply, r.learningCode: " + r.learningCode);
        AppLog.debug("onGetFaceRecognitionLearningCodeReply, r.specialMode: " + r.specialMode);
        String code = r.learningCode;
        // A null or empty code takes the message path below, so only a real code starts learning.
        if (code != null && !code.isEmpty()) {
            // learningCode is stored before LEARN is queued for 2000 ms later.
            learningCode = r.learningCode;
            eventHandler.sendEmptyMessageDelayed(FaceEventHandler.LEARN, 2000L);
            // The dialog is kept in the dialog field, and its cancel and dismiss listeners both
            // receive this fragment.
            dialog = DialogUtil.showCustomDialogWithDismiss(activity,
                    R.string.face_recognizing_title,
                    LayoutInflater.from(activity).inflate(R.layout.layout_face_recognition_learning_diag, null),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    R.string.common_cancel,
                    new LearningDialogCancelListener(this),
                    0,
                    null,
                    0,
                    null,
                    new LearningDialogDismissListener(this));
            return;
        }
        // Starts from the default text, which specialMode then refines: the two known modes get
        // their own strings, and any other non-empty mode is appended, so mode "x" gives the
        // default text followed by " (x)".
        String message = getResources().getString(R.string.face_recognizing_des6);
        String mode = r.specialMode;
        if (mode != null && !mode.isEmpty()) {
            if ("privacy_enable".equals(r.specialMode)) {
                message = getString(R.string.face_recognizing_diff_stopby);
            } else if ("capturing_enable".equals(r.specialMode)) {
                message = getString(R.string.face_recognizing_stopby_diff_business);
            } else {
                message = message + " (" + r.specialMode + ")";
            }
        }
        DialogUtil.showMessageDialog(activity, "", message);
    }

    @Subscribe
    public void onGetFaceRecognitionNameTableEvent(GetFaceRecognitionNameTableEvent event) {
        // applyFaceNameTable logs the same table again before storing it.
        AppLog.debug("Face name table: " + event.nameTable.toString());
        applyFaceNameTable(event);
    }

    @Subscribe
    public void onVehicleRecognitionInfoReply(VehicleRecognitionInfoReply r) {
        // The whole mask is replaced, but only the vehicle row is redrawn, and the other rows pick
        // up the new bits on their next redraw.
        enabledFlags = r.recognizeType;
        updateVehicleRecognitionUI();
    }

    @Subscribe
    public void onHumanRecognitionInfoReply(HumanRecognitionInfoReply r) {
        enabledFlags = r.recognizeType;
        updateHumanRecognitionUI();
    }

    @Subscribe
    public void onGetCloudStatusReply(GetCloudStatusReply event) {
        // Redraws only the face section; the event's contents are not read.
        updateFaceRecognitionUI();
    }

    final void updateFaceRecognitionUI() {
        // Bit 0 of enabledFlags is face recognition, so for example enabledFlags 5 (binary 101)
        // gives true and 4 gives false.
        faceRecognitionEnabled = (enabledFlags & 1) == 1;
        // The listener is removed before setChecked so the programmatic change does not fire
        // FaceSwitchListener. It is attached again only in the granted branch.
        mSwitchFaceRecognition.setOnCheckedChangeListener(null);
        // Bit 0 of grantedFlags gates the whole face section, including the GDPR switch.
        if ((grantedFlags & 1) == 1) {
            mlayoutSettingFRGp.setAlpha(1.0f);
            mSwitchFaceRecognition.setEnabled(true);
            gdprSwitch.setEnabled(true);
            ((View)gdprSwitch.getParent()).setAlpha(1.0f);
            // The accepted state is read per deviceId from DeviceStorage, and the click listener
            // receives the same presenter.
            final GdprPresenter gdprPresenter = new GdprPresenter(new DeviceStorage(requireContext(), deviceId));
            gdprSwitch.setChecked(gdprPresenter.isAccepted());
            gdprSwitch.setOnClickListener(new GdprClickListener(this, gdprPresenter));
            mSwitchFaceRecognition.setChecked(faceRecognitionEnabled);
            mSwitchFaceRecognition.setOnCheckedChangeListener(new FaceSwitchListener(this));
            if (faceRecognitionEnabled) {
                // Decides whether rows show a type icon and the set-as button.
                boolean showTypePrompt = new FaceTypeGrant(grantedFlags).available();
                try {
                    // Rows are rebuilt from scratch on every redraw, so repeated replies do not
                    // stack duplicate rows.
                    mLayout_recognized_users.removeAllViews();
                    int faceNumOfPlan;
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // The number of rows comes from the device's plan limit, not from the table.
                    // For example, a limit of 5 with 2 users gives two filled rows and three empty
                    // recognize-me rows, and users beyond the limit are not shown.
                    faceNumOfPlan = new PlanDeviceLimit(SubscriptionPlan.of(DeviceManager.getInstance().getDevice(deviceId).getPlanType())).get();
                    // A null faceNameTable or a missing users key throws here and goes to the
                    // catch below, which leaves the list empty.
                    JSONArray users = faceNameTable.getJSONArray("users");
                    for (int i = 0; i < faceNumOfPlan; ++i) {
                        View userRow;
                        if (i < users.length()) {
                            final JSONObject user = users.getJSONObject(i);
                            userRow = inflater.inflate(R.layout.layout_face_name_item, null);
                            TextView seqId = (TextView) userRow.findViewById(R.id.user_seq_id);
                            TextView userName = (TextView) userRow.findViewById(R.id.user_name);
                            TextView learnedNum = (TextView) userRow.findViewById(R.id.user_learned_num);
                            ImageButton learnBtn = (ImageButton) userRow.findViewById(R.id.learn_btn);
                            ImageButton removeBtn = (ImageButton) userRow.findViewById(R.id.remove_btn);
                            Spinner spUserTypeSelector =(Spinner) userRow.findViewById(R.id.spUserTypeSelector);
                            ImageButton setAsBtn = (ImageButton)userRow.findViewById(R.id.setas_btn);
                            LinearLayout layoutTextViewGP = (LinearLayout)userRow.findViewById(R.id.llTextViewGP);

                            // Numbers are 1-based, so index 0 shows "1.".
                            seqId.setText(String.format(Locale.getDefault(), "%d.", (i + 1)));
                            // Both start hidden, and only the set-as button is shown again, when
                            // face types are available.
                            spUserTypeSelector.setVisibility(View.GONE);
                            setAsBtn.setVisibility(View.GONE);
                            final FaceUserInfo info = new FaceUserInfo();
                            info.id = user.optInt("id",-1);
                            info.type = user.optInt("type",-1);
                            info.name = user.optString("name","");
                            if (showTypePrompt) {
                                // Types 0 to 3 pick an icon. Any other value, including the -1
                                // fallback, leaves the name without one.
                                switch (user.optInt("type",-1)) {
                                    case 0:
                                        userName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.face_type_normal, 0, 0, 0);
                                        break;
                                    case 1:
                                        userName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.face_type_vip, 0, 0, 0);
                                        break;
                                    case 2:
                                        userName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.face_type_blk, 0, 0, 0);
                                        break;
                                    case 3:
                                        userName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.face_type_guest, 0, 0, 0);
                                        break;
                                }
                                setAsBtn.setTag(info);
                                setAsBtn.setVisibility(View.VISIBLE);
                                setAsBtn.setOnClickListener(setAsListener);
                                userName.setText(user.optString("name"));
                            } else {
                                userName.setText(user.optString("name"));
                            }
                            learnedNum.setText(String.format(Locale.getDefault(), "%d", user.optInt("learned")));
                            // The learn and remove buttons carry the user name as a String tag,
                            // while the name view, count view and text group carry the
                            // FaceUserInfo.
                            learnBtn.setTag(user.optString("name"));
                            learnBtn.setOnClickListener(learnListener);
                            removeBtn.setTag(user.optString("name"));
                            removeBtn.setOnClickListener(removeListener);
                            userName.setTag(info);
                            learnedNum.setTag(info);
                            layoutTextViewGP.setTag(info);
                        } else {
                            userRow = inflater.inflate(R.layout.layout_face_name_empty_item, null);
                            TextView seqId = (TextView) userRow.findViewById(R.id.user_seq_id);
                            TextView recognizeMe = (TextView) userRow.findViewById(R.id.recognize_me_txt);

                            seqId.setText(String.format(Locale.getDefault(), "%d.", (i + 1)));
                            // Every empty row shares recognizeMeListener, and no index or tag is
                            // attached to it.
                            recognizeMe.setOnClickListener(recognizeMeListener);
                        }
                        mLayout_recognized_users.addView(userRow);
                    }
                    {
                        View userRow = inflater.inflate(R.layout.layout_face_name_empty_item, null);
                        TextView resetLabel = (TextView) userRow.findViewById(R.id.recognize_me_txt);
                        SpannableString ss = new SpannableString(getResources().getString(R.string.reset_all));
                        ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
                        resetLabel.setText(ss);
                        resetLabel.setOnClickListener(resetAllListener);
                        mLayout_recognized_users.addView(userRow);
                        userRow.setVisibility(users.length() == 0 ? View.GONE : View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Age and gender depend on face recognition being on, so they are redrawn here as
                // well.
                mLayout_recognized_users.setVisibility(View.VISIBLE);
                updateGenderDetectUI();
                updateAgeDetectUI();
                rlContactListGP.setVisibility(View.VISIBLE);
            } else {
                // With face recognition off, the list, the contact row and both dependent age and
                // gender rows are hidden, and the age and gender switches are disabled.
                mLayout_recognized_users.removeAllViews();
                mLayout_recognized_users.setVisibility(View.GONE);
                rlContactListGP.setVisibility(View.GONE);
                mSwitchGenderDetection.setEnabled(false);
                mlayoutSettingGenderGp.setVisibility(View.GONE);
                mSwitchAgeDetection.setEnabled(false);
                mlayoutSettingAgeGp.setVisibility(View.GONE);
            }
        } else {
            // Without the grant, the section is dimmed to 40% and both switches are disabled. The
            // face switch is unchecked while it has no listener, so the change sends nothing.
            mlayoutSettingFRGp.setAlpha(0.4f);
            ((View)gdprSwitch.getParent()).setAlpha(0.4f);
            gdprSwitch.setEnabled(false);
            mSwitchFaceRecognition.setEnabled(false);
            mSwitchFaceRecognition.setChecked(false);
            mLayout_recognized_users.removeAllViews();
            mLayout_recognized_users.setVisibility(View.GONE);
        }
    }

    private void updateHumanRecognitionUI() {
        // Shifts the feature's bit down to position 0 and tests it. For example, with bit position
        // 3 and a mask of 8 (binary 1000), (8 >> 3) & 1 = 1.
        final boolean granted = ((grantedFlags >> humanBit) & 0x00000001) == 1;
        final boolean isEnable = ((enabledFlags >> humanBit) & 0x00000001) == 1;
        AppLog.debug(String.format("updateHumanRecognitionUI: granted = %1$B, isEnable = %2$B", granted, isEnable));
        // The row is always shown, and only its alpha and switch state follow the grant. Each row
        // redraw removes the switch listener before setChecked for the same reason as the face
        // switch.
        mlayoutSettingHumanRecognition.setVisibility(View.VISIBLE);
        mSwitchHumanRecognition.setOnCheckedChangeListener(null);
        if (granted) {
            mlayoutSettingHumanRecognition.setAlpha(1.0f);
            mSwitchHumanRecognition.setEnabled(true);
            AppLog.debug("Human Detection Settings Enabled.");
            mSwitchHumanRecognition.setChecked(isEnable);
            mSwitchHumanRecognition.setOnCheckedChangeListener(new HumanSwitchListener(this));
        } else {
            mlayoutSettingHumanRecognition.setAlpha(0.4f);
            mSwitchHumanRecognition.setEnabled(false);
            mSwitchHumanRecognition.setChecked(false);
            AppLog.debug("Human Detection Settings Disabled.");
        }
    }

    private void updateFireDetectUI() {
        final boolean granted = ((grantedFlags >> fireBit) & 0x00000001) == 1;
        final boolean isEnable = ((enabledFlags >> fireBit) & 0x00000001) == 1;
        AppLog.debug(String.format("updateFireDetectUI: granted = %1$B, isEnable = %2$B", granted, isEnable));
        mlayoutSettingFireGp.setVisibility(View.VISIBLE);
        // Needs aiPanelController, so this redraw only works after onCreateView has run.
        aiPanelController.refresh();
        mSwitchFireDetection.setOnCheckedChangeListener(null);
        if (granted) {
            mlayoutSettingFireGp.setAlpha(1.0f);
            mSwitchFireDetection.setEnabled(true);
            AppLog.debug("Fire Detection Settings Enabled.");
            mSwitchFireDetection.setChecked(isEnable);
            mSwitchFireDetection.setOnCheckedChangeListener(new FireSwitchListener(this));
        } else {
            mlayoutSettingFireGp.setAlpha(0.4f);
            mSwitchFireDetection.setEnabled(false);
            mSwitchFireDetection.setChecked(false);
            AppLog.debug("Fire Detection Settings Disabled.");
            // Unlike the human, vehicle, dog, cat and bird rows, the fire row is hidden entirely
            // when not granted.
            mlayoutSettingFireGp.setVisibility(View.GONE);
        }
    }

    private void updateVehicleRecognitionUI() {
        final boolean granted = ((grantedFlags >> vehicleBit) & 0x00000001) == 1;
        final boolean isEnable = ((enabledFlags >> vehicleBit) & 0x00000001) == 1;
        AppLog.debug(String.format("updateVehicleRecognitionUI: granted = %1$B, isEnable = %2$B", granted, isEnable));
        mlayoutSettingVehicleRecognition.setVisibility(View.VISIBLE);
        mSwitchVehicleRecognition.setOnCheckedChangeListener(null);
        if (granted) {
            mlayoutSettingVehicleRecognition.setAlpha(1.0f);
            mSwitchVehicleRecognition.setEnabled(true);
            AppLog.debug("Vehicle Detection Settings Enabled.");
            mSwitchVehicleRecognition.setChecked(isEnable);
            mSwitchVehicleRecognition.setOnCheckedChangeListener(new VehicleSwitchListener(this));
        } else {
            mlayoutSettingVehicleRecognition.setAlpha(0.4f);
            mSwitchVehicleRecognition.setEnabled(false);
            mSwitchVehicleRecognition.setChecked(false);
            AppLog.debug("Vehicle Detection Settings Disabled.");
        }
    }

    private void updateDogDetectionUI() {
        final boolean granted = ((grantedFlags >> dogBit) & 0x00000001) == 1;
        final boolean isEnable = ((enabledFlags >> dogBit) & 0x00000001) == 1;
        AppLog.debug(String.format("updateDogDetectionUI: granted = %1$B, isEnable = %2$B", granted, isEnable));
        mlayoutSettingDogDetection.setVisibility(View.VISIBLE);
        // The dog, cat, bird and fire redraws also refresh aiPanelController; the human and
        // vehicle redraws do not.
        aiPanelController.refresh();
        mSwitchDogDetection.setOnCheckedChangeListener(null);
        if (granted) {
            mlayoutSettingDogDetection.setAlpha(1.0f);
            mSwitchDogDetection.setEnabled(true);
            AppLog.debug("Dog Detection Settings Enabled.");
            mSwitchDogDetection.setChecked(isEnable);
            mSwitchDogDetection.setOnCheckedChangeListener(new DogSwitchListener(this));
        } else {
            mlayoutSettingDogDetection.setAlpha(0.4f);
            mSwitchDogDetection.setEnabled(false);
            mSwitchDogDetection.setChecked(false);
            AppLog.debug("Dog Detection Settings Disabled.");
        }
    }

    private void updateCatDetectionUI() {
        final boolean granted = ((grantedFlags >> catBit) & 0x00000001) == 1;
        final boolean isEnable = ((enabledFlags >> catBit) & 0x00000001) == 1;
        AppLog.debug(String.format("updateCatDetectionUI: granted = %1$B, isEnable = %2$B", granted, isEnable));
        mlayoutSettingCatDetection.setVisibility(View.VISIBLE);
        aiPanelController.refresh();
        mSwitchCatDetection.setOnCheckedChangeListener(null);
        if (granted) {
            mlayoutSettingCatDetection.setAlpha(1.0f);
            mSwitchCatDetection.setEnabled(true);
            AppLog.debug("Cat Detection Settings Enabled.");
            mSwitchCatDetection.setChecked(isEnable);
            mSwitchCatDetection.setOnCheckedChangeListener(new CatSwitchListener(this));
        } else {
            mlayoutSettingCatDetection.setAlpha(0.4f);
            mSwitchCatDetection.setEnabled(false);
            mSwitchCatDetection.setChecked(false);
            AppLog.debug("Cat Detection Settings Disabled.");
        }
    }

    private void updateBirdDetectionUI() {
        final boolean granted = ((grantedFlags >> birdBit) & 0x00000001) == 1;
        final boolean isEnable = ((enabledFlags >> birdBit) & 0x00000001) == 1;
        AppLog.debug(String.format("updateBirdDetectionUI: granted = %1$B, isEnable = %2$B", granted, isEnable));
        mlayoutSettingBirdDetection.setVisibility(View.VISIBLE);
        aiPanelController.refresh();
        mSwitchBirdDetection.setOnCheckedChangeListener(null);
        if (granted) {
            mlayoutSettingBirdDetection.setAlpha(1.0f);
            mSwitchBirdDetection.setEnabled(true);
            AppLog.debug("Bird Detection Settings Enabled.");
            mSwitchBirdDetection.setChecked(isEnable);
            mSwitchBirdDetection.setOnCheckedChangeListener(new BirdSwitchListener(this));
        } else {
            mlayoutSettingBirdDetection.setAlpha(0.4f);
            mSwitchBirdDetection.setEnabled(false);
            mSwitchBirdDetection.setChecked(false);
            AppLog.debug("Bird Detection Settings Disabled.");
        }
    }

    private void updateAgeDetectUI() {
        final boolean granted = ((grantedFlags >> ageBit) & 0x00000001) == 1;
        final boolean isEnable = ((enabledFlags >> ageBit) & 0x00000001) == 1;
        AppLog.debug(String.format("updateAgeDetectUI: granted = %1$B, isEnable = %2$B", granted, isEnable));
        // The row is made visible first, and the else branch hides it again.
        mlayoutSettingAgeGp.setVisibility(View.VISIBLE);
        mSwitchAgeDetection.setOnCheckedChangeListener(null);
        // Age detection needs both its own grant bit and face recognition on (bit 0 of
        // enabledFlags). For example, with age granted but an even enabledFlags, the row is hidden
        // and the switch unchecked.
        if (granted && ((enabledFlags & 0x00000001) == 1)) {
            mSwitchAgeDetection.setEnabled(true);
            mlayoutSettingAgeGp.setVisibility(View.VISIBLE);
            AppLog.debug("Age Detection Settings Enabled.");
            mSwitchAgeDetection.setChecked(isEnable);
            mSwitchAgeDetection.setOnCheckedChangeListener(new AgeSwitchListener(this));
        } else {
            mSwitchAgeDetection.setEnabled(false);
            mSwitchAgeDetection.setChecked(false);
            mlayoutSettingAgeGp.setVisibility(View.GONE);
            AppLog.debug("Age Detection Settings Disabled.");
        }
    }

    private void updateGenderDetectUI() {
        final boolean granted = ((grantedFlags >> genderBit) & 0x00000001) == 1;
        final boolean isEnable = ((enabledFlags >> genderBit) & 0x00000001) == 1;
        AppLog.debug(String.format("updateGenderDetectUI: granted = %1$B, isEnable = %2$B", granted, isEnable));
        mlayoutSettingGenderGp.setVisibility(View.VISIBLE);
        mSwitchGenderDetection.setOnCheckedChangeListener(null);
        // Uses the same double condition as age detection: the gender grant bit plus bit 0 of
        // enabledFlags.
        if (granted && ((enabledFlags & 0x00000001) == 1)) {
            mSwitchGenderDetection.setEnabled(true);
            mlayoutSettingGenderGp.setVisibility(View.VISIBLE);
            AppLog.debug("Gender Detection Settings Enabled.");
            mSwitchGenderDetection.setChecked(isEnable);
            mSwitchGenderDetection.setOnCheckedChangeListener(new GenderSwitchListener(this));
        } else {
            mSwitchGenderDetection.setEnabled(false);
            mSwitchGenderDetection.setChecked(false);
            mlayoutSettingGenderGp.setVisibility(View.GONE);
            AppLog.debug("Gender Detection Settings Disabled.");
        }
    }

    @Subscribe
    public void onDogDetectionInfoReply(DogDetectionInfoReply r) {
        // Follows the same pattern as the other detection replies: the whole mask is replaced and
        // one row is redrawn.
        enabledFlags = r.recognizeType;
        updateDogDetectionUI();
    }

    @Subscribe
    public void onCatDetectionInfoReply(CatDetectionInfoReply r) {
        enabledFlags = r.recognizeType;
        updateCatDetectionUI();
    }

    @Subscribe
    public void onBirdDetectionInfoReply(BirdDetectionInfoReply r) {
        enabledFlags = r.recognizeType;
        updateBirdDetectionUI();
    }

    @Subscribe
    public void onFireDetectionInfoReply(FireDetectionInfoReply r) {
        enabledFlags = r.recognizeType;
        updateFireDetectUI();
    }

    @Subscribe
    public void onAgeDetectionInfoReply(AgeDetectionInfoReply r){
        enabledFlags = r.recognizeType;
        updateAgeDetectUI();
    }

    @Subscribe
    public void onGenderDetectionInfoReply(GenderDetectionInfoReply r){
        enabledFlags = r.recognizeType;
        updateGenderDetectUI();
    }

    @Subscribe
    public void onUpdateAllDevStatusEvent(DeviceStatusManager.UpdateAllDevStatusEvent event) {
        // Silent updates neither close the progress dialog nor show any message.
        if (event.silent)
            return;
        dismissProgress();
        // A device that is not found stops here, after the progress dialog has been dismissed.
        DeviceManager.Device device = DeviceManager.getInstance().getDevice(deviceId);
        if (device == null) return;
        // The offline, privacy and fixed-capturing states only show a message. Any other state
        // posts GetFaceRecognitionSettingRequest, whose reply reaches
        // onGetFaceRecognitionSettingReply and redraws everything.
        switch (DeviceState.fromValue(device.getStatus())) {
            case OFFLINE:
                DialogUtil.showMessageDialog(activity, "", getString(R.string.relay_ret_no_dev_online));
                break;
            case PRIVACY:
                DialogUtil.showMessageDialog(activity, "", getString(R.string.face_recognizing_diff_stopby));
                break;
            case FIX_CAPTURING:
                DialogUtil.showMessageDialog(activity, "", getString(R.string.face_recognizing_stopby_diff_business));
                break;
            default:
                BusProvider.getInstance().post(new GetFaceRecognitionSettingRequest());
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores pendingLearning under PENDING_LEARNING, and onViewStateRestored() reads it back.
        super.onSaveInstanceState(outState);
        outState.putBoolean(PENDING_LEARNING, pendingLearning);
    }

    @Override
    public void onViewStateRestored(Bundle savedState) {
        super.onViewStateRestored(savedState);
        // The flag is restored only when there is saved state, so a first creation keeps the false
        // default.
        if (savedState != null)
            pendingLearning = savedState.getBoolean(PENDING_LEARNING, false);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // activity, appContext and eventHandler are set here and later used by onPause, onResume
        // and the dialogs; onCreate runs before those in the fragment lifecycle.
        activity = getActivity();
        appContext = activity.getApplicationContext();
        eventHandler = new FaceEventHandler(this);
    }

    void requestFaceNameTable(Handler handler, int state) {
        // Any session already held for deviceId is closed before a new one is opened.
        // SessionReadyCallback receives the handler and the state value passed in.
        if (FaceSessionManager.getInstance().hasSession(deviceId)) {
            FaceSessionManager.getInstance().closeSession(deviceId);
        }
        FaceSessionManager.getInstance().closeSession(deviceId);
        FaceSessionManager.getInstance().openSession(appContext, deviceId, new SessionReadyCallback(this, handler, state));
    }

    @Override
    public void disableControls() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.component_ai_recognization, container, false);
        ButterKnife.inject(this, view);
        DeviceManager.Device dev = DeviceManager.getInstance().getSelectedDevice();
        // The selected device is read once here, and deviceId then stays fixed for this view.
        deviceId = dev.getId();
        aiPanelController = new AiPanelController(view, dev);
        aiPanelController.refresh();
        return view;
    }

    private void refreshAllUI() {
        // Face is redrawn first because it recomputes faceRecognitionEnabled and redraws age and
        // gender, which are redrawn again below.
        updateFaceRecognitionUI();
        updateHumanRecognitionUI();
        updateVehicleRecognitionUI();
        updateDogDetectionUI();
        updateCatDetectionUI();
        updateBirdDetectionUI();
        updateAgeDetectUI();
        updateGenderDetectUI();
        updateFireDetectUI();
    }

    private void showSettingsPage() {
        // The requested status update comes back as UpdateAllDevStatusEvent and continues in
        // onUpdateAllDevStatusEvent.
        showToastOnUiThread(R.string.common_setting);
        DeviceStatusManager.getInstance(getActivity().getApplicationContext()).requestUpdate(appContext, deviceId);
    }

    final void showAddFaceDialog() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_add_face_diag_v2, null);
        final EditText editName = (EditText) dialogView.findViewById(R.id.edt_name);
        final TextView hintTextView = (TextView) dialogView.findViewById(R.id.edt_hint);
        // The hint starts invisible, and NameTextWatcher receives both the edit field and the
        // hint.
        hintTextView.setVisibility(View.INVISIBLE);
        RelativeLayout rlSelectfaceTypeGP = (RelativeLayout) dialogView.findViewById(R.id.rlSelectfaceTypeGP);
        rlSelectfaceTypeGP.setVisibility(View.GONE);
        final Spinner spinner = (Spinner) dialogView.findViewById(R.id.spUserTypeSelector);

        spinner.setAdapter(new FaceTypeSpinnerAdapter(activity, new FaceTypeList(activity)));

        // The type spinner group stays hidden unless face types are granted, and the first type is
        // preselected when they are. typedFace also picks the dialog title and is passed to the
        // confirm listener.
        boolean typedFace = new FaceTypeGrant(grantedFlags).available();
        if (typedFace) {
            spinner.setSelection(0);
            rlSelectfaceTypeGP.setVisibility(View.VISIBLE);
        }
        // mutate() gives this EditText its own background drawable, so the color filter does not
        // tint other views that share it.
        editName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.edit_text_baseline), PorterDuff.Mode.SRC_ATOP);
        editName.addTextChangedListener(new NameTextWatcher(this, editName, hintTextView));
        // Cleared before the dialog opens, so a previous dialog's name and index do not carry
        // over.
        pendingName = null;
        selectedIndex = -1;
        DialogUtil.showCustomDialog(activity,
                typedFace ? R.string.face_recognizing_des16 : R.string.face_recognizing_title_2,
                dialogView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.R.string.ok,
                new AddFaceConfirmListener(this, editName, typedFace, spinner),
                0,
                null,
                R.string.common_cancel,
                new AddFaceCancelListener(this));
    }

    final void dismissProgress() {
        // Nothing is posted while progressDialog is null.
        if (progressDialog != null) {
            activity.runOnUiThread(new DismissProgressRunnable(this));
        }
    }

    private void showToastOnUiThread(final int resId) {
        // Runs on the UI thread through activity, which is set in onCreate.
        activity.runOnUiThread(new ShowToastRunnable(this, resId));
    }

    final void startFaceLearning() {
        DeviceManager.Device device = DeviceManager.getInstance().getDevice(deviceId);
        // Without a session, this call only opens one (then LEARN) and returns. No learning task
        // starts in that case.
        if (learningSession == null) {
            requestFaceNameTable(eventHandler, FaceEventHandler.LEARN);
            return;
        }
        // Each of the three task starters resets the session before passing it to a new task.
        learningSession.reset();
        // Uses the device's id and access key with the code stored from the learning-code reply,
        // and results go to LearningTaskCallback.
        new FaceLearningTask(device.getId(), device.getAccessKey(), learningCode, learningSession, new LearningTaskCallback(this)).execute();
    }

    final void startFaceUpdate() {
        DeviceManager.Device device = DeviceManager.getInstance().getDevice(deviceId);
        // Without a session, this shows an error and sends ABORT instead of starting a task.
        if (learningSession == null) {
            DialogUtil.showErrorMessage(activity, getResources().getString(R.string.common_error));
            eventHandler.sendEmptyMessage(FaceEventHandler.ABORT);
            return;
        }
        learningSession.reset();
        // Runs the same task as startFaceLearning but reports to UpdateTaskCallback.
        new FaceLearningTask(device.getId(), device.getAccessKey(), learningCode, learningSession, new UpdateTaskCallback(this)).execute();
    }

    void updateFaceName(String oldName, String newName) {
        DeviceManager.Device device = DeviceManager.getInstance().getDevice(deviceId);
        // Fails the same way as startFaceUpdate when there is no session: an error dialog and an
        // ABORT message.
        if (learningSession == null) {
            DialogUtil.showErrorMessage(activity, getResources().getString(R.string.common_error));
            eventHandler.sendEmptyMessage(FaceEventHandler.ABORT);
            return;
        }
        learningSession.reset();
        // RenameTaskCallback also receives the device looked up above.
        new FaceRenameTask(oldName, newName, learningSession, new RenameTaskCallback(this, device)).execute();
    }

    final void startFaceLearningActivity() {
        // Set before the activity starts, so the next onResume() runs showSettingsPage once.
        pendingLearning = true;
        startActivity(new Intent(activity, FaceLearningActivity.class));
    }

    private void applyFaceNameTable(GetFaceRecognitionNameTableEvent event) {
        // Stores the table and redraws only the face section, which rebuilds the user rows from
        // it.
        AppLog.debug("Face name table: " + event.nameTable.toString());
        faceNameTable = event.nameTable;
        updateFaceRecognitionUI();
    }
}

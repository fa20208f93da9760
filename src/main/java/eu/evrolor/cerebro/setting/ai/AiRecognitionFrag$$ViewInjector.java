/*
 * Binds the views of one AiRecognitionFrag to its annotated fields and clears them again.
 * ButterKnife calls inject with the inflated root as source. Each findRequiredView and castView
 * pair looks up one id and assigns the result to the matching field. reset sets every one of those
 * fields back to null. The ids and fields here mirror the @InjectView declarations in the
 * fragment, so adding, renaming or retyping one there needs the same change in both methods here.
 */
package eu.evrolor.cerebro.setting.ai;

import android.view.View;

import butterknife.ButterKnife;

import eu.evrolor.cerebro.soteria_ai.R;

/**
 * The bound T extends AiRecognitionFrag lets inject write the fragment's package-private fields
 * directly, which only works because this class is in the same package.
 */
public class AiRecognitionFrag$$ViewInjector<T extends AiRecognitionFrag> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: findRequiredView throws an exception carrying the quoted description
   * if the layout lacks the id, so a missing view stops the fragment at inject time instead of
   * leaving a null field. The quoted text names the target field for that message only and is not
   * used to look anything up.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type (LinearLayout, Switch, RelativeLayout or
    // ViewGroup), and a widget of another type in the layout fails here with the same description.
    view = finder.findRequiredView(source, R.id.layoutSettingFRGp, "field 'mlayoutSettingFRGp'");
    target.mlayoutSettingFRGp = finder.castView(view, R.id.layoutSettingFRGp, "field 'mlayoutSettingFRGp'");
    view = finder.findRequiredView(source, R.id.layoutSettingFaceRecognition, "field 'mlayoutSettingFaceRecognition'");
    target.mlayoutSettingFaceRecognition = finder.castView(view, R.id.layoutSettingFaceRecognition, "field 'mlayoutSettingFaceRecognition'");
    view = finder.findRequiredView(source, R.id.layoutSettingHumanRecognition, "field 'mlayoutSettingHumanRecognition'");
    target.mlayoutSettingHumanRecognition = finder.castView(view, R.id.layoutSettingHumanRecognition, "field 'mlayoutSettingHumanRecognition'");
    view = finder.findRequiredView(source, R.id.layoutSettingVehicleRecognition, "field 'mlayoutSettingVehicleRecognition'");
    target.mlayoutSettingVehicleRecognition = finder.castView(view, R.id.layoutSettingVehicleRecognition, "field 'mlayoutSettingVehicleRecognition'");
    view = finder.findRequiredView(source, R.id.layoutSettingDogDetection, "field 'mlayoutSettingDogDetection'");
    target.mlayoutSettingDogDetection = finder.castView(view, R.id.layoutSettingDogDetection, "field 'mlayoutSettingDogDetection'");
    view = finder.findRequiredView(source, R.id.layoutSettingCatDetection, "field 'mlayoutSettingCatDetection'");
    target.mlayoutSettingCatDetection = finder.castView(view, R.id.layoutSettingCatDetection, "field 'mlayoutSettingCatDetection'");
    view = finder.findRequiredView(source, R.id.layoutSettingBirdDetection, "field 'mlayoutSettingBirdDetection'");
    target.mlayoutSettingBirdDetection = finder.castView(view, R.id.layoutSettingBirdDetection, "field 'mlayoutSettingBirdDetection'");
    view = finder.findRequiredView(source, R.id.switch_face_recognition, "field 'mSwitchFaceRecognition'");
    target.mSwitchFaceRecognition = finder.castView(view, R.id.switch_face_recognition, "field 'mSwitchFaceRecognition'");
    view = finder.findRequiredView(source, R.id.layout_recognized_users, "field 'mLayout_recognized_users'");
    target.mLayout_recognized_users = finder.castView(view, R.id.layout_recognized_users, "field 'mLayout_recognized_users'");
    view = finder.findRequiredView(source, R.id.switch_human_recognition, "field 'mSwitchHumanRecognition'");
    target.mSwitchHumanRecognition = finder.castView(view, R.id.switch_human_recognition, "field 'mSwitchHumanRecognition'");
    view = finder.findRequiredView(source, R.id.switch_vehicle_recognition, "field 'mSwitchVehicleRecognition'");
    target.mSwitchVehicleRecognition = finder.castView(view, R.id.switch_vehicle_recognition, "field 'mSwitchVehicleRecognition'");
    view = finder.findRequiredView(source, R.id.switch_dog_detection, "field 'mSwitchDogDetection'");
    target.mSwitchDogDetection = finder.castView(view, R.id.switch_dog_detection, "field 'mSwitchDogDetection'");
    view = finder.findRequiredView(source, R.id.switch_cat_detection, "field 'mSwitchCatDetection'");
    target.mSwitchCatDetection = finder.castView(view, R.id.switch_cat_detection, "field 'mSwitchCatDetection'");
    view = finder.findRequiredView(source, R.id.switch_bird_detection, "field 'mSwitchBirdDetection'");
    target.mSwitchBirdDetection = finder.castView(view, R.id.switch_bird_detection, "field 'mSwitchBirdDetection'");
    view = finder.findRequiredView(source, R.id.layoutSettingAgeGp, "field 'mlayoutSettingAgeGp'");
    target.mlayoutSettingAgeGp = finder.castView(view, R.id.layoutSettingAgeGp, "field 'mlayoutSettingAgeGp'");
    view = finder.findRequiredView(source, R.id.switch_age_detection, "field 'mSwitchAgeDetection'");
    target.mSwitchAgeDetection = finder.castView(view, R.id.switch_age_detection, "field 'mSwitchAgeDetection'");
    view = finder.findRequiredView(source, R.id.layoutSettingGenderGp, "field 'mlayoutSettingGenderGp'");
    target.mlayoutSettingGenderGp = finder.castView(view, R.id.layoutSettingGenderGp, "field 'mlayoutSettingGenderGp'");
    view = finder.findRequiredView(source, R.id.switch_gender_detection, "field 'mSwitchGenderDetection'");
    target.mSwitchGenderDetection = finder.castView(view, R.id.switch_gender_detection, "field 'mSwitchGenderDetection'");
    // The id and the field differ in name here (layoutSettingFireRecognition goes into
    // mlayoutSettingFireGp), and the description quotes the field, as every other pair does.
    view = finder.findRequiredView(source, R.id.layoutSettingFireRecognition, "field 'mlayoutSettingFireGp'");
    target.mlayoutSettingFireGp = finder.castView(view, R.id.layoutSettingFireRecognition, "field 'mlayoutSettingFireGp'");
    view = finder.findRequiredView(source, R.id.switch_fire_recognition, "field 'mSwitchFireDetection'");
    target.mSwitchFireDetection = finder.castView(view, R.id.switch_fire_recognition, "field 'mSwitchFireDetection'");
    // The fragment shows, hides or dims rlContactListGP and gdprSwitch together with the face
    // recognition section.
    view = finder.findRequiredView(source, R.id.rlContactListGP, "field 'rlContactListGP'");
    target.rlContactListGP = finder.castView(view, R.id.rlContactListGP, "field 'rlContactListGP'");
    view = finder.findRequiredView(source, R.id.layoutSettingGDPR, "field 'gdprLayout'");
    target.gdprLayout = finder.castView(view, R.id.layoutSettingGDPR, "field 'gdprLayout'");
    view = finder.findRequiredView(source, R.id.switch_GDPR, "field 'gdprSwitch'");
    target.gdprSwitch = finder.castView(view, R.id.switch_GDPR, "field 'gdprSwitch'");
  }

  /**
   * Nulls every bound field. It is reached through ButterKnife.reset in onDestroyView(). This list must stay
   * in step with inject above.
   */
  @Override public void reset(T target) {
    // Every field assigned in inject appears here once and in the same order, so a missing pair is
    // easy to spot by comparing the two lists.
    target.mlayoutSettingFRGp = null;
    target.mlayoutSettingFaceRecognition = null;
    target.mlayoutSettingHumanRecognition = null;
    target.mlayoutSettingVehicleRecognition = null;
    target.mlayoutSettingDogDetection = null;
    target.mlayoutSettingCatDetection = null;
    target.mlayoutSettingBirdDetection = null;
    target.mSwitchFaceRecognition = null;
    target.mLayout_recognized_users = null;
    target.mSwitchHumanRecognition = null;
    target.mSwitchVehicleRecognition = null;
    target.mSwitchDogDetection = null;
    target.mSwitchCatDetection = null;
    target.mSwitchBirdDetection = null;
    target.mlayoutSettingAgeGp = null;
    target.mSwitchAgeDetection = null;
    target.mlayoutSettingGenderGp = null;
    target.mSwitchGenderDetection = null;
    target.mlayoutSettingFireGp = null;
    target.mSwitchFireDetection = null;
    target.rlContactListGP = null;
    target.gdprLayout = null;
    target.gdprSwitch = null;
  }
}

/*
 * Binds the audio setting fragment's ten view fields to views in the given source and routes
 * clicks on the four speaker volume buttons to the fragment's onClickSpeakerVolumeGroup, while
 * reset nulls all ten fields.
 */
package eu.evrolor.cerebro.setting.camera;

import android.view.View;

import eu.evrolor.cerebro.soteria_ai.R;

public class AudioStettingFrag$$ViewInjector<T extends AudioStettingFrag> implements butterknife.ButterKnife.Injector<T> {
  @Override
  public void inject(butterknife.ButterKnife.Finder finder, T target, Object source) {
    // This one variable is reused for each of the four volume buttons, since each needs both a
    // field and a click binding.
    View view;
    // Each lookup is required and throws when its id is missing. The three titles, the group and
    // the two switches get fields only, with no listeners. The four volume buttons share one
    // handler, and castParam casts the clicked view to RadioButton before passing it on, so the
    // handler can tell the buttons apart by id. Every click goes through a debouncing listener
    // that drops a click arriving too soon after the previous one.
    target.mSpeakerVolumeTxt=finder.castView(finder.findRequiredView(source,R.id.speaker_volume_title_txt,"field 'mSpeakerVolumeTxt'"),R.id.speaker_volume_title_txt,"field 'mSpeakerVolumeTxt'");target.mMicPhoneTxT=finder.castView(finder.findRequiredView(source,R.id.microphone_txt,"field 'mMicPhoneTxT'"),R.id.microphone_txt,"field 'mMicPhoneTxT'");target.m2WayAudioTxt=finder.castView(finder.findRequiredView(source,R.id.two_way_audio_title_txt,"field 'm2WayAudioTxt'"),R.id.two_way_audio_title_txt,"field 'm2WayAudioTxt'");target.mSpeakerVolumeGroup=finder.castView(finder.findRequiredView(source,R.id.speaker_volume_group,"field 'mSpeakerVolumeGroup'"),R.id.speaker_volume_group,"field 'mSpeakerVolumeGroup'");view=finder.findRequiredView(source,R.id.speaker_volume_mute,"field 'mVolumeMute' and method 'onClickSpeakerVolumeGroup'");target.mVolumeMute=finder.castView(view,R.id.speaker_volume_mute,"field 'mVolumeMute'"); view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {@Override public void doClick(android.view.View v) {target.onClickSpeakerVolumeGroup((android.widget.RadioButton)finder.castParam(v,"doClick",0,"onClickSpeakerVolumeGroup",0));}});view=finder.findRequiredView(source,R.id.speaker_volume_low,"field 'mVolumeLow' and method 'onClickSpeakerVolumeGroup'");target.mVolumeLow=finder.castView(view,R.id.speaker_volume_low,"field 'mVolumeLow'"); view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {@Override public void doClick(android.view.View v) {target.onClickSpeakerVolumeGroup((android.widget.RadioButton)finder.castParam(v,"doClick",0,"onClickSpeakerVolumeGroup",0));}});view=finder.findRequiredView(source,R.id.speaker_volume_medium,"field 'mVolumeMedium' and method 'onClickSpeakerVolumeGroup'");target.mVolumeMedium=finder.castView(view,R.id.speaker_volume_medium,"field 'mVolumeMedium'"); view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {@Override public void doClick(android.view.View v) {target.onClickSpeakerVolumeGroup((android.widget.RadioButton)finder.castParam(v,"doClick",0,"onClickSpeakerVolumeGroup",0));}});view=finder.findRequiredView(source,R.id.speaker_volume_high,"field 'mVolumeHigh' and method 'onClickSpeakerVolumeGroup'");target.mVolumeHigh=finder.castView(view,R.id.speaker_volume_high,"field 'mVolumeHigh'"); view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {@Override public void doClick(android.view.View v) {target.onClickSpeakerVolumeGroup((android.widget.RadioButton)finder.castParam(v,"doClick",0,"onClickSpeakerVolumeGroup",0));}});target.mSwitchMicPhone=finder.castView(finder.findRequiredView(source,R.id.switch_microphone,"field 'mSwitchMicPhone'"),R.id.switch_microphone,"field 'mSwitchMicPhone'");target.mSwitch2WayAudio=finder.castView(finder.findRequiredView(source,R.id.switch_two_way_audio,"field 'mSwitch2WayAudio'"),R.id.switch_two_way_audio,"field 'mSwitch2WayAudio'");}@Override public void reset(T target) {target.mSpeakerVolumeTxt=null;target.mMicPhoneTxT=null;target.m2WayAudioTxt=null;target.mSpeakerVolumeGroup=null;target.mVolumeMute=null;target.mVolumeLow=null;target.mVolumeMedium=null;target.mVolumeHigh=null;target.mSwitchMicPhone=null;target.mSwitch2WayAudio=null;
  }
}

/*
 * Binds ViewerFrag's view fields from a layout with ButterKnife. inject looks up each required
 * view by id, casts it to the field's type and stores it, then attaches an AddViewerClickListener
 * to the add-viewer button. reset clears the fields again. The text passed with each lookup names
 * the field or method, and it describes the failure raised when that view is absent.
 */
package eu.evrolor.cerebro.setting.viewer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import eu.evrolor.cerebro.soteria_ai.R;

public class ViewerFrag$$ViewInjector<T extends ViewerFrag> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails instead of returning null, so every id used here must exist in
		// the layout passed as source.
		view = finder.findRequiredView(source, R.id.viewer_name_edit, "field 'mViewerNameEdit'");
		target.mViewerNameEdit = finder.castView(view, R.id.viewer_name_edit, "field 'mViewerNameEdit'");
		view = finder.findRequiredView(source, R.id.viewer_type_group, "field 'mViewerTypeGroup'");
		target.mViewerTypeGroup = finder.castView(view, R.id.viewer_type_group, "field 'mViewerTypeGroup'");
		view = finder.findRequiredView(source, R.id.viewer_radio_type_app, "field 'mViewerTypeApp'");
		target.mViewerTypeApp = finder.castView(view, R.id.viewer_radio_type_app, "field 'mViewerTypeApp'");
		view = finder.findRequiredView(source, R.id.viewer_radio_type_browser, "field 'mViewerTypeBrowser'");
		target.mViewerTypeBrowser = finder.castView(view, R.id.viewer_radio_type_browser, "field 'mViewerTypeBrowser'");
		view = finder.findRequiredView(source, R.id.viewer_viewer_list_layout, "field 'mViewerListLayout'");
		target.mViewerListLayout = finder.castView(view, R.id.viewer_viewer_list_layout, "field 'mViewerListLayout'");
		view = finder.findRequiredView(source, R.id.viewer_list_title, "field 'mViewerListTxt'");
		target.mViewerListTxt = finder.castView(view, R.id.viewer_list_title, "field 'mViewerListTxt'");
		view = finder.findRequiredView(source, R.id.viewer_viewer_list_line, "field 'mViewerListLineImg'");
		target.mViewerListLineImg = finder.castView(view, R.id.viewer_viewer_list_line, "field 'mViewerListLineImg'");
		// Here the view is only looked up and no field is stored; the button keeps this listener,
		// which holds both the injector and the target.
		view = finder.findRequiredView(source, R.id.viewer_add_new_viewer, "method 'onClickAddViewerBtn'");
		view.setOnClickListener(
			new AddViewerClickListener(this, target)
		);
	}

	@Override
	public void reset(T target) {
		// Only the seven fields are cleared; the listener set on the add button stays in place.
		target.mViewerNameEdit = null;
		target.mViewerTypeGroup = null;
		target.mViewerTypeApp = null;
		target.mViewerTypeBrowser = null;
		target.mViewerListLayout = null;
		target.mViewerListTxt = null;
		target.mViewerListLineImg = null;
	}
}

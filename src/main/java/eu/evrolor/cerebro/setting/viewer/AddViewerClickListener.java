/*
 * Forwards a click on the add button to the target's onClickAddViewerBtn after butterknife's
 * debouncing, which drops clicks that come too quickly; the injector argument is not stored.
 */
package eu.evrolor.cerebro.setting.viewer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The add button's click, bound by ViewerFrag$$ViewInjector.
 */
class AddViewerClickListener<T extends ViewerFrag> extends DebouncingOnClickListener {
    final T target;

    AddViewerClickListener(ViewerFrag$$ViewInjector<T> injector, T target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClickAddViewerBtn(v);
    }
}

/*
 * Binds three views from the fragment's inflated layout to its fields: the add button, the phone
 * book section layout and the list. The add button's clicks go through a debouncing listener to
 * onClickAddLocalPhoneBookBtn. reset clears the same three fields.
 */
package eu.evrolor.cerebro.setting.alert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import eu.evrolor.cerebro.soteria_ai.R;

public class EmergencyContactsFrag$$ViewInjector<T extends EmergencyContactsFrag> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout; the text names the field and
        // method for that error message.
        view = finder.findRequiredView(source, R.id.phone_book_add, "field 'mPhoneBookAdd' and method 'onClickAddLocalPhoneBookBtn'");
        target.mPhoneBookAdd = finder.castView(view, R.id.phone_book_add, "field 'mPhoneBookAdd'");
        // The debouncing listener drops rapid repeat taps, so one burst of taps opens one dialog.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onClickAddLocalPhoneBookBtn();
          }
        });
        view = finder.findRequiredView(source, R.id.layoutSettingPhoneBook, "field 'mLayoutSettingPhoneBook'");
        target.mLayoutSettingPhoneBook = finder.castView(view, R.id.layoutSettingPhoneBook, "field 'mLayoutSettingPhoneBook'");
        view = finder.findRequiredView(source, R.id.listview_phone_book, "field 'mlistviewPhoneBook'");
        target.mlistviewPhoneBook = finder.castView(view, R.id.listview_phone_book, "field 'mlistviewPhoneBook'");
      }

  /**
   * Nulling the fields stops the fragment from keeping references to views it no longer shows.
   */
  @Override public void reset(T target) {
    target.mPhoneBookAdd = null;
    target.mLayoutSettingPhoneBook = null;
    target.mlistviewPhoneBook = null;
  }
}

/*
 * Date picker dialog with a header of year, date and today buttons above a child container that
 * swaps between a DayFragment and a YearFragment. Each child gets this dialog as host along with
 * the dialog's argument Bundle, and shares selectedDate with the header, which updateViews
 * refreshes. setParams and setSelectedDate must be called before the dialog is created, because
 * onCreate and updateViews read params and selectedDate without null checks. Done converts the
 * selection into a java.util.Calendar through DatePickerCalendar's gregorian fields and reports it
 * to the listener.
 */
package datepicker.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.datePickerDialog.components.DatePickerCalendar;

import java.text.ParseException;
import java.util.Calendar;

import datepicker.model.DatePickerConfig;

import datepicker.fragment.DayFragment;
import datepicker.fragment.YearFragment;

import datepicker.listener.DatePickerHost;
import datepicker.listener.DatePickerListener;

public class DatePickerDialogFragment extends DialogFragment implements OnClickListener, DatePickerHost {

	/**
	 * updateViews hides the today button when selectedDate has this calendar's year, month and
	 * day.
	 */
	public DatePickerCalendar calendar = new DatePickerCalendar();

	/**
	 * The today button overwrites this object in place, so the instance given to setSelectedDate
	 * changes as well.
	 */
	public DatePickerConfig selectedDate;

	public TextView yearView;
	public TextView dateView;
	public TextView todayView;

	public DatePickerListener listener;
	public DialogParams params;

	public String[] monthNames;
	/**
	 * Loaded on first use; updateViews indexes it with month - 1, so month 1 reads entry 0.
	 */
	public String[] getMonthNames() {
		if(monthNames == null)
			this.monthNames = getResources().getStringArray(R.array.months);
		return this.monthNames;
	}

	public String[] weekDayNames;

	public final void showDayView(){
		dateView.setSelected(true);
		yearView.setSelected(false);

		DayFragment fragment = new DayFragment();
		fragment.host = this;
		showFragment(fragment);
	}

	public void showFragment(Fragment fragment){
		fragment.setArguments(getArguments());
		FragmentManager fragmentManager = getChildFragmentManager();
		androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		// replace removes whichever child is showing; commit runs later, so updateViews below
		// refreshes the header before the new child is attached.
		transaction.replace(R.id.frame_container, fragment, null);
		transaction.commit();
		updateViews();
	}

	public void updateViews(){
		todayView.setVisibility(selectedDate.year == calendar.year && selectedDate.month == calendar.month && selectedDate.day == calendar.day ? View.GONE : View.VISIBLE);
		yearView.setText(String.valueOf(selectedDate.year));

		int week;
		try {
			// The weekday index goes straight into week_days, so it must fall within that array; a
			// ParseException falls back to entry 0.
			week = new DatePickerCalendar().getDayOfWeek(selectedDate.year, selectedDate.month, selectedDate.day);
		} catch (ParseException e) {
			e.printStackTrace();
			week = 0;
		}
		if (weekDayNames == null) {
			weekDayNames = getResources().getStringArray(R.array.week_days);
		}
		// Example: day 5 of month 3 fills the placeholder with weekDayNames[week], 5 and
		// getMonthNames()[2].
		dateView.setText(getResources().getString(R.string.dpd_date_placeholder, weekDayNames[week], selectedDate.day, getMonthNames()[selectedDate.month-1]));
	}

	@Override
	public void onActivityCreated(Bundle saveState) {
		super.onActivityCreated(saveState);
		// Routes through onClick so the day view and header are set up. dateView must already have
		// been assigned in onCreateView.
		dateView.performClick();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null cancelable leaves the dialog's default cancelable setting untouched.
		Boolean cancelable = params.cancelable;
		if(cancelable != null)
			setCancelable(cancelable);
		int theme;
		theme = params.theme;
		// No-title dialog style with the configured theme; a theme of 0 keeps the current one.
		setStyle(STYLE_NO_TITLE, theme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dpd_dialog_main, container, false);
		yearView = (TextView) v.findViewById(R.id.year);
		dateView = (TextView) v.findViewById(R.id.date);
		todayView = (TextView) v.findViewById(R.id.today);
		yearView.setOnClickListener(this);
		dateView.setOnClickListener(this);
		todayView.setOnClickListener(this);
		v.findViewById(R.id.done).setOnClickListener(this);
		v.findViewById(R.id.cancel).setOnClickListener(this);
		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		// getDialog() is null when the fragment is not shown as a dialog, and window sizing is
		// skipped in that case.
		Window window = getDialog() != null ? getDialog().getWindow() : null;
		if(window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = getResources().getDimensionPixelSize(R.dimen.dpd_dialog_width);
			params.height = getResources().getDimensionPixelSize(R.dimen.dpd_dialog_height);
			window.setAttributes(params);
			// ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
			window.setBackgroundDrawable(new ColorDrawable(0));
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.year){
			yearView.setSelected(true);
			dateView.setSelected(false);
			YearFragment fragment = new YearFragment();
			fragment.host = this;
			showFragment(fragment);
		}
		else if (v.getId() == R.id.date){
			showDayView();
		}
		else if (v.getId() == R.id.today){
			selectedDate.setFromCalendar(new DatePickerCalendar());
			showDayView();
		}
		else if (v.getId() == R.id.done){
			if (listener != null) {
				int mode = params.mode;
				// Convert the selected date into a java.util.Calendar
				DatePickerCalendar converter = new DatePickerCalendar();
				converter.setDate(selectedDate.year, selectedDate.month, selectedDate.day);
				Calendar date = Calendar.getInstance();
				// java.util.Calendar months start at 0, hence the - 1; the time of day is left as
				// getInstance() set it.
				date.set(converter.gregorianYear, converter.gregorianMonth - 1, converter.gregorianDay);
				// Hands over both the converted Calendar and the raw selected day, month and year.
				listener.onDateSet(mode, date, selectedDate.day, selectedDate.month, selectedDate.year);
			}
			// The dialog closes on Done whether or not a listener is set.
			dismiss();
		}
		else if (v.getId() == R.id.cancel) {
			dismiss();
		}
	}

	public static class DialogParams {
		public Boolean cancelable;
		/**
		 * Used as the dialog theme in onCreate unless it is replaced before then.
		 */
		public int theme = R.style.dpd_DialogTheme;
		public int mode;
		public DatePickerConfig initialDate = new DatePickerConfig();

		public void setMode(int mode) {
			this.mode = mode;
		}

		public void setCancelable(Boolean cancelable) {
			this.cancelable = cancelable;
		}
	}

	public void setListener(DatePickerListener listener) {
		this.listener = listener;
	}

	public void setSelectedDate(DatePickerConfig selectedDate) {
		this.selectedDate = selectedDate;
	}

	public void setParams(DialogParams params) {
		this.params = params;
	}
}

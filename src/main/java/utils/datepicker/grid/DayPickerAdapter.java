/*
 * Builds a month grid for the date picker dialog: seven weekday header cells, then blank cells up
 * to the weekday of day 1, then one cell per day. A cell is enabled only when its date lies within
 * the host's min and max dates. It is marked selected against the host's selectedDate and checked
 * against the adapter's own calendar. Clicking a day writes it into the host's selectedDate and
 * calls updateViews. It then either passes the click on, when the month changed, or redraws this
 * grid.
 */
package utils.datepicker.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.datePickerDialog.components.DatePickerCalendar;
import ir.norrenix.diet.utils.datePickerDialog.components.SquareTextView;

import datepicker.dialog.DatePickerDialogFragment;

import datepicker.listener.DatePickerHost;

import java.text.ParseException;

/**
 * A day picker view adapter.
 */
public class DayPickerAdapter extends RecyclerView.Adapter {

    public DatePickerHost host;
    public int year;
    public int month;
    public View.OnClickListener clickListener;
    /**
     * Inclusive bounds in milliseconds, read once from selectedDate's minDate and maxDate when the
     * adapter is built.
     */
    public Long rangeStartMillis;
    public Long rangeEndMillis;
    public DatePickerCalendar calendar = new DatePickerCalendar();

    /**
     * Number of empty cells before day 1, from dayOfWeek of the first of the month; stays 0 if
     * that call throws ParseException.
     */
    public int leadingBlanks;

    /**
     * Instantiates a new day picker adapter.
     *
     * @param host controller
     * @param clickListener called when a day of another month is picked
     */
    public DayPickerAdapter(DatePickerHost host, View.OnClickListener clickListener, int month, int year) {
        this.year = year;
        this.host = host;
        // Stored one-based because the constructor receives a zero-based month, so 0 becomes 1;
        // every comparison below uses this one-based value.
        this.month = month+1;
        this.clickListener = clickListener;

        this.rangeEndMillis = ((DatePickerDialogFragment)host).selectedDate.maxDate.getTimeInMillis();
        this.rangeStartMillis =  ((DatePickerDialogFragment)host).selectedDate.minDate.getTimeInMillis();

        try {
            leadingBlanks =  new DatePickerCalendar().dayOfWeek(this.year, this.month, 1);
        } catch (ParseException e) {
            // leadingBlanks stays 0
        }
    }

    @Override
    public int getItemCount() {
        // Months 1 to 6 have 31 days and the rest 30, and month 12 drops to 29 outside leap years.
        // For example, month 7 with 3 blanks gives 30 + 7 + 3 = 40 cells.
        int i = (month<=6) ? 31 : 30;
        i = (month==12 && !DatePickerCalendar.isLeapYear(year)) ? i-1 : i;
        return i + 7 + leadingBlanks;// we have week's day row
    }

    @Override
    public int getItemViewType(int position) {

        // Type 1 is a weekday header, 2 a blank before day 1, and 0 a day. With 3 blanks,
        // positions 7 to 9 are blanks and 10 is day 1.
        if(position >= 0 && position < 7)// we have week's day row
            return 1;

        if (position - 7 < leadingBlanks) {
            return 2;
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.dpd_item_day, parent, false);
        return new DayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder h = (DayViewHolder) holder;

        String s = null;
        boolean isDaySelected = false;
        boolean isCurrentDay = false;
        boolean isInRange = false;

        int t = getItemViewType(position);

        if(t == 1) {

            if(((DatePickerDialogFragment)host).weekDayNames==null) {
                ((DatePickerDialogFragment)host).weekDayNames
                        =  ((DatePickerDialogFragment)host).getResources().getStringArray(R.array.week_days) ;
            }

            // Header cells show the first letter of the week_days entry at the same index; the
            // array is loaded from resources into the host only once.
            s =  ((DatePickerDialogFragment)host).weekDayNames [position].substring(0,1);

        }else if(t == 0) {

            // Removes the blanks and the header row from the position. With 3 blanks, position 15
            // gives 15 - 3 - 7 + 1 = 6.
            int day = (position - leadingBlanks) - 7 + 1;

            isDaySelected = ((DatePickerDialogFragment)host).selectedDate.month == month
                    && ((DatePickerDialogFragment)host).selectedDate.day == day
                    && ((DatePickerDialogFragment)host).selectedDate.year == year;

            s = String.valueOf(day);


            DatePickerCalendar d = new DatePickerCalendar();
            d.set(year, month, day);
            long _millis = d.getTimeInMillis();
            // This result drives both clickable and enabled, so out-of-range days, blanks and
            // header cells cannot be picked.
            isInRange = _millis >= rangeStartMillis && _millis <= rangeEndMillis;

            isCurrentDay = (month == calendar.month && day == calendar.day && year == calendar.year);
        }

        h.dayView.setClickable(isInRange);
        h.dayView.setSelected(isDaySelected);
        h.dayView.setEnabled(isInRange);
        h.dayView.setChecked(isCurrentDay);
        h.dayView.setText(s);
    }

    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SquareTextView dayView;

        public DayViewHolder(View itemView) {
            super(itemView);

            this.dayView = (SquareTextView) itemView;
            this.dayView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the same position-to-day mapping as binding. A header click such as position 2
            // with 3 blanks gives -7, which the check below drops.
            int day = getAdapterPosition() - leadingBlanks - 7 + 1;
            if (host != null && day >= 0) {
                int previousMonth = ((DatePickerDialogFragment)host).selectedDate.month;
                int selectedMonth = month;
                int selectedYear = DayPickerAdapter.this.year;

                ((DatePickerDialogFragment)host).selectedDate.day = day;
                ((DatePickerDialogFragment)host).selectedDate.month = selectedMonth;
                ((DatePickerDialogFragment)host).selectedDate.year = selectedYear;

                ((DatePickerDialogFragment)host).updateViews();

                // When the month differs from the previous selection, the click goes to
                // clickListener; otherwise only this grid is redrawn to move the selection mark.
                if (previousMonth != month) {
                    clickListener.onClick(view);
                } else {
                    // redraw the days of this month
                    DayPickerAdapter.this.notifyDataSetChanged();
                }
            }
        }
    }
}

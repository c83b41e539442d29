/*
 * Lists the given years for the date picker dialog. The host's selected year is marked selected,
 * and the year captured at construction is marked checked. Clicking a year writes it into the
 * host's selectedDate and updates the host's views. It reopens the day view if that view was
 * visible, then redraws the list so the selection mark moves.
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

/**
 * The year picker view adapter.
 */
public class YearPickerAdapter extends RecyclerView.Adapter {
    public int[] years;
    public DatePickerHost host;
    public int initialYear;

    /**
     * Instantiates a new year picker adapter.
     *
     * @param host    the datePickerController.
     * @param years array of years.
     */
    public YearPickerAdapter(DatePickerHost host, int[] years) {
        this.years = years;
        this.host = host;
        // Read only once here, so the checked mark stays on this year while the selection changes.
        this.initialYear =  ((DatePickerDialogFragment)host).selectedDate.initialYear;
    }

    @Override
    public int getItemCount() {
        return years.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.dpd_item_year, parent, false);
        return new YearViewHolder(itemView);
    }

    public final boolean isYearSelected(int position) {
        return years[position] ==  ((DatePickerDialogFragment)host).selectedDate.year;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YearViewHolder h = (YearViewHolder) holder;
        h.yearView.setText(String.valueOf(years[position]));
        h.yearView.setSelected(isYearSelected(position));
        h.yearView.setChecked(years[position]==initialYear);
    }

    public class YearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public SquareTextView yearView;

        public YearViewHolder(View itemView) {
            super(itemView);

            // The text view is found by R.id.text inside the inflated item, unlike the day grid,
            // where the item itself is the text view.
            this.yearView = (SquareTextView) itemView.findViewById(R.id.text);
            this.yearView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (host != null) {
                // getAdapterPosition gives the clicked row's index into years.
                int year = years[getAdapterPosition()];

                ((DatePickerDialogFragment)host).selectedDate.year = year;
                // Month 12 has 30 days only in leap years, as in the day grid's count. A selected
                // day 30 is therefore moved to 29 when the new year is not a leap year.
                if (!DatePickerCalendar.isLeapYear(year) && ((DatePickerDialogFragment)host).selectedDate.month== 12 &&  ((DatePickerDialogFragment)host).selectedDate.day== 30)
                    ((DatePickerDialogFragment)host).selectedDate.day = 29;
                ((DatePickerDialogFragment)host).updateViews();

                // The day view is shown again only if it was visible, so the day grid reflects the
                // new year.
                if( ((DatePickerDialogFragment)host).selectedDate.dayViewVisible)
                     ((DatePickerDialogFragment)host).showDayView();

                // redraw the year list
                YearPickerAdapter.this.notifyDataSetChanged();
            }
        }


    }
}

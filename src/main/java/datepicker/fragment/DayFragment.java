package datepicker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import datepicker.dialog.DatePickerDialogFragment;
import datepicker.listener.DatePickerHost;
import datepicker.model.DatePickerConfig;
import utils.datepicker.grid.DayPickerAdapter;

/**
 * The day page of the picker: one seven-column grid per month, from the month of minDate to the
 * month of maxDate, opened on the selected month.
 */
public class DayFragment extends Fragment {

    public DatePickerHost host;

    public ViewPager2 pager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager2(inflater.getContext());
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (host == null) {
            return pager;
        }
        DatePickerConfig config = ((DatePickerDialogFragment) host).selectedDate;
        int firstYear = config.minDate.year;
        int firstMonth = config.minDate.month;
        int count = (config.maxDate.year - firstYear) * 12 + config.maxDate.month - firstMonth + 1;
        MonthPagerAdapter adapter = new MonthPagerAdapter(firstYear, firstMonth, Math.max(count, 1));
        pager.setAdapter(adapter);
        int selected = (config.year - firstYear) * 12 + config.month - firstMonth;
        if (selected >= 0 && selected < adapter.getItemCount()) {
            pager.setCurrentItem(selected, false);
        }
        return pager;
    }

    /**
     * Page i shows the month i months after the first one. A day picked in another month than the
     * selected one redraws every page, so the old mark goes away.
     */
    public class MonthPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int firstYear;
        public final int firstMonth;
        public final int count;

        public MonthPagerAdapter(int firstYear, int firstMonth, int count) {
            this.firstYear = firstYear;
            this.firstMonth = firstMonth;
            this.count = count;
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView grid = new RecyclerView(parent.getContext());
            grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            grid.setLayoutManager(new GridLayoutManager(parent.getContext(), 7));
            return new RecyclerView.ViewHolder(grid) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int months = firstMonth - 1 + position;
            int year = firstYear + months / 12;
            // DayPickerAdapter takes the month zero-based.
            int month = months % 12;
            ((RecyclerView) holder.itemView).setAdapter(new DayPickerAdapter(host, v -> notifyDataSetChanged(), month, year));
        }
    }
}

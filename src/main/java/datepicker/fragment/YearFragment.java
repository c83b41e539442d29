package datepicker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import datepicker.dialog.DatePickerDialogFragment;
import datepicker.listener.DatePickerHost;
import datepicker.model.DatePickerConfig;
import utils.datepicker.grid.YearPickerAdapter;

/**
 * The year page of the picker: the years from minDate to maxDate, scrolled to the selected one.
 */
public class YearFragment extends Fragment {

    public DatePickerHost host;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        if (host == null) {
            return list;
        }
        DatePickerConfig config = ((DatePickerDialogFragment) host).selectedDate;
        int first = config.minDate.year;
        int[] years = new int[Math.max(config.maxDate.year - first + 1, 1)];
        for (int i = 0; i < years.length; i++) {
            years[i] = first + i;
        }
        list.setAdapter(new YearPickerAdapter(host, years));
        list.scrollToPosition(Math.max(config.year - first, 0));
        return list;
    }
}

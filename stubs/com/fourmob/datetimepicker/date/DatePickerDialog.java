// Stand-in for flavienlaurent's datetimepicker com.fourmob.datetimepicker.date.DatePickerDialog: a
// dialog fragment for picking a date within a year range. show() adds it to the FragmentManager;
// once started it shows the framework's date picker dialog, reports the picked date (month
// 0-based) to the OnDateSetListener and removes itself when closed.
package com.fourmob.datetimepicker.date;

import android.content.DialogInterface;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

public class DatePickerDialog extends Fragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day);
    }

    private OnDateSetListener onDateSetListener;
    private int year;
    private int month;
    private int day;
    private int minYear = 1902;
    private int maxYear = 2037;
    private android.app.DatePickerDialog dialog;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog fragment = new DatePickerDialog();
        fragment.onDateSetListener = listener;
        fragment.year = year;
        fragment.month = month;
        fragment.day = day;
        return fragment;
    }

    public void setYearRange(int minYear, int maxYear) {
        if (maxYear < minYear) {
            throw new IllegalArgumentException("Year end must be larger than year start");
        }
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null || getActivity() == null) {
            return;
        }
        // The picker here is the framework's date picker dialog, opened from onStart, unlike the
        // library, whose fragment draws its own day, month and year views.
        dialog = new android.app.DatePickerDialog(getActivity(), new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                year = y;
                month = m;
                day = d;
                if (onDateSetListener != null) {
                    onDateSetListener.onDateSet(DatePickerDialog.this, y, m, d);
                }
            }
        }, year, month, day);
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(minYear, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(maxYear, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog = null;
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().remove(DatePickerDialog.this).commit();
                }
            }
        });
        dialog.show();
    }
}

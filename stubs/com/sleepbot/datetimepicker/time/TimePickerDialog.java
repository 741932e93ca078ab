// Stand-in for flavienlaurent's datetimepicker com.sleepbot.datetimepicker.time.TimePickerDialog: a
// dialog fragment for picking a time. show() adds it to the FragmentManager; once started it shows
// a dialog with the picker, reports the picked hour and minute to the OnTimeSetListener on OK and
// removes itself when closed.
package com.sleepbot.datetimepicker.time;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Extends a plain Fragment that builds an AlertDialog in onStart, unlike the library's class,
 * which is a DialogFragment with its own picker layout.
 */
public class TimePickerDialog extends Fragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener onTimeSetListener;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;
    private AlertDialog dialog;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog fragment = new TimePickerDialog();
        fragment.onTimeSetListener = listener;
        fragment.hourOfDay = hourOfDay;
        fragment.minute = minute;
        fragment.is24HourMode = is24HourMode;
        return fragment;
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
        final RadialPickerLayout picker = new RadialPickerLayout(getActivity());
        picker.setTime(hourOfDay, minute, is24HourMode);
        dialog = new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        hourOfDay = picker.getHours();
                        minute = picker.getMinutes();
                        if (onTimeSetListener != null) {
                            onTimeSetListener.onTimeSet(picker, hourOfDay, minute);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog = null;
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().remove(TimePickerDialog.this).commit();
                }
            }
        });
        dialog.show();
    }
}

// A small stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
// show() lays the caller's custom layout over the bottom of the activity's content, with one wheel
// (NumberPicker, built in code) per field the type array turns on (year, month, day, hour, minute, second),
// limited to the range and starting at the set date. Each turn of a wheel reports the new date to the
// change listener; a tap on the dimmed background dismisses the picker when outside-cancel is on.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Unlike Android-PickerView, whose picker uses its own WheelView, this stub builds platform
 * NumberPickers. When a wheel turn moves the date outside the set range, the stub snaps the whole
 * date to the nearer bound instead of limiting which values each wheel offers.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final Calendar mDate = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final FrameLayout mRoot;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        if (options.date != null) {
            mDate.setTimeInMillis(options.date.getTimeInMillis());
        }
        mRoot = new FrameLayout(options.context);
        mRoot.setBackgroundColor(options.backgroundId);
        mRoot.setClickable(true);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptions.outSideCancelable) {
                    dismiss();
                }
            }
        });
        LinearLayout panel = new LinearLayout(options.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, panel, false);
            panel.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                mWheels[i] = makeWheel(i);
                wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        panel.addView(wheels);
        mRoot.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        updateWheels();
    }

    private NumberPicker makeWheel(final int index) {
        NumberPicker wheel = new NumberPicker(mOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int field = FIELDS[index];
                mDate.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                clampToRange();
                updateWheels();
                if (mOptions.timeSelectChangeListener != null) {
                    mOptions.timeSelectChangeListener.onTimeSelectChanged(mDate.getTime());
                }
            }
        });
        return wheel;
    }

    private void clampToRange() {
        if (mOptions.startDate != null && mDate.before(mOptions.startDate)) {
            mDate.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mDate.after(mOptions.endDate)) {
            mDate.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }

    /** Sets every wheel's bounds, labels and value from the current date. */
    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min;
            int max;
            if (field == Calendar.YEAR) {
                min = mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900;
                max = mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100;
            } else {
                min = mDate.getActualMinimum(field) + offset;
                max = mDate.getActualMaximum(field) + offset;
            }
            String label = i < mOptions.labels.length && mOptions.labels[i] != null ? mOptions.labels[i] : "";
            String[] shown = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                shown[v - min] = v + label;
            }
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setDisplayedValues(shown);
            wheel.setWrapSelectorWheel(mOptions.cyclic);
            wheel.setValue(mDate.get(field) + offset);
        }
    }

    public void show() {
        if (mRoot.getParent() != null) {
            return;
        }
        ViewGroup content = ((Activity) mOptions.context).findViewById(android.R.id.content);
        content.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mRoot.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }
}

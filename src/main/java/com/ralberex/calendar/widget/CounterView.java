/*
 * A numeric stepper: an editable decimal field between decrease and increase buttons, bounded by
 * minValue and maxValue. The buttons' touch listeners repeat the static decrease and increase
 * steps while a button is held, and those steps clamp to the bounds. Typed text is checked by a
 * text watcher, which replaces an out-of-range value with the bound and shows a toast. Values are
 * android.icu BigDecimal, which is why the view requires API 24.
 */
package com.ralberex.calendar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.icu.math.BigDecimal;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.ralberex.luckcalendar.R;
import com.hjq.shape.view.ShapeButton;

import toast.ToastUtil;

@RequiresApi(api = 24)
public class CounterView extends LinearLayout {
    public ShapeButton decreaseButton;
    public boolean editing = false;
    public BigDecimal increment = BigDecimal.ONE;
    /**
     * The upper bound defaults to Integer.MAX_VALUE, the lower bound to zero and the step to one.
     */
    public BigDecimal maxValue = new BigDecimal(Integer.MAX_VALUE);
    public BigDecimal minValue = BigDecimal.ZERO;
    public int stepIndex = 0;
    public EditText valueEditText;

    public interface ValueChangedListener {
    }

    public CounterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    @SuppressLint({"MissingInflatedId", "ClickableViewAccessibility"})
    public final void initView(Context context) {
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.counter_view, this, true);
        this.decreaseButton = root.findViewById(R.id.decreaseButton);
        this.valueEditText = root.findViewById(R.id.valueEditText);
        // Both buttons use touch listeners rather than click listeners, so a held press keeps
        // stepping.
        root.findViewById(R.id.increaseButton).setOnTouchListener(new IncreaseTouchListener(this));
        this.decreaseButton.setOnTouchListener(new DecreaseTouchListener(this));
        this.valueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
                CounterView view = CounterView.this;
                try {
                    // Text that does not parse, such as an empty field, throws
                    // NumberFormatException and stays as typed.
                    BigDecimal value = new BigDecimal(sequence.toString());
                    BigDecimal clamped;
                    if (value.compareTo(view.minValue) < 0) {
                        ToastUtil.show("\u8f93\u5165\u6570\u5b57\u4e0d\u80fd\u5c0f\u4e8e\u6700\u5c0f\u503c " + view.minValue);
                        clamped = view.minValue;
                    } else {
                        // A value between minValue and maxValue inclusive is accepted unchanged.
                        if (value.compareTo(view.maxValue) <= 0) {
                            return;
                        }
                        ToastUtil.show("\u8f93\u5165\u6570\u5b57\u4e0d\u80fd\u5927\u4e8e\u6700\u5927\u503c " + view.maxValue);
                        clamped = view.maxValue;
                    }
                    // Writing the bound fires this watcher again; the bound is in range, so that
                    // second pass returns and the cycle ends. Example with a maximum of 10: typing
                    // 12 shows the toast and replaces the text with 10.
                    view.setEditTextValue(clamped.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }
        });
    }

    public BigDecimal getValue() {
        // Throws NumberFormatException when the field is empty or not a number, because the text
        // is parsed without any check.
        return new BigDecimal(this.valueEditText.getText().toString());
    }

    public void setDefaultValue(BigDecimal value) {
        setValue(value);
    }

    public void setEditTextValue(String text) {
        this.valueEditText.setText(text);
        // Moves the cursor to the end, so typing continues after the new value.
        this.valueEditText.setSelection(this.valueEditText.getText().length());
    }

    public void setIncrement(BigDecimal increment) {
        this.increment = increment;
    }

    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
    }

    public void setMinimum(int minimum) {
        setMinValue(new BigDecimal(minimum));
    }

    /** The text watcher always keeps typed values at or above the minimum; nothing to switch. */
    public void setNotLessMinimum(boolean notLessMinimum) {
    }

    public EditText getEditText() {
        return this.valueEditText;
    }

    public void setOnValueChangedListener(ValueChangedListener listener) {
    }

    /**
     * Does not clamp here; because setText fires the text watcher, a value outside the bounds is
     * corrected there.
     */
    public void setValue(BigDecimal value) {
        this.valueEditText.setText(value.toString());
        this.valueEditText.setSelection(this.valueEditText.getText().length());
    }

    public CounterView(Context context) {
        super(context);
        initView(context);
    }

    public static void decrease(CounterView counterView) {
        // Subtracts increment from the trimmed text and floors the result at minValue. For
        // example, 0.5 minus 1 gives -0.5, which is below a minimum of 0, so 0 is written. Blank
        // text is left alone; unparsable text becomes 0.
        try {
            String text = counterView.valueEditText.getText().toString();
            String trimmed = text.trim();
            if (trimmed.length() > 0) {
                BigDecimal value = new BigDecimal(trimmed);
                BigDecimal stepped = value.subtract(counterView.increment);
                BigDecimal result = stepped;
                if (stepped.compareTo(counterView.minValue) < 0) {
                    result = counterView.minValue;
                }
                counterView.setEditTextValue(result.toString());
            }
        } catch (NumberFormatException unused) {
            counterView.setEditTextValue("0");
        }
    }

    /**
     * Mirrors decrease but caps at maxValue: 9.5 plus 1 with a maximum of 10 gives 10.5, so 10 is
     * written.
     */
    public static void increase(CounterView counterView) {
        try {
            String text = counterView.valueEditText.getText().toString();
            String trimmed = text.trim();
            if (trimmed.length() > 0) {
                BigDecimal value = new BigDecimal(trimmed);
                BigDecimal stepped = value.add(counterView.increment);
                BigDecimal result = stepped;
                if (stepped.compareTo(counterView.maxValue) > 0) {
                    result = counterView.maxValue;
                }
                counterView.setEditTextValue(result.toString());
            }
        } catch (NumberFormatException unused) {
            counterView.setEditTextValue("0");
        }
    }
}

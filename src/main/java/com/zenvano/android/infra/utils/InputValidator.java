/*
 * Reads the field's text once, in of, so later typing does not change what the chained rules see.
 * Each rule reduces its test to a boolean for check. check formats the rule's string resource with
 * the rule's arguments, sets it as the field's error and moves focus to the field. Callers read
 * valid at the end of a chain, for example of(field).required().maxLength(20).valid.
 */
package com.zenvano.android.infra.utils;

import android.widget.EditText;

import com.zenvano.android.infra.R;

/**
 * Checks a field's current text, one chained rule at a time. After the first failing rule the
 * field shows that rule's error, the rest do nothing and valid stays false.
 */
public class InputValidator {

    private final EditText editText;
    private final String text;
    /**
     * Public and writable. It stays true only while every rule so far has passed.
     */
    public boolean valid = true;

    private InputValidator(EditText editText) {
        this.editText = editText;
        this.text = editText.getText().toString();
    }

    public static InputValidator of(EditText editText) {
        return new InputValidator(editText);
    }

    private InputValidator check(boolean passes, int errorResId, Object... formatArgs) {
        // Only the first failure sets an error, so the field shows a single message and keeps
        // focus.
        if (valid && !passes) {
            valid = false;
            editText.setError(editText.getContext().getString(errorResId, formatArgs));
            editText.requestFocus();
        }
        return this;
    }

    private Double number() {
        try {
            // The text is trimmed and parsed with Double.valueOf, so " 12.5 " and "1e3" count as
            // numbers. Text that cannot be parsed, including empty text, gives null.
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public InputValidator required() {
        // Spaces count here, so "  " passes required but fails notBlank.
        return check(text.length() > 0, R.string.text_validator_required);
    }

    public InputValidator notBlank() {
        return check(text.trim().length() > 0, R.string.text_validator_required);
    }

    public InputValidator minLength(int length) {
        return check(text.length() >= length, R.string.text_validator_min_length, length);
    }

    public InputValidator maxLength(int length) {
        return check(text.length() <= length, R.string.text_validator_max_length, length);
    }

    public InputValidator digits() {
        // Unlike integer, this does not trim: " 12" fails digits but passes integer. Empty text
        // fails because + needs at least one digit.
        return check(text.matches("[0-9]+"), R.string.text_validator_digits);
    }

    public InputValidator numeric() {
        return check(number() != null, R.string.text_validator_numeric);
    }

    public InputValidator integer() {
        return check(text.trim().matches("-?[0-9]+"), R.string.text_validator_integer);
    }

    public InputValidator positive() {
        // number() is parsed again for each comparison, and a null result fails the rule rather
        // than throwing.
        return check(number() != null && number() > 0, R.string.text_validator_positive);
    }

    public InputValidator min(double min) {
        return check(number() != null && number() >= min, R.string.text_validator_min, min);
    }

    public InputValidator max(double max) {
        return check(number() != null && number() <= max, R.string.text_validator_max, max);
    }
}

/*
 * Drives InputValidator's fluent chain on real EditText widgets under Robolectric. A failing rule
 * sets the field's error and makes valid false, and later rules in the chain then leave that error
 * as it is.
 */
package com.zenvano.android.infra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    /**
     * Built on the Robolectric application context, because the validator reads the widget's text
     * and writes its error on it.
     */
    private static EditText field(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    @Test
    public void firstFailingRuleShowsItsErrorAndStopsTheChain() {
        EditText password = field("abc");
        // With "abc", required passes and minLength(6) fails. maxLength(2) would fail too, but the
        // asserted text is still the minLength message, so it did not overwrite it.
        assertFalse(InputValidator.of(password).required().minLength(6).maxLength(2).valid);
        assertEquals("至少6个字", password.getError().toString());

        EditText empty = field("");
        assertFalse(InputValidator.of(empty).required().minLength(6).valid);
        assertEquals("不能为空", empty.getError().toString());
    }

    @Test
    public void numberRules() {
        assertTrue(InputValidator.of(field("100")).required().numeric().min(100.0).max(999999.0).valid);
        assertFalse(InputValidator.of(field("99.5")).numeric().min(100.0).valid);
        assertFalse(InputValidator.of(field("1.5")).integer().valid);
        assertFalse(InputValidator.of(field("0")).integer().positive().valid);
        assertFalse(InputValidator.of(field("12a4")).digits().valid);
        assertFalse(InputValidator.of(field("  ")).notBlank().valid);
        EditText code = field("1234");
        assertTrue(InputValidator.of(code).required().digits().valid);
        // A chain that passes leaves getError null.
        assertNull(code.getError());
    }
}

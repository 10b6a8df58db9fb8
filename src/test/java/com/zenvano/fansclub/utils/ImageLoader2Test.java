package com.zenvano.fansclub.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvano.fansclub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {

    @Test
    public void eachSettingAppliesToTheViewSelectedLast() {
        Context context = RuntimeEnvironment.getApplication();
        TextView first = new TextView(context);
        TextView second = new TextView(context);
        TextView third = new TextView(context);

        ImageLoader2.Builder chain = ImageLoader2.getInstance().with(first);
        chain.hideIfEmpty = true;
        chain.text("").with(second).placeholder(R.string.text_validator_required).text(null)
                .with(third).format(R.string.text_validator_min_length, 6).visible(false);

        assertEquals(View.GONE, first.getVisibility());
        assertEquals("不能为空", second.getText().toString());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("至少6个字", third.getText().toString());
        assertEquals(View.GONE, third.getVisibility());
    }
}

package com.pelvalix.qsy.android;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.pelvalix.qsy.android.activity.AgreementActivity;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.util.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfraTest {
    @Test
    public void infra() {
        assertNotNull(AppApplication.appContext);
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.signParams("abc"));
        AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.msg));
    }
}

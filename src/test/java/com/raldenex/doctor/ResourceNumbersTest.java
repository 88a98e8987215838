/*
 * Inflates a layout by its raw numeric resource id under Robolectric and checks the class of the
 * view found under each raw view id. A resource numbering that no longer matches the numbers used
 * here fails this test. Because the checks use instanceof, any subclass of the expected view class
 * passes.
 */
package com.raldenex.doctor;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.pifubao.CircleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The patient row that PatientListAdapter inflates by its hard-coded number holds its views under theirs. */
@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest {

    @Test
    public void thePatientRowInflatesWithItsPinnedViews() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's manifest theme is set first, so that views in the layout can resolve
        // theme attributes when they are inflated.
        app.setTheme(app.getApplicationInfo().theme);
        View row = View.inflate(app, 2130903142, null);
        assertTrue(row.findViewById(2131558843) instanceof CircleImageView);
        for (int id : new int[] {2131558844, 2131558845, 2131558846, 2131558847}) {
            assertTrue(row.findViewById(id) instanceof TextView);
        }
        assertTrue(row.findViewById(2131558848) instanceof ImageButton);
        assertTrue(row.findViewById(2131558831) instanceof LinearLayout);
    }
}

/*
 * Checks that the tool screen lists exactly two named tools for the signed-in user and that
 * tapping each name starts its screen. The backend is seeded and a user signed in before the
 * activity is created.
 */
package com.rallevex.scaffold.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManageToolActivityTest {

    @Test
    public void listsTheSignedInUsersToolsAndATapStartsItsScreen() {
        TestSupport.backend();
        TestSupport.signIn();
        ManageToolActivity activity = Robolectric.setupActivity(ManageToolActivity.class);
        RecyclerView toolList = activity.findViewById(R.id.manageToolRv);
        // The list is laid out so its rows exist as children before they are read.
        TestSupport.layOut(toolList);

        List<TextView> named = new ArrayList<>();
        for (int i = 0; i < toolList.getChildCount(); i++) {
            TextView name = toolList.getChildAt(i).findViewById(R.id.menuNameTV);
            // Only rows with a name count; blank rows are left out of the check.
            if (name.getText().length() > 0) {
                named.add(name);
            }
        }
        assertEquals(2, named.size());
        assertEquals("商品管理", named.get(0).getText().toString());
        assertEquals("绩效数据", named.get(1).getText().toString());

        named.get(0).performClick();
        // getNextStartedActivity returns the recorded intent and removes it, so the second tap's
        // intent is read on its own.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductManageActivity.class.getName(), started.getComponent().getClassName());
        named.get(1).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerformanceDataActivity.class.getName(), started.getComponent().getClassName());
    }
}

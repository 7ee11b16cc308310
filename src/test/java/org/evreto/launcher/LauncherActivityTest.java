/*
 * Starts LauncherActivity through a MAIN/HOME intent, the way the system starts a home screen,
 * after marking the first run done, and checks that it stays open and has composed a root
 * semantics tree.
 */
package org.evreto.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Before
    public void firstRunDone() {
        FirstRun.done();
    }

    @Test
    public void homeIntentStartsAndComposesTheRoot() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, home).setup().get();
        // Runs what setup left queued on the main looper, so the composition has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertNotNull(ComposeTexts.root(activity).getSemanticsOwner().getUnmergedRootSemanticsNode());
    }
}

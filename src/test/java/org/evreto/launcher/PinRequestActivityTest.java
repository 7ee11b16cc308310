package org.evreto.launcher;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.LauncherApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinRequestActivityTest {
    @Test
    public void intentWithoutPinRequestFinishesAtOnce() {
        PinRequestActivity activity = Robolectric.buildActivity(PinRequestActivity.class,
                new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)).setup().get();
        assertTrue(activity.isFinishing());
    }
}

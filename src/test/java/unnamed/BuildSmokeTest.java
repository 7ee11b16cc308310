package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.evreto.launcher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build links the app's resources and runs first-commit code under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSmokeTest {
    @Test
    public void linkedResourceLabelIsNormalized() {
        String label = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        String spaced = label.replace(" ", " \t\n ");
        assertEquals(label, new WhitespaceNormalizer("\\s+").collapseWhitespace(spaced));
    }
}

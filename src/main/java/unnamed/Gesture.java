package unnamed;

import androidx.compose.foundation.gestures.Orientation;

/** A drag gesture's orientation (SwitchFunction kind 10 keeps the sample's component along it). */
public abstract class Gesture {
    public Orientation kind;
}

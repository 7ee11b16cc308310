package unnamed;

import android.content.Context;

/**
 * A piece of SettingsTask (src/main/java/unnamed/SettingsTask.java): its kinds 4 and 5, which store
 * two access checks z1.W and z1.Y that no file holds (nothing constructs these kinds). They go back
 * into SettingsTask's switch once those checks are known.
 */
public final class SettingsTask implements ValueListener {
    public final int kind;
    public final Context context;
    public final ad1 state;

    @Override
    public final Object invoke(Object obj) {
        Context context = this.context;
        ad1 state = this.state;
        switch (kind) {
            case 4: {
                // Kinds 4 and 5 also return a new hp0 after storing the result.
                state.setValue(z1.W(context));
                return new hp0();
            }
            case 5: {
                state.setValue(z1.Y(context));
                return new hp0();
            }
        }
    }
}

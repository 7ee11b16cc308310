package unnamed;

import android.view.View;

/** Binds a view while an effect lives (SwitchFunction kind 25). */
public interface ViewBinder {
    void bind(View view);
}

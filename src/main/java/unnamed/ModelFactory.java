package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** A ViewModel factory, as an activity hands it out for its view models. */
public interface ModelFactory extends ViewModelProvider.Factory {
}

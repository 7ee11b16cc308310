package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

import androidx.compose.foundation.text.selection.SelectedTextType;

/**
 * A text field's or text's classification session (Compose's text selection): BackgroundTask
 * variant 4 opens one for type and keeps it in classifier.
 */
public final class ClassifierHolder {
    public final Context context;
    public final SelectedTextType type;
    public TextClassifier classifier;

    public ClassifierHolder(Context context, SelectedTextType type) {
        this.context = context;
        this.type = type;
    }
}

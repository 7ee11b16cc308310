/*
 * Pairs a WidgetChoice with a label; equality uses both, and the hash combines both.
 */
package unnamed;

public final class WidgetOption {
    public final WidgetChoice choice;
    public final String label;

    public WidgetOption(WidgetChoice choice, String str) {
        // A null label fails here with a NullPointerException before any field is set.
        str.getClass();
        this.choice = choice;
        this.label = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WidgetOption) && this.choice.equals(((WidgetOption) obj).choice) && ComposeUtils.objectsEqual(this.label, ((WidgetOption) obj).label);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: choice hash 2 and label hash 5 give 5 + 2 * 31 = 67.
        return this.label.hashCode() + (this.choice.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WidgetOption(choice=" + this.choice + ", label=" + this.label + ")";
    }
}

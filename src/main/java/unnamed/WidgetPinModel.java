package unnamed;

/**
 * A widget to pin: its provider (flattened component name), a label, and whether the provider
 * belongs to the current user.
 */
public final class WidgetPinModel {
    public final String provider;
    public final String label;
    public final boolean installed;

    public WidgetPinModel(String provider, String label, boolean installed) {
        this.provider = provider;
        this.label = label;
        this.installed = installed;
    }
}

package unnamed;

/** A shortcut to pin: its package, id, the serial number of its user, and its label. */
public final class ShortcutPinModel {
    public final String packageName;
    public final String shortcutId;
    public final long userSerial;
    public final String label;

    public ShortcutPinModel(String packageName, String shortcutId, long userSerial, String label) {
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.userSerial = userSerial;
        this.label = label;
    }
}

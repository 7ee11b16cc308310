package unnamed;

/**
 * Holds the shared "app_usage" key, so every user refers to this single instance.
 */
public abstract class AppUsageKeys {
    public static final StringKey appUsageKey = new StringKey("app_usage");
}

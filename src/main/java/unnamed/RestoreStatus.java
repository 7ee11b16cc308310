package unnamed;

/** The outcome of a backup or settings restore; RestoreResult is the restored case. */
public interface RestoreStatus {
}

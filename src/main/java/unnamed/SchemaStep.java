package unnamed;

import androidx.room.migration.Migration;

/** A Room schema migration under the name DependencyFactory gives it. */
public abstract class SchemaStep extends Migration {
    public SchemaStep(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}

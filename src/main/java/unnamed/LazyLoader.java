package unnamed;

import androidx.datastore.core.FileStorage;
import androidx.datastore.core.InterProcessCoordinator_jvmKt;
import androidx.datastore.core.Storage;
import androidx.datastore.core.StorageConnection;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFileSerializer;
import kotlin.jvm.functions.Function0;

/**
 * The preferences file storage: DataStore's FileStorage with the preferences serializer and a
 * single-process coordinator; the file is resolved lazily, on the first connection.
 */
public final class LazyLoader implements Storage<Preferences> {
    public final FileStorage<Preferences> storage;

    public LazyLoader(Function0 produceFile) {
        this.storage = new FileStorage<>(PreferencesFileSerializer.INSTANCE,
                file -> InterProcessCoordinator_jvmKt.createSingleProcessCoordinator(file), produceFile);
    }

    @Override
    public StorageConnection<Preferences> createConnection() {
        return storage.createConnection();
    }
}

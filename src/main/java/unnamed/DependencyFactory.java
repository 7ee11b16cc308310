/*
 * Builds objects for a DependencyContainer, one kind per id. Each instance is bound to a container
 * and an id, and get makes that id's object from the parent Context and the container's lazy
 * components. get keeps no cache of its own: apart from the locked DataStore singleton in id 5,
 * each call returns a new object. Any Throwable raised while building is rethrown as it is,
 * without wrapping.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.room.Room;

import coil3.ComponentRegistry;
import coil3.ImageLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.evreto.launcher.data.local.LauncherDatabase;

public final class DependencyFactory implements Provider {
    /**
     * Supplies the parent context and the lazyComponent fields that the cases read their
     * dependencies from.
     */
    public final DependencyContainer module;
    /**
     * Selects what get builds. Values 0 to 17 are handled, and any other value throws
     * AssertionError.
     */
    public final int id;

    public DependencyFactory(DependencyContainer dependencyContainer, int i) {
        this.module = dependencyContainer;
        this.id = i;
    }

    @Override
    public final Object get() {
        // Reflective instantiation below may throw checked exceptions that are passed on undeclared.
        try {
            switch (this.id) {
                case 0:
                    DependencyContainer dependencyContainer = this.module;
                    Context context = dependencyContainer.parent.context;
                    CoroutineScopeHolder coroutineScope = (CoroutineScopeHolder) dependencyContainer.lazyComponent1.get();
                    coroutineScope.getClass();
                    ImageLoader.Builder loaderBuilder = new ImageLoader.Builder(context);
                    // Of the five component lists (interceptors, mappers, keyers, fetchers, decoders)
                    // only the keyers and the fetchers get an entry, both tied to ImageModel.
                    ComponentRegistry.Builder registry = new ComponentRegistry.Builder();
                    registry.add(new IconLoader.Key(), Reflection.getOrCreateKotlinClass(ImageModel.class));
                    registry.add(new IconLoader.Factory(coroutineScope), Reflection.getOrCreateKotlinClass(ImageModel.class));
                    loaderBuilder.components(registry.build());
                    // Each call for id 0 builds a separate ImageLoader, with the ImageModel
                    // components added above.
                    return loaderBuilder.build();
                case 1:
                    DependencyContainer dependencyContainer2 = this.module;
                    Context context2 = dependencyContainer2.parent.context;
                    ProfileStore profileStore = (ProfileStore) dependencyContainer2.lazyComponent2.get();
                    TimeSource timeSourceHolder = this.module.lazyHolder;
                    // Combines the context, the ProfileStore from lazyComponent2 and the
                    // container's lazyHolder time source.
                    return new CoroutineScopeHolder(context2, profileStore, timeSourceHolder);
                case 2:
                    return new ProfileStore(this.module.parent.context);
                case 3:
                    CoroutineScopeHolder coroutineScope2 = (CoroutineScopeHolder) this.module.lazyComponent1.get();
                    SettingsRepository settingsRepository = (SettingsRepository) this.module.lazyComponent4.get();
                    PrefsStore prefsStore = (PrefsStore) this.module.lazyComponent6.get();
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.module.lazyComponent7.get();
                    // All four components are resolved first, so a failure in any of them leaves
                    // get before the controller is created.
                    return new LauncherController(coroutineScope2, settingsRepository, prefsStore, coroutineScope4);
                case 4:
                    // SettingsRepository here and PrefsStore in id 6 both wrap the DataStore held
                    // in lazyComponent5.
                    return new SettingsRepository((DataStore) this.module.lazyComponent5.get());
                case 5:
                    Context context3 = this.module.parent.context;
                    SingletonHolder companion = SchemaConfig.storeHolder;
                    TimeSourceHolder timeSourceHolder2 = SchemaConfig.properties[0];
                    companion.getClass();
                    timeSourceHolder2.getClass();
                    // Fast path: returns the existing instance without taking the lock.
                    DelegatingCollector delegatingCollector = companion.instance;
                    if (delegatingCollector != null) {
                        return delegatingCollector;
                    }
                    DelegatingCollector delegatingCollector2;
                    // Double-checked creation. The instance is tested again under companion.lock,
                    // so callers that raced past the fast path don't build a second collector.
                    synchronized (companion.lock) {
                        if (companion.instance == null) {
                            // The store is built from the application context, not from the
                            // context the container passes in.
                            Context applicationContext = context3.getApplicationContext();
                            ReplaceFileCorruptionHandler delegateWrapper = companion.wrapper;
                            Callback callback = companion.callback;
                            applicationContext.getClass();
                            // The callback turns the application context into a list. The list is
                            // wrapped in a ContinuationWorker and passed as a one-element list.
                            List list = (List) callback.invoke(applicationContext);
                            CoroutineScope coroutineScope5 = companion.scope;
                            ActionTask actionTask = new ActionTask(2, applicationContext, companion);
                            list.getClass();
                            // A FlowRepository is built from a LazyLoader over the ActionTask, the
                            // corruption handler and companion.scope, then wrapped in two
                            // DelegatingCollector layers.
                            companion.instance = new DelegatingCollector(new DelegatingCollector(new FlowRepository(new LazyLoader(new OwnerCallback(25, actionTask)), CollectionsKt.listOf(new ContinuationWorker(list, null, 23)), delegateWrapper, coroutineScope5)));
                        }
                        delegatingCollector2 = companion.instance;
                        // getClass throws NullPointerException if creation left the instance null.
                        delegatingCollector2.getClass();
                    }
                    return delegatingCollector2;
                case 6:
                    DataStore dataStore = (DataStore) this.module.lazyComponent5.get();
                    return new PrefsStore(dataStore);
                case 7:
                    // A new scope on every call, built from a SupervisorJob on the Default
                    // dispatcher. A failing child therefore does not cancel its siblings.
                    return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
                case 8:
                    // The database is read from lazyComponent9 twice. The second reference
                    // supplies the ItemDao, and both go into the repository.
                    LauncherDatabase launcherDatabase = (LauncherDatabase) this.module.lazyComponent9.get();
                    LauncherDatabase launcherDatabase2 = (LauncherDatabase) this.module.lazyComponent9.get();
                    launcherDatabase2.getClass();
                    ItemDao itemDao = launcherDatabase2.itemDao();
                    // A null DAO throws NullPointerException here, before any repository exists.
                    Objects.requireNonNull(itemDao);
                    CoroutineScopeHolder coroutineScope6 = (CoroutineScopeHolder) this.module.lazyComponent1.get();
                    coroutineScope6.getClass();
                    return new EntryRepository(launcherDatabase, itemDao, coroutineScope6);
                case 9:
                    // Builds the Room database stored in "launcher.db": versions 1 to 4 are
                    // dropped and rebuilt (all tables), later ones migrate step by step.
                    Context context4 = this.module.parent.context;
                    return Room.databaseBuilder(context4, LauncherDatabase.class, "launcher.db")
                            .fallbackToDestructiveMigrationFrom(true, 1, 2, 3, 4)
                            .addMigrations(SchemaConfig.firstMigration, SchemaConfig.secondMigration)
                            .build();
                case 10:
                    return new LayoutSource();
                case 11:
                    DependencyContainer dependencyContainer3 = this.module;
                    Context context5 = dependencyContainer3.parent.context;
                    LauncherDatabase launcherDatabase3 = (LauncherDatabase) dependencyContainer3.lazyComponent9.get();
                    launcherDatabase3.getClass();
                    ItemDao itemDao2 = launcherDatabase3.itemDao();
                    Objects.requireNonNull(itemDao2);
                    SettingsRepository settingsRepository2 = (SettingsRepository) this.module.lazyComponent4.get();
                    CoroutineScopeHolder coroutineScope8 = (CoroutineScopeHolder) this.module.lazyComponent1.get();
                    coroutineScope8.getClass();
                    // As in id 8, the ItemDao comes from the lazyComponent9 database and the scope
                    // holder from lazyComponent1. Settings come from lazyComponent4.
                    return new WidgetLayoutBuilder(context5, itemDao2, settingsRepository2, coroutineScope8);
                case 12:
                    // Ids 12, 13, 16 and 17 each need only the parent context.
                    Context context6 = this.module.parent.context;
                    return new BatteryInfoSource(context6);
                case 13:
                    Context context7 = this.module.parent.context;
                    return new NetworkProbeContext(context7);
                case 14:
                    DependencyContainer dependencyContainer4 = this.module;
                    Context context8 = dependencyContainer4.parent.context;
                    CoroutineScope coroutineScope9 = (CoroutineScope) dependencyContainer4.lazyComponent7.get();
                    // Ids 14 and 15 share the CoroutineScope held in lazyComponent7.
                    return new CalendarRepository(context8, coroutineScope9);
                case 15:
                    DependencyContainer dependencyContainer5 = this.module;
                    Context context9 = dependencyContainer5.parent.context;
                    CoroutineScope coroutineScope10 = (CoroutineScope) dependencyContainer5.lazyComponent7.get();
                    return new WeatherLocationProvider(context9, coroutineScope10);
                case 16:
                    Context context10 = this.module.parent.context;
                    return new NetworkStateSource(context10);
                case 17:
                    Context context11 = this.module.parent.context;
                    return new UiState(context11);
                default:
                    // Unknown ids fail at once, with the id as the assertion message.
                    throw new AssertionError(this.id);
            }
        } catch (Throwable undeclared) {
            // Rethrows the same Throwable, so callers see its original type, including checked
            // exceptions that get does not declare.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.evreto.launcher.data.local.LauncherDatabase;

/**
 * Provider whose id picks which dependency get() builds; module supplies the context and the other
 * lazily resolved components. Ids outside 0 to 17 throw AssertionError.
 */
public final class DependencyFactory implements Provider {
    public final DependencyContainer module;
    public final int id;

    public DependencyFactory(DependencyContainer dependencyContainer, int i) {
        this.module = dependencyContainer;
        this.id = i;
    }

    @Override
    public final Object get() {
        // Reflective instantiation below may throw checked exceptions that are passed on undeclared.
        try {
            // Each case builds one object per call, except case 5, which hands back a shared
            // instance held in SchemaConfig.storeHolder.
            switch (this.id) {
                case 0:
                    DependencyContainer dependencyContainer = this.module;
                    Context context = dependencyContainer.parent.context;
                    CoroutineScopeHolder coroutineScope = (CoroutineScopeHolder) dependencyContainer.lazyComponent1.get();
                    coroutineScope.getClass();
                    LoaderBuilder loaderBuilder = new LoaderBuilder(context);
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = new ArrayList();
                    ArrayList arrayList5 = new ArrayList();
                    // Of the five component lists only the third and fourth get an entry, both
                    // tied to ImageModel; the other three stay empty.
                    arrayList3.add(new Entry(new IntPair(1), Reflection.getOrCreateKotlinClass(ImageModel.class)));
                    arrayList4.add(new RenameAction(13, new ScopeHolder(coroutineScope), Reflection.getOrCreateKotlinClass(ImageModel.class)));
                    loaderBuilder.components = new RouteTable(ListUtils.toList(arrayList), ListUtils.toList(arrayList2), ListUtils.toList(arrayList3), ListUtils.toList(arrayList4), ListUtils.toList(arrayList5));
                    return loaderBuilder.build();
                case 1:
                    DependencyContainer dependencyContainer2 = this.module;
                    Context context2 = dependencyContainer2.parent.context;
                    ProfileStore profileStore = (ProfileStore) dependencyContainer2.lazyComponent2.get();
                    TimeSource timeSourceHolder = this.module.lazyHolder;
                    return new CoroutineScopeHolder(context2, profileStore, timeSourceHolder);
                case 2:
                    return new ProfileStore(this.module.parent.context);
                case 3:
                    CoroutineScopeHolder coroutineScope2 = (CoroutineScopeHolder) this.module.lazyComponent1.get();
                    SettingsRepository settingsRepository = (SettingsRepository) this.module.lazyComponent4.get();
                    PrefsStore prefsStore = (PrefsStore) this.module.lazyComponent6.get();
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.module.lazyComponent7.get();
                    return new LauncherController(coroutineScope2, settingsRepository, prefsStore, coroutineScope4);
                case 4:
                    return new SettingsRepository((DataStore) this.module.lazyComponent5.get());
                case 5:
                    Context context3 = this.module.parent.context;
                    SingletonHolder companion = SchemaConfig.storeHolder;
                    TimeSourceHolder timeSourceHolder2 = SchemaConfig.properties[0];
                    companion.getClass();
                    timeSourceHolder2.getClass();
                    // Double-checked creation: read without the lock first, then check again under
                    // the lock so that concurrent callers build at most one instance and all get
                    // the same one.
                    DelegatingCollector delegatingCollector = companion.instance;
                    if (delegatingCollector != null) {
                        return delegatingCollector;
                    }
                    DelegatingCollector delegatingCollector2;
                    synchronized (companion.lock) {
                        if (companion.instance == null) {
                            // The application context is used so the shared instance does not keep
                            // a shorter-lived context alive.
                            Context applicationContext = context3.getApplicationContext();
                            DelegateWrapper delegateWrapper = companion.wrapper;
                            Callback callback = companion.callback;
                            applicationContext.getClass();
                            List list = (List) callback.invoke(applicationContext);
                            CoroutineScope coroutineScope5 = companion.scope;
                            ActionTask actionTask = new ActionTask(2, applicationContext, companion);
                            list.getClass();
                            companion.instance = new DelegatingCollector(new DelegatingCollector(new FlowRepository(new LazyLoader(new OwnerCallback(25, actionTask)), LibraryPageKt.listOf(new ContinuationWorker(list, null, 23)), delegateWrapper, coroutineScope5)));
                        }
                        delegatingCollector2 = companion.instance;
                        delegatingCollector2.getClass();
                    }
                    return delegatingCollector2;
                case 6:
                    DataStore dataStore = (DataStore) this.module.lazyComponent5.get();
                    return new PrefsStore(dataStore);
                case 7:
                    return AppBanner.wrap(Sizes.createScope(ComposeUtil2.newJob(), DefaultContext.dispatcher));
                case 8:
                    LauncherDatabase launcherDatabase = (LauncherDatabase) this.module.lazyComponent9.get();
                    LauncherDatabase launcherDatabase2 = (LauncherDatabase) this.module.lazyComponent9.get();
                    launcherDatabase2.getClass();
                    ItemDao itemDao = launcherDatabase2.itemDao();
                    ResultUtils2.requireNonNull(itemDao);
                    CoroutineScopeHolder coroutineScope6 = (CoroutineScopeHolder) this.module.lazyComponent1.get();
                    coroutineScope6.getClass();
                    return new EntryRepository(launcherDatabase, itemDao, coroutineScope6);
                case 9:
                    // Builds the Room database stored in "launcher.db".
                    Context context4 = this.module.parent.context;
                    if (Strings.isBlank("launcher.db")) {
                        ErrorUtils.reject("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                        return null;
                    }
                    ArrayList arrayList6 = new ArrayList();
                    ArrayList arrayList7 = new ArrayList();
                    MigrationList migrationList = new MigrationList(2);
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                    ArrayList arrayList8 = new ArrayList();
                    KClass databaseClass = Reflection.getOrCreateKotlinClass(LauncherDatabase.class);
                    // Versions 1 to 4 are recorded as start versions to fall back from
                    // destructively; no migration may start or end at one of them.
                    int[] elements = {1, 2, 3, 4};
                    for (int i2 = 0; i2 < 4; i2++) {
                        linkedHashSet.add(elements[i2]);
                    }
                    SchemaStep[] migrationsArrayToAdd = {SchemaConfig.firstMigration, SchemaConfig.secondMigration};
                    for (int i3 = 0; i3 < 2; i3++) {
                        SchemaStep migrationToAdd = migrationsArrayToAdd[i3];
                        // Both ends of each migration are collected, since either one clashing
                        // with a fallback version is an error.
                        linkedHashSet2.add(Integer.valueOf(migrationToAdd.startVersion));
                        linkedHashSet2.add(Integer.valueOf(migrationToAdd.endVersion));
                    }
                    for (SchemaStep elem : Arrays.copyOf(migrationsArrayToAdd, 2)) {
                        migrationList.addMigration(elem);
                    }
                    Checker fallbackStrategy = Checkers.defaultChecker;
                    // Any overlap is rejected. For example, a migration from 4 to 5 would fail
                    // here because 4 is in the fallback set.
                    if (!linkedHashSet2.isEmpty()) {
                        Iterator iterator = linkedHashSet2.iterator();
                        while (iterator.hasNext()) {
                            int version = ((Number) iterator.next()).intValue();
                            if (linkedHashSet.contains(Integer.valueOf(version))) {
                                ErrorUtils.raise(FloatHashing.concat("Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: ", version));
                                return null;
                            }
                        }
                    }
                    HookList hookList = new HookList(9);
                    Object systemService = context4.getSystemService("activity");
                    ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
                    // WAL is used unless the device reports low RAM or the activity service is not
                    // an ActivityManager; then TRUNCATE is used.
                    JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice() ? JournalMode.WRITE_AHEAD_LOGGING : JournalMode.TRUNCATE;
                    DatabaseConfig configuration = new DatabaseConfig(context4, "launcher.db", hookList, migrationList, arrayList6, false, journalMode, fallbackStrategy, fallbackStrategy, null, true, false, linkedHashSet, null, null, null, arrayList7, arrayList8, true, null, null);
                    Class cls = ClassMapping.javaClassOf(databaseClass);
                    Package packageRef = cls.getPackage();
                    String qualifiedName = packageRef != null ? packageRef.getName() : null;
                    if (qualifiedName == null) {
                        qualifiedName = "";
                    }
                    String canonicalName = cls.getCanonicalName();
                    canonicalName.getClass();
                    // The generated class name is derived from the nested path without the
                    // package. For example, LauncherDatabase in package a.b becomes
                    // LauncherDatabase_Impl in a.b, and a nested class Outer.Db becomes
                    // Outer_Db_Impl.
                    String simpleName = (qualifiedName.length() != 0 ? canonicalName.substring(qualifiedName.length() + 1) : canonicalName).replace('.', '_');
                    simpleName.getClass();
                    String implName = simpleName.concat("_Impl");
                    Object object;
                    try {
                        // Loaded and initialised through the database class's own loader, so it
                        // resolves where that class came from.
                        Class<?> impl = Class.forName(qualifiedName.length() == 0 ? implName : qualifiedName + '.' + implName, true, cls.getClassLoader());
                        impl.getClass();
                        object = impl.getDeclaredConstructor(null).newInstance(null);
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException("Cannot find implementation for " + cls.getCanonicalName() + ". " + implName + " does not exist. Is Room annotation processor correctly configured?", e);
                    } catch (IllegalAccessException e2) {
                        throw new RuntimeException("Cannot access the constructor " + cls.getCanonicalName(), e2);
                    } catch (InstantiationException e3) {
                        throw new RuntimeException("Failed to create an instance of " + cls.getCanonicalName(), e3);
                    }
                    RoomDatabase database = (RoomDatabase) object;
                    database.getClass();
                    database.initialized = true;
                    Opener opener;
                    try {
                        // An UnimplementedError from createOpenDelegate counts as having no opener
                        // and leads to the fallback branch.
                        opener = database.createOpenDelegate();
                        opener.getClass();
                    } catch (UnimplementedError error) {
                        opener = null;
                    }
                    if (opener == null) {
                        FallbackOpener fallbackOpener = new FallbackOpener(database);
                        Delegate fallbackExecute = new Delegate(2, database, LibraryPageKt.class, "compatTransactionCoroutineExecute", "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1, 0, 5);
                        new ConnectionFactory(configuration, fallbackOpener, fallbackExecute);
                        throw null;
                    }
                    Delegate transactionExecute = new Delegate(2, database, LibraryPageKt.class, "compatTransactionCoroutineExecute", "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1, 0, 6);
                    // connectionManager must be assigned here; the unwrapping steps below throw if
                    // it is still null.
                    database.connectionManager = new ConnectionFactory(configuration, opener, transactionExecute);
                    database.tracker = database.createTracker();
                    MigrationList migrationContainer = configuration.migrationContainer;
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Set requiredAutoMigrationSpecs = database.requiredAutoMigrationSpecs();
                    List suppliedSpecs = configuration.autoMigrationSpecs;
                    int size = suppliedSpecs.size();
                    // Flags which supplied specs were claimed. Scanning from the end means the
                    // last matching instance wins when several fit one required class.
                    boolean[] zArr = new boolean[size];
                    Iterator iterator5 = requiredAutoMigrationSpecs.iterator();
                    while (iterator5.hasNext()) {
                        KClass kClass = (KClass) iterator5.next();
                        int i7 = -1;
                        for (int i6 = suppliedSpecs.size() - 1; i6 >= 0; i6--) {
                            if (kClass.isInstance(suppliedSpecs.get(i6))) {
                                zArr[i6] = true;
                                i7 = i6;
                                break;
                            }
                        }
                        // Every required spec class must have a matching instance in the
                        // configuration, or the build stops.
                        if (i7 < 0) {
                            ErrorFormatter.fail("A required auto migration spec (", kClass.getQualifiedName(), ") is missing in the database configuration.");
                            return null;
                        }
                        linkedHashMap.put(kClass, suppliedSpecs.get(i7));
                    }
                    // Any supplied spec that no required class claimed is rejected. An empty list
                    // passes.
                    for (int index = suppliedSpecs.size() - 1; index >= 0; index--) {
                        if (index >= size || !zArr[index]) {
                            ErrorUtils.reject("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                            return null;
                        }
                    }
                    // An auto migration is added only when no migration with the same start and
                    // end exists, so manually added ones take priority. For example, a manual 1 to
                    // 2 makes an auto 1 to 2 be skipped.
                    List<SchemaStep> migrationsNotRequiredFrom = (List<SchemaStep>) database.autoMigrations(linkedHashMap);
                    for (SchemaStep migration : migrationsNotRequiredFrom) {
                        int from = migration.startVersion;
                        int to = migration.endVersion;
                        LinkedHashMap migrationsByStart = migrationContainer.migrations;
                        Map map = migrationsByStart.containsKey(Integer.valueOf(from)) ? (Map) migrationsByStart.get(Integer.valueOf(from)) : null;
                        if (map == null) {
                            map = EmptyMap.INSTANCE;
                        }
                        if (!map.containsKey(Integer.valueOf(to))) {
                            migrationContainer.addMigration(migration);
                        }
                    }
                    // Same matching as for specs. Each required converter class maps to the last
                    // provided instance of it, and every provided converter must be claimed by
                    // some requirement.
                    LinkedHashMap linkedHashMap3 = database.requiredTypeConverters();
                    List providedConverters = configuration.typeConverters;
                    boolean[] zArr2 = new boolean[providedConverters.size()];
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                        KClass kClass2 = (KClass) entry.getKey();
                        for (KClass provided : (List<KClass>) entry.getValue()) {
                            int implemented = -1;
                            for (int index3 = providedConverters.size() - 1; index3 >= 0; index3--) {
                                if (provided.isInstance(providedConverters.get(index3))) {
                                    zArr2[index3] = true;
                                    implemented = index3;
                                    break;
                                }
                            }
                            if (implemented < 0) {
                                ErrorUtils.rejectJoined("A required type converter (", provided.getQualifiedName(), ") for ", kClass2.getQualifiedName(), " is missing in the database configuration.");
                                return null;
                            }
                            Object converter = providedConverters.get(implemented);
                            provided.getClass();
                            converter.getClass();
                            database.typeConverters.put(provided, converter);
                        }
                    }
                    for (int index2 = providedConverters.size() - 1; index2 >= 0; index2--) {
                        if (!zArr2[index2]) {
                            throw new IllegalArgumentException("Unexpected type converter " + providedConverters.get(index2) + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                        }
                    }
                    // Queries run on the query executor. The transaction context is the scope's
                    // context combined with a dispatcher on the wrapped transaction executor.
                    database.internalQueryExecutor = configuration.queryExecutor;
                    Executor transactionExecutor = configuration.transactionExecutor;
                    database.internalTransactionExecutor = new TransactionExecutor(transactionExecutor);
                    Executor executor = database.internalQueryExecutor;
                    if (executor == null) {
                        ComposeUtils.throwUninitialized("internalQueryExecutor");
                        throw null;
                    }
                    CoroutineContext scopeContext = (database.coroutineScope = AppBanner.wrap(Sizes.createScope(new CoroutineDispatchAdapter(executor), ComposeUtil2.newJob()))).coroutineContext;
                    TransactionExecutor transactionExecutor2 = database.internalTransactionExecutor;
                    if (transactionExecutor2 == null) {
                        ComposeUtils.throwUninitialized("internalTransactionExecutor");
                        throw null;
                    }
                    database.transactionContext = scopeContext.plus(new CoroutineDispatchAdapter(transactionExecutor2));
                    database.callbacks = configuration.callbacks;
                    ConnectionFactory connectionFactory = database.connectionManager;
                    if (connectionFactory == null) {
                        ComposeUtils.throwUninitialized("connectionManager");
                        throw null;
                    }
                    SettingsSnapshot settingsSnapshot = (SettingsSnapshot) connectionFactory.source;
                    // Unwraps through Wrapper layers until a PooledConnection is found or a
                    // non-wrapper is reached; the result is null when none matches.
                    while (settingsSnapshot != null && !(settingsSnapshot instanceof PooledConnection) && (settingsSnapshot instanceof Wrapper)) {
                        settingsSnapshot = ((Wrapper) settingsSnapshot).unwrap();
                    }
                    PooledConnection pooledConnection = settingsSnapshot instanceof PooledConnection ? (PooledConnection) settingsSnapshot : null;
                    ConnectionFactory connectionFactory2 = database.connectionManager;
                    if (connectionFactory2 == null) {
                        ComposeUtils.throwUninitialized("connectionManager");
                        throw null;
                    }
                    SettingsSnapshot settingsSnapshot2 = (SettingsSnapshot) connectionFactory2.source;
                    while (settingsSnapshot2 != null && !(settingsSnapshot2 instanceof ChannelHost) && (settingsSnapshot2 instanceof Wrapper)) {
                        settingsSnapshot2 = ((Wrapper) settingsSnapshot2).unwrap();
                    }
                    ChannelHost channelHost = settingsSnapshot2 instanceof ChannelHost ? (ChannelHost) settingsSnapshot2 : null;
                    return (LauncherDatabase) database;
                case 10:
                    return new LayoutWrapper();
                case 11:
                    DependencyContainer dependencyContainer3 = this.module;
                    Context context5 = dependencyContainer3.parent.context;
                    LauncherDatabase launcherDatabase3 = (LauncherDatabase) dependencyContainer3.lazyComponent9.get();
                    launcherDatabase3.getClass();
                    ItemDao itemDao2 = launcherDatabase3.itemDao();
                    ResultUtils2.requireNonNull(itemDao2);
                    SettingsRepository settingsRepository2 = (SettingsRepository) this.module.lazyComponent4.get();
                    CoroutineScopeHolder coroutineScope8 = (CoroutineScopeHolder) this.module.lazyComponent1.get();
                    coroutineScope8.getClass();
                    return new WidgetLayoutBuilder(context5, itemDao2, settingsRepository2, coroutineScope8);
                case 12:
                    Context context6 = this.module.parent.context;
                    return new BatteryInfoSource(context6);
                case 13:
                    Context context7 = this.module.parent.context;
                    return new NetworkProbeContext(context7);
                case 14:
                    DependencyContainer dependencyContainer4 = this.module;
                    Context context8 = dependencyContainer4.parent.context;
                    CoroutineScope coroutineScope9 = (CoroutineScope) dependencyContainer4.lazyComponent7.get();
                    return new LauncherActionHandler(context8, coroutineScope9);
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
                    throw new AssertionError(this.id);
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to an erased T lets checked exceptions escape undeclared. The return type
     * only exists so callers can write throw in front; it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs the settings repository against a real on-disk preferences store that start() assembles,
 * giving each test its own coroutine scope that stop() can cancel. Every suspend call is bridged
 * onto the test thread through run(); first, edit, save and step wrap the repository calls the
 * tests use to write and read. The tests write through several paths (slider steps, bulk saves,
 * preference edits, counters and text transforms) and check the typed values that come back out of
 * the flows. The fields holder and repository are replaced on each start, and a store must be
 * stopped before another is started on the same file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings store built as the dependency graph builds it (DependencyFactory ids 4, 5, 6),
 * read through SettingsRepository's flows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStoreTest {
    private Context context;
    private SingletonHolder holder;
    private SettingsRepository repository;

    @Before
    public void startStore() {
        // With @Config naming the plain Application class, this is an android.app.Application and
        // not the app's own subclass, so nothing from the app's graph is started here.
        context = RuntimeEnvironment.getApplication();
        repository = start();
    }

    @After
    public void stopStore() throws Exception {
        stop();
    }

    /**
     * DependencyFactory ids 5 and 4 (id 6 wraps the same DataStore in PrefsStore): the file is the one
     * ActionTask kind 2 names, the migrations the holder's callback gives run in ContinuationWorker
     * body 23. Each start gets a holder like SchemaConfig.storeHolder but with its own scope, so that
     * a test can stop it.
     */
    private SettingsRepository start() {
        // Uses the migration callback of the graph's holder, so a default start runs the app's own
        // migrations.
        return start(SchemaConfig.storeHolder.callback);
    }

    private SettingsRepository start(Callback migrations) {
        SingletonHolder config = SchemaConfig.storeHolder;
        // SupervisorJob(null) gives the scope a root job with no parent, so a failing child does
        // not cancel its siblings, and stop() can cancel this job alone.
        holder = new SingletonHolder(config.wrapper, migrations,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
        Context applicationContext = context.getApplicationContext();
        // The callback is called with the application context to build the migration list, which
        // is handed to ContinuationWorker below; start(Callback) swaps in a test's own list here.
        List list = (List) holder.callback.invoke(applicationContext);
        // The holder is assigned before this line because ActionTask is given the holder itself;
        // the result is stored on the holder and then cast to DataStore, so the outer wrapper must
        // be one or the next line throws ClassCastException.
        holder.instance = new DelegatingCollector(new DelegatingCollector(new FlowRepository(
                new LazyLoader(new OwnerCallback(25, new ActionTask(2, applicationContext, holder))),
                CollectionsKt.listOf(new ContinuationWorker(list, null, 23)),
                holder.wrapper, holder.scope)));
        return new SettingsRepository((DataStore) holder.instance);
    }

    private void stop() throws Exception {
        // cancelAndJoin waits until the store's coroutines have ended, so the file is released
        // before a following start() or the file check in secondStartReadsTheFileTheFirstWrote.
        run((scope, continuation) -> JobKt.cancelAndJoin(JobKt.getJob(holder.scope.getCoroutineContext()), continuation));
    }

    /**
     * runBlocking with an empty context blocks the test thread until the block finishes and
     * rethrows any exception it ends with; T is not checked, so a wrong cast fails only where the
     * result is used.
     */
    private static <T> T run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Takes the first value the flow emits and then cancels the collection; a flow that ends
     * without emitting throws NoSuchElementException.
     */
    private static <T> T first(Flow<T> flow) throws Exception {
        return run((scope, continuation) -> FlowKt.first(flow, continuation));
    }

    /**
     * The transform is passed on raw; editPreferences hands it preferences that the tests cast to
     * MutablePreferences before setting keys.
     */
    private void edit(Function1 transform) throws Exception {
        run((scope, continuation) -> repository.editPreferences(transform, continuation));
    }

    /**
     * Arguments alternate key, value; an odd count throws ArrayIndexOutOfBoundsException at i + 1,
     * and a repeated key keeps its first position but takes the later value. For example, ("a", 1,
     * "b", 2) gives {a=1, b=2}.
     */
    private void save(Object... keysAndValues) throws Exception {
        Map<String, Object> values = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        run((scope, continuation) -> repository.saveAll(values, continuation));
    }

    private void step(float value, int kind) throws Exception {
        // SettingsDef is written as a lambda that only supplies the repository, so the step writes
        // through the same store the test reads.
        SettingsDef owner = () -> repository;
        run((scope, continuation) -> new SettingsUpdateStep(owner, value, kind).invoke(continuation));
    }

    @Test
    public void freshStoreGivesTheDefaults() throws Exception {
        // Needs LauncherSettings to compare by value; a fresh store holds no keys, so onboarding
        // reads as false while first-run-fresh has no default and stays null.
        assertEquals(new LauncherSettings(), first(repository.getLauncherSettings()));
        assertEquals(Boolean.FALSE, first(repository.getOnboardingDone()));
        assertNull(first(repository.getFirstRunFresh()));
    }

    @Test
    public void valuesWrittenBySettersComeBack() throws Exception {
        // The assertions below show which field each kind sets: 0 dock background opacity, 1
        // notification dot scale, 2 app label text scale and 3 status bar scrim opacity.
        step(0.5f, 0);
        step(1.2f, 1);
        step(1.4f, 2);
        step(0.3f, 3);
        // Keys written by their stored names come back through LauncherSettings fields and through
        // the separate left-swipe flow.
        save("home_columns", 5, "show_weather", false, "left_swipe_app_key", "com.mail/.Main");
        edit((Function1<Object, Object>) prefs -> {
            ((MutablePreferences) prefs).set(SettingsKeys.onboardingDone, true);
            return kotlin.Unit.INSTANCE;
        });
        run((scope, continuation) -> repository.incrementCount("launches", continuation));

        LauncherSettings settings = first(repository.getLauncherSettings());
        assertEquals(0.5f, settings.dockBackgroundOpacity, 0f);
        assertEquals(1.2f, settings.notificationDotScale, 0f);
        assertEquals(1.4f, settings.appLabelTextScale, 0f);
        assertEquals(0.3f, settings.statusBarScrimOpacity, 0f);
        assertEquals(5, settings.homeColumns);
        assertEquals(false, settings.showWeather);
        assertEquals("com.mail/.Main", settings.leftSwipeAppKey);
        assertEquals("com.mail/.Main", first(repository.getLeftSwipeAppKey()));
        assertEquals(Boolean.TRUE, first(repository.getOnboardingDone()));
        // This is the second increment of "launches", and it returns 2, so the counter starts from
        // zero and each call returns the new count.
        assertEquals(2L, (long) (Long) run((scope, continuation) -> repository.incrementCount("launches", continuation)));
    }

    @Test
    public void outOfRangeValuesAreClamped() throws Exception {
        // Each value is out of range or malformed: 9 dock columns read back as 7, 2 home rows as
        // 5, opacity 1.4 as 1.0, an unknown count style as "number", and "17:00, 8:15,x" as
        // "08:15,17:00", with the times trimmed, zero-padded and sorted and the bad entry dropped.
        save("dock_columns", 9, "home_rows", 2, "dock_opacity", 1.4f,
                "notif_widget_count_style", "bogus", "people_batch_times", "17:00, 8:15,x");
        // The sliders clamp when they write: dot scale to 0.6..1.8, label scale to 0.8..1.6.
        edit(new AnimatedValueSetter(2.0f, 4));
        // Kind 2 here sets the label scale, so 0.5 is raised to its floor of 0.8, while kind 4
        // above cut 2.0 to 1.8 for the dot scale.
        edit(new AnimatedValueSetter(0.5f, 2));

        LauncherSettings settings = first(repository.getLauncherSettings());
        assertEquals(7, settings.dockColumns);
        assertEquals(5, settings.homeRows);
        assertEquals(1.0f, settings.dockBackgroundOpacity, 0f);
        assertEquals("number", settings.notificationWidgetCountStyle);
        assertEquals("08:15,17:00", settings.peopleBatchTimes);
        assertEquals(1.8f, settings.notificationDotScale, 0f);
        assertEquals(0.8f, settings.appLabelTextScale, 0f);
    }

    @Test
    public void renameAndHiddenAppShowInTheirFlows() throws Exception {
        // Kind 1 stores a rename of the given component key; the label is trimmed, so "  Mail " is
        // read back as "Mail".
        edit(new TextAttributeTransform(repository, "  Mail ", "com.mail/.Main", 1));
        edit(new TextAttributeTransform(repository, "Maps", "com.maps/.Main", 1));
        // Hidden apps are stored as one newline-separated string and read back as a list in the
        // same order.
        save("hidden_apps", "com.a/.A\ncom.b/.B");

        Map<String, String> labels = new LinkedHashMap<>();
        labels.put("com.mail/.Main", "Mail");
        labels.put("com.maps/.Main", "Maps");
        assertEquals(labels, first(repository.getCustomLabels()));
        assertEquals(Arrays.asList("com.a/.A", "com.b/.B"), first(repository.getHiddenApps()));

        // A blank label removes the rename.
        edit(new TextAttributeTransform(repository, " ", "com.mail/.Main", 1));
        assertEquals(Collections.singletonMap("com.maps/.Main", "Maps"), first(repository.getCustomLabels()));
    }

    @Test
    public void mergedPeopleAliasesStayOneLevelDeep() throws Exception {
        // Kind 0 merges people aliases: judging by the expected string, this records b as pointing
        // at a.
        edit(new TextAttributeTransform(repository, "a", "b", 0));
        edit(new TextAttributeTransform(repository, "c", "a", 0));

        // After c absorbs a, the line for b is repointed straight at c instead of at a, and a's
        // own line to c is added after it, so no alias points at another alias.
        assertEquals("b\tc\na\tc", first(repository.getSettings()).get("people_aliases"));
    }

    @Test
    public void secondStartReadsTheFileTheFirstWrote() throws Exception {
        save("dock_favorites", "com.a/.A\ncom.b/.B", "drawer_columns", 6);
        // Stopping ends the first store's scope, so the file can be checked on disk and then
        // opened by the second start.
        stop();
        // Preferences DataStore keeps each store at files/datastore/<name>.preferences_pb, so this
        // confirms the values were saved to that file.
        assertTrue(new File(context.getFilesDir(), "datastore/launcher_settings.preferences_pb").isFile());

        repository = start();
        assertEquals(Arrays.asList("com.a/.A", "com.b/.B"), first(repository.getDockFavorites()));
        assertEquals(6, first(repository.getLauncherSettings()).drawerColumns);
    }

    @Test
    public void migrationsOfTheHolderRunWhenTheStoreStarts() throws Exception {
        // The store from @Before is stopped first so that only the store started below holds the
        // file.
        stop();
        boolean[] cleanedUp = {false};
        // Kotlin suspend methods implemented in Java may simply return their result, which
        // completes the call without suspending, so each method returns its value directly.
        DataMigration<Preferences> columns = new DataMigration<Preferences>() {
            @Override
            public Object shouldMigrate(Preferences current, kotlin.coroutines.Continuation<? super Boolean> continuation) {
                // The migration runs only while home columns have never been set.
                return current.get(SettingsKeys.homeColumns) == null;
            }

            @Override
            public Object migrate(Preferences current, kotlin.coroutines.Continuation<? super Preferences> continuation) {
                MutablePreferences migrated = current.toMutablePreferences();
                migrated.set(SettingsKeys.homeColumns, 6);
                return migrated;
            }

            @Override
            public Object cleanUp(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
                // The single-element array lets the anonymous class record the call, since a
                // captured local must be effectively final.
                cleanedUp[0] = true;
                return kotlin.Unit.INSTANCE;
            }
        };
        // The callback ignores the context and returns only this migration, replacing the graph's
        // list for this start.
        repository = start(c -> Collections.singletonList(columns));

        // Reading the first value makes the store initialize, which runs the migrations, so home
        // columns read 6 and cleanUp has already run by the following assertion.
        assertEquals(6, first(repository.getLauncherSettings()).homeColumns);
        assertTrue(cleanedUp[0]);
    }
}

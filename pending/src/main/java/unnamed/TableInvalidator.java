/*
 * Sets up a TableTracker for the launcher database from two maps and a list of table names. The
 * tracker gets a handler aimed at notifyInvalidatedObservers and a callback back into this object.
 * An observer map guarded by a ReentrantLock and two DefaultValueProvider hooks are held
 * alongside. awaitFlush waits on the tracker's sync.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.evreto.launcher.data.local.LauncherDatabase_Impl;

public final class TableInvalidator {
    public final LauncherDatabase_Impl database;
    public final TableTracker tracker;
    public final LinkedHashMap observers;
    public final ReentrantLock lock;
    public final Object setupLock;
    public final DefaultValueProvider onInvalidated;
    public final DefaultValueProvider onClosed;

    public TableInvalidator(LauncherDatabase_Impl launcherDatabase_Impl, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, String... strArr) {
        this.database = launcherDatabase_Impl;
        // The tracker also receives the database's trackerSetting and a LauncherActionHandler that
        // names notifyInvalidatedObservers(Set) as its target.
        this.tracker = new TableTracker(launcherDatabase_Impl, linkedHashMap, linkedHashMap2, strArr, launcherDatabase_Impl.trackerSetting, new LauncherActionHandler(1, this, TableInvalidator.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 0, 4));
        this.observers = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.onInvalidated = new DefaultValueProvider(this, 3);
        this.onClosed = new DefaultValueProvider(this, 4);
        Collections.newSetFromMap(new IdentityHashMap()).getClass();
        this.setupLock = new Object();
        // Assigned last, after every field is set, so the callback only ever sees a fully built
        // object.
        this.tracker.invalidationCallback = new OwnerCallback(17, this);
    }

    public final Object awaitFlush(SuspendLambdaBase continuation) {
        Object result = this.tracker.sync(continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other result
        // from sync becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

/*
 * Routes a one-argument invoke by selector, against a receiver fixed at construction. Case 0
 * handles a HomeScreen turning active or inactive; on deactivation it launches one coroutine per
 * pending shortcut and one for the current shortcut, then drops both. Case 4 reads an
 * EntryRegistry's values under its lock and walks them after releasing it. Case 5 hands a
 * Throwable to the receiver's s.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;

/**
 * A piece of LauncherActionHandler (src/main/java/unnamed/LauncherActionHandler.java): the first
 * commit's cases of that class that do not compile yet, moved here whole. They are library copies
 * nothing in the build constructs (the README says what each lacks); they go back into
 * LauncherActionHandler's switch as they compile, and this piece is deleted once all its lines
 * stand there.
 */
public final class LauncherActionHandler extends AdaptedFunction implements ej0 {
    public final int selector;

    public LauncherActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int selector) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p) {
        switch(this.selector) {
            case 0: {
                boolean active = (Boolean)p;
                HomeScreen homeScreen = (HomeScreen)this.receiver;
                fc1 set = homeScreen.pendingShortcuts;
                if(active) {
                    homeScreen.onActivated();
                }
                else {
                    // Shortcuts are emitted only when eventSource is set, but the set, the current
                    // shortcut and onDeactivated are handled either way.
                    if(homeScreen.eventSource != null) {
                        Object[] table = set.c;
                        long[] bits = set.a;
                        // Each long in bits covers 8 slots of table, and groups 0 through limit
                        // are walked, so 3 words mean groups 0 and 1.
                        int limit = bits.length - 2;
                        if(limit >= 0) {
                            int index = 0;
                            // Walk the occupied slots of each 8-slot metadata group
                            while(true) {
                                long word = bits[index];
                                // A group whose test equals the constant is skipped whole, without
                                // its per-slot walk.
                                if((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // span is 8 before the last group and 7 at it. At index <
                                    // limit, ~(index - limit) is non-negative and shifts to 0; at
                                    // index == limit, ~0 is -1 and shifts to 1.
                                    int span = 8 - (~(index - limit) >>> 31);
                                    for(int slot = 0; slot < span; ++slot) {
                                        // A low byte below 128 marks a slot to emit; its element
                                        // is table[(index << 3) + slot], so group 1, slot 2 reads
                                        // table[10].
                                        if((word & 255L) < 128L) {
                                            CoroutineBuilder.launch(homeScreen.getCoroutineScope(), null, new ShortcutEmitTask(homeScreen, ((Shortcut)table[(index << 3) + slot]), null, 0), 3);
                                        }

                                        word >>= 8;
                                    }

                                    if(span != 8) {
                                        break;
                                    }
                                }

                                if(index == limit) {
                                    break;
                                }

                                ++index;
                            }
                        }

                        // The current shortcut gets its own task with last argument 1, apart from
                        // the 0 passed for the set's members.
                        if(homeScreen.currentShortcut != null) {
                            CoroutineBuilder.launch(homeScreen.getCoroutineScope(), null, new ShortcutEmitTask(homeScreen, homeScreen.currentShortcut, null, 1), 3);
                        }
                    }

                    // Each task already holds its Shortcut reference, so clearing the set and
                    // nulling currentShortcut afterwards does not take it away.
                    set.a();
                    homeScreen.currentShortcut = null;
                    homeScreen.onDeactivated();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                EntryRegistry registry = (EntryRegistry)this.receiver;
                ReentrantLock lock = registry.lock;
                lock.lock();
                Iterable snapshot;
                try {
                    // Only the K0 call runs under the lock; the finally releases the lock even if
                    // that call throws, and iteration happens after release.
                    snapshot = jr.K0(registry.entries.values());
                }
                finally {
                    lock.unlock();
                }

                Iterator iterator = snapshot.iterator();
                if(iterator.hasNext()) {
                    // Fails as soon as any entry is registered
                    iterator.next();
                    throw null;
                }

                return Unit.INSTANCE;
            }
            case 5: {
                Throwable throwable = (Throwable)p;
                ((yw0)this.receiver).s(throwable);
                return Unit.INSTANCE;
            }
        }
    }
}

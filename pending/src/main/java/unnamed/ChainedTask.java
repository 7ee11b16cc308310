/*
 * Runs a child task against a parent MutableTask: building one retains a child slot on the parent,
 * and either cancel or a successful resume releases it, with the released flag allowing only one
 * release. resume rejects a parent that is already applied or cancelled and looks up conflicts
 * before taking the lock. Under TaskRegistry.LOCK it then registers itself, applies its change set
 * and hands it to the parent, moves the parent's time and context forward and appends its indices,
 * and only after that marks itself applied.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ChainedTask extends MutableTask {
	public final MutableTask parent;

	public ChainedTask(long time, TaskContext context, Callback onStart, Callback onEnd, MutableTask parent) {
		super(time, context, onStart, onEnd);
		this.parent = parent;
		parent.retainChild();
	}

	public boolean released = false;

	@Override public final void cancel() {
		if (cancelled) {
			return;
		}
		super.cancel();
		if (!released) {
			released = true;
			parent.releaseChild();
		}

	}

	// Merges this task's changes into the parent, or reports why it cannot
	@Override public final LayoutHelpers resume() {
		MutableTask parent = this.parent;
		if (parent.applied || parent.cancelled) {
			return new FailureResult(this);
		}
		ChangeSet segment = this.modified;
		long deadline = this.time;
		// Conflicts are looked up only when there is a change set, and before the lock is taken.
		HashMap crossed = (segment == null) ? null : TaskRegistry.findConflicts(parent.getTime(), this, parent.getContext());
		Object lock = TaskRegistry.LOCK;
		synchronized (lock) {
			TaskRegistry.register(this);
			if (segment != null && segment.size != 0) {
				LayoutHelpers r = this.applyChanges(parent.getTime(), segment, crossed, parent.getContext());
				LayoutHelpers status = SuccessResult.INSTANCE;
				// A failed apply returns at once, which leaves this task unapplied and still
				// holding its parent slot.
				if (!r.equals(status)) {
					return r;
				}
				ChangeSet other = parent.getModified();
				// A parent with no change set takes this one whole and the child drops its
				// reference to it; otherwise the entries are appended to the parent's set.
				if (other != null) {
					other.addAll(segment);
				} else {
					parent.setModified(segment);
					this.modified = null;
				}
			} else {
				super.complete();
			}
			if (ComposeUtils.compare(parent.getTime(), deadline) < 0) {
				parent.advance();
			}
			parent.setContext(parent.getContext().add(deadline).addAll(super.inheritedContext));
			parent.recordTime(deadline);
			MutableTask holder = parent;
			int index = this.index;
			// The index is reset to -1 so it is handed over only once; for example, parent indices
			// [3] and index 5 give [3, 5].
			this.index = -1;
			if (index >= 0) {
				int[] foo = holder.indices;
				int[] bar = Arrays.copyOf(foo, foo.length + 1);
				bar[foo.length] = index;
				holder.indices = bar;
			}
			MutableTask owner = parent;
			TaskContext result = this.inheritedContext;
			synchronized (lock) {
				owner.inheritedContext = owner.inheritedContext.union(result);
			}
			MutableTask current = parent;
			int[] others = this.indices;
			if (!(others.length == 0)) {
				int[] old = current.indices;
				if (!(old.length == 0)) {
					int[] bar = Arrays.copyOf(old, old.length + others.length);
					System.arraycopy(others, 0, bar, old.length, others.length);
					others = bar;
				}
				current.indices = others;
			}
		}
		super.applied = true;
		if (!this.released) {
			this.released = true;
			this.parent.releaseChild();
		}
		return SuccessResult.INSTANCE;
	}

}

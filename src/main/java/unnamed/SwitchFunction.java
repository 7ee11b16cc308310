/*
 * invoke casts p0 and the two captured values to the types its case expects, then does a single
 * job. The jobs are drawing, updating Compose state, editing DataStore preferences, dispatching
 * drag input, or starting work when a disposable effect enters and returning the object built for
 * its end. The four-argument constructor always selects case 18, while the other constructor takes
 * the case number directly. Case 19 builds a case-17 SwitchFunction from the outline it computes,
 * so those two cases work as a pair. Any type outside 0–25 goes to the default case.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// One callback class for many call sites: type selects the behaviour, first and second hold the captured values.
public final class SwitchFunction implements Callback
{
	public final int type;
	public final Object first;
	public final Object second;

	/**
	 * owner is not stored; the object acts as a case-18 instance over first and second.
	 */
	public SwitchFunction(ScaleOwner owner, TransitionItem first, MutableStateHolder second)
	{
		type = 18;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke(Object p0)
	{
		int type = this.type;
		// defaultScale is the drag sign factor in case 10, and fallback is case 21's outcome when
		// no second action is given.
		float defaultScale = 1.0F;
		boolean fallback = true;
		switch (type)
		{
		case 0:
		{
			OffsetSpec spec = (OffsetSpec)this.first;
			Brush brush = (Brush)this.second;
			DrawTarget target = (DrawTarget)p0;
			boolean reversed = spec.reversed;
			float start = spec.start;
			// Either way, start and end are converted to pixels by the target before drawing.
			if (!reversed)
			{
				DrawTarget.drawStroke(target, brush, target.toPx(start), target.toPx(spec.end));
			}
			else
			{
				DrawTarget.drawFill(target, brush, target.toPx(start), target.toPx(spec.end));
			}

			return Unit.INSTANCE;
		}
		case 1:
		{
			ij0 inner = (ij0)this.first;
			ItemFlowHolder holder = (ItemFlowHolder)this.second;
			inner.h(((ValueHolder)p0).value, holder.getState().value);
			return Unit.INSTANCE;
		}

		case 2:
		{
			nf2 state = (MutableStateHolder)this.first;
			ArrayList items = (ArrayList)this.second;
			DrawTarget drawTarget = (DrawTarget)p0;
			ItemPainter painter = new ItemPainter(0, items);

			// batching is true only while the painter runs, so only its draws see it set.
			drawTarget.batching = true;
			painter.invoke(drawTarget);
			drawTarget.batching = false;
			state.getValue();
			return Unit.INSTANCE;
		}
		case 18:
		{
			nf2 scale = (nf2)this.first;
			MutableStateHolder size = (MutableStateHolder)this.second;
			fb2 fb = (fb2)p0;
			// Both packed floats are multiplied by scale, and the size state is replaced only if
			// either part differs. For example, 100×50 at scale 1.5 gives 150×75.
			float scaleValue = ((Number)scale.getValue()).floatValue();
			// Width and height are two floats packed into one long
			float newWidth = Float.intBitsToFloat((int)(fb.a >> 32)) * scaleValue;
			float newHeight = Float.intBitsToFloat((int)(fb.a & 0xffffffffL)) * scaleValue;
			if (Float.intBitsToFloat((int)(((fb2)size.getValue()).a >> 32)) != newWidth || Float.intBitsToFloat((int)(((fb2)size.getValue()).a & 0xffffffffL)) != newHeight)
			{
				// Raw float bits fill the high and low halves; the low half is masked so a
				// negative bit pattern cannot fill the high half with ones.
				long packed = (long)Float.floatToRawIntBits(newWidth) << 32 | (long)Float.floatToRawIntBits(newHeight) & 0xffffffffL;
				size.setValue(new fb2(packed));
			}

			return Unit.INSTANCE;
		}
		case 3:
		{
			Tracker tracker = (Tracker)this.first;
			xm1 clock = (xm1)this.second;
			((DisposableEffectScope)p0).getClass();
			// The current time goes to clock before the sink is set to tracker.isEnabled(); a
			// fresh ResultHolder is returned on each call.
			clock.h(System.currentTimeMillis());
			ItemSink sink = tracker.sink;
			Boolean flag = tracker.isEnabled();
			sink.getClass();
			sink.set(null, flag);
			return new ResultHolder();
		}
		case 4:
		{
			KeyHolder owner = (KeyHolder)this.first;
			MutableStateHolder state = (MutableStateHolder)this.second;
			cv0 event = (cv0)p0;
			Object key = owner.key;
			// A new Pair is stored each time, holding the owner's key as read at this call
			// together with the event.
			state.setValue(new Pair(key, event));
			return Unit.INSTANCE;
		}
		case 5:
		{
			Animatable controller = (Animatable)this.first;
			nf2 size = (MutableStateHolder)this.second;
			GraphicsLayerScope layer = (GraphicsLayerScope)p0;
			layer.getClass();
			layer.setTranslationX(((Number)controller.getValue()).floatValue());
			// The clamp bounds are 0 and 0.6, so alpha stays within 0.4–1 for in-range input. For
			// example, an offset of -30 over size 100 gives 0.3 and alpha 0.7.
			layer.setAlpha(1.0F - MathUtils.clamp(Math.abs(((Number)controller.getValue()).floatValue()) / ((Number)size.getValue()).floatValue(), 0.0F, 0.6F));
			return Unit.INSTANCE;
		}
		case 6:
		{
			Tracker tracker = (Tracker)this.first;
			MutableStateHolder active = (MutableStateHolder)this.second;
			Session session = (Session)p0;
			session.getClass();
			// active is already false while tracker.finish runs.
			active.setValue(Boolean.FALSE);
			tracker.finish(session);
			return Unit.INSTANCE;
		}
		case 7:
		{
			Resource resource = (Resource)this.first;
			MutableScatterSet set = (MutableScatterSet)this.second;
			resource.dispose(p0);
			// When set is null, p0 is only disposed and not recorded.
			if (set != null) set.add(p0);
			return Unit.INSTANCE;
		}
		case 8:
		{
			SyncStore store = (SyncStore)this.first;
			Throwable entry = (Throwable)this.second;
			Throwable throwable = (Throwable)p0;
			// error and state are written under store.lock, so both change together for other
			// holders of that lock.
			synchronized (store.lock)
			{
				Throwable error = null;
				// error stays null when entry is null, even if a throwable arrived. A
				// CancellationException is never added to it as suppressed; any other throwable is.
				if (entry != null)
				{
					error = entry;
					if (throwable != null)
					{
						if (throwable instanceof CancellationException) throwable = null;
						if (throwable != null) kotlin.ExceptionsKt.addSuppressed(entry, throwable);
					}
				}

				store.error = error;
				ItemSink state = store.state;
				// The state becomes ShutDown on every path, whatever the error.
				SyncStore.State shutDown = SyncStore.State.ShutDown;
				state.getClass();
				state.set(null, shutDown);
				return Unit.INSTANCE;
			}
		}
		case 9:
		{
			LazyIntrinsics intrinsics = (LazyIntrinsics)this.first;
			WindowInsets left = (WindowInsets)this.second;
			WindowInsets right = (WindowInsets)p0;
			// The stored value is left's insets with right's excluded, computed with
			// WindowInsetsKt.exclude on each call.
			WindowInsets pair = WindowInsetsKt.exclude(left, right);
			(intrinsics.lazyDelegate).setValue(pair);
			return Unit.INSTANCE;
		}
		case 16:
		{
			Worker worker = (Worker)this.first;
			xm1 clock = (xm1)this.second;
			((DisposableEffectScope)p0).getClass();
			// The current time goes to clock before the worker starts; a fresh ResultHolder is
			// returned.
			clock.h(System.currentTimeMillis());
			worker.start();
			return new ResultHolder();
		}
		case 17:
		{
			Outline painter = (Outline)this.first;
			DrawCommandHolder holder = (DrawCommandHolder)this.second;
			// The holder's command is read at draw time, so each draw uses its current value.
			Checker.paint((DrawScope)p0, painter, holder.getCommand());
			return Unit.INSTANCE;
		}
		case 14:
		{
			HashMap map = (HashMap)this.first;
			SettingsRepository repository = (SettingsRepository)this.second;
			MutablePreferences prefs = (MutablePreferences)p0;
			prefs.getClass();
			// The stored string is built by jr.z0 from the map's entries with a newline separator
			// and an AliasLineFormatter for the repository.
			prefs.set(SettingsKeys.peopleHeldNotifications, jr.z0((Iterable)map.entrySet(), "\n", null, null, new AliasLineFormatter(repository, 4), 30));
			return Unit.INSTANCE;
		}
		case 13:
		{
			ArrayList items = (ArrayList)this.first;
			SettingsRepository repository = (SettingsRepository)this.second;
			MutablePreferences prefs = (MutablePreferences)p0;
			prefs.getClass();
			// items pass through jr.N0 and jr.K0 before saved dock favorites are compared against
			// them.
			List list = jr.K0(jr.N0(items));
			repository.getClass();
			Iterable iterable = SettingsRepository.readDockFavorites(prefs);
			ArrayList list1 = new ArrayList();
			Iterator iterator = iterable.iterator();
			while (iterator.hasNext())
			{
				Object o1 = iterator.next();
				Object o2 = o1;
				// Only saved favorites not found in list are kept. list.contains scans linearly,
				// so the cost grows with both sizes.
				if (!list.contains((String)o2)) list1.add(o1);
			}

			// jr.E0 combines the given list with the remaining favorites, and the result is
			// written back under dockFavorites.
			Collection plus = jr.E0(list, list1);
			prefs.set(SettingsKeys.dockFavorites, jr.z0(plus, "\n", null, null, null, 62));
			return Unit.INSTANCE;
		}

		case 12:
		{
			SettingsRepository repository = (SettingsRepository)this.first;
			LauncherItem entry = (LauncherItem)this.second;
			String id = entry.getId();
			MutablePreferences prefs = (MutablePreferences)p0;
			prefs.getClass();
			String s = (String)prefs.get(SettingsKeys.pinnedPeople);
			repository.getClass();
			List list = SettingsRepository.parseLayoutItems(s);
			ArrayList updated;
			Collection plus;
			// When an item with entry's id already exists it is replaced where it stands, keeping
			// the order. Otherwise jr.F0 is given the list and entry.
			if (!list.isEmpty())
			{
				boolean matched = false;
				Iterator iterator = list.iterator();
				// The scan stops at the first item whose id dw0.v matches.
				while (true)
				{
					if (!iterator.hasNext())
					{
						matched = false;
						break;
					}

					if (dw0.v(((LauncherItem)iterator.next()).getId(), id))
					{
						matched = true;
						break;
					}
				}

				if (matched)
				{
					// Replace the entry with the same id in place
					updated = new ArrayList(kr.z(list, 10));
					Iterator iterator2 = list.iterator();

					while (iterator2.hasNext())
					{
						LauncherItem yq = (LauncherItem)iterator2.next();
						LauncherItem value = entry;
						// Every item whose id matches is replaced, not only the first.
						if (!dw0.v(yq.getId(), id)) value = yq;
						updated.add(value);
					}

					plus = updated;
				}
				else
				{
					plus = jr.F0(list, entry);
				}
			}
			else
			{
				plus = jr.F0(list, entry);
			}

			prefs.set(SettingsKeys.pinnedPeople, jr.z0(plus, "\n", null, null, new AliasLineFormatter(repository, 2), 30));
			return Unit.INSTANCE;
		}
		case 11:
		{
			SettingsRepository repository = (SettingsRepository)this.first;
			Callback callback = (Callback)this.second;
			MutablePreferences prefs = (MutablePreferences)p0;
			prefs.getClass();
			// The stored folder text is parsed and handed to callback, and the list it returns is
			// written back under the same key.
			Preferences.Key<String> key = SettingsKeys.drawerFolders;
			prefs.set(key, jr.z0((List)callback.invoke(SettingsRepository.parseTimedRecords((String)prefs.get(key))), "\n", null, null, new AliasLineFormatter(repository, 1), 30));
			return Unit.INSTANCE;
		}
		case 10:
		{
			DragDispatcher dispatcher = (DragDispatcher)this.first;
			Gesture gesture = (Gesture)this.second;
			DragSample sample = (DragSample)p0;
			// reversed gives a sign of -1. The position goes to dh1.a with 1 for a Horizontal
			// gesture and 2 otherwise, and that result goes with the sign to dh1.f before dispatch
			// with 1.
			float scale = sample.reversed ? -1.0F : defaultScale;
			long position = sample.x;
			dispatcher.dispatch(1, dh1.f(scale, gesture.kind == Orientation.Horizontal ? dh1.a(position, 0.0F, 1) : dh1.a(position, 0.0F, 2)));
			return Unit.INSTANCE;
		}
		case 15:
		{
			Callback callback = (Callback)this.first;
			Context context = (Context)this.second;
			Boolean b = (Boolean)p0;
			boolean booleanValue = (Boolean)b;
			// callback always gets the value first; settings are opened only when the value is
			// true and accessibility is off.
			callback.invoke(b);
			if (booleanValue && !AccessibilityUtils.isAccessibilityEnabled(context))
			{
				// Any failure to start the settings screen, such as no activity handling the
				// action, is swallowed.
				try
				{
					// A new task, so the start also works from a context that is not an activity.
					Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				catch (Throwable ignored)
				{
				}
			}

			return Unit.INSTANCE;
		}

		case 25:
		{
			ViewBinder binder = (ViewBinder)this.first;
			View view = (View)this.second;
			DisposableEffectScope v = (DisposableEffectScope)p0;
			// bind runs when the effect starts, and the returned ScopeAction holds binder and view
			// for its end.
			binder.bind(view);
			return new ScopeAction(8, binder, view);
		}
		case 21:
		{
			ClickAction first = (ClickAction)this.first;
			ClickAction second = (ClickAction)this.second;
			Disposable mk = (Disposable)p0;
			first.run();
			// A null second counts as success. The Disposable is closed only on success, and
			// always after first has run.
			boolean success = second != null ? (Boolean)second.run() : fallback;
			if (success) mk.close();
			return Unit.INSTANCE;
		}
		case 19:
		{
			ShapeProvider shape = (ShapeProvider)this.first;
			DrawCommandHolder holder = (DrawCommandHolder)this.second;
			DrawingContext ctx = (DrawingContext)p0;
			// The outline is recomputed for the current size and layout direction on each call,
			// then drawn through a case-17 SwitchFunction.
			Outline painter = shape.outline(ctx.scope.getSize(), ctx.scope.getLayoutDirection(), ctx);
			SwitchFunction dl = new SwitchFunction(17, painter, holder);
			return ctx.drawWith(new HostListener(7, dl));
		}
		case 20:
		{
			MutableStateHolder state = (MutableStateHolder)this.first;
			Measurement measurement = (Measurement)this.second;
			DisposableEffectScope v = (DisposableEffectScope)p0;
			// Nothing runs at start; state and measurement go only to the returned ScopeAction.
			return new ScopeAction(6, state, measurement);
		}
		case 22:
		{
			CoroutineScope scope = (CoroutineScope)this.first;
			TransitionTarget target = (TransitionTarget)this.second;
			DisposableEffectScope v = (DisposableEffectScope)p0;
			// FloatTransitionRunner is launched in the captured scope when the effect starts, and
			// a new Completion is returned.
			CoroutineBuilder.launch(scope, null, new FloatTransitionRunner(target, null), 1);
			return new Completion(2);
		}
		case 23:
		{
			TransitionTarget target = (TransitionTarget)this.first;
			TransitionItem item = (TransitionItem)this.second;
			DisposableEffectScope v = (DisposableEffectScope)p0;
			// item joins target.pending when the effect starts, and the returned ScopeAction
			// carries target and item.
			target.pending.add(item);
			return new ScopeAction(7, target, item);
		}
		case 24:
		{
			ZeroOffsetAnimator animator = (ZeroOffsetAnimator)this.first;
			Callback callback = (Callback)this.second;
			((Long)p0).getClass();
			// The offset is read and reset before the callback, so each accumulated amount is
			// passed on once. For example, 12.5 pending delivers 12.5 and leaves 0.
			float remaining = animator.remainingOffset;
			animator.remainingOffset = 0.0F;
			callback.invoke(remaining);
			return Unit.INSTANCE;
		}
		default:
		{
			DragState state = (DragState)this.first;
			Object tile = this.second;
			((DisposableEffectScope)p0).getClass();
			// The cast only checks p0's type; the ScopeAction carries the drag state and the
			// second value.
			return new ScopeAction(10, state, tile);
		}
		}
	}

	/**
	 * type picks the case in invoke. first, second and p0 must match that case's casts, or invoke
	 * throws ClassCastException.
	 */
	public SwitchFunction(int type, Object first, Object second)
	{
		this.type = type;
		this.first = first;
		this.second = second;
	}
}

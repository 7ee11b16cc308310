/*
 * Zero-argument action on a HomeViewModel, chosen by type. Type 0 sets the active sink to false
 * and launches an AppInstallCheck with argument 3, and type 1 launches one with argument 4. Any
 * other type rechecks READ_PHONE_STATE on the probe and bumps its check counter.
 */
package unnamed;

import kotlin.Unit;

public final class PermissionCheck implements ClickAction
{
	public final int type;
	public final HomeViewModel owner;


	public PermissionCheck(HomeViewModel owner, int type)
	{
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final Object invoke()
	{
		switch (this.type)
		{
		case 0:
		{
			ItemSink sink = this.owner.active;
			Boolean flag = Boolean.FALSE;
			// getClass() throws at once if sink is null, before anything is launched.
			sink.getClass();
			sink.set(null, flag);
			CoroutineBuilder.launch(AppGridContent.scopeOf(this.owner), null, new AppInstallCheck(this.owner, null, 3), 3);
			return Unit.INSTANCE;
		}

		case 1:
		CoroutineBuilder.launch(AppGridContent.scopeOf(this.owner), null, new AppInstallCheck(this.owner, null, 4), 3);
		return Unit.INSTANCE;

		default:
		NetworkProbeContext probe = (NetworkProbeContext) this.owner.getServices().lazyComponent13.get();
		// granted is true only when kr.x returns 0 for this permission.
		probe.granted = kr.x(probe.context, "android.permission.READ_PHONE_STATE") == 0;
		kotlinx.coroutines.flow.MutableStateFlow counter = probe.checks;
		// The counter always moves to a new number, so a MutableStateFlow emits on every check
		// even when granted stays the same.
		counter.setValue(((Number)counter.getValue()).intValue() + 1);
		return Unit.INSTANCE;
		}
	}
}

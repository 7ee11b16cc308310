/*
 * Ties a HostListener to this node's lifetime: onStart registers it with the owner, and onStop
 * registers null in its place.
 */
package unnamed;

public final class LifecycleHolder extends ModifierNode
{
	public CallbackHost owner;
	public final HostListener callback;

	public LifecycleHolder(CallbackHost owner)
	{
		this.owner = owner;
		callback = new HostListener(6, this);
	}

	@Override
	public final void onStart()
	{
		this.owner.register(this.callback);
	}

	@Override
	public final void onStop()
	{
		this.owner.register(null);
	}
}

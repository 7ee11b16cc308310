/*
 * Dialog that serves as its own lifecycle owner, saved-state owner and back-dispatcher owner.
 * Before any content is set, it tags its window's decor view with itself under four view-tree ids.
 * onCreate restores saved state and then sends ON_CREATE, and onStart sends ON_RESUME. onStop
 * sends ON_DESTROY and drops the lifecycle registry, so the next access builds a fresh one. Back
 * presses go to a lazily built dispatcher, and Dialog's own handling stays reachable through
 * invokeSuperOnBackPressed.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.evreto.launcher.R;

public abstract class LifecycleDialog extends Dialog implements LifecycleOwnerProvider, BackDispatcherOwner, SavedStateOwner, ViewTreeLifecycleOwner {

    /**
     * Null until first requested through getLifecycleRegistry, and set back to null in onStop.
     */
    public LifecycleHolder2 lifecycleRegistry;
    /**
     * Created eagerly with the dialog because onCreate restores from it and onSaveInstanceState
     * saves through it.
     */
    public final SavedStateController savedStateController = new SavedStateController(new StateRegistryCore(this, new OwnerCallback(29, this)), 4);
    /**
     * Built only on first getValue, from DialogInitializer with selector 0. backInvokedHolder
     * below uses selector 1.
     */
    public final LazyHolder onBackPressedDispatcher;
    public final LazyHolder backInvokedHolder;

    public LifecycleDialog(ContextThemeWrapper injectedTheme) {
        super(injectedTheme, 0);
        this.onBackPressedDispatcher = new LazyHolder(new DialogInitializer(this, 0));
        this.backInvokedHolder = new LazyHolder(new DialogInitializer(this, 1));
    }

    // Gives outside callers access to Dialog's own back handling.
    public static void invokeSuperOnBackPressed(LifecycleDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public final EventDispatcher getEventDispatcher() {
        // Reading the event dispatcher forces creation of the back-invoked holder.
        return getBackInvokedHolder().getEventDispatcher();
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        // Fails with a NullPointerException on a null view before any tagging or adding happens.
        view.getClass();
        // The owners are tagged before the superclass attaches the view, so the view tree can
        // already find them when it is attached.
        setupViewTreeOwners();
        super.addContentView(view, params);
    }

    @Override
    public final BackInvokedHolder getBackInvokedHolder() {
        return (BackInvokedHolder) this.backInvokedHolder.getValue();
    }

    @Override
    public final SavedStateController getSavedStateController() {
        // Returns the controller's registry field cast to SavedStateController, not the controller
        // itself.
        return (SavedStateController) this.savedStateController.registry;
    }

    public final LifecycleHolder2 getLifecycleRegistry() {
        LifecycleHolder2 registry = this.lifecycleRegistry;
        // Builds the registry on first use and again after onStop has cleared it. The true flag is
        // passed to LifecycleHolder2 as given.
        if (registry == null) {
            registry = new LifecycleHolder2(this, true);
            this.lifecycleRegistry = registry;
        }
        return registry;
    }

    /**
     * Tags the decor view under four ids (lifecycle, back-pressed dispatcher, saved-state registry
     * and navigation-event dispatcher), each pointing to this dialog. Each block fetches the
     * window and decor view again and null-checks both before tagging.
     */
    public final void setupViewTreeOwners() {
        Window win = getWindow();
        win.getClass();
        View decor = win.getDecorView();
        decor.getClass();
        decor.setTag(R.id.view_tree_lifecycle_owner, this);

        Window win2 = getWindow();
        win2.getClass();
        View decor2 = win2.getDecorView();
        decor2.getClass();
        decor2.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);

        Window win3 = getWindow();
        win3.getClass();
        View decor3 = win3.getDecorView();
        decor3.getClass();
        decor3.setTag(R.id.view_tree_saved_state_registry_owner, this);

        Window win4 = getWindow();
        win4.getClass();
        View decor4 = win4.getDecorView();
        decor4.getClass();
        decor4.setTag(R.id.view_tree_navigation_event_dispatcher_owner, this);
    }

    @Override
    public final LifecycleHolder2 getLifecycle() {
        return getLifecycleRegistry();
    }

    /**
     * Back presses go to the lazily created dispatcher's handleBack instead of Dialog's default
     * handling.
     */
    @Override
    public final void onBackPressed() {
        ((BackCallback) this.onBackPressedDispatcher.getValue()).handleBack();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only on API 33 and higher is the platform's back-invoked dispatcher passed to the
        // holder. Below that, the holder gets none from here.
        if (Build.VERSION.SDK_INT >= 33) {
            getBackInvokedHolder().setInvokedDispatcher(getOnBackInvokedDispatcher());
        }
        // Runs after super.onCreate and before ON_CREATE, so observers reacting to ON_CREATE
        // already see the restored state.
        this.savedStateController.restore(bundle);
        getLifecycleRegistry().handleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // Fails fast if the superclass returned no bundle, because the controller writes into it.
        state.getClass();
        // Saved state is added to the same bundle the superclass produced, and that bundle is
        // returned.
        this.savedStateController.save(state);
        return state;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The event sent on start is ON_RESUME.
        getLifecycleRegistry().handleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public final void onStop() {
        // The event is sent first and the registry is then dropped, so observers get ON_DESTROY
        // from the old registry and a later start begins with a new one.
        getLifecycleRegistry().handleEvent(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public final void setContentView(View view) {
        view.getClass();
        setupViewTreeOwners();
        super.setContentView(view);
    }

    @Override
    public final void setContentView(int i) {
        // Has no null check because the argument is a layout id, not a view.
        setupViewTreeOwners();
        super.setContentView(i);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        view.getClass();
        setupViewTreeOwners();
        super.setContentView(view, params);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

import org.evreto.launcher.LauncherActivity;

/**
 * The launcher's root content: ComposeUtils.showViewModelBox (the home screen under the drawer
 * sheet, with LauncherViewModel from the activity's factory), whose sheet closes on each new intent
 * of the activity (a home press) and whose onClosed is the settings request: the settings screen
 * then shows in its place until back. While HomeViewModel's onboarding prompt is on, the onboarding
 * shows instead (OnboardingHost).
 */
public final class LauncherContent implements Function2<Composer, Integer, Unit> {
    public final LauncherActivity activity;
    public final int kind;
    public final Flow<Object> newIntents;
    public final MutableStateHolder settingsOpen = StateBridge.mutableStateOf(false);
    public final SettingsRequest onSettings = new SettingsRequest(settingsOpen);
    public final ScreenNavigator settingsNavigator = new ScreenNavigator(settingsOpen);

    public LauncherContent(LauncherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.newIntents = SheetHostKt.newIntents(activity);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (OnboardingHost.prompt(composer, 0)) {
            composer.startReplaceGroup(3);
            OnboardingHost.show(composer, 0);
            composer.endReplaceGroup();
        } else if ((Boolean) settingsOpen.getValue()) {
            composer.startReplaceGroup(1);
            SettingsScreen.show(settingsNavigator, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2);
            ComposeUtils.showViewModelBox(newIntents, onSettings, ModifierBridge.EMPTY, (ak0) UiComposer.of(composer), 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Compose screens for choosing and previewing widgets. WidgetList merges four built-in widgets
 * with groups loaded in the background and filters them by a search query. WidgetPreview turns a
 * chosen widget into a column and row span that fits the grid. WidgetItem draws one widget as a
 * title, a live hosted view, a preview bitmap or a placeholder icon. WidgetPickerScreen obtains
 * its view model, keeps a clock and formatted time and date strings, and lays out a card; each
 * composable stores an update lambda in its restart scope so it can be re-run with the same
 * arguments.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.widget.RemoteViews;

import java.io.IOException;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;

import org.evreto.launcher.R;

/** @noinspection ALL*/
public abstract class WidgetPickerUi {
	public static final int $stable = 0;

	/**
	 * Draws a built-in widget as its section title. An app widget is drawn as a live view while a
	 * preview exists and the failure flag is unset, otherwise as its preview bitmap, and otherwise
	 * as a 24 dp widgets icon. Preview loading is restarted when the provider or context changes.
	 */
	public static final void WidgetItem(final WidgetChoice source, final LayoutConfig modifier, final float cellWidthDp, final float cellHeightDp, final Callback onWidgetConfigured, Composer composer, final int n) {
		source.getClass();
		modifier.getClass();
		onWidgetConfigured.getClass();
		composer.startRestartGroup(382255611);
		// Each parameter takes its own bit slot, with the larger value marking a change, so
		// source, cellWidthDp and cellHeightDp are compared against the previous call.
		final int n2 = (composer.changed(source) ? 4 : 2) | n | (composer.changed(cellWidthDp) ? 256 : 128) | (composer.changed(cellHeightDp) ? 2048 : 1024);
		// The callback's slot is compared only when the caller left bits 0x6000 unset.
		final int changed3 = (n & 0x6000) == 0 ? n2 | (composer.changedInstance(onWidgetConfigured) ? 16384 : 8192) : n2;
		// When shouldExecute says no, skipToGroupEnd keeps the previous output instead of running
		// the body.
		if (composer.shouldExecute(changed3 & 0x1, (changed3 & 0x2493) != 0x2492)) {
			final Context context = (Context) composer.consume(AndroidLocals.LocalContext);
			final float density = ((Density) composer.consume(CompositionLocals.LocalDensity)).getDensity();
			AppWidgetEntry av1;
			if (source instanceof AppWidgetEntry) {
				av1 = (AppWidgetEntry) source;
			} else {
				av1 = null;
			}
			AppWidgetProviderInfo providerInfo;
			if (av1 != null) {
				providerInfo = av1.providerInfo;
			} else {
				providerInfo = null;
			}
			// The preview starts empty and is filled by the remembered producer, which is rebuilt
			// only when providerInfo or context changes; a built-in widget passes a null provider.
			final WidgetPreview initialPreview = new WidgetPreview(null, null);
			final boolean changed4 = composer.changedInstance(providerInfo) | composer.changedInstance(context);
			Object rememberedValue = composer.rememberedValue();
			final Object other = ComposerHelpers.EMPTY;
			if (changed4 || rememberedValue == other) {
				rememberedValue = new LauncherTaskContinuation(providerInfo, context, null, 25);
				composer.updateRememberedValue(rememberedValue);
			}
			final MutableStateHolder state = Invalidator.produceState(initialPreview, providerInfo, (SuspendFunction2) rememberedValue, composer, 0);
			final RemoteViews remoteViews = ((WidgetPreview) state.getValue()).remoteViews;
			final boolean changed6 = composer.changed(providerInfo);
			// The Boolean flag is recreated as false whenever the provider or the RemoteViews
			// instance changes, so a new preview gets a fresh attempt at the live view.
			final boolean changed7 = composer.changed(remoteViews) | changed6;
			Object rememberedValue2 = composer.rememberedValue();
			if (changed7 || rememberedValue2 == other) {
				rememberedValue2 = Invalidator.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(rememberedValue2);
			}
			final MutableStateHolder mutableStateHolder = (MutableStateHolder) rememberedValue2;
			if (source instanceof BuiltinWidget) {
				composer.startReplaceableGroup(1820554453);
				SectionTitle(((BuiltinWidget) source).id, modifier, composer, 48);
				// The side-effect callback is rebuilt only when the caller reports
				// onWidgetConfigured as changed.
				final int i4 = (changed3 & 0xE000) == 16384 ? 1 : 0;
				Object rememberedValue4 = composer.rememberedValue();
				if (i4 != 0 || rememberedValue4 == other) {
					rememberedValue4 = new ClickCallback(onWidgetConfigured, 3);
					composer.updateRememberedValue(rememberedValue4);
				}
				ComposeUtils.sideEffect((ClickAction) rememberedValue4, composer);
				composer.endReplaceableGroup(false);
			} else if (((WidgetPreview) state.getValue()).remoteViews != null && !(Boolean) mutableStateHolder.getValue()) {
				composer.startReplaceableGroup(1820755953);
				Object rememberedValue5 = composer.rememberedValue();
				if (rememberedValue5 == other) {
					rememberedValue5 = new ActionFactory(7);
					composer.updateRememberedValue(rememberedValue5);
				}
				final Callback pointerBlock = (Callback) rememberedValue5;
				final LayoutConfig modifier2 = modifier.then(new PointerAction(pointerBlock));
				Object rememberedValue6 = composer.rememberedValue();
				if (rememberedValue6 == other) {
					rememberedValue6 = new ActionFactory(8);
					composer.updateRememberedValue(rememberedValue6);
				}
				final Callback viewFactory = (Callback) rememberedValue6;
				// WidgetBinder is rebuilt when any value it captures changes: the cell sizes,
				// density, flag, preview state, context or callback.
				final boolean equal2 = (changed3 & 0x380) == 256 | composer.changed(mutableStateHolder) | composer.changed(density) | (changed3 & 0x1C00) == 2048 | composer.changed(state)
						| composer.changedInstance(context) | (changed3 & 0xE000) == 16384;
				Object rememberedValue7 = composer.rememberedValue();
				if (equal2 || rememberedValue7 == other) {
					final WidgetBinder binder = new WidgetBinder(cellWidthDp, density, cellHeightDp, onWidgetConfigured, mutableStateHolder, state, context);
					composer.updateRememberedValue(binder);
					rememberedValue7 = binder;
				}
				Effects.androidView(viewFactory, modifier2, (Callback) rememberedValue7, composer, 6);
				composer.endReplaceableGroup(false);
			} else if (((WidgetPreview) state.getValue()).bitmap != null) {
				composer.startReplaceableGroup(1822046111);
				final Bitmap b5 = ((WidgetPreview) state.getValue()).bitmap;
				b5.getClass();
				AppBanner.image(new BitmapPainter(b5), null, modifier, null, composer, 432, 248);
				final boolean b6 = (changed3 & 0xE000) == 16384;
				final boolean b7 = composer.changed(state) | b6;
				Object rememberedValue8 = composer.rememberedValue();
				if (b7 || rememberedValue8 == other) {
					rememberedValue8 = new PickerCallback(onWidgetConfigured, state, 3);
					composer.updateRememberedValue(rememberedValue8);
				}
				ComposeUtils.sideEffect((ClickAction) rememberedValue8, composer);
				composer.endReplaceableGroup(false);
			} else {
				composer.startReplaceableGroup(-2019429412);
				IconRenderer.icon(PainterResources.painterResource(R.drawable.ic_widgets, composer, 0), null, UiDefaults.size(modifier, 24.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).primary, composer, 56, 0);
				composer.endReplaceableGroup(false);
			}
		}
		else {
			composer.skipToGroupEnd();
		}
		// The update lambda re-runs WidgetItem with the caller's original flags n.
		final RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope = new WidgetItemUpdate(source, modifier, cellWidthDp, cellHeightDp, onWidgetConfigured, n);
		}
	}

	/**
	 * Draws s inside the themed header. Only a change in s or the caller's flags lets the body run
	 * again.
	 */
	public static final void SectionTitle(final String s, final LayoutConfig layoutConfig, Composer composer, int n) {
		composer.startRestartGroup(1956195707);
		final int n2 = (composer.changed(s) ? 4 : 2) | n;
		if (composer.shouldExecute(n2 & 1, (n2 & 0x13) != 18)) {
			ThemeUtils.header(layoutConfig, ComposableLambdas.composableLambda(437518145, new SectionTitleContent(0, s), composer), composer, 54);
		}
		else {
			composer.skipToGroupEnd();
		}
		final RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope = new SectionTitleUpdate(s, layoutConfig, n, 1);
		}
	}

	/**
	 * Works out how many columns and rows the chosen widget spans in an n by n2 grid and draws it
	 * on a surface with 24 dp corners. hostState is cleared whenever the choice changes.
	 */
	public static final void WidgetPreview(final WidgetOption widgetOption, final WidgetGrid widgetConfig, final int n, final int n2, final Dispatcher dispatcher, Composer composer, final int n3) {
		composer.startRestartGroup(-2017308578);
		final int n11 = n3 | (composer.changed(widgetOption) ? 4 : 2) | (composer.changedInstance(widgetConfig) ? 32 : 16) | (composer.changed(n) ? 256 : 128)
				| (composer.changed(n2) ? 2048 : 1024) | (composer.changedInstance(dispatcher) ? 16384 : 8192);
		if (composer.shouldExecute(n11 & 0x1, (n11 & 0x2493) != 0x2492)) {
			final Context context = (Context) composer.consume(AndroidLocals.LocalContext);
			final WidgetChoice a = widgetOption.choice;
			ValuePair packageGroup;
			if (a instanceof AppWidgetEntry) {
				final AppWidgetProviderInfo providerInfo = ((AppWidgetEntry)a).providerInfo;
				final float g = widgetConfig.cellWidth.floatValue();
				final float g2 = widgetConfig.cellHeight.floatValue();
				context.getClass();
				final float density = context.getResources().getDisplayMetrics().density;
				final int sdk_INT = Build.VERSION.SDK_INT;
				int n13 = 0;
				// targetCellWidth and targetCellHeight exist on AppWidgetProviderInfo from API 31,
				// so older systems use 0 and rely on the minimum size alone.
				if (sdk_INT >= 31) {
					n13 = providerInfo.targetCellWidth;
				}
				int n14 = 0;
				if (sdk_INT >= 31) {
					n14 = providerInfo.targetCellHeight;
				}
				// The span is the larger of the target cells and the cells needed for minWidth
				// divided by density at cell width g.
				final int max = Math.max(n13, CellMath.cellsFor(providerInfo.minWidth / density, g));
				final int max2 = Math.max(n14, CellMath.cellsFor(providerInfo.minHeight / density, g2));
				packageGroup = new ValuePair(max, max2);
			}
			else {
				if (!(a instanceof BuiltinWidget)) {
					ErrorUtils.throwNoWhenBranchMatched();
					return;
				}
				final String s = ((BuiltinWidget)a).id;
				final int hashCode = s.hashCode();
				// Hash and equals checks map built-in ids: "battery" spans 1 x 1, "notifications"
				// n x 1, "people" n x 3, and any other id n x 2.
				if (hashCode != -991808881) {
					if (hashCode != -331239923) {
						if (hashCode == 1272354024 && s.equals("notifications")) {
							packageGroup = new ValuePair(n, 1);
						}
						else {
							packageGroup = new ValuePair(n, 2);
						}
					}
					else if (s.equals("battery")) {
						packageGroup = new ValuePair(1, 1);
					}
					else {
						packageGroup = new ValuePair(n, 2);
					}
				}
				else if (s.equals("people")) {
					packageGroup = new ValuePair(n, 3);
				}
				else {
					packageGroup = new ValuePair(n, 2);
				}
			}
			int n15 = 1;
			final int intValue = ((Number)packageGroup.first).intValue();
			final int intValue2 = ((Number)packageGroup.second).intValue();
			// Both spans are clamped to at least 1 and at most the grid size, with a grid size
			// below 1 treated as 1. In a 4 x 5 grid, "people" gives 4 x 3 and an app widget asking
			// for 6 columns gets 4.
			if (n >= 1) {
				n15 = n;
			}
			final int columns = MathUtils.clamp(intValue, 1, n15);
			int n16;
			if (n2 < 1) {
				n16 = 1;
			}
			else {
				n16 = n2;
			}
			final int rows = MathUtils.clamp(intValue2, 1, n16);
			final boolean b = composer.changed(widgetOption.choice);
			Object rememberedValue = composer.rememberedValue();
			if (b || rememberedValue == ComposerHelpers.EMPTY) {
				rememberedValue = Invalidator.mutableStateOf(null);
				composer.updateRememberedValue(rememberedValue);
			}
			final MutableStateHolder hostState = (MutableStateHolder) rememberedValue;
			WidgetSurface.draw(null, DpValues.rounded(24.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).surfaceContainer, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(-1994261319, new WidgetPickerLambda(columns, widgetConfig, rows, widgetOption, hostState, dispatcher), composer), composer, 12582912, 121);
		}
		else {
			composer.skipToGroupEnd();
		}
		final RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope = new WidgetPreviewUpdate(widgetOption, widgetConfig, n, n2, dispatcher, n3);
		}
	}

	/**
	 * Shows a searchable widget list. The built-in group comes first, followed by groups produced
	 * in the background, which keeps loading updated. A group survives the query when its title
	 * matches or any of its items match. clickAction also serves as the back handler.
	 */
	public static final void WidgetList(final WidgetGrid widgetConfig, final int n, final int n2, final Dispatcher dispatcher, final ClickAction clickAction, final LayoutConfig modifier, Composer composer, final int n3) {
		widgetConfig.getClass();
		dispatcher.getClass();
		clickAction.getClass();
		composer.startRestartGroup(-593890686);
		final int n6 = n3 | (composer.changedInstance(widgetConfig) ? 4 : 2) | (composer.changed(n) ? 32 : 16) | (composer.changed(n2) ? 256 : 128)
				| (composer.changedInstance(dispatcher) ? 2048 : 1024) | (composer.changedInstance(clickAction) ? 16384 : 8192);
		if (composer.shouldExecute(n6 & 0x1, (n6 & 0x12493) != 0x12492)) {
			Effects.backHandler(false, clickAction, composer, n6 >> 9 & 0x70, 1);
			final Context context = (Context) composer.consume(AndroidLocals.LocalContext);
			Object rememberedValue = composer.rememberedValue();
			final Object empty = ComposerHelpers.EMPTY;
			// query and loading are created once and kept for the life of this composition.
			if (rememberedValue == empty) {
				rememberedValue = Invalidator.mutableStateOf("");
				composer.updateRememberedValue(rememberedValue);
			}
			final MutableStateHolder query = (MutableStateHolder) rememberedValue;
			Object rememberedValue2 = composer.rememberedValue();
			if (rememberedValue2 == empty) {
				rememberedValue2 = Invalidator.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(rememberedValue2);
			}
			final MutableStateHolder loading = (MutableStateHolder) rememberedValue2;
			final boolean changedContext = composer.changedInstance(context);
			Object rememberedValue3 = composer.rememberedValue();
			// The group list starts as null and is produced again only when the context changes.
			if (changedContext || rememberedValue3 == empty) {
				rememberedValue3 = new LauncherTaskContinuation(context, loading, null, 24);
				composer.updateRememberedValue(rememberedValue3);
			}
			final MutableStateHolder widgetGroups = Invalidator.produceState(null, context, (SuspendFunction2) rememberedValue3, composer, 6);
			final String v = StringResources.stringResource(R.string.widget_builtin_section, composer);
			final BuiltinWidget builtinWidget = new BuiltinWidget("smartspace");
			final String v2 = StringResources.stringResource(R.string.smartspace_widget_name, composer);
			final WidgetOption widgetOption = new WidgetOption(builtinWidget, v2);

			final BuiltinWidget builtinWidget2 = new BuiltinWidget("battery");
			final String v3 = StringResources.stringResource(R.string.battery_widget_name, composer);
			final WidgetOption widgetOption2 = new WidgetOption(builtinWidget2, v3);

			final BuiltinWidget builtinWidget3 = new BuiltinWidget("notifications");
			final String v4 = StringResources.stringResource(R.string.notifications_widget_name, composer);
			final WidgetOption widgetOption3 = new WidgetOption(builtinWidget3, v4);

			final BuiltinWidget builtinWidget4 = new BuiltinWidget("people");
			final String v5 = StringResources.stringResource(R.string.people_widget_name, composer);
			final WidgetOption widgetOption4 = new WidgetOption(builtinWidget4, v5);

			// The built-in group lists smartspace, battery, notifications and people in that
			// order.
			final List options = CollectionsKt.listOf(new WidgetOption[] { widgetOption, widgetOption2, widgetOption3, widgetOption4 });
			final List list = CollectionsKt.listOf(new PackageGroup("builtin", v, options));
			final List value = (List) widgetGroups.getValue();
			// Before loading finishes, the value is null and only the built-in group is shown.
			final List allGroups = CollectionsExt.plus(list, value == null ? CollectionsKt.emptyList() : value);

			final ArrayList list3 = new ArrayList<>();

			// The query is trimmed and compared case-insensitively. A group whose title contains
			// it keeps all its items; otherwise only items whose labels contain it are kept. With
			// query " bat ", a group titled Tools holding Battery and Weather keeps just Battery,
			// and an empty query keeps everything.
			for (final Object next : allGroups) {
				final PackageGroup nv2 = (PackageGroup) next;
				final boolean titleMatches = StringsKt.contains(nv2.title, StringsKt.trim((String) query.getValue()).toString(), true);
				List items = nv2.items;
				if (!titleMatches) {
					final ArrayList list4 = new ArrayList<>();
					for (final Object next2 : items) {
						if (StringsKt.contains(((WidgetOption) next2).label, StringsKt.trim((String) query.getValue()).toString(), true)) {
							list4.add(next2);
						}
					}
					items = list4;
				}
				PackageGroup packageGroup = new PackageGroup(nv2.id, nv2.title, items);
				// Groups left with no items are dropped, including a matching group that was empty
				// to begin with.
				if (items.isEmpty()) {
					packageGroup = null;
				}
				if (packageGroup != null) {
					list3.add(packageGroup);
				}
			}

			final boolean c2 = widgetConfig.isExpanded();
			final boolean b2 = composer.changed(c2);
			Object block = composer.rememberedValue();
			// The modifier block is rebuilt only when the grid's expanded state flips.
			if (b2 || block == empty) {
				block = new CollectStep(27, c2);
				composer.updateRememberedValue(block);
			}
			WidgetSurface.draw(ComposableLambdas.applyModifier(modifier, (Callback) block), null, ((ThemeColors) composer.consume(ThemeLocals.colors)).surface, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(-400858211, new WidgetListContent(c2, widgetGroups, list3, widgetConfig, n, n2, dispatcher, clickAction, query, loading), composer), composer, 12582912, 122);
		}
		else {
			composer.skipToGroupEnd();
		}
		final RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope = new WidgetPickerLambda(widgetConfig, n, n2, dispatcher, clickAction, modifier, n3);
		}
	}

	/**
	 * Builds the card screen. It obtains a WidgetPickerModel from the ViewModelStoreOwner when the
	 * caller did not supply one, collects its five state flows, and keeps a TimeHolder moving
	 * through a launched effect. The time and date strings derived from it are passed to the
	 * SmartspaceCard content.
	 */
	public static final void WidgetPickerScreen(final LayoutConfig modifier, WidgetPickerModel model, Composer composer, int n) {
		int n2 = 0;

		composer.startRestartGroup(214752582);
		if ((n & 0x6) == 0) {
			n2 = ((composer.changed(modifier) ? 4 : 2) | n);
		} else {
			n2 = n;
		}
		if ((n & 0x30) == 0) {
			n2 |= 16;
		}
		if (composer.shouldExecute(n2 & 0x1, (n2 & 0x13) != 18)) {
			composer.startDefaultsGroup();
			// The model is looked up only when the caller's flags leave bit 1 clear or the
			// defaults are invalid, and the lookup needs a ViewModelStoreOwner; otherwise the
			// method stops there.
			if ((n & 0x1) == 0 || composer.getDefaultsInvalid()) {
				final androidx.lifecycle.ViewModelStoreOwner owner;
				if ((owner = j61.a(composer)) == null) {
					pb0.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
					return;
				}
				final androidx.lifecycle.ViewModelProvider.Factory u = wv.u(owner, composer);
				// Owners with a default factory supply their own creation extras; others use
				// CreationExtras.Empty.
				final androidx.lifecycle.viewmodel.CreationExtras extrasProvider = (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
				model = (WidgetPickerModel) q42.y(JvmClassMappingKt.getKotlinClass(WidgetPickerModel.class), owner, u, extrasProvider, composer);
				// Clearing bits 0x70 drops the model's slot from the change mask once the default
				// path has run.
				n2 &= -113;
			}
			else {
				composer.skipToGroupEnd();
				n2 &= -113;
			}
			composer.endDefaults();
			final Context context = (Context) composer.consume(AndroidLocals.LocalContext);
			final MutableStateHolder l = Sizes.collectAsState(model.primaryState, composer);
			final MutableStateHolder l2 = Sizes.collectAsState(model.quinaryState, composer);
			final MutableStateHolder l3 = Sizes.collectAsState(model.secondaryState, composer);
			final MutableStateHolder l4 = Sizes.collectAsState(model.tertiaryState, composer);
			final MutableStateHolder l5 = Sizes.collectAsState(model.quaternaryState, composer);
			// The TimeHolder is created once with the current time, and the launched effect keyed
			// on Unit starts its ticker a single time per composition.
			Object o = composer.rememberedValue();
			final Object a = ComposerHelpers.EMPTY;
			if (o == a) {
				long currentTimeMillis = System.currentTimeMillis();
				o = new TimeHolder(currentTimeMillis);
				composer.updateRememberedValue(o);
			}
			final TimeHolder timeHolder = (TimeHolder) o;
			Object o2 = composer.rememberedValue();
			if (o2 == a) {
				o2 = new MinuteTicker(timeHolder, null, 1);
				composer.updateRememberedValue(o2);
			}
			final SuspendFunction2 ij = (SuspendFunction2) o2;
			final kotlin.Unit a2 = kotlin.Unit.INSTANCE;
			Effects.launched(a2, null, ij, composer);
			final boolean changed = composer.changedInstance(model);
			final WidgetPickerModel widgetPickerModel = model;
			final TimeHolder timeHolder2 = timeHolder;
			final Context context2 = context;
			final MutableStateHolder mutableStateHolder = l5;
			final MutableStateHolder mutableStateHolder2 = l;
			final MutableStateHolder mutableStateHolder3 = l2;
			final MutableStateHolder mutableStateHolder4 = l4;
			final MutableStateHolder mutableStateHolder5 = l3;
			Object rememberedValue = composer.rememberedValue();
			if (changed || rememberedValue == a) {
				rememberedValue = new SwitchFunction(16, widgetPickerModel, timeHolder);
				composer.updateRememberedValue(rememberedValue);
			}
			// Keyed on Unit, the disposable effect runs once, even though its callback is rebuilt
			// when the model changes.
			NodeUtils.disposableEffect(a2, null, (Callback) rememberedValue, composer, 6);
			final ModifierFactory z = new ModifierFactory(3);
			final boolean changed2 = composer.changedInstance(model);
			Object o4 = composer.rememberedValue();
			if (changed2 || o4 == a) {
				o4 = new CalendarListener(widgetPickerModel, 1);
				composer.updateRememberedValue(o4);
			}
			final LocalState u2 = AppMenuItem.rememberLauncher(z, (Callback) o4, composer, 0);
			// The time format is fetched again only when the hour bucket changes: millis / 3600000
			// differs between 10:59:59 and 11:00:00.
			final boolean changed3 = composer.changed(timeHolder2.getMillis() / 3600000L);
			Object o5 = composer.rememberedValue();
			if (changed3 || o5 == a) {
				o5 = DateFormat.getTimeFormat(context2);
				composer.updateRememberedValue(o5);
			}
			final java.text.DateFormat dateFormat = (java.text.DateFormat) o5;
			// The time and date strings are reformatted on each change of the held millis.
			final boolean changed4 = composer.changed(timeHolder2.getMillis());
			Object o6 = composer.rememberedValue();
			if (changed4 || o6 == a) {
				final long g = timeHolder2.getMillis();
				o6 = dateFormat.format(new Date(g));
				composer.updateRememberedValue(o6);
			}
			final String s = (String) o6;
			final boolean changed5 = composer.changed(timeHolder2.getMillis());
			Object o7 = composer.rememberedValue();
			if (changed5 || o7 == a) {
				o7 = DateUtils.formatDateTime(context2, timeHolder2.getMillis(), 32794);
				composer.updateRememberedValue(o7);
			}
			final String s2 = (String) o7;
			final long g2 = ThemeUtils.textColor(composer);
			final Shadow shadowDefault = ColorHolder.NONE;
			long bright;
			// The shadow is transparent in a dark theme and black at 55 percent alpha otherwise.
			if ((Boolean) composer.consume(ThemeUtils.LocalDarkTheme)) {
				bright = ColorUtils.TRANSPARENT;
			} else {
				bright = ColorUtils.withAlpha(0.55f, ColorUtils.BLACK);
			}
			final Shadow x = ColorHolder.of(bright);
			Object o8 = composer.rememberedValue();
			if (o8 == a) {
				o8 = new InteractionHolder();
				composer.updateRememberedValue(o8);
			}
			final InteractionHolder dp2 = (InteractionHolder) o8;

			AppMenuItem.box(modifier, Alignments.topCenter, ComposableLambdas.composableLambda(404628272, new SmartspaceCard(s, context2, g2, s2, mutableStateHolder2, u2, timeHolder2, mutableStateHolder3, mutableStateHolder, x, dp2, widgetPickerModel, dateFormat, mutableStateHolder4, mutableStateHolder5), composer), composer, (n2 & 0xE) | 0xC30);
		}
		else {
			composer.skipToGroupEnd();
		}
		final RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			// The update lambda re-runs this screen with the original flags, modifier and model.
			endRestartGroup.updateScope = new PickerUpdate(n, 13, modifier, model);
		}
	}


	/**
	 * Draws a middle dot in the text color at 80 percent alpha, scaled by n: font size 15 * n and
	 * 5 * n passed to the modifier, so n = 1.2 gives 18 and 6.
	 */
	public static final void DotSeparator(final float n, final Shadow colorHolder, Composer composer, int flags) {
		composer.startRestartGroup(-2130860417);
		final int n2 = flags | (composer.changed(n) ? 4 : 2) | (composer.changed(colorHolder) ? 32 : 16);
		if (composer.shouldExecute(n2 & 0x1, (n2 & 0x13) != 18)) {
			final long b = ColorUtils.withAlpha(0.8f, ThemeUtils.textColor(composer));
			final float n3 = n;
			final TextStyle textStyleData = TextStyles.of(0L, TextValues.pack(15.0f * n3, 4294967296L), null, 0L, colorHolder, 0, 0L, null, 16769021);
			Text.text("\u00b7", kr.a0(Modifiers.DEFAULT, 5.0f * n3, 0.0f, 2), b, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleData, composer, 6, 0, 131064);
		}
		else {
			composer.skipToGroupEnd();
		}
		final RecomposeScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope = new DotSeparatorUpdate(n, colorHolder, flags, 2);
		}
	}
}

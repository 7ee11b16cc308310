/*
 * Compose content lambda for a smartspace card that adapts to the space it is given. Under 140dp
 * wide it hands all drawing to SmartspaceContentLambda inside a surface. Otherwise it builds a
 * rounded, primary-coloured column with a clickable headline and a weather, caption and next-alarm
 * section, laid out either as one row or as stacked lines. Below that come either calendar and
 * location permission prompts or the next calendar event. Click actions and formatted strings are
 * cached through the composer and rebuilt only when inputs such as the context, the clock value or
 * the event change.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.text.format.DateUtils;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;
import java.text.DateFormat;
import java.util.Date;

import kotlin.Unit;
import org.evreto.launcher.R;

public final class SmartspaceCard implements Dispatcher {
    public final nf2 calendarEventState;
    public final nf2 calendarPermissionState;
    /**
     * Outside the narrow layout this is used only as the target of the calendar prompt's
     * IndexedAction(colorScheme, 6). u71 is also the type that rememberPermissionState returns for
     * the location prompt.
     */
    public final u71 colorScheme;
    public final Context context;
    public final Clock clock;
    public final LocationController locationController;
    public final nf2 locationAllowedState;
    public final nf2 locationPermissionState;
    public final InteractionHolder shape;
    /**
     * Read only in the narrow layout, where it is passed to SmartspaceContentLambda.
     */
    public final long targetMillis;
    public final String textactios;
    public final DateFormat timeFormat;
    public final nf2 weatherState;
    /**
     * untouch is the headline and textactios the caption. Both must be non-null, since getClass()
     * is called on each before it is displayed.
     */
    public final String untouch;
    /**
     * This Shadow is passed into every TextStyles.of call below, so all text on the card shares
     * it.
     */
    public final Shadow textStyle;

    public SmartspaceCard(String untouch, Context context, long targetMillis, String textactios, nf2 calendarPermissionState, u71 colorScheme, Clock clock, nf2 calendarEventState, nf2 weatherState, Shadow textStyle, InteractionHolder shape, LocationController locationController, DateFormat timeFormat, nf2 locationAllowedState, nf2 locationPermissionState) {
        this.untouch = untouch;
        this.context = context;
        this.targetMillis = targetMillis;
        this.textactios = textactios;
        this.calendarPermissionState = calendarPermissionState;
        this.colorScheme = colorScheme;
        this.clock = clock;
        this.calendarEventState = calendarEventState;
        this.weatherState = weatherState;
        this.textStyle = textStyle;
        this.shape = shape;
        this.locationController = locationController;
        this.timeFormat = timeFormat;
        this.locationAllowedState = locationAllowedState;
        this.locationPermissionState = locationPermissionState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ConstraintsScope constraintsScope = (ConstraintsScope) scopeArg;
        ak0 composer = (ak0) composerArg;
        // i holds the changed bits. When the bits under mask 6 are clear, they are filled from
        // composer.f(constraintsScope): 4 when it returns true, 2 when it returns false.
        int i = (Integer) changedArg;
        androidx.compose.foundation.layout.Arrangement.Horizontal signalKind = Arrangement.INSTANCE.getStart();
        androidx.compose.ui.Alignment.Vertical alignment2 = Alignments.OBJECT;
        constraintsScope.getClass();
        if ((i & 6) == 0) {
            i |= composer.f(constraintsScope) ? 4 : 2;
        }
        // The run decision passes i & 1 and whether i & 19 differs from 18, so i = 18 passes false
        // as the second argument. When the body is skipped, the else path calls composer.V() and
        // returns Unit.
        boolean shouldExecute = composer.S(i & 1, (i & 19) != 18);
        Object unit = Unit.INSTANCE;
        if (shouldExecute) {
            // A negative compare means the width is below 140dp and selects the narrow layout. For
            // example, 120dp goes narrow, while 140dp and above build the column below.
            int compare = View2.compareDp(constraintsScope.width(), 140.0f);
            final String headline = this.untouch;
            final Context context = this.context;
            final String caption = this.textactios;
            nf2 calendarPermission = this.calendarPermissionState;
            u71 colorScheme = this.colorScheme;
            Clock clock = this.clock;
            nf2 calendarEvents = this.calendarEventState;
            nf2 weatherStates = this.weatherState;
            if (compare < 0) {
                // narrow layout: the content is drawn by a separate composable
                composer.b0(-1692149543);
                // The narrow lambda receives the headline, caption, target time, calendar states,
                // weather, clock and context. The shape, timeFormat, textStyle and location fields
                // are not passed to it.
                ThemeUtils.surface(Spacing.DEFAULT, ComposableLambdas.composableLambda(946173295, new SmartspaceContentLambda(headline, context, this.targetMillis, caption, calendarPermission, colorScheme, clock, calendarEvents, weatherStates), composer), composer, 54);
                composer.p(false);
                return unit;
            }
            composer.b0(-1689726862);
            composer.p(false);
            // The scale is 1.15 only when the card is at least 260dp wide and 300dp tall. For
            // example, 300×320 gives 1.15, while 300×280 and 250×400 give 0.9. Font sizes,
            // padding, icon and spacer sizes below are multiplied by it; the 24 corner and the 2.0
            // offsets are not.
            float scale = View2.compareDp(constraintsScope.width(), 260.0f) >= 0 && View2.compareDp(constraintsScope.height(), 300.0f) >= 0 ? 1.15f : 0.9f;
            // wide (at least 240dp) helps choose between the row and stacked layouts. wider (at
            // least 260dp) lets the calendar event wrap to two lines.
            boolean wide = View2.compareDp(constraintsScope.width(), 240.0f) >= 0;
            boolean wider = View2.compareDp(constraintsScope.width(), 260.0f) >= 0;
            long background = ThemeUtils.primaryColor(composer);
            ShapeBridge cornerShape = Shapes.rounded(24.0f);
            ModifierBridge modifiers = Modifiers.DEFAULT;
            // The background is the primary colour in a rounded shape of 24. kr.Z then receives
            // 22×scale and 10×scale: 25.3 and 11.5 at scale 1.15, or 19.8 and 9.0 at 0.9.
            LayoutConfig padded = kr.Z(ModifierFactory.background(modifiers, background, cornerShape), 22.0f * scale, 10.0f * scale);
            hs columnPolicy = Columns.column(Arrangement.INSTANCE.getCenter(), Alignments.CENTER_VERTICAL, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalMap localLayout2 = composer.l();
            LayoutConfig columnModifier = AppBanner.materializeModifier(composer, padded);
            aw applier = Node.APPLIER;
            composer.e0();
            // Both branches lead into the same sequence, which hands the measure policy, locals,
            // key hash and modifier to ComposeUtil2 in that order.
            if (composer.S) {
                composer.k(applier);
            } else {
                composer.n0();
            }
            NodeSetter setMeasurePolicy = Node.MEASURE_POLICY;
            ComposeUtil2.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = Node.LOCALS;
            ComposeUtil2.set(setLocals, composer, localLayout2);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = Node.KEY_HASH;
            ComposeUtil2.set(setKeyHash, composer, keyHash);
            NodeUpdater applyKeyHash = Node.KEY_HASH_APPLY;
            ComposeUtil2.init(composer, applyKeyHash);
            NodeSetter setModifier = Node.MODIFIER;
            ComposeUtil2.set(setModifier, composer, columnModifier);
            headline.getClass();
            long contentColor = ThemeUtils.contentColor(composer);
            Shadow textStyle = this.textStyle;
            // The headline style is built from 46×scale with semibold weight, which is about 52.9
            // at scale 1.15 and 41.4 at 0.9.
            TextStyle retryPolicy = TextStyles.of(0L, b52.o(46.0f * scale, 4294967296L), FontWeight.Companion.getSemiBold(), 0L, textStyle, 0, 0L, null, 16769017);
            boolean changed = composer.h(context);
            Object rememberedValue = composer.P();
            Object emptyMarker2 = ComposerHelpers.EMPTY;
            // A new ContextClickAction(context, 13) is built only when composer.h(context) is true
            // or the stored value equals ComposerHelpers.EMPTY; otherwise the stored one is
            // reused. The same guard protects each cached action and string below.
            if (changed || rememberedValue == emptyMarker2) {
                rememberedValue = new ContextClickAction(context, 13);
                composer.k0(rememberedValue);
            }
            ClickAction headlineClick = (ClickAction) rememberedValue;
            InteractionHolder shape = this.shape;
            Text.show(headline, ComposeUtils.chainModifierDefaults(modifiers, shape, null, false, null, headlineClick, 28), contentColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, retryPolicy, composer, 0, 24576, 114680);
            // Weather and the calendar event are read once here, and either may be null. Both
            // layouts and the event line below use these same values.
            Weather weather = (Weather) weatherStates.getValue();
            CalendarEvent calendarEvent = (CalendarEvent) calendarEvents.getValue();
            // The next alarm is looked up again when composer.e(clock.now()) is true, so the
            // stored trigger time follows the clock value. A missing AlarmManager or no scheduled
            // alarm stores null, which hides every alarm part below.
            boolean changed2 = composer.e(clock.now());
            Object rememberedValue2 = composer.P();
            if (changed2 || rememberedValue2 == emptyMarker2) {
                AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
                AlarmManager.AlarmClockInfo nextAlarmClock;
                if (alarmManager != null && (nextAlarmClock = alarmManager.getNextAlarmClock()) != null) {
                    rememberedValue2 = nextAlarmClock.getTriggerTime();
                } else {
                    rememberedValue2 = null;
                }
                composer.k0(rememberedValue2);
            }
            final Long alarmTime = (Long) rememberedValue2;
            final DateFormat dateFormat = this.timeFormat;
            String alarmText;
            if (alarmTime != null) {
                composer.b0(902579558);
                boolean changed3 = composer.e(alarmTime);
                Object rememberedValue3 = composer.P();
                // The alarm text is the time formatted by timeFormat. When the alarm is not today,
                // it is preceded by DateUtils.formatDateTime with flags 32770 and a space, so an
                // alarm later today shows only the time.
                if (changed3 || rememberedValue3 == emptyMarker2) {
                    StringBuilder sb = new StringBuilder();
                    if (!DateUtils.isToday(alarmTime)) {
                        sb.append(DateUtils.formatDateTime(context, alarmTime.longValue(), 32770));
                        sb.append(' ');
                    }
                    rememberedValue3 = sb.append(dateFormat.format(new Date(alarmTime.longValue()))).toString();
                    composer.k0(rememberedValue3);
                }
                alarmText = (String) rememberedValue3;
                composer.p(false);
            } else {
                composer.b0(903141836);
                composer.p(false);
                alarmText = null;
            }
            boolean changed4 = composer.h(context);
            Object rememberedCaptionClick = composer.P();
            if (changed4 || rememberedCaptionClick == emptyMarker2) {
                // Caption taps run CalendarAction(clock, context, 1) and alarm taps run
                // ContextClickAction(context, 14), each cached against the context.
                rememberedCaptionClick = new CalendarAction(clock, context, 1);
                composer.k0(rememberedCaptionClick);
            }
            ClickAction captionClick = (ClickAction) rememberedCaptionClick;
            boolean changed5 = composer.h(context);
            Object rememberedAlarmClick = composer.P();
            if (changed5 || rememberedAlarmClick == emptyMarker2) {
                rememberedAlarmClick = new ContextClickAction(context, 14);
                composer.k0(rememberedAlarmClick);
            }
            ClickAction alarmClick = (ClickAction) rememberedAlarmClick;
            // The row layout is used when the card is narrower than 240dp and either calendar
            // permission is missing or an event exists; otherwise the layout is stacked. For
            // example, 200dp with permission and no event goes stacked, 200dp without permission
            // goes to the row, and 250dp is always stacked.
            if (!wide && (!(Boolean) calendarPermission.getValue() || calendarEvent != null)) {
                composer.b0(903998955);
                p02 rowPolicy = o02.a(signalKind, alignment2, composer, 48);
                int hashCode2 = Long.hashCode(composer.T);
                CompositionLocalMap localLayout22 = composer.l();
                LayoutConfig rowModifier = AppBanner.materializeModifier(composer, modifiers);
                composer.e0();
                if (composer.S) {
                    composer.k(applier);
                } else {
                    composer.n0();
                }
                ComposeUtil2.set(setMeasurePolicy, composer, rowPolicy);
                ComposeUtil2.set(setLocals, composer, localLayout22);
                ComposeSupport.setKeyHash(hashCode2, composer, setKeyHash, composer, applyKeyHash);
                ComposeUtil2.set(setModifier, composer, rowModifier);
                // The weather text joins the result of o81.r on the temperature, a degree sign and
                // a space, the formatted unit, and a space plus the label. The label part becomes
                // empty when label is null.
                if (weather != null) {
                    composer.b0(-1838076758);
                    String label = weather.label;
                    String suffix;
                    if (label != null) {
                        suffix = " ".concat(label);
                    } else {
                        suffix = null;
                    }
                    String suffixText = suffix == null ? "" : suffix;
                    String weatherText = o81.r(weather.temperature) + "\u00b0 " + Invalidator.formatUnit(weather.unit) + suffixText;
                    long contentColor2 = ThemeUtils.contentColor(composer);
                    TextStyle retryPolicy3 = TextStyles.of(0L, b52.o(15.0f * scale, 4294967296L), null, 0L, textStyle, 0, 0L, null, 16769021);
                    // In the row, the weather text carries WeightModifier(1.0f, false) and is
                    // followed by a dot separator before the caption.
                    Text.show(weatherText, new WeightModifier(1.0f, false), contentColor2, 0L, null, 0L, null, 0L, 2, false, 1, 0, retryPolicy3, composer, 0, 24960, 110584);
                    WidgetPickerUi.DotSeparator(scale, textStyle, (Composer) composer, 0);
                    composer.p(false);
                } else {
                    composer.b0(-1837310841);
                    composer.p(false);
                }
                caption.getClass();
                long contentColor3 = ThemeUtils.contentColor(composer);
                float smallSize = 15.0f * scale;
                TextStyle captionStyle = TextStyles.of(0L, b52.o(smallSize, 4294967296L), null, 0L, textStyle, 0, 0L, null, 16769021);
                Text.show(caption, ComposeUtils.chainModifierDefaults(modifiers, shape, null, false, null, captionClick, 28), contentColor3, 0L, null, 0L, null, 0L, 0, false, 1, 0, captionStyle, composer, 0, 24576, 114680);
                // The row's alarm part adds another dot separator, the alarm icon with 14×scale
                // padding, a 3×scale spacer, and the clickable time at 0.9 alpha.
                if (alarmText != null) {
                    composer.b0(-1836870238);
                    WidgetPickerUi.DotSeparator(scale, textStyle, (Composer) composer, 0);
                    Painter painterResource = Checker.painterResource(R.drawable.ic_status_alarm, composer, 0);
                    String stringResource = StringResources.stringResource(R.string.smartspace_next_alarm, composer);
                    long withAlpha = ColorAlpha.withAlpha(0.9f, ThemeUtils.contentColor(composer));
                    hr0.b(painterResource, stringResource, Spacing.padding(modifiers, 14.0f * scale), withAlpha, composer, 8, 0);
                    q42.f(composer, Spacing.height(modifiers, 3.0f * scale));
                    long withAlpha2 = ColorAlpha.withAlpha(0.9f, ThemeUtils.contentColor(composer));
                    TextStyle retryPolicy4 = TextStyles.of(0L, b52.o(smallSize, 4294967296L), null, 0L, textStyle, 0, 0L, null, 16769021);
                    Text.show(alarmText, ComposeUtils.chainModifierDefaults(modifiers, shape, null, false, null, alarmClick, 28), withAlpha2, 0L, null, 0L, null, 0L, 0, false, 1, 0, retryPolicy4, composer, 0, 24576, 114680);
                    composer.p(false);
                } else {
                    composer.b0(-1836004377);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(906222492);
                // In the stacked layout, the weather and caption texts are shown without a row
                // node of their own, so they sit directly in the outer column. The weather text
                // uses 16×scale and has no weight.
                if (weather != null) {
                    composer.b0(906332015);
                    String label = weather.label;
                    String suffix;
                    if (label != null) {
                        suffix = " ".concat(label);
                    } else {
                        suffix = null;
                    }
                    String suffixText = suffix == null ? "" : suffix;
                    Text.show(o81.r(weather.temperature) + "\u00b0 " + Invalidator.formatUnit(weather.unit) + suffixText, null, ThemeUtils.contentColor(composer), 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyles.of(0L, b52.o(16.0f * scale, 4294967296L), null, 0L, textStyle, 0, 0L, null, 16769021), composer, 0, 24960, 110586);
                    composer.p(false);
                } else {
                    composer.b0(906755816);
                    composer.p(false);
                }
                caption.getClass();
                long contentColor4 = ThemeUtils.contentColor(composer);
                float smallSize = 15.0f * scale;
                TextStyle captionStyle = TextStyles.of(0L, b52.o(smallSize, 4294967296L), null, 0L, textStyle, 0, 0L, null, 16769021);
                Text.show(caption, ComposeUtils.chainModifierDefaults(modifiers, shape, null, false, null, captionClick, 28), contentColor4, 0L, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composer, 0, 24960, 110584);
                // Here the alarm gets its own clickable row built on kr.c0 with 2.0 as its second
                // value. Its icon padding is 15×scale, its spacer 4×scale and its text 14×scale,
                // against 14 and 3 in the row layout.
                if (alarmText != null) {
                    composer.b0(907327859);
                    LayoutConfig alarmModifier = (LayoutConfig) ComposeUtils.chainModifierDefaults(kr.c0(modifiers, 0.0f, 2.0f, 0.0f, 0.0f, 13), shape, null, false, null, alarmClick, 28);
                    p02 rowPolicy = o02.a(signalKind, alignment2, composer, 48);
                    int hashCode3 = Long.hashCode(composer.T);
                    CompositionLocalMap localLayout23 = composer.l();
                    LayoutConfig applyTo = AppBanner.materializeModifier(composer, alarmModifier);
                    composer.e0();
                    if (composer.S) {
                        composer.k(applier);
                    } else {
                        composer.n0();
                    }
                    ComposeUtil2.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeUtil2.set(setLocals, composer, localLayout23);
                    ComposeSupport.setKeyHash(hashCode3, composer, setKeyHash, composer, applyKeyHash);
                    ComposeUtil2.set(setModifier, composer, applyTo);
                    Painter painterResource2 = Checker.painterResource(R.drawable.ic_status_alarm, composer, 0);
                    String stringResource2 = StringResources.stringResource(R.string.smartspace_next_alarm, composer);
                    long withAlpha3 = ColorAlpha.withAlpha(0.9f, ThemeUtils.contentColor(composer));
                    hr0.b(painterResource2, stringResource2, Spacing.padding(modifiers, smallSize), withAlpha3, composer, 8, 0);
                    q42.f(composer, Spacing.height(modifiers, 4.0f * scale));
                    Text.show(alarmText, null, ColorAlpha.withAlpha(0.9f, ThemeUtils.contentColor(composer)), 0L, null, 0L, null, 0L, 0, false, 1, 0, TextStyles.of(0L, b52.o(14.0f * scale, 4294967296L), null, 0L, textStyle, 0, 0L, null, 16769021), composer, 0, 24576, 114682);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.b0(908315240);
                    composer.p(false);
                }
                composer.p(false);
            }
            // The calendar prompt appears whenever permission is missing, in either layout, at
            // 0.85 alpha, and tapping it runs IndexedAction(colorScheme, 6). With permission, an
            // existing event gets its own line instead; with no event nothing is drawn here.
            if (!(Boolean) calendarPermission.getValue()) {
                composer.b0(908389113);
                String allowCalendar = StringResources.stringResource(R.string.smartspace_allow_calendar, composer);
                long withAlpha4 = ColorAlpha.withAlpha(0.85f, ThemeUtils.contentColor(composer));
                TextStyle retryPolicy5 = TextStyles.of(0L, b52.o(14.0f * scale, 4294967296L), null, 0L, textStyle, 0, 0L, null, 16769021);
                ModifierBridge calendarPadding = kr.c0(modifiers, 0.0f, 2.0f, 0.0f, 0.0f, 13);
                boolean changed6 = composer.h(colorScheme);
                Object rememberedValue4 = composer.P();
                if (changed6 || rememberedValue4 == emptyMarker2) {
                    rememberedValue4 = new IndexedAction(colorScheme, 6);
                    composer.k0(rememberedValue4);
                }
                Text.show(allowCalendar, ComposeUtils.chainModifierDefaults(calendarPadding, shape, null, false, null, (ClickAction) rememberedValue4, 28), withAlpha4, 0L, null, 0L, null, 0L, 2, false, 1, 0, retryPolicy5, composer, 0, 24960, 110584);
                composer.p(false);
            } else if (calendarEvent != null) {
                final long j = calendarEvent.beginTime;
                composer.b0(909047925);
                long now = clock.now();
                // The event text is cached against the event and clock.now(). It is built as the
                // date (only when the event is not today), then the time (only when it is not
                // all-day), then the title. Example: an all-day event today with a blank title
                // yields blank text, so smartspace_no_title is shown instead.
                boolean changed7 = composer.f(calendarEvent) | composer.e(now);
                Object rememberedValue5 = composer.P();
                if (changed7 || rememberedValue5 == emptyMarker2) {
                    StringBuilder sb2 = new StringBuilder();
                    if (!DateUtils.isToday(j)) {
                        sb2.append(DateUtils.formatDateTime(context, j, 32770));
                        sb2.append(' ');
                    }
                    if (!calendarEvent.allDay) {
                        sb2.append(dateFormat.format(new Date(j)));
                        sb2.append(' ');
                    }
                    rememberedValue5 = sb2.append(calendarEvent.title).toString();
                    composer.k0(rememberedValue5);
                }
                String eventText = (String) rememberedValue5;
                composer.b0(-1633218062);
                String shownText = kotlin.text.StringsKt.isBlank(eventText) ? StringResources.stringResource(R.string.smartspace_no_title, composer) : eventText;
                composer.p(false);
                long withAlpha5 = ColorAlpha.withAlpha(0.92f, ThemeUtils.contentColor(composer));
                TextStyle retryPolicy6 = TextStyles.of(0L, b52.o(14.0f * scale, 4294967296L), null, 0L, textStyle, 0, 0L, null, 16769021);
                // The event may use two lines at 260dp and wider and one line otherwise, so a
                // 250dp card keeps it to one line.
                int maxLines = wider ? 2 : 1;
                ModifierBridge eventPadding = kr.c0(modifiers, 0.0f, 2.0f, 0.0f, 0.0f, 13);
                boolean changed8 = composer.h(calendarEvent) | composer.h(context);
                Object rememberedValue6 = composer.P();
                if (changed8 || rememberedValue6 == emptyMarker2) {
                    // Tapping the event runs ActionTask(7, calendarEvent, context), which is
                    // rebuilt when the event or the context changes.
                    rememberedValue6 = new ActionTask(7, calendarEvent, context);
                    composer.k0(rememberedValue6);
                }
                Text.show(shownText, ComposeUtils.chainModifierDefaults(eventPadding, shape, null, false, null, (ClickAction) rememberedValue6, 28), withAlpha5, 0L, null, 0L, null, 0L, 2, false, maxLines, 0, retryPolicy6, composer, 0, 384, 110584);
                composer.p(false);
            } else {
                composer.b0(911028360);
                composer.p(false);
            }
            // The location prompt is shown only when locationAllowedState is true and
            // locationPermissionState is false. For example, when location is allowed and the
            // permission is already granted, nothing is drawn here.
            if ((Boolean) this.locationAllowedState.getValue() && !(Boolean) this.locationPermissionState.getValue()) {
                composer.b0(911396113);
                ModifierFactory permissionContract = new ModifierFactory(3);
                LocationController locationController = this.locationController;
                boolean changed9 = composer.h(locationController);
                Object rememberedValue7 = composer.P();
                if (changed9 || rememberedValue7 == emptyMarker2) {
                    rememberedValue7 = new LocationAction(locationController, 0);
                    composer.k0(rememberedValue7);
                }
                // rememberPermissionState receives ModifierFactory(3) and a cached
                // LocationAction(locationController, 0) as its callback. Its u71 result is the
                // target of the prompt's IndexedAction(locationPermission, 5) when tapped.
                u71 locationPermission = AppMenuItem.rememberPermissionState(permissionContract, (Callback) rememberedValue7, composer, 0);
                String allowLocation = StringResources.stringResource(R.string.smartspace_allow_location, composer);
                long withAlpha6 = ColorAlpha.withAlpha(0.85f, ThemeUtils.contentColor(composer));
                TextStyle retryPolicy7 = TextStyles.of(0L, b52.o(14.0f * scale, 4294967296L), null, 0L, textStyle, 0, 0L, null, 16769021);
                ModifierBridge locationPadding = kr.c0(modifiers, 0.0f, 2.0f, 0.0f, 0.0f, 13);
                boolean changed10 = composer.h(locationPermission);
                Object rememberedValue8 = composer.P();
                if (changed10 || rememberedValue8 == emptyMarker2) {
                    rememberedValue8 = new IndexedAction(locationPermission, 5);
                    composer.k0(rememberedValue8);
                }
                Text.show(allowLocation, ComposeUtils.chainModifierDefaults(locationPadding, shape, null, false, null, (ClickAction) rememberedValue8, 28), withAlpha6, 0L, null, 0L, null, 0L, 2, false, 1, 0, retryPolicy7, composer, 0, 24960, 110584);
                composer.p(false);
            } else {
                composer.b0(912156264);
                composer.p(false);
            }
            composer.p(true);
            return unit;
        }
        composer.V();
        return unit;
    }

}

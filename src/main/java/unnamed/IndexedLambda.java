/*
 * Turns an int fixed at construction into one small composable body, which runs through invoke
 * with a scope, a Composer and an Integer of flag bits. Each case first asks the Composer whether
 * to run. If not, it skips to the group end; otherwise it looks up one string resource and draws
 * it, either as text through Text.drawText or as a heading through Labels.sectionTitle. Every path
 * returns UnitValue.instance, and the object keeps no state besides its index.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import org.evreto.launcher.R;

/**
 * One class serves many labels: the caller picks the label by the index passed to the constructor,
 * not by choosing a type.
 */
public final class IndexedLambda implements Dispatcher {
    /**
     * Values 0 to 28 pick a named case. Every other value, negative ones included, reaches the
     * default case. Cases 1 to 4 wait in the piece pending/.../IndexedLambda.2.java (README).
     */
    public final int index;

    /**
     * The three arguments are cast by position: obj to the receiver scope, obj2 to Composer and
     * obj3 to Integer. Passing the wrong receiver type for the chosen index, for example a
     * ButtonScope with index 0, throws ClassCastException before anything is drawn.
     */
    @Override 
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Switches on the final index field, so repeated calls on one instance always run the same
        // case.
        switch (this.index) {
            case 0:
                // Cases 0, 8, 9 and 10 expect a LazyGridItemScope; all other cases, the default
                // among them, expect a ButtonScope.
                LazyGridItemScope this_invoke = (LazyGridItemScope) obj;
                Composer $composer = (Composer) obj2;
                // Unboxing obj3 throws NullPointerException when it is null.
                int i = (Integer) obj3;
                // Calling getClass on the receiver throws NullPointerException for a null scope,
                // even though no case uses the scope in any other way.
                this_invoke.getClass();
                // Two values are derived from the flag int: its lowest bit, and whether bits 0 and
                // 4 (mask 17) differ from bit 4 alone (16). For i = 16 the call gets 0 and false;
                // for i = 17 it gets 1 and true; for i = 0 it gets 0 and true. Every case repeats
                // this exact test.
                if (!$composer.shouldExecute(1 & i, (i & 17) != 16)) {
                    // When the Composer declines, no string is looked up and nothing is drawn; the
                    // case still returns UnitValue.instance.
                    $composer.skipToGroupEnd();
                } else {
                    // The string is looked up through the Composer on every run that is not
                    // skipped and is never cached here. The text colour comes from the
                    // ContentColors that the Composer supplies for ContentColorLocal.key, not from
                    // a fixed value.
                    String string = StringResources.getString(R.string.search_no_results, $composer);
                    // This is the only case that passes padding and a centred alignment (tj2(3)), which is why
                    // its final flag arguments (48, 0, 261112) differ from those of the plain
                    // button labels.
                    Text.drawText(string, UiUtils.padding(Spacing.empty, 0.0f, 24.0f, 1), ((ContentColors) $composer.consume(ContentColorLocal.key)).contentColor, 0L, null, 0L, new tj2(3), 0L, 0, false, 0, 0, null, $composer, 48, 0, 261112);
                }
                // No case produces a result beyond its drawing side effect; callers always receive
                // the shared UnitValue.instance.
                return UnitValue.instance;
            case 5:
                ButtonScope this_invoke3 = (ButtonScope) obj;
                Composer $composer4 = (Composer) obj2;
                int i4 = (Integer) obj3;
                this_invoke3.getClass();
                if (!$composer4.shouldExecute(1 & i4, (i4 & 17) != 16)) {
                    $composer4.skipToGroupEnd();
                } else {
                    // Cases 5 to 7, 11 to 16 and 21 to 27 draw a plain button label: only the
                    // string differs, every other argument stays at its default, both flag slots
                    // hold 0 and the last value is 262142.
                    Text.drawText(StringResources.getString(R.string.folder_delete, $composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer4, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 6:
                ButtonScope this_invoke4 = (ButtonScope) obj;
                Composer $composer5 = (Composer) obj2;
                int i5 = (Integer) obj3;
                this_invoke4.getClass();
                if (!$composer5.shouldExecute(1 & i5, (i5 & 17) != 16)) {
                    $composer5.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.folder_add, $composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer5, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 7:
                ButtonScope this_invoke5 = (ButtonScope) obj;
                Composer $composer6 = (Composer) obj2;
                int i6 = (Integer) obj3;
                this_invoke5.getClass();
                if (!$composer6.shouldExecute(1 & i6, (i6 & 17) != 16)) {
                    $composer6.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.folder_cancel, $composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer6, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 8:
                LazyGridItemScope this_invoke6 = (LazyGridItemScope) obj;
                Composer $composer7 = (Composer) obj2;
                int i7 = (Integer) obj3;
                this_invoke6.getClass();
                if (!$composer7.shouldExecute(1 & i7, (i7 & 17) != 16)) {
                    $composer7.skipToGroupEnd();
                } else {
                    // Cases 8, 9 and 10 draw a section heading through Labels.sectionTitle with
                    // flag 0 instead of calling Text.drawText; they differ only in the string
                    // resource.
                    Labels.sectionTitle(StringResources.getString(R.string.search_section_apps, $composer7), $composer7, 0);
                }
                return UnitValue.instance;
            case 9:
                LazyGridItemScope this_invoke7 = (LazyGridItemScope) obj;
                Composer $composer8 = (Composer) obj2;
                int i8 = (Integer) obj3;
                this_invoke7.getClass();
                if (!$composer8.shouldExecute(1 & i8, (i8 & 17) != 16)) {
                    $composer8.skipToGroupEnd();
                } else {
                    Labels.sectionTitle(StringResources.getString(R.string.search_section_settings, $composer8), $composer8, 0);
                }
                return UnitValue.instance;
            case 10:
                LazyGridItemScope this_invoke8 = (LazyGridItemScope) obj;
                Composer $composer9 = (Composer) obj2;
                int i9 = (Integer) obj3;
                this_invoke8.getClass();
                if (!$composer9.shouldExecute(1 & i9, (i9 & 17) != 16)) {
                    $composer9.skipToGroupEnd();
                } else {
                    Labels.sectionTitle(StringResources.getString(R.string.search_section_contacts, $composer9), $composer9, 0);
                }
                return UnitValue.instance;
            case 11:
                ButtonScope this_invoke9 = (ButtonScope) obj;
                Composer $composer10 = (Composer) obj2;
                int i10 = (Integer) obj3;
                this_invoke9.getClass();
                if (!$composer10.shouldExecute(1 & i10, (i10 & 17) != 16)) {
                    $composer10.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.folder_add_apps, $composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer10, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 12:
                ButtonScope this_invoke10 = (ButtonScope) obj;
                Composer $composer11 = (Composer) obj2;
                int i11 = (Integer) obj3;
                this_invoke10.getClass();
                if (!$composer11.shouldExecute(1 & i11, (i11 & 17) != 16)) {
                    $composer11.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.backup_export, $composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer11, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 13:
                ButtonScope this_invoke11 = (ButtonScope) obj;
                Composer $composer12 = (Composer) obj2;
                int i12 = (Integer) obj3;
                this_invoke11.getClass();
                if (!$composer12.shouldExecute(1 & i12, (i12 & 17) != 16)) {
                    $composer12.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.backup_import, $composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer12, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 14:
                ButtonScope this_invoke12 = (ButtonScope) obj;
                Composer $composer13 = (Composer) obj2;
                int i13 = (Integer) obj3;
                this_invoke12.getClass();
                if (!$composer13.shouldExecute(1 & i13, (i13 & 17) != 16)) {
                    $composer13.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.backup_restore_confirm_ok, $composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer13, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 15:
                ButtonScope this_invoke13 = (ButtonScope) obj;
                Composer $composer14 = (Composer) obj2;
                int i14 = (Integer) obj3;
                this_invoke13.getClass();
                if (!$composer14.shouldExecute(1 & i14, (i14 & 17) != 16)) {
                    $composer14.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.backup_cancel, $composer14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer14, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 16:
                ButtonScope this_invoke14 = (ButtonScope) obj;
                Composer $composer15 = (Composer) obj2;
                int i15 = (Integer) obj3;
                this_invoke14.getClass();
                if (!$composer15.shouldExecute(1 & i15, (i15 & 17) != 16)) {
                    $composer15.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.onboarding_set_default, $composer15), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer15, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 17:
                ButtonScope this_invoke15 = (ButtonScope) obj;
                Composer $composer16 = (Composer) obj2;
                int i16 = (Integer) obj3;
                this_invoke15.getClass();
                if (!$composer16.shouldExecute(1 & i16, (i16 & 17) != 16)) {
                    $composer16.skipToGroupEnd();
                } else {
                    // Cases 17 and 18 dim white text to alpha 0.8 and 0.85. Cases 17 to 20 pass a
                    // fixed colour as the third argument, 384 in the first flag slot and 262138 as
                    // the last value, which is 4 less than the 262142 of the plain labels.
                    Text.drawText(StringResources.getString(R.string.onboarding_skip, $composer16), null, Colors.withAlpha(0.8f, Colors.WHITE), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer16, 384, 0, 262138);
                }
                return UnitValue.instance;
            case 18:
                ButtonScope this_invoke16 = (ButtonScope) obj;
                Composer $composer17 = (Composer) obj2;
                int i17 = (Integer) obj3;
                this_invoke16.getClass();
                if (!$composer17.shouldExecute(1 & i17, (i17 & 17) != 16)) {
                    $composer17.skipToGroupEnd();
                } else {
                    // Differs from case 17 only in its string and its slightly higher alpha.
                    Text.drawText(StringResources.getString(R.string.onboarding_back, $composer17), null, Colors.withAlpha(0.85f, Colors.WHITE), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer17, 384, 0, 262138);
                }
                return UnitValue.instance;
            case 19:
                ButtonScope this_invoke17 = (ButtonScope) obj;
                Composer $composer18 = (Composer) obj2;
                int i18 = (Integer) obj3;
                this_invoke17.getClass();
                if (!$composer18.shouldExecute(1 & i18, (i18 & 17) != 16)) {
                    $composer18.skipToGroupEnd();
                } else {
                    // Case 19 shows the same string as case 16. It differs by passing
                    // Colors.WHITE and the matching flag values.
                    Text.drawText(StringResources.getString(R.string.onboarding_set_default, $composer18), null, Colors.WHITE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer18, 384, 0, 262138);
                }
                return UnitValue.instance;
            case 20:
                ButtonScope this_invoke18 = (ButtonScope) obj;
                Composer $composer19 = (Composer) obj2;
                int i19 = (Integer) obj3;
                this_invoke18.getClass();
                if (!$composer19.shouldExecute(1 & i19, (i19 & 17) != 16)) {
                    $composer19.skipToGroupEnd();
                } else {
                    // Draws in full white like case 19, with the same flag values.
                    Text.drawText(StringResources.getString(R.string.onboarding_grant_all, $composer19), null, Colors.WHITE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer19, 384, 0, 262138);
                }
                return UnitValue.instance;
            case 21:
                ButtonScope this_invoke19 = (ButtonScope) obj;
                Composer $composer20 = (Composer) obj2;
                int i20 = (Integer) obj3;
                this_invoke19.getClass();
                if (!$composer20.shouldExecute(1 & i20, (i20 & 17) != 16)) {
                    $composer20.skipToGroupEnd();
                } else {
                    // Cases 21, 22 and 24 draw the same people_reply_cancel string with identical
                    // arguments, so those three indices render the same label.
                    Text.drawText(StringResources.getString(R.string.people_reply_cancel, $composer20), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer20, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 22:
                ButtonScope this_invoke20 = (ButtonScope) obj;
                Composer $composer21 = (Composer) obj2;
                int i21 = (Integer) obj3;
                this_invoke20.getClass();
                if (!$composer21.shouldExecute(1 & i21, (i21 & 17) != 16)) {
                    $composer21.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.people_reply_cancel, $composer21), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer21, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 23:
                ButtonScope this_invoke21 = (ButtonScope) obj;
                Composer $composer22 = (Composer) obj2;
                int i22 = (Integer) obj3;
                this_invoke21.getClass();
                if (!$composer22.shouldExecute(1 & i22, (i22 & 17) != 16)) {
                    $composer22.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.people_reply_send, $composer22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer22, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 24:
                ButtonScope this_invoke22 = (ButtonScope) obj;
                Composer $composer23 = (Composer) obj2;
                int i23 = (Integer) obj3;
                this_invoke22.getClass();
                if (!$composer23.shouldExecute(1 & i23, (i23 & 17) != 16)) {
                    $composer23.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.people_reply_cancel, $composer23), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer23, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 25:
                ButtonScope this_invoke23 = (ButtonScope) obj;
                Composer $composer24 = (Composer) obj2;
                int i24 = (Integer) obj3;
                this_invoke23.getClass();
                if (!$composer24.shouldExecute(1 & i24, (i24 & 17) != 16)) {
                    $composer24.skipToGroupEnd();
                } else {
                    // Cases 25 to 27 draw the rename_save, rename_reset and rename_cancel strings
                    // as plain labels.
                    Text.drawText(StringResources.getString(R.string.rename_save, $composer24), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer24, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 26:
                ButtonScope this_invoke24 = (ButtonScope) obj;
                Composer $composer25 = (Composer) obj2;
                int i25 = (Integer) obj3;
                this_invoke24.getClass();
                if (!$composer25.shouldExecute(1 & i25, (i25 & 17) != 16)) {
                    $composer25.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.rename_reset, $composer25), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer25, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 27:
                ButtonScope this_invoke25 = (ButtonScope) obj;
                Composer $composer26 = (Composer) obj2;
                int i26 = (Integer) obj3;
                this_invoke25.getClass();
                if (!$composer26.shouldExecute(1 & i26, (i26 & 17) != 16)) {
                    $composer26.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.rename_cancel, $composer26), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer26, 0, 0, 262142);
                }
                return UnitValue.instance;
            case 28:
                ButtonScope this_invoke26 = (ButtonScope) obj;
                Composer $composer27 = (Composer) obj2;
                int i27 = (Integer) obj3;
                this_invoke26.getClass();
                if (!$composer27.shouldExecute(1 & i27, (i27 & 17) != 16)) {
                    $composer27.skipToGroupEnd();
                } else {
                    // Case 28 and the default both colour their text with MenuHost.color and use
                    // 262138 as the last value, but keep 0 in the first flag slot where cases 17
                    // to 20 pass 384.
                    Text.drawText(StringResources.getString(R.string.settings_people_batch_times_save, $composer27), null, MenuHost.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer27, 0, 0, 262138);
                }
                return UnitValue.instance;
            // Any index without its own case label lands here and draws settings_close, so an
            // unexpected index still draws a label instead of failing. Like most cases, it casts
            // obj to ButtonScope.
            default:
                ButtonScope this_invoke27 = (ButtonScope) obj;
                Composer $composer28 = (Composer) obj2;
                int i28 = (Integer) obj3;
                this_invoke27.getClass();
                if (!$composer28.shouldExecute(1 & i28, (i28 & 17) != 16)) {
                    $composer28.skipToGroupEnd();
                } else {
                    Text.drawText(StringResources.getString(R.string.settings_close, $composer28), null, MenuHost.color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer28, 0, 0, 262138);
                }
                return UnitValue.instance;
        }
    }

    /**
     * Stores the index without checking its range; because the field is final, the chosen case
     * cannot change after construction.
     */
    public IndexedLambda(int i) {
        this.index = i;
    }
}

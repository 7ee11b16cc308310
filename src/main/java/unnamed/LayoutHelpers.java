/*
 * Wraps composable content in a dark or light color scheme and palette, chosen together by one
 * flag, and offers small helpers. These convert an unsigned long to double, look up a string
 * through the local context, round up to int and walk up the view tree for a
 * SavedStateRegistryOwner. ThemedContent provides the chosen palette through
 * LauncherColorPalettes.local and hands the scheme and content to a ThemeContentLambda.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.viewtree.ViewTree;
import androidx.savedstate.SavedStateRegistryOwner;

import org.evreto.launcher.R;

/**
 * Merged statics: the launcher's theme (ThemedContent) and library helpers. The library parts that
 * nothing calls and that need library-private names wait in the piece pending/.../LayoutHelpers.2.java
 * (README).
 */
public abstract class LayoutHelpers {
    public static final float DEFAULT_FRACTION = 0.38f;
    public static final int ZERO_VALUE = 0;

    public static final void ThemedContent(boolean darkTheme, final wt content, ak0 composer, final int changed) {
        composer.c0(1704927866);
        // 0x32 is always set, so only bits 0 and 7 of changed decide S's second argument. Changed
        // 0 gives dirty & 0x93 = 18 and true; changed 128 gives 146 and false.
        int dirty = changed | 0x32;
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            composer.X();
            // Unless bit 0 of changed is set and composer.B() is false, the darkTheme argument is
            // replaced by yu.M(composer).
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
            } else {
                darkTheme = yu.M(composer);
            }
            composer.q();
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            // The same flag picks both the scheme and the palette, so they always match.
            ColorScheme colorScheme = darkTheme ? LauncherColorSchemes.dark : LauncherColorSchemes.light;
            LauncherColors launcherColors = darkTheme ? LauncherColorPalettes.dark : LauncherColorPalettes.light;
            wv.a(LauncherColorPalettes.local.provides(launcherColors), d13.k0(-2147072198, new ThemeContentLambda(colorScheme, content), composer), composer, 56);
        } else {
            composer.V();
        }
        bx1 scope = composer.t();
        if (scope != null) {
            ThemedContentRestart block = new ThemedContentRestart(darkTheme, content, changed);
            scope.d = block;
        }
    }

    // Treats the value as an unsigned 64-bit integer
    public static final double longToDouble(long value) {
        // Splits the value into its top 53 bits, shifted in without sign, and its low 11 bits, so
        // each part converts exactly. An input of -1 gives 1.8446744073709552E19, not -1.0.
        return (value >>> 11) * 2048.0 + (value & 0x7ffL);
    }

    public static final String getStringResource(int id, ak0 composer) {
        composer.j(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return ((Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(id);
    }

    public static final int ceilToInt(final float v) {
        // Rounds up first, so 2.1 gives 3 and -2.1 gives -2.
        return Math.round((float) Math.ceil(v));
    }

    public static final SavedStateRegistryOwner findSavedStateOwner(View view) {
        view.getClass();
        while (view != null) {
            // Returns the first tag, from view upward, that is a SavedStateRegistryOwner; a parent
            // that is not a View ends the walk with null.
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateRegistryOwner owner = tag instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewTree.getParentOrViewTreeDisjointParent(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    public abstract void invalidate();
}

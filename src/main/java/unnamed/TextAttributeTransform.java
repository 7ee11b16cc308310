/*
 * Edits a MutablePreferences in place and returns UnitValue.INSTANCE. Kind 0 rewrites the
 * peopleAliases map, and any other kind sets or clears one entry of customLabels. Both maps are
 * stored as text: they are parsed into maps, changed, and written back as newline-separated lines,
 * with each entry formatted by AliasLineFormatter.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TextAttributeTransform implements Callback {
    public final int kind;
    public final SettingsRepository store;
    public final String newValue;
    public final String key;

    public TextAttributeTransform(SettingsRepository store, String newValue, String key, int kind) {
        this.kind = kind; this.store = store; this.newValue = newValue; this.key = key;
    }

    @Override
    public final Object invoke(Object prefs) {
        MutablePreferences p = (MutablePreferences) prefs;
        switch (kind) {
            case 0: { // maps key to the resolved target and re-points aliases of key to it
                Map aliases = SettingsRepository.parseStringMap((String) p.get(SettingsKeys.peopleAliases));
                String newName = newValue;
                // The new name is resolved through the aliases one step only, so with a→b and b→c,
                // a new value of a becomes b.
                String mapped = (String) aliases.get(newName);
                if (mapped != null) {
                    newName = mapped;
                }
                // When the resolved name already equals key, the stored aliases are left
                // untouched.
                if (!Intrinsics.areEqual(newName, key)) {
                    LinkedHashMap remapped = new LinkedHashMap<>(MapsKt.mapCapacity(aliases.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) aliases.entrySet()) {
                        Object k = entry.getKey();
                        String v = (String) entry.getValue();
                        // Every alias that pointed at key is redirected to the new name.
                        if (Intrinsics.areEqual(v, key)) {
                            v = newName;
                        }
                        remapped.put(k, v);
                    }
                    LinkedHashMap withoutK = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) remapped.entrySet()) {
                        String k = (String) entry.getKey();
                        // Entries keyed by key or by the new name are dropped here, so the new
                        // name never points on to anything and key gets exactly one fresh entry
                        // below.
                        if (!Intrinsics.areEqual(k, key) && !Intrinsics.areEqual(k, newName)) {
                            withoutK.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Map next;
                    if (withoutK.isEmpty()) {
                        // singletonMap is only iterated below, so its immutability does not
                        // matter.
                        next = Collections.singletonMap(key, newName);
                    } else {
                        LinkedHashMap extended = new LinkedHashMap<>(withoutK);
                        extended.put(key, newName);
                        next = extended;
                    }
                    LinkedHashMap kept = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) next.entrySet()) {
                        // Any entry that maps a name to itself is dropped. For example, aliases
                        // {a→b, c→a} with key a and new value x end up as {c→x, a→x}.
                        if (!Intrinsics.areEqual((String) entry.getKey(), (String) entry.getValue())) {
                            kept.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // The limit of -1 means every entry is written, so the "..." truncation marker
                    // never appears.
                    p.set(SettingsKeys.peopleAliases, CollectionsKt.joinToString((Iterable) kept.entrySet(),
                            "\n", "", "", -1, "...", new AliasLineFormatter(store, 0)));
                }
                return UnitValue.INSTANCE;
            }
            default: { // sets or clears the label stored under key
                Preferences.Key<String> labelsKey = SettingsKeys.customLabels;
                Map parsed = SettingsRepository.parseStringMapLenient((String) p.get(labelsKey));
                LinkedHashMap map = new LinkedHashMap<>(parsed);
                // Surrounding whitespace is trimmed, so "  Mom " is stored as "Mom".
                String cleaned = newValue == null ? null : StringsKt.trim((CharSequence) newValue).toString();
                if (cleaned == null) cleaned = "";
                // A null or blank value removes key, while any other value replaces or adds it.
                if (cleaned.length() == 0) map.remove(key); else map.put(key, cleaned);
                p.set(labelsKey, CollectionsKt.joinToString(
                        (Iterable) map.entrySet(), "\n", "", "", -1, "...", new AliasLineFormatter(store, 0)));
                return UnitValue.INSTANCE;
            }
        }
    }
}

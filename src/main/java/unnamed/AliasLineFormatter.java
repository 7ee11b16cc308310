package unnamed;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Formats one entry of a stored settings list as its line, the inverse of the repository's
 * parsers; kind picks the entry type. The repository is the one whose lists are written.
 */
public final class AliasLineFormatter implements Function1<Object, CharSequence> {
    public final SettingsRepository repository;
    public final int kind;

    public AliasLineFormatter(SettingsRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object item) {
        switch (kind) {
            case 0: {
                // A map entry (alias or custom label): "key<TAB>value".
                Map.Entry entry = (Map.Entry) item;
                return entry.getKey() + "\t" + entry.getValue();
            }
            case 1: {
                // A drawer folder record: "minute,text,field,field...".
                DockItem record = (DockItem) item;
                return record.id + "," + record.text
                        + (record.fields.isEmpty() ? "" : "," + CollectionsKt.joinToString(record.fields, ",", "", "", -1, "...", null));
            }
            case 2: {
                // A pinned person: "id,label,field2,field3,field4".
                LauncherItem person = (LauncherItem) item;
                return person.getId() + "," + person.getLabel() + "," + person.getField2() + "," + person.getField3() + "," + person.getField4();
            }
            default: {
                // A held notification: "key<TAB>timestamp".
                Map.Entry entry = (Map.Entry) item;
                return entry.getKey() + "\t" + entry.getValue();
            }
        }
    }
}

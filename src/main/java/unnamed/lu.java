package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room's statement helpers under their minified names: w is getColumnIndexOrThrow, N runs a
 * statement body on a connection of the database (DBUtil.performSuspending).
 */
public final class lu {
    private lu() {
    }

    /** A Compose key event's key (its packed code) from the Android key event. */
    public static long E(android.view.KeyEvent keyEvent) {
        return ComposeUtilsNamesKt.composeKeyOf(keyEvent);
    }

    /** StateFlow.collectAsState(): the flow's value as Compose state. */
    public static StateBridge l(kotlinx.coroutines.flow.StateFlow<?> flow, androidx.compose.runtime.Composer composer) {
        return StateBridge.of(androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, composer, 0, 1));
    }
    /** rememberCompositionContext: the composer's context for a subcomposition. */
    public static androidx.compose.runtime.CompositionContext P(androidx.compose.runtime.Composer composer) {
        return composer.buildContext();
    }

    public static int w(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** The body gets the connection as u02, the type the launcher's statement bodies cast to. */
    public static Object N(Continuation continuation, Function1 body, RoomDatabase database, boolean readOnly, boolean inTransaction) {
        return DBUtil.performSuspending(database, readOnly, inTransaction, connection -> body.invoke(u02.of(connection)), continuation);
    }
}

/*
 * Maps an index to a list element and hands it to a callback, chosen by kind: each case reads the
 * index from a Number, fetches that element of the captured list in second, and passes it to the
 * captured callback in first. Cases 1, 3, 5 and 8 drop the callback's result and return a fixed
 * string instead; the others return the callback's result.
 */
package unnamed;


import java.util.ArrayList;
import java.util.List;

/**
 * One-argument callback selected by kind. first and second hold the captured values that each case
 * casts as it needs. Kinds 9, 10, 11, 13, 14 and 16 wait in the piece
 * pending/src/main/java/unnamed/FunctionLambda.2.java (README).
 */
public final class FunctionLambda implements Callback {
    public final int kind;
    public final Object first;
    public final Object second;

    public FunctionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        boolean handled = false;
        switch (kind) {
            case 0:
                {
                    // intValue truncates, so an index of 2.9 selects element 2; an index outside
                    // the list makes get throw IndexOutOfBoundsException before the callback runs.
                    int intValue = ((Number) o).intValue();
                    return ((Callback) this.first).invoke(((List) this.second).get(intValue));
                }
            case 1:
                {
                    int intValue = ((Number) o).intValue();
                    ((Callback) this.first).invoke(((List) this.second).get(intValue));
                    // The string is the same whatever the callback returned or which element was
                    // chosen.
                    return "setting";
                }
            case 2:
                {
                    int intValue = ((Number) o).intValue();
                    return ((Callback) this.first).invoke(((List) this.second).get(intValue));
                }
            case 3:
                {
                    int intValue = ((Number) o).intValue();
                    ((Callback) this.first).invoke(((List) this.second).get(intValue));
                    return "contact";
                }
            case 4:
                {
                    int intValue = ((Number) o).intValue();
                    return ((Callback) this.first).invoke(((List) this.second).get(intValue));
                }
            case 5:
                {
                    int intValue = ((Number) o).intValue();
                    ((Callback) this.first).invoke(((List) this.second).get(intValue));
                    return "folder";
                }
            case 6:
                {
                    int intValue = ((Number) o).intValue();
                    // Only this case casts second to ArrayList, so any other List type throws
                    // ClassCastException here.
                    return ((Callback) this.first).invoke(((ArrayList) this.second).get(intValue));
                }
            case 7:
                {
                    int intValue = ((Number) o).intValue();
                    return ((Callback) this.first).invoke(((List) this.second).get(intValue));
                }
            case 8:
                {
                    int intValue = ((Number) o).intValue();
                    ((Callback) this.first).invoke(((List) this.second).get(intValue));
                    return "app";
                }
            case 12:
                {
                    int intValue = ((Number) o).intValue();
                    // Same steps, but the callback is cast to HomeItemsTask rather than Callback.
                    return ((HomeItemsTask) this.first).invoke(((List) this.second).get(intValue));
                }
            case 15:
                {
                    int intValue = ((Number) o).intValue();
                    // Case 15 and the default share one body, so any kind without its own case
                    // behaves like case 15.
                    return ((ej0) this.first).invoke(((List) this.second).get(intValue));
                }
            default:
                {
                    int intValue = ((Number) o).intValue();
                    return ((ej0) this.first).invoke(((List) this.second).get(intValue));
                }
        }
    }
}

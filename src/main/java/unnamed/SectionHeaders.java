package unnamed;

/** The drawer search's single items: the section titles (IndexedLambda 8 to 10) and the no-results text (0). */
public final class SectionHeaders {
    public static final wt appsHeader = new wt(-1457823571, new IndexedLambda(8), false);
    public static final wt shortcutsHeader = new wt(2141290508, new IndexedLambda(9), false);
    public static final wt widgetsHeader = new wt(-1087386391, new IndexedLambda(10), false);
    public static final wt emptyContent = new wt(1359302546, new IndexedLambda(0), false);

    private SectionHeaders() {
    }
}

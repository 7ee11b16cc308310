/*
 * Static registry of semantics property keys, all built once when the class loads. Most keys are
 * PropertyKey instances made from the same leading 5 plus a key lambda and a value lambda. The
 * rest are SimplePropertyKey instances made from a lambda pair. getOrFalse is a lookup helper that
 * turns a missing value into Boolean.FALSE. The class is abstract and has only static members, so
 * callers use its fields and helper directly.
 */
package unnamed;

public abstract class SemanticsPropertyKeys {
    public static final PropertyKey ContentDescriptionKey;
    public static final PropertyKey TextKey;
    public static final PropertyKey EditableTextKey;
    public static final PropertyKey TextSelectionRangeKey;
    public static final PropertyKey ImeActionKey;
    public static final PropertyKey FocusedKey;
    public static final PropertyKey DisabledKey;
    public static final PropertyKey SelectedKey;
    public static final PropertyKey ToggleStateKey;
    public static final PropertyKey RoleKey;
    public static final PropertyKey StateDescriptionKey;
    public static final PropertyKey ErrorKey;
    public static final PropertyKey LiveRegionKey;
    public static final PropertyKey ProgressKey;
    public static final PropertyKey TraversalIndexAction;
    public static final SimplePropertyKey TestTagKey;
    public static final SimplePropertyKey CollectionInfoKey;
    public static final SimplePropertyKey CollectionItemInfoKey;
    public static final SimplePropertyKey ParagraphKey;
    public static final PropertyKey ContentTypeKey;
    public static final PropertyKey SetTextKey;
    public static final SimplePropertyKey StateKey;
    public static final SimplePropertyKey InvisibleToUserKey;
    public static final SimplePropertyKey HorizontalScrollKey;
    public static final PropertyKey VerticalScrollKey;
    public static final PropertyKey PasswordKey;
    public static final PropertyKey ClickActionKey;
    public static final SimplePropertyKey PaneTitleKey;
    public static final SimplePropertyKey TraversalIndexKey;
    public static final SimplePropertyKey ShowTextKey;

    static {
        // Two keys below are built without being kept in a field.
        new PropertyKey(5, new KeyLambdas(14), new ValueLambdas(18));
        ContentDescriptionKey = new PropertyKey(5, new KeyLambdas(21), new ExtraValueLambdas(0));
        TextKey = new PropertyKey(5, new ExtraKeyLambdas(3), new ExtraValueLambdas(12));
        EditableTextKey = new PropertyKey(5, new ExtraKeyLambdas(10), new ExtraValueLambdas(14));
        TextSelectionRangeKey = new PropertyKey(5, new ExtraKeyLambdas(12), new ExtraValueLambdas(15));
        ImeActionKey = new PropertyKey(5, new KeyLambdas(19), new ValueLambdas(27));
        FocusedKey = new PropertyKey(5, new ExtraKeyLambdas(0), new ExtraValueLambdas(8));
        DisabledKey = new PropertyKey(5, new ExtraKeyLambdas(11), new ExtraValueLambdas(16));
        SelectedKey = new PropertyKey(5, new ExtraKeyLambdas(13), new ExtraValueLambdas(17));
        ToggleStateKey = new PropertyKey(5, new ExtraKeyLambdas(14), new ValueLambdas(17));
        RoleKey = new PropertyKey(5, new KeyLambdas(15), new ValueLambdas(19));
        StateDescriptionKey = new PropertyKey(5, new KeyLambdas(16), new ValueLambdas(20));
        ErrorKey = new PropertyKey(5, new KeyLambdas(17), new ValueLambdas(21));
        LiveRegionKey = new PropertyKey(5, new KeyLambdas(18), new ValueLambdas(22));
        ProgressKey = new PropertyKey(5, new KeyLambdas(20), new ValueLambdas(23));
        // Built and then dropped like the first one, so only whatever its constructor does at
        // class load remains.
        new PropertyKey(5, new KeyLambdas(22), new ValueLambdas(24));
        TraversalIndexAction = new PropertyKey(5, new KeyLambdas(23), new ValueLambdas(25));
        // TestTagKey is the only key built from shared static lambdas, CommonLambdas.TAG_POLICY
        // and SharedLambdas.TAG_MAPPER, instead of fresh instances.
        TestTagKey = new SimplePropertyKey(CommonLambdas.TAG_POLICY, SharedLambdas.TAG_MAPPER);
        CollectionInfoKey = new SimplePropertyKey(new KeyLambdas(24), new ValueLambdas(26));
        CollectionItemInfoKey = new SimplePropertyKey(new KeyLambdas(25), new ValueLambdas(28));
        ParagraphKey = new SimplePropertyKey(new KeyLambdas(26), new ValueLambdas(29));
        ContentTypeKey = new PropertyKey(5, new KeyLambdas(27), new ExtraValueLambdas(1));
        SetTextKey = new PropertyKey(5, new KeyLambdas(28), new ExtraValueLambdas(2));
        StateKey = new SimplePropertyKey(new KeyLambdas(29), new ExtraValueLambdas(3));
        InvisibleToUserKey = new SimplePropertyKey(new ExtraKeyLambdas(1), new ExtraValueLambdas(4));
        HorizontalScrollKey = new SimplePropertyKey(new ExtraKeyLambdas(2), new ExtraValueLambdas(5));
        VerticalScrollKey = new PropertyKey(5, new ExtraKeyLambdas(4), new ExtraValueLambdas(6));
        PasswordKey = new PropertyKey(5, new ExtraKeyLambdas(5), new ExtraValueLambdas(7));
        ClickActionKey = new PropertyKey(5, new ExtraKeyLambdas(6), new ExtraValueLambdas(9));
        PaneTitleKey = new SimplePropertyKey(new ExtraKeyLambdas(7), new ExtraValueLambdas(10));
        TraversalIndexKey = new SimplePropertyKey(new ExtraKeyLambdas(8), new ExtraValueLambdas(11));
        ShowTextKey = new SimplePropertyKey(new ExtraKeyLambdas(9), new ExtraValueLambdas(13));
    }

    /**
     * Returns lookup.lookup(owner, value) when value is non-null and that lookup gives non-null,
     * otherwise Boolean.FALSE. With a null value, lookup is never called. So a stored TRUE comes
     * back as TRUE, and a missing entry comes back as FALSE rather than null.
     */
    public static final Object getOrFalse(
            Object value,
            PropertyLookup lookup,
            PropertyOwner owner
    ) {
        Object result;
        // Short-circuit || means the assignment runs only for a non-null value, and its result is
        // reused as the return value.
        if ((value == null || (result = lookup.lookup(owner, value)) == null)) {
            result = Boolean.FALSE;
        }
        return result;
    }
}

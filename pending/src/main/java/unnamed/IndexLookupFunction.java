/*
 * Callback over a ScrollableListNode's current item provider that behaves by mode: mode 0 maps a
 * key to its item index, and any other mode treats the argument as an index and starts a scroll
 * there.
 */
package unnamed;

public final class IndexLookupFunction implements Callback {
    public final int mode;
    public final ScrollableListNode owner;

    public IndexLookupFunction(
            final ScrollableListNode owner,
            final int mode
    ) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.mode) {
            case 0:
                final ItemProvider itemProvider0 = (ItemProvider) this.owner.itemProviderState.get();
                final int count = itemProvider0.getItemCount();
                // Linear scan using equals on each stored key: for keys [a, b, c] and value b it
                // returns 1, and an unknown key returns -1; a null stored key throws before later
                // positions are checked.
                for (int i = 0; i < count; i++) {
                    if (itemProvider0.getKey(i).equals(value)) {
                        return i;
                    }
                }

                return -1;
            default:
                final int index = (Integer) value;
                final ScrollableListNode co = this.owner;
                final ItemProvider itemProvider = (ItemProvider) co.itemProviderState.get();
                // Valid indices run from 0 to getItemCount() - 1; with 3 items, index 3 or -1 goes
                // to Requirements.fail with a message built from the index and the count.
                if (index < 0 || index >= itemProvider.getItemCount()) {
                    Requirements.fail(MeasureUnit.startBuilder(
                            index,
                            "Can't scroll to index ",
                            ", it is out of bounds [0, "
                    ).append(itemProvider.getItemCount()).append(')').toString());
                }

                // The scroll runs in the node's coroutine scope, and TRUE is returned right after
                // the launch call.
                CoroutineBuilder.launch(
                        co.getCoroutineScope(),
                        null,
                        new ScrollLambdas(co, index, null, 1),
                        3
                );
                return Boolean.TRUE;
        }
    }
}

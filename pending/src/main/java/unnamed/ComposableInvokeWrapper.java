/*
 * Forwards a seven-argument untyped call to RowComposables.render. It casts each argument and adds
 * a change flag for any argument that the packed int does not already flag. It then either renders
 * or tells the composer state to skip the remaining content. The modifier is not taken from the
 * arguments but is the shared empty instance, and the method always returns the unit value.
 */
package unnamed;

public final class ComposableInvokeWrapper implements SevenArgFunction {
    @Override
    public final Object invoke(Object obj, Boolean obj2, Object obj3, Object obj4, Object obj5, ComposerState scope2, Integer obj7) {
        String str = (String) obj;
        boolean booleanValue = obj2;
        InputState inputState = (InputState) obj3;
        Dispatcher dispatcher = (Dispatcher) obj4;
        ComposeCallback composeCallback = (ComposeCallback) obj5;
        int intValue = obj7;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Each argument gets a two-bit change flag unless the caller already supplied one
        if ((intValue & 6) == 0) {
            intValue |= scope2.isChanged(emptyModifier) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= scope2.isChanged(str) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            intValue |= scope2.isBooleanChanged(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            intValue |= scope2.isChanged(inputState) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            intValue |= scope2.isInstanceChanged(dispatcher) ? 16384 : 8192;
        }
        if ((196608 & intValue) == 0) {
            intValue |= scope2.isInstanceChanged(composeCallback) ? 131072 : 65536;
        }
        // Bit 0 goes to shouldRun as it is; the second argument is false only when the masked bits
        // equal 599186 exactly.
        if (scope2.shouldRun(intValue & 1, (599187 & intValue) != 599186)) {
            // The flags are regrouped to match render's parameter order: the string, boolean and
            // input state pairs shift down three bits, the modifier pair moves up nine, and the
            // dispatcher and callback pairs keep their places.
            RowComposables.render(str, booleanValue, inputState, emptyModifier, dispatcher, composeCallback, scope2, (intValue & 458752) | ((intValue >> 3) & 1022) | ((intValue << 9) & 7168) | (intValue & 57344));
        } else {
            scope2.skipRemaining();
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Routes one callback over a FieldOwner's text field according to mode. Mode 0 marks the field as
 * just autofilled and applies an AutofillEvent's text, and mode 1 adds the current text layout's
 * scale to a list. Mode 2 applies a Payload's text, and any other mode inserts a Payload at the
 * selection. The constructor that takes an InsertMarker always picks mode 3, and every branch
 * returns a Boolean telling whether it handled the call.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class AutofillHandler implements ValueListener {

    public final int mode;
    public final FieldOwner owner;

    public AutofillHandler(FieldOwner fieldOwner, InsertMarker marker) {
        this.mode = 3;
        this.owner = fieldOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        CharSequence sequence = null;
        boolean handled = true;
        FieldOwner owner = this.owner;
        switch (this.mode) {
            case 0: {
                AutofillEvent autofillEvent = (AutofillEvent) obj;
                owner.fieldState.justAutofilled.setValue(Boolean.TRUE);
                owner.fieldState.autofillHighlight.setValue(Boolean.TRUE);
                FieldEditState textFieldState = owner.fieldState;
                AutofillValue autofillValue = autofillEvent.value;
                if (autofillValue.isText()) {
                    sequence = autofillValue.getTextValue();
                }
                // A non-text AutofillValue leaves sequence null, so this getClass() check throws
                // NullPointerException after the two flags have already been set.
                sequence.getClass();
                FieldOwner.applyAutofill(textFieldState, (String) sequence, owner.enabled);
                return Boolean.TRUE;
            }
            case 1: {
                List list = (List) obj;
                // The list gets the scale only when a text layout exists; otherwise nothing is
                // added and the call reports false.
                if (owner.fieldState.getTextLayout() != null) {
                    AxisMapper textLayout = owner.fieldState.getTextLayout();
                    textLayout.getClass();
                    list.add(textLayout.scale);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                Payload payload = (Payload) obj;
                FieldOwner.applyAutofill(owner.fieldState, payload.text, owner.enabled);
                return Boolean.TRUE;
            }
            default: {
                Payload payload = (Payload) obj;
                // A disabled field refuses the insert and returns false without touching its
                // value.
                if (!owner.enabled) {
                    handled = false;
                } else {
                    StateObserverPair stateObserverPair = owner.fieldState.inputSession;
                    if (stateObserverPair != null) {
                        // With an input session, the edit goes through the applier as an identity
                        // step followed by a ReplaceTransform of the payload, and the session is
                        // told of the new value before onValueChange receives it.
                        List listS = ListUtils.listOf(new Transform[]{new IdentityTransform(), new ReplaceTransform(payload, 1)});
                        FieldEditState textFieldState = owner.fieldState;
                        EditApplier applier = textFieldState.editApplier;
                        ValueChangeCallback onValueChange = textFieldState.onValueChange;
                        FieldValue textFieldValueTransform = applier.transform(listS);
                        stateObserverPair.notifyChange(null, textFieldValueTransform);
                        onValueChange.invoke(textFieldValueTransform);
                    } else {
                        // No input session: replace the selected range with the text and move the cursor after it.
                        FieldValue current = owner.currentValue;
                        CharSequence text = current.annotatedText.text;
                        long selection = current.selection;
                        int defaultIndex = TextRanges.DEFAULT_INDEX;
                        // selection packs the start in its high 32 bits and the end in its low 32
                        // bits. For example, start 2 and end 5 over "abcdefg" keep "ab" and "fg"
                        // on either side of the inserted payload.
                        int offsetStart = (int) (selection >> 32);
                        int offsetEnd = (int) (selection & 4294967295L);
                        if (offsetEnd >= offsetStart) {
                            StringBuilder builder = new StringBuilder();
                            sequence = builder;
                            builder.append(text, 0, offsetStart);
                            builder.append(payload);
                            builder.append(text, offsetEnd, text.length());
                        } else {
                            // A reversed selection, with the end before the start, is reported
                            // through failRange instead of being built.
                            BoundsErrors.failRange(offsetEnd, offsetStart, ") is less than start index (", "End index (");
                        }
                        String newText = sequence.toString();
                        // The cursor lands right after the inserted text, so start 2 with a
                        // two-character payload text gives the collapsed range 4..4.
                        int cursor = (int) (owner.currentValue.selection >> 32) + payload.text.length();
                        long cursorRange = RangePacking.pack(cursor, cursor);
                        owner.fieldState.onValueChange.invoke(new FieldValue(newText, cursorRange, 4));
                    }
                }
                return handled;
            }
        }
    }

    public AutofillHandler(FieldOwner fieldOwner, int i) {
        this.mode = i;
        this.owner = fieldOwner;
    }
}

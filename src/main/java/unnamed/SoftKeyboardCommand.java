/*
 * Declares four constants with ordinals 0 to 3, StartInput first and HideKeyboard last.
 */
package unnamed;

public enum SoftKeyboardCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}

package buttonstyle;

/**
 * Looks of an {@link OptStyleButton}: COMMON is the usable button, DISABLE the faded one that
 * takes no taps.
 */
public enum OptStyle {
    COMMON, DISABLE
}

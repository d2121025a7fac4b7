/*
 * Shared validator that accepts only the ints 0 through 3 and rejects every other value, negatives
 * included.
 */
package ads.core;

public final class ModeValidator implements IntValidator {
    public static final IntValidator INSTANCE = new ModeValidator();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}

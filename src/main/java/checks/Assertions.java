// Assertions that hold in every build.
package checks;

public final class Assertions
{
    public static void hardAssert(final String message, final boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}

// Names of enqueue results.
package enumnames;

public final class EnumNames
{
    public static String describe(final int result) {
        switch (result) {
            case 1:
                return "PROCESSED";
            case 2:
                return "REFUSED";
            case 3:
                return "QUEUED";
            default:
                return String.valueOf(result);
        }
    }
}

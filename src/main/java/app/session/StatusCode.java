/*
 * Holds the status values 1 to 5 in a shared public array.
 */
package app.session;

public abstract class StatusCode
{
    public static final int[] VALUES = {1, 2, 3, 4, 5};

    protected StatusCode() {
        super();
    }
}

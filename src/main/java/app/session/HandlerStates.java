// Maps a handler state (index state - 1) to its enqueue result: 3 and 4 queue, 5 processes, others refuse.
package app.session;

public final class HandlerStates
{
    public static final int[] ORDINALS = {3, 5, 4, 1};
}

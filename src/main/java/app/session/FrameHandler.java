// Receives frame requests and answers with a result code.
package app.session;

public interface FrameHandler
{
    int handleRequest(final FrameRequest request);
}

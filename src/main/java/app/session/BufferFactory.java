// Makes buffers.
package app.session;

/**
 * Hands back a Buffer for the int size each caller passes.
 */
public interface BufferFactory
{
    Buffer createBuffer(final int size);
}

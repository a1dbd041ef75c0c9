// A buffer that BufferFactory makes.
package app.session;

public interface Buffer
{
}

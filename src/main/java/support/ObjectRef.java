// A mutable reference to one object.
package support;

public final class ObjectRef implements androidx.appcompat.widget.o_2
{
    public Object value;

    public ObjectRef(final Object value) {
        this.value = value;
    }
}

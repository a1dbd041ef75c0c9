// The host of an activity.
package host;

public final class ActivityHost
{
}

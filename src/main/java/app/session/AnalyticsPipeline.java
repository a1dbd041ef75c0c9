// The frame pipeline, reached through its head entry.
package app.session;

public final class AnalyticsPipeline
{
    public PipelineEntry head;
}

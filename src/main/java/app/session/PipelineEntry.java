// The pipeline's entry, wrapping the collector stage.
package app.session;

public final class PipelineEntry
{
    public final CollectorStage stage;

    public PipelineEntry(final CollectorStage stage) {
        this.stage = stage;
    }
}

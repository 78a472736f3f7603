package unnamed;

/**
 * Base for operators that wrap a BaseFlowable and produce a ReportCall; source is the wrapped
 * upstream.
 */
public abstract class UpstreamFlowable<T, U> extends ReportCall<U> {
    public final BaseFlowable<T> source;

    public UpstreamFlowable(BaseFlowable<T> source) {
        this.source = source;
    }
}

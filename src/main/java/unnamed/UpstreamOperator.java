package unnamed;

/**
 * Base for operators from one ReportCall to another; source is the call they wrap.
 */
public abstract class UpstreamOperator<T, U> extends ReportCall<U> {
    public final ReportCall<T> source;

    public UpstreamOperator(ReportCall<T> source) {
        this.source = source;
    }
}

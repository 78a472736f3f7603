/*
 * Base for ApiCall operators that produce U values from a wrapped upstream Source of T.
 */
package unnamed;

public abstract class BaseSourceOperator<T, U> extends ApiCall<U> {
    public final Source<T> source;

    public BaseSourceOperator(Source<T> source) {
        this.source = source;
    }

}

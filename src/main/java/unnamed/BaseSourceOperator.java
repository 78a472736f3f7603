package unnamed;

/**
 * Base for operators that keep their upstream source in a final field.
 */
public abstract class BaseSourceOperator  extends ApiCall {
    public final Source source;

    public BaseSourceOperator(Source source) {
        this.source = source;
    }

}

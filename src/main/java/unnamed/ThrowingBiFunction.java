package unnamed;

/**
 * BiFunction that throws {@link Exception}.
 *
 * @param <T1> the type of the first argument to the function
 * @param <T2> the type of the second argument to the function
 * @param <R> the type of the result of the function
 */
public interface ThrowingBiFunction<T1, T2, R> {
    /**
     * Callers must catch or declare Exception, checked ones included.
     */
    R apply(T1 source, T2 current) throws Exception;
}

package unnamed;

public interface ConsumerAction<T> {
    void accept(T value) throws Exception;
}

/*
 * Extends Countable with sizeAt, reporting a size for each position.
 */
package unnamed;

public interface IndexedSource<T> extends Countable<T>{
    int sizeAt(int position);
}

/*
 * Returns the ClassAdapter that handles values of the given class.
 */
package unnamed;

public interface TypeResolver {
    ClassAdapter resolve(Class<?> cls);
}

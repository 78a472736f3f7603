/*
 * A Collection that can also hand back its elements as a Set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface SetCollection<E> extends Collection<E> {

    /**
     * 转化成Set<E>
     * @return Set列表
     */
    Set<E> toSet();
}

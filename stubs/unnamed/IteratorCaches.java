// Stand-in for the iterator cache that ChainedIterator reads: elements already pulled from the
// iterator are kept in cache, in order.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class IteratorCache {
    final List<Object> cache = new ArrayList<>();
    final Iterator<?> iterator;

    IteratorCache(Iterator<?> iterator) {
        this.iterator = iterator;
    }
}

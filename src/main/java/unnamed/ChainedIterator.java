/*
 * Iterates an IteratorCache, replaying elements already pulled from its underlying iterator out of
 * the shared cache before fetching new ones, so iterators over one cache can each keep their own
 * position.
 */
package unnamed;

import java.util.Iterator;

public final class ChainedIterator implements Iterator {
    public final IteratorCache source;

    /**
     * Index into the shared cache of the next element this iterator returns.
     */
    public int position;

    public ChainedIterator(IteratorCache iterable) {
        this.source = iterable;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        // True while cached elements remain past this position or the underlying iterator can
        // still supply more.
        return this.position < this.source.cache.size() || this.source.iterator.hasNext();
    }

    @Override
    public final Object next() {
        if (this.position < this.source.cache.size()) {
            IteratorCache iterable = this.source;
            int i = this.position;
            this.position = i + 1;
            return iterable.cache.get(i);
        }
        // Pull the next element from the underlying iterator into the cache, then return it.
        this.source.cache.add(this.source.iterator.next());
        // The recursive call now finds the new element in the cache at this position; if the
        // underlying iterator was exhausted, its next() call has already thrown.
        return next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

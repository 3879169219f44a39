/*
 * Builds each indexed relation from the index alone, ignoring the relation passed in.
 */
package document.model;

import app.io.Relation;

public final class IndexedRelationFactory extends RelationFactory {
    @Override
    public final Relation createIndexed(Relation relation, int index) {
        return new Relation(index);
    }
}

// Stand-in for the OWL portability API: an exact, minimum or maximum cardinality restriction.
package org.protege.owl.portability.restrictions;

public interface OWLCardinalityRestrictionAdapter extends OWLRestrictionAdapter {
    int getCardinality();
}

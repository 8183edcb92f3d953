// Stand-in for the OWL portability API: a data min cardinality restriction.
package org.protege.owl.portability.restrictions;

public interface OWLDataMinCardinalityAdapter extends OWLCardinalityRestrictionAdapter {
}

// Stand-in for the OWL portability API: a data exact cardinality restriction.
package org.protege.owl.portability.restrictions;

public interface OWLDataExactCardinalityAdapter extends OWLCardinalityRestrictionAdapter {
}

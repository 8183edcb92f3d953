// Stand-in for the OWL portability API: a data max cardinality restriction.
package org.protege.owl.portability.restrictions;

public interface OWLDataMaxCardinalityAdapter extends OWLCardinalityRestrictionAdapter {
}

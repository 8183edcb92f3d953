// Stand-in for the OWL portability API: a object exact cardinality restriction.
package org.protege.owl.portability.restrictions;

public interface OWLObjectExactCardinalityAdapter extends OWLCardinalityRestrictionAdapter {
}

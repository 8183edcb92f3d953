// Stand-in for the OWL portability API: a object min cardinality restriction.
package org.protege.owl.portability.restrictions;

public interface OWLObjectMinCardinalityAdapter extends OWLCardinalityRestrictionAdapter {
}

// Stand-in for the OWL portability API: a object max cardinality restriction.
package org.protege.owl.portability.restrictions;

public interface OWLObjectMaxCardinalityAdapter extends OWLCardinalityRestrictionAdapter {
}

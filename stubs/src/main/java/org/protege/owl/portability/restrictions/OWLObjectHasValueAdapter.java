// Stand-in for the OWL portability API: an object has-value restriction.
package org.protege.owl.portability.restrictions;

import org.protege.owl.portability.model.OWLIndividualAdapter;

public interface OWLObjectHasValueAdapter extends OWLRestrictionAdapter {
    OWLIndividualAdapter getValue();
}

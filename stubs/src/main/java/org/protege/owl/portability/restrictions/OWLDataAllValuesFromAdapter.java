// Stand-in for the OWL portability API: a data all-values-from restriction.
package org.protege.owl.portability.restrictions;

import org.protege.owl.portability.model.OWLDataRangeAdapter;

public interface OWLDataAllValuesFromAdapter extends OWLRestrictionAdapter {
    OWLDataRangeAdapter getFiller();
}

// Stand-in for the OWL portability API: a data some-values-from restriction.
package org.protege.owl.portability.restrictions;

import org.protege.owl.portability.model.OWLDataRangeAdapter;

public interface OWLDataSomeValuesFromAdapter extends OWLRestrictionAdapter {
    OWLDataRangeAdapter getFiller();
}

// Stand-in for the OWL portability API: a data has-value restriction.
package org.protege.owl.portability.restrictions;

import org.protege.owl.portability.model.OWLLiteralAdapter;

public interface OWLDataHasValueAdapter extends OWLRestrictionAdapter {
    OWLLiteralAdapter getValue();
}

// Stand-in for the OWL portability API: an object all-values-from restriction.
package org.protege.owl.portability.restrictions;

import org.protege.owl.portability.model.OWLClassExpressionAdapter;

public interface OWLObjectAllValuesFromAdapter extends OWLRestrictionAdapter {
    OWLClassExpressionAdapter getFiller();
}

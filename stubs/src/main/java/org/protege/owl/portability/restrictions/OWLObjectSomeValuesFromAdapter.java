// Stand-in for the OWL portability API: an object some-values-from restriction.
package org.protege.owl.portability.restrictions;

import org.protege.owl.portability.model.OWLClassExpressionAdapter;

public interface OWLObjectSomeValuesFromAdapter extends OWLRestrictionAdapter {
    OWLClassExpressionAdapter getFiller();
}

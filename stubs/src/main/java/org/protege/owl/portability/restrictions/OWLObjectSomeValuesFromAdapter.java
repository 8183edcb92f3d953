// Stand-in for the OWL portability API: an object SomeValuesFrom restriction.
package org.protege.owl.portability.restrictions;

import org.protege.owl.portability.model.OWLClassExpressionAdapter;

public interface OWLObjectSomeValuesFromAdapter extends OWLRestrictionAdapter {
    OWLClassExpressionAdapter getFiller();
}

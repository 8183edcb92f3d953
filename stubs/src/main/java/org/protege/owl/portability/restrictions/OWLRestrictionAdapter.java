// Stand-in for the OWL portability API: a restriction on one property.
package org.protege.owl.portability.restrictions;

import org.protege.owl.portability.model.OWLClassExpressionAdapter;
import org.protege.owl.portability.model.OWLPropertyExpressionAdapter;

public interface OWLRestrictionAdapter extends OWLClassExpressionAdapter {
    OWLPropertyExpressionAdapter getProperty();
}

// Stand-in for the OWL portability API: the intersection of class expressions.
package org.protege.owl.portability.model;

import java.util.Set;

public interface OWLObjectIntersectionOfAdapter extends OWLClassExpressionAdapter {
    Set<OWLClassExpressionAdapter> getOperands();
}

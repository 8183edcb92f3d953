// Stand-in for the OWL portability API: the union of class expressions.
package org.protege.owl.portability.model;

import java.util.Set;

public interface OWLObjectUnionOfAdapter extends OWLClassExpressionAdapter {
    Set<OWLClassExpressionAdapter> getOperands();
}

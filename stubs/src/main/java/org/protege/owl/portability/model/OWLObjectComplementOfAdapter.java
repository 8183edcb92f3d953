// Stand-in for the OWL portability API: the complement of a class expression.
package org.protege.owl.portability.model;

public interface OWLObjectComplementOfAdapter extends OWLClassExpressionAdapter {
    OWLClassExpressionAdapter getOperand();
}

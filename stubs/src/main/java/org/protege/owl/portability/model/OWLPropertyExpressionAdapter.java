// Stand-in for the OWL portability API: an object or data property expression.
package org.protege.owl.portability.model;

public interface OWLPropertyExpressionAdapter {
}

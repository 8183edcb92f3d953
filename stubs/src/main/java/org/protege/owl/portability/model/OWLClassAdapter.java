// Stand-in for the OWL portability API: a named class.
package org.protege.owl.portability.model;

public interface OWLClassAdapter extends OWLClassExpressionAdapter, OWLNamedObjectAdapter {
}

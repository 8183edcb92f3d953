// Stand-in for the OWL portability API: a named object property.
package org.protege.owl.portability.model;

public interface OWLObjectPropertyAdapter extends OWLObjectPropertyExpressionAdapter, OWLNamedObjectAdapter {
}

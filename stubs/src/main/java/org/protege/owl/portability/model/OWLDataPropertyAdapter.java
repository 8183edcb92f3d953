// Stand-in for the OWL portability API: a named data property.
package org.protege.owl.portability.model;

public interface OWLDataPropertyAdapter extends OWLDataPropertyExpressionAdapter, OWLNamedObjectAdapter {
}

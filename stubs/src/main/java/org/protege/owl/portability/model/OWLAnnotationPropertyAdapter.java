// Stand-in for the OWL portability API: a named annotation property.
package org.protege.owl.portability.model;

public interface OWLAnnotationPropertyAdapter extends OWLNamedObjectAdapter {
}

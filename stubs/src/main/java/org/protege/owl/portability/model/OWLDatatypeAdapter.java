// Stand-in for the OWL portability API: a named datatype.
package org.protege.owl.portability.model;

public interface OWLDatatypeAdapter extends OWLDataRangeAdapter, OWLNamedObjectAdapter {
}

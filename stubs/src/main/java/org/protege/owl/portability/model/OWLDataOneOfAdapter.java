// Stand-in for the OWL portability API: an OWL 2 data range.
package org.protege.owl.portability.model;

public interface OWLDataOneOfAdapter extends OWLDataRangeAdapter {
}

// Stand-in for the OWL portability API: turns individuals into a target API's individuals.
package org.protege.owl.portability.converters;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLIndividualAdapter;

public interface TargetAPIOWLIndividualConverter<T> {
    T convert(OWLIndividualAdapter individual) throws TargetAPIException;
}

// Stand-in for the OWL portability API: turns data ranges into a target API's objects.
package org.protege.owl.portability.converters;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLDataComplementOfAdapter;
import org.protege.owl.portability.model.OWLDataIntersectionOfAdapter;
import org.protege.owl.portability.model.OWLDataOneOfAdapter;
import org.protege.owl.portability.model.OWLDataUnionOfAdapter;
import org.protege.owl.portability.model.OWLDatatypeAdapter;
import org.protege.owl.portability.model.OWLDatatypeRestrictionAdapter;

public interface TargetAPIOWLDataRangeConverter<T> {
    T convert(OWLDatatypeAdapter dataRange) throws TargetAPIException;

    T convert(OWLDataOneOfAdapter dataRange) throws TargetAPIException;

    T convert(OWLDataComplementOfAdapter dataRange) throws TargetAPIException;

    T convert(OWLDataIntersectionOfAdapter dataRange) throws TargetAPIException;

    T convert(OWLDataUnionOfAdapter dataRange) throws TargetAPIException;

    T convert(OWLDatatypeRestrictionAdapter dataRange) throws TargetAPIException;
}

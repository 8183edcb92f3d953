// Stand-in for the OWL portability API: a datatype or data range.
package org.protege.owl.portability.model;

import org.protege.owl.portability.converters.TargetAPIOWLDataRangeConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;

public interface OWLDataRangeAdapter {
    /** Hands this data range to the converter's overload for its kind. */
    <T> T convert(TargetAPIOWLDataRangeConverter<T> converter) throws TargetAPIException;
}

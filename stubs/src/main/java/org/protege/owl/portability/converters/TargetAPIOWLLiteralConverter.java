// Stand-in for the OWL portability API: turns literals into a target API's values.
package org.protege.owl.portability.converters;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLLiteralAdapter;

public interface TargetAPIOWLLiteralConverter<T, D> {
    T convert(OWLLiteralAdapter literal) throws TargetAPIException;

    T convert(OWLLiteralAdapter literal, D datatype) throws TargetAPIException;
}

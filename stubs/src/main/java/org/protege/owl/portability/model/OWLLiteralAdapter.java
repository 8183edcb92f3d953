// Stand-in for the OWL portability API: a literal, its lexical form and its datatype.
package org.protege.owl.portability.model;

import org.protege.owl.portability.converters.TargetAPIOWLLiteralConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;

public interface OWLLiteralAdapter {
    /** Hands this literal to the converter's overload that takes no datatype. */
    <T, D> T convert(TargetAPIOWLLiteralConverter<T, D> converter) throws TargetAPIException;
}

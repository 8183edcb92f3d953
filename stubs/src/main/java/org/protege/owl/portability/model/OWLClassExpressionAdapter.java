// Stand-in for the OWL portability API: a named or anonymous class expression.
package org.protege.owl.portability.model;

import org.protege.owl.portability.converters.TargetAPIOWLClassExpressionConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;

public interface OWLClassExpressionAdapter {
    /** Hands this expression to the converter's overload for its kind. */
    <T> T convert(TargetAPIOWLClassExpressionConverter<T> converter) throws TargetAPIException;
}

// Stand-in for the OWL portability API: a data property expression.
package org.protege.owl.portability.model;

import org.protege.owl.portability.converters.TargetAPIOWLPropertyExpressionConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;

public interface OWLDataPropertyExpressionAdapter extends OWLPropertyExpressionAdapter {
    /** Hands this expression to the converter's data property overload. */
    <T> T convert(TargetAPIOWLPropertyExpressionConverter<T> converter) throws TargetAPIException;
}

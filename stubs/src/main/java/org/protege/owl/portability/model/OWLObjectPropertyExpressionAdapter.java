// Stand-in for the OWL portability API: a object property expression.
package org.protege.owl.portability.model;

import org.protege.owl.portability.converters.TargetAPIOWLPropertyExpressionConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;

public interface OWLObjectPropertyExpressionAdapter extends OWLPropertyExpressionAdapter {
    /** Hands this expression to the converter's object property overload. */
    <T> T convert(TargetAPIOWLPropertyExpressionConverter<T> converter) throws TargetAPIException;
}

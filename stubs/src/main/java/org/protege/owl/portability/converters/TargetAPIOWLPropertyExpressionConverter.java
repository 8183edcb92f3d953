// Stand-in for the OWL portability API: turns property expressions into a target API's properties.
package org.protege.owl.portability.converters;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLDataPropertyExpressionAdapter;
import org.protege.owl.portability.model.OWLObjectPropertyExpressionAdapter;

public interface TargetAPIOWLPropertyExpressionConverter<T> {
    T convert(OWLObjectPropertyExpressionAdapter property) throws TargetAPIException;

    T convert(OWLDataPropertyExpressionAdapter property) throws TargetAPIException;
}

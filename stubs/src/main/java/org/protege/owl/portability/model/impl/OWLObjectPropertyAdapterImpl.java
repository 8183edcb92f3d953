// Stand-in for the OWL portability API: a named object property.
package org.protege.owl.portability.model.impl;

import java.net.URI;

import org.protege.owl.portability.converters.TargetAPIOWLPropertyExpressionConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLObjectPropertyAdapter;

public class OWLObjectPropertyAdapterImpl extends OWLNamedObjectAdapterImpl implements OWLObjectPropertyAdapter {
    public OWLObjectPropertyAdapterImpl(URI uri, String prefixedName) {
        super(uri, prefixedName);
    }

    @Override
    public <T> T convert(TargetAPIOWLPropertyExpressionConverter<T> converter) throws TargetAPIException {
        return converter.convert(this);
    }
}

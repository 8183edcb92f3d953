// Stand-in for the OWL portability API: a named class.
package org.protege.owl.portability.model.impl;

import java.net.URI;

import org.protege.owl.portability.converters.TargetAPIOWLClassExpressionConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLClassAdapter;

public class OWLClassAdapterImpl extends OWLNamedObjectAdapterImpl implements OWLClassAdapter {
    public OWLClassAdapterImpl(URI uri, String prefixedName) {
        super(uri, prefixedName);
    }

    @Override
    public <T> T convert(TargetAPIOWLClassExpressionConverter<T> converter) throws TargetAPIException {
        return converter.convert(this);
    }
}

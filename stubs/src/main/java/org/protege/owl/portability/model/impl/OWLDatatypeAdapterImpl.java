// Stand-in for the OWL portability API: a named datatype.
package org.protege.owl.portability.model.impl;

import java.net.URI;

import org.protege.owl.portability.converters.TargetAPIOWLDataRangeConverter;
import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLDatatypeAdapter;

public class OWLDatatypeAdapterImpl extends OWLNamedObjectAdapterImpl implements OWLDatatypeAdapter {
    public OWLDatatypeAdapterImpl(URI uri, String prefixedName) {
        super(uri, prefixedName);
    }

    @Override
    public <T> T convert(TargetAPIOWLDataRangeConverter<T> converter) throws TargetAPIException {
        return converter.convert(this);
    }
}

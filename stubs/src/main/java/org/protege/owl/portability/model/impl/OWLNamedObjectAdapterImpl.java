// Stand-in for the OWL portability API: what every named entity holds; two entities of one kind
// are equal when their URIs are, and one prints as its prefixed name.
package org.protege.owl.portability.model.impl;

import java.net.URI;

import org.protege.owl.portability.model.OWLNamedObjectAdapter;

public abstract class OWLNamedObjectAdapterImpl implements OWLNamedObjectAdapter {
    private final URI uri;
    private final String prefixedName;

    protected OWLNamedObjectAdapterImpl(URI uri, String prefixedName) {
        this.uri = uri;
        this.prefixedName = prefixedName;
    }

    @Override
    public URI getURI() {
        return uri;
    }

    @Override
    public String getPrefixedName() {
        return prefixedName;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((OWLNamedObjectAdapterImpl) o).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return prefixedName;
    }
}

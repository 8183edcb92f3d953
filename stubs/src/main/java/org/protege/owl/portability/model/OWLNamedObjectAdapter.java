// Stand-in for the OWL portability API: an entity named by a URI.
package org.protege.owl.portability.model;

import java.net.URI;

public interface OWLNamedObjectAdapter {
    URI getURI();

    String getPrefixedName();
}

// Stand-in for the OWL portability API: a SWRL atom, with the variables and entities it mentions.
package org.protege.owl.portability.swrl.atoms;

import java.net.URI;

public interface SWRLAtomAdapter {
    void addReferencedVariableName(String name);

    void addReferencedIndividualURI(URI uri);

    void addReferencedClassURI(URI uri);

    void addReferencedObjectPropertyURI(URI uri);

    void addReferencedDataPropertyURI(URI uri);
}

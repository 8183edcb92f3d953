// Stand-in for the OWL portability API: the ontology a target API implements.
package org.protege.owl.portability.model;

import java.net.URI;
import org.protege.owl.portability.converters.TargetAPIOWLAxiomConverter;
import org.protege.owl.portability.extractors.TargetAPIOWLAxiomExtractor;

public interface TargetAPIOWLOntology {
    String uri2PrefixedName(URI uri);

    TargetAPIOWLAxiomExtractor getOWLAxiomExtractor();

    TargetAPIOWLAxiomConverter<?> getOWLAxiomConverter();
}

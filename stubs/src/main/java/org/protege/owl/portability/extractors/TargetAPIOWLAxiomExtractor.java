// Stand-in for the OWL portability API: reads a target API's axioms.
package org.protege.owl.portability.extractors;

public interface TargetAPIOWLAxiomExtractor extends TargetAPIExtractor {
}

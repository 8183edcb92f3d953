// Stand-in for the OWL portability API: something that reads a target API's objects into adapters.
package org.protege.owl.portability.extractors;

public interface TargetAPIExtractor {
}

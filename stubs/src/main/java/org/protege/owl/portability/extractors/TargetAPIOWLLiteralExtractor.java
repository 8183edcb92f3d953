// Stand-in for the OWL portability API: reads a target API's literals.
package org.protege.owl.portability.extractors;

import org.protege.owl.portability.exceptions.TargetAPIException;
import org.protege.owl.portability.model.OWLLiteralAdapter;

public interface TargetAPIOWLLiteralExtractor<T> extends TargetAPIExtractor {
    OWLLiteralAdapter extract(T literal) throws TargetAPIException;
}

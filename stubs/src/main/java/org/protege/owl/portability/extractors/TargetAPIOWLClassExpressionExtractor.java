// Stand-in for the OWL portability API: reads a target API's class expressions.
package org.protege.owl.portability.extractors;

public interface TargetAPIOWLClassExpressionExtractor<T> extends TargetAPIExtractor {
}

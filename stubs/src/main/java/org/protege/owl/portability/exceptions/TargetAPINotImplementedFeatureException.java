// Stand-in for the OWL portability API: a feature the target API implementation does not support.
package org.protege.owl.portability.exceptions;

public class TargetAPINotImplementedFeatureException extends TargetAPIException {
    private static final long serialVersionUID = 1L;

    public TargetAPINotImplementedFeatureException(String message) {
        super(message);
    }
}

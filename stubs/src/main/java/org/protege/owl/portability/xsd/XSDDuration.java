// Stand-in for the OWL portability API: an xsd:duration value.
package org.protege.owl.portability.xsd;

import javax.xml.datatype.DatatypeConstants;

import org.protege.owl.portability.exceptions.OWLLiteralException;

public class XSDDuration extends XSDType {
    public XSDDuration(String content) throws OWLLiteralException {
        super(content, DatatypeConstants.DURATION);
    }
}

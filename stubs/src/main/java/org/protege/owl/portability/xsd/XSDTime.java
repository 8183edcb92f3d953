// Stand-in for the OWL portability API: an xsd:time value.
package org.protege.owl.portability.xsd;

import javax.xml.datatype.DatatypeConstants;

import org.protege.owl.portability.exceptions.OWLLiteralException;

public class XSDTime extends XSDType {
    public XSDTime(String content) throws OWLLiteralException {
        super(content, DatatypeConstants.TIME);
    }
}

// Stand-in for the host's OWL model: a resource (named or anonymous) of the model, wrapped by its rdf:type.
package edu.stanford.smi.protegex.owl.model;

import java.util.Collection;

public interface RDFResource extends RDFObject {
    String getURI();

    String getLocalName();

    String getNamespace();

    String getPrefixedName();

    RDFSClass getRDFType();

    Collection getRDFTypes();

    Object getPropertyValue(RDFProperty property);

    Collection getPropertyValues(RDFProperty property);

    Collection getPropertyValues(RDFProperty property, boolean includingSubproperties);

    void setPropertyValue(RDFProperty property, Object value);

    boolean isAnonymous();

    boolean isSystem();

    /** A host-only switch: it has no effect in the stand-in. */
    void setVisible(boolean visible);
}

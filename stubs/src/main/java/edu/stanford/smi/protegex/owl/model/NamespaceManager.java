// Stand-in for the host's OWL model: the prefixes of the model.
package edu.stanford.smi.protegex.owl.model;

import java.net.URI;

public interface NamespaceManager {
    void setPrefix(URI namespace, String prefix);
}

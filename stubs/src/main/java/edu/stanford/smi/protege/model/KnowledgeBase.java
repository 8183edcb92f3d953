// Stand-in for the host desktop's API: the knowledge base a project holds (an OWL model is one).
package edu.stanford.smi.protege.model;

public interface KnowledgeBase {
    Project getProject();
}

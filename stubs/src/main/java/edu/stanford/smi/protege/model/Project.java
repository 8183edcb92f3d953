// Stand-in for the host desktop's API: a project, which holds one knowledge base.
package edu.stanford.smi.protege.model;

public class Project {
    private final String name;
    private final KnowledgeBase knowledgeBase;

    public Project(String name, KnowledgeBase knowledgeBase) {
        this.name = name;
        this.knowledgeBase = knowledgeBase;
    }

    public String getName() {
        return name;
    }

    public KnowledgeBase getKnowledgeBase() {
        return knowledgeBase;
    }

    /** The stand-in has no multi-user server: every project is a local one. */
    public boolean isMultiUserClient() {
        return false;
    }
}

// Stand-in for the host desktop's API: the keys of the desktop's texts, with their English text.
package edu.stanford.smi.protege.resource;

public enum ResourceKey {
    CLASS_BROWSER_FOR_PROJECT_LABEL("for Project:");

    final String text;

    ResourceKey(String text) {
        this.text = text;
    }
}

// Stand-in for the host desktop's API: the desktop's texts; the stand-in knows English only.
package edu.stanford.smi.protege.resource;

public class LocalizedText {
    public static String getText(ResourceKey key) {
        return key.text;
    }
}
